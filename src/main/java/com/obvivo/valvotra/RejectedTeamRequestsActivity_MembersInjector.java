/*
 * Dagger's member injection for RejectedTeamRequestsActivity: the nine providers are captured
 * once, through create or the constructor, and each injectMembers call asks every provider for a
 * value and writes it into a field of the given activity. The base-class fields, including the
 * base obvivoApiInterface, go through ValvotraBaseActivity_MembersInjector's static setters, so
 * their assignments live in one place, and the activity's own field is set by the static method at
 * the end. The injector holds nothing but its providers, so one instance can inject any number of
 * activities.
 */
package com.obvivo.valvotra;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Sets the ValvotraBaseActivity fields first, then the obvivoApiInterface field that
 * RejectedTeamRequestsActivity declares itself.
 */
public final class RejectedTeamRequestsActivity_MembersInjector implements MembersInjector<RejectedTeamRequestsActivity> {
  /**
   * Providers, not values, are kept: get() runs anew on every injectMembers call, so whether two
   * activities share an object depends on how each provider is scoped.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  /**
   * Feeds both obvivoApiInterface fields, the base class's and the activity's own.
   */
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  public RejectedTeamRequestsActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  /**
   * Same parameter order as the constructor; the three MutableLiveData<Boolean> providers share a
   * type, so swapping them still compiles but fills the wrong fields.
   */
  public static MembersInjector<RejectedTeamRequestsActivity> create(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new RejectedTeamRequestsActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider);
  }

  @Override
  public void injectMembers(RejectedTeamRequestsActivity instance) {
    // Written through the base injector's setters, so the base activity's fields are set exactly
    // as ValvotraBaseActivity_MembersInjector.injectMembers would set them.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    // The activity declares its own obvivoApiInterface, which hides the base field of that name;
    // this line fills the base class's field and the next fills the activity's, each from a
    // separate get() call, so they hold the same object only if the provider returns one.
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
  }

  /**
   * Writes only the activity's own field, not the hidden base one; public and static so it can be
   * called without an injector instance.
   */
  public static void injectObvivoApiInterface(RejectedTeamRequestsActivity instance,
      ObvivoApiInterface obvivoApiInterface) {
    instance.obvivoApiInterface = obvivoApiInterface;
  }
}
