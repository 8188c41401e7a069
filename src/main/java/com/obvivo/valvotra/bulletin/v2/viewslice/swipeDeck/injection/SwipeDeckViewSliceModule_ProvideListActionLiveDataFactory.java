/*
 * Supplies the swipe-deck action MutableLiveData for Dagger by calling
 * SwipeDeckViewSliceModule.provideListActionLiveData on the module held since construction. get(),
 * provideInstance and proxyProvideListActionLiveData form one chain that ends in that call.
 * Nothing is cached here, so each get() returns whatever the module returns for that call.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SwipeDeckViewSliceModule_ProvideListActionLiveDataFactory
    implements Factory<MutableLiveData<SwipeDeckViewSlice.Action>> {
  private final SwipeDeckViewSliceModule module;

  public SwipeDeckViewSliceModule_ProvideListActionLiveDataFactory(
      SwipeDeckViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<SwipeDeckViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<SwipeDeckViewSlice.Action> provideInstance(
      SwipeDeckViewSliceModule module) {
    return proxyProvideListActionLiveData(module);
  }

  public static SwipeDeckViewSliceModule_ProvideListActionLiveDataFactory create(
      SwipeDeckViewSliceModule module) {
    return new SwipeDeckViewSliceModule_ProvideListActionLiveDataFactory(module);
  }

  /**
   * Fails with a NullPointerException carrying the message below if the module method returns
   * null.
   */
  public static MutableLiveData<SwipeDeckViewSlice.Action> proxyProvideListActionLiveData(
      SwipeDeckViewSliceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
