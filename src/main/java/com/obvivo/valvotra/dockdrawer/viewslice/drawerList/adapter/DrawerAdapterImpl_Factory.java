/*
 * Creates a DrawerAdapterImpl by passing it the MutableLiveData of DrawerListViewSlice actions
 * obtained from a provider. get and provideInstance fetch that LiveData on every call, while
 * newDrawerAdapterImpl takes one the caller already has.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerAdapterImpl_Factory implements Factory<DrawerAdapterImpl> {
  /**
   * The adapter is constructed with whatever this provider returns at the moment get runs.
   */
  private final Provider<MutableLiveData<DrawerListViewSlice.Action>> actionLiveDataProvider;

  public DrawerAdapterImpl_Factory(
      Provider<MutableLiveData<DrawerListViewSlice.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public DrawerAdapterImpl get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static DrawerAdapterImpl provideInstance(
      Provider<MutableLiveData<DrawerListViewSlice.Action>> actionLiveDataProvider) {
    return new DrawerAdapterImpl(actionLiveDataProvider.get());
  }

  /**
   * create stores the provider only; nothing is resolved until get.
   */
  public static DrawerAdapterImpl_Factory create(
      Provider<MutableLiveData<DrawerListViewSlice.Action>> actionLiveDataProvider) {
    return new DrawerAdapterImpl_Factory(actionLiveDataProvider);
  }

  public static DrawerAdapterImpl newDrawerAdapterImpl(
      MutableLiveData<DrawerListViewSlice.Action> actionLiveData) {
    return new DrawerAdapterImpl(actionLiveData);
  }
}
