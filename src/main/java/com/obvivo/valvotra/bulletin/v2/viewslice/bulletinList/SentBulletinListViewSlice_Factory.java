/*
 * Supplies SentBulletinListViewSlice instances to Dagger from three providers: a MutableLiveData
 * of BulletinListViewSlice.Action values, a LinearLayoutManager and a BulletinAdapter. The
 * constructor and create only store the providers. get() passes them to provideInstance, which
 * resolves each once and calls the slice constructor, so every get() builds a new slice.
 * newSentBulletinListViewSlice builds a slice directly when the three values are already at hand.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter.BulletinAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentBulletinListViewSlice_Factory implements Factory<SentBulletinListViewSlice> {
  /**
   * Typed as MutableLiveData rather than LiveData, so the slice receives a holder of Action values
   * it can write to as well as observe.
   */
  private final Provider<MutableLiveData<BulletinListViewSlice.Action>> actionLiveDataProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<BulletinAdapter> adapterProvider;

  public SentBulletinListViewSlice_Factory(
      Provider<MutableLiveData<BulletinListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<BulletinAdapter> adapterProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SentBulletinListViewSlice get() {
    return provideInstance(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static SentBulletinListViewSlice provideInstance(
      Provider<MutableLiveData<BulletinListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<BulletinAdapter> adapterProvider) {
    // Arguments resolve in constructor order: action LiveData, then layout manager, then adapter;
    // if any get() throws, no slice is built.
    return new SentBulletinListViewSlice(actionLiveDataProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
  }

  public static SentBulletinListViewSlice_Factory create(
      Provider<MutableLiveData<BulletinListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<BulletinAdapter> adapterProvider) {
    return new SentBulletinListViewSlice_Factory(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  /**
   * Skips the providers entirely; the caller owns the three values, and anything passed, including
   * null, goes straight to the constructor.
   */
  public static SentBulletinListViewSlice newSentBulletinListViewSlice(
      MutableLiveData<BulletinListViewSlice.Action> actionLiveData, LinearLayoutManager layoutManager,
      BulletinAdapter adapter) {
    return new SentBulletinListViewSlice(actionLiveData, layoutManager, adapter);
  }
}
