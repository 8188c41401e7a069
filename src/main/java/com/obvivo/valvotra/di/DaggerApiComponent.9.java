package com.obvivo.valvotra.di;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeTimeUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase;
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCaseImpl_Factory;
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideClearScheduleUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideContextFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideGetLastPunchUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideGetScheduleUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideRefreshScheduleUseCaseFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleActivityModule_ProvideViewModelFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleComponent;
import com.obvivo.valvotra.schedule.injection.ScheduleSharedModule;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsComponent;
import com.obvivo.valvotra.schedule.injection.ShiftDetailsModule;
import com.obvivo.valvotra.schedule.view.ScheduleActivity;
import com.obvivo.valvotra.schedule.view.ScheduleActivity_MembersInjector;
import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity;
import com.obvivo.valvotra.schedule.view.ShiftDetailsActivity_MembersInjector;
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModel;
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModelFactory;
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModelFactory_Factory;
import com.obvivo.valvotra.schedule.viewmodel.ShiftDetailsViewModel;
import com.obvivo.valvotra.schedule.viewslice.punchList.PunchListViewSlice;
import com.obvivo.valvotra.schedule.viewslice.punchList.injection.PunchListViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.shiftView.injection.ShiftViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSliceImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapter;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.ShiftListAdapterImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule_ProvideAdapterFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.schedule.viewslice.shiftsList.injection.ShiftsListViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.schedule.viewslice.stateViewSlice.injection.StateViewSliceModule;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSlice;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSliceImpl_Factory;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection.UnscheduledPunchViewSliceModule_ProvideMenuActionLiveDataFactory;
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.injection.UnscheduledPunchViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.viewslice.state.StateViewSliceImpl_Factory;
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule_ProvideStateViewSliceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import okhttp3.Response;

/**
 * Root component. Its providers are shared by every user component and by every screen component
 * nested inside one.
 */
public final class DaggerApiComponent implements ApiComponent {
  private Provider<SimpleDateFormat> provideDayFormatterProvider;

  private Provider<SimpleDateFormat> provideDayNameFormatterProvider;

  private Provider<SimpleDateFormat> provideFlexFormatterProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<SimpleDateFormat> provideShiftFormatterProvider;

  /**
   * This field holds the factory type itself rather than a cached Provider, so each get() calls
   * through to the module again instead of reusing one string.
   */
  private AppModule_ProvideTimeZoneStringFactory provideTimeZoneStringProvider;

  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  /**
   * Nested in the root so its screen components can reach both the root providers (through
   * DaggerApiComponent.this) and the user-level ones.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<Subject<Boolean>> provideInvalidateScheduleSubjectProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<ScheduleRepository> provideScheduleRepoProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    /**
     * Collects the inputs for one ShiftDetailsComponent. The activity and the uid are required;
     * every module is optional.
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
        // An unset module falls back to a fresh default instance, so callers only pass modules
        // whose provisions they want to override.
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
        // The required inputs are checked only here, so a missing activity or uid fails at build()
        // with IllegalStateException and never later during injection.
        if (activity == null) {
          throw new IllegalStateException(ShiftDetailsActivity.class.getCanonicalName() + " must be set");
        }
        if (uid == null) {
          throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
        }
        return new ShiftDetailsComponentImpl(this);
      }

      @Override
      public ShiftDetailsComponentBuilder activity(ShiftDetailsActivity activity) {
        // Null is rejected when the value is set rather than being kept until build(), so the
        // error points at the caller that passed it.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public ShiftDetailsComponentBuilder uid(String uid) {
        this.uid = Preconditions.checkNotNull(uid);
        return this;
      }
    }

    private final class ShiftDetailsComponentImpl implements ShiftDetailsComponent {
      private Provider<ShiftDetailsViewModel> provideViewModelProvider;

      private Provider<PunchListViewSlice> provideViewSliceProvider;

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
     * Collects the modules and the activity for one ScheduleComponent.
     */
    private final class ScheduleComponentBuilder implements ScheduleComponent.Builder {
      private ScheduleActivityModule scheduleActivityModule;

      private ShiftsListViewSliceModule shiftsListViewSliceModule;

      /**
       * Fully qualified because another StateViewSliceModule, in the schedule package, is already
       * imported under the same simple name.
       */
      private com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule stateViewSliceModule;

      private ScheduleActivity activity;
    }

    /**
     * One instance per ScheduleActivity injection. Every DoubleCheck provider below hands out a
     * single instance for the life of this component, and a new component starts over with new
     * instances.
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

      /**
       * All wiring happens in the constructor, so the graph is complete before inject() can be
       * called.
       */
      private ScheduleComponentImpl(ScheduleComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ScheduleComponentBuilder builder) {
        // Wraps the activity that was passed in, so every get() returns that same activity.
        this.activityProvider = InstanceFactory.create(builder.activity);
        // The raw *_Factory fields are not cached. They are read only by the DoubleCheck-wrapped
        // module providers, so each implementation is still built at most once per component.
        this.getScheduleFromDbUseCaseImplProvider = GetScheduleFromDbUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        // Each field is assigned before any later create() call receives it. Moving a line below
        // its first use would pass a null provider, and the failure would only show on get().
        this.provideGetScheduleUseCaseProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideGetScheduleUseCaseFactory.create(builder.scheduleActivityModule, getScheduleFromDbUseCaseImplProvider));
        // The remote use case also takes the user component's invalidate-schedule subject. The
        // other use cases take only the schedule repository provider.
        this.getScheduleFromRemoteUseCaseImplProvider = GetScheduleFromRemoteUseCaseImpl_Factory.create(provideScheduleRepoProvider, provideInvalidateScheduleSubjectProvider);
        this.provideRefreshScheduleUseCaseProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideRefreshScheduleUseCaseFactory.create(builder.scheduleActivityModule, getScheduleFromRemoteUseCaseImplProvider));
        this.clearScheduleUseCaseImplProvider = ClearScheduleUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        this.provideClearScheduleUseCaseProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideClearScheduleUseCaseFactory.create(builder.scheduleActivityModule, clearScheduleUseCaseImplProvider));
        this.getLastPunchTimeTimeUseCaseImplProvider = GetLastPunchTimeTimeUseCaseImpl_Factory.create(provideScheduleRepoProvider);
        this.provideGetLastPunchUseCaseProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideGetLastPunchUseCaseFactory.create(builder.scheduleActivityModule, getLastPunchTimeTimeUseCaseImplProvider));
        // The view-model factory holds all four use-case providers. Because those providers are
        // cached, the view model sees the same use-case instances as anything else in this
        // component.
        this.scheduleViewModelFactoryProvider = DoubleCheck.provider(ScheduleViewModelFactory_Factory.create(provideGetScheduleUseCaseProvider, provideRefreshScheduleUseCaseProvider, provideClearScheduleUseCaseProvider, provideGetLastPunchUseCaseProvider));
        // The activity is passed in together with the factory, so the view model is obtained for
        // this particular activity.
        this.provideViewModelProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideViewModelFactory.create(builder.scheduleActivityModule, activityProvider, scheduleViewModelFactoryProvider));
        // Cached, so the adapter and the ShiftsListSlice below receive the same MutableLiveData.
        // Actions the adapter posts therefore reach the slice.
        this.provideListActionLiveDataProvider = DoubleCheck.provider(ShiftsListViewSliceModule_ProvideListActionLiveDataFactory.create(builder.shiftsListViewSliceModule));
        // The context comes from the activity provider, so the layout manager below is bound to
        // this activity.
        this.provideContextProvider = DoubleCheck.provider(ScheduleActivityModule_ProvideContextFactory.create(builder.scheduleActivityModule, activityProvider));
        this.provideLayoutManagerProvider = DoubleCheck.provider(ShiftsListViewSliceModule_ProvideLayoutManagerFactory.create(builder.shiftsListViewSliceModule, provideContextProvider));
        // The formatters and the time-zone string come from the root component and are passed as
        // providers, so they are resolved when the adapter is built, not here.
        this.shiftListAdapterImplProvider = ShiftListAdapterImpl_Factory.create(com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter.DiffCallback_Factory.create(), provideListActionLiveDataProvider, DaggerApiComponent.this.provideDayNameFormatterProvider, DaggerApiComponent.this.provideShiftFormatterProvider, DaggerApiComponent.this.provideFlexFormatterProvider, DaggerApiComponent.this.provideDayFormatterProvider, DaggerApiComponent.this.provideTimeZoneStringProvider);
        this.provideAdapterProvider = DoubleCheck.provider(ShiftsListViewSliceModule_ProvideAdapterFactory.create(builder.shiftsListViewSliceModule, shiftListAdapterImplProvider));
        this.shiftsListSliceImplProvider = ShiftsListSliceImpl_Factory.create(provideListActionLiveDataProvider, provideLayoutManagerProvider, provideAdapterProvider);
        this.provideViewSliceProvider = DoubleCheck.provider(ShiftsListViewSliceModule_ProvideViewSliceFactory.create(builder.shiftsListViewSliceModule, shiftsListSliceImplProvider));
        // Likewise shared between the unscheduled-punch slice and whatever observes menu actions
        // through this component.
        this.provideMenuActionLiveDataProvider = DoubleCheck.provider(UnscheduledPunchViewSliceModule_ProvideMenuActionLiveDataFactory.create(builder.unscheduledPunchViewSliceModule));
        this.unscheduledPunchViewSliceImplProvider = UnscheduledPunchViewSliceImpl_Factory.create(provideMenuActionLiveDataProvider);
        // The suffix "2" keeps this separate from provideViewSliceProvider, which serves the
        // shifts-list slice.
        this.provideViewSliceProvider2 = DoubleCheck.provider(UnscheduledPunchViewSliceModule_ProvideViewSliceFactory.create(builder.unscheduledPunchViewSliceModule, unscheduledPunchViewSliceImplProvider));
        // This is the StateViewSlice from the viewslice.state package, not the schedule one, which
        // is why the name is fully qualified.
        this.provideStateViewSliceProvider = DoubleCheck.provider(StateViewSliceModule_ProvideStateViewSliceFactory.create(builder.stateViewSliceModule, StateViewSliceImpl_Factory.create()));
      }

      @Override
      public void inject(ScheduleActivity activity) {
        injectScheduleActivity(activity);
      }

      @CanIgnoreReturnValue
      private ScheduleActivity injectScheduleActivity(ScheduleActivity instance) {
        // Base-activity fields first, each taken from the root or the user component.
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, UserComponentImpl.this.provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, UserComponentImpl.this.provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, UserComponentImpl.this.provideObvivoApiInterfaceProvider.get());
        // Screen fields last. Each get() returns this component's cached instance.
        ScheduleActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        ScheduleActivity_MembersInjector.injectShiftsListSlice(instance, provideViewSliceProvider.get());
        ScheduleActivity_MembersInjector.injectUnscheduledViewSlice(instance, provideViewSliceProvider2.get());
        ScheduleActivity_MembersInjector.injectStateViewSlice(instance, provideStateViewSliceProvider.get());
        return instance;
      }
    }
  }
}
