/*
 * Builds a DrawerListViewSliceImpl directly through its constructor, feeding it an action
 * MutableLiveData, a LinearLayoutManager and a DrawerAdapter drawn from three providers. get
 * delegates to static provideInstance, which calls the three providers and passes their results to
 * the constructor, while newDrawerListViewSliceImpl does the same construction for callers that
 * already hold the three values. The providers are stored, not called, at construction, so each
 * get pulls its values from them again.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.drawerList;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerListViewSliceImpl_Factory implements Factory<DrawerListViewSliceImpl> {
  /**
   * Source of the DrawerListViewSlice action LiveData given to the slice;
   * DrawerAdapterImpl_Factory takes a provider of the same type, so wiring the same provider into
   * both can let slice and adapter share one LiveData.
   */
  private final Provider<MutableLiveData<DrawerListViewSlice.Action>> actionLiveDataProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<DrawerAdapter> adapterProvider;

  public DrawerListViewSliceImpl_Factory(
      Provider<MutableLiveData<DrawerListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<DrawerAdapter> adapterProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DrawerListViewSliceImpl get() {
    return provideInstance(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static DrawerListViewSliceImpl provideInstance(
      Provider<MutableLiveData<DrawerListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<DrawerAdapter> adapterProvider) {
    // Java evaluates arguments left to right, so the LiveData is resolved first, then the layout
    // manager, then the adapter.
    return new DrawerListViewSliceImpl(actionLiveDataProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
  }

  public static DrawerListViewSliceImpl_Factory create(
      Provider<MutableLiveData<DrawerListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<DrawerAdapter> adapterProvider) {
    return new DrawerListViewSliceImpl_Factory(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  /**
   * Bypasses the providers entirely; the caller supplies already resolved values.
   */
  public static DrawerListViewSliceImpl newDrawerListViewSliceImpl(
      MutableLiveData<DrawerListViewSlice.Action> actionLiveData,
      LinearLayoutManager layoutManager, DrawerAdapter adapter) {
    return new DrawerListViewSliceImpl(actionLiveData, layoutManager, adapter);
  }
}
