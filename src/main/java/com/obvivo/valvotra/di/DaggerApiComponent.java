/*
 * Builds the app's object graph in three tiers. The first is an application-wide root made from an
 * Application. The second is a per-login UserComponentImpl made from a User and a token. The third
 * is short-lived feature components made through builders on the user component. Each tier wires
 * its providers once in initialize(); most are wrapped in DoubleCheck, so a value is built on the
 * first get() and reused for that component's life, while bare factories and the get...() helpers
 * make a new object per use. Inner tiers read outer providers through DaggerApiComponent.this and
 * UserComponentImpl.this, so root-level LiveData, subjects and formatters are shared downward.
 * Builders throw IllegalStateException from build() when a required instance is missing.
 */
package com.obvivo.valvotra.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.BasePageActivity;
import com.obvivo.valvotra.BulletinDetailActivity;
import com.obvivo.valvotra.BulletinDetailActivity_MembersInjector;
import com.obvivo.valvotra.EditProfile;
import com.obvivo.valvotra.EditProfile_MembersInjector;
import com.obvivo.valvotra.OnDutySchedule;
import com.obvivo.valvotra.OnDutySchedule_MembersInjector;
import com.obvivo.valvotra.OnDutyTermsActivity;
import com.obvivo.valvotra.OnDutyTermsActivity_MembersInjector;
import com.obvivo.valvotra.RejectedTeamRequestsActivity;
import com.obvivo.valvotra.RejectedTeamRequestsActivity_MembersInjector;
import com.obvivo.valvotra.TeamGridActivity;
import com.obvivo.valvotra.TeamsFragment;
import com.obvivo.valvotra.TeamsFragment_MembersInjector;
import com.obvivo.valvotra.UserDetailFragment;
import com.obvivo.valvotra.UserDetailFragment_MembersInjector;
import com.obvivo.valvotra.UserFeedback;
import com.obvivo.valvotra.UserFeedback_MembersInjector;
import com.obvivo.valvotra.UserInfoModal;
import com.obvivo.valvotra.UserInfoModal_MembersInjector;
import com.obvivo.valvotra.UserSearchActivity;
import com.obvivo.valvotra.UserSearchActivity_MembersInjector;
import com.obvivo.valvotra.UserSession_Factory;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.ValvotraBaseActivity;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.ValvotraMainActivity;
import com.obvivo.valvotra.ValvotraMainActivity_MembersInjector;
import com.obvivo.valvotra.WebAttachmentFragment;
import com.obvivo.valvotra.WebAttachmentFragment_MembersInjector;
import com.obvivo.valvotra.WebViewActivity;
import com.obvivo.valvotra.WebViewActivity_MembersInjector;
import com.obvivo.valvotra.analytics.AnalyticsInterface;
import com.obvivo.valvotra.analytics.ValvotraAnalytics;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.api.S3ApiInterface;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.attachment.AttachmentHandler_Factory;
import com.obvivo.valvotra.attachment.AttachmentRequestFactory_Factory;
import com.obvivo.valvotra.attachment.injection.AttachmentViewComponent;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity_MembersInjector;
import com.obvivo.valvotra.base.ScreenRouter;
import com.obvivo.valvotra.bulletin.ui.BulletinCommentObserver;
import com.obvivo.valvotra.bulletin.ui.BulletinCommentObserver_Factory;
import com.obvivo.valvotra.bulletin.ui.BulletinConversationsListViewModel;
import com.obvivo.valvotra.bulletin.ui.BulletinConversationsListViewModel_MembersInjector;
import com.obvivo.valvotra.bulletin.ui.BulletinNotificationHandler;
import com.obvivo.valvotra.bulletin.ui.BulletinNotificationHandler_Factory;
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory_Factory;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory_Factory;
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory_Factory;
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCaseImpl_Factory;
import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCaseImpl_Factory;
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCaseImpl_Factory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinComponent;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinModule;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinModule_ProvideAckUseCaseFactory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinModule_ProvideContextFactory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinModule_ProvideViewModelFactory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsComponent;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsModule;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsModule_ProvideDeleteUseCaseFactory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsModule_ProvideRenotifyUseCaseFactory;
import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment;
import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment_MembersInjector;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModelFactory;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModelFactory_Factory;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModel;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModelFactory;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModelFactory_Factory;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.SentBulletinListViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.ViewedBulletinsViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter.BulletinAdapter;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection.BulletinListViewSliceModule;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection.BulletinListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection.BulletinListViewSliceModule_ProvideSentAdapterFactory;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection.BulletinListViewSliceModule_ProvideSentListActionLiveDataFactory;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection.BulletinListViewSliceModule_ProvideViewedAdapterFactory;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection.BulletinListViewSliceModule_ProvideViewedListActionLiveDataFactory;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSliceImpl;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.adapter.BulletinSwipeDeckAdapter;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.injection.SwipeDeckViewSliceModule;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.injection.SwipeDeckViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.injection.SwipeDeckViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSliceImpl_Factory;
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.injection.TabViewSliceModule;
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.injection.TabViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.injection.TabViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.chat.activity.AddRoomMembersActivity;
import com.obvivo.valvotra.chat.activity.AddRoomMembersActivity_MembersInjector;
import com.obvivo.valvotra.chat.activity.AutoCompleteViewModelFactory;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity;
import com.obvivo.valvotra.chat.activity.ChannelConversationActivity_MembersInjector;
import com.obvivo.valvotra.chat.activity.ChannelDetailViewModelFactory;
import com.obvivo.valvotra.chat.activity.ConversationFragment;
import com.obvivo.valvotra.chat.activity.ConversationFragment_MembersInjector;
import com.obvivo.valvotra.chat.activity.CreateNewChatActivity;
import com.obvivo.valvotra.chat.activity.CreateNewChatActivity_MembersInjector;
import com.obvivo.valvotra.chat.activity.MessageReactionActivity;
import com.obvivo.valvotra.chat.activity.MessageReactionActivity_MembersInjector;
import com.obvivo.valvotra.chat.activity.PagedChatUserApiInterface;
import com.obvivo.valvotra.chat.activity.PagedListViewModelFactory;
import com.obvivo.valvotra.chat.activity.PagedRoleUserApiInterface;
import com.obvivo.valvotra.chat.activity.PagedTeamUserApiInterface;
import com.obvivo.valvotra.chat.activity.PagedUserApiInterface;
import com.obvivo.valvotra.chat.activity.RoomInfoActivity;
import com.obvivo.valvotra.chat.activity.RoomInfoActivity_MembersInjector;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.ChatPersistenceManager_Factory;
import com.obvivo.valvotra.chat.v2.ChatsFragment;
import com.obvivo.valvotra.chat.v2.ChatsFragment_MembersInjector;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.chat.v2.SearchActivity;
import com.obvivo.valvotra.chat.v2.SearchActivity_MembersInjector;
import com.obvivo.valvotra.compose.ComposeBulletin;
import com.obvivo.valvotra.compose.ComposeBulletin_MembersInjector;
import com.obvivo.valvotra.compose.ComposeFinalize;
import com.obvivo.valvotra.compose.ComposeFinalize_MembersInjector;
import com.obvivo.valvotra.compose.Recipients;
import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel;
import com.obvivo.valvotra.compose.injection.ComposeBulletinComponent;
import com.obvivo.valvotra.compose.teamselect.datasource.TeamDataSourceFactory;
import com.obvivo.valvotra.compose.teamselect.datasource.TeamDataSourceFactory_Factory;
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData;
import com.obvivo.valvotra.compose.teamselect.injection.TeamSelectComponent;
import com.obvivo.valvotra.compose.teamselect.injection.TeamSelectModule;
import com.obvivo.valvotra.compose.teamselect.injection.TeamSelectModule_ProvideContextFactory;
import com.obvivo.valvotra.compose.teamselect.injection.TeamSelectModule_ProvideSelectedTeamsLiveDataFactory;
import com.obvivo.valvotra.compose.teamselect.injection.TeamSelectModule_ProvideTeamList$app_repfirstFullProdReleaseFactory;
import com.obvivo.valvotra.compose.teamselect.injection.TeamSelectModule_ProvideViewModelFactory;
import com.obvivo.valvotra.compose.teamselect.view.TeamSelectActivity;
import com.obvivo.valvotra.compose.teamselect.view.TeamSelectActivity_MembersInjector;
import com.obvivo.valvotra.compose.teamselect.viewmodel.TeamSelectViewModel;
import com.obvivo.valvotra.compose.teamselect.viewmodel.TeamSelectViewModelFactory;
import com.obvivo.valvotra.compose.teamselect.viewmodel.TeamSelectViewModelFactory_Factory;
import com.obvivo.valvotra.compose.teamselect.viewslice.list.TeamListViewSlice;
import com.obvivo.valvotra.compose.teamselect.viewslice.list.adapter.TeamAdapter;
import com.obvivo.valvotra.compose.teamselect.viewslice.list.injection.TeamListViewSliceModule;
import com.obvivo.valvotra.compose.teamselect.viewslice.list.injection.TeamListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.compose.teamselect.viewslice.list.injection.TeamListViewSliceModule_ProvideLiveDataFactory;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSlice;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.MenuViewSliceImpl_Factory;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection.MenuViewSliceModule;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection.MenuViewSliceModule_ProvideMenuActionLiveDataFactory;
import com.obvivo.valvotra.compose.teamselect.viewslice.menu.injection.MenuViewSliceModule_ProvideMenuViewSliceFactory;
import com.obvivo.valvotra.connection.LoginApi;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.ObvivoService_Factory;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactoryImpl;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactoryImpl_Factory;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory_Factory;
import com.obvivo.valvotra.dockdrawer.datasource.SaveDrawerDataSourceFactoryImpl;
import com.obvivo.valvotra.dockdrawer.datasource.SaveDrawerDataSourceFactoryImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCase;
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCase;
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.Mapper_Factory;
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCase;
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCase;
import com.obvivo.valvotra.dockdrawer.domain.RenameDocumentUseCaseImpl_Factory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerComponent;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_DeleteDocumentUseCase_ProvideDeleteDocumentUseCaseFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_ProvideDocsRepoFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_ProvideDownloadDocumentUseCaseFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_ViewModel_ProvideDrawerViewModelFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule_View_ProvideContextFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocumentListModule;
import com.obvivo.valvotra.dockdrawer.injection.DocumentListModule_ProvideCompositeDisposableFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocumentListModule_ProvideDateFormatterFactory;
import com.obvivo.valvotra.dockdrawer.injection.DocumentListModule_ProvideItemListFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerComponent;
import com.obvivo.valvotra.dockdrawer.injection.DrawerListModule;
import com.obvivo.valvotra.dockdrawer.injection.DrawerListModule_ProvideCompositeDisposableFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerListModule_ProvideItemListFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerModule;
import com.obvivo.valvotra.dockdrawer.injection.DrawerModule_ProvideContextFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerModule_ProvideDrawerDataSourceFactoryFactory;
import com.obvivo.valvotra.dockdrawer.injection.DrawerModule_ProvideDrawerViewModelFactory;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocComponent;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocModule;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocModule_ProvideDocsRepoFactory;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocModule_ProvideRenameDocumentUseCaseFactory;
import com.obvivo.valvotra.dockdrawer.injection.RenameDocModule_ProvideViewModelFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocComponent;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvideContextFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvideDocsRepoFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvideDrawerDataSourceFactoryFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvidePostDocumentUseCaseFactory;
import com.obvivo.valvotra.dockdrawer.injection.SaveDocModule_ProvideViewModelFactory;
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;
import com.obvivo.valvotra.dockdrawer.model.Document;
import com.obvivo.valvotra.dockdrawer.model.Drawer;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepository;
import com.obvivo.valvotra.dockdrawer.repository.DocsRepositoryImpl_Factory;
import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity;
import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity_MembersInjector;
import com.obvivo.valvotra.dockdrawer.view.DrawerActivity;
import com.obvivo.valvotra.dockdrawer.view.DrawerActivity_MembersInjector;
import com.obvivo.valvotra.dockdrawer.view.DrawerItemActivity;
import com.obvivo.valvotra.dockdrawer.view.DrawerItemActivity_MembersInjector;
import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity;
import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity_MembersInjector;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModelFactory_Factory;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModelFactory_Factory;
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.RenameDocumentViewModelFactory_Factory;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModelFactory;
import com.obvivo.valvotra.dockdrawer.viewmodel.SaveDocumentViewModelFactory_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.adapter.AddItemAdapterImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule_ProvideDrawerAdapterFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule_ProvideDrawerListViewSliceFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection.AddItemListSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.DrawerListViewSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.adapter.DrawerAdapterImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule_ProvideDrawerAdapterFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule_ProvideDrawerListViewSliceFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.drawerList.injection.DrawerListViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule_ProvideListViewSliceFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule_ProvidePagedDocumentAdapterFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapterImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.SettingsViewSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.injection.SettingsViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.injection.SettingsViewSliceModule_ProvideSettingsActionLiveDataFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.injection.SettingsViewSliceModule_ProvideSettingsViewSliceFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.SortViewSliceImpl_Factory;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.injection.SortViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.injection.SortViewSliceModule_ProvideSortActionLiveDataFactory;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.injection.SortViewSliceModule_ProvideSortViewSliceFactory;
import com.obvivo.valvotra.firebase.InstanceIdService;
import com.obvivo.valvotra.firebase.InstanceIdService_MembersInjector;
import com.obvivo.valvotra.firebase.MessagingService;
import com.obvivo.valvotra.firebase.MessagingService_MembersInjector;
import com.obvivo.valvotra.login.LaunchActivity;
import com.obvivo.valvotra.login.LaunchActivity_MembersInjector;
import com.obvivo.valvotra.login.LoginUtils;
import com.obvivo.valvotra.login.PurgatoryActivity;
import com.obvivo.valvotra.login.PurgatoryActivity_MembersInjector;
import com.obvivo.valvotra.schedule.cache.ShiftsCacheImpl;
import com.obvivo.valvotra.schedule.cache.ShiftsCacheImpl_Factory;
import com.obvivo.valvotra.schedule.cache.db.ScheduleDataBase;
import com.obvivo.valvotra.schedule.cache.mapper.CachedLocationMapper_Factory;
import com.obvivo.valvotra.schedule.cache.mapper.CachedPunchMapper_Factory;
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftDetailMapper_Factory;
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftMapper_Factory;
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftWithDetailsMapper_Factory;
import com.obvivo.valvotra.schedule.data.mapper.LocationMapper_Factory;
import com.obvivo.valvotra.schedule.data.mapper.ShiftDetailMapper_Factory;
import com.obvivo.valvotra.schedule.data.mapper.ShiftMapper_Factory;
import com.obvivo.valvotra.schedule.data.repository.ScheduleCache;
import com.obvivo.valvotra.schedule.data.repository.ScheduleDataRepository_Factory;
import com.obvivo.valvotra.schedule.data.repository.ScheduleRemote;
import com.obvivo.valvotra.schedule.data.store.ScheduleCacheDataStore;
import com.obvivo.valvotra.schedule.data.store.ScheduleCacheDataStore_Factory;
import com.obvivo.valvotra.schedule.data.store.ScheduleRemoteDataStore;
import com.obvivo.valvotra.schedule.data.store.ScheduleRemoteDataStore_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeTimeUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.GetShiftUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetShiftUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUsecaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;
import com.obvivo.valvotra.schedule.injection.AddPunchComponent;
import com.obvivo.valvotra.schedule.injection.AddPunchModule;
import com.obvivo.valvotra.schedule.injection.AddPunchModule_ProvideLocationClientFactory;
import com.obvivo.valvotra.schedule.injection.AddPunchModule_ProvidePerformPunchUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.AddPunchModule_ProvideViewModelFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideClearScheduleUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideContextFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideGetLastPunchUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideGetScheduleUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideRefreshScheduleUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideViewModelFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleComponent;
import com.obvivo.valvotra.schedule.injection.ScheduleModule;
import com.obvivo.valvotra.schedule.injection.ScheduleModule_ProvideConnectivityObservableFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleModule_ProvideInvalidateScheduleSubjectFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleSharedModule;
import com.obvivo.valvotra.schedule.injection.ScheduleSharedModule_ProvidePerformPunchUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsComponent;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideContextFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideGetLastPunchUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideGetShiftUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideLocationClientFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideLocationSettingsClientFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideViewModelFactory;
import com.obvivo.valvotra.schedule.remote.ScheduleRemoteImpl;
import com.obvivo.valvotra.schedule.remote.ScheduleRemoteImpl_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.LocationModelMapper_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.PunchModelMapper_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.ScheduleModelMapper_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.ShiftDetailModelMapper_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.ShiftModelMapper_Factory;
import com.obvivo.valvotra.schedule.view.ScheduleActivity;
import com.obvivo.valvotra.schedule.view.ScheduleActivity_MembersInjector;
import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity;
import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity_MembersInjector;
import com.obvivo.valvotra.schedule.view.UnscheduledPunchActivity;
import com.obvivo.valvotra.schedule.view.UnscheduledPunchActivity_MembersInjector;
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModel;
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModelFactory;
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModelFactory_Factory;
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModel;
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModelFactory_Factory;
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModel;
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModelFactory_Factory;
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice;
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSliceImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.DiffCallback_Factory;
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapter;
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapterImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule_ProvideAdapterFactory;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSlice;
import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSliceImpl;
import com.obvivo.valvotra.schedule.viewslice.shiftView.injection.ShiftViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.shiftView.injection.ShiftViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftView.injection.ShiftViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSliceImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapter;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapterImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule_ProvideAdapterFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSlice;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSliceImpl;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.injection.StateViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.injection.StateViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSlice;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSliceImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection.UnscheduledPunchViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection.UnscheduledPunchViewSliceModule_ProvideMenuActionLiveDataFactory;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection.UnscheduledPunchViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCase;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCaseImpl;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCaseImpl_Factory;
import com.obvivo.valvotra.sso.injection.OnboardConversationComponent;
import com.obvivo.valvotra.sso.injection.OnboardConversationModule;
import com.obvivo.valvotra.sso.injection.OnboardConversationModule_ProvideViewModelFactory;
import com.obvivo.valvotra.sso.view.OnboardConversationActivity;
import com.obvivo.valvotra.sso.view.OnboardConversationActivity_MembersInjector;
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModel;
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModelFactory;
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModelFactory_Factory;
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory;
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory_Factory;
import com.obvivo.valvotra.teams.injection.TeamComponent;
import com.obvivo.valvotra.teams.injection.TeamModule;
import com.obvivo.valvotra.teams.injection.TeamModule_ProvideContextFactory;
import com.obvivo.valvotra.teams.injection.TeamModule_ProvideViewModelFactory;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModel;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModelFactory;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModelFactory_Factory;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.adapter.RoleAdapter;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection.RoleListViewSliceModule;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection.RoleListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection.RoleListViewSliceModule_ProvideLiveDataFactory;
import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCaseImpl_Factory;
import com.obvivo.valvotra.userdetail.repository.UserDetailRepsitoryImpl_Factory;
import com.obvivo.valvotra.viewslice.state.StateViewSliceImpl_Factory;
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule_ProvideStateViewSliceFactory;
import com.obvivo.valvotra.webview.ValvotraWebViewClient;
import com.obvivo.valvotra.webview.injection.WebViewComponent;
import com.obvivo.valvotra.webview.injection.WebViewModule;
import com.obvivo.valvotra.webview.injection.WebViewModule_ProvideWebClientActionLiveDataFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.Subject;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.text.SimpleDateFormat;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Root of the graph and the ApiComponent implementation. The constructor is private, so instances
 * come only from builder(). Each root owns its own set of memoized providers, so two roots built
 * from the same Application would hand out different Gson, OkHttpClient and LiveData objects.
 * Everything marked DoubleCheck below lives exactly as long as the root that holds it.
 */
@SuppressWarnings("unchecked")
public final class DaggerApiComponent implements ApiComponent {
  /**
   * One Gson per root. The root gson(), the user gson(), the user Retrofit, the login Retrofit and
   * every base-member injection all receive this same object, so they all serialize with one
   * configured instance.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Returns the Application given to the builder on every get(). It feeds SharedPreferences, the
   * app object, the lifecycle, the header app id and, in the user tier, the schedule database.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized SharedPreferences derived from the Application. The base-URL factory and UserSession
   * both read through this provider, so they see the same preferences object.
   */
  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Memoized Pattern from AppModule. Besides the two pattern() accessors, it goes into the three
   * drawer data source factories in the document tiers.
   */
  private Provider<Pattern> providePatternProvider;

  /**
   * One ScreenRouter per root. Besides screenRouter(), it is handed to DrawerActivity and
   * DrawerItemActivity, so both screens route through the same object.
   */
  private Provider<ScreenRouter> provideScreenRouterProvider;

  /**
   * Kept for the methods that call AppModule proxies directly rather than through a provider:
   * baseUrl(), headerAppId(), firebaseToken() and the shift view slice's time-zone lookup. They
   * need the same module instance the providers were built from.
   */
  private AppModule appModule;

  /**
   * Kept for the direct headerAppId() call, which passes the Application itself rather than going
   * through applicationProvider. Both paths give the module the same Application.
   */
  private Application application;

  /**
   * Memoized app object derived from the Application. UserSession, the chat service, the
   * user-detail use case, analytics and the schedule connectivity observable all take this
   * provider from the user tier.
   */
  private Provider<ValvotraApp> provideValvotraAppProvider;

  /**
   * One LiveData per root. MessagingService and every activity that gets the base members hold
   * this same object, so a value set through any of them is seen by observers in the others.
   * Because it is root-level, it also outlives any single user component.
   */
  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  /**
   * Shared the same way as the notification LiveData: the messaging service and every base-member
   * activity hold one object per root.
   */
  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  /**
   * Kept as the bare factory, not wrapped in DoubleCheck, so each get() asks AppModule again with
   * the current SharedPreferences. The Retrofit and Realm providers that take it are memoized, so
   * each of them keeps whatever URL it saw when first built. A user or login component built later
   * reads the value afresh.
   */
  private AppModule_ProvideBaseUrlFactory provideBaseUrlProvider;

  /**
   * Also unmemoized: each get() recomputes the id from the Application. It feeds the root, user
   * and login OkHttpClient providers.
   */
  private AppModule_ProvideHeaderAppIdFactory provideHeaderAppIdProvider;

  /**
   * Memoized Lifecycle derived from the Application. Within this graph, UserSession is its only
   * consumer.
   */
  private Provider<Lifecycle> provideLifecycleProvider;

  /**
   * Root-level LiveData that each user OkHttpClient receives along with the base-member
   * activities. The client and the screens hold one object, and it survives from one user
   * component to the next.
   */
  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  /**
   * Root-level subject shared by every user OkHttpClient and every base-member injection. It is
   * not rebuilt when a new user component is built.
   */
  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  /**
   * Shared like the timeout subject, but it carries okhttp3 Response values.
   */
  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  /**
   * Root-level client built with only the header app id. No token is passed into it, and the user
   * component builds its own token-bearing client separately.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Memoized root Retrofit over the root client. Its only consumer here is the download API below.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Memoized S3ApiInterface made from the root Retrofit, so no token is passed into any provider
   * on this chain. AttachmentHandler in each user component takes it together with that user's own
   * API.
   */
  private Provider<S3ApiInterface> provideDownloadApiProvider;

    /**
     * Each SimpleDateFormat provider here is memoized at root level, so every holder of a given
     * formatter shares one object across all user sessions. SimpleDateFormat keeps mutable parse
     * state, so holders that share one must not use it from several threads at once.
     */
    private Provider<SimpleDateFormat> provideChatHeaderFormatProvider;

  /**
   * Passed only to ConversationFragment, together with the header format above.
   */
  private Provider<SimpleDateFormat> provideChatTimeFormatProvider;

  /**
   * One print manager per root. AttachmentViewActivity, on either of its injection paths, and
   * DrawerItemActivity receive the same instance.
   */
  private Provider<ValvotraPrintManager> providePrintManagerProvider;

  /**
   * The day-name, shift, flex and day formatters are shared by the schedule list adapter factory
   * and the shift view slice, so both schedule screens format with the same four objects.
   */
  private Provider<SimpleDateFormat> provideDayNameFormatterProvider;

  /**
   * Besides the schedule list and shift view, the punch list adapter in the shift-details tier
   * takes this formatter.
   */
  private Provider<SimpleDateFormat> provideShiftFormatterProvider;

  private Provider<SimpleDateFormat> provideFlexFormatterProvider;

  private Provider<SimpleDateFormat> provideDayFormatterProvider;

  /**
   * Left as the bare factory, so each consumer gets a freshly computed string. The schedule list
   * adapter factory holds this provider, while the shift view slice calls the module proxy
   * directly through the stored appModule.
   */
  private AppModule_ProvideTimeZoneStringFactory provideTimeZoneStringProvider;

  /**
   * Passed only to the shift-details view model factory.
   */
  private Provider<SimpleDateFormat> provideIsoDateFormatterProvider;

  /**
   * Used by both bulletin list adapters, sent and viewed, in the bulletin component.
   */
  private Provider<SimpleDateFormat> provideScheduledBulletinFormatterProvider;

  /**
   * All wiring happens in initialize(), from a builder whose build() has already defaulted the
   * AppModule and checked that an Application was set.
   */
  private DaggerApiComponent(DaggerApiComponent.Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to get a root. Each call returns a new Builder, and its build() throws unless
   * application(...) was called first.
   */
  public static ApiComponent.Builder builder() {
    return new DaggerApiComponent.Builder();
  }

  /**
   * Assignment order matters. A factory created here captures the provider field's value at that
   * moment. Each provider must therefore be assigned before any factory that takes it; otherwise
   * that factory is handed null. For example, moving the SharedPreferences line below the base-URL
   * line would give the base-URL factory a null preferences provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerApiComponent.Builder builder) {
    // DoubleCheck builds the Gson under a lock on the first get() and returns that same object on
    // every later call.
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // InstanceFactory just hands back the given Application; there is nothing to build, so it
    // needs no memoizing.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Takes applicationProvider, which is why the Application provider is assigned on the line
    // above.
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(
                builder.appModule, applicationProvider));
    this.providePatternProvider =
        DoubleCheck.provider(AppModule_ProvidePatternFactory.create(builder.appModule));
    this.provideScreenRouterProvider =
        DoubleCheck.provider(AppModule_ProvideScreenRouterFactory.create(builder.appModule));
    // Copies the module and Application onto fields for the direct proxy calls. The providers
    // above already captured their own references from the builder.
    this.appModule = builder.appModule;
    this.application = builder.application;
    this.provideValvotraAppProvider =
        DoubleCheck.provider(
            AppModule_ProvideValvotraAppFactory.create(builder.appModule, applicationProvider));
    this.provideNotificationLiveDataProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotificationLiveDataFactory.create(builder.appModule));
    this.provideMaintenanceModeLiveDataProvider =
        DoubleCheck.provider(
            AppModule_ProvideMaintenanceModeLiveDataFactory.create(builder.appModule));
    // Unlike the surrounding providers, this one is not wrapped in DoubleCheck, so every get()
    // re-reads the preference. The memoized Retrofit further down is what fixes a value for this
    // root.
    this.provideBaseUrlProvider =
        AppModule_ProvideBaseUrlFactory.create(builder.appModule, providesSharedPreferencesProvider);
    this.provideHeaderAppIdProvider =
        AppModule_ProvideHeaderAppIdFactory.create(builder.appModule, applicationProvider);
    this.provideLifecycleProvider =
        DoubleCheck.provider(
            AppModule_ProvideLifecycleFactory.create(builder.appModule, applicationProvider));
    this.provideServerUnavailableLiveDataProvider =
        DoubleCheck.provider(
            AppModule_ProvideServerUnavailableLiveDataFactory.create(builder.appModule));
    this.provideTimeoutSubjectProvider =
        DoubleCheck.provider(AppModule_ProvideTimeoutSubjectFactory.create(builder.appModule));
    this.provideHttpErrorSubjectProvider =
        DoubleCheck.provider(AppModule_ProvideHttpErrorSubjectFactory.create(builder.appModule));
    // Must come after the header app-id factory it receives. Because the client is memoized, it is
    // built once per root.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkHttpClientFactory.create(builder.appModule, provideHeaderAppIdProvider));
    // Receives both the base-URL provider and the client provider, so both must already be
    // assigned. The Retrofit is built on the first get() and kept from then on.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideBaseUrlProvider, provideOkHttpClientProvider));
    // Depends only on the root Retrofit, so this download API shares its client and header app id
    // and carries nothing from any user component.
    this.provideDownloadApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideDownloadApiFactory.create(builder.appModule, provideRetrofitProvider));
    this.provideChatHeaderFormatProvider =
        DoubleCheck.provider(AppModule_ProvideChatHeaderFormatFactory.create(builder.appModule));
    this.provideChatTimeFormatProvider =
        DoubleCheck.provider(AppModule_ProvideChatTimeFormatFactory.create(builder.appModule));
    this.providePrintManagerProvider =
        DoubleCheck.provider(AppModule_ProvidePrintManagerFactory.create(builder.appModule));
    this.provideDayNameFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideDayNameFormatterFactory.create(builder.appModule));
    this.provideShiftFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideShiftFormatterFactory.create(builder.appModule));
    this.provideFlexFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideFlexFormatterFactory.create(builder.appModule));
    this.provideDayFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideDayFormatterFactory.create(builder.appModule));
    // Kept bare; each consumer's request computes the time-zone string again.
    this.provideTimeZoneStringProvider =
        AppModule_ProvideTimeZoneStringFactory.create(builder.appModule);
    this.provideIsoDateFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideIsoDateFormatterFactory.create(builder.appModule));
    this.provideScheduledBulletinFormatterProvider =
        DoubleCheck.provider(
            AppModule_ProvideScheduledBulletinFormatterFactory.create(builder.appModule));
  }

  /**
   * Returns the root's single Gson; the user component's gson() returns the same object.
   */
  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  /**
   * Returns a new builder on each call. Each build() on it creates a separate user component with
   * its own API client, database, chat service and session, while still sharing every root-level
   * provider.
   */
  @Override
  public UserComponent.Builder userComponent() {
    return new UserComponentBuilder();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return providesSharedPreferencesProvider.get();
  }

  @Override
  public Pattern pattern() {
    return providePatternProvider.get();
  }

  @Override
  public ScreenRouter screenRouter() {
    return provideScreenRouterProvider.get();
  }

  /**
   * Calls the module method directly instead of going through provideBaseUrlProvider. Both read
   * the memoized SharedPreferences, so the result reflects the preference value at the moment of
   * the call.
   */
  @Override
  public String baseUrl() {
    return AppModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(
        appModule, providesSharedPreferencesProvider.get());
  }

  /**
   * Computed on each call from the stored Application, the same input applicationProvider would
   * supply.
   */
  @Override
  public String headerAppId() {
    return AppModule_ProvideHeaderAppIdFactory.proxyProvideHeaderAppId(appModule, application);
  }

  /**
   * Returns whatever Callable AppModule builds, freshly on every call. Nothing here caches it or
   * invokes it.
   */
  @Override
  public Callable<String> firebaseToken() {
    return AppModule_ProvideFirebaseTokenFactory.proxyProvideFirebaseToken(appModule);
  }

  @Override
  public ValvotraApp app() {
    return provideValvotraAppProvider.get();
  }

  /**
   * The service is injected from the root rather than from a user component, so it receives only
   * root-level values and can be injected without any user component existing.
   */
  @Override
  public void inject(MessagingService messagingService) {
    injectMessagingService(messagingService);
  }

  /**
   * Each call builds a new LoginComponentImpl with its own memoized client, Retrofit, LoginApi and
   * LoginUtils. Callers that want to reuse one login stack must keep the returned component.
   */
  @Override
  public LoginComponent loginComponent() {
    return new LoginComponentImpl();
  }

  /**
   * Sets two LiveData fields from root providers. These are the same objects the base-member
   * activities receive. Returns its argument, so callers may ignore the result.
   */
  @CanIgnoreReturnValue
  private MessagingService injectMessagingService(MessagingService instance) {
    MessagingService_MembersInjector.injectNotificationLiveData(
        instance, provideNotificationLiveDataProvider.get());
    MessagingService_MembersInjector.injectMaintenanceModeLiveData(
        instance, provideMaintenanceModeLiveDataProvider.get());
    return instance;
  }

  /**
   * Per-login tier. As an inner class, each instance is tied to the root that built it and reads
   * root providers through DaggerApiComponent.this. Everything memoized here lives as long as this
   * object. Building a new one from another User and token yields a fresh API client, Realm
   * configuration, schedule database and chat service, while root singletons carry over unchanged.
   */
  private final class UserComponentImpl implements UserComponent {
        /**
         * Kept for the direct postOnboardingStartUseCase() proxy call.
         */
        private UserModule userModule;

    /**
     * Memoized token derived from the builder's raw token. LaunchActivity and WebViewActivity
     * receive it.
     */
    private Provider<String> provideAuthTokenProvider;

    /**
     * Memoized user API built on the token-bearing Retrofit. Services, data source factories and
     * base-member injections in this tier and its feature tiers all take this one object.
     */
    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<LiveData<PagedList<Bulletin>>> provideSentItemListProvider;

    /**
     * One sent-bulletin data source factory per user component. It is shared by the sent item
     * list, BulletinViewModelFactory, ComposeFinalize and the bulletin-settings delete and
     * renotify use cases, so all of them hold the same source object.
     */
    private Provider<SentBulletinDataSourceFactory> sentBulletinDataSourceFactoryProvider;

    private Provider<LiveData<PagedList<Bulletin>>> provideViewedItemListProvider;

    /**
     * One viewed data source factory, shared by the viewed list, BulletinViewModelFactory and the
     * acknowledge use case.
     */
    private Provider<ViewedBulletinDataSourceFactory> viewedBulletinDataSourceFactoryProvider;

    /**
     * Memoized database built from the Application and the User, so each user component builds its
     * own.
     */
    private Provider<ScheduleDataBase> providesDataBaseProvider;

    private Provider<ScheduleCacheDataStore> scheduleCacheDataStoreProvider;

    private Provider<ScheduleRemoteDataStore> scheduleRemoteDataStoreProvider;

    /**
     * Bare factory: each get() builds a new ScheduleDataRepository. Its only consumer is the
     * memoized provideScheduleRepoProvider, so exactly one repository exists per user component.
     */
    private ScheduleDataRepository_Factory scheduleDataRepositoryProvider;

    private Provider<AnalyticsInterface> provideAnalyticsInterfaceProvider;

    private Provider<ValvotraAnalytics> provideValvotraAnalyticsProvider;

    /**
     * Memoized per user component and handed to every base-member activity and to
     * ConversationFragment. Within one user component they therefore all hold a single LiveData.
     */
    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    /**
     * Paged role list built from the role data source factory. TeamViewModelFactory takes both of
     * them.
     */
    private Provider<LiveData<PagedList<Role>>> provideItemListProvider;

    /**
     * Bare factory, unlike the sent and viewed lists, so each get() runs the module method again
     * to build the new-bulletin list.
     */
    private UserModule_ProvideNewItemListFactory provideNewItemListProvider;

    /**
     * Single repository per user component. Every schedule use case in the schedule, shift-details
     * and add-punch tiers wraps this same object.
     */
    private Provider<ScheduleRepository> provideScheduleRepoProvider;

    /**
     * Bare factory over the bare impl factory, so each get() passes a newly built
     * PostOnboardingStartUseCaseImpl through the module binding.
     */
    private UserModule_ProvideStartOnboardingUseCaseFactory provideStartOnboardingUseCaseProvider;

    private UserModule_ProvideGetUserDetailUseCaseFactory provideGetUserDetailUseCaseProvider;

    /**
     * Memoized and shared between the new-item list and BulletinViewModelFactory. It also takes
     * the event bus.
     */
    private Provider<NewBulletinDataSourceFactory> newBulletinDataSourceFactoryProvider;

    private Provider<RoleDataSourceFactory> roleDataSourceFactoryProvider;

    /**
     * Returns the User passed to the builder. It feeds the Realm configuration, UserSession, the
     * schedule database and analytics.
     */
    private Provider<User> userProvider;

    /**
     * Raw token from the builder. Both the user OkHttpClient and the derived auth-token provider
     * read it.
     */
    private Provider<String> tokenProvider;

    /**
     * Memoized chat service. Every screen in this tier that takes a chat service receives this one
     * object.
     */
    private Provider<LassoChatService> provideLassoChatServiceProvider;

    /**
     * Token-bearing client, separate from the root client of the same field name. It also receives
     * the shared server-unavailable, auth, timeout and HTTP-error holders.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Built from the root base-URL provider, the root Gson and the user client. Both the main API
     * and the chat API are created from this one Retrofit.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ChatApi> provideChatApiProvider;

        /**
         * Per user component. The user OkHttpClient and every base-member activity in this tier
         * hold the same object, so the client and the screens share one LiveData.
         */
        private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    /**
     * Bare factory: each get() builds a persistence manager from the memoized Realm configuration.
     * The chat service is memoized, so it asks for one when it is built.
     */
    private ChatPersistenceManager_Factory chatPersistenceManagerProvider;

    /**
     * Memoized EventBus from UserModule. The new-bulletin data source factory,
     * SessionViewModelFactory and BulletinViewModelFactory take it.
     */
    private Provider<EventBus> provideEventBusProvider;

    /**
     * Built from the user API and the root download API. The chat service, ComposeBulletin,
     * AttachmentViewActivity and the document repositories in the drawer tiers all share it.
     */
    private Provider<AttachmentHandler> attachmentHandlerProvider;

    /**
     * Per user component because it is built from the User. The chat persistence manager, comment
     * observer, list view models, SessionViewModelFactory and the chat screens all use this one
     * configuration.
     */
    private Provider<RealmConfiguration> provideRealmConfigurationProvider;

    /**
     * One subject per user component, given both to the schedule repository and to the
     * refresh-schedule use case, so both hold the same stream.
     */
    private Provider<Subject<Boolean>> provideInvalidateScheduleSubjectProvider;

    private Provider<ScheduleRemoteImpl> scheduleRemoteImplProvider;

    private Provider<ScheduleCache> provideScheduleCacheProvider;

    private Provider<ScheduleRemote> provideScheduleRemoteProvider;

    private ScheduleModule_ProvideConnectivityObservableFactory provideConnectivityObservableProvider;

    private Provider<ShiftsCacheImpl> shiftsCacheImplProvider;

    /**
     * Memoized with no inputs, so every ValvotraMainActivity injected from one user component
     * shares it.
     */
    private Provider<BulletinNotificationHandler> bulletinNotificationHandlerProvider;

    private UserDetailRepsitoryImpl_Factory userDetailRepsitoryImplProvider;

    private UserModule_ProvideUserDetailRepoFactory provideUserDetailRepoProvider;

    private Provider<RealmMigration> provideRealmMigrationProvider;

    /**
     * The mapper factories are kept bare. The repository and remote layers that take them receive
     * new mappers whenever they are built.
     */
    private ShiftMapper_Factory shiftMapperProvider;

    private CachedShiftMapper_Factory cachedShiftMapperProvider;

    private CachedShiftWithDetailsMapper_Factory cachedShiftWithDetailsMapperProvider;

    private ShiftModelMapper_Factory shiftModelMapperProvider;

    private ScheduleModelMapper_Factory scheduleModelMapperProvider;

    private GetUserDetailUseCaseImpl_Factory getUserDetailUseCaseImplProvider;

    /**
     * Memoized, so ConversationFragment, UserDetailFragment, OnDutyTermsActivity and
     * OnDutySchedule share one factory per user component.
     */
    private Provider<SessionViewModelFactory> sessionViewModelFactoryProvider;

    /**
     * Memoized service built from the user API and UserSession. ValvotraMainActivity, EditProfile,
     * BulletinDetailActivity, LaunchActivity and InstanceIdService take it.
     */
    private Provider<ObvivoService> obvivoServiceProvider;

    private PostOnboardingStartUseCaseImpl_Factory postOnboardingStartUseCaseImplProvider;

    /**
     * One session per user component, built from the root lifecycle, app and preferences plus this
     * tier's User.
     */
    private Provider<UserSession> userSessionProvider;

    /**
     * Called only from UserComponentBuilder.build(), after that method has checked that both the
     * user and the token are set.
     */
    private UserComponentImpl(UserComponentBuilder builder) {
      initialize(builder);
    }

    /**
     * A new wrapper on each call. Only the ObvivoApiInterface passed in can be shared between
     * calls.
     */
    private PagedUserApiInterface getPagedUserApiInterface() {
      return new PagedUserApiInterface(provideObvivoApiInterfaceProvider.get());
    }

    /**
     * Called from pagedListViewModelFactory(), so each factory gets its own chat-user wrapper
     * around the shared API.
     */
    private PagedChatUserApiInterface getPagedChatUserApiInterface() {
      return new PagedChatUserApiInterface(provideObvivoApiInterfaceProvider.get());
    }

    /**
     * Uses the chat API provider rather than the ObvivoApiInterface one, unlike the other paged
     * helpers here.
     */
    private MessageReactionActivity.PagedReactionApiInterface getPagedReactionApiInterface() {
      return new MessageReactionActivity.PagedReactionApiInterface(provideChatApiProvider.get());
    }

    private PagedTeamUserApiInterface getPagedTeamUserApiInterface() {
      return new PagedTeamUserApiInterface(provideObvivoApiInterfaceProvider.get());
    }

    private PagedRoleUserApiInterface getPagedRoleUserApiInterface() {
      return new PagedRoleUserApiInterface(provideObvivoApiInterfaceProvider.get());
    }

    /**
     * The last of the six wrappers that pagedListViewModelFactory() passes in, in constructor
     * order.
     */
    private BasePageActivity.PagedMessageResponseApiInterface getPagedMessageResponseApiInterface(
        ) {
      return new BasePageActivity.PagedMessageResponseApiInterface(provideObvivoApiInterfaceProvider.get());
    }

    /**
     * Builds the use case by hand from three memoized providers. These are the same inputs the
     * bare postOnboardingStartUseCaseImplProvider uses, so both paths wrap identical
     * collaborators.
     */
    private PostOnboardingStartUseCaseImpl getPostOnboardingStartUseCaseImpl() {
      return new PostOnboardingStartUseCaseImpl(provideObvivoApiInterfaceProvider.get(), provideChatApiProvider.get(), userSessionProvider.get());
    }

    /**
     * Builds a new observer on each call through the factory's static constructor, from the shared
     * chat service and Realm configuration. ValvotraMainActivity therefore gets a fresh observer
     * on every injection.
     */
    private BulletinCommentObserver getBulletinCommentObserver() {
      return BulletinCommentObserver_Factory.newBulletinCommentObserver(provideLassoChatServiceProvider.get(), provideRealmConfigurationProvider.get());
    }

    /**
     * New factory per RoomInfoActivity injection, built from the shared chat service and chat API.
     */
    private ChannelDetailViewModelFactory getChannelDetailViewModelFactory() {
      return new ChannelDetailViewModelFactory(provideLassoChatServiceProvider.get(), provideChatApiProvider.get());
    }

    /**
     * Order follows dependencies: user and Realm configuration first, then session, token, client,
     * Retrofit and APIs, then the services built on them. A provider passed to a factory before
     * its field is assigned is captured as null, so any new binding must go below everything it
     * takes.
     */
    @SuppressWarnings("unchecked")
    private void initialize(UserComponentBuilder builder) {
      this.userProvider = InstanceFactory.create(builder.user);
      // Assigned before the Realm configuration, which takes it.
      this.provideRealmMigrationProvider =
          DoubleCheck.provider(UserModule_ProvideRealmMigrationFactory.create(builder.userModule));
      // Combines the root base-URL provider with the User. Because the configuration is memoized,
      // it reflects the preference value at its first get().
      this.provideRealmConfigurationProvider =
          DoubleCheck.provider(
              UserModule_ProvideRealmConfigurationFactory.create(
                  builder.userModule,
                  userProvider,
                  DaggerApiComponent.this.provideBaseUrlProvider,
                  provideRealmMigrationProvider));
      // Three of its four inputs come from the root; only the User belongs to this tier.
      this.userSessionProvider =
          DoubleCheck.provider(
              UserSession_Factory.create(
                  DaggerApiComponent.this.provideLifecycleProvider,
                  userProvider,
                  DaggerApiComponent.this.provideValvotraAppProvider,
                  DaggerApiComponent.this.providesSharedPreferencesProvider));
      this.tokenProvider = InstanceFactory.create(builder.token);
      this.provideAuthLiveDataProvider =
          DoubleCheck.provider(UserModule_ProvideAuthLiveDataFactory.create(builder.userModule));
      // Assembled from the raw token plus five holders. The server-unavailable LiveData, timeout
      // subject, HTTP-error subject and header app id come from the root; the auth LiveData is
      // this tier's own.
      this.provideOkHttpClientProvider =
          DoubleCheck.provider(
              UserModule_ProvideOkHttpClientFactory.create(
                  builder.userModule,
                  tokenProvider,
                  DaggerApiComponent.this.provideServerUnavailableLiveDataProvider,
                  provideAuthLiveDataProvider,
                  DaggerApiComponent.this.provideTimeoutSubjectProvider,
                  DaggerApiComponent.this.provideHttpErrorSubjectProvider,
                  DaggerApiComponent.this.provideHeaderAppIdProvider));
      // Reads the base URL and Gson from the root. Since this Retrofit is memoized, a preference
      // change made after its first get() reaches only Retrofits built later.
      this.provideRetrofitProvider =
          DoubleCheck.provider(
              UserModule_ProvideRetrofitFactory.create(
                  builder.userModule,
                  DaggerApiComponent.this.provideBaseUrlProvider,
                  DaggerApiComponent.this.provideGsonProvider,
                  provideOkHttpClientProvider));
      // The main API and the chat API below come from the same memoized Retrofit, so they share
      // one client and token.
      this.provideObvivoApiInterfaceProvider =
          DoubleCheck.provider(
              UserModule_ProvideObvivoApiInterfaceFactory.create(
                  builder.userModule, provideRetrofitProvider));
      this.provideChatApiProvider =
          DoubleCheck.provider(
              UserModule_ProvideChatApiFactory.create(builder.userModule, provideRetrofitProvider));
      this.chatPersistenceManagerProvider =
          ChatPersistenceManager_Factory.create(provideRealmConfigurationProvider);
      // A fresh AttachmentRequestFactory factory is created inline. The handler itself is
      // memoized, so it is constructed once per user component.
      this.attachmentHandlerProvider =
          DoubleCheck.provider(
              AttachmentHandler_Factory.create(
                  provideObvivoApiInterfaceProvider,
                  DaggerApiComponent.this.provideDownloadApiProvider,
                  AttachmentRequestFactory_Factory.create()));
      // Must follow the chat API, persistence manager and attachment handler, all of which it
      // takes.
      this.provideLassoChatServiceProvider =
          DoubleCheck.provider(
              UserModule_ProvideLassoChatServiceFactory.create(
                  builder.userModule,
                  DaggerApiComponent.this.provideValvotraAppProvider,
                  provideChatApiProvider,
                  chatPersistenceManagerProvider,
                  attachmentHandlerProvider));
      this.userModule = builder.userModule;
      this.shiftMapperProvider =
          ShiftMapper_Factory.create(
              ShiftDetailMapper_Factory.create(), LocationMapper_Factory.create());
      // Takes the root applicationProvider together with the User. It is memoized, so scheduleDb()
      // and the shifts cache see one database.
      this.providesDataBaseProvider =
          DoubleCheck.provider(
              UserModule_ProvidesDataBaseFactory.create(
                  builder.userModule, DaggerApiComponent.this.applicationProvider, userProvider));
      this.cachedShiftMapperProvider =
          CachedShiftMapper_Factory.create(CachedLocationMapper_Factory.create());
      this.cachedShiftWithDetailsMapperProvider =
          CachedShiftWithDetailsMapper_Factory.create(
              CachedShiftDetailMapper_Factory.create(), CachedLocationMapper_Factory.create());
      // Each _Factory.create() call makes a separate factory object. The detail mapper passed
      // directly here and the one nested inside the with-details mapper are therefore built
      // independently.
      this.shiftsCacheImplProvider =
          DoubleCheck.provider(
              ShiftsCacheImpl_Factory.create(
                  providesDataBaseProvider,
                  cachedShiftMapperProvider,
                  CachedShiftDetailMapper_Factory.create(),
                  cachedShiftWithDetailsMapperProvider,
                  CachedPunchMapper_Factory.create()));
      // The cache and remote sides each have two memoized layers: a UserModule binding to the
      // ScheduleCache or ScheduleRemote interface, then a data store on top of it.
      this.provideScheduleCacheProvider =
          DoubleCheck.provider(
              UserModule_ProvideScheduleCacheFactory.create(builder.userModule, shiftsCacheImplProvider));
      this.scheduleCacheDataStoreProvider =
          DoubleCheck.provider(
              ScheduleCacheDataStore_Factory.create(provideScheduleCacheProvider));
      this.shiftModelMapperProvider =
          ShiftModelMapper_Factory.create(
              ShiftDetailModelMapper_Factory.create(), LocationModelMapper_Factory.create());
      this.scheduleModelMapperProvider = ScheduleModelMapper_Factory.create(shiftModelMapperProvider);
      this.scheduleRemoteImplProvider =
          DoubleCheck.provider(
              ScheduleRemoteImpl_Factory.create(
                  provideObvivoApiInterfaceProvider,
                  scheduleModelMapperProvider,
                  PunchModelMapper_Factory.create()));
      this.provideScheduleRemoteProvider =
          DoubleCheck.provider(
              UserModule_ProvideScheduleRemoteFactory.create(
                  builder.userModule, scheduleRemoteImplProvider));
      this.scheduleRemoteDataStoreProvider =
          DoubleCheck.provider(
              ScheduleRemoteDataStore_Factory.create(provideScheduleRemoteProvider));
      // Comes from the ScheduleModule the builder defaulted. That module is not stored on this
      // component, so only this provider and the connectivity one below use it.
      this.provideInvalidateScheduleSubjectProvider =
          DoubleCheck.provider(
              ScheduleModule_ProvideInvalidateScheduleSubjectFactory.create(builder.scheduleModule));
      // Bare factory over the root app object. The repository factory receives this provider
      // itself.
      this.provideConnectivityObservableProvider =
          ScheduleModule_ProvideConnectivityObservableFactory.create(
              builder.scheduleModule, DaggerApiComponent.this.provideValvotraAppProvider);
      // Combines the mapper, both data stores, the invalidate subject and the connectivity
      // observable, so all five must already be assigned.
      this.scheduleDataRepositoryProvider =
          ScheduleDataRepository_Factory.create(
              shiftMapperProvider,
              scheduleCacheDataStoreProvider,
              scheduleRemoteDataStoreProvider,
              provideInvalidateScheduleSubjectProvider,
              provideConnectivityObservableProvider);
      // This memoized wrapper is what makes the repository a single instance per user component.
      this.provideScheduleRepoProvider =
          DoubleCheck.provider(
              UserModule_ProvideScheduleRepoFactory.create(
                  builder.userModule, scheduleDataRepositoryProvider));
      this.provideVisibleConversationLiveDataProvider =
          DoubleCheck.provider(
              UserModule_ProvideVisibleConversationLiveDataFactory.create(builder.userModule));
      // Must follow userSessionProvider, which it takes along with the user API.
      this.obvivoServiceProvider =
          DoubleCheck.provider(
              ObvivoService_Factory.create(provideObvivoApiInterfaceProvider, userSessionProvider));
      this.bulletinNotificationHandlerProvider =
          DoubleCheck.provider(BulletinNotificationHandler_Factory.create());
      this.provideEventBusProvider =
          DoubleCheck.provider(UserModule_ProvideEventBusFactory.create(builder.userModule));
      // The user-detail chain of repository, module binding, use-case impl and module binding is
      // left bare at every step. Only the SessionViewModelFactory at its end is memoized.
      this.userDetailRepsitoryImplProvider =
          UserDetailRepsitoryImpl_Factory.create(provideObvivoApiInterfaceProvider, userSessionProvider);
      this.provideUserDetailRepoProvider =
          UserModule_ProvideUserDetailRepoFactory.create(
              builder.userModule, userDetailRepsitoryImplProvider);
      this.getUserDetailUseCaseImplProvider =
          GetUserDetailUseCaseImpl_Factory.create(
              provideUserDetailRepoProvider,
              userSessionProvider,
              DaggerApiComponent.this.provideValvotraAppProvider);
      this.provideGetUserDetailUseCaseProvider =
          UserModule_ProvideGetUserDetailUseCaseFactory.create(
              builder.userModule, getUserDetailUseCaseImplProvider);
      // Gathers seven user-tier providers, so every one of them must be assigned above this line.
      this.sessionViewModelFactoryProvider =
          DoubleCheck.provider(
              SessionViewModelFactory_Factory.create(
                  provideEventBusProvider,
                  provideRealmConfigurationProvider,
                  provideLassoChatServiceProvider,
                  userSessionProvider,
                  provideObvivoApiInterfaceProvider,
                  provideChatApiProvider,
                  provideGetUserDetailUseCaseProvider));
      this.sentBulletinDataSourceFactoryProvider =
          DoubleCheck.provider(
              SentBulletinDataSourceFactory_Factory.create(provideObvivoApiInterfaceProvider));
      // Must come after tokenProvider; it derives the token that LaunchActivity and
      // WebViewActivity receive.
      this.provideAuthTokenProvider =
          DoubleCheck.provider(
              UserModule_ProvideAuthTokenFactory.create(builder.userModule, tokenProvider));
      this.roleDataSourceFactoryProvider =
          DoubleCheck.provider(
              RoleDataSourceFactory_Factory.create(provideObvivoApiInterfaceProvider));
      this.provideItemListProvider =
          DoubleCheck.provider(
              UserModule_ProvideItemListFactory.create(
                  builder.userModule, roleDataSourceFactoryProvider));
      // Same three inputs as getPostOnboardingStartUseCaseImpl(). This provider path serves the
      // onboarding component's view model factory.
      this.postOnboardingStartUseCaseImplProvider =
          PostOnboardingStartUseCaseImpl_Factory.create(
              provideObvivoApiInterfaceProvider,
              provideChatApiProvider,
              userSessionProvider);
      this.provideStartOnboardingUseCaseProvider =
          UserModule_ProvideStartOnboardingUseCaseFactory.create(
              builder.userModule, postOnboardingStartUseCaseImplProvider);
      this.provideSentItemListProvider =
          DoubleCheck.provider(
              UserModule_ProvideSentItemListFactory.create(
                  builder.userModule, sentBulletinDataSourceFactoryProvider));
      // Must precede the viewed item list below and the bulletin component's acknowledge use case,
      // both of which read this field.
      viewedBulletinDataSourceFactoryProvider =
          DoubleCheck.provider(
              ViewedBulletinDataSourceFactory_Factory.create(provideObvivoApiInterfaceProvider));
      this.provideViewedItemListProvider =
          DoubleCheck.provider(
              UserModule_ProvideViewedItemListFactory.create(
                  builder.userModule, viewedBulletinDataSourceFactoryProvider));
      // Takes the event bus as well as the API, so the bus must already be assigned.
      this.newBulletinDataSourceFactoryProvider =
          DoubleCheck.provider(
              NewBulletinDataSourceFactory_Factory.create(
                  provideObvivoApiInterfaceProvider, provideEventBusProvider));
      this.provideNewItemListProvider =
          UserModule_ProvideNewItemListFactory.create(
              builder.userModule, newBulletinDataSourceFactoryProvider);
      // Built from the root app object and this User. The ValvotraAnalytics wrapper below is its
      // only consumer, and BulletinFragment is the only receiver of that wrapper.
      this.provideAnalyticsInterfaceProvider =
          DoubleCheck.provider(
              UserModule_ProvideAnalyticsInterfaceFactory.create(
                  builder.userModule, DaggerApiComponent.this.provideValvotraAppProvider, userProvider));
      this.provideValvotraAnalyticsProvider =
          DoubleCheck.provider(
              UserModule_ProvideValvotraAnalyticsFactory.create(
                  builder.userModule, provideAnalyticsInterfaceProvider));
    }

    @Override
    public RealmConfiguration realmConfiguration() {
      return provideRealmConfigurationProvider.get();
    }

    @Override
    public UserSession userSession() {
      return userSessionProvider.get();
    }

    @Override
    public ObvivoApiInterface obvivoApiInterface() {
      return provideObvivoApiInterfaceProvider.get();
    }

    /**
     * Delegates to the root provider, so it returns the same object as DaggerApiComponent.gson().
     */
    @Override
    public Gson gson() {
      return DaggerApiComponent.this.provideGsonProvider.get();
    }

    @Override
    public LassoChatService lassoChatService() {
      return provideLassoChatServiceProvider.get();
    }

    /**
     * Not memoized: each call makes a new factory with six new wrappers, all wrapping the same
     * memoized APIs. Several injection helpers call it, so each screen they inject gets its own
     * factory instance.
     */
    @Override
    public PagedListViewModelFactory pagedListViewModelFactory() {
      return new PagedListViewModelFactory(
          getPagedUserApiInterface(),
          getPagedChatUserApiInterface(),
          getPagedReactionApiInterface(),
          getPagedTeamUserApiInterface(),
          getPagedRoleUserApiInterface(),
          getPagedMessageResponseApiInterface());
    }

    @Override
    public Pattern pattern() {
      return DaggerApiComponent.this.providePatternProvider.get();
    }

        /**
         * Each public inject overload forwards to a private helper that sets that type's fields.
         * Java picks the overload from the argument's static type, so an activity passed in as
         * ValvotraBaseActivity gets only the base members.
         */
        @Override
        public void inject(RejectedTeamRequestsActivity activity) {
            injectRejectedTeamRequestsActivity(activity);
        }

        @Override
        public void inject(UserSearchActivity activity) {
            injectUserSearchActivity(activity);
        }

        /**
         * A view model is injected here like a screen. It receives the Realm configuration, chat
         * service and API, but none of the base members.
         */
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

        /**
         * ComposeBulletinComponentImpl has an identical helper, so the injected fields are the
         * same whichever path is used.
         */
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

        /**
         * Unlike MessagingService, which the root injects, this service needs a user component
         * because ObvivoService lives in this tier.
         */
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

        /**
         * Also injectable through AttachmentViewComponentImpl, whose helper sets the same fields
         * from the same providers.
         */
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
         * Returns a new component on each call, with its own web-client action LiveData.
         */
        @Override
        public WebViewComponent newWebView() {
            return new WebViewComponentImpl();
        }

        /**
         * New component per call, so its use cases and view model factory are memoized only within
         * it. Both of its use cases still share this tier's sent-bulletin data source factory.
         */
        @Override
        public BulletinSettingsComponent newBulletinSettingsComponent() {
            return new BulletinSettingsComponentImpl();
        }

        /**
         * Builds a new impl and passes it through the module binding on every call, using the
         * stored userModule.
         */
        @Override
        public PostOnboardingStartUseCase postOnboardingStartUseCase() {
            return UserModule_ProvideStartOnboardingUseCaseFactory.proxyProvideStartOnboardingUseCase(userModule, getPostOnboardingStartUseCaseImpl());
        }

        /**
         * Returns the same repository that every schedule feature component's use cases wrap.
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
         * New factory on each call, built around the shared user API. ConversationFragment gets
         * one at injection.
         */
        @Override
        public AutoCompleteViewModelFactory autoCompleteViewModelFactory() {
            return new AutoCompleteViewModelFactory(provideObvivoApiInterfaceProvider.get());
        }

        /**
         * Each newX() method returns a fresh builder. The component built from it, and every value
         * memoized in it, lives only as long as the caller keeps it.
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

        /**
         * This builder needs both the activity and a shift uid before build().
         */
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
            // The nine base calls take six values from the root and three from this tier: the auth
            // LiveData, the visible-conversation LiveData and the API.
            ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
            ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
            ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
            ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
            ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            // The subclass field gets the same object as the base field above, since the API
            // provider is memoized.
            RejectedTeamRequestsActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private UserSearchActivity injectUserSearchActivity(UserSearchActivity instance) {
            // This activity receives only a new paged-list factory and the session, with none of
            // the base members.
            UserSearchActivity_MembersInjector.injectUsersListViewModelFactory(instance, pagedListViewModelFactory());
            UserSearchActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private BulletinConversationsListViewModel injectBulletinConversationsListViewModel(BulletinConversationsListViewModel instance) {
            // All three values are memoized per user, so the list view models injected from one
            // user component share them.
            BulletinConversationsListViewModel_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
            BulletinConversationsListViewModel_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
            BulletinConversationsListViewModel_MembersInjector.injectApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            return instance;
        }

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
            // After the base members come the activity's own fields. Gson, the notification
            // LiveData and the API are set again through the subclass injector, and they receive
            // the same memoized objects as the base fields.
            ValvotraMainActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
            ValvotraMainActivity_MembersInjector.injectApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            ValvotraMainActivity_MembersInjector.injectObvivoService(instance, obvivoServiceProvider.get());
            ValvotraMainActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            // The comment observer is the only value in this helper that is built new for each
            // injection.
            ValvotraMainActivity_MembersInjector.injectBulletinCommentObserver(instance, getBulletinCommentObserver());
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
            // Shares the memoized SessionViewModelFactory with UserDetailFragment and the two
            // on-duty screens.
            ConversationFragment_MembersInjector.injectViewModelFactory(instance, sessionViewModelFactoryProvider.get());
            ConversationFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            // The paged-list factory on this line and the autocomplete factory on the next are
            // both built new for each injection.
            ConversationFragment_MembersInjector.injectUsersListViewModelFactory(instance, pagedListViewModelFactory());
            ConversationFragment_MembersInjector.injectAutoCompleteViewModelFactory(instance, autoCompleteViewModelFactory());
            // Both formats are root-level, so every ConversationFragment shares the same two
            // objects across user sessions.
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
            // The activity's own field comes last and gets the same memoized API as the base field
            // set just before it.
            UserFeedback_MembersInjector.injectApiInterface(instance, provideObvivoApiInterfaceProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private ChatsFragment injectChatsFragment(ChatsFragment instance) {
            // Fragment-only values: the chat service, Realm configuration and session, all
            // memoized for this tier.
            ChatsFragment_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
            ChatsFragment_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
            ChatsFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            return instance;
        }

        @CanIgnoreReturnValue
        private CreateNewChatActivity injectCreateNewChatActivity(CreateNewChatActivity instance) {
            // Sets no base members. The paged-list factory it gets is new for each injection.
            CreateNewChatActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
            CreateNewChatActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
            CreateNewChatActivity_MembersInjector.injectUsersListViewModelFactory(instance, pagedListViewModelFactory());
            return instance;
        }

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
      // Unqualified and this.-qualified names resolve to the innermost class that declares them.
      // That matters for provideOkHttpClientProvider and provideRetrofitProvider, which exist in
      // both the root and this tier with different values.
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
      // The activity's own members follow: the session, a new channel-detail factory and a new
      // paged-list factory.
      RoomInfoActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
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
      EditProfile_MembersInjector.injectApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      // ObvivoService and UserSession are memoized per user, so every screen injected from this
      // tier shares them.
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
      // The helper ends after the base members, but it still gives Recipients its own inject
      // overload, so the base setters run for it.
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
      BulletinDetailActivity_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      BulletinDetailActivity_MembersInjector.injectObvivoService(instance, obvivoServiceProvider.get());
      // The same chat service the main activity and the chat screens of this tier receive.
      BulletinDetailActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
      BulletinDetailActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      return instance;
    }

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
      // The modal's own members come after the base set: the chat service, the session and the API
      // again.
      UserInfoModal_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
      UserInfoModal_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      UserInfoModal_MembersInjector.injectApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      return instance;
    }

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
      // A new paged-list factory is built for each injection.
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
      // Besides the API, the only own member is the per-user attachment handler, the same one the
      // document repositories and chat service use.
      ComposeBulletin_MembersInjector.injectObvivoApiInterface(
          instance, this.provideObvivoApiInterfaceProvider.get());
      ComposeBulletin_MembersInjector.injectAttachmentHandler(instance, attachmentHandlerProvider.get());
      return instance;
    }

    /**
     * Base members plus the API and session. Nothing in this helper is built per injection; every
     * value comes from a memoized provider.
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
      // Receives the sent-bulletin data source factory also held by BulletinViewModelFactory and
      // the settings use cases, so this screen and the sent list share one factory object.
      ComposeFinalize_MembersInjector.injectSentBulletinDataSourceFactory(
          instance, sentBulletinDataSourceFactoryProvider.get());
      return instance;
    }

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
      // The chat service is the only member added to the base set.
      ChannelConversationActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
      return instance;
    }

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
      // The print manager comes from the root, so it is the same instance DrawerItemActivity
      // receives.
      AttachmentViewActivity_MembersInjector.injectPrintManager(instance, DaggerApiComponent.this.providePrintManagerProvider.get());
      return instance;
    }

    /**
     * Base members only; TeamGridActivity gets nothing of its own from this tier.
     */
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
      // Its view model factory is a new PagedListViewModelFactory, whose reaction wrapper is built
      // on the chat API.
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

    @CanIgnoreReturnValue
    private LaunchActivity injectLaunchActivity(LaunchActivity instance) {
      // Receives the derived auth token rather than the raw token given to the builder.
      LaunchActivity_MembersInjector.injectToken(instance, provideAuthTokenProvider.get());
      LaunchActivity_MembersInjector.injectUserSession(instance, userSessionProvider.get());
      LaunchActivity_MembersInjector.injectApiInterface(instance, provideObvivoApiInterfaceProvider.get());
      LaunchActivity_MembersInjector.injectObvivoService(instance, obvivoServiceProvider.get());
      LaunchActivity_MembersInjector.injectChatService(instance, provideLassoChatServiceProvider.get());
      // Gets the chat API directly as well as the chat service that was built from it.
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
      // Shares the memoized SessionViewModelFactory with the conversation and user-detail
      // fragments.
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
      // Realm configuration is set last. It is the same per-user configuration the chat list uses.
      SearchActivity_MembersInjector.injectRealmConfiguration(instance, provideRealmConfigurationProvider.get());
      return instance;
    }

    /**
     * Per-fragment tier for BulletinFragment, nested in the user component so it reads the user's
     * bulletin data source factories, lists, session and event bus directly. Its memoized
     * providers live as long as this component, while the get...() helpers rebuild the list and
     * swipe-deck slices on every injection.
     */
    private final class BulletinComponentImpl implements BulletinComponent {
      /**
       * Kept for the get...() helpers, which call module proxies directly instead of going through
       * providers.
       */
      private BulletinListViewSliceModule bulletinListViewSliceModule;

      private SwipeDeckViewSliceModule swipeDeckViewSliceModule;

      /**
       * Derived from the fragment and used only to build layout managers.
       */
      private Provider<Context> provideContextProvider;

      /**
       * The sent and viewed lists each have their own action LiveData. A list slice and its
       * adapter receive the same one, so the two hold a single object.
       */
      private Provider<MutableLiveData<BulletinListViewSlice.Action>> provideViewedListActionLiveDataProvider;

      private Provider<MutableLiveData<BulletinListViewSlice.Action>> provideSentListActionLiveDataProvider;

      private Provider<MutableLiveData<TabViewSlice.Action>> provideListActionLiveDataProvider;

      /**
       * Bare impl factory. The memoized module binding below is what keeps a single tab slice per
       * component.
       */
      private TabViewSliceImpl_Factory tabViewSliceImplProvider;

      private Provider<TabViewSlice> provideViewSliceProvider;

      private AckBulletinUseCaseImpl_Factory ackBulletinUseCaseImplProvider;

      private Provider<AckBulletinUseCase> provideAckUseCaseProvider;

      private Provider<BulletinViewModel> provideViewModelProvider;

      private Provider<BulletinViewModelFactory> bulletinViewModelFactoryProvider;

      private Provider<BulletinFragment> fragmentProvider;

      /**
       * The 2 suffix tells this swipe-deck action provider apart from the tab-slice one declared
       * above with a different type.
       */
      private Provider<MutableLiveData<SwipeDeckViewSlice.Action>> provideListActionLiveDataProvider2;

      private BulletinComponentImpl(BulletinComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The fragment provider is set first because the view model and context providers take it.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final BulletinComponentBuilder builder) {
        this.fragmentProvider = InstanceFactory.<BulletinFragment>create(builder.fragment);
        // Reads the user tier's viewed data source factory, the same object
        // BulletinViewModelFactory receives.
        this.ackBulletinUseCaseImplProvider =
            AckBulletinUseCaseImpl_Factory.create(
                UserComponentImpl.this.provideObvivoApiInterfaceProvider,
                UserComponentImpl.this.viewedBulletinDataSourceFactoryProvider);
        this.provideAckUseCaseProvider =
            DoubleCheck.provider(
                BulletinModule_ProvideAckUseCaseFactory.create(
                    builder.bulletinModule, ackBulletinUseCaseImplProvider));
        // Nine inputs, eight of them from the user tier. The acknowledge use case is the only one
        // made in this component.
        this.bulletinViewModelFactoryProvider =
            DoubleCheck.provider(
                BulletinViewModelFactory_Factory.create(
                    UserComponentImpl.this.provideSentItemListProvider,
                    UserComponentImpl.this.provideViewedItemListProvider,
                    UserComponentImpl.this.provideNewItemListProvider,
                    UserComponentImpl.this.sentBulletinDataSourceFactoryProvider,
                    UserComponentImpl.this.newBulletinDataSourceFactoryProvider,
                    UserComponentImpl.this.viewedBulletinDataSourceFactoryProvider,
                    UserComponentImpl.this.userSessionProvider,
                    provideAckUseCaseProvider,
                    UserComponentImpl.this.provideEventBusProvider));
        // Built from the fragment and the memoized factory, giving one view model per component.
        this.provideViewModelProvider =
            DoubleCheck.provider(
                BulletinModule_ProvideViewModelFactory.create(
                    builder.bulletinModule, fragmentProvider, bulletinViewModelFactoryProvider));
        this.provideListActionLiveDataProvider =
            DoubleCheck.provider(
                TabViewSliceModule_ProvideListActionLiveDataFactory.create(
                    builder.tabViewSliceModule));
        this.tabViewSliceImplProvider = TabViewSliceImpl_Factory.create(provideListActionLiveDataProvider);
        this.provideViewSliceProvider =
            DoubleCheck.provider(
                TabViewSliceModule_ProvideViewSliceFactory.create(
                    builder.tabViewSliceModule, tabViewSliceImplProvider));
        this.provideSentListActionLiveDataProvider =
            DoubleCheck.provider(
                BulletinListViewSliceModule_ProvideSentListActionLiveDataFactory.create(
                    builder.bulletinListViewSliceModule));
        // Stored for the layout-manager and adapter helpers, which pass the module to static
        // proxies.
        this.bulletinListViewSliceModule = builder.bulletinListViewSliceModule;
        this.provideContextProvider =
            DoubleCheck.provider(
                BulletinModule_ProvideContextFactory.create(builder.bulletinModule, fragmentProvider));
        this.provideViewedListActionLiveDataProvider =
            DoubleCheck.provider(
                BulletinListViewSliceModule_ProvideViewedListActionLiveDataFactory.create(
                    builder.bulletinListViewSliceModule));
        this.provideListActionLiveDataProvider2 =
            DoubleCheck.provider(
                SwipeDeckViewSliceModule_ProvideListActionLiveDataFactory.create(
                    builder.swipeDeckViewSliceModule));
        // Stored for the swipe-deck helper's module proxy call.
        this.swipeDeckViewSliceModule = builder.swipeDeckViewSliceModule;
      }

      @Override
      public void inject(BulletinFragment fragment) {
        injectBulletinFragment(fragment);
      }

      /**
       * Makes a new layout manager on each call. The sent and viewed slices each call it, so they
       * never share one; a RecyclerView will not accept a layout manager already attached to
       * another list.
       */
      private LinearLayoutManager getLinearLayoutManager() {
        return BulletinListViewSliceModule_ProvideLayoutManagerFactory.proxyProvideLayoutManager(
            bulletinListViewSliceModule, provideContextProvider.get());
      }

      /**
       * Adapter for the sent list, built from the sent action LiveData plus the root
       * scheduled-bulletin formatter.
       */
      private BulletinAdapter getNamedBulletinAdapter() {
        return BulletinListViewSliceModule_ProvideSentAdapterFactory.proxyProvideSentAdapter(
            bulletinListViewSliceModule,
            provideSentListActionLiveDataProvider.get(),
            DaggerApiComponent.this.provideScheduledBulletinFormatterProvider.get());
      }

      /**
       * The slice and its adapter get the same sent action LiveData object because that provider
       * is memoized.
       */
      private SentBulletinListViewSlice getSentBulletinListViewSlice() {
        return new SentBulletinListViewSlice(
            provideSentListActionLiveDataProvider.get(),
            getLinearLayoutManager(),
            getNamedBulletinAdapter());
      }

      /**
       * The viewed counterpart of the sent adapter. Only the action LiveData and the module method
       * differ; the formatter is the same root object.
       */
      private BulletinAdapter getNamedBulletinAdapter2() {
        return BulletinListViewSliceModule_ProvideViewedAdapterFactory.proxyProvideViewedAdapter(
            bulletinListViewSliceModule,
            provideViewedListActionLiveDataProvider.get(),
            DaggerApiComponent.this.provideScheduledBulletinFormatterProvider.get());
      }

      private ViewedBulletinsViewSlice getViewedBulletinsViewSlice() {
        return new ViewedBulletinsViewSlice(
            provideViewedListActionLiveDataProvider.get(),
            getLinearLayoutManager(),
            getNamedBulletinAdapter2());
      }

      private BulletinSwipeDeckAdapter getBulletinSwipeDeckAdapter() {
        return new BulletinSwipeDeckAdapter(provideListActionLiveDataProvider2.get());
      }

      /**
       * The adapter and the slice share the memoized swipe-deck action LiveData.
       */
      private SwipeDeckViewSliceImpl getSwipeDeckViewSliceImpl() {
        return new SwipeDeckViewSliceImpl(
            provideListActionLiveDataProvider2.get(), getBulletinSwipeDeckAdapter());
      }

      /**
       * Passes the concrete slice through the module binding, so BulletinFragment receives it as
       * SwipeDeckViewSlice.
       */
      private SwipeDeckViewSlice getSwipeDeckViewSlice() {
        return SwipeDeckViewSliceModule_ProvideViewSliceFactory.proxyProvideViewSlice(
            swipeDeckViewSliceModule, getSwipeDeckViewSliceImpl());
      }

      /**
       * The view model and tab slice are this component's memoized ones, while the sent, viewed
       * and swipe slices are new for each call. A second fragment injected from the same component
       * would get the same view model and tab slice but its own list slices.
       */
      @CanIgnoreReturnValue
      private BulletinFragment injectBulletinFragment(BulletinFragment instance) {
        BulletinFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        BulletinFragment_MembersInjector.injectTabViewSlice(instance, provideViewSliceProvider.get());
        BulletinFragment_MembersInjector.injectSentBulletinsViewSlice(
            instance, getSentBulletinListViewSlice());
        BulletinFragment_MembersInjector.injectViewedBulletinsViewSlice(
            instance, getViewedBulletinsViewSlice());
        BulletinFragment_MembersInjector.injectSwipeDeckViewSlice(
            instance, getSwipeDeckViewSlice());
        // Analytics comes from the user tier, so all bulletin fragments of one user share it.
        BulletinFragment_MembersInjector.injectValvotraAnalytics(
            instance, UserComponentImpl.this.provideValvotraAnalyticsProvider.get());
        return instance;
      }
    }

    /**
     * Requires the activity. No setter for the module appears here, so build() always creates a
     * default one.
     */
    private final class OnboardConversationComponentBuilder
        implements OnboardConversationComponent.Builder {
      private OnboardConversationModule onboardConversationModule;

      private OnboardConversationActivity activity;

      @Override
      public OnboardConversationComponent build() {
        if (onboardConversationModule == null) {
          this.onboardConversationModule = new OnboardConversationModule();
        }
        if (activity == null) {
          throw new IllegalStateException(
              OnboardConversationActivity.class.getCanonicalName() + " must be set");
        }
        return new UserComponentImpl.OnboardConversationComponentImpl(this);
      }

      /**
       * Null is rejected at once with NullPointerException, so build() can only fail when this
       * method was never called.
       */
      @Override
      public OnboardConversationComponentBuilder activity(OnboardConversationActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }
    }

    /**
     * Four modules are created on demand, and only the fragment must be supplied. Missing modules
     * are filled in before the fragment check runs.
     */
    private final class BulletinComponentBuilder implements BulletinComponent.Builder {
      private BulletinModule bulletinModule;

      private TabViewSliceModule tabViewSliceModule;

      private BulletinListViewSliceModule bulletinListViewSliceModule;

      private SwipeDeckViewSliceModule swipeDeckViewSliceModule;

      private BulletinFragment fragment;

      @Override
      public BulletinComponent build() {
        if (bulletinModule == null) {
          this.bulletinModule = new BulletinModule();
        }
        if (tabViewSliceModule == null) {
          this.tabViewSliceModule = new TabViewSliceModule();
        }
        if (bulletinListViewSliceModule == null) {
          this.bulletinListViewSliceModule = new BulletinListViewSliceModule();
        }
        if (swipeDeckViewSliceModule == null) {
          this.swipeDeckViewSliceModule = new SwipeDeckViewSliceModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(BulletinFragment.class.getCanonicalName() + " must be set");
        }
        return new UserComponentImpl.BulletinComponentImpl(this);
      }

      @Override
      public BulletinComponentBuilder fragment(BulletinFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Holds the activity and a memoized view model built through the user tier's onboarding
     * use-case provider.
     */
    private final class OnboardConversationComponentImpl
        implements OnboardConversationComponent {
      private Provider<OnboardConversationActivity> activityProvider;

      private Provider<OnboardConversationViewModelFactory>
          onboardConversationViewModelFactoryProvider;

      private Provider<OnboardConversationViewModel> provideViewModelProvider;

      private OnboardConversationComponentImpl(OnboardConversationComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final OnboardConversationComponentBuilder builder) {
        this.activityProvider = InstanceFactory.<OnboardConversationActivity>create(builder.activity);
        // The use-case provider it takes is bare, so the factory gets a freshly built use case
        // whenever it asks.
        this.onboardConversationViewModelFactoryProvider =
            DoubleCheck.provider(
                OnboardConversationViewModelFactory_Factory.create(
                    UserComponentImpl.this.provideStartOnboardingUseCaseProvider));
        this.provideViewModelProvider =
            DoubleCheck.provider(
                OnboardConversationModule_ProvideViewModelFactory.create(
                    builder.onboardConversationModule,
                    activityProvider,
                    onboardConversationViewModelFactoryProvider));
      }

      @Override
      public void inject(OnboardConversationActivity activity) {
        injectOnboardConversationActivity(activity);
      }

      @CanIgnoreReturnValue
      private OnboardConversationActivity injectOnboardConversationActivity(
          OnboardConversationActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(
            instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
            instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        // From a feature component, user-tier values are reached through UserComponentImpl.this
        // and root values through DaggerApiComponent.this.
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
            instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
            instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
            instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
            instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
            instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
            instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
            instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        OnboardConversationActivity_MembersInjector.injectViewModel(
            instance, provideViewModelProvider.get());
        return instance;
      }
    }

    /**
     * Holds no state of its own. The builder's activity is checked but not stored, and injection
     * uses only user-tier and root providers.
     */
    private final class ComposeBulletinComponentImpl implements ComposeBulletinComponent {
      private ComposeBulletinComponentImpl(ComposeBulletinComponentBuilder builderParam) {

      }

      @Override
      public void inject(ComposeBulletin composeBulletin) {
        injectComposeBulletin(composeBulletin);
      }

      @CanIgnoreReturnValue
      private ComposeBulletin injectComposeBulletin(ComposeBulletin instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
        // Identical to the user tier's ComposeBulletin helper: same fields, same providers.
        ComposeBulletin_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
        ComposeBulletin_MembersInjector.injectAttachmentHandler(instance, attachmentHandlerProvider.get());
        return instance;
      }
    }

    /**
     * Per-TeamsFragment tier. The view model, role action LiveData, context and layout manager are
     * memoized here, while the role list slice and its adapter are rebuilt for each injection.
     */
    private final class TeamComponentImpl implements TeamComponent {
      private Provider<TeamViewModelFactory> teamViewModelFactoryProvider;

      private Provider<TeamViewModel> provideViewModelProvider;

      private Provider<MutableLiveData<RoleListViewSlice.Action>> provideLiveDataProvider;

      private Provider<Context> provideContextProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private Provider<TeamsFragment> fragmentProvider;

      private TeamComponentImpl(TeamComponentBuilder builderParam) {

        initialize(builderParam);

      }

      private RoleAdapter getRoleAdapter() {
        return new RoleAdapter(provideLiveDataProvider.get());
      }

      /**
       * The adapter and the slice receive the same memoized action LiveData object.
       */
      private RoleListViewSlice getRoleListViewSlice() {
        return new RoleListViewSlice(getRoleAdapter(), provideLayoutManagerProvider.get(), provideLiveDataProvider.get());
      }

      /**
       * The fragment provider must be set before the view model and context providers, which take
       * it.
       */
      private void initialize(final TeamComponentBuilder builderParam) {
        this.fragmentProvider = InstanceFactory.create(builderParam.fragment);
        // Reads the user tier's role list and role data source factory, so every team component of
        // one user shares them.
        this.teamViewModelFactoryProvider = DoubleCheck.provider(TeamViewModelFactory_Factory.create(UserComponentImpl.this.provideItemListProvider, UserComponentImpl.this.roleDataSourceFactoryProvider));
        this.provideViewModelProvider = DoubleCheck.provider(TeamModule_ProvideViewModelFactory.create(builderParam.teamModule, fragmentProvider, teamViewModelFactoryProvider));
        this.provideLiveDataProvider = DoubleCheck.provider(RoleListViewSliceModule_ProvideLiveDataFactory.create(builderParam.roleListViewSliceModule));
        this.provideContextProvider = DoubleCheck.provider(TeamModule_ProvideContextFactory.create(builderParam.teamModule, fragmentProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(RoleListViewSliceModule_ProvideLayoutManagerFactory.create(builderParam.roleListViewSliceModule, provideContextProvider));
      }

      @Override
      public void inject(TeamsFragment teamsFragment) {
        injectTeamsFragment(teamsFragment);
      }

      /**
       * Sets no base members, since TeamsFragment is a fragment.
       */
      @CanIgnoreReturnValue
      private TeamsFragment injectTeamsFragment(TeamsFragment instance) {
        TeamsFragment_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
        TeamsFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        TeamsFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        TeamsFragment_MembersInjector.injectRoleListViewSlice(instance, getRoleListViewSlice());
        return instance;
      }
    }

    /**
     * The activity is required before build(), but ComposeBulletinComponentImpl does not read it.
     */
    private final class ComposeBulletinComponentBuilder implements ComposeBulletinComponent.Builder {
      private AppCompatActivity activity;

      @Override
      public ComposeBulletinComponentBuilder activity(AppCompatActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ComposeBulletinComponent build() {
        if (activity == null) {
          throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
        }
        return new ComposeBulletinComponentImpl(this);
      }
    }

    /**
     * Same shape as the compose builder: the activity must be set, though the component does not
     * read it.
     */
    private final class AttachmentViewComponentBuilder implements AttachmentViewComponent.Builder {
      private AppCompatActivity activity;

      @Override
      public AttachmentViewComponentBuilder activity(AppCompatActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AttachmentViewComponent build() {
        if (activity == null) {
          throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
        }
        return new AttachmentViewComponentImpl(this);
      }
    }

    /**
     * Injects through a helper identical to the user tier's AttachmentViewActivity helper.
     */
    private final class AttachmentViewComponentImpl implements AttachmentViewComponent {
      private AttachmentViewComponentImpl(AttachmentViewComponentBuilder builderParam) {

      }

      @Override
      public void inject(AttachmentViewActivity activity) {
        injectAttachmentViewActivity(activity);
      }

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
    }

    /**
     * Three modules are defaulted and the activity is required; no module setters appear here.
     */
    private final class TeamSelectComponentBuilder implements TeamSelectComponent.Builder {
      private TeamSelectModule teamSelectModule;

      private TeamListViewSliceModule teamListViewSliceModule;

      private MenuViewSliceModule menuViewSliceModule;

      private TeamSelectActivity activity;

      @Override
      public TeamSelectComponentBuilder activity(TeamSelectActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public TeamSelectComponent build() {
        if (teamSelectModule == null) {
          this.teamSelectModule = new TeamSelectModule();
        }
        if (teamListViewSliceModule == null) {
          this.teamListViewSliceModule = new TeamListViewSliceModule();
        }
        if (menuViewSliceModule == null) {
          this.menuViewSliceModule = new MenuViewSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(TeamSelectActivity.class.getCanonicalName() + " must be set");
        }
        return new TeamSelectComponentImpl(this);
      }
    }

    /**
     * Per-TeamSelectActivity tier. A memoized team data source factory feeds both the paged team
     * list and the view model factory. A memoized selected-teams LiveData is tied to this
     * component's life.
     */
    private final class TeamSelectComponentImpl implements TeamSelectComponent {
      private Provider<TeamSelectViewModelFactory> teamSelectViewModelFactoryProvider;

      private Provider<LiveData<PagedList<TeamData>>> provideTeamList$app_repfirstFullProdReleaseProvider;

      private Provider<TeamDataSourceFactory> teamDataSourceFactoryProvider;

      /**
       * Holds a Set of BulletinTeamModel, one LiveData per component. The view model factory
       * receives it.
       */
      private Provider<MutableLiveData<Set<BulletinTeamModel>>> provideSelectedTeamsLiveDataProvider;

      private Provider<TeamSelectViewModel> provideViewModelProvider;

      private Provider<MutableLiveData<TeamListViewSlice.Action>> provideLiveDataProvider;

      private Provider<Context> provideContextProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private Provider<MutableLiveData<MenuViewSlice.Action>> provideMenuActionLiveDataProvider;

      private MenuViewSliceImpl_Factory menuViewSliceImplProvider;

      private Provider<MenuViewSlice> provideMenuViewSliceProvider;

      private Provider<TeamSelectActivity> activityProvider;

      private TeamSelectComponentImpl(TeamSelectComponentBuilder builderParam) {

        initialize(builderParam);

      }

      private TeamAdapter getTeamAdapter() {
        return new TeamAdapter(provideLiveDataProvider.get());
      }

      /**
       * Builds a new slice for each injection. The adapter and the slice share the memoized list
       * action LiveData.
       */
      private TeamListViewSlice getTeamListViewSlice() {
        return new TeamListViewSlice(getTeamAdapter(), provideLayoutManagerProvider.get(), provideLiveDataProvider.get());
      }

      /**
       * Order: activity, then data source factory, then the list and selected set it feeds, then
       * the view model factory and view model, then the slices.
       */
      private void initialize(final TeamSelectComponentBuilder builderParam) {
        this.activityProvider = InstanceFactory.create(builderParam.activity);
        this.teamDataSourceFactoryProvider = DoubleCheck.provider(TeamDataSourceFactory_Factory.create(UserComponentImpl.this.provideObvivoApiInterfaceProvider));
        this.provideTeamList$app_repfirstFullProdReleaseProvider = DoubleCheck.provider(TeamSelectModule_ProvideTeamList$app_repfirstFullProdReleaseFactory.create(builderParam.teamSelectModule, teamDataSourceFactoryProvider));
        this.provideSelectedTeamsLiveDataProvider = DoubleCheck.provider(TeamSelectModule_ProvideSelectedTeamsLiveDataFactory.create(builderParam.teamSelectModule));
        this.teamSelectViewModelFactoryProvider = DoubleCheck.provider(TeamSelectViewModelFactory_Factory.create(provideTeamList$app_repfirstFullProdReleaseProvider, provideSelectedTeamsLiveDataProvider, teamDataSourceFactoryProvider));
        this.provideViewModelProvider = DoubleCheck.provider(TeamSelectModule_ProvideViewModelFactory.create(builderParam.teamSelectModule, activityProvider, teamSelectViewModelFactoryProvider));
        this.provideLiveDataProvider = DoubleCheck.provider(TeamListViewSliceModule_ProvideLiveDataFactory.create(builderParam.teamListViewSliceModule));
        this.provideContextProvider = DoubleCheck.provider(TeamSelectModule_ProvideContextFactory.create(builderParam.teamSelectModule, activityProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(TeamListViewSliceModule_ProvideLayoutManagerFactory.create(builderParam.teamListViewSliceModule, provideContextProvider));
        // The menu slice follows the tab-slice pattern: a bare impl factory over a memoized action
        // LiveData, wrapped by a memoized module binding.
        this.provideMenuActionLiveDataProvider = DoubleCheck.provider(MenuViewSliceModule_ProvideMenuActionLiveDataFactory.create(builderParam.menuViewSliceModule));
        this.menuViewSliceImplProvider = MenuViewSliceImpl_Factory.create(provideMenuActionLiveDataProvider);
        this.provideMenuViewSliceProvider = DoubleCheck.provider(MenuViewSliceModule_ProvideMenuViewSliceFactory.create(builderParam.menuViewSliceModule, menuViewSliceImplProvider));
      }

      @Override
      public void inject(TeamSelectActivity teamSelect) {
        injectTeamSelectActivity(teamSelect);
      }

      @CanIgnoreReturnValue
      private TeamSelectActivity injectTeamSelectActivity(TeamSelectActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
        TeamSelectActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        // The only value in this helper that is built new for each call.
        TeamSelectActivity_MembersInjector.injectTeamListSlice(instance, getTeamListViewSlice());
        TeamSelectActivity_MembersInjector.injectMenuViewSlice(instance, provideMenuViewSliceProvider.get());
        return instance;
      }
    }

    /**
     * Needs the fragment; both modules are defaulted when build() runs.
     */
    private final class TeamComponentBuilder implements TeamComponent.Builder {
      private TeamModule teamModule;

      private RoleListViewSliceModule roleListViewSliceModule;

      private TeamsFragment fragment;

      @Override
      public TeamComponent build() {
        if (teamModule == null) {
          this.teamModule = new TeamModule();
        }
        if (roleListViewSliceModule == null) {
          this.roleListViewSliceModule = new RoleListViewSliceModule();
        }
        if (fragment == null) {
          throw new IllegalStateException(TeamsFragment.class.getCanonicalName() + " must be set");
        }
        return new TeamComponentImpl(this);
      }

      @Override
      public TeamComponentBuilder fragment(TeamsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Per-UnscheduledPunchActivity tier. It stores the builder's activity and module, so the
     * location client is built for each injection from that stored activity rather than from the
     * instance being injected.
     */
    private final class AddPunchComponentImpl implements AddPunchComponent {
      private PerformPunchUsecaseImpl_Factory performPunchUsecaseImplProvider;

      private Provider<PerformPunchUseCase> providePerformPunchUseCaseProvider;

      private UnscheduledPunchViewModelFactory_Factory unscheduledPunchViewModelFactoryProvider;

      private Provider<UnscheduledPunchViewModel> provideViewModelProvider;

      private AddPunchModule addPunchModule;

      private UnscheduledPunchActivity activity;

      private Provider<UnscheduledPunchActivity> activityProvider;

      private AddPunchComponentImpl(AddPunchComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The punch use case is memoized here, but it wraps the user tier's single schedule
       * repository.
       */
      private void initialize(final AddPunchComponentBuilder builder) {
        this.activityProvider = InstanceFactory.create(builder.activity);
        this.performPunchUsecaseImplProvider = PerformPunchUsecaseImpl_Factory.create(provideScheduleRepoProvider);
        this.providePerformPunchUseCaseProvider = DoubleCheck.provider(AddPunchModule_ProvidePerformPunchUseCaseFactory.create(builder.addPunchModule, performPunchUsecaseImplProvider));
        // Bare view model factory. The memoized view model provider below asks it once.
        this.unscheduledPunchViewModelFactoryProvider = UnscheduledPunchViewModelFactory_Factory.create(providePerformPunchUseCaseProvider);
        this.provideViewModelProvider = DoubleCheck.provider(AddPunchModule_ProvideViewModelFactory.create(builder.addPunchModule, activityProvider, unscheduledPunchViewModelFactoryProvider));
        this.addPunchModule = builder.addPunchModule;
        this.activity = builder.activity;
      }

      @Override
      public void inject(UnscheduledPunchActivity activity) {
        injectUnscheduledPunchActivity(activity);
      }

      /**
       * A new client on each call, built from the stored builder activity.
       */
      private FusedLocationProviderClient getFusedLocationProviderClient() {
        return AddPunchModule_ProvideLocationClientFactory.proxyProvideLocationClient(addPunchModule, activity);
      }

      @CanIgnoreReturnValue
      private UnscheduledPunchActivity injectUnscheduledPunchActivity(
          UnscheduledPunchActivity instance) {
        // Unqualified names resolve to the nearest enclosing class that declares them. Gson,
        // notification, maintenance, server-unavailable, timeout and error come from the root;
        // auth, visible-conversation and the API come from the user tier.
        ValvotraBaseActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
        UnscheduledPunchActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        UnscheduledPunchActivity_MembersInjector.injectLocationClient(instance, getFusedLocationProviderClient());
        return instance;
      }
    }

    private final class AddPunchComponentBuilder implements AddPunchComponent.Builder {
      private AddPunchModule addPunchModule;

      private UnscheduledPunchActivity activity;

      @Override
      public AddPunchComponent build() {
        if (addPunchModule == null) {
          this.addPunchModule = new AddPunchModule();
        }
        if (activity == null) {
          throw new IllegalStateException(UnscheduledPunchActivity.class.getCanonicalName() + " must be set");
        }
        return new AddPunchComponentImpl(this);
      }

      @Override
      public AddPunchComponentBuilder activity(UnscheduledPunchActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }
    }

    /**
     * Per-ShiftDetailsActivity tier, keyed by a shift uid. Three use cases over the user tier's
     * schedule repository feed a view model factory together with the uid and the root ISO
     * formatter. The punch list slice chain is memoized, while the shift view slice, location
     * clients and state slice are built per injection.
     */
    private final class ShiftDetailsComponentImpl implements ShiftDetailsComponent {
      private PerformPunchUsecaseImpl_Factory performPunchUsecaseImplProvider;

      private Provider<PerformPunchUseCase> providePerformPunchUseCaseProvider;

      private GetShiftUseCaseImpl_Factory getShiftUseCaseImplProvider;

      private Provider<GetShiftUseCase> provideGetShiftUseCaseProvider;

      private GetLastPunchTimeTimeUseCaseImpl_Factory getLastPunchTimeTimeUseCaseImplProvider;

      private Provider<GetLastPunchTimeUseCase> provideGetLastPunchUseCaseProvider;

      private ShiftDetailsViewModelFactory_Factory shiftDetailsViewModelFactoryProvider;

      private Provider<ShiftDetailsViewModel> provideViewModelProvider;

      private Provider<MutableLiveData<PunchListViewSlice.Action>> provideListActionLiveDataProvider;

      private Provider<Context> provideContextProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private PunchListAdapterImpl_Factory punchListAdapterImplProvider;

      private Provider<PunchListAdapter> provideAdapterProvider;

      private PunchListViewSliceImpl_Factory punchListViewSliceImplProvider;

      private Provider<PunchListViewSlice> provideViewSliceProvider;

      private ShiftViewSliceModule shiftViewSliceModule;

      private Provider<MutableLiveData<ShiftViewSlice.Action>> provideListActionLiveDataProvider2;

      /**
       * The activity and the modules stored below are kept for the per-injection helper methods.
       */
      private ShiftDetailsActivity activity;

      private ShiftDetailsModule shiftDetailsModule;

      private StateViewSliceModule stateViewSliceModule;

      private Provider<ShiftDetailsActivity> activityProvider;

      /**
       * Returns the builder's uid. It is passed only to the view model factory.
       */
      private Provider<String> uidProvider;

      private ShiftDetailsComponentImpl(ShiftDetailsComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The activity and uid providers come first because later factories take them.
       */
      private void initialize(final ShiftDetailsComponentBuilder builder) {
        this.activityProvider = InstanceFactory.create(builder.activity);
        this.uidProvider = InstanceFactory.create(builder.uid);
        this.getShiftUseCaseImplProvider = GetShiftUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        this.provideGetShiftUseCaseProvider = DoubleCheck.provider(ShiftDetailsModule_ProvideGetShiftUseCaseFactory.create(builder.shiftDetailsModule, getShiftUseCaseImplProvider));
        this.performPunchUsecaseImplProvider = PerformPunchUsecaseImpl_Factory.create(provideScheduleRepoProvider);
        // Here the punch use case comes through ScheduleSharedModule, while the add-punch tier
        // uses AddPunchModule. Both wrap PerformPunchUsecaseImpl over the same repository.
        this.providePerformPunchUseCaseProvider = DoubleCheck.provider(ScheduleSharedModule_ProvidePerformPunchUseCaseFactory.create(builder.scheduleSharedModule, performPunchUsecaseImplProvider));
        this.getLastPunchTimeTimeUseCaseImplProvider = GetLastPunchTimeTimeUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        this.provideGetLastPunchUseCaseProvider = DoubleCheck.provider(ShiftDetailsModule_ProvideGetLastPunchUseCaseFactory.create(builder.shiftDetailsModule, getLastPunchTimeTimeUseCaseImplProvider));
        // Five inputs: the builder's uid, three use cases made in this tier and the root ISO
        // formatter.
        this.shiftDetailsViewModelFactoryProvider = ShiftDetailsViewModelFactory_Factory.create(uidProvider, provideGetShiftUseCaseProvider, providePerformPunchUseCaseProvider, provideGetLastPunchUseCaseProvider, provideIsoDateFormatterProvider);
        this.provideViewModelProvider = DoubleCheck.provider(ShiftDetailsModule_ProvideViewModelFactory.create(builder.shiftDetailsModule, activityProvider, shiftDetailsViewModelFactoryProvider));
        this.provideListActionLiveDataProvider = DoubleCheck.provider(PunchListViewSliceModule_ProvideListActionLiveDataFactory.create(builder.punchListViewSliceModule));
        this.provideContextProvider = DoubleCheck.provider(ShiftDetailsModule_ProvideContextFactory.create(builder.shiftDetailsModule, activityProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(PunchListViewSliceModule_ProvideLayoutManagerFactory.create(builder.punchListViewSliceModule, provideContextProvider));
        // The punch adapter combines a DiffCallback, the memoized punch action LiveData and the
        // root shift formatter.
        this.punchListAdapterImplProvider = PunchListAdapterImpl_Factory.create(DiffCallback_Factory.create(), provideListActionLiveDataProvider, provideShiftFormatterProvider);
        this.provideAdapterProvider = DoubleCheck.provider(PunchListViewSliceModule_ProvideAdapterFactory.create(builder.punchListViewSliceModule, punchListAdapterImplProvider));
        this.punchListViewSliceImplProvider = PunchListViewSliceImpl_Factory.create(provideListActionLiveDataProvider, provideLayoutManagerProvider, provideAdapterProvider);
        this.provideViewSliceProvider = DoubleCheck.provider(PunchListViewSliceModule_ProvideViewSliceFactory.create(builder.punchListViewSliceModule, punchListViewSliceImplProvider));
        this.shiftViewSliceModule = builder.shiftViewSliceModule;
        this.provideListActionLiveDataProvider2 = DoubleCheck.provider(ShiftViewSliceModule_ProvideListActionLiveDataFactory.create(builder.shiftViewSliceModule));
        this.shiftDetailsModule = builder.shiftDetailsModule;
        this.activity = builder.activity;
        this.stateViewSliceModule = builder.stateViewSliceModule;
      }

      @Override
      public void inject(ShiftDetailsActivity activity) {
        injectShiftDetailsActivity(activity);
      }

      /**
       * Wraps a fresh ShiftViewSliceImpl in the module binding on each call.
       */
      private ShiftViewSlice getShiftViewSlice() {
        return ShiftViewSliceModule_ProvideViewSliceFactory.proxyProvideViewSlice(shiftViewSliceModule, getShiftViewSliceImpl());
      }

      /**
       * Built from four root formatters, a time-zone string computed now through the module proxy,
       * and the memoized shift action LiveData.
       */
      private ShiftViewSliceImpl getShiftViewSliceImpl() {
        return new ShiftViewSliceImpl(provideDayFormatterProvider.get(), provideDayNameFormatterProvider.get(), provideShiftFormatterProvider.get(), provideFlexFormatterProvider.get(), AppModule_ProvideTimeZoneStringFactory.proxyProvideTimeZoneString(appModule), provideListActionLiveDataProvider2.get());
      }

      private FusedLocationProviderClient getFusedLocationProviderClient() {
        return ShiftDetailsModule_ProvideLocationClientFactory.proxyProvideLocationClient(shiftDetailsModule, activity);
      }

      /**
       * The settings client is built from the stored builder activity, like the location client.
       */
      private SettingsClient getSettingsClient() {
        return ShiftDetailsModule_ProvideLocationSettingsClientFactory.proxyProvideLocationSettingsClient(shiftDetailsModule, activity);
      }

      /**
       * This StateViewSlice is the schedule package's own type, not the shared viewslice.state one
       * the other tiers use. A new impl is made on each call.
       */
      private StateViewSlice getStateViewSlice() {
        return StateViewSliceModule_ProvideViewSliceFactory.proxyProvideViewSlice(stateViewSliceModule, new StateViewSliceImpl());
      }

      @CanIgnoreReturnValue
      private ShiftDetailsActivity injectShiftDetailsActivity(ShiftDetailsActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        // The memoized detail list slice comes first, then the shift view slice, both location
        // clients and the state slice, all built per call.
        ShiftDetailsActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        ShiftDetailsActivity_MembersInjector.injectDetailsViewSlice(instance, provideViewSliceProvider.get());
        ShiftDetailsActivity_MembersInjector.injectShiftViewSlice(instance, getShiftViewSlice());
        ShiftDetailsActivity_MembersInjector.injectLocationClient(instance, getFusedLocationProviderClient());
        ShiftDetailsActivity_MembersInjector.injectLocationSettings(instance, getSettingsClient());
        ShiftDetailsActivity_MembersInjector.injectStateViewSlice(instance, getStateViewSlice());
        return instance;
      }
    }

    /**
     * Five modules are defaulted; the activity and uid are both required and are checked in that
     * order.
     */
    private final class ShiftDetailsComponentBuilder implements ShiftDetailsComponent.Builder {
      private ShiftDetailsModule shiftDetailsModule;

      private String uid;

      private ShiftDetailsActivity activity;

      private ScheduleSharedModule scheduleSharedModule;

      private PunchListViewSliceModule punchListViewSliceModule;

      private ShiftViewSliceModule shiftViewSliceModule;

      private StateViewSliceModule stateViewSliceModule;

      @Override
      public ShiftDetailsComponent build() {
        if (shiftDetailsModule == null) {
          this.shiftDetailsModule = new ShiftDetailsModule();
        }
        if (scheduleSharedModule == null) {
          this.scheduleSharedModule = new ScheduleSharedModule();
        }
        if (punchListViewSliceModule == null) {
          this.punchListViewSliceModule = new PunchListViewSliceModule();
        }
        if (shiftViewSliceModule == null) {
          this.shiftViewSliceModule = new ShiftViewSliceModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule = new StateViewSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(ShiftDetailsActivity.class.getCanonicalName() + " must be set");
        }
        // The message names String because the uid has no type of its own.
        if (uid == null) {
          throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
        }
        return new ShiftDetailsComponentImpl(this);
      }

      @Override
      public ShiftDetailsComponentBuilder activity(ShiftDetailsActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ShiftDetailsComponentBuilder uid(String uid) {
        this.uid = Preconditions.checkNotNull(uid);
        return this;
      }
    }

    /**
     * Its stateViewSliceModule is the shared viewslice.state one. It is written out in full
     * because the schedule package's module of the same simple name is imported.
     */
    private final class ScheduleComponentBuilder implements ScheduleComponent.Builder {
      private ScheduleActivityModule scheduleActivityModule;

      private ShiftsListViewSliceModule shiftsListViewSliceModule;

      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      private UnscheduledPunchViewSliceModule unscheduledPunchViewSliceModule;

      private ScheduleActivity activity;

      @Override
      public ScheduleComponentBuilder activity(ScheduleActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ScheduleComponent build() {
        if (scheduleActivityModule == null) {
          this.scheduleActivityModule = new ScheduleActivityModule();
        }
        if (shiftsListViewSliceModule == null) {
          this.shiftsListViewSliceModule = new ShiftsListViewSliceModule();
        }
        if (unscheduledPunchViewSliceModule == null) {
          this.unscheduledPunchViewSliceModule = new UnscheduledPunchViewSliceModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule =
              new com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(ScheduleActivity.class.getCanonicalName() + " must be set");
        }
        return new ScheduleComponentImpl(this);
      }
    }

    /**
     * Per-ScheduleActivity tier. Four use cases over the user tier's schedule repository feed a
     * memoized view model. The shift list, unscheduled-punch and state slices are all memoized, so
     * nothing is rebuilt per injection.
     */
    private final class ScheduleComponentImpl implements ScheduleComponent {
      private Provider<ScheduleActivity> activityProvider;

      private GetScheduleFromDbUseCaseImpl_Factory getScheduleFromDbUseCaseImplProvider;

      private Provider<GetScheduleFromDbUseCase> provideGetScheduleUseCaseProvider;

      private GetScheduleFromRemoteUseCaseImpl_Factory getScheduleFromRemoteUseCaseImplProvider;

      private Provider<GetScheduleFromRemoteUseCase> provideRefreshScheduleUseCaseProvider;

      private ClearScheduleUseCaseImpl_Factory clearScheduleUseCaseImplProvider;

      private Provider<ClearScheduleUseCase> provideClearScheduleUseCaseProvider;

      private GetLastPunchTimeTimeUseCaseImpl_Factory getLastPunchTimeTimeUseCaseImplProvider;

      private Provider<GetLastPunchTimeUseCase> provideGetLastPunchUseCaseProvider;

      private Provider<ScheduleViewModelFactory> scheduleViewModelFactoryProvider;

      private Provider<ScheduleViewModel> provideViewModelProvider;

      private Provider<MutableLiveData<ShiftsListSlice.Action>> provideListActionLiveDataProvider;

      private Provider<Context> provideContextProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private ShiftListAdapterImpl_Factory shiftListAdapterImplProvider;

      private Provider<ShiftListAdapter> provideAdapterProvider;

      private ShiftsListSliceImpl_Factory shiftsListSliceImplProvider;

      private Provider<ShiftsListSlice> provideViewSliceProvider;

      private Provider<MutableLiveData<UnscheduledPunchViewSlice.Action>> provideMenuActionLiveDataProvider;

      private UnscheduledPunchViewSliceImpl_Factory unscheduledPunchViewSliceImplProvider;

      private Provider<UnscheduledPunchViewSlice> provideViewSliceProvider2;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      private ScheduleComponentImpl(ScheduleComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScheduleComponentBuilder builder) {
        this.activityProvider = InstanceFactory.create(builder.activity);
        this.getScheduleFromDbUseCaseImplProvider = GetScheduleFromDbUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        this.provideGetScheduleUseCaseProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideGetScheduleUseCaseFactory.create(builder.scheduleActivityModule, getScheduleFromDbUseCaseImplProvider));
        // The refresh use case also takes the user tier's invalidate subject, the same one the
        // repository holds.
        this.getScheduleFromRemoteUseCaseImplProvider = GetScheduleFromRemoteUseCaseImpl_Factory.create(provideScheduleRepoProvider, provideInvalidateScheduleSubjectProvider);
        this.provideRefreshScheduleUseCaseProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideRefreshScheduleUseCaseFactory.create(builder.scheduleActivityModule, getScheduleFromRemoteUseCaseImplProvider));
        this.clearScheduleUseCaseImplProvider = ClearScheduleUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        this.provideClearScheduleUseCaseProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideClearScheduleUseCaseFactory.create(builder.scheduleActivityModule, clearScheduleUseCaseImplProvider));
        this.getLastPunchTimeTimeUseCaseImplProvider = GetLastPunchTimeTimeUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        this.provideGetLastPunchUseCaseProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideGetLastPunchUseCaseFactory.create(builder.scheduleActivityModule, getLastPunchTimeTimeUseCaseImplProvider));
        this.scheduleViewModelFactoryProvider = DoubleCheck.provider(ScheduleViewModelFactory_Factory.create(provideGetScheduleUseCaseProvider, provideRefreshScheduleUseCaseProvider, provideClearScheduleUseCaseProvider, provideGetLastPunchUseCaseProvider));
        this.provideViewModelProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideViewModelFactory.create(builder.scheduleActivityModule, activityProvider, scheduleViewModelFactoryProvider));
        this.provideListActionLiveDataProvider = DoubleCheck.provider(ShiftsListViewSliceModule_ProvideListActionLiveDataFactory.create(builder.shiftsListViewSliceModule));
        this.provideContextProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideContextFactory.create(builder.scheduleActivityModule, activityProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(ShiftsListViewSliceModule_ProvideLayoutManagerFactory.create(builder.shiftsListViewSliceModule, provideContextProvider));
        // Uses the shift-list DiffCallback, written out in full to tell it apart from the
        // punch-list one imported above, plus five root providers including the bare time-zone
        // factory.
        this.shiftListAdapterImplProvider = ShiftListAdapterImpl_Factory.create(com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.DiffCallback_Factory.create(), provideListActionLiveDataProvider, DaggerApiComponent.this.provideDayNameFormatterProvider, DaggerApiComponent.this.provideShiftFormatterProvider, DaggerApiComponent.this.provideFlexFormatterProvider, DaggerApiComponent.this.provideDayFormatterProvider, DaggerApiComponent.this.provideTimeZoneStringProvider);
        this.provideAdapterProvider = DoubleCheck.provider(ShiftsListViewSliceModule_ProvideAdapterFactory.create(builder.shiftsListViewSliceModule, shiftListAdapterImplProvider));
        this.shiftsListSliceImplProvider = ShiftsListSliceImpl_Factory.create(provideListActionLiveDataProvider, provideLayoutManagerProvider, provideAdapterProvider);
        this.provideViewSliceProvider = DoubleCheck.provider(ShiftsListViewSliceModule_ProvideViewSliceFactory.create(builder.shiftsListViewSliceModule, shiftsListSliceImplProvider));
        this.provideMenuActionLiveDataProvider = DoubleCheck.provider(UnscheduledPunchViewSliceModule_ProvideMenuActionLiveDataFactory.create(builder.unscheduledPunchViewSliceModule));
        this.unscheduledPunchViewSliceImplProvider = UnscheduledPunchViewSliceImpl_Factory.create(provideMenuActionLiveDataProvider);
        this.provideViewSliceProvider2 = DoubleCheck.provider(UnscheduledPunchViewSliceModule_ProvideViewSliceFactory.create(builder.unscheduledPunchViewSliceModule, unscheduledPunchViewSliceImplProvider));
        // The shared state slice type, built through its module from a bare impl factory and
        // memoized.
        this.provideStateViewSliceProvider = DoubleCheck.provider(StateViewSliceModule_ProvideStateViewSliceFactory.create(builder.stateViewSliceModule, StateViewSliceImpl_Factory.create()));
      }

      @Override
      public void inject(ScheduleActivity activity) {
        injectScheduleActivity(activity);
      }

      @CanIgnoreReturnValue
      private ScheduleActivity injectScheduleActivity(ScheduleActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        ScheduleActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        ScheduleActivity_MembersInjector.injectShiftsListSlice(instance, provideViewSliceProvider.get());
        ScheduleActivity_MembersInjector.injectUnscheduledViewSlice(instance, provideViewSliceProvider2.get());
        ScheduleActivity_MembersInjector.injectStateViewSlice(instance, provideStateViewSliceProvider.get());
        return instance;
      }
    }

    /**
     * Per-DocumentSaveDrawersActivity tier for saving a document into a drawer, parameterised by a
     * document id and an editing flag. One memoized drawer data source factory feeds the paged
     * drawer list, the post use case and the view model factory. The add-item list slice chain is
     * memoized as well.
     */
    private final class SaveDocComponentImpl implements SaveDocComponent {
      private Provider<Context> provideContextProvider;

      private AddItemListSliceImpl_Factory addItemListSliceImplProvider;

      private Provider<AddItemListSlice> provideDrawerListViewSliceProvider;

      private SaveDocComponentImpl(SaveDocComponentBuilder builder) {
        initialize(builder);
      }

      @Override
      public void inject(DocumentSaveDrawersActivity activity) {
        injectDocumentSaveDrawersActivity(activity);
      }

      private Provider<DocumentSaveDrawersActivity> activityProvider;

      private Provider<CompositeDisposable> provideCompositeDisposableProvider;

      /**
       * Returns the builder's flag; only the drawer data source factory reads it.
       */
      private Provider<Boolean> editingProvider;

      /**
       * Returns the builder's id, which both the data source factory and the view model factory
       * read.
       */
      private Provider<Integer> documentIdProvider;

      private Provider<SaveDrawerDataSourceFactoryImpl> saveDrawerDataSourceFactoryImplProvider;

      private Provider<DrawerDataSourceFactory> provideDrawerDataSourceFactoryProvider;

      private Provider<LiveData<PagedList<Drawer>>> provideItemListProvider;

      private Provider<DocsRepository> provideDocsRepoProvider;

      private PostDocumentToDrawerUseCaseImpl_Factory postDocumentToDrawerUseCaseImplProvider;

      private Provider<PostDocumentToDrawerUseCase> providePostDocumentUseCaseProvider;

      private Provider<SaveDocumentViewModelFactory> saveDocumentViewModelFactoryProvider;

      private Provider<SaveDocumentViewModel> provideViewModelProvider;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      private Provider<MutableLiveData<AddItemListSlice.Action>> provideListActionLiveDataProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private Provider<AddItemAdapter> provideDrawerAdapterProvider;

      private DocsRepositoryImpl_Factory docsRepositoryImplProvider;

      private AddItemAdapterImpl_Factory addItemAdapterImplProvider;

      /**
       * The composite disposable comes from DrawerListModule and is created before the data source
       * factory that takes it.
       */
      private void initialize(final SaveDocComponentBuilder builder) {
        this.activityProvider = InstanceFactory.create(builder.activity);
        this.provideCompositeDisposableProvider =
            DoubleCheck.provider(
                DrawerListModule_ProvideCompositeDisposableFactory.create(
                    builder.drawerListModule));
        this.editingProvider = InstanceFactory.create(builder.editing);
        this.documentIdProvider = InstanceFactory.create(builder.documentId);
        // Six inputs: the user API, a bare Mapper, the root Pattern, this tier's disposable
        // container, the editing flag and the document id.
        this.saveDrawerDataSourceFactoryImplProvider =
            DoubleCheck.provider(
                SaveDrawerDataSourceFactoryImpl_Factory.create(
                    provideObvivoApiInterfaceProvider,
                    Mapper_Factory.create(),
                    DaggerApiComponent.this.providePatternProvider,
                    provideCompositeDisposableProvider,
                    editingProvider,
                    documentIdProvider));
        this.provideDrawerDataSourceFactoryProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvideDrawerDataSourceFactoryFactory.create(
                    builder.saveDocModule, saveDrawerDataSourceFactoryImplProvider));
        this.provideItemListProvider =
            DoubleCheck.provider(
                DrawerListModule_ProvideItemListFactory.create(
                    builder.drawerListModule, provideDrawerDataSourceFactoryProvider));
        // Each document tier builds its own DocsRepositoryImpl factory from the same user-tier API
        // and attachment handler. The module binding below memoizes one repository per component.
        this.docsRepositoryImplProvider =
            DocsRepositoryImpl_Factory.create(
                provideObvivoApiInterfaceProvider, attachmentHandlerProvider);
        this.provideDocsRepoProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvideDocsRepoFactory.create(
                    builder.saveDocModule, docsRepositoryImplProvider));
        this.postDocumentToDrawerUseCaseImplProvider =
            PostDocumentToDrawerUseCaseImpl_Factory.create(
                provideDocsRepoProvider, provideDrawerDataSourceFactoryProvider);
        this.providePostDocumentUseCaseProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvidePostDocumentUseCaseFactory.create(
                    builder.saveDocModule, postDocumentToDrawerUseCaseImplProvider));
        this.saveDocumentViewModelFactoryProvider =
            DoubleCheck.provider(
                SaveDocumentViewModelFactory_Factory.create(
                    provideItemListProvider,
                    documentIdProvider,
                    providePostDocumentUseCaseProvider,
                    provideDrawerDataSourceFactoryProvider));
        this.provideViewModelProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvideViewModelFactory.create(
                    builder.saveDocModule, activityProvider, saveDocumentViewModelFactoryProvider));
        this.provideStateViewSliceProvider =
            DoubleCheck.provider(
                StateViewSliceModule_ProvideStateViewSliceFactory.create(
                    builder.stateViewSliceModule, StateViewSliceImpl_Factory.create()));
        this.provideListActionLiveDataProvider =
            DoubleCheck.provider(
                AddItemListSliceModule_ProvideListActionLiveDataFactory.create(
                    builder.addItemListSliceModule));
        this.provideContextProvider =
            DoubleCheck.provider(
                SaveDocModule_ProvideContextFactory.create(builder.saveDocModule, activityProvider));
        this.provideLayoutManagerProvider =
            DoubleCheck.provider(
                AddItemListSliceModule_ProvideLayoutManagerFactory.create(
                    builder.addItemListSliceModule, provideContextProvider));
        // The adapter and the slice share the memoized add-item action LiveData.
        this.addItemAdapterImplProvider =
            AddItemAdapterImpl_Factory.create(provideListActionLiveDataProvider);
        this.provideDrawerAdapterProvider =
            DoubleCheck.provider(
                AddItemListSliceModule_ProvideDrawerAdapterFactory.create(
                    builder.addItemListSliceModule, addItemAdapterImplProvider));
        this.addItemListSliceImplProvider =
            AddItemListSliceImpl_Factory.create(
                provideListActionLiveDataProvider,
                provideLayoutManagerProvider,
                provideDrawerAdapterProvider);
        this.provideDrawerListViewSliceProvider =
            DoubleCheck.provider(
                AddItemListSliceModule_ProvideDrawerListViewSliceFactory.create(
                    builder.addItemListSliceModule, addItemListSliceImplProvider));
      }

      @CanIgnoreReturnValue
      private DocumentSaveDrawersActivity injectDocumentSaveDrawersActivity(
          DocumentSaveDrawersActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        DocumentSaveDrawersActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        DocumentSaveDrawersActivity_MembersInjector.injectStateViewSlice(instance, provideStateViewSliceProvider.get());
        DocumentSaveDrawersActivity_MembersInjector.injectAddItemListSlice(instance, provideDrawerListViewSliceProvider.get());
        return instance;
      }
    }

    /**
     * Per-RenameDocumentActivity tier keyed by a document id. The repository, rename use case and
     * view model are memoized, while the view model factory is bare.
     */
    private final class RenameDocComponentImpl implements RenameDocComponent {
      private DocsRepositoryImpl_Factory docsRepositoryImplProvider;

      private RenameDocComponentImpl(RenameDocComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final RenameDocComponentBuilder builder) {
        // The fields assigned here are declared further down the class; Java allows that, so their
        // position in the class does not matter.
        this.activityProvider = InstanceFactory.create(builder.activity);
        this.documentIdProvider = InstanceFactory.create(builder.documentId);
        this.docsRepositoryImplProvider =
            DocsRepositoryImpl_Factory.create(
                provideObvivoApiInterfaceProvider, attachmentHandlerProvider);
        this.provideDocsRepoProvider =
            DoubleCheck.provider(
                RenameDocModule_ProvideDocsRepoFactory.create(
                    builder.renameDocModule, docsRepositoryImplProvider));
        this.renameDocumentUseCaseImplProvider =
            RenameDocumentUseCaseImpl_Factory.create(provideDocsRepoProvider);
        this.provideRenameDocumentUseCaseProvider =
            DoubleCheck.provider(
                RenameDocModule_ProvideRenameDocumentUseCaseFactory.create(
                    builder.renameDocModule, renameDocumentUseCaseImplProvider));
        // Bare factory; the memoized view model provider below is its only caller.
        this.renameDocumentViewModelFactoryProvider =
            RenameDocumentViewModelFactory_Factory.create(
                documentIdProvider, provideRenameDocumentUseCaseProvider);
        this.provideViewModelProvider =
            DoubleCheck.provider(
                RenameDocModule_ProvideViewModelFactory.create(
                    builder.renameDocModule, activityProvider, renameDocumentViewModelFactoryProvider));
        this.provideStateViewSliceProvider =
            DoubleCheck.provider(
                StateViewSliceModule_ProvideStateViewSliceFactory.create(
                    builder.stateViewSliceModule, StateViewSliceImpl_Factory.create()));
      }

      @Override
      public void inject(RenameDocumentActivity activity) {
        injectRenameDocumentActivity(activity);
      }

      private Provider<RenameDocumentActivity> activityProvider;

      private Provider<Integer> documentIdProvider;

      private Provider<DocsRepository> provideDocsRepoProvider;

      private RenameDocumentUseCaseImpl_Factory renameDocumentUseCaseImplProvider;

      private Provider<RenameDocumentUseCase> provideRenameDocumentUseCaseProvider;

      private RenameDocumentViewModelFactory_Factory renameDocumentViewModelFactoryProvider;

      private Provider<RenameDocumentViewModel> provideViewModelProvider;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      @CanIgnoreReturnValue
      private RenameDocumentActivity injectRenameDocumentActivity(
              RenameDocumentActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(
            instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
            instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
            instance, provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
            instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
            instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
            instance, provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
            instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
                instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
                instance, provideObvivoApiInterfaceProvider.get());
        RenameDocumentActivity_MembersInjector.injectViewModel(
            instance, provideViewModelProvider.get());
        RenameDocumentActivity_MembersInjector.injectStateViewSlice(
            instance, provideStateViewSliceProvider.get());
        return instance;
      }
    }

    /**
     * The modules are defaulted first; then the activity and the id must both have been set.
     */
    private final class RenameDocComponentBuilder implements RenameDocComponent.Builder {
      private RenameDocumentActivity activity;

      private Integer documentId;

      private RenameDocModule renameDocModule;

      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      @Override
      public RenameDocComponentBuilder activity(RenameDocumentActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      /**
       * Boxes the int, so the null check cannot fail. build() throws only when this method was
       * never called.
       */
      @Override
      public RenameDocComponentBuilder documentId(int documentId) {
        this.documentId = Preconditions.checkNotNull(Integer.valueOf(documentId));
        return this;
      }

      @Override
      public RenameDocComponent build() {
        if (renameDocModule == null) {
          this.renameDocModule = new RenameDocModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule =
              new com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(RenameDocumentActivity.class.getCanonicalName() + " must be set");
        }
        if (documentId == null) {
          throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
        }
        return new RenameDocComponentImpl(this);
      }
    }

    /**
     * Four modules are defaulted. The activity, document id and editing flag are all required, and
     * build() reports the first missing one in that order.
     */
    private final class SaveDocComponentBuilder implements SaveDocComponent.Builder {
      private SaveDocModule saveDocModule;

      private DrawerListModule drawerListModule;

      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      private AddItemListSliceModule addItemListSliceModule;

      private DocumentSaveDrawersActivity activity;

      private Integer documentId;

      private Boolean editing;

      @Override
      public SaveDocComponent build() {
        if (saveDocModule == null) {
          this.saveDocModule = new SaveDocModule();
        }
        if (drawerListModule == null) {
          this.drawerListModule = new DrawerListModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule = new com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule();
        }
        if (addItemListSliceModule == null) {
          this.addItemListSliceModule = new AddItemListSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(DocumentSaveDrawersActivity.class.getCanonicalName() + " must be set");
        }
        if (documentId == null) {
          throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
        }
        if (editing == null) {
          throw new IllegalStateException(Boolean.class.getCanonicalName() + " must be set");
        }
        return new SaveDocComponentImpl(this);
      }

      @Override
      public SaveDocComponentBuilder activity(DocumentSaveDrawersActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public SaveDocComponentBuilder documentId(int documentId) {
        this.documentId = Preconditions.checkNotNull(Integer.valueOf(documentId));
        return this;
      }

      /**
       * Boxed like documentId, so a false value is accepted; build() rejects only a missing call.
       */
      @Override
      public SaveDocComponentBuilder editing(boolean editing) {
        this.editing = Preconditions.checkNotNull(Boolean.valueOf(editing));
        return this;
      }
    }

    /**
     * The menu module here is the dock-drawer one, not the team-select MenuViewSliceModule
     * imported above.
     */
    private final class DrawerComponentBuilder implements DrawerComponent.Builder {
      private DrawerModule drawerModule;

      private DrawerListModule drawerListModule;

      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      private DrawerListViewSliceModule drawerListViewSliceModule;

      private com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule menuViewSliceModule;

      private DrawerActivity activity;

      @Override
      public DrawerComponent build() {
        if (drawerModule == null) {
          this.drawerModule = new DrawerModule();
        }
        if (drawerListModule == null) {
          this.drawerListModule = new DrawerListModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule = new com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule();
        }
        if (drawerListViewSliceModule == null) {
          this.drawerListViewSliceModule = new DrawerListViewSliceModule();
        }
        if (menuViewSliceModule == null) {
          this.menuViewSliceModule = new com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(DrawerActivity.class.getCanonicalName() + " must be set");
        }
        return new DrawerComponentImpl(this);
      }

      @Override
      public DrawerComponentBuilder activity(DrawerActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }
    }

    /**
     * Per-drawer tier for DrawerItemActivity, keyed by a drawer id. A memoized drawer-item data
     * source factory feeds the document list and the view model factory. The delete and download
     * use cases share one memoized document repository, and the list, menu, sort and settings
     * slices are each memoized with their own action LiveData.
     */
    private final class DocDrawerComponentImpl implements DocDrawerComponent {
      private Provider<Integer> drawerIdProvider;

      /**
       * Typed as AppCompatActivity, so the builder accepts any such activity rather than only
       * DrawerItemActivity.
       */
      private Provider<AppCompatActivity> activityProvider;

      private Provider<CompositeDisposable> provideCompositeDisposableProvider;

      private DeleteDocumentFromDrawerUseCaseImpl_Factory deleteDocumentFromDrawerUseCaseImplProvider;

      private DownloadDocumentUseCaseImpl_Factory downloadDocumentUseCaseImplProvider;

      private Provider<DrawerItemDataSourceFactory> drawerItemDataSourceFactoryProvider;

      private Provider<LiveData<PagedList<Document>>> provideItemListProvider;

      private Provider<DrawerItemViewModel> provideDrawerViewModelProvider;

      private Provider<SortViewSlice> provideSortViewSliceProvider;

      private SortViewSliceImpl_Factory sortViewSliceImplProvider;

      private Provider<MutableLiveData<SortViewSlice.Action>> provideSortActionLiveDataProvider;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      private Provider<ListViewSlice> provideListViewSliceProvider;

      private Provider<com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice>
          provideMenuViewSliceProvider;

      private Provider<SettingsViewSlice> provideSettingsViewSliceProvider;

      private Provider<MutableLiveData<com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice.Action>>
          provideMenuActionLiveDataProvider;

      private Provider<Context> provideContextProvider;

      private Provider<MutableLiveData<ListViewSlice.Action>> provideListActionLiveDataProvider;

      private Provider<PagedDocumentAdapter> providePagedDocumentAdapterProvider;

      private Provider<MutableLiveData<SettingsViewSlice.Action>>
          provideSettingsActionLiveDataProvider;

      private SettingsViewSliceImpl_Factory settingsViewSliceImplProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private Provider<DeleteDocumentFromDrawerUseCase> provideDeleteDocumentUseCaseProvider;

      private Provider<DownloadDocumentUseCase> provideDownloadDocumentUseCaseProvider;

      private Provider<DocsRepository> provideDocsRepoProvider;

      private Provider<SimpleDateFormat> provideDateFormatterProvider;

      private PagedDocumentAdapterImpl_Factory pagedDocumentAdapterImplProvider;

      private ListViewSliceImpl_Factory listViewSliceImplProvider;

      private com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl_Factory
          menuViewSliceImplProvider;

      private DocsRepositoryImpl_Factory docsRepositoryImplProvider;

      private DrawerItemViewModelFactory_Factory drawerItemViewModelFactoryProvider;

      private DocDrawerComponentImpl(DocDrawerComponentBuilder docDrawerComponentBuilderParam) {

        initialize(docDrawerComponentBuilderParam);
      }

      private void initialize(final DocDrawerComponentBuilder docDrawerComponentBuilderParam) {
        this.activityProvider = InstanceFactory.create(docDrawerComponentBuilderParam.activity);
        this.provideCompositeDisposableProvider =
            DoubleCheck.provider(
                DocumentListModule_ProvideCompositeDisposableFactory.create(
                    docDrawerComponentBuilderParam.documentListModule));
        this.drawerIdProvider =
            InstanceFactory.create(docDrawerComponentBuilderParam.drawerId);
        // Five inputs: the user API, a bare Mapper, the root Pattern, this tier's disposable
        // container and the drawer id.
        this.drawerItemDataSourceFactoryProvider =
            DoubleCheck.provider(
                DrawerItemDataSourceFactory_Factory.create(
                    UserComponentImpl.this.provideObvivoApiInterfaceProvider,
                    Mapper_Factory.create(),
                    DaggerApiComponent.this.providePatternProvider,
                    provideCompositeDisposableProvider,
                    drawerIdProvider));
        this.provideItemListProvider =
            DoubleCheck.provider(
                DocumentListModule_ProvideItemListFactory.create(
                    docDrawerComponentBuilderParam.documentListModule,
                    drawerItemDataSourceFactoryProvider));
        this.docsRepositoryImplProvider =
            DocsRepositoryImpl_Factory.create(
                UserComponentImpl.this.provideObvivoApiInterfaceProvider,
                UserComponentImpl.this.attachmentHandlerProvider);
        this.provideDocsRepoProvider =
            DoubleCheck.provider(
                DocDrawerModule_ProvideDocsRepoFactory.create(
                    docDrawerComponentBuilderParam.docDrawerModule, docsRepositoryImplProvider));
        this.deleteDocumentFromDrawerUseCaseImplProvider =
            DeleteDocumentFromDrawerUseCaseImpl_Factory.create(provideDocsRepoProvider);
        // The delete binding comes from the nested DeleteDocumentUseCase module the builder
        // creates.
        this.provideDeleteDocumentUseCaseProvider =
            DoubleCheck.provider(
                DocDrawerModule_DeleteDocumentUseCase_ProvideDeleteDocumentUseCaseFactory.create(
                    docDrawerComponentBuilderParam.deleteDocumentUseCase,
                    deleteDocumentFromDrawerUseCaseImplProvider));
        this.downloadDocumentUseCaseImplProvider =
            DownloadDocumentUseCaseImpl_Factory.create(provideDocsRepoProvider);
        this.provideDownloadDocumentUseCaseProvider =
            DoubleCheck.provider(
                DocDrawerModule_ProvideDownloadDocumentUseCaseFactory.create(
                    docDrawerComponentBuilderParam.docDrawerModule,
                    downloadDocumentUseCaseImplProvider));
        this.drawerItemViewModelFactoryProvider =
            DrawerItemViewModelFactory_Factory.create(
                provideItemListProvider,
                drawerItemDataSourceFactoryProvider,
                provideDeleteDocumentUseCaseProvider,
                provideDownloadDocumentUseCaseProvider);
        // The view model binding comes from the nested ViewModel module and is built from the
        // activity.
        this.provideDrawerViewModelProvider =
            DoubleCheck.provider(
                DocDrawerModule_ViewModel_ProvideDrawerViewModelFactory.create(
                    docDrawerComponentBuilderParam.viewModel,
                    activityProvider,
                    drawerItemViewModelFactoryProvider));
        this.provideStateViewSliceProvider =
            DoubleCheck.provider(
                StateViewSliceModule_ProvideStateViewSliceFactory.create(
                    docDrawerComponentBuilderParam.stateViewSliceModule,
                    StateViewSliceImpl_Factory.create()));
        this.provideListActionLiveDataProvider =
            DoubleCheck.provider(
                ListViewSliceModule_ProvideListActionLiveDataFactory.create(
                    docDrawerComponentBuilderParam.listViewSliceModule));
        // The context comes from the nested View module, derived from the activity.
        this.provideContextProvider =
            DoubleCheck.provider(
                DocDrawerModule_View_ProvideContextFactory.create(
                    docDrawerComponentBuilderParam.view, activityProvider));
        this.provideLayoutManagerProvider =
            DoubleCheck.provider(
                ListViewSliceModule_ProvideLayoutManagerFactory.create(
                    docDrawerComponentBuilderParam.listViewSliceModule,
                    provideContextProvider));
        this.provideDateFormatterProvider =
            DoubleCheck.provider(
                DocumentListModule_ProvideDateFormatterFactory.create(
                    docDrawerComponentBuilderParam.documentListModule));
        // The paged adapter takes the list action LiveData, this tier's date formatter and the
        // user session.
        this.pagedDocumentAdapterImplProvider =
            PagedDocumentAdapterImpl_Factory.create(
                provideListActionLiveDataProvider,
                provideDateFormatterProvider,
                UserComponentImpl.this.userSessionProvider);
        this.providePagedDocumentAdapterProvider =
            DoubleCheck.provider(
                ListViewSliceModule_ProvidePagedDocumentAdapterFactory.create(
                    docDrawerComponentBuilderParam.listViewSliceModule,
                    pagedDocumentAdapterImplProvider));
        this.listViewSliceImplProvider =
            ListViewSliceImpl_Factory.create(
                provideListActionLiveDataProvider,
                provideLayoutManagerProvider,
                providePagedDocumentAdapterProvider);
        this.provideListViewSliceProvider =
            DoubleCheck.provider(
                ListViewSliceModule_ProvideListViewSliceFactory.create(
                    docDrawerComponentBuilderParam.listViewSliceModule,
                    listViewSliceImplProvider));
        this.provideMenuActionLiveDataProvider =
            DoubleCheck.provider(
                com.obvivo.valvotra.dockdrawer.viewslice.menu.injection
                    .MenuViewSliceModule_ProvideMenuActionLiveDataFactory.create(
                        docDrawerComponentBuilderParam.menuViewSliceModule));
        this.menuViewSliceImplProvider =
            com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl_Factory.create(
                provideMenuActionLiveDataProvider);
        this.provideMenuViewSliceProvider =
            DoubleCheck.provider(
                com.obvivo.valvotra.dockdrawer.viewslice.menu.injection
                    .MenuViewSliceModule_ProvideMenuViewSliceFactory.create(
                        docDrawerComponentBuilderParam.menuViewSliceModule,
                        menuViewSliceImplProvider));
        // The sort and settings slices repeat the menu pattern: a memoized action LiveData, a bare
        // impl factory and a memoized module binding.
        this.provideSortActionLiveDataProvider =
            DoubleCheck.provider(
                SortViewSliceModule_ProvideSortActionLiveDataFactory.create(
                    docDrawerComponentBuilderParam.sortViewSliceModule));
        this.sortViewSliceImplProvider =
            SortViewSliceImpl_Factory.create(provideSortActionLiveDataProvider);
        this.provideSortViewSliceProvider =
            DoubleCheck.provider(
                SortViewSliceModule_ProvideSortViewSliceFactory.create(
                    docDrawerComponentBuilderParam.sortViewSliceModule,
                    sortViewSliceImplProvider));
        this.provideSettingsActionLiveDataProvider =
            DoubleCheck.provider(
                SettingsViewSliceModule_ProvideSettingsActionLiveDataFactory.create(
                    docDrawerComponentBuilderParam.settingsViewSliceModule));
        this.settingsViewSliceImplProvider =
            SettingsViewSliceImpl_Factory.create(provideSettingsActionLiveDataProvider);
        this.provideSettingsViewSliceProvider =
            DoubleCheck.provider(
                SettingsViewSliceModule_ProvideSettingsViewSliceFactory.create(
                    docDrawerComponentBuilderParam.settingsViewSliceModule,
                    settingsViewSliceImplProvider));
      }

      @Override
      public void inject(DrawerItemActivity drawerItemActivity) {
        injectDrawerItemActivity(drawerItemActivity);
      }

      @CanIgnoreReturnValue
      private DrawerItemActivity injectDrawerItemActivity(DrawerItemActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(
            instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(
            instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(
            instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(
            instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(
            instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(
            instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(
            instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(
            instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(
            instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        // Six feature values follow the base set, then two root ones: the screen router and the
        // print manager.
        DrawerItemActivity_MembersInjector.injectViewModel(
            instance, this.provideDrawerViewModelProvider.get());
        DrawerItemActivity_MembersInjector.injectStateViewSlice(
            instance, this.provideStateViewSliceProvider.get());
        DrawerItemActivity_MembersInjector.injectListViewSlice(
            instance, this.provideListViewSliceProvider.get());
        DrawerItemActivity_MembersInjector.injectMenuViewSlice(
            instance, this.provideMenuViewSliceProvider.get());
        DrawerItemActivity_MembersInjector.injectSortViewSlice(
            instance, this.provideSortViewSliceProvider.get());
        DrawerItemActivity_MembersInjector.injectSettingsViewSlice(
            instance, this.provideSettingsViewSliceProvider.get());
        DrawerItemActivity_MembersInjector.injectScreenRouter(
            instance, DaggerApiComponent.this.provideScreenRouterProvider.get());
        DrawerItemActivity_MembersInjector.injectPrintManager(
            instance, DaggerApiComponent.this.providePrintManagerProvider.get());
        return instance;
      }
    }

    /**
     * Per-DrawerActivity tier that lists drawers. It has the save-doc layout without the document
     * parameters: a memoized drawer data source factory feeds the paged list and the view model
     * factory.
     */
    private final class DrawerComponentImpl implements DrawerComponent {
      private Provider<CompositeDisposable> provideCompositeDisposableProvider;

      private Provider<DrawerDataSourceFactory> provideDrawerDataSourceFactoryProvider;

      private Provider<DrawerDataSourceFactoryImpl> drawerDataSourceFactoryImplProvider;

      private Provider<LiveData<PagedList<Drawer>>> provideItemListProvider;

      private Provider<DrawerViewModel> provideDrawerViewModelProvider;

      private Provider<com.obvivo.valvotra.viewslice.state.StateViewSlice> provideStateViewSliceProvider;

      private Provider<DrawerListViewSlice> provideDrawerListViewSliceProvider;

      private Provider<MutableLiveData<DrawerListViewSlice.Action>> provideListActionLiveDataProvider;

      private Provider<Context> provideContextProvider;

      private Provider<LinearLayoutManager> provideLayoutManagerProvider;

      private DrawerAdapterImpl_Factory drawerAdapterImplProvider;

      private Provider<DrawerAdapter> provideDrawerAdapterProvider;

      private DrawerListViewSliceImpl_Factory drawerListViewSliceImplProvider;

      private Provider<com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice> provideMenuViewSliceProvider;

      private Provider<MutableLiveData<com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSlice.Action>> provideMenuActionLiveDataProvider;

      private com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl_Factory menuViewSliceImplProvider;

      private DrawerViewModelFactory_Factory drawerViewModelFactoryProvider;

      private Provider<DrawerActivity> activityProvider;

      private DrawerComponentImpl(DrawerComponentBuilder builder) {
        initialize(builder);
      }

      private void initialize(DrawerComponentBuilder builder) {
        this.activityProvider = InstanceFactory.create(builder.activity);
        this.provideCompositeDisposableProvider = DoubleCheck.provider(DrawerListModule_ProvideCompositeDisposableFactory.create(
            builder.drawerListModule));
        // Unlike the save-doc variant, this data source factory takes no editing flag or document
        // id.
        this.drawerDataSourceFactoryImplProvider = DoubleCheck.provider(DrawerDataSourceFactoryImpl_Factory.create(
            provideObvivoApiInterfaceProvider, Mapper_Factory.create(), DaggerApiComponent.this.providePatternProvider, provideCompositeDisposableProvider));
        this.provideDrawerDataSourceFactoryProvider = DoubleCheck.provider(DrawerModule_ProvideDrawerDataSourceFactoryFactory.create(
            builder.drawerModule, drawerDataSourceFactoryImplProvider));
        this.provideItemListProvider = DoubleCheck.provider(DrawerListModule_ProvideItemListFactory.create(
            builder.drawerListModule, provideDrawerDataSourceFactoryProvider));
        this.drawerViewModelFactoryProvider = DrawerViewModelFactory_Factory.create(provideItemListProvider, provideDrawerDataSourceFactoryProvider);
        this.provideDrawerViewModelProvider = DoubleCheck.provider(DrawerModule_ProvideDrawerViewModelFactory.create(
            builder.drawerModule, activityProvider, drawerViewModelFactoryProvider));
        this.provideStateViewSliceProvider = DoubleCheck.provider(StateViewSliceModule_ProvideStateViewSliceFactory.create(
            builder.stateViewSliceModule, StateViewSliceImpl_Factory.create()));
        this.provideListActionLiveDataProvider = DoubleCheck.provider(DrawerListViewSliceModule_ProvideListActionLiveDataFactory.create(
            builder.drawerListViewSliceModule));
        this.provideContextProvider = DoubleCheck.provider(DrawerModule_ProvideContextFactory.create(
            builder.drawerModule, activityProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(DrawerListViewSliceModule_ProvideLayoutManagerFactory.create(
            builder.drawerListViewSliceModule, provideContextProvider));
        // The adapter and the slice share the drawer action LiveData.
        this.drawerAdapterImplProvider = DrawerAdapterImpl_Factory.create(provideListActionLiveDataProvider);
        this.provideDrawerAdapterProvider = DoubleCheck.provider(DrawerListViewSliceModule_ProvideDrawerAdapterFactory.create(
            builder.drawerListViewSliceModule, drawerAdapterImplProvider));
        this.drawerListViewSliceImplProvider = DrawerListViewSliceImpl_Factory.create(provideListActionLiveDataProvider, provideLayoutManagerProvider, provideDrawerAdapterProvider);
        this.provideDrawerListViewSliceProvider = DoubleCheck.provider(DrawerListViewSliceModule_ProvideDrawerListViewSliceFactory.create(
            builder.drawerListViewSliceModule, drawerListViewSliceImplProvider));
        this.provideMenuActionLiveDataProvider = DoubleCheck.provider(com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule_ProvideMenuActionLiveDataFactory.create(
            builder.menuViewSliceModule));
        this.menuViewSliceImplProvider = com.obvivo.valvotra.dockdrawer.viewslice.menu.MenuViewSliceImpl_Factory.create(provideMenuActionLiveDataProvider);
        this.provideMenuViewSliceProvider = DoubleCheck.provider(com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule_ProvideMenuViewSliceFactory.create(
            builder.menuViewSliceModule, menuViewSliceImplProvider));
      }

      @Override
      public void inject(DrawerActivity activity) {
        injectDrawerActivity(activity);
      }

      @CanIgnoreReturnValue
      private DrawerActivity injectDrawerActivity(DrawerActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        DrawerActivity_MembersInjector.injectViewModel(instance, provideDrawerViewModelProvider.get());
        DrawerActivity_MembersInjector.injectStateViewSlice(instance, provideStateViewSliceProvider.get());
        DrawerActivity_MembersInjector.injectListViewSlice(instance, provideDrawerListViewSliceProvider.get());
        DrawerActivity_MembersInjector.injectMenuViewSlice(instance, provideMenuViewSliceProvider.get());
        DrawerActivity_MembersInjector.injectScreenRouter(instance, DaggerApiComponent.this.provideScreenRouterProvider.get());
        return instance;
      }
    }

    /**
     * Ten modules are defaulted, including three nested DocDrawerModule types; the activity and
     * drawer id are required.
     */
    private final class DocDrawerComponentBuilder implements DocDrawerComponent.Builder {
      private DocumentListModule documentListModule;

      private ListViewSliceModule listViewSliceModule;

      private com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule
          menuViewSliceModule;

      private SortViewSliceModule sortViewSliceModule;

      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      private DocDrawerModule.View view;

      private DocDrawerModule.DeleteDocumentUseCase deleteDocumentUseCase;

      private DocDrawerModule.ViewModel viewModel;

      private DocDrawerModule docDrawerModule;

      private SettingsViewSliceModule settingsViewSliceModule;

      private Integer drawerId;

      private AppCompatActivity activity;

      @Override
      public DocDrawerComponent build() {
        if (viewModel == null) {
          this.viewModel = new DocDrawerModule.ViewModel();
        }
        if (documentListModule == null) {
          this.documentListModule = new DocumentListModule();
        }
        if (deleteDocumentUseCase == null) {
          this.deleteDocumentUseCase = new DocDrawerModule.DeleteDocumentUseCase();
        }
        if (docDrawerModule == null) {
          this.docDrawerModule = new DocDrawerModule();
        }
        if (stateViewSliceModule == null) {
          this.stateViewSliceModule = new com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule();
        }
        if (listViewSliceModule == null) {
          this.listViewSliceModule = new ListViewSliceModule();
        }
        if (view == null) {
          this.view = new DocDrawerModule.View();
        }
        if (menuViewSliceModule == null) {
          this.menuViewSliceModule = new com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule();
        }
        if (sortViewSliceModule == null) {
          this.sortViewSliceModule = new SortViewSliceModule();
        }
        if (settingsViewSliceModule == null) {
          this.settingsViewSliceModule = new SettingsViewSliceModule();
        }
        if (activity == null) {
          throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
        }
        if (drawerId == null) {
          throw new IllegalStateException(Integer.class.getCanonicalName() + " must be set");
        }
        return new DocDrawerComponentImpl(this);
      }

      @Override
      public DocDrawerComponentBuilder activity(AppCompatActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      /**
       * Autoboxes the int for the null check, so drawerId stays null only when this method was
       * never called.
       */
      @Override
      public DocDrawerComponentBuilder drawerId(int drawerId) {
        this.drawerId = Preconditions.checkNotNull(drawerId);
        return this;
      }
    }

    /**
     * Built without a builder: it creates its own BulletinSettingsModule. The delete and renotify
     * use cases both wrap the user API and the user tier's sent-bulletin data source factory. They
     * are memoized, along with the view model factory, for this component's life.
     */
    private final class BulletinSettingsComponentImpl implements BulletinSettingsComponent {
      private DeleteBulletinUseCaseImpl_Factory deleteBulletinUseCaseImplProvider;

      private Provider<DeleteBulletinUseCase> provideDeleteUseCaseProvider;

      private RenotifyBulletinUseCaseImpl_Factory renotifyBulletinUseCaseImplProvider;

      private Provider<RenotifyBulletinUseCase> provideRenotifyUseCaseProvider;

      private Provider<BulletinSettingsViewModelFactory> bulletinSettingsViewModelFactoryProvider;

      private BulletinSettingsModule bulletinSettingsModule;

      private BulletinSettingsComponentImpl() {

        initialize();
      }

      private void initialize() {
        this.bulletinSettingsModule = new BulletinSettingsModule();
        this.deleteBulletinUseCaseImplProvider = DeleteBulletinUseCaseImpl_Factory.create(provideObvivoApiInterfaceProvider, sentBulletinDataSourceFactoryProvider);
        this.provideDeleteUseCaseProvider = DoubleCheck.provider(BulletinSettingsModule_ProvideDeleteUseCaseFactory.create(bulletinSettingsModule, deleteBulletinUseCaseImplProvider));
        this.renotifyBulletinUseCaseImplProvider = RenotifyBulletinUseCaseImpl_Factory.create(provideObvivoApiInterfaceProvider, sentBulletinDataSourceFactoryProvider);
        this.provideRenotifyUseCaseProvider = DoubleCheck.provider(BulletinSettingsModule_ProvideRenotifyUseCaseFactory.create(bulletinSettingsModule, renotifyBulletinUseCaseImplProvider));
        this.bulletinSettingsViewModelFactoryProvider = DoubleCheck.provider(BulletinSettingsViewModelFactory_Factory.create(provideDeleteUseCaseProvider, provideRenotifyUseCaseProvider));
      }

      /**
       * Returns the same factory on every call to this component.
       */
      @Override
      public BulletinSettingsViewModelFactory bulletinSettingsViewModelFactory() {
        return bulletinSettingsViewModelFactoryProvider.get();
      }
    }

    /**
     * Creates its own module. The action LiveData is memoized, so a WebViewActivity and a
     * WebAttachmentFragment injected from one component share it, while each gets its own new
     * ValvotraWebViewClient.
     */
    private final class WebViewComponentImpl implements WebViewComponent {
      private WebViewModule webViewModule;

      private Provider<MutableLiveData<ValvotraWebViewClient.Action>> provideWebClientActionLiveDataProvider;

      private WebViewComponentImpl() {

        initialize();
      }

      private ValvotraWebViewClient getValvotraWebViewClient() {
        return new ValvotraWebViewClient(provideWebClientActionLiveDataProvider.get());
      }

      private void initialize() {
        this.webViewModule = new WebViewModule();
        this.provideWebClientActionLiveDataProvider = DoubleCheck.provider(WebViewModule_ProvideWebClientActionLiveDataFactory.create(webViewModule));
      }

      @Override
      public void inject(WebViewActivity webViewActivity) {
        injectWebViewActivity(webViewActivity);
      }

      @Override
      public void inject(WebAttachmentFragment webAttachmentFragment) {
        injectWebAttachmentFragment(webAttachmentFragment);
      }

      @CanIgnoreReturnValue
      private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
        // The activity gets the derived auth token along with its web client.
        WebViewActivity_MembersInjector.injectToken(instance, provideAuthTokenProvider.get());
        WebViewActivity_MembersInjector.injectWebViewClient(instance, getValvotraWebViewClient());
        return instance;
      }

      /**
       * The fragment gets only a web client: no base members and no token.
       */
      @CanIgnoreReturnValue
      private WebAttachmentFragment injectWebAttachmentFragment(WebAttachmentFragment instance) {
        WebAttachmentFragment_MembersInjector.injectWebViewClient(instance, getValvotraWebViewClient());
        return instance;
      }
    }
  }

  /**
   * Inner class of the root, so the user component it builds is tied to that root. UserModule and
   * ScheduleModule are defaulted; the user and token must both be set.
   */
  private final class UserComponentBuilder implements UserComponent.Builder {
    private UserModule userModule;

    private ScheduleModule scheduleModule;

    private User user;

    private String token;

    @Override
    public UserComponentBuilder user(User user) {
      this.user = Preconditions.checkNotNull(user);
      return this;
    }

    @Override
    public UserComponentBuilder token(String token) {
      this.token = Preconditions.checkNotNull(token);
      return this;
    }

    @Override
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (scheduleModule == null) {
        this.scheduleModule = new ScheduleModule();
      }
      if (user == null) {
        // The user is checked before the token; the message for a missing token names String.
        throw new IllegalStateException(User.class.getCanonicalName() + " must be set");
      }
      if (token == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      return new UserComponentImpl(this);
    }
  }

  /**
   * Login tier with no user or token. It has its own memoized OkHttpClient built from the header
   * app id, a Retrofit over the root base URL and Gson, a LoginApi and LoginUtils.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private LoginModule loginModule;

    private Provider<OkHttpClient> provideOkHttpClient$app_repfirstFullProdReleaseProvider;

    private Provider<Retrofit> provideRetrofit$app_repfirstFullProdReleaseProvider;

    private Provider<LoginApi> provideLoginApiProvider;

    private Provider<LoginUtils> provideLoginUtilsProvider;

    private LoginComponentImpl() {

      initialize();
    }

    private void initialize() {
      this.loginModule = new LoginModule();
      // A third client, separate from the root and user clients, built from the header app id
      // alone.
      this.provideOkHttpClient$app_repfirstFullProdReleaseProvider = DoubleCheck.provider(LoginModule_ProvideOkHttpClient$app_repfirstFullProdReleaseFactory.create(loginModule, provideHeaderAppIdProvider));
      // Takes the root base-URL provider, so the URL is read when this Retrofit is first built.
      this.provideRetrofit$app_repfirstFullProdReleaseProvider = DoubleCheck.provider(LoginModule_ProvideRetrofit$app_repfirstFullProdReleaseFactory.create(loginModule, provideBaseUrlProvider, provideGsonProvider, provideOkHttpClient$app_repfirstFullProdReleaseProvider));
      this.provideLoginApiProvider = DoubleCheck.provider(LoginModule_ProvideLoginApiFactory.create(loginModule, provideRetrofit$app_repfirstFullProdReleaseProvider));
      this.provideLoginUtilsProvider = DoubleCheck.provider(LoginModule_ProvideLoginUtilsFactory.create(loginModule, provideLoginApiProvider));
    }

    @Override
    public LoginApi loginApi() {
      return provideLoginApiProvider.get();
    }

    @Override
    public LoginUtils loginUtils() {
      return provideLoginUtilsProvider.get();
    }
  }

  /**
   * Static, so a Builder can exist before any root. The AppModule is defaulted because no setter
   * for it appears here; application(...) is required.
   */
  private static final class Builder implements ApiComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApiComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApiComponent(this);
    }
  }
}
