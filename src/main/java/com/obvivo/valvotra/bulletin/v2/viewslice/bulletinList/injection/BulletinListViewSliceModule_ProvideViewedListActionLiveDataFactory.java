/*
 * Supplies the MutableLiveData of BulletinListViewSlice.Action for the viewed list by calling the
 * module's provideViewedListActionLiveData. With no other dependencies, get and provideInstance
 * simply forward to the proxy method, which rejects a null result.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinListViewSliceModule_ProvideViewedListActionLiveDataFactory implements Factory<MutableLiveData<BulletinListViewSlice.Action>> {
  private final BulletinListViewSliceModule module;

  public BulletinListViewSliceModule_ProvideViewedListActionLiveDataFactory(
      BulletinListViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<BulletinListViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<BulletinListViewSlice.Action> provideInstance(BulletinListViewSliceModule module) {
    return proxyProvideViewedListActionLiveData(module);
  }

  public static BulletinListViewSliceModule_ProvideViewedListActionLiveDataFactory create(
      BulletinListViewSliceModule module) {
    return new BulletinListViewSliceModule_ProvideViewedListActionLiveDataFactory(module);
  }

  public static MutableLiveData<BulletinListViewSlice.Action> proxyProvideViewedListActionLiveData(
      BulletinListViewSliceModule instance) {
    // If the module returns null, a NullPointerException with this message is thrown rather than
    // handing null to the adapter factory.
    return Preconditions.checkNotNull(instance.provideViewedListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
