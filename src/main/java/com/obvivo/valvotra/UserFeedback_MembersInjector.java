/*
 * Fills the @Inject fields of a UserFeedback from nine providers. The constructor, or create, only
 * stores the providers. injectMembers then calls get on each one and assigns the result. The
 * inherited fields are written first, through ValvotraBaseActivity_MembersInjector's static
 * setters. UserFeedback's own field is written last, through injectApiInterface. Each call to
 * injectMembers asks the providers again, so injecting the same activity twice replaces every
 * field with whatever the providers return at that moment.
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
 * Sets UserFeedback's injected fields. The ValvotraBaseActivity fields are set first, then
 * UserFeedback's own apiInterface.
 */
public final class UserFeedback_MembersInjector implements MembersInjector<UserFeedback> {
  /**
   * Each provider is read once per injectMembers call; whether get returns a shared or a fresh
   * object is up to the provider.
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
   * One provider feeds two fields: the base activity's ObvivoApiInterface and this class's
   * apiInterface.
   */
  private final Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider;

  /**
   * Stores references only; no get is called here, so nothing is built until injectMembers runs.
   */
  public UserFeedback_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.apiInterfaceAndObvivoApiInterfaceProvider = apiInterfaceAndObvivoApiInterfaceProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. Three of them share the type
   * Provider<MutableLiveData<Boolean>>, so swapping auth, maintenance-mode and server-unavailable
   * arguments still compiles but puts each value in the wrong field.
   */
  public static MembersInjector<UserFeedback> create(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider) {
    return new UserFeedback_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, apiInterfaceAndObvivoApiInterfaceProvider);
  }

  @Override
  public void injectMembers(UserFeedback instance) {
    // Base-class fields are set in the same order as the constructor parameters, before the
    // subclass field.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    // get runs on the same provider here and on the next line, so the two fields hold one object
    // or two, depending on how that provider is scoped.
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    injectApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
  }

  /**
   * Static, so it can be called with any instance and value; it writes UserFeedback's
   * package-private field, which only code in the same package can reach.
   */
  public static void injectApiInterface(UserFeedback instance, ObvivoApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
