/*
 * Builds BulletinSettingsViewModelFactory objects under Dagger's Factory contract from providers
 * of the delete and renotify use cases. get() hands both stored providers to provideInstance,
 * which resolves them on every call and passes them to the constructor in delete-then-renotify
 * order, so each get() returns a new factory object.
 */
package com.obvivo.valvotra.bulletin.v2.viewmodel;

import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BulletinSettingsViewModelFactory_Factory implements Factory<BulletinSettingsViewModelFactory> {
  private final Provider<DeleteBulletinUseCase> deleteBulletinUseCaseProvider;

  private final Provider<RenotifyBulletinUseCase> renotifyBulletinUseCaseProvider;

  public BulletinSettingsViewModelFactory_Factory(
      Provider<DeleteBulletinUseCase> deleteBulletinUseCaseProvider,
      Provider<RenotifyBulletinUseCase> renotifyBulletinUseCaseProvider) {
    this.deleteBulletinUseCaseProvider = deleteBulletinUseCaseProvider;
    this.renotifyBulletinUseCaseProvider = renotifyBulletinUseCaseProvider;
  }

  @Override
  public BulletinSettingsViewModelFactory get() {
    return provideInstance(deleteBulletinUseCaseProvider, renotifyBulletinUseCaseProvider);
  }

  public static BulletinSettingsViewModelFactory provideInstance(
      Provider<DeleteBulletinUseCase> deleteBulletinUseCaseProvider,
      Provider<RenotifyBulletinUseCase> renotifyBulletinUseCaseProvider) {
    return new BulletinSettingsViewModelFactory(deleteBulletinUseCaseProvider.get(), renotifyBulletinUseCaseProvider.get());
  }

  /**
   * create only stores the two providers; nothing is resolved until get() or provideInstance runs.
   */
  public static BulletinSettingsViewModelFactory_Factory create(
      Provider<DeleteBulletinUseCase> deleteBulletinUseCaseProvider,
      Provider<RenotifyBulletinUseCase> renotifyBulletinUseCaseProvider) {
    return new BulletinSettingsViewModelFactory_Factory(deleteBulletinUseCaseProvider, renotifyBulletinUseCaseProvider);
  }

  /**
   * For callers that already hold both use cases, so no provider is involved; the argument order
   * must match the constructor's delete-then-renotify order.
   */
  public static BulletinSettingsViewModelFactory newBulletinSettingsViewModelFactory(
      DeleteBulletinUseCase deleteBulletinUseCase, RenotifyBulletinUseCase renotifyBulletinUseCase) {
    return new BulletinSettingsViewModelFactory(deleteBulletinUseCase, renotifyBulletinUseCase);
  }
}
