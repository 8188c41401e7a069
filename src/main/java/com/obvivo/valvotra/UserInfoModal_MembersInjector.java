/*
 * Fills the @Inject fields of a UserInfoModal from eleven provider parameters. Nine of them serve
 * the inherited ValvotraBaseActivity fields, and one of those nine also serves this class's
 * apiInterface. The remaining two supply the chat service and the user session. The constructor,
 * or create, only stores the providers. injectMembers calls get on each one and writes the
 * results: base fields first through ValvotraBaseActivity_MembersInjector's static setters, then
 * this class's three fields through the static inject methods below. UserInfoModal.onCreate reads
 * userSession right after inject, so every field here must be set by the time injectMembers
 * returns.
 */
package com.obvivo.valvotra;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Sets UserInfoModal's injected fields. The ValvotraBaseActivity fields are set first, then
 * chatService, userSession and apiInterface.
 */
public final class UserInfoModal_MembersInjector implements MembersInjector<UserInfoModal> {
  /**
   * The first eight providers feed the same base-activity fields as in UserFeedback's injector,
   * and in the same order.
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
   * This provider supplies both the base activity's ObvivoApiInterface and this class's
   * apiInterface.
   */
  private final Provider<ObvivoApiInterface> apiInterfaceAndObvivoApiInterfaceProvider;

  /**
   * Feeds chatService, which the chat button uses to create a direct-message channel.
   */
  private final Provider<LassoChatService> chatServiceProvider;

  /**
   * Feeds userSession, from which onCreate takes the signed-in user.
   */
  private final Provider<UserSession> userSessionProvider;

  /**
   * Stores references only; no provider is asked for a value here.
   */
  public UserInfoModal_MembersInjector(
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
    this.chatServiceProvider = chatServiceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * The parameter order must match the constructor's. The three Provider<MutableLiveData<Boolean>>
   * parameters share a type, so swapping any two of them still compiles but fills the wrong
   * fields.
   */
  public static MembersInjector<UserInfoModal> create(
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
      Provider<UserSession> userSessionProvider) {
    return new UserInfoModal_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, apiInterfaceAndObvivoApiInterfaceProvider, chatServiceProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(UserInfoModal instance) {
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    // The shared provider's get runs here and again for apiInterface at the end, so the two fields
    // hold one object or two, depending on how that provider is scoped.
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
    // The class's own fields follow all base fields; among these three the order has no effect,
    // since each setter is a plain field assignment.
    injectChatService(instance, chatServiceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectApiInterface(instance, apiInterfaceAndObvivoApiInterfaceProvider.get());
  }

  /**
   * Each of these static setters writes a package-private field of UserInfoModal, which only code
   * in com.obvivo.valvotra can reach. They can also be called directly with any instance and
   * value, without building an injector.
   */
  public static void injectChatService(UserInfoModal instance, LassoChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectUserSession(UserInfoModal instance, UserSession userSession) {
    instance.userSession = userSession;
  }

  public static void injectApiInterface(UserInfoModal instance, ObvivoApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
