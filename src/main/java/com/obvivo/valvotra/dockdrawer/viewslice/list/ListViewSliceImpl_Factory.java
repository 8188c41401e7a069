/*
 * Builds ListViewSliceImpl objects for Dagger from three providers: the action MutableLiveData, a
 * LinearLayoutManager and a PagedDocumentAdapter. The path runs from get to provideInstance, which
 * takes one value from each provider and passes them to the constructor in that fixed order.
 * create only stores the providers in a new factory, and newListViewSliceImpl skips the providers
 * when the caller already holds the values. No instance is cached here, so each get builds a new
 * slice and asks every provider again.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListViewSliceImpl_Factory implements Factory<ListViewSliceImpl> {
  private final Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider;
  private final Provider<LinearLayoutManager> layoutManagerProvider;
  private final Provider<PagedDocumentAdapter> adapterProvider;

  public ListViewSliceImpl_Factory(Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<PagedDocumentAdapter> adapterProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ListViewSliceImpl get() {
    return provideInstance(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static ListViewSliceImpl provideInstance(
      Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<PagedDocumentAdapter> adapterProvider) {
    // The providers are read in argument order on every call. Whether they hand back shared or
    // fresh objects depends on their own bindings, not on this factory.
    return new ListViewSliceImpl(actionLiveDataProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
  }

  public static ListViewSliceImpl_Factory create(
      Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<PagedDocumentAdapter> adapterProvider) {
    return new ListViewSliceImpl_Factory(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static ListViewSliceImpl newListViewSliceImpl(MutableLiveData<ListViewSlice.Action> actionLiveData,
      LinearLayoutManager layoutManager, PagedDocumentAdapter adapter) {
    return new ListViewSliceImpl(actionLiveData, layoutManager, adapter);
  }
}
