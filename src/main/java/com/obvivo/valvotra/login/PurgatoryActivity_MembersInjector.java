/*
 * Fills a PurgatoryActivity's injectable fields from ten stored providers. Nine of the values go
 * to static setters on ValvotraBaseActivity_MembersInjector, which write the inherited fields on
 * this instance. The last two go to the setters below. Each injectMembers call asks every provider
 * for a value, and the API-interface provider is asked for one value per field it feeds.
 * PurgatoryActivity.onCreate calls component.inject(this) before using any of these fields.
 */
package com.obvivo.valvotra.login;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Injects the inherited ValvotraBaseActivity fields first, then this activity's own two fields.
 */
public final class PurgatoryActivity_MembersInjector implements MembersInjector<PurgatoryActivity> {
  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the LiveData of local notification events for the inherited notification field.
   */
  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * One of three MutableLiveData<Boolean> providers. They share a type, so only the setter each
   * one feeds in injectMembers tells them apart.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  /**
   * Supplies the MutableLiveData<Integer> for the inherited visibleConversation field.
   */
  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  /**
   * Supplies the Subject that carries timeout exceptions to the base class.
   */
  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  /**
   * This Response is okhttp3.Response, as imported above, not the retrofit2 type PurgatoryActivity
   * uses; the Subject carries raw HTTP responses to the base class.
   */
  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Parameter order must match create and the order callers pass providers in. The three Boolean
   * LiveData providers share a type, so swapping them still compiles but fills the wrong fields.
   */
  public PurgatoryActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<PurgatoryActivity> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider) {
    // Behaves the same as the constructor; the providers are only stored, and none is called until
    // injectMembers.
    return new PurgatoryActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(PurgatoryActivity instance) {
    // The base-class fields come first, so they are set before this class's own fields, matching
    // the order of the calls here.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    // The same provider feeds the base-class field and this class's own obvivoApiInterface. get()
    // is called twice, so both fields hold the same object only if the provider returns a shared
    // instance.
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // This is this class's own setter, not the base one in the line above, even though both share
    // a name.
    injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // proceedToBulletins later writes the verified user into this session.
    injectUserSession(instance, userSessionProvider.get());
  }

  public static void injectObvivoApiInterface(PurgatoryActivity instance,
      ObvivoApiInterface obvivoApiInterface) {
    // PurgatoryActivity.obvivoApiInterface has no access modifier, which is what lets this
    // same-package class assign it directly.
    instance.obvivoApiInterface = obvivoApiInterface;
  }

  public static void injectUserSession(PurgatoryActivity instance, UserSession userSession) {
    // Same direct assignment for the session field, which is also package-visible in
    // PurgatoryActivity.
    instance.userSession = userSession;
  }
}
