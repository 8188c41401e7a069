/*
 * Exposes BulletinModule's provideAckUseCase result as the AckBulletinUseCase binding. The module
 * instance is held directly, but the concrete implementation comes from a provider that may be
 * backed by AckBulletinUseCaseImpl_Factory. Each get() call resolves that provider, passes the
 * result to the module method and null-checks what comes back.
 */
package com.obvivo.valvotra.bulletin.v2.injection;

import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinModule_ProvideAckUseCaseFactory implements Factory<AckBulletinUseCase> {
  private final BulletinModule module;

  private final Provider<AckBulletinUseCaseImpl> useCaseProvider;

  /**
   * The module is stored as a plain reference because its provides method is invoked on that
   * instance.
   */
  public BulletinModule_ProvideAckUseCaseFactory(BulletinModule module,
      Provider<AckBulletinUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AckBulletinUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static AckBulletinUseCase provideInstance(BulletinModule module,
      Provider<AckBulletinUseCaseImpl> useCaseProvider) {
    // The implementation is resolved before the module method runs, so the module only receives a
    // finished object.
    return proxyProvideAckUseCase(module, useCaseProvider.get());
  }

  public static BulletinModule_ProvideAckUseCaseFactory create(BulletinModule module,
      Provider<AckBulletinUseCaseImpl> useCaseProvider) {
    return new BulletinModule_ProvideAckUseCaseFactory(module, useCaseProvider);
  }

  public static AckBulletinUseCase proxyProvideAckUseCase(BulletinModule instance,
      AckBulletinUseCaseImpl useCase) {
    // checkNotNull throws a NullPointerException with the given message if the module method
    // returns null, so a null use case never reaches injection sites.
    return Preconditions.checkNotNull(instance.provideAckUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
