/*
 * Exposes BulletinSettingsModule's provideRenotifyUseCase result as the RenotifyBulletinUseCase
 * binding. A provider supplies the concrete RenotifyBulletinUseCaseImpl and may be backed by
 * RenotifyBulletinUseCaseImpl_Factory. Each get() call resolves that provider, hands the result to
 * the module method and rejects a null return.
 */
package com.obvivo.valvotra.bulletin.v2.injection;

import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinSettingsModule_ProvideRenotifyUseCaseFactory implements Factory<RenotifyBulletinUseCase> {
  private final BulletinSettingsModule module;

  private final Provider<RenotifyBulletinUseCaseImpl> useCaseProvider;

  /**
   * Nothing is resolved here; the implementation is requested only when get() runs.
   */
  public BulletinSettingsModule_ProvideRenotifyUseCaseFactory(BulletinSettingsModule module,
      Provider<RenotifyBulletinUseCaseImpl> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public RenotifyBulletinUseCase get() {
    return provideInstance(module, useCaseProvider);
  }

  public static RenotifyBulletinUseCase provideInstance(BulletinSettingsModule module,
      Provider<RenotifyBulletinUseCaseImpl> useCaseProvider) {
    // The provider is asked again on every call instead of its value being cached.
    return proxyProvideRenotifyUseCase(module, useCaseProvider.get());
  }

  public static BulletinSettingsModule_ProvideRenotifyUseCaseFactory create(
      BulletinSettingsModule module, Provider<RenotifyBulletinUseCaseImpl> useCaseProvider) {
    return new BulletinSettingsModule_ProvideRenotifyUseCaseFactory(module, useCaseProvider);
  }

  public static RenotifyBulletinUseCase proxyProvideRenotifyUseCase(
      BulletinSettingsModule instance, RenotifyBulletinUseCaseImpl useCase) {
    // A null return from the module method becomes a NullPointerException carrying the given
    // message.
    return Preconditions.checkNotNull(instance.provideRenotifyUseCase(useCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
