package com.obvivo.valvotra.di;
import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.OnDutySchedule;
import com.obvivo.valvotra.OnDutySchedule_MembersInjector;
import com.obvivo.valvotra.OnDutyTermsActivity;
import com.obvivo.valvotra.OnDutyTermsActivity_MembersInjector;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.TeamGridActivity;
import com.obvivo.valvotra.UserDetailFragment;
import com.obvivo.valvotra.UserDetailFragment_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity_MembersInjector;
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCaseImpl_Factory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinComponent;
import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModel;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModelFactory;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection.BulletinListViewSliceModule;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.injection.SwipeDeckViewSliceModule;
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSliceImpl_Factory;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity_MembersInjector;
import com.obvivo.valvotra.chat.activity.MessageReactionActivity;
import com.obvivo.valvotra.chat.activity.MessageReactionActivity_MembersInjector;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.chat.v2.SearchActivity;
import com.obvivo.valvotra.chat.v2.SearchActivity_MembersInjector;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.login.LaunchActivity_MembersInjector;
import io.reactivex.subjects.Subject;
import io.realm.RealmConfiguration;

import javax.inject.Provider;
import okhttp3.Response;

// Dagger component that wires the API dependencies; the user component injects
// activities and fragments, and the nested bulletin component is built per bulletin screen.
public final class DaggerApiComponent implements ApiComponent {
  /**
   * Outer providers are shared by every UserComponentImpl built from this component. Whatever
   * scope they carry outlives a user component, while the providers declared in UserComponentImpl
   * belong to one user component.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  /**
   * This provider and the server-unavailable one below both yield MutableLiveData<Boolean>. Since
   * the type alone cannot tell them apart, each keeps its own provider, and swapping the two in an
   * injector call would still compile.
   */
  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  private Provider<ValvotraPrintManager> providePrintManagerProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  /**
   * An inner, non-static class, so it reaches the outer providers through DaggerApiComponent.this.
   * A new instance brings new user-level providers such as auth live data and the API interface,
   * but keeps the same Gson, subjects and maintenance flags.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<RealmConfiguration> provideRealmConfigurationProvider;

    private Provider<ObvivoService> obvivoServiceProvider;

    private Provider<LassoChatService> provideLassoChatServiceProvider;

    private Provider<UserSession> userSessionProvider;

    private Provider<AttachmentHandler> attachmentHandlerProvider;

    /**
     * The token is injected as a String, so a receiver holds the value read at injection time and
     * does not see later changes behind this provider.
     */
    private Provider<String> provideAuthTokenProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<ChatApi> provideChatApiProvider;

    private Provider<SessionViewModelFactory> sessionViewModelFactoryProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    /**
     * No members are set on the application object. Anything ValvotraApp needs must be obtained some
     * other way.
     */
    @Override
    public void inject(ValvotraApp valvotraApp) {
    }

    /**
     * Every ValvotraBaseActivity subclass below repeats these nine calls before its own. A field
     * added to ValvotraBaseActivity must be added to each of those methods too, or that activity
     * keeps it null.
     */
    @CanIgnoreReturnValue
    private ValvotraBaseActivity injectValvotraBaseActivity(ValvotraBaseActivity instance) {
      // Each field takes its own get() call. Whether two fields or two activities share an
      // instance depends on the provider's scope, not on this method.
      ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      return instance;
    }

    /**
     * The base fields are set before the subclass field, so by the time the chat service is
     * injected the inherited members are already filled.
     */
    @CanIgnoreReturnValue
    private ChannelConversationActivity injectChannelConversationActivity(
        ChannelConversationActivity instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      ChannelConversationActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
      return instance;
    }

    /**
     * The API interface is set twice, once as the inherited field and once as the activity's own
     * field, each from a separate get() on the same provider.
     */
    @CanIgnoreReturnValue
    private AttachmentViewActivity injectAttachmentViewActivity(AttachmentViewActivity instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      AttachmentViewActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      AttachmentViewActivity_MembersInjector.injectAttachmentHandler(instance, attachmentHandlerProvider.get());
      AttachmentViewActivity_MembersInjector.injectApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      AttachmentViewActivity_MembersInjector.injectPrintManager(instance, DaggerApiComponent.this.providePrintManagerProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TeamGridActivity injectTeamGridActivity(TeamGridActivity instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessageReactionActivity injectMessageReactionActivity(MessageReactionActivity instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      // This factory is not read from a held provider. Each injection calls
      // pagedListViewModelFactory() anew.
      MessageReactionActivity_MembersInjector.injectViewModelFactory(instance, pagedListViewModelFactory());
      return instance;
    }

    /**
     * Only the view model factory and session are set here. None of the ValvotraBaseActivity members
     * are set on this fragment.
     */
    @CanIgnoreReturnValue
    private UserDetailFragment injectUserDetailFragment(UserDetailFragment instance) {
      UserDetailFragment_MembersInjector.injectViewModelFactory(instance, sessionViewModelFactoryProvider.get());
      UserDetailFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      return instance;
    }

    /**
     * Only these six fields are set. The base live data and error subjects are never injected
     * here, so this activity must not rely on them.
     */
    @CanIgnoreReturnValue
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      LaunchActivity_MembersInjector.injectToken(instance, provideAuthTokenProvider.get());
      LaunchActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      LaunchActivity_MembersInjector.injectApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      LaunchActivity_MembersInjector.injectObvivoService(instance, obvivoServiceProvider.get());
      LaunchActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
      LaunchActivity_MembersInjector.injectChatApi(instance, provideChatApiProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnDutyTermsActivity injectOnDutyTermsActivity(OnDutyTermsActivity instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      OnDutyTermsActivity_MembersInjector.injectViewModelFactory(instance, sessionViewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OnDutySchedule injectOnDutySchedule(OnDutySchedule instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      OnDutySchedule_MembersInjector.injectViewModelFactory(instance, sessionViewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
      ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
      ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
      ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      SearchActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
      SearchActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      SearchActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
      return instance;
    }

    /**
     * Built per bulletin screen as an inner class of the user component. It can use that user
     * component's session and API providers, and it never outlives them.
     */
    private final class BulletinComponentImpl implements BulletinComponent {
      private BulletinListViewSliceModule bulletinListViewSliceModule;

      private SwipeDeckViewSliceModule swipeDeckViewSliceModule;

      private Provider<Context> provideContextProvider;

      /**
       * The viewed and sent lists each have a provider of the same LiveData type. They are
       * separate so that actions on one list are routed apart from the other.
       */
      private Provider<MutableLiveData<BulletinListViewSlice.Action>> provideViewedListActionLiveDataProvider;

      private Provider<MutableLiveData<BulletinListViewSlice.Action>> provideSentListActionLiveDataProvider;

      /**
       * This is the tab slice's action stream and is unrelated to the list action providers above
       * despite the similar name.
       */
      private Provider<MutableLiveData<TabViewSlice.Action>> provideListActionLiveDataProvider;

      /**
       * This field holds the concrete factory, and provideViewSliceProvider exposes the result as
       * the TabViewSlice interface. Consumers should depend on the latter.
       */
      private TabViewSliceImpl_Factory tabViewSliceImplProvider;

      private Provider<TabViewSlice> provideViewSliceProvider;

      /**
       * This field holds the concrete factory, and provideAckUseCaseProvider hands the result out
       * as AckBulletinUseCase.
       */
      private AckBulletinUseCaseImpl_Factory ackBulletinUseCaseImplProvider;

      private Provider<AckBulletinUseCase> provideAckUseCaseProvider;

      private Provider<BulletinViewModel> provideViewModelProvider;

      private Provider<BulletinViewModelFactory> bulletinViewModelFactoryProvider;

      /**
       * This provider supplies the fragment instance the component was built for, so the graph can
       * depend on the hosting fragment.
       */
      private Provider<BulletinFragment> fragmentProvider;

      /**
       * The suffix 2 separates this swipe-deck action stream from the tab slice's
       * provideListActionLiveDataProvider. The two share a name but differ in Action type.
       */
      private Provider<MutableLiveData<SwipeDeckViewSlice.Action>> provideListActionLiveDataProvider2;

      /**
       * The providers are null until initialize(builder) runs. Nothing may read them before
       * construction finishes.
       */
      private BulletinComponentImpl(BulletinComponentBuilder builder) {
        initialize(builder);
      }
    }
  }
}
