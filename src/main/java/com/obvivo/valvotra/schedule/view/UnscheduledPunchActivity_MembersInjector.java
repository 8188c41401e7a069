/*
 * Copies values from eleven Providers into the fields of an UnscheduledPunchActivity. The
 * Providers are stored once, by the constructor or by create. Each call to injectMembers then
 * pulls one value from every Provider and writes it into the given instance, and nothing is cached
 * between calls. The nine base-class values go through ValvotraBaseActivity_MembersInjector's
 * static setters. The two subclass values go through the public static setters at the bottom of
 * this class, which need no injector instance to be called.
 */
package com.obvivo.valvotra.schedule.view;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModel;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Fills the injectable fields of an UnscheduledPunchActivity. The nine fields declared for
 * ValvotraBaseActivity are set first, then this class's own viewModel and locationClient.
 */
public final class UnscheduledPunchActivity_MembersInjector implements MembersInjector<UnscheduledPunchActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * The auth, maintenance-mode and server-unavailable providers share the type
   * Provider<MutableLiveData<Boolean>>, so the compiler cannot catch them being passed in the
   * wrong order. Their position in the constructor and in create is the only thing that ties each
   * one to its field.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<UnscheduledPunchViewModel> viewModelProvider;

  private final Provider<FusedLocationProviderClient> locationClientProvider;

  /**
   * Only stores the providers and calls get on none of them, so no dependency is resolved until
   * injectMembers runs. The parameters are positional and must keep the same order as create.
   */
  public UnscheduledPunchActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UnscheduledPunchViewModel> viewModelProvider,
      Provider<FusedLocationProviderClient> locationClientProvider) {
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
    this.locationClientProvider = locationClientProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order, so each call returns a new
   * injector.
   */
  public static MembersInjector<UnscheduledPunchActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UnscheduledPunchViewModel> viewModelProvider,
      Provider<FusedLocationProviderClient> locationClientProvider) {
    return new UnscheduledPunchActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, viewModelProvider, locationClientProvider);
  }

  /**
   * Each call invokes get once on every provider, top to bottom, and assigns the result, so
   * calling it twice injects twice. If any get throws, the fields set by earlier lines stay set
   * and the later fields keep whatever they held before.
   */
  @Override
  public void injectMembers(UnscheduledPunchActivity instance) {
    // Base-class fields are set before the subclass fields, so the ValvotraBaseActivity state is
    // already in place when viewModel and locationClient are assigned.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectLocationClient(instance, locationClientProvider.get());
  }

  /**
   * Assigns the field directly, so viewModel on the activity must be visible from this package. A
   * null argument is stored as it is, because there is no check.
   */
  public static void injectViewModel(UnscheduledPunchActivity instance,
      UnscheduledPunchViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Works the same way as injectViewModel but for the location client: a direct assignment with no
   * null check and no call on the client itself.
   */
  public static void injectLocationClient(UnscheduledPunchActivity instance,
      FusedLocationProviderClient locationClient) {
    instance.locationClient = locationClient;
  }
}
