/*
 * Fills a ValvotraMainActivity's injected fields from fourteen providers. injectMembers first sets
 * base-activity members through the static setters on ValvotraBaseActivity_MembersInjector, then
 * the fields declared on the activity itself, calling get() anew for each assignment. The gson,
 * notificationLiveData and API interface providers each feed both a base-class setter and an
 * activity field, so they are read twice. Whether both reads return the same object depends on how
 * the providers are bound.
 */
package com.obvivo.valvotra;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.bulletin.ui.BulletinCommentObserver;
import com.obvivo.valvotra.bulletin.ui.BulletinNotificationHandler;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

public final class ValvotraMainActivity_MembersInjector implements MembersInjector<ValvotraMainActivity> {
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  /**
   * Three providers share the type MutableLiveData<Boolean>, so they are told apart only by
   * parameter position.
   */
  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  /**
   * One provider serves two targets: the base injector's ObvivoApiInterface setter and the
   * activity's apiInterface field.
   */
  private final Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider;

  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<ObvivoService> obvivoServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<BulletinCommentObserver> bulletinCommentObserverProvider;

  private final Provider<BulletinNotificationHandler> bulletinNotificationHandlerProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ValvotraMainActivity_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider,
      Provider<LassoChatService> chatServiceProvider,
      Provider<ObvivoService> obvivoServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<BulletinCommentObserver> bulletinCommentObserverProvider,
      Provider<BulletinNotificationHandler> bulletinNotificationHandlerProvider) {
    this.gsonProvider = gsonProvider;
    this.notificationLiveDataProvider = notificationLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.maintenanceModeLiveDataProvider = maintenanceModeLiveDataProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.visibleConversationProvider = visibleConversationProvider;
    this.timeoutSubjectProvider = timeoutSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.apiInterfaceAndObvivoApiInterfaceProvider = apiInterfaceAndObvivoApiInterfaceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.obvivoServiceProvider = obvivoServiceProvider;
    this.userSessionProvider = userSessionProvider;
    this.bulletinCommentObserverProvider = bulletinCommentObserverProvider;
    this.bulletinNotificationHandlerProvider = bulletinNotificationHandlerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. Several share a type, so
   * passing two of them swapped would still compile.
   */
  public static MembersInjector<ValvotraMainActivity> create(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider,
      Provider<LassoChatService> chatServiceProvider,
      Provider<ObvivoService> obvivoServiceProvider,
      Provider<UserSession> userSessionProvider,
      Provider<BulletinCommentObserver> bulletinCommentObserverProvider,
      Provider<BulletinNotificationHandler> bulletinNotificationHandlerProvider) {
    return new ValvotraMainActivity_MembersInjector(
        gsonProvider,
        notificationLiveDataProvider,
        authLiveDataProvider,
        maintenanceModeLiveDataProvider,
        serverUnavailableLiveDataProvider,
        visibleConversationProvider,
        timeoutSubjectProvider,
        httpErrorSubjectProvider,
        apiInterfaceAndObvivoApiInterfaceProvider,
        chatServiceProvider,
        obvivoServiceProvider,
        userSessionProvider,
        bulletinCommentObserverProvider,
        bulletinNotificationHandlerProvider);
  }

  /**
   * Must run before any injected field is read; each provider is asked for its value at the moment
   * of assignment.
   */
  @Override
  public void injectMembers(ValvotraMainActivity instance) {
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    // From here the activity's own fields are assigned directly, which works because they are not
    // private.
    injectChatService(instance, chatServiceProvider.get());
    injectApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    injectObvivoService(instance, obvivoServiceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectBulletinCommentObserver(instance, bulletinCommentObserverProvider.get());
    // Second get() on gsonProvider, this time for the activity's own gson field.
    injectGson(instance, gsonProvider.get());
    injectBulletinNotificationHandler(instance, bulletinNotificationHandlerProvider.get());
    // Second get() on notificationLiveDataProvider, for the activity's own notificationLiveData
    // field.
    injectNotificationLiveData(instance, notificationLiveDataProvider.get());
  }

  /**
   * Each setter assigns one field with no null check, so a null from a provider is stored as is.
   */
  public static void injectChatService(ValvotraMainActivity instance, LassoChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectApiInterface(ValvotraMainActivity instance,
      ObvivoApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectObvivoService(ValvotraMainActivity instance,
      ObvivoService obvivoService) {
    instance.obvivoService = obvivoService;
  }

  public static void injectUserSession(ValvotraMainActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectBulletinCommentObserver(ValvotraMainActivity instance,
      BulletinCommentObserver bulletinCommentObserver) {
    instance.bulletinCommentObserver = bulletinCommentObserver;
  }

  public static void injectGson(ValvotraMainActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectBulletinNotificationHandler(ValvotraMainActivity instance,
      BulletinNotificationHandler bulletinNotificationHandler) {
    instance.bulletinNotificationHandler = bulletinNotificationHandler;
  }

  public static void injectNotificationLiveData(ValvotraMainActivity instance,
      MutableLiveData<LocalNotificationEvent> notificationLiveData) {
    instance.notificationLiveData = notificationLiveData;
  }
}
