package com.obvivo.valvotra.di;
import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.TeamsFragment;
import com.obvivo.valvotra.TeamsFragment_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeTimeUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase;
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
import com.obvivo.valvotra.schedule.injection.ScheduleSharedModule_ProvidePerformPunchUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsComponent;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideContextFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideGetLastPunchUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideGetShiftUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideLocationClientFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideLocationSettingsClientFactory;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule_ProvideViewModelFactory;
import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity;
import com.obvivo.valvotra.schedule.view.UnscheduledPunchActivity;
import com.obvivo.valvotra.schedule.view.UnscheduledPunchActivity_MembersInjector;
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModel;
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModelFactory_Factory;
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModel;
import com.obvivo.valvotra.schedule.viewmodel.UnscheduledPunchViewModelFactory_Factory;
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice;
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSliceImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.DiffCallback_Factory;
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapter;
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapterImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule_ProvideAdapterFactory;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSlice;
import com.obvivo.valvotra.schedule.viewslice.shiftView.ShiftViewSliceImpl;
import com.obvivo.valvotra.schedule.viewslice.shiftView.injection.ShiftViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.shiftView.injection.ShiftViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftView.injection.ShiftViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSlice;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.StateViewSliceImpl;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.injection.StateViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.injection.StateViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.teams.injection.TeamComponent;
import com.obvivo.valvotra.teams.injection.TeamModule;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModel;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.injection.RoleListViewSliceModule;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import okhttp3.Response;

/**
 * This holds the app-wide providers: Gson, the date formatters, the LiveData and the error
 * subjects. Every nested component reads them, so all screens share these instances.
 */
public final class DaggerApiComponent implements ApiComponent {
  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SimpleDateFormat> provideIsoDateFormatterProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<SimpleDateFormat> provideDayNameFormatterProvider;

  private AppModule appModule;

  private Provider<SimpleDateFormat> provideFlexFormatterProvider;

  private Provider<SimpleDateFormat> provideDayFormatterProvider;

  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  private Provider<SimpleDateFormat> provideShiftFormatterProvider;

  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  /**
   * This is an inner class, so it and its nested components read the app-wide providers of
   * DaggerApiComponent directly. Its own providers hold user-scoped objects such as the session
   * and the API interface.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    private Provider<UserSession> userSessionProvider;

    private Provider<ScheduleRepository> provideScheduleRepoProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    /**
     * It takes user-scoped dependencies from UserComponentImpl. Only the view model provider
     * belongs to this component.
     */
    private final class TeamComponentImpl implements TeamComponent {
      private Provider<TeamViewModel> provideViewModelProvider;

      private TeamComponentImpl(TeamComponentBuilder builder) {
      }

      @Override
      public void inject(TeamsFragment teamsFragment) {
        injectTeamsFragment(teamsFragment);
      }

      @CanIgnoreReturnValue
      private TeamsFragment injectTeamsFragment(TeamsFragment instance) {
        TeamsFragment_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
        TeamsFragment_MembersInjector.injectUserSession(instance, userSessionProvider.get());
        TeamsFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        TeamsFragment_MembersInjector.injectRoleListViewSlice(instance, getRoleListViewSlice());
        return instance;
      }
    }

    private final class TeamComponentBuilder implements TeamComponent.Builder {
      private TeamModule teamModule;

      private RoleListViewSliceModule roleListViewSliceModule;

      private TeamsFragment fragment;

      @Override
      public TeamComponent build() {
        // The modules are optional and default to new instances. The fragment is required, and
        // leaving it unset makes build() throw IllegalStateException.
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
        // A null fragment is rejected at once with NullPointerException.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }
    }

    /**
     * Each instance serves one UnscheduledPunchActivity. Its cached providers live as long as this
     * object does.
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

      private void initialize(final AddPunchComponentBuilder builder) {
        // build() has already rejected a null activity, so this provider always hands out the
        // activity the component was built for.
        this.activityProvider = InstanceFactory.create(builder.activity);
        // PerformPunchUsecaseImpl_Factory makes a new use case per get(). The DoubleCheck wrapper
        // on the next line keeps one per AddPunchComponent, so the view model factory always sees
        // the same instance.
        this.performPunchUsecaseImplProvider = PerformPunchUsecaseImpl_Factory.create(provideScheduleRepoProvider);
        this.providePerformPunchUseCaseProvider = DoubleCheck.provider(AddPunchModule_ProvidePerformPunchUseCaseFactory.create(builder.addPunchModule, performPunchUsecaseImplProvider));
        this.unscheduledPunchViewModelFactoryProvider = UnscheduledPunchViewModelFactory_Factory.create(providePerformPunchUseCaseProvider);
        // The view model is cached per component. Injecting a second activity through the same
        // component would give it the first view model.
        this.provideViewModelProvider = DoubleCheck.provider(AddPunchModule_ProvideViewModelFactory.create(builder.addPunchModule, activityProvider, unscheduledPunchViewModelFactoryProvider));
        this.addPunchModule = builder.addPunchModule;
        this.activity = builder.activity;
      }

      @Override
      public void inject(UnscheduledPunchActivity activity) {
        injectUnscheduledPunchActivity(activity);
      }

      /**
       * This is called on each injection and not cached. It uses the activity stored at build
       * time, not the instance being injected.
       */
      private FusedLocationProviderClient getFusedLocationProviderClient() {
        return AddPunchModule_ProvideLocationClientFactory.proxyProvideLocationClient(addPunchModule, activity);
      }

      @CanIgnoreReturnValue
      private UnscheduledPunchActivity injectUnscheduledPunchActivity(
          UnscheduledPunchActivity instance) {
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
        // An unset module falls back to a default instance, but the activity has no default.
        // Building without one throws IllegalStateException naming the activity class.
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
        // A null activity fails here with NullPointerException, at the time it is set rather than
        // later in build().
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }
    }

    /**
     * Each instance serves one ShiftDetailsActivity and one shift uid. The slices, adapter and
     * view model cached here belong to that screen alone.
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

      private ShiftDetailsActivity activity;

      private ShiftDetailsModule shiftDetailsModule;

      private StateViewSliceModule stateViewSliceModule;

      private Provider<ShiftDetailsActivity> activityProvider;

      private Provider<String> uidProvider;

      private ShiftDetailsComponentImpl(ShiftDetailsComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Each provider has to be assigned before the lines that pass it on, because the factories
       * take the provider reference when they are built. Moving a line below its first use would
       * hand a null provider to a dependent.
       */
      private void initialize(final ShiftDetailsComponentBuilder builder) {
        this.activityProvider = InstanceFactory.create(builder.activity);
        this.uidProvider = InstanceFactory.create(builder.uid);
        this.getShiftUseCaseImplProvider = GetShiftUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        this.provideGetShiftUseCaseProvider = DoubleCheck.provider(ShiftDetailsModule_ProvideGetShiftUseCaseFactory.create(builder.shiftDetailsModule, getShiftUseCaseImplProvider));
        this.performPunchUsecaseImplProvider = PerformPunchUsecaseImpl_Factory.create(provideScheduleRepoProvider);
        // This screen takes PerformPunchUseCase from ScheduleSharedModule, while the add-punch
        // component uses AddPunchModule. The two components never share one use case instance.
        this.providePerformPunchUseCaseProvider = DoubleCheck.provider(ScheduleSharedModule_ProvidePerformPunchUseCaseFactory.create(builder.scheduleSharedModule, performPunchUsecaseImplProvider));
        this.getLastPunchTimeTimeUseCaseImplProvider = GetLastPunchTimeTimeUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        this.provideGetLastPunchUseCaseProvider = DoubleCheck.provider(ShiftDetailsModule_ProvideGetLastPunchUseCaseFactory.create(builder.shiftDetailsModule, getLastPunchTimeTimeUseCaseImplProvider));
        // The view model factory is not cached, but the view model built from it is (next line).
        // The uid and the use cases it receives stay fixed for the life of this component.
        this.shiftDetailsViewModelFactoryProvider = ShiftDetailsViewModelFactory_Factory.create(uidProvider, provideGetShiftUseCaseProvider, providePerformPunchUseCaseProvider, provideGetLastPunchUseCaseProvider, provideIsoDateFormatterProvider);
        this.provideViewModelProvider = DoubleCheck.provider(ShiftDetailsModule_ProvideViewModelFactory.create(builder.shiftDetailsModule, activityProvider, shiftDetailsViewModelFactoryProvider));
        // This is cached in DoubleCheck, so the adapter and the punch list slice get the same
        // MutableLiveData. Actions posted from list rows reach the slice only because both share
        // this one instance.
        this.provideListActionLiveDataProvider = DoubleCheck.provider(PunchListViewSliceModule_ProvideListActionLiveDataFactory.create(builder.punchListViewSliceModule));
        // The Context comes from the activity given to the builder, and the layout manager below
        // is built on it. Both live exactly as long as that activity's component.
        this.provideContextProvider = DoubleCheck.provider(ShiftDetailsModule_ProvideContextFactory.create(builder.shiftDetailsModule, activityProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(PunchListViewSliceModule_ProvideLayoutManagerFactory.create(builder.punchListViewSliceModule, provideContextProvider));
        // PunchListAdapterImpl_Factory is not cached, so each get() builds a new adapter with a
        // fresh DiffCallback. Only the DoubleCheck wrapper on the next line keeps one adapter per
        // component.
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

      private ShiftViewSlice getShiftViewSlice() {
        return ShiftViewSliceModule_ProvideViewSliceFactory.proxyProvideViewSlice(shiftViewSliceModule, getShiftViewSliceImpl());
      }

      /**
       * This builds a new ShiftViewSliceImpl on every call, and reads the time zone string anew
       * each time. Only the action LiveData passed in is cached.
       */
      private ShiftViewSliceImpl getShiftViewSliceImpl() {
        return new ShiftViewSliceImpl(provideDayFormatterProvider.get(), provideDayNameFormatterProvider.get(), provideShiftFormatterProvider.get(), provideFlexFormatterProvider.get(), AppModule_ProvideTimeZoneStringFactory.proxyProvideTimeZoneString(appModule), provideListActionLiveDataProvider2.get());
      }

      /**
       * This is not cached, so each injection asks the module for a new client tied to the stored
       * activity.
       */
      private FusedLocationProviderClient getFusedLocationProviderClient() {
        return ShiftDetailsModule_ProvideLocationClientFactory.proxyProvideLocationClient(shiftDetailsModule, activity);
      }

      private SettingsClient getSettingsClient() {
        return ShiftDetailsModule_ProvideLocationSettingsClientFactory.proxyProvideLocationSettingsClient(shiftDetailsModule, activity);
      }

      /**
       * Every call returns a slice wrapping a new StateViewSliceImpl; nothing here keeps the
       * instance.
       */
      private StateViewSlice getStateViewSlice() {
        return StateViewSliceModule_ProvideViewSliceFactory.proxyProvideViewSlice(stateViewSliceModule, new StateViewSliceImpl());
      }
    }
  }
}
