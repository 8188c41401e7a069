/*
 * Supplies a MutableLiveData of Boolean from AppModule.provideMaintenanceModeLiveData; the module
 * is the factory's only dependency.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMaintenanceModeLiveDataFactory implements Factory<MutableLiveData<Boolean>> {
  private final AppModule module;

  public AppModule_ProvideMaintenanceModeLiveDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Boolean> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<Boolean> provideInstance(AppModule module) {
    return proxyProvideMaintenanceModeLiveData(module);
  }

  public static AppModule_ProvideMaintenanceModeLiveDataFactory create(AppModule module) {
    return new AppModule_ProvideMaintenanceModeLiveDataFactory(module);
  }

  /**
   * Reached through get() and then provideInstance, and a null result throws NullPointerException.
   * This factory keeps no reference to the LiveData, so each get() yields whatever the module
   * method returns on that call.
   */
  public static MutableLiveData<Boolean> proxyProvideMaintenanceModeLiveData(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMaintenanceModeLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
