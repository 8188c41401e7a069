package com.obvivo.valvotra.di;

import androidx.lifecycle.MutableLiveData;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.BulletinDetailActivity;
import com.obvivo.valvotra.BulletinDetailActivity_MembersInjector;
import com.obvivo.valvotra.EditProfile;
import com.obvivo.valvotra.EditProfile_MembersInjector;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.UserInfoModal;
import com.obvivo.valvotra.UserInfoModal_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.chat.activity.AddRoomMembersActivity;
import com.obvivo.valvotra.chat.activity.AddRoomMembersActivity_MembersInjector;
import com.obvivo.valvotra.chat.activity.RoomInfoActivity;
import com.obvivo.valvotra.chat.activity.RoomInfoActivity_MembersInjector;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.compose.ComposeBulletin;
import com.obvivo.valvotra.compose.ComposeBulletin_MembersInjector;
import com.obvivo.valvotra.compose.ComposeFinalize;
import com.obvivo.valvotra.compose.ComposeFinalize_MembersInjector;
import com.obvivo.valvotra.compose.Recipients;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.firebase.InstanceIdService;
import com.obvivo.valvotra.firebase.InstanceIdService_MembersInjector;
import com.obvivo.valvotra.login.PurgatoryActivity;
import com.obvivo.valvotra.login.PurgatoryActivity_MembersInjector;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;
import okhttp3.Response;

/**
 * Implements ApiComponent by holding one Provider per app-wide binding. Each field is non-final
 * and must be assigned before any inject method runs, or get() throws NullPointerException.
 * UserComponentImpl reads these fields directly instead of keeping copies of its own.
 */
public final class DaggerApiComponent implements ApiComponent {
  /**
   * Gson, the notification, maintenance and server-unavailable LiveData, and the timeout and
   * HTTP-error subjects come from here. Every UserComponentImpl created from this object draws on
   * these same providers.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  /**
   * A non-static inner class, so each instance keeps a reference to its enclosing
   * DaggerApiComponent and reaches the app-wide providers through DaggerApiComponent.this. The
   * providers declared below belong to one UserComponentImpl, so two instances do not share them.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Per-user bindings such as the session, services, chat, API interface, auth and
     * visible-conversation LiveData, and the sent-bulletin factory. All must be assigned before an
     * inject method uses them.
     */
    private Provider<UserSession> userSessionProvider;

    private Provider<ObvivoService> obvivoServiceProvider;

    private Provider<AttachmentHandler> attachmentHandlerProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<LassoChatService> provideLassoChatServiceProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    private Provider<SentBulletinDataSourceFactory> sentBulletinDataSourceFactoryProvider;

    /**
     * Fills the ValvotraBaseActivity fields first, then the RoomInfoActivity fields. Returns the same
     * instance it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    private RoomInfoActivity injectRoomInfoActivity(RoomInfoActivity instance) {
      // The nine ValvotraBaseActivity setters are repeated in every activity method below. A new base
      // field has to be added to each of those methods, or that activity keeps the field unset.
      ValvotraBaseActivity_MembersInjector.injectGson(
          instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
          instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      // Auth and visible-conversation LiveData and the API interface come from this component's
      // providers. Gson, notification, maintenance, server-unavailable, timeout and HTTP-error
      // come from the enclosing component.
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
          instance, this.provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
          instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
          instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
          instance, this.provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
          instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
          instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      RoomInfoActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      // Two view-model factories are requested here, one from getChannelDetailViewModelFactory()
      // and one from pagedListViewModelFactory(). The users-list factory is the same kind
      // AddRoomMembersActivity receives.
      RoomInfoActivity_MembersInjector.injectChannelDetailViewModelFactory(
          instance, getChannelDetailViewModelFactory());
      RoomInfoActivity_MembersInjector.injectUsersListViewModelFactory(
          instance, pagedListViewModelFactory());
      return instance;
    }

    /**
     * The base members are followed by EditProfile's own API interface, ObvivoService and
     * UserSession.
     */
    @CanIgnoreReturnValue
    private EditProfile injectEditProfile(EditProfile instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(
          instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
          instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
          instance, this.provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
          instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
          instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
          instance, this.provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
          instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
          instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      // This is a second get() on the provider already used for the base field. Both fields hold
      // the same object only if that binding returns one instance per component.
      EditProfile_MembersInjector.injectApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      EditProfile_MembersInjector.injectObvivoService(instance, obvivoServiceProvider.get());
      EditProfile_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      return instance;
    }

    /**
     * Recipients gets only the ValvotraBaseActivity members and has no fields of its own here.
     */
    @CanIgnoreReturnValue
    private Recipients injectRecipients(Recipients instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(
          instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
          instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
          instance, this.provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
          instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
          instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
          instance, this.provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
          instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
          instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      return instance;
    }

    /**
     * After the base members, this sets the API interface, ObvivoService, LassoChatService and
     * UserSession. It is one of two methods here that inject the chat service; the other is
     * UserInfoModal.
     */
    @CanIgnoreReturnValue
    private BulletinDetailActivity injectBulletinDetailActivity(BulletinDetailActivity instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(
          instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
          instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
          instance, this.provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
          instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
          instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
          instance, this.provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
          instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
          instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      // This is a separate get() from the base-class API interface above, so the same note on
      // shared instances applies.
      BulletinDetailActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      BulletinDetailActivity_MembersInjector.injectObvivoService(instance, obvivoServiceProvider.get());
      BulletinDetailActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
      BulletinDetailActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      return instance;
    }

    /**
     * The chat service, session and API interface are set after the base members. This order
     * differs from the other methods, but each setter writes its own field.
     */
    @CanIgnoreReturnValue
    private UserInfoModal injectUserInfoModal(UserInfoModal instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(
          instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
          instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
          instance, this.provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
          instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
          instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
          instance, this.provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
          instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
          instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      UserInfoModal_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
      UserInfoModal_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      UserInfoModal_MembersInjector.injectApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      return instance;
    }

    /**
     * Besides the base members, this sets the session, API interface and a users-list view-model
     * factory. The factory comes from the same method RoomInfoActivity uses.
     */
    @CanIgnoreReturnValue
    private AddRoomMembersActivity injectAddRoomMembersActivity(AddRoomMembersActivity instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(
          instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
          instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
          instance, this.provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
          instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
          instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
          instance, this.provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
          instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
          instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      AddRoomMembersActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      AddRoomMembersActivity_MembersInjector.injectApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      AddRoomMembersActivity_MembersInjector.injectUsersListViewModelFactory(
          instance, pagedListViewModelFactory());
      return instance;
    }

    /**
     * This is the only method here that sets no ValvotraBaseActivity members. InstanceIdService
     * receives ObvivoService alone, so it has no Gson, LiveData or subjects from this component.
     */
    @CanIgnoreReturnValue
    private InstanceIdService injectInstanceIdService(InstanceIdService instance) {
      InstanceIdService_MembersInjector.injectObvivoService(instance, obvivoServiceProvider.get());
      return instance;
    }

    /**
     * The attachment handler is injected only here. The API interface is set twice, once on the
     * base field and once on ComposeBulletin's own.
     */
    @CanIgnoreReturnValue
    private ComposeBulletin injectComposeBulletin(ComposeBulletin instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(
          instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
          instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
          instance, this.provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
          instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
          instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
          instance, this.provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
          instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
          instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      ComposeBulletin_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      ComposeBulletin_MembersInjector.injectAttachmentHandler(instance, attachmentHandlerProvider.get());
      return instance;
    }

    /**
     * Besides the base members, PurgatoryActivity gets its own API interface field and the
     * UserSession.
     */
    @CanIgnoreReturnValue
    private PurgatoryActivity injectPurgatoryActivity(PurgatoryActivity instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(
          instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
          instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
          instance, this.provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
          instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
          instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
          instance, this.provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
          instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
          instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      PurgatoryActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      PurgatoryActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      return instance;
    }

    /**
     * This method alone supplies the SentBulletinDataSourceFactory, along with the session and a
     * second API interface reference.
     */
    @CanIgnoreReturnValue
    private ComposeFinalize injectComposeFinalize(ComposeFinalize instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(
          instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
          instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
          instance, this.provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
          instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
          instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
          instance, this.provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
          instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
          instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      ComposeFinalize_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      ComposeFinalize_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      // The factory is taken from this component's provider, so it belongs to the
      // UserComponentImpl in use and not to the app-wide component.
      ComposeFinalize_MembersInjector.injectSentBulletinDataSourceFactory(
          instance, sentBulletinDataSourceFactoryProvider.get());
      return instance;
    }
  }
}
