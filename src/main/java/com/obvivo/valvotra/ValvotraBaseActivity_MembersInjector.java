/*
 * Dagger's member injection for ValvotraBaseActivity: it keeps nine providers from construction
 * and, on each injectMembers call, asks every one for a value and hands it to a static setter that
 * assigns the matching field. The setters are split out so that subclass injectors, such as
 * RejectedTeamRequestsActivity_MembersInjector, fill these base-class fields without their own
 * copy of the assignments. Nothing but the providers is held, so one injector serves any number of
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
 * Injects the nine @Inject fields of ValvotraBaseActivity. The subclass injectors and the
 * component call the static injectX setters below for these base-class fields.
 */
public final class ValvotraBaseActivity_MembersInjector implements MembersInjector<ValvotraBaseActivity> {
  /**
   * Held as providers so every injection asks anew; no value is cached here.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * The three MutableLiveData<Boolean> providers share a type, so only their position in the
   * constructor tells them apart.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public ValvotraBaseActivity_MembersInjector(Provider<Gson> gsonProvider,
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
   * Same parameter order as the constructor; passing the Boolean providers in another order still
   * compiles but fills the wrong fields.
   */
  public static MembersInjector<ValvotraBaseActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new ValvotraBaseActivity_MembersInjector(gsonProvider, notificationLiveDataProvider,
        authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider,
        visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider,
        obvivoApiInterfaceProvider);
  }

  @Override
  public void injectMembers(ValvotraBaseActivity instance) {
    // Each provider's get() runs right before its field is written; if one throws, the fields
    // before it stay set and the rest keep their old values.
    injectGson(instance, gsonProvider.get());
    injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    injectAuthLiveData(instance, authLiveDataProvider.get());
    injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    injectVisibleConversation(instance, visibleConversationProvider.get());
    injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
  }

  /**
   * The setters assign straight to the fields, so those fields must be visible from this package;
   * there is no null check, so a null from a provider is stored as is.
   */
  public static void injectGson(ValvotraBaseActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectNotificationLiveData(ValvotraBaseActivity instance,
      MutableLiveData<LocalNotificationEvent> notificationLiveData) {
    instance.notificationLiveData = notificationLiveData;
  }

  public static void injectAuthLiveData(ValvotraBaseActivity instance,
      MutableLiveData<Boolean> authLiveData) {
    instance.authLiveData = authLiveData;
  }

  public static void injectMaintenanceModeLiveData(ValvotraBaseActivity instance,
      MutableLiveData<Boolean> maintenanceModeLiveData) {
    instance.maintenanceModeLiveData = maintenanceModeLiveData;
  }

  public static void injectServerUnavailableLiveData(ValvotraBaseActivity instance,
      MutableLiveData<Boolean> serverUnavailableLiveData) {
    instance.serverUnavailableLiveData = serverUnavailableLiveData;
  }

  /**
   * Stores the LiveData holder itself, not its current value.
   */
  public static void injectVisibleConversation(ValvotraBaseActivity instance,
      MutableLiveData<Integer> visibleConversation) {
    instance.visibleConversation = visibleConversation;
  }

  public static void injectTimeoutSubject(ValvotraBaseActivity instance,
      Subject<Exception> timeoutSubject) {
    instance.timeoutSubject = timeoutSubject;
  }

  public static void injectHttpErrorSubject(ValvotraBaseActivity instance,
      Subject<Response> httpErrorSubject) {
    instance.httpErrorSubject = httpErrorSubject;
  }

  /**
   * Sets only the field declared in ValvotraBaseActivity; a subclass field of the same name, as in
   * RejectedTeamRequestsActivity, hides it and needs its own setter.
   */
  public static void injectObvivoApiInterface(ValvotraBaseActivity instance,
      ObvivoApiInterface obvivoApiInterface) {
    instance.obvivoApiInterface = obvivoApiInterface;
  }
}
