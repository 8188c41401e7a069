package com.obvivo.valvotra.di;
import android.content.Context;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.analytics.ValvotraAnalytics;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.AckBulletinUseCaseImpl_Factory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinComponent;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinModule;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinModule_ProvideAckUseCaseFactory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinModule_ProvideContextFactory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinModule_ProvideViewModelFactory;
import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment;
import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment_MembersInjector;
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
import com.obvivo.valvotra.compose.ComposeBulletin;
import com.obvivo.valvotra.compose.injection.ComposeBulletinComponent;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.sso.injection.OnboardConversationComponent;
import com.obvivo.valvotra.sso.injection.OnboardConversationModule;
import com.obvivo.valvotra.sso.injection.OnboardConversationModule_ProvideViewModelFactory;
import com.obvivo.valvotra.sso.view.OnboardConversationActivity;
import com.obvivo.valvotra.sso.view.OnboardConversationActivity_MembersInjector;
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModel;
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModelFactory;
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModelFactory_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Root of the object graph. The providers held here belong to this instance and are reached by
 * every nested component through DaggerApiComponent.this, so all user components built from one
 * root share them.
 */
public final class DaggerApiComponent implements ApiComponent {
  private Provider<Gson> provideGsonProvider;
  private Provider<SimpleDateFormat> provideScheduledBulletinFormatterProvider;
  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;
  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;
  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;
  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;
  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  /**
   * Bindings that live as long as one user component. The nested builders and components are inner
   * classes, so each one reads these providers from the UserComponentImpl that created it.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<UserSession> userSessionProvider;

    private Provider<EventBus> provideEventBusProvider;

    private Provider<ValvotraAnalytics> provideValvotraAnalyticsProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private UserModule_ProvideStartOnboardingUseCaseFactory provideStartOnboardingUseCaseProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<SentBulletinDataSourceFactory> sentBulletinDataSourceFactoryProvider;

    private Provider<LiveData<PagedList<Bulletin>>> provideSentItemListProvider;

    private Provider<NewBulletinDataSourceFactory> newBulletinDataSourceFactoryProvider;

    private UserModule_ProvideNewItemListFactory provideNewItemListProvider;

    private Provider<ViewedBulletinDataSourceFactory> viewedBulletinDataSourceFactoryProvider;

    private Provider<LiveData<PagedList<Bulletin>>> provideViewedItemListProvider;

    private final class OnboardConversationComponentBuilder
        implements OnboardConversationComponent.Builder {
      private OnboardConversationModule onboardConversationModule;

      private OnboardConversationActivity activity;

      @Override
      public OnboardConversationComponent build() {
        // A module nobody supplied falls back to a fresh default instance, so leaving it unset is
        // allowed.
        if (onboardConversationModule == null) {
          this.onboardConversationModule = new OnboardConversationModule();
        }
        // The activity has no default and must be passed in before build(). The view model binding
        // is made from it, so building without it fails here rather than later.
        if (activity == null) {
          throw new IllegalStateException(
              OnboardConversationActivity.class.getCanonicalName() + " must be set");
        }
        return new UserComponentImpl.OnboardConversationComponentImpl(this);
      }

      @Override
      public OnboardConversationComponentBuilder activity(OnboardConversationActivity activity) {
        // A null activity fails here, at the call that passed it, instead of at build() or during
        // injection.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }
    }

    private final class BulletinComponentBuilder implements BulletinComponent.Builder {
      private BulletinModule bulletinModule;

      private TabViewSliceModule tabViewSliceModule;

      private BulletinListViewSliceModule bulletinListViewSliceModule;

      private SwipeDeckViewSliceModule swipeDeckViewSliceModule;

      private BulletinFragment fragment;

      @Override
      public BulletinComponent build() {
        // Every module falls back to a new default instance. Only the fragment below is mandatory.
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
        // The fragment is the source of both the view model and the Context bindings, so build()
        // refuses to run without it.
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
        // The activity is fixed when the component is built. The argument later passed to inject()
        // does not replace it for the view model binding.
        this.activityProvider = InstanceFactory.<OnboardConversationActivity>create(builder.activity);
        // The user component's providers are read at this point and kept, so they must already be
        // assigned before this subcomponent is built.
        this.onboardConversationViewModelFactoryProvider =
            DoubleCheck.<OnboardConversationViewModelFactory>provider(
                OnboardConversationViewModelFactory_Factory.create(
                    UserComponentImpl.this.provideStartOnboardingUseCaseProvider));
        // This uses activityProvider and the factory provider assigned just above. If these
        // assignments were reordered, the factory would keep a null provider and fail on first
        // get().
        this.provideViewModelProvider =
            DoubleCheck.<OnboardConversationViewModel>provider(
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
        // Fields declared by the base activity are set first, then the subclass's own view model.
        // Some values come from the root component and some from the user component.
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
        // The view model is memoized, so every activity injected through this component receives
        // the same instance.
        OnboardConversationActivity_MembersInjector.injectViewModel(
            instance, provideViewModelProvider.get());
        return instance;
      }
    }

    /**
     * The single-instance bindings are kept in providers. The list slices, adapters and swipe deck
     * are rebuilt by the getters below on every inject().
     */
    private final class BulletinComponentImpl implements BulletinComponent {
      private Provider<BulletinFragment> fragmentProvider;

      private AckBulletinUseCaseImpl_Factory ackBulletinUseCaseImplProvider;

      private Provider<AckBulletinUseCase> provideAckUseCaseProvider;

      private Provider<BulletinViewModelFactory> bulletinViewModelFactoryProvider;

      private Provider<BulletinViewModel> provideViewModelProvider;

      private Provider<MutableLiveData<TabViewSlice.Action>> provideListActionLiveDataProvider;

      private TabViewSliceImpl_Factory tabViewSliceImplProvider;

      private Provider<TabViewSlice> provideViewSliceProvider;

      private Provider<MutableLiveData<BulletinListViewSlice.Action>>
          provideSentListActionLiveDataProvider;

      private BulletinListViewSliceModule bulletinListViewSliceModule;

      private Provider<Context> provideContextProvider;

      private Provider<MutableLiveData<BulletinListViewSlice.Action>>
          provideViewedListActionLiveDataProvider;

      private Provider<MutableLiveData<SwipeDeckViewSlice.Action>>
          provideListActionLiveDataProvider2;

      private SwipeDeckViewSliceModule swipeDeckViewSliceModule;

      private BulletinComponentImpl(BulletinComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final BulletinComponentBuilder builder) {
        // Like the onboarding component, this component is tied to the fragment given to its
        // builder. Injecting a different fragment would hand it a view model and Context taken
        // from this one.
        this.fragmentProvider = InstanceFactory.<BulletinFragment>create(builder.fragment);
        // Not memoized on its own, but it is read only through the memoized provider below, so at
        // most one ack use case is made per component.
        this.ackBulletinUseCaseImplProvider =
            AckBulletinUseCaseImpl_Factory.create(
                UserComponentImpl.this.provideObvivoApiInterfaceProvider,
                UserComponentImpl.this.viewedBulletinDataSourceFactoryProvider);
        // Assignment order matters in this method. A provider must be assigned before any later
        // factory that takes it, or that factory keeps null.
        this.provideAckUseCaseProvider =
            DoubleCheck.<AckBulletinUseCase>provider(
                BulletinModule_ProvideAckUseCaseFactory.create(
                    builder.bulletinModule, ackBulletinUseCaseImplProvider));
        // Combines the user-level paged lists and data source factories with the per-component ack
        // use case. It is built once per component.
        this.bulletinViewModelFactoryProvider =
            DoubleCheck.<BulletinViewModelFactory>provider(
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
        // The view model is created from the fragment captured by this component.
        this.provideViewModelProvider =
            DoubleCheck.<BulletinViewModel>provider(
                BulletinModule_ProvideViewModelFactory.create(
                    builder.bulletinModule, fragmentProvider, bulletinViewModelFactoryProvider));
        this.provideListActionLiveDataProvider =
            DoubleCheck.<MutableLiveData<TabViewSlice.Action>>provider(
                TabViewSliceModule_ProvideListActionLiveDataFactory.create(
                    builder.tabViewSliceModule));
        // A new instance comes from each get(), but only the memoized provider below calls it, so
        // one tab slice exists per component.
        this.tabViewSliceImplProvider = TabViewSliceImpl_Factory.create(provideListActionLiveDataProvider);
        this.provideViewSliceProvider =
            DoubleCheck.<TabViewSlice>provider(
                TabViewSliceModule_ProvideViewSliceFactory.create(
                    builder.tabViewSliceModule, tabViewSliceImplProvider));
        this.provideSentListActionLiveDataProvider =
            DoubleCheck.<MutableLiveData<BulletinListViewSlice.Action>>provider(
                BulletinListViewSliceModule_ProvideSentListActionLiveDataFactory.create(
                    builder.bulletinListViewSliceModule));
        // The module is kept as a field because the layout manager, adapter and swipe deck getters
        // call it again on each injection.
        this.bulletinListViewSliceModule = builder.bulletinListViewSliceModule;
        // The Context is taken from the fragment on the first get() and then reused for the life
        // of the component.
        this.provideContextProvider =
            DoubleCheck.<Context>provider(
                BulletinModule_ProvideContextFactory.create(builder.bulletinModule, fragmentProvider));
        this.provideViewedListActionLiveDataProvider =
            DoubleCheck.<MutableLiveData<BulletinListViewSlice.Action>>provider(
                BulletinListViewSliceModule_ProvideViewedListActionLiveDataFactory.create(
                    builder.bulletinListViewSliceModule));
        this.provideListActionLiveDataProvider2 =
            DoubleCheck.<MutableLiveData<SwipeDeckViewSlice.Action>>provider(
                SwipeDeckViewSliceModule_ProvideListActionLiveDataFactory.create(
                    builder.swipeDeckViewSliceModule));
        this.swipeDeckViewSliceModule = builder.swipeDeckViewSliceModule;
      }

      @Override
      public void inject(BulletinFragment fragment) {
        injectBulletinFragment(fragment);
      }

      /**
       * Not memoized. The sent list and the viewed list each get their own layout manager, as
       * RecyclerView rejects a LayoutManager that is already attached to another RecyclerView.
       */
      private LinearLayoutManager getLinearLayoutManager() {
        return BulletinListViewSliceModule_ProvideLayoutManagerFactory.proxyProvideLayoutManager(
            bulletinListViewSliceModule, provideContextProvider.get());
      }

      /**
       * The adapter receives the same memoized action LiveData as the sent list slice, so actions
       * posted by the adapter reach that slice.
       */
      private BulletinAdapter getNamedBulletinAdapter() {
        return BulletinListViewSliceModule_ProvideSentAdapterFactory.proxyProvideSentAdapter(
            bulletinListViewSliceModule,
            provideSentListActionLiveDataProvider.get(),
            DaggerApiComponent.this.provideScheduledBulletinFormatterProvider.get());
      }

      /**
       * Built fresh on each inject(), unlike the tab slice.
       */
      private SentBulletinListViewSlice getSentBulletinListViewSlice() {
        return new SentBulletinListViewSlice(
            provideSentListActionLiveDataProvider.get(),
            getLinearLayoutManager(),
            getNamedBulletinAdapter());
      }

      /**
       * The viewed list's counterpart to the sent adapter. It shares the viewed action LiveData
       * with its slice, which keeps the two lists' actions separate.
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

      /**
       * The swipe deck adapter and its slice share one memoized action LiveData per component.
       */
      private BulletinSwipeDeckAdapter getBulletinSwipeDeckAdapter() {
        return new BulletinSwipeDeckAdapter(provideListActionLiveDataProvider2.get());
      }

      private SwipeDeckViewSliceImpl getSwipeDeckViewSliceImpl() {
        return new SwipeDeckViewSliceImpl(
            provideListActionLiveDataProvider2.get(), getBulletinSwipeDeckAdapter());
      }

      /**
       * The module may wrap or replace the implementation it is handed. The fragment receives
       * whatever it returns.
       */
      private SwipeDeckViewSlice getSwipeDeckViewSlice() {
        return SwipeDeckViewSliceModule_ProvideViewSliceFactory.proxyProvideViewSlice(
            swipeDeckViewSliceModule, getSwipeDeckViewSliceImpl());
      }

      @CanIgnoreReturnValue
      private BulletinFragment injectBulletinFragment(BulletinFragment instance) {
        // The view model and tab slice are the same objects on every injection through this
        // component. The remaining slices are new each time.
        BulletinFragment_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
        BulletinFragment_MembersInjector.injectTabViewSlice(instance, provideViewSliceProvider.get());
        BulletinFragment_MembersInjector.injectSentBulletinsViewSlice(
            instance, getSentBulletinListViewSlice());
        BulletinFragment_MembersInjector.injectViewedBulletinsViewSlice(
            instance, getViewedBulletinsViewSlice());
        BulletinFragment_MembersInjector.injectSwipeDeckViewSlice(
            instance, getSwipeDeckViewSlice());
        BulletinFragment_MembersInjector.injectValvotraAnalytics(
            instance, UserComponentImpl.this.provideValvotraAnalyticsProvider.get());
        return instance;
      }
    }

    /**
     * Keeps no providers, and its constructor ignores the builder, so nothing is bound per
     * instance.
     */
    private final class ComposeBulletinComponentImpl implements ComposeBulletinComponent {
      private ComposeBulletinComponentImpl(ComposeBulletinComponentBuilder builder) {}

      @Override
      public void inject(ComposeBulletin bulletin) {
        injectComposeBulletin(bulletin);
      }
    }
  }
}
