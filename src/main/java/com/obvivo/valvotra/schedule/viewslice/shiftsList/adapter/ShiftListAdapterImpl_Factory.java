/*
 * Builds ShiftListAdapterImpl from seven dependencies: a DiffCallback, the list action LiveData,
 * four SimpleDateFormat instances for day, shift, flex and day-name text, and a time zone string.
 * The factory stores the providers and resolves all seven on every get, passing them by position
 * to the constructor. newShiftListAdapterImpl reaches the same constructor with values that are
 * already built.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class ShiftListAdapterImpl_Factory implements Factory<ShiftListAdapterImpl> {
  private final Provider<DiffCallback> diffCallbackProvider;

  private final Provider<MutableLiveData<ShiftsListSlice.Action>> actionLiveDataProvider;

  /**
   * Four providers share the type SimpleDateFormat and differ only by position. Swapping two of
   * them in create or the constructor still compiles, but hands the adapter a formatter with the
   * wrong pattern.
   */
  private final Provider<SimpleDateFormat> dayFormatterProvider;

  private final Provider<SimpleDateFormat> shiftFormatterProvider;

  private final Provider<SimpleDateFormat> flexFormatterProvider;

  private final Provider<SimpleDateFormat> dayNameFormatterProvider;

  /**
   * A plain String provider; this factory passes its value to the adapter constructor without
   * changing it.
   */
  private final Provider<String> timeZoneStringProvider;

  public ShiftListAdapterImpl_Factory(
      Provider<DiffCallback> diffCallbackProvider,
      Provider<MutableLiveData<ShiftsListSlice.Action>> actionLiveDataProvider,
      Provider<SimpleDateFormat> dayFormatterProvider,
      Provider<SimpleDateFormat> shiftFormatterProvider,
      Provider<SimpleDateFormat> flexFormatterProvider,
      Provider<SimpleDateFormat> dayNameFormatterProvider,
      Provider<String> timeZoneStringProvider) {
    this.diffCallbackProvider = diffCallbackProvider;
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.dayFormatterProvider = dayFormatterProvider;
    this.shiftFormatterProvider = shiftFormatterProvider;
    this.flexFormatterProvider = flexFormatterProvider;
    this.dayNameFormatterProvider = dayNameFormatterProvider;
    this.timeZoneStringProvider = timeZoneStringProvider;
  }

  @Override
  public ShiftListAdapterImpl get() {
    // Delegates to the static form, so the instance path and the static path share one
    // construction routine.
    return provideInstance(
        diffCallbackProvider,
        actionLiveDataProvider,
        dayFormatterProvider,
        shiftFormatterProvider,
        flexFormatterProvider,
        dayNameFormatterProvider,
        timeZoneStringProvider);
  }

  public static ShiftListAdapterImpl provideInstance(
      Provider<DiffCallback> diffCallbackProvider,
      Provider<MutableLiveData<ShiftsListSlice.Action>> actionLiveDataProvider,
      Provider<SimpleDateFormat> dayFormatterProvider,
      Provider<SimpleDateFormat> shiftFormatterProvider,
      Provider<SimpleDateFormat> flexFormatterProvider,
      Provider<SimpleDateFormat> dayNameFormatterProvider,
      Provider<String> timeZoneStringProvider) {
    // Each provider is queried once per adapter, in the same order as the constructor parameters.
    // No null checks are made on the results before they reach the constructor.
    return new ShiftListAdapterImpl(
        diffCallbackProvider.get(),
        actionLiveDataProvider.get(),
        dayFormatterProvider.get(),
        shiftFormatterProvider.get(),
        flexFormatterProvider.get(),
        dayNameFormatterProvider.get(),
        timeZoneStringProvider.get());
  }

  /**
   * create only wraps the providers; nothing is resolved until get is called on the returned
   * factory.
   */
  public static ShiftListAdapterImpl_Factory create(
      Provider<DiffCallback> diffCallbackProvider,
      Provider<MutableLiveData<ShiftsListSlice.Action>> actionLiveDataProvider,
      Provider<SimpleDateFormat> dayFormatterProvider,
      Provider<SimpleDateFormat> shiftFormatterProvider,
      Provider<SimpleDateFormat> flexFormatterProvider,
      Provider<SimpleDateFormat> dayNameFormatterProvider,
      Provider<String> timeZoneStringProvider) {
    return new ShiftListAdapterImpl_Factory(
        diffCallbackProvider,
        actionLiveDataProvider,
        dayFormatterProvider,
        shiftFormatterProvider,
        flexFormatterProvider,
        dayNameFormatterProvider,
        timeZoneStringProvider);
  }

  /**
   * Takes the seven values directly, in constructor order, for callers that build the adapter
   * outside provider wiring.
   */
  public static ShiftListAdapterImpl newShiftListAdapterImpl(
      DiffCallback diffCallback,
      MutableLiveData<ShiftsListSlice.Action> actionLiveData,
      SimpleDateFormat dayFormatter,
      SimpleDateFormat shiftFormatter,
      SimpleDateFormat flexFormatter,
      SimpleDateFormat dayNameFormatter,
      String timeZoneString) {
    return new ShiftListAdapterImpl(
        diffCallback,
        actionLiveData,
        dayFormatter,
        shiftFormatter,
        flexFormatter,
        dayNameFormatter,
        timeZoneString);
  }
}
