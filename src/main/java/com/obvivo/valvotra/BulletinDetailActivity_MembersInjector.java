/*
 * Fills a BulletinDetailActivity in two stages. First it sets the nine fields the activity
 * inherits from ValvotraBaseActivity, through that class's static setters. Then it sets the
 * subclass's own API, service, chat-service and user-session fields with the static setters
 * declared here. Every provider is read once per injection, except the API provider, which is read
 * twice: once for the base field and once for the subclass field. The base-field setters are
 * reused rather than copied, so this injector has to pass the same base providers, in the same
 * order, that the base class needs.
 */
package com.obvivo.valvotra;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.Response;

/**
 * Sets the ValvotraBaseActivity fields first, then the four fields BulletinDetailActivity declares
 * itself. The subclass fields are assigned directly from this class, so they cannot be private.
 */
public final class BulletinDetailActivity_MembersInjector implements MembersInjector<BulletinDetailActivity> {
  /**
   * The first nine providers line up one-to-one with the base-class setters. Only the last three,
   * plus a second read of the API provider, feed fields declared on BulletinDetailActivity.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Integer>> visibleConversationProvider;

  private final Provider<Subject<Exception>> timeoutSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<ObvivoService> obvivoServiceProvider;

  private final Provider<LassoChatService> chatServiceProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Parameters follow the same order as the fields, and create must match it. Several parameters
   * share a type, for example the three MutableLiveData<Boolean> providers. Reordering them would
   * still compile but would quietly inject the wrong objects.
   */
  public BulletinDetailActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ObvivoService> obvivoServiceProvider,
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
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.obvivoServiceProvider = obvivoServiceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  /**
   * Returns a new injector on each call. It holds the provider references but fetches no values
   * until injectMembers runs.
   */
  public static MembersInjector<BulletinDetailActivity> create(
      Provider<Gson> gsonProvider,
      Provider<MutableLiveData<LocalNotificationEvent>> notificationLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<MutableLiveData<Boolean>> maintenanceModeLiveDataProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Integer>> visibleConversationProvider,
      Provider<Subject<Exception>> timeoutSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<ObvivoService> obvivoServiceProvider,
      Provider<LassoChatService> chatServiceProvider,
      Provider<UserSession> userSessionProvider) {
    return new BulletinDetailActivity_MembersInjector(gsonProvider, notificationLiveDataProvider, authLiveDataProvider, maintenanceModeLiveDataProvider, serverUnavailableLiveDataProvider, visibleConversationProvider, timeoutSubjectProvider, httpErrorSubjectProvider, obvivoApiInterfaceProvider, obvivoServiceProvider, chatServiceProvider, userSessionProvider);
  }

  @Override
  public void injectMembers(BulletinDetailActivity instance) {
    // Base-class fields are assigned before the subclass's fields. If any provider throws partway
    // through, every field after it in this sequence is left unset on the activity.
    ValvotraBaseActivity_MembersInjector.injectGson(instance, gsonProvider.get());
    ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, notificationLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, authLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, maintenanceModeLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, serverUnavailableLiveDataProvider.get());
    ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, visibleConversationProvider.get());
    ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, timeoutSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, httpErrorSubjectProvider.get());
    ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // obvivoApiInterfaceProvider.get() is called a second time here for the subclass's own
    // obvivoApiInterface field. The base and subclass fields hold the same object only if that
    // binding hands out a shared instance; otherwise each field gets its own.
    injectObvivoApiInterface(instance, obvivoApiInterfaceProvider.get());
    // Each of these three providers is read exactly once per injected activity. Sharing their
    // objects with other screens therefore depends on the bindings behind the providers, not on
    // this code.
    injectObvivoService(instance, obvivoServiceProvider.get());
    injectChatService(instance, chatServiceProvider.get());
    injectUserSession(instance, userSessionProvider.get());
  }

  /**
   * Public and static, so a caller can set this field directly without building an injector. It
   * assigns whatever it is given, with no null check.
   */
  public static void injectObvivoApiInterface(BulletinDetailActivity instance,
      ObvivoApiInterface obvivoApiInterface) {
    instance.obvivoApiInterface = obvivoApiInterface;
  }

  public static void injectObvivoService(BulletinDetailActivity instance,
      ObvivoService obvivoService) {
    instance.obvivoService = obvivoService;
  }

  public static void injectChatService(BulletinDetailActivity instance,
      LassoChatService chatService) {
    instance.chatService = chatService;
  }

  /**
   * Assigns the session object as-is. Because injectMembers calls this last, a failure in any
   * earlier provider leaves userSession unset.
   */
  public static void injectUserSession(BulletinDetailActivity instance, UserSession userSession) {
    instance.userSession = userSession;
  }
}
