/*
 * Builds ShiftsListSliceImpl from three dependencies: the action LiveData for list actions, a
 * LinearLayoutManager and a ShiftListAdapter. The instance form keeps providers and resolves them
 * on each get. newShiftsListSliceImpl takes values that are already built. Both paths end in the
 * same constructor call.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftsListSliceImpl_Factory implements Factory<ShiftsListSliceImpl> {
  /**
   * Providers are stored rather than resolved in the constructor, so no dependency is created
   * until get is called.
   */
  private final Provider<MutableLiveData<ShiftsListSlice.Action>> actionLiveDataProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<ShiftListAdapter> adapterProvider;

  public ShiftsListSliceImpl_Factory(
      Provider<MutableLiveData<ShiftsListSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<ShiftListAdapter> adapterProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ShiftsListSliceImpl get() {
    return provideInstance(actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  public static ShiftsListSliceImpl provideInstance(
      Provider<MutableLiveData<ShiftsListSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<ShiftListAdapter> adapterProvider) {
    // Providers are read in constructor parameter order: actions, then layout manager, then
    // adapter. No null check is applied to their results here.
    return new ShiftsListSliceImpl(
        actionLiveDataProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
  }

  public static ShiftsListSliceImpl_Factory create(
      Provider<MutableLiveData<ShiftsListSlice.Action>> actionLiveDataProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<ShiftListAdapter> adapterProvider) {
    return new ShiftsListSliceImpl_Factory(
        actionLiveDataProvider, layoutManagerProvider, adapterProvider);
  }

  /**
   * Direct construction path for callers that already hold the three values, bypassing the
   * providers entirely.
   */
  public static ShiftsListSliceImpl newShiftsListSliceImpl(
      MutableLiveData<ShiftsListSlice.Action> actionLiveData,
      LinearLayoutManager layoutManager,
      ShiftListAdapter adapter) {
    return new ShiftsListSliceImpl(actionLiveData, layoutManager, adapter);
  }
}
