/*
 * Supplies the MutableLiveData of BulletinListViewSlice.Action for the sent list by calling the
 * module's provideSentListActionLiveData. It needs no other dependencies, so get, provideInstance
 * and the proxy method each forward to the module and reject a null result.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BulletinListViewSliceModule_ProvideSentListActionLiveDataFactory implements Factory<MutableLiveData<BulletinListViewSlice.Action>> {
  private final BulletinListViewSliceModule module;

  public BulletinListViewSliceModule_ProvideSentListActionLiveDataFactory(
      BulletinListViewSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<BulletinListViewSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<BulletinListViewSlice.Action> provideInstance(BulletinListViewSliceModule module) {
    return proxyProvideSentListActionLiveData(module);
  }

  public static BulletinListViewSliceModule_ProvideSentListActionLiveDataFactory create(
      BulletinListViewSliceModule module) {
    return new BulletinListViewSliceModule_ProvideSentListActionLiveDataFactory(module);
  }

  public static MutableLiveData<BulletinListViewSlice.Action> proxyProvideSentListActionLiveData(
      BulletinListViewSliceModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideSentListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
