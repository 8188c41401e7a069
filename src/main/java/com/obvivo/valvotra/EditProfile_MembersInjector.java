/*
 * Performs the field injection for EditProfile. Its constructor or the static create method takes
 * one Provider for each dependency. injectMembers calls get() on each Provider at injection time
 * and hands each value to a static setter. The base-class setters come from
 * ValvotraBaseActivity_MembersInjector, and the three static methods at the end write
 * EditProfile's own fields. Because the setters are static, they can also be called one at a time
 * without an injector instance.
 */
package com.obvivo.valvotra;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Dagger members injector for EditProfile. It fills the fields of ValvotraBaseActivity first, then
 * the three fields declared in EditProfile.
 */
public final class EditProfile_MembersInjector implements MembersInjector<EditProfile> {
  /**
   * The eight fields from here to httpErrorSubjectProvider feed only the base-class fields, in the
   * order injectMembers uses them.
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
   * This one provider feeds both the base class's obvivoApiInterface and EditProfile's
   * apiInterface. get() is called once for each, so whether both fields get the same instance
   * depends on how the binding is scoped.
   */
  private final Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider;

  /**
   * These two providers serve only EditProfile's obvivoService and userSession fields.
   */
  private final Provider<ObvivoService> obvivoServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public EditProfile_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider,
      Provider<ObvivoService> obvivoServiceProvider,
      Provider<UserSession> userSessionProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.apiInterfaceAndObvivoApiInterfaceProvider = apiInterfaceAndObvivoApiInterfaceProvider;
    this.obvivoServiceProvider = obvivoServiceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * A static factory that behaves the same as the constructor. It returns the instance through the
   * MembersInjector interface.
   */
  public static MembersInjector<EditProfile> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider,
      Provider<ObvivoService> obvivoServiceProvider,
      Provider<UserSession> userSessionProvider) {
    return new EditProfile_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, apiInterfaceAndObvivoApiInterfaceProvider, obvivoServiceProvider, userSessionProvider);
  }

  /**
   * A new get() is called on each injection, so a second injection can write new instances,
   * depending on each binding's scope.
   */
  @Override
  public void injectMembers(EditProfile instance) {
    // Base-class fields are filled first, so by the time EditProfile's own fields are written, the
    // inherited state is already in place.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    injectApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    injectObvivoService(instance, obvivoServiceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * This writes the package-visible field directly, which is why the field is not private.
   */
  public static void injectApiInterface(EditProfile instance, ObvivoApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectObvivoService(EditProfile instance, ObvivoService obvivoService) {
    instance.obvivoService = obvivoService;
  }

  public static void injectUserSession(EditProfile instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
