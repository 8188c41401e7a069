/*
 * Supplies a MutableLiveData of Boolean from AppModule.provideServerUnavailableLiveData.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The constructor stores the module, get() defers to provideInstance, and the proxy enforces a
 * non-null result.
 */
public final class AppModule_ProvideServerUnavailableLiveDataFactory implements Factory<MutableLiveData<Boolean>> {
  private final AppModule module;

  public AppModule_ProvideServerUnavailableLiveDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<Boolean> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<Boolean> provideInstance(AppModule module) {
    return proxyProvideServerUnavailableLiveData(module);
  }

  public static AppModule_ProvideServerUnavailableLiveDataFactory create(AppModule module) {
    return new AppModule_ProvideServerUnavailableLiveDataFactory(module);
  }

  /**
   * Each call invokes the module method again and throws NullPointerException on a null return.
   */
  public static MutableLiveData<Boolean> proxyProvideServerUnavailableLiveData(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideServerUnavailableLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
