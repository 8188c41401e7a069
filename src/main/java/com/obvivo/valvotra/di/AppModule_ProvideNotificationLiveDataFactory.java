/*
 * Supplies a MutableLiveData carrying LocalNotificationEvent values, taken from
 * AppModule.provideNotificationLiveData with no other dependency.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the module reference is held and the LiveData is not stored. Observers and posters
 * therefore see the same object only if the module method returns the same one each time.
 */
public final class AppModule_ProvideNotificationLiveDataFactory implements Factory<MutableLiveData<LocalNotificationEvent>> {
  private final AppModule module;

  public AppModule_ProvideNotificationLiveDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<LocalNotificationEvent> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<LocalNotificationEvent> provideInstance(AppModule module) {
    return proxyProvideNotificationLiveData(module);
  }

  public static AppModule_ProvideNotificationLiveDataFactory create(AppModule module) {
    return new AppModule_ProvideNotificationLiveDataFactory(module);
  }

  /**
   * Rejects a null from the module with a NullPointerException.
   */
  public static MutableLiveData<LocalNotificationEvent> proxyProvideNotificationLiveData(
      AppModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
