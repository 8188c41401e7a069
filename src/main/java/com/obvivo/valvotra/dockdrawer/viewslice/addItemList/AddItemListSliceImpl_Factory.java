/*
 * Assembles AddItemListSliceImpl objects from providers of the action MutableLiveData, the
 * LinearLayoutManager and the AddItemAdapter. get delegates to provideInstance, which resolves the
 * three providers in that order and passes the results to the constructor. create stores providers
 * without touching them, and newAddItemListSliceImpl takes objects the caller has already built.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice.Action;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddItemListSliceImpl_Factory implements Factory<AddItemListSliceImpl> {
  /**
   * Source of the MutableLiveData<Action> the slice receives; AddItemAdapterImpl_Factory takes a
   * provider of the same type, so slice and adapter share one object only if the bound provider
   * returns the same instance each time.
   */
  private final Provider<MutableLiveData<Action>> actionLiveDataProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<AddItemAdapter> adapterProvider;

  public AddItemListSliceImpl_Factory(
      Provider<MutableLiveData<Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<AddItemAdapter> adapterProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public AddItemListSliceImpl get() {
    return provideInstance(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static AddItemListSliceImpl provideInstance(
      Provider<MutableLiveData<Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider, Provider<AddItemAdapter> adapterProvider) {
    // All three providers are called on every get, so each slice receives whatever the providers
    // hand out at that moment, fresh or shared.
    return new AddItemListSliceImpl(actionLiveDataProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
  }

  public static AddItemListSliceImpl_Factory create(
      Provider<MutableLiveData<Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<AddItemAdapter> adapterProvider) {
    return new AddItemListSliceImpl_Factory(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static AddItemListSliceImpl newAddItemListSliceImpl(
      MutableLiveData<Action> actionLiveData,
      LinearLayoutManager layoutManager,
      AddItemAdapter adapter) {
    return new AddItemListSliceImpl(actionLiveData, layoutManager, adapter);
  }
}
