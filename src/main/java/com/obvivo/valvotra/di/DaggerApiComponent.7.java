package com.obvivo.valvotra.di;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.TeamsFragment;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.attachment.injection.AttachmentViewComponent;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity;
import com.obvivo.valvotra.attachment.view.AttachmentViewActivity_MembersInjector;
import com.obvivo.valvotra.compose.ComposeBulletin;
import com.obvivo.valvotra.compose.ComposeBulletin_MembersInjector;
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
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory;
import com.obvivo.valvotra.teams.injection.TeamComponent;
import com.obvivo.valvotra.teams.injection.TeamModule_ProvideContextFactory;
import com.obvivo.valvotra.teams.injection.TeamModule_ProvideViewModelFactory;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModel;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModelFactory;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModelFactory_Factory;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.adapter.RoleAdapter;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection.RoleListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection.RoleListViewSliceModule_ProvideLiveDataFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;
import java.util.Set;

import javax.inject.Provider;
import okhttp3.Response;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<ValvotraPrintManager> providePrintManagerProvider;

  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  private final class UserComponentImpl implements UserComponent {
    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<LiveData<PagedList<Role>>> provideItemListProvider;

    private Provider<RoleDataSourceFactory> roleDataSourceFactoryProvider;

    private Provider<AttachmentHandler> attachmentHandlerProvider;

    private Provider<UserSession> userSessionProvider;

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

      /**
       * This is not memoized, so every call creates a new adapter. It still shares the component's
       * single action LiveData.
       */
      private RoleAdapter getRoleAdapter() {
        return new RoleAdapter(provideLiveDataProvider.get());
      }

      /**
       * A new slice and adapter are built on each call, but the layout manager and action LiveData
       * come from memoized providers and are the same for every slice from this component.
       */
      private RoleListViewSlice getRoleListViewSlice() {
        return new RoleListViewSlice(getRoleAdapter(), provideLayoutManagerProvider.get(), provideLiveDataProvider.get());
      }

      /**
       * Order matters here: each create() call captures the provider fields it is given at that
       * moment, so a provider must be assigned before any line that passes it on. Moving a line
       * above the one that fills its input hands a null provider to the factory, which fails on
       * the first get().
       */
      private void initialize(final TeamComponentBuilder builderParam) {
        // InstanceFactory rejects a null fragment, so the builder must carry one by now. The
        // fragment and its context are then fixed for the life of this component.
        this.fragmentProvider = InstanceFactory.create(builderParam.fragment);
        // Wrapped in DoubleCheck, so this component keeps one view model factory for its whole
        // life. It reads the role list and data source providers from the enclosing user
        // component, so every team component built under the same user shares those providers.
        this.teamViewModelFactoryProvider = DoubleCheck.provider(TeamViewModelFactory_Factory.create(UserComponentImpl.this.provideItemListProvider, UserComponentImpl.this.roleDataSourceFactoryProvider));
        this.provideViewModelProvider = DoubleCheck.provider(TeamModule_ProvideViewModelFactory.create(builderParam.teamModule, fragmentProvider, teamViewModelFactoryProvider));
        // The same action LiveData instance goes to both the adapter and the slice in
        // getRoleListViewSlice, so events posted by either side reach the other.
        this.provideLiveDataProvider = DoubleCheck.provider(RoleListViewSliceModule_ProvideLiveDataFactory.create(builderParam.roleListViewSliceModule));
        this.provideContextProvider = DoubleCheck.provider(TeamModule_ProvideContextFactory.create(builderParam.teamModule, fragmentProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(RoleListViewSliceModule_ProvideLayoutManagerFactory.create(builderParam.roleListViewSliceModule, provideContextProvider));
      }
    }

    private final class ComposeBulletinComponentBuilder implements ComposeBulletinComponent.Builder {
      private AppCompatActivity activity;

      @Override
      public ComposeBulletinComponentBuilder activity(AppCompatActivity activity) {
        // A null activity throws NullPointerException here rather than reaching build().
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ComposeBulletinComponent build() {
        // activity() never stores null, so this only triggers when activity() was never called.
        // Building without an activity fails with the class name in the message.
        if (activity == null) {
          throw new IllegalStateException(AppCompatActivity.class.getCanonicalName() + " must be set");
        }
        return new ComposeBulletinComponentImpl(this);
      }
    }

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
        // The API interface is read from the provider separately for the base class field and for
        // this class's own field. They are one object only if that provider returns the same
        // instance each time.
        ComposeBulletin_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
        ComposeBulletin_MembersInjector.injectAttachmentHandler(instance, attachmentHandlerProvider.get());
        return instance;
      }
    }

    private final class AttachmentViewComponentBuilder implements AttachmentViewComponent.Builder {
      private AppCompatActivity activity;

      @Override
      public AttachmentViewComponentBuilder activity(AppCompatActivity activity) {
        // Rejects null at once, so build() can rely on a non-null activity whenever this was
        // called.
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
        // No setter fills the module fields, so build() always creates fresh modules. Each
        // TeamSelectComponent therefore gets its own module instances.
        if (teamSelectModule == null) {
          this.teamSelectModule = new TeamSelectModule();
        }
        if (teamListViewSliceModule == null) {
          this.teamListViewSliceModule = new TeamListViewSliceModule();
        }
        if (menuViewSliceModule == null) {
          this.menuViewSliceModule = new MenuViewSliceModule();
        }
        // The modules can be created by default, but the activity cannot. Building without calling
        // activity() throws IllegalStateException.
        if (activity == null) {
          throw new IllegalStateException(TeamSelectActivity.class.getCanonicalName() + " must be set");
        }
        return new TeamSelectComponentImpl(this);
      }
    }

    private final class TeamSelectComponentImpl implements TeamSelectComponent {
      private Provider<TeamSelectViewModelFactory> teamSelectViewModelFactoryProvider;

      private Provider<LiveData<PagedList<TeamData>>> provideTeamList$app_repfirstFullProdReleaseProvider;

      private Provider<TeamDataSourceFactory> teamDataSourceFactoryProvider;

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

      /**
       * This is not memoized, so every call builds a new adapter on top of the component's shared
       * action LiveData.
       */
      private TeamAdapter getTeamAdapter() {
        return new TeamAdapter(provideLiveDataProvider.get());
      }

      /**
       * A new slice and adapter are created per call, but the layout manager and action LiveData
       * are shared. Injecting the same activity twice gives it a new slice that still uses the old
       * LiveData.
       */
      private TeamListViewSlice getTeamListViewSlice() {
        return new TeamListViewSlice(getTeamAdapter(), provideLayoutManagerProvider.get(), provideLiveDataProvider.get());
      }

      private void initialize(final TeamSelectComponentBuilder builderParam) {
        // Assignment order follows the dependencies. The activity comes before the view model and
        // context, the data source factory before the team list, and the list and selected teams
        // before the view model factory. Reordering would pass unassigned (null) provider fields
        // into create().
        this.activityProvider = InstanceFactory.create(builderParam.activity);
        // This is memoized and passed to both the team list provider and the view model factory,
        // so both work with one data source factory per component.
        this.teamDataSourceFactoryProvider = DoubleCheck.provider(TeamDataSourceFactory_Factory.create(UserComponentImpl.this.provideObvivoApiInterfaceProvider));
        this.provideTeamList$app_repfirstFullProdReleaseProvider = DoubleCheck.provider(TeamSelectModule_ProvideTeamList$app_repfirstFullProdReleaseFactory.create(builderParam.teamSelectModule, teamDataSourceFactoryProvider));
        // There is one selected teams LiveData per component, shared by the view model factory and
        // anything else injected from this component.
        this.provideSelectedTeamsLiveDataProvider = DoubleCheck.provider(TeamSelectModule_ProvideSelectedTeamsLiveDataFactory.create(builderParam.teamSelectModule));
        this.teamSelectViewModelFactoryProvider = DoubleCheck.provider(TeamSelectViewModelFactory_Factory.create(provideTeamList$app_repfirstFullProdReleaseProvider, provideSelectedTeamsLiveDataProvider, teamDataSourceFactoryProvider));
        this.provideViewModelProvider = DoubleCheck.provider(TeamSelectModule_ProvideViewModelFactory.create(builderParam.teamSelectModule, activityProvider, teamSelectViewModelFactoryProvider));
        // This is the single action LiveData shared by the adapter and the list slice built in
        // getTeamListViewSlice.
        this.provideLiveDataProvider = DoubleCheck.provider(TeamListViewSliceModule_ProvideLiveDataFactory.create(builderParam.teamListViewSliceModule));
        // The context comes from the injected activity, so the layout manager built from it is
        // tied to that activity.
        this.provideContextProvider = DoubleCheck.provider(TeamSelectModule_ProvideContextFactory.create(builderParam.teamSelectModule, activityProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(TeamListViewSliceModule_ProvideLayoutManagerFactory.create(builderParam.teamListViewSliceModule, provideContextProvider));
        this.provideMenuActionLiveDataProvider = DoubleCheck.provider(MenuViewSliceModule_ProvideMenuActionLiveDataFactory.create(builderParam.menuViewSliceModule));
        // This factory is left unmemoized and creates a new implementation on every get(). The
        // DoubleCheck wrapper on the next line is what limits the menu slice to one per component.
        this.menuViewSliceImplProvider = MenuViewSliceImpl_Factory.create(provideMenuActionLiveDataProvider);
        this.provideMenuViewSliceProvider = DoubleCheck.provider(MenuViewSliceModule_ProvideMenuViewSliceFactory.create(builderParam.menuViewSliceModule, menuViewSliceImplProvider));
      }

      @Override
      public void inject(TeamSelectActivity teamSelect) {
        injectTeamSelectActivity(teamSelect);
      }

      /**
       * This returns the instance only so calls can be chained. inject() ignores the return value.
       */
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
        // The view model comes from a memoized provider, so repeated injections through this
        // component get the same view model.
        TeamSelectActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        TeamSelectActivity_MembersInjector.injectTeamListSlice(instance, getTeamListViewSlice());
        TeamSelectActivity_MembersInjector.injectMenuViewSlice(instance, provideMenuViewSliceProvider.get());
        return instance;
      }
    }
  }


}
