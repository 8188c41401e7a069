package com.obvivo.valvotra.di;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.UserSession_Factory;
import com.obvivo.valvotra.analytics.AnalyticsInterface;
import com.obvivo.valvotra.analytics.ValvotraAnalytics;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.api.S3ApiInterface;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.attachment.AttachmentHandler_Factory;
import com.obvivo.valvotra.attachment.AttachmentRequestFactory_Factory;
import com.obvivo.valvotra.bulletin.ui.BulletinNotificationHandler;
import com.obvivo.valvotra.bulletin.ui.BulletinNotificationHandler_Factory;
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory_Factory;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory_Factory;
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory_Factory;
import com.obvivo.valvotra.chat.activity.PagedListViewModelFactory;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.ChatPersistenceManager_Factory;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.ObvivoService_Factory;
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
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;
import com.obvivo.valvotra.schedule.injection.ScheduleModule_ProvideConnectivityObservableFactory;
import com.obvivo.valvotra.schedule.injection.ScheduleModule_ProvideInvalidateScheduleSubjectFactory;
import com.obvivo.valvotra.schedule.remote.ScheduleRemoteImpl;
import com.obvivo.valvotra.schedule.remote.ScheduleRemoteImpl_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.LocationModelMapper_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.PunchModelMapper_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.ScheduleModelMapper_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.ShiftDetailModelMapper_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.ShiftModelMapper_Factory;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCaseImpl_Factory;
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory;
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory_Factory;
import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCaseImpl_Factory;
import com.obvivo.valvotra.userdetail.repository.UserDetailRepsitoryImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.reactivex.subjects.Subject;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import java.util.regex.Pattern;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Application-wide graph. Providers held in these fields live as long as this object and are
 * shared by every UserComponentImpl, which reaches them through DaggerApiComponent.this.
 */
public final class DaggerApiComponent implements ApiComponent {
  private Provider<Application> applicationProvider;

  private AppModule_ProvideBaseUrlFactory provideBaseUrlProvider;

  private AppModule_ProvideHeaderAppIdFactory provideHeaderAppIdProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<ValvotraApp> provideValvotraAppProvider;

  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<S3ApiInterface> provideDownloadApiProvider;

  private Provider<Pattern> providePatternProvider;

  private Provider<Lifecycle> provideLifecycleProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  /**
   * Per-user graph, bound to one User and one token supplied by the builder. A provider wrapped in
   * DoubleCheck hands out one instance for the life of this UserComponentImpl. Building a new user
   * component therefore yields a new database, Realm configuration, HTTP client and API
   * interfaces, while the outer providers stay shared.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<AttachmentHandler> attachmentHandlerProvider;

    private Provider<BulletinNotificationHandler> bulletinNotificationHandlerProvider;

    private CachedShiftMapper_Factory cachedShiftMapperProvider;

    private CachedShiftWithDetailsMapper_Factory cachedShiftWithDetailsMapperProvider;

    private ChatPersistenceManager_Factory chatPersistenceManagerProvider;

    private GetUserDetailUseCaseImpl_Factory getUserDetailUseCaseImplProvider;

    private Provider<NewBulletinDataSourceFactory> newBulletinDataSourceFactoryProvider;

    private Provider<ObvivoService> obvivoServiceProvider;

    private PostOnboardingStartUseCaseImpl_Factory postOnboardingStartUseCaseImplProvider;

    private Provider<AnalyticsInterface> provideAnalyticsInterfaceProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<String> provideAuthTokenProvider;

    private Provider<ChatApi> provideChatApiProvider;

    private ScheduleModule_ProvideConnectivityObservableFactory
        provideConnectivityObservableProvider;

    private Provider<EventBus> provideEventBusProvider;

    private UserModule_ProvideGetUserDetailUseCaseFactory provideGetUserDetailUseCaseProvider;

    private Provider<Subject<Boolean>> provideInvalidateScheduleSubjectProvider;

    private Provider<LiveData<PagedList<Role>>> provideItemListProvider;

    private Provider<LassoChatService> provideLassoChatServiceProvider;

    private UserModule_ProvideNewItemListFactory provideNewItemListProvider;

    /**
     * This field shadows the outer provideOkHttpClientProvider. Inside this class the unqualified
     * name means the per-user client, and the application one is only reachable as
     * DaggerApiComponent.this.provideOkHttpClientProvider.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<RealmConfiguration> provideRealmConfigurationProvider;

    private Provider<RealmMigration> provideRealmMigrationProvider;

    /**
     * Shadows the outer Retrofit provider in the same way as the OkHttp client above.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ValvotraAnalytics> provideValvotraAnalyticsProvider;

    private Provider<ScheduleCache> provideScheduleCacheProvider;

    private Provider<ScheduleRemote> provideScheduleRemoteProvider;

    private Provider<ScheduleRepository> provideScheduleRepoProvider;

    private Provider<LiveData<PagedList<Bulletin>>> provideSentItemListProvider;

    private UserModule_ProvideStartOnboardingUseCaseFactory provideStartOnboardingUseCaseProvider;

    private UserModule_ProvideUserDetailRepoFactory provideUserDetailRepoProvider;

    private Provider<LiveData<PagedList<Bulletin>>> provideViewedItemListProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    private Provider<ScheduleDataBase> providesDataBaseProvider;

    private Provider<RoleDataSourceFactory> roleDataSourceFactoryProvider;

    private Provider<ScheduleCacheDataStore> scheduleCacheDataStoreProvider;

    private ScheduleDataRepository_Factory scheduleDataRepositoryProvider;

    private ScheduleModelMapper_Factory scheduleModelMapperProvider;

    private Provider<ScheduleRemoteDataStore> scheduleRemoteDataStoreProvider;

    private Provider<ScheduleRemoteImpl> scheduleRemoteImplProvider;

    private Provider<SentBulletinDataSourceFactory> sentBulletinDataSourceFactoryProvider;

    private Provider<SessionViewModelFactory> sessionViewModelFactoryProvider;

    private ShiftMapper_Factory shiftMapperProvider;

    private ShiftModelMapper_Factory shiftModelMapperProvider;

    private Provider<ShiftsCacheImpl> shiftsCacheImplProvider;

    private Provider<String> tokenProvider;

    private UserDetailRepsitoryImpl_Factory userDetailRepsitoryImplProvider;

    private UserModule userModule;

    private Provider<User> userProvider;

    private Provider<UserSession> userSessionProvider;

    /**
     * Order matters: each create call captures the current value of the fields passed to it. A
     * provider must be assigned before the line that first passes it on, or a later provider holds
     * null. Providers not wrapped in DoubleCheck are not memoized, so every get() on them goes
     * back to their factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(UserComponentBuilder builder) {
      // The builder's User becomes a fixed instance, and every get() returns that same object.
      this.userProvider = InstanceFactory.create(builder.user);
      this.provideRealmMigrationProvider =
          DoubleCheck.provider(UserModule_ProvideRealmMigrationFactory.create(builder.userModule));
      // The Realm configuration depends on the user and the base URL, so it differs per user and
      // per server.
      this.provideRealmConfigurationProvider =
          DoubleCheck.provider(
              UserModule_ProvideRealmConfigurationFactory.create(
                  builder.userModule,
                  userProvider,
                  DaggerApiComponent.this.provideBaseUrlProvider,
                  provideRealmMigrationProvider));
      this.userSessionProvider =
          DoubleCheck.provider(
              UserSession_Factory.create(
                  DaggerApiComponent.this.provideLifecycleProvider,
                  userProvider,
                  DaggerApiComponent.this.provideValvotraAppProvider,
                  DaggerApiComponent.this.providesSharedPreferencesProvider));
      // The token is fixed when the component is built. A different token needs a new user
      // component, since every client below is built from this one.
      this.tokenProvider = InstanceFactory.create(builder.token);
      this.provideAuthLiveDataProvider =
          DoubleCheck.provider(UserModule_ProvideAuthLiveDataFactory.create(builder.userModule));
      // The per-user client combines this component's token and auth LiveData with the
      // application-wide timeout subject, HTTP error subject and server-unavailable LiveData.
      // Signals from every user component therefore reach the same shared subjects.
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
      // Uses the unqualified provideOkHttpClientProvider, i.e. the per-user client, so both API
      // interfaces built from this Retrofit go through the client holding this component's token.
      this.provideRetrofitProvider =
          DoubleCheck.provider(
              UserModule_ProvideRetrofitFactory.create(
                  builder.userModule,
                  DaggerApiComponent.this.provideBaseUrlProvider,
                  DaggerApiComponent.this.provideGsonProvider,
                  provideOkHttpClientProvider));
      this.provideObvivoApiInterfaceProvider =
          DoubleCheck.provider(
              UserModule_ProvideObvivoApiInterfaceFactory.create(
                  builder.userModule, provideRetrofitProvider));
      this.provideChatApiProvider =
          DoubleCheck.provider(
              UserModule_ProvideChatApiFactory.create(builder.userModule, provideRetrofitProvider));
      // Not memoized: each consumer gets its own ChatPersistenceManager, but all of them share the
      // single RealmConfiguration of this component.
      this.chatPersistenceManagerProvider =
          ChatPersistenceManager_Factory.create(provideRealmConfigurationProvider);
      this.attachmentHandlerProvider =
          DoubleCheck.provider(
              AttachmentHandler_Factory.create(
                  provideObvivoApiInterfaceProvider,
                  DaggerApiComponent.this.provideDownloadApiProvider,
                  AttachmentRequestFactory_Factory.create()));
      // Memoized, so within one user component the chat service and everything injected with it
      // see the same attachment handler and chat API.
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
      // The schedule database is built from the application and the user, so each user component
      // opens its own.
      this.providesDataBaseProvider =
          DoubleCheck.provider(
              UserModule_ProvidesDataBaseFactory.create(
                  builder.userModule, DaggerApiComponent.this.applicationProvider, userProvider));
      this.cachedShiftMapperProvider =
          CachedShiftMapper_Factory.create(CachedLocationMapper_Factory.create());
      this.cachedShiftWithDetailsMapperProvider =
          CachedShiftWithDetailsMapper_Factory.create(
              CachedShiftDetailMapper_Factory.create(), CachedLocationMapper_Factory.create());
      this.shiftsCacheImplProvider =
          DoubleCheck.provider(
              ShiftsCacheImpl_Factory.create(
                  providesDataBaseProvider,
                  cachedShiftMapperProvider,
                  CachedShiftDetailMapper_Factory.create(),
                  cachedShiftWithDetailsMapperProvider,
                  CachedPunchMapper_Factory.create()));
      // The cache interface and the ShiftsCacheImpl behind it are both memoized, so both resolve
      // to one instance backed by one database.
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
      // Memoized, so every repository built from scheduleDataRepositoryProvider shares this one
      // invalidation subject.
      this.provideInvalidateScheduleSubjectProvider =
          DoubleCheck.provider(
              ScheduleModule_ProvideInvalidateScheduleSubjectFactory.create(builder.scheduleModule));
      // Not memoized: each repository built from scheduleDataRepositoryProvider receives whatever
      // the factory returns on that get() call.
      this.provideConnectivityObservableProvider =
          ScheduleModule_ProvideConnectivityObservableFactory.create(
              builder.scheduleModule, DaggerApiComponent.this.provideValvotraAppProvider);
      // Not memoized itself. provideScheduleRepoProvider wraps it, so the repository exposed as
      // ScheduleRepository is created once per user component.
      this.scheduleDataRepositoryProvider =
          ScheduleDataRepository_Factory.create(
              shiftMapperProvider,
              scheduleCacheDataStoreProvider,
              scheduleRemoteDataStoreProvider,
              provideInvalidateScheduleSubjectProvider,
              provideConnectivityObservableProvider);
      this.provideScheduleRepoProvider =
          DoubleCheck.provider(
              UserModule_ProvideScheduleRepoFactory.create(
                  builder.userModule, scheduleDataRepositoryProvider));
      this.provideVisibleConversationLiveDataProvider =
          DoubleCheck.provider(
              UserModule_ProvideVisibleConversationLiveDataFactory.create(builder.userModule));
      // Memoized, and built from the same UserSession instance that the user detail repository,
      // onboarding use case and session view-model factory receive.
      this.obvivoServiceProvider =
          DoubleCheck.provider(
              ObvivoService_Factory.create(provideObvivoApiInterfaceProvider, userSessionProvider));
      this.bulletinNotificationHandlerProvider =
          DoubleCheck.provider(BulletinNotificationHandler_Factory.create());
      this.provideEventBusProvider =
          DoubleCheck.provider(UserModule_ProvideEventBusFactory.create(builder.userModule));
      // The user detail chain is not memoized. Because sessionViewModelFactoryProvider below is
      // memoized, it is resolved only once through that path.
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
      // Memoized over a fixed token, so it always yields the builder's token.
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
      this.postOnboardingStartUseCaseImplProvider =
          PostOnboardingStartUseCaseImpl_Factory.create(
              provideObvivoApiInterfaceProvider,
              provideChatApiProvider,
              userSessionProvider);
      this.provideStartOnboardingUseCaseProvider =
          UserModule_ProvideStartOnboardingUseCaseFactory.create(
              builder.userModule, postOnboardingStartUseCaseImplProvider);
      // The sent and viewed bulletin lists are memoized, so each is one LiveData per user
      // component, observed by all callers.
      this.provideSentItemListProvider =
          DoubleCheck.provider(
              UserModule_ProvideSentItemListFactory.create(
                  builder.userModule, sentBulletinDataSourceFactoryProvider));
      viewedBulletinDataSourceFactoryProvider =
          DoubleCheck.provider(
              ViewedBulletinDataSourceFactory_Factory.create(provideObvivoApiInterfaceProvider));
      this.provideViewedItemListProvider =
          DoubleCheck.provider(
              UserModule_ProvideViewedItemListFactory.create(
                  builder.userModule, viewedBulletinDataSourceFactoryProvider));
      this.newBulletinDataSourceFactoryProvider =
          DoubleCheck.provider(
              NewBulletinDataSourceFactory_Factory.create(
                  provideObvivoApiInterfaceProvider, provideEventBusProvider));
      // Unlike the sent and viewed lists, this one is not memoized. Each get() calls through to
      // the module with the shared NewBulletinDataSourceFactory instead of returning a cached
      // list.
      this.provideNewItemListProvider =
          UserModule_ProvideNewItemListFactory.create(
              builder.userModule, newBulletinDataSourceFactoryProvider);
      // Analytics are built with the user, so the analytics objects belong to this user component
      // and are replaced with it.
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
     * Comes from the application graph, not from this user component.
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
     * Creates a new PagedListViewModelFactory on every call; nothing here caches it.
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
      // Comes from the application graph, shared by all user components.
      return DaggerApiComponent.this.providePatternProvider.get();
    }
  }
}
