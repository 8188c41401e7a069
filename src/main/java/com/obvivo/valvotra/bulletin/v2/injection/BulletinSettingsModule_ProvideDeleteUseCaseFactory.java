/*
 * Exposes BulletinSettingsModule's provideDeleteUseCase result as the DeleteBulletinUseCase
 * binding. The concrete DeleteBulletinUseCaseImpl comes from a provider, which may be backed by
 * DeleteBulletinUseCaseImpl_Factory. Each get() call resolves it, passes it to the module method
 * on the held module instance and null-checks the return value.
 */
package com.obvivo.valvotra.bulletin.v2.injection;

import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinSettingsModule_ProvideDeleteUseCaseFactory implements Factory<DeleteBulletinUseCase> {
  private final BulletinSettingsModule module;

  private final Provider<DeleteBulletinUseCaseImpl> useCaseProvider;

  /**
   * The module is kept as a direct reference and the implementation as an unresolved provider.
   */
  public BulletinSettingsModule_ProvideDeleteUseCaseFactory(BulletinSettingsModule module,
      Provider<DeleteBulletinUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DeleteBulletinUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static DeleteBulletinUseCase provideInstance(BulletinSettingsModule module,
      Provider<DeleteBulletinUseCaseImpl> useCaseProvider) {
    // The implementation is resolved on every call, so the module method receives whatever the
    // provider yields then.
    return proxyProvideDeleteUseCase(module, useCaseProvider.get());
  }

  public static BulletinSettingsModule_ProvideDeleteUseCaseFactory create(
      BulletinSettingsModule module, Provider<DeleteBulletinUseCaseImpl> useCaseProvider) {
    return new BulletinSettingsModule_ProvideDeleteUseCaseFactory(module, useCaseProvider);
  }

  public static DeleteBulletinUseCase proxyProvideDeleteUseCase(BulletinSettingsModule instance,
      DeleteBulletinUseCaseImpl useCase) {
    // Throws a NullPointerException with the given message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideDeleteUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
