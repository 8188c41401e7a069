/*
 * Supplies the MutableLiveData for DrawerListViewSlice actions straight from the module's
 * provideListActionLiveData, with no other inputs. Both DrawerAdapterImpl_Factory and
 * DrawerListViewSliceImpl_Factory take a provider of this type, so whether adapter and slice
 * observe the same LiveData depends on how that provider is scoped, since get here calls the
 * module each time.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DrawerListViewSliceModule_ProvideListActionLiveDataFactory implements Factory<MutableLiveData<DrawerListViewSlice.Action>> {
  private final DrawerListViewSliceModule module;

  /**
   * Holds only the module; there is no provider to resolve before calling it.
   */
  public DrawerListViewSliceModule_ProvideListActionLiveDataFactory(DrawerListViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<DrawerListViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<DrawerListViewSlice.Action> provideInstance(
      DrawerListViewSliceModule module) {
    return proxyProvideListActionLiveData(module);
  }

  public static DrawerListViewSliceModule_ProvideListActionLiveDataFactory create(
      DrawerListViewSliceModule module) {
    return new DrawerListViewSliceModule_ProvideListActionLiveDataFactory(module);
  }

  public static MutableLiveData<DrawerListViewSlice.Action> proxyProvideListActionLiveData(
      DrawerListViewSliceModule instance) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
