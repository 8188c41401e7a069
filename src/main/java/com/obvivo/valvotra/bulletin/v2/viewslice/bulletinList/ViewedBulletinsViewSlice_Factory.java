/*
 * Supplies ViewedBulletinsViewSlice instances to Dagger from the same three provider types as the
 * sent-list slice: an Action MutableLiveData, a LinearLayoutManager and a BulletinAdapter. The
 * constructor and create keep the providers without resolving them. Each get() delegates to
 * provideInstance, which pulls one value from every provider and constructs a fresh slice, while
 * newViewedBulletinsViewSlice accepts values that are already resolved.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter.BulletinAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewedBulletinsViewSlice_Factory implements Factory<ViewedBulletinsViewSlice> {
  /**
   * A MutableLiveData, so the slice gets a writable holder of Action values, the same type the
   * sent-list slice receives.
   */
  private final Provider<MutableLiveData<BulletinListViewSlice.Action>> actionLiveDataProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<BulletinAdapter> adapterProvider;

  public ViewedBulletinsViewSlice_Factory(
      Provider<MutableLiveData<BulletinListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<BulletinAdapter> adapterProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ViewedBulletinsViewSlice get() {
    return provideInstance(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static ViewedBulletinsViewSlice provideInstance(
      Provider<MutableLiveData<BulletinListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<BulletinAdapter> adapterProvider) {
    // Providers are resolved left to right, action LiveData, layout manager, adapter, on every
    // call; an exception from any of them aborts construction.
    return new ViewedBulletinsViewSlice(actionLiveDataProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
  }

  public static ViewedBulletinsViewSlice_Factory create(
      Provider<MutableLiveData<BulletinListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<BulletinAdapter> adapterProvider) {
    return new ViewedBulletinsViewSlice_Factory(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  /**
   * Builds the slice from values the caller already holds; the order must match the constructor:
   * action LiveData, layout manager, adapter.
   */
  public static ViewedBulletinsViewSlice newViewedBulletinsViewSlice(
      MutableLiveData<BulletinListViewSlice.Action> actionLiveData, LinearLayoutManager layoutManager,
      BulletinAdapter adapter) {
    return new ViewedBulletinsViewSlice(actionLiveData, layoutManager, adapter);
  }
}
