/*
 * Dagger members injector for OnDutySchedule: it keeps ten providers and, each time injectMembers
 * runs, asks every one of them for a value and writes that value into the target. The first nine
 * values go through the static setters of ValvotraBaseActivity_MembersInjector, which fill the
 * fields the activity inherits. The tenth goes through this class's own injectViewModelFactory.
 * Nothing is fetched at construction, so every injection gets whatever each provider hands out at
 * that moment.
 */
package com.obvivo.valvotra;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.di.SessionViewModelFactory;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

public final class OnDutySchedule_MembersInjector implements MembersInjector<OnDutySchedule> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<SessionViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the providers and calls get() on none of them. A provider that would fail
   * therefore fails during injectMembers, not here.
   */
  public OnDutySchedule_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<SessionViewModelFactory> viewModelFactoryProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order. Three parameters share the type
   * Provider<MutableLiveData<Boolean>>: auth, then maintenance mode, then server unavailable. A
   * caller that swaps them still compiles but wires the wrong LiveData into each field, so the
   * order must be kept.
   */
  public static MembersInjector<OnDutySchedule> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<SessionViewModelFactory> viewModelFactoryProvider) {
    return new OnDutySchedule_MembersInjector(gsonProvider, notificationLiveDataProvider,
        authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider,
        visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider,
        obvivoApiInterfaceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnDutySchedule instance) {
    // Each provider's get() is called exactly once per injection, and the base-activity fields are
    // filled in the order of their providers.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // The schedule's own field is set last, after every inherited field has its value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A static setter that writes the field directly, so viewModelFactory cannot be private in
   * OnDutySchedule. Other code can call it to set only this field without running the other nine
   * injections.
   */
  public static void injectViewModelFactory(OnDutySchedule instance,
      SessionViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
