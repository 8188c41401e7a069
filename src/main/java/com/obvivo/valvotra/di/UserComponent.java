/*
 * Declares the per-user dependency graph: a subcomponent scoped with PerUserSession that draws on
 * UserModule and ScheduleModule plus whatever its parent binds. It is built through its Builder,
 * which binds a User and a token string. It is then used in three ways: inject methods fill the
 * @Inject fields of screens, services and a view model; accessor methods hand out single bindings
 * such as Gson or UserSession; and the new... methods open child components for features such as
 * schedule, bulletins and the document drawer. Bindings scoped PerUserSession are shared for the
 * lifetime of one UserComponent instance.
 */
package com.obvivo.valvotra.di;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.obvivo.valvotra.BulletinDetailActivity;
import com.obvivo.valvotra.EditProfile;
import com.obvivo.valvotra.OnDutySchedule;
import com.obvivo.valvotra.OnDutyTermsActivity;
import com.obvivo.valvotra.RejectedTeamRequestsActivity;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.TeamGridActivity;
import com.obvivo.valvotra.UserDetailFragment;
import com.obvivo.valvotra.UserFeedback;
import com.obvivo.valvotra.UserInfoModal;
import com.obvivo.valvotra.UserSearchActivity;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.attachment.injection.AttachmentViewComponent;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.bulletin.ui.BulletinConversationsListViewModel;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinComponent;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsComponent;
import com.obvivo.valvotra.chat.activity.AddRoomMembersActivity;
import com.obvivo.valvotra.chat.activity.AutoCompleteViewModelFactory;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.activity.ConversationFragment;
import com.obvivo.valvotra.chat.activity.CreateNewChatActivity;
import com.obvivo.valvotra.chat.activity.MessageReactionActivity;
import com.obvivo.valvotra.chat.activity.PagedListViewModelFactory;
import com.obvivo.valvotra.chat.activity.RoomInfoActivity;
import com.obvivo.valvotra.chat.v2.ChatsFragment;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.chat.v2.SearchActivity;
import com.obvivo.valvotra.compose.ComposeBulletin;
import com.obvivo.valvotra.compose.ComposeFinalize;
import com.obvivo.valvotra.compose.Recipients;
import com.obvivo.valvotra.compose.injection.ComposeBulletinComponent;
import com.obvivo.valvotra.compose.teamselect.injection.TeamSelectComponent;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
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
import com.obvivo.valvotra.schedule.injection.ScheduleModule;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsComponent;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCase;
import com.obvivo.valvotra.sso.injection.OnboardConversationComponent;
import com.obvivo.valvotra.teams.injection.TeamComponent;
import com.obvivo.valvotra.webview.injection.WebViewComponent;

import dagger.BindsInstance;
import dagger.Subcomponent;

import io.realm.RealmConfiguration;

import java.util.regex.Pattern;

import javax.inject.Named;

@Subcomponent(modules = {UserModule.class, ScheduleModule.class})
@PerUserSession
public interface UserComponent {
    // Dagger members injection works on the declared parameter type, so a subclass passed to a
    // parent's overload gets only the parent's @Inject fields; each class needing injection
    // therefore has its own overload here.
    void inject(ValvotraApp target);
    void inject(ValvotraBaseActivity target);
    void inject(ValvotraMainActivity target);
    void inject(TeamGridActivity target);
    void inject(LaunchActivity target);
    void inject(UserInfoModal target);
    void inject(UserFeedback target);
    void inject(EditProfile target);
    void inject(UserSearchActivity target);
    void inject(UserDetailFragment target);
    void inject(OnDutyTermsActivity target);
    void inject(RejectedTeamRequestsActivity target);
    void inject(OnDutySchedule target);
    void inject(PurgatoryActivity purgatoryActivity);
    void inject(AttachmentViewActivity activity);
    void inject(ChannelConversationActivity channelChatActivity);
    void inject(AddRoomMembersActivity addRoomMembersActivity);
    void inject(ConversationFragment conversationFragment);
    void inject(MessageReactionActivity messageReactionActivity);
    void inject(RoomInfoActivity roomInfoActivity);
    void inject(InstanceIdService instanceIdService);
    void inject(SearchActivity searchActivity);
    void inject(CreateNewChatActivity createNewChat);
    void inject(ComposeBulletin target);
    void inject(BulletinDetailActivity bulletinDetailActivity);
    void inject(Recipients recipients);
    void inject(ComposeFinalize composeFinalize);
    void inject(BulletinConversationsListViewModel bulletinConversationsListViewModel);
    void inject(ChatsFragment chatsFragment);

    // Accessors for code holding the component; each returns the graph's binding for that type,
    // and repeated calls return one shared instance only when that binding is scoped
    // PerUserSession.
    RealmConfiguration realmConfiguration();
    Pattern pattern();
    Gson gson();
    ObvivoApiInterface obvivoApiInterface();
    LassoChatService lassoChatService();
    ScheduleDataBase scheduleDb();
    UserSession userSession();
    ScheduleRepository scheduleRepo();
    PostOnboardingStartUseCase postOnboardingStartUseCase();

    // A child created here inherits every binding of this component, User and token included.
    // Methods returning a component directly must not need any caller-supplied module instances;
    // the Builder variants let callers bind extra values before build().
    WebViewComponent newWebView();
    OnboardConversationComponent.Builder newOnboardConversationComponent();
    AddPunchComponent.Builder newAddPunch();
    DocDrawerComponent.Builder newDocDrawer();
    AttachmentViewComponent.Builder newAttachmentView();
    @NonNull
    BulletinComponent.Builder newBulletinComponent();
    DrawerComponent.Builder newDrawer();
    RenameDocComponent.Builder newRenameDoc();
    SaveDocComponent.Builder newSaveDoc();
    ShiftDetailsComponent.Builder newShiftDetails();
    ScheduleComponent.Builder newSchedule();
    TeamComponent.Builder newTeam();
    TeamSelectComponent.Builder newTeamSelect();
    ComposeBulletinComponent.Builder newComposeBulletin();
    // Plain accessors, not child components: these factories are built from the bindings visible
    // to this component.
    AutoCompleteViewModelFactory autoCompleteViewModelFactory();
    PagedListViewModelFactory pagedListViewModelFactory();
    // Both setters must be called before build(); Dagger rejects a missing or null instance
    // because neither parameter is marked nullable.
    @Subcomponent.Builder
    interface Builder {
        @BindsInstance Builder user(User user);
        @BindsInstance Builder token(@Named("token") String token);
        UserComponent build();
    }

    // Takes no builder, so the child's modules must be constructible without any arguments from
    // the caller.
    @NonNull
    BulletinSettingsComponent newBulletinSettingsComponent();
}
