/*
 * Sets an activity's injected fields from one Provider per field, stored by the constructor and
 * read only in injectMembers. Each get call happens at injection time, so the values are whatever
 * the bindings give then. The base activity's eight fields and its API field go through the base
 * class's static setters. ComposeFinalize's own fields are set by the static methods below, which
 * assign the package-private fields directly. The API provider serves both the base-class field
 * and the subclass field.
 */
package com.obvivo.valvotra.compose;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Fills ComposeFinalize's injected fields: first those declared in ValvotraBaseActivity, then its own
 * three.
 */
public final class ComposeFinalize_MembersInjector implements MembersInjector<ComposeFinalize> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  /**
   * Read twice in injectMembers: once for the base-class field and once for the field that
   * ComposeFinalize declares itself.
   */
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<SentBulletinDataSourceFactory> sentBulletinDataSourceFactoryProvider;

  /**
   * Parameter order matters, since several providers share the MutableLiveData<Boolean> type; it
   * must match create and the order of the fields used in injectMembers.
   */
  public ComposeFinalize_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<SentBulletinDataSourceFactory> sentBulletinDataSourceFactoryProvider) {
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
    this.sentBulletinDataSourceFactoryProvider = sentBulletinDataSourceFactoryProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<ComposeFinalize> create(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<UserSession> userSessionProvider,
      Provider<SentBulletinDataSourceFactory> sentBulletinDataSourceFactoryProvider) {
    return new ComposeFinalize_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, userSessionProvider, sentBulletinDataSourceFactoryProvider);
  }

  @Override
  public void injectMembers(ComposeFinalize instance) {
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    // This sets the field declared in ValvotraBaseActivity.
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    // ComposeFinalize declares its own obvivoApiInterface, so it is set separately with a second
    // get(); whether both calls return one instance depends on the binding's scope.
    injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    injectSentBulletinDataSourceFactory(instance, sentBulletinDataSourceFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check; whatever the provider returned is stored as-is.
   */
  public static void injectUserSession(ComposeFinalize instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectObvivoApiInterface(ComposeFinalize instance,
      ObvivoApiInterface obvivoApiInterface) {
    instance.obvivoApiInterface = obvivoApiInterface;
  }

  /**
   * After this runs, ComposeFinalize can invalidate the sent-bulletin list's DataSource after a
   * request.
   */
  public static void injectSentBulletinDataSourceFactory(ComposeFinalize instance,
      SentBulletinDataSourceFactory sentBulletinDataSourceFactory) {
    instance.sentBulletinDataSourceFactory = sentBulletinDataSourceFactory;
  }
}
