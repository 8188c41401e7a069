/*
 * Creates PunchListViewSliceImpl objects for Dagger from three providers: the action
 * MutableLiveData, the LinearLayoutManager and the PunchListAdapter. The instance method get
 * passes its stored providers to the static provideInstance, which asks each provider once and
 * hands the results to the constructor. create only wraps providers, while
 * newPunchListViewSliceImpl takes values that are already built.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PunchListViewSliceImpl_Factory implements Factory<PunchListViewSliceImpl> {
  private final Provider<MutableLiveData<PunchListViewSlice.Action>> actionLiveDataProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<PunchListAdapter> adapterProvider;

  public PunchListViewSliceImpl_Factory(
      Provider<MutableLiveData<PunchListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<PunchListAdapter> adapterProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public PunchListViewSliceImpl get() {
    // Each call asks every provider again, so whether two slices share a layout manager, adapter
    // or action LiveData depends on how those providers are scoped.
    return provideInstance(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static PunchListViewSliceImpl provideInstance(
      Provider<MutableLiveData<PunchListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<PunchListAdapter> adapterProvider) {
    // Arguments go in constructor order: action LiveData, then layout manager, then adapter.
    return new PunchListViewSliceImpl(actionLiveDataProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
  }

  public static PunchListViewSliceImpl_Factory create(
      Provider<MutableLiveData<PunchListViewSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<PunchListAdapter> adapterProvider) {
    // No provider is called here; dependencies are first resolved when get runs.
    return new PunchListViewSliceImpl_Factory(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static PunchListViewSliceImpl newPunchListViewSliceImpl(
      MutableLiveData<PunchListViewSlice.Action> actionLiveData,
      LinearLayoutManager layoutManager, PunchListAdapter adapter) {
    return new PunchListViewSliceImpl(actionLiveData, layoutManager, adapter);
  }
}
