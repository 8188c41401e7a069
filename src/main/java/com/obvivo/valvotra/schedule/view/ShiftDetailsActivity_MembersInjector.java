/*
 * Fills the dependencies of a ShiftDetailsActivity after the platform has created it. Fifteen
 * providers are held from construction. injectMembers reads each one once and passes the first
 * nine values to the ValvotraBaseActivity_MembersInjector setters for the shared base fields. It
 * then assigns six screen fields: the view model, two view slices, the fused location client, the
 * location settings client and a state slice. The static inject methods write those fields
 * directly, so they must be visible from this package.
 */
package com.obvivo.valvotra.schedule.view;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModel;
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice;
import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSlice;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSlice;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

public final class ShiftDetailsActivity_MembersInjector implements MembersInjector<ShiftDetailsActivity> {
  /**
   * This provider and the next eight are the base activity's dependencies, the same set in the
   * same order as ScheduleActivity_MembersInjector uses.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * Three MutableLiveData<Boolean> providers share one type, so only their position in the
   * constructor and in create() decides which base field each one feeds. A swap still compiles.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  /**
   * RxJava subjects for Exception values and for OkHttp Response objects, both passed on to the
   * base activity.
   */
  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  /**
   * Screen-specific providers from here on, each one set by a single static inject method below.
   */
  private final Provider<ShiftDetailsViewModel> viewModelProvider;

  /**
   * Typed PunchListViewSlice; injectDetailsViewSlice stores it in the activity's detailsViewSlice
   * field.
   */
  private final Provider<PunchListViewSlice> detailsViewSliceProvider;

  private final Provider<ShiftViewSlice> shiftViewSliceProvider;

  /**
   * Google Play services location clients, a FusedLocationProviderClient and a SettingsClient.
   * They are read from their providers only during injectMembers, so the activity keeps whatever
   * instance was returned at that moment.
   */
  private final Provider<FusedLocationProviderClient> locationClientProvider;

  private final Provider<SettingsClient> locationSettingsProvider;

  /**
   * Imported from schedule.viewslice.stateViewSlice, not the viewslice.state type of the same
   * simple name that ScheduleActivity uses.
   */
  private final Provider<StateViewSlice> stateViewSliceProvider;

  /**
   * Only stores the providers; no get() is called until injectMembers, so building the injector
   * resolves nothing.
   */
  public ShiftDetailsActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ShiftDetailsViewModel> viewModelProvider,
      Provider<PunchListViewSlice> detailsViewSliceProvider,
      Provider<ShiftViewSlice> shiftViewSliceProvider,
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<SettingsClient> locationSettingsProvider,
      Provider<StateViewSlice> stateViewSliceProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.viewModelProvider = viewModelProvider;
    this.detailsViewSliceProvider = detailsViewSliceProvider;
    this.shiftViewSliceProvider = shiftViewSliceProvider;
    this.locationClientProvider = locationClientProvider;
    this.locationSettingsProvider = locationSettingsProvider;
    this.stateViewSliceProvider = stateViewSliceProvider;
  }

  /**
   * Forwards to the constructor with identical parameter order. With three LiveData providers of
   * the same type, callers must keep that order exactly.
   */
  public static MembersInjector<ShiftDetailsActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ShiftDetailsViewModel> viewModelProvider,
      Provider<PunchListViewSlice> detailsViewSliceProvider,
      Provider<ShiftViewSlice> shiftViewSliceProvider,
      Provider<FusedLocationProviderClient> locationClientProvider,
      Provider<SettingsClient> locationSettingsProvider,
      Provider<StateViewSlice> stateViewSliceProvider) {
    return new ShiftDetailsActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, viewModelProvider, detailsViewSliceProvider, shiftViewSliceProvider, locationClientProvider, locationSettingsProvider, stateViewSliceProvider);
  }

  @Override
  public void injectMembers(ShiftDetailsActivity instance) {
    // Each provider is read exactly once per injectMembers call, base dependencies first.
    // Repeating the call on the same activity overwrites every field with values from fresh get()
    // calls.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // The six screen fields are assigned in their declaration order. Each setter only assigns, so
    // no step depends on an earlier one.
    injectViewModel(instance, viewModelProvider.get());
    injectDetailsViewSlice(instance, detailsViewSliceProvider.get());
    injectShiftViewSlice(instance, shiftViewSliceProvider.get());
    injectLocationClient(instance, locationClientProvider.get());
    injectLocationSettings(instance, locationSettingsProvider.get());
    injectStateViewSlice(instance, stateViewSliceProvider.get());
  }

  /**
   * A direct field write with no null check. It is public and static, so a caller holding a ready
   * value can set the field without an injector.
   */
  public static void injectViewModel(ShiftDetailsActivity instance, ShiftDetailsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectDetailsViewSlice(ShiftDetailsActivity instance,
      PunchListViewSlice detailsViewSlice) {
    // Stores the PunchListViewSlice under the detailsViewSlice name.
    instance.detailsViewSlice = detailsViewSlice;
  }

  public static void injectShiftViewSlice(ShiftDetailsActivity instance,
      ShiftViewSlice shiftViewSlice) {
    // Same direct assignment for the shift view slice.
    instance.shiftViewSlice = shiftViewSlice;
  }

  public static void injectLocationClient(ShiftDetailsActivity instance,
      FusedLocationProviderClient locationClient) {
    // Stores the fused location client; calling it again replaces the earlier client.
    instance.locationClient = locationClient;
  }

  public static void injectLocationSettings(ShiftDetailsActivity instance,
      SettingsClient locationSettings) {
    // Stores the SettingsClient in the activity's locationSettings field.
    instance.locationSettings = locationSettings;
  }

  public static void injectStateViewSlice(ShiftDetailsActivity instance,
      StateViewSlice stateViewSlice) {
    // Same direct assignment for the state slice type of this package.
    instance.stateViewSlice = stateViewSlice;
  }
}
