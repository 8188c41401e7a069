/*
 * Creates PunchListAdapterImpl objects for Dagger from providers of a DiffCallback, the list's
 * action MutableLiveData and a SimpleDateFormat. get passes the stored providers to
 * provideInstance, which calls each one once and passes the results in constructor order. create
 * only stores providers, and newPunchListAdapterImpl accepts values that are already built.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.adapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class PunchListAdapterImpl_Factory implements Factory<PunchListAdapterImpl> {
  private final Provider<DiffCallback> diffCallbackProvider;

  private final Provider<MutableLiveData<PunchListViewSlice.Action>> actionLiveDataProvider;

  /**
   * SimpleDateFormat is not thread-safe, so if this provider hands the same instance to other
   * users, all formatting with it must stay on one thread.
   */
  private final Provider<SimpleDateFormat> shiftFormatterProvider;

  public PunchListAdapterImpl_Factory(Provider<DiffCallback> diffCallbackProvider,
      Provider<MutableLiveData<PunchListViewSlice.Action>> actionLiveDataProvider,
      Provider<SimpleDateFormat> shiftFormatterProvider) {
    this.diffCallbackProvider = diffCallbackProvider;
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.shiftFormatterProvider = shiftFormatterProvider;
  }

  @Override
  public PunchListAdapterImpl get() {
    return provideInstance(diffCallbackProvider, actionLiveDataProvider, shiftFormatterProvider);
  }

  public static PunchListAdapterImpl provideInstance(Provider<DiffCallback> diffCallbackProvider,
      Provider<MutableLiveData<PunchListViewSlice.Action>> actionLiveDataProvider,
      Provider<SimpleDateFormat> shiftFormatterProvider) {
    // Order matters here: diff callback, then action LiveData, then formatter. Each adapter gets a
    // fresh call to every provider, so whether it shares its LiveData with the view slice depends
    // on how that provider is scoped.
    return new PunchListAdapterImpl(diffCallbackProvider.get(), actionLiveDataProvider.get(), shiftFormatterProvider.get());
  }

  public static PunchListAdapterImpl_Factory create(Provider<DiffCallback> diffCallbackProvider,
      Provider<MutableLiveData<PunchListViewSlice.Action>> actionLiveDataProvider,
      Provider<SimpleDateFormat> shiftFormatterProvider) {
    return new PunchListAdapterImpl_Factory(diffCallbackProvider, actionLiveDataProvider, shiftFormatterProvider);
  }

  public static PunchListAdapterImpl newPunchListAdapterImpl(DiffCallback diffCallback,
      MutableLiveData<PunchListViewSlice.Action> actionLiveData,
      SimpleDateFormat shiftFormatter) {
    return new PunchListAdapterImpl(diffCallback, actionLiveData, shiftFormatter);
  }
}
