/*
 * Sets the dependencies of a ScheduleActivity. Thirteen providers are captured at construction,
 * and injectMembers reads each one once and writes the value into the activity. The first nine
 * values go to the base activity setters: the JSON parser, LiveData holders for notifications,
 * auth, maintenance mode, server unavailability and the visible conversation, RxJava subjects for
 * timeouts and HTTP errors, and the API interface. The remaining four go to the screen's view
 * model and view slices. The static inject methods assign the activity's fields directly, so those
 * fields must be visible from this package.
 */
package com.obvivo.valvotra.schedule.view;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModel;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSlice;
import com.obvivo.valvotra.viewslice.state.StateViewSlice;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Fills the fields of a ScheduleActivity after it exists, because the platform creates activities
 * and they cannot take constructor arguments. Fields of the base class are set through
 * ValvotraBaseActivity_MembersInjector, then this screen's own four fields.
 */
public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
  /**
   * This provider and the next eight feed the ValvotraBaseActivity_MembersInjector setters in
   * injectMembers.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * This provider and the next two each yield a MutableLiveData<Boolean>. Because they share one
   * type, only their position in the constructor and in create() tells them apart, so swapping two
   * arguments still compiles but wires the wrong flag.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  /**
   * Two RxJava subjects follow: one carries Exception values, the other carries OkHttp Response
   * objects. Both are handed to the base activity.
   */
  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  /**
   * Screen-specific providers start here; their values are set by the four static inject methods
   * of this class.
   */
  private final Provider<ScheduleViewModel> viewModelProvider;

  private final Provider<ShiftsListSlice> shiftsListSliceProvider;

  private final Provider<UnscheduledPunchViewSlice> unscheduledViewSliceProvider;

  private final Provider<StateViewSlice> stateViewSliceProvider;

  /**
   * Each argument is stored as is. No provider is called here, so nothing is resolved until
   * injectMembers runs.
   */
  public ScheduleActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ScheduleViewModel> viewModelProvider,
      Provider<ShiftsListSlice> shiftsListSliceProvider,
      Provider<UnscheduledPunchViewSlice> unscheduledViewSliceProvider,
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
    this.shiftsListSliceProvider = shiftsListSliceProvider;
    this.unscheduledViewSliceProvider = unscheduledViewSliceProvider;
    this.stateViewSliceProvider = stateViewSliceProvider;
  }

  /**
   * Returns the injector behind the MembersInjector interface, forwarding to the constructor with
   * the same argument order.
   */
  public static MembersInjector<ScheduleActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ScheduleViewModel> viewModelProvider,
      Provider<ShiftsListSlice> shiftsListSliceProvider,
      Provider<UnscheduledPunchViewSlice> unscheduledViewSliceProvider,
      Provider<StateViewSlice> stateViewSliceProvider) {
    return new ScheduleActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, viewModelProvider, shiftsListSliceProvider, unscheduledViewSliceProvider, stateViewSliceProvider);
  }

  @Override
  public void injectMembers(ScheduleActivity instance) {
    // Every get() here runs once per injectMembers call. Whether two activities share an object,
    // such as the Gson instance, depends on the provider, not on this method.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // The four screen fields are set after the base ones. The setters below assign without any
    // checks, so a null from a provider is stored as is.
    injectViewModel(instance, viewModelProvider.get());
    injectShiftsListSlice(instance, shiftsListSliceProvider.get());
    injectUnscheduledViewSlice(instance, unscheduledViewSliceProvider.get());
    injectStateViewSlice(instance, stateViewSliceProvider.get());
  }

  /**
   * Public and static, so it can be called with a ready value without building an injector;
   * calling it again replaces the earlier view model.
   */
  public static void injectViewModel(ScheduleActivity instance, ScheduleViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Same direct assignment for the shifts list slice.
   */
  public static void injectShiftsListSlice(ScheduleActivity instance,
      ShiftsListSlice shiftsListSlice) {
    instance.shiftsListSlice = shiftsListSlice;
  }

  /**
   * Same direct assignment, into the activity's unscheduledViewSlice field.
   */
  public static void injectUnscheduledViewSlice(ScheduleActivity instance,
      UnscheduledPunchViewSlice unscheduledViewSlice) {
    instance.unscheduledViewSlice = unscheduledViewSlice;
  }

  /**
   * This StateViewSlice is imported from the viewslice.state package. It is a different type from
   * the StateViewSlice of the same simple name that ShiftDetailsActivity uses, so the two are not
   * interchangeable.
   */
  public static void injectStateViewSlice(ScheduleActivity instance,
      StateViewSlice stateViewSlice) {
    instance.stateViewSlice = stateViewSlice;
  }
}
