/*
 * Creates ShiftViewSliceImpl objects for Dagger from six providers: four SimpleDateFormat
 * instances told apart only by position, a time zone string and the action MutableLiveData. get
 * passes the stored providers to provideInstance, which calls each one once and hands the results
 * straight to the constructor. create only stores providers, and newShiftViewSliceImpl accepts
 * values that are already built.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftView;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class ShiftViewSliceImpl_Factory implements Factory<ShiftViewSliceImpl> {
  /**
   * The four formatter providers share one type, so only their position separates them; swapping
   * two still compiles but would put the wrong format on screen.
   */
  private final Provider<SimpleDateFormat> dayNameFormatterProvider;

  private final Provider<SimpleDateFormat> dayFormatterProvider;

  private final Provider<SimpleDateFormat> shiftFormatterProvider;

  private final Provider<SimpleDateFormat> flexFormatterProvider;

  /**
   * Passed through unchanged as a String; nothing in this class checks it for null or validity.
   */
  private final Provider<String> timeZoneStringProvider;

  private final Provider<MutableLiveData<ShiftViewSlice.Action>> actionLiveDataProvider;

  public ShiftViewSliceImpl_Factory(Provider<SimpleDateFormat> dayNameFormatterProvider,
      Provider<SimpleDateFormat> dayFormatterProvider,
      Provider<SimpleDateFormat> shiftFormatterProvider,
      Provider<SimpleDateFormat> flexFormatterProvider,
      Provider<String> timeZoneStringProvider,
      Provider<MutableLiveData<ShiftViewSlice.Action>> actionLiveDataProvider) {
    this.dayNameFormatterProvider = dayNameFormatterProvider;
    this.dayFormatterProvider = dayFormatterProvider;
    this.shiftFormatterProvider = shiftFormatterProvider;
    this.flexFormatterProvider = flexFormatterProvider;
    this.timeZoneStringProvider = timeZoneStringProvider;
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public ShiftViewSliceImpl get() {
    return provideInstance(dayNameFormatterProvider, dayFormatterProvider, shiftFormatterProvider, flexFormatterProvider, timeZoneStringProvider, actionLiveDataProvider);
  }

  public static ShiftViewSliceImpl provideInstance(
      Provider<SimpleDateFormat> dayNameFormatterProvider,
      Provider<SimpleDateFormat> dayFormatterProvider,
      Provider<SimpleDateFormat> shiftFormatterProvider,
      Provider<SimpleDateFormat> flexFormatterProvider,
      Provider<String> timeZoneStringProvider,
      Provider<MutableLiveData<ShiftViewSlice.Action>> actionLiveDataProvider) {
    // Arguments follow constructor order: day name, day, shift and flex formatters, then the time
    // zone string, then the action LiveData. Each provider is called once per instance, so whether
    // formatters are shared depends on how they are scoped.
    return new ShiftViewSliceImpl(dayNameFormatterProvider.get(), dayFormatterProvider.get(), shiftFormatterProvider.get(), flexFormatterProvider.get(), timeZoneStringProvider.get(), actionLiveDataProvider.get());
  }

  public static ShiftViewSliceImpl_Factory create(
      Provider<SimpleDateFormat> dayNameFormatterProvider,
      Provider<SimpleDateFormat> dayFormatterProvider,
      Provider<SimpleDateFormat> shiftFormatterProvider,
      Provider<SimpleDateFormat> flexFormatterProvider,
      Provider<String> timeZoneStringProvider,
      Provider<MutableLiveData<ShiftViewSlice.Action>> actionLiveDataProvider) {
    return new ShiftViewSliceImpl_Factory(dayNameFormatterProvider, dayFormatterProvider, shiftFormatterProvider, flexFormatterProvider, timeZoneStringProvider, actionLiveDataProvider);
  }

  public static ShiftViewSliceImpl newShiftViewSliceImpl(SimpleDateFormat dayNameFormatter,
      SimpleDateFormat dayFormatter, SimpleDateFormat shiftFormatter,
      SimpleDateFormat flexFormatter, String timeZoneString,
      MutableLiveData<ShiftViewSlice.Action> actionLiveData) {
    // Skips providers entirely, but the same positional rule applies to the four formatters.
    return new ShiftViewSliceImpl(dayNameFormatter, dayFormatter, shiftFormatter, flexFormatter, timeZoneString, actionLiveData);
  }
}
