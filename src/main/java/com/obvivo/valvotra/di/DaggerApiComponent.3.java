package com.obvivo.valvotra.di;
import androidx.lifecycle.MutableLiveData;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.BulletinDetailActivity;
import com.obvivo.valvotra.EditProfile;
import com.obvivo.valvotra.OnDutySchedule;
import com.obvivo.valvotra.OnDutyTermsActivity;
import com.obvivo.valvotra.RejectedTeamRequestsActivity;
import com.obvivo.valvotra.RejectedTeamRequestsActivity_MembersInjector;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.ValvotraMainActivity_MembersInjector;
import com.obvivo.valvotra.TeamGridActivity;
import com.obvivo.valvotra.UserDetailFragment;
import com.obvivo.valvotra.UserFeedback;
import com.obvivo.valvotra.UserFeedback_MembersInjector;
import com.obvivo.valvotra.UserInfoModal;
import com.obvivo.valvotra.UserSearchActivity;
import com.obvivo.valvotra.UserSearchActivity_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.attachment.injection.AttachmentViewComponent;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.bulletin.ui.BulletinConversationsListViewModel;
import com.obvivo.valvotra.bulletin.ui.BulletinConversationsListViewModel_MembersInjector;
import com.obvivo.valvotra.bulletin.ui.BulletinNotificationHandler;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinComponent;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsComponent;
import com.obvivo.valvotra.chat.activity.AddRoomMembersActivity;
import com.obvivo.valvotra.chat.activity.AutoCompleteViewModelFactory;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.activity.ConversationFragment;
import com.obvivo.valvotra.chat.activity.ConversationFragment_MembersInjector;
import com.obvivo.valvotra.chat.activity.CreateNewChatActivity;
import com.obvivo.valvotra.chat.activity.CreateNewChatActivity_MembersInjector;
import com.obvivo.valvotra.chat.activity.MessageReactionActivity;
import com.obvivo.valvotra.chat.activity.RoomInfoActivity;
import com.obvivo.valvotra.chat.v2.ChatsFragment;
import com.obvivo.valvotra.chat.v2.ChatsFragment_MembersInjector;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.chat.v2.SearchActivity;
import com.obvivo.valvotra.compose.ComposeBulletin;
import com.obvivo.valvotra.compose.ComposeFinalize;
import com.obvivo.valvotra.compose.Recipients;
import com.obvivo.valvotra.compose.injection.ComposeBulletinComponent;
import com.obvivo.valvotra.compose.teamselect.injection.TeamSelectComponent;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerComponent;
import com.obvivo.valvotra.dockdrawer.injection.DrawerComponent;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocComponent;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocComponent;
import com.obvivo.valvotra.firebase.InstanceIdService;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.login.PurgatoryActivity;
import com.obvivo.valvotra.schedule.cache.db.ScheduleDataBase;
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;
import com.obvivo.valvotra.schedule.injection.AddPunchComponent;
import com.obvivo.valvotra.schedule.injection.ScheduleComponent;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsComponent;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCase;
import com.obvivo.valvotra.sso.injection.OnboardConversationComponent;
import com.obvivo.valvotra.teams.injection.TeamComponent;
import com.obvivo.valvotra.webview.injection.WebViewComponent;
import io.reactivex.subjects.Subject;
import io.realm.RealmConfiguration;

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import okhttp3.Response;

/**
 * Application-level component. The app-wide providers below back both this component and the
 * user-level component nested in it. Every provider field has to be assigned before any injection
 * or accessor runs; a get() on an unassigned field throws NullPointerException.
 */
public final class DaggerApiComponent implements ApiComponent {
    /**
     * The two date formats come from separate providers. SimpleDateFormat is not thread-safe, so a
     * shared instance should only be used from one thread at a time.
     */
    private Provider<SimpleDateFormat> provideChatHeaderFormatProvider;
    private Provider<SimpleDateFormat> provideChatTimeFormatProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<Subject<Response>> provideHttpErrorSubjectProvider;
    private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;
    private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;
    private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;
    private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

    /**
     * Non-static inner class, so each instance is tied to one DaggerApiComponent. It reads
     * app-level bindings through DaggerApiComponent.this and its own bindings from the fields
     * below.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Only postOnboardingStartUseCase() reads this module directly; the providers below read
         * it indirectly.
         */
        private UserModule userModule;
        private Provider<ObvivoService> obvivoServiceProvider;
        private Provider<BulletinNotificationHandler> bulletinNotificationHandlerProvider;
        private Provider<UserSession> userSessionProvider;
        private Provider<RealmConfiguration> provideRealmConfigurationProvider;
        private Provider<SessionViewModelFactory> sessionViewModelFactoryProvider;
        private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;
        private Provider<LassoChatService> provideLassoChatServiceProvider;
        /**
         * The auth, visible-conversation and API-interface bindings come from this component, not
         * the outer one. An object injected here gets them from this component's providers.
         */
        private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;
        private Provider<ScheduleDataBase> providesDataBaseProvider;
        private Provider<ScheduleRepository> provideScheduleRepoProvider;
        private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

        /**
         * Each inject() fills fields on an instance built elsewhere and drops the returned
         * reference. Adding a target type means adding a matching overload here and an inject
         * helper below.
         */
        @Override
        public void inject(RejectedTeamRequestsActivity activity) {
            injectRejectedTeamRequestsActivity(activity);
        }

        @Override
        public void inject(UserSearchActivity activity) {
            injectUserSearchActivity(activity);
        }

        @Override
        public void inject(BulletinConversationsListViewModel viewModel) {
            injectBulletinConversationsListViewModel(viewModel);
        }

        @Override
        public void inject(ValvotraMainActivity activity) {
            injectValvotraMainActivity(activity);
        }

        @Override
        public void inject(ConversationFragment fragment) {
            injectConversationFragment(fragment);
        }

        @Override
        public void inject(ChatsFragment fragment) {
            injectChatsFragment(fragment);
        }

        @Override
        public void inject(CreateNewChatActivity activity) {
            injectCreateNewChatActivity(activity);
        }

        @Override
        public void inject(AddRoomMembersActivity activity) {
            injectAddRoomMembersActivity(activity);
        }

        @Override
        public void inject(RoomInfoActivity activity) {
            injectRoomInfoActivity(activity);
        }

        @Override
        public void inject(ComposeBulletin activity) {
            injectComposeBulletin(activity);
        }

        @Override
        public void inject(ComposeFinalize activity) {
            injectComposeFinalize(activity);
        }

        @Override
        public void inject(Recipients activity) {
            injectRecipients(activity);
        }

        @Override
        public void inject(UserInfoModal modal) {
            injectUserInfoModal(modal);
        }

        @Override
        public void inject(UserFeedback contactFragment) {
            injectUserFeedback(contactFragment);
        }

        @Override
        public void inject(InstanceIdService service) {
            injectInstanceIdService(service);
        }

        @Override
        public void inject(EditProfile activity) {
            injectEditProfile(activity);
        }

        @Override
        public void inject(BulletinDetailActivity activity) {
            injectBulletinDetailActivity(activity);
        }

        @Override
        public void inject(PurgatoryActivity activity) {
            injectPurgatoryActivity(activity);
        }

        @Override
        public void inject(LaunchActivity activity) {
            injectLaunchActivity(activity);
        }

        @Override
        public void inject(SearchActivity activity) {
            injectSearchActivity(activity);
        }

        @Override
        public void inject(OnDutySchedule activity) {
            injectOnDutySchedule(activity);
        }

        @Override
        public void inject(OnDutyTermsActivity activity) {
            injectOnDutyTermsActivity(activity);
        }

        @Override
        public void inject(MessageReactionActivity activity) {
            injectMessageReactionActivity(activity);
        }

        @Override
        public void inject(TeamGridActivity activity) {
            injectTeamGridActivity(activity);
        }

        @Override
        public void inject(UserDetailFragment activity) {
            injectUserDetailFragment(activity);
        }

        @Override
        public void inject(AttachmentViewActivity activity) {
            injectAttachmentViewActivity(activity);
        }

        @Override
        public void inject(ValvotraBaseActivity activity) {
            injectValvotraBaseActivity(activity);
        }

        @Override
        public void inject(ChannelConversationActivity activity) {
            injectChannelConversationActivity(activity);
        }

        /**
         * Returns the component itself, without a builder. Each call gives a new, independent
         * instance.
         */
        @Override
        public WebViewComponent newWebView() {
            return new WebViewComponentImpl();
        }

        @Override
        public BulletinSettingsComponent newBulletinSettingsComponent() {
            return new BulletinSettingsComponentImpl();
        }

        @Override
        public PostOnboardingStartUseCase postOnboardingStartUseCase() {
            // Not cached. Each call asks the module for a new use case built around a fresh
            // implementation object.
            return UserModule_ProvideStartOnboardingUseCaseFactory.proxyProvideStartOnboardingUseCase(userModule, getPostOnboardingStartUseCaseImpl());
        }

        /**
         * Hands the schedule repository to code that is not field-injected. Whether repeated calls
         * return the same object depends only on how the provider was built.
         */
        @Override
        public ScheduleRepository scheduleRepo() {
            return provideScheduleRepoProvider.get();
        }

        @Override
        public ScheduleDataBase scheduleDb() {
            return providesDataBaseProvider.get();
        }

        /**
         * A new factory on every call, including the one made during ConversationFragment
         * injection. Only the API interface inside it comes from a provider.
         */
        @Override
        public AutoCompleteViewModelFactory autoCompleteViewModelFactory() {
            return new AutoCompleteViewModelFactory(provideObvivoApiInterfaceProvider.get());
        }

        /**
         * Every sub-component accessor from here on returns a new builder. Callers supply that
         * builder's inputs and build a separate sub-component each time.
         */
        @Override
        public DocDrawerComponent.Builder newDocDrawer() {
            return new DocDrawerComponentBuilder();
        }

        @Override
        public DrawerComponent.Builder newDrawer() {
            return new DrawerComponentBuilder();
        }

        @Override
        public SaveDocComponent.Builder newSaveDoc() {
            return new SaveDocComponentBuilder();
        }

        @Override
        public RenameDocComponent.Builder newRenameDoc() {
            return new RenameDocComponentBuilder();
        }

        @Override
        public ScheduleComponent.Builder newSchedule() {
            return new ScheduleComponentBuilder();
        }

        @Override
        public ShiftDetailsComponent.Builder newShiftDetails() {
            return new ShiftDetailsComponentBuilder();
        }

        @Override
        public AddPunchComponent.Builder newAddPunch() {
            return new AddPunchComponentBuilder();
        }

        @Override
        public TeamComponent.Builder newTeam() {
            return new TeamComponentBuilder();
        }

        @Override
        public TeamSelectComponent.Builder newTeamSelect() {
            return new TeamSelectComponentBuilder();
        }

        @Override
        public AttachmentViewComponent.Builder newAttachmentView() {
            return new AttachmentViewComponentBuilder();
        }

        @Override
        public ComposeBulletinComponent.Builder newComposeBulletin() {
            return new ComposeBulletinComponentBuilder();
        }

        @Override
        public OnboardConversationComponent.Builder newOnboardConversationComponent() {
            return new OnboardConversationComponentBuilder();
        }

        @Override
        public BulletinComponent.Builder newBulletinComponent() {
            return new BulletinComponentBuilder();
        }

        /**
         * Subtypes of ValvotraBaseActivity get the base-class fields first, then their own. A new
         * base field has to be added to every such helper: this one, ValvotraMainActivity and
         * UserFeedback.
         */
        @CanIgnoreReturnValue
        private RejectedTeamRequestsActivity injectRejectedTeamRequestsActivity(RejectedTeamRequestsActivity instance) {
            // These app-level values are read through the enclosing component. This is why a user
            // component cannot exist without the DaggerApiComponent it belongs to.
            ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
            ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
            ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
            ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            // Separate get() from the base-class injection above. The two fields refer to the same
            // object only if this provider always returns the same instance.
            RejectedTeamRequestsActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private UserSearchActivity injectUserSearchActivity(UserSearchActivity instance) {
            UserSearchActivity_MembersInjector.injectUsersListViewModelFactory(instance, pagedListViewModelFactory());
            UserSearchActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            return instance;
        }

        /**
         * Targets a ViewModel rather than a screen, so the ViewModel's creator has to call
         * inject() before any of these fields are read.
         */
        @CanIgnoreReturnValue
        private BulletinConversationsListViewModel injectBulletinConversationsListViewModel(BulletinConversationsListViewModel instance) {
            BulletinConversationsListViewModel_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
            BulletinConversationsListViewModel_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
            BulletinConversationsListViewModel_MembersInjector.injectApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            return instance;
        }

        /**
         * The base fields come first. The main activity's own fields are filled afterwards and may
         * reassign values the base class already holds.
         */
        @CanIgnoreReturnValue
        private ValvotraMainActivity injectValvotraMainActivity(ValvotraMainActivity instance) {
            ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
            ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
            ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
            ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            // The chat service, Realm configuration and user session come only from this
            // user-level component, so the main screen must be injected through a user component.
            ValvotraMainActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
            ValvotraMainActivity_MembersInjector.injectApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            ValvotraMainActivity_MembersInjector.injectObvivoService(instance, obvivoServiceProvider.get());
            ValvotraMainActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            ValvotraMainActivity_MembersInjector.injectBulletinCommentObserver(instance, getBulletinCommentObserver());
            // Gson and the notification LiveData are fetched again here for the subclass's own
            // fields. Each read is its own get() call, separate from the base-class reads above.
            ValvotraMainActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
            ValvotraMainActivity_MembersInjector.injectBulletinNotificationHandler(instance, bulletinNotificationHandlerProvider.get());
            ValvotraMainActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
            return instance;
        }

        /**
         * Injects a fragment, not an activity, so none of the ValvotraBaseActivity fields are set
         * here.
         */
        @CanIgnoreReturnValue
        private ConversationFragment injectConversationFragment(ConversationFragment instance) {
            ConversationFragment_MembersInjector.injectViewModelFactory(instance, sessionViewModelFactoryProvider.get());
            ConversationFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            ConversationFragment_MembersInjector.injectUsersListViewModelFactory(instance, pagedListViewModelFactory());
            // Calls the accessor above, so every ConversationFragment gets its own
            // AutoCompleteViewModelFactory.
            ConversationFragment_MembersInjector.injectAutoCompleteViewModelFactory(instance, autoCompleteViewModelFactory());
            // The header and time formats come from different app-level providers. Swapping them
            // would show message times in the date-header style.
            ConversationFragment_MembersInjector.injectHeaderDateFormat(instance, DaggerApiComponent.this.provideChatHeaderFormatProvider.get());
            ConversationFragment_MembersInjector.injectChatTimeFormat(instance, DaggerApiComponent.this.provideChatTimeFormatProvider.get());
            // Fed from the same provider as the visible-conversation field of ValvotraBaseActivity.
            // Screens and this fragment share one value only if that provider returns the same
            // LiveData each time.
            ConversationFragment_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
            return instance;
        }

        /**
         * UserFeedback is passed to the base-activity injector, so it gets every ValvotraBaseActivity
         * field before its own API interface.
         */
        @CanIgnoreReturnValue
        private UserFeedback injectUserFeedback(UserFeedback instance) {
            ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
            ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
            ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
            ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            UserFeedback_MembersInjector.injectApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            return instance;
        }

        /**
         * No API interface here. The chat list only gets the chat service, Realm configuration and
         * session.
         */
        @CanIgnoreReturnValue
        private ChatsFragment injectChatsFragment(ChatsFragment instance) {
            ChatsFragment_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
            ChatsFragment_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
            ChatsFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            return instance;
        }

        /**
         * The user-list factory comes from the same helper as in UserSearchActivity and
         * ConversationFragment, with a call per injection.
         */
        @CanIgnoreReturnValue
        private CreateNewChatActivity injectCreateNewChatActivity(CreateNewChatActivity instance) {
            CreateNewChatActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
            CreateNewChatActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            CreateNewChatActivity_MembersInjector.injectUsersListViewModelFactory(instance, pagedListViewModelFactory());
            return instance;
        }

    }
}
