package com.obvivo.valvotra.di;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.BasePageActivity;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.analytics.AnalyticsInterface;
import com.obvivo.valvotra.analytics.ValvotraAnalytics;
import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.api.S3ApiInterface;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.attachment.AttachmentHandler;
import com.obvivo.valvotra.base.ScreenRouter;
import com.obvivo.valvotra.bulletin.ui.BulletinCommentObserver;
import com.obvivo.valvotra.bulletin.ui.BulletinCommentObserver_Factory;
import com.obvivo.valvotra.bulletin.ui.BulletinNotificationHandler;
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory;
import com.obvivo.valvotra.chat.activity.ChannelDetailViewModelFactory;
import com.obvivo.valvotra.chat.activity.MessageReactionActivity;
import com.obvivo.valvotra.chat.activity.PagedChatUserApiInterface;
import com.obvivo.valvotra.chat.activity.PagedRoleUserApiInterface;
import com.obvivo.valvotra.chat.activity.PagedTeamUserApiInterface;
import com.obvivo.valvotra.chat.activity.PagedUserApiInterface;
import com.obvivo.valvotra.chat.v2.ChatApi;
import com.obvivo.valvotra.chat.v2.ChatPersistenceManager_Factory;
import com.obvivo.valvotra.chat.v2.LassoChatService;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.ObvivoService;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.injection.ValvotraPrintManager;
import com.obvivo.valvotra.firebase.MessagingService;
import com.obvivo.valvotra.firebase.MessagingService_MembersInjector;
import com.obvivo.valvotra.schedule.cache.ShiftsCacheImpl;
import com.obvivo.valvotra.schedule.cache.db.ScheduleDataBase;
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftMapper_Factory;
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftWithDetailsMapper_Factory;
import com.obvivo.valvotra.schedule.data.mapper.ShiftMapper_Factory;
import com.obvivo.valvotra.schedule.data.repository.ScheduleCache;
import com.obvivo.valvotra.schedule.data.repository.ScheduleDataRepository_Factory;
import com.obvivo.valvotra.schedule.data.repository.ScheduleRemote;
import com.obvivo.valvotra.schedule.data.store.ScheduleCacheDataStore;
import com.obvivo.valvotra.schedule.data.store.ScheduleRemoteDataStore;
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;
import com.obvivo.valvotra.schedule.injection.ScheduleModule_ProvideConnectivityObservableFactory;
import com.obvivo.valvotra.schedule.remote.ScheduleRemoteImpl;
import com.obvivo.valvotra.schedule.remote.mapper.ScheduleModelMapper_Factory;
import com.obvivo.valvotra.schedule.remote.mapper.ShiftModelMapper_Factory;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCaseImpl;
import com.obvivo.valvotra.sso.domain.PostOnboardingStartUseCaseImpl_Factory;
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory;
import com.obvivo.valvotra.userdetail.domain.GetUserDetailUseCaseImpl_Factory;
import com.obvivo.valvotra.userdetail.repository.UserDetailRepsitoryImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import io.reactivex.subjects.Subject;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Holds the application-wide providers and hands out the per-user and login components that build
 * on them.
 */
public final class DaggerApiComponent implements ApiComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> providesSharedPreferencesProvider;

  private Provider<Pattern> providePatternProvider;

  private Provider<ScreenRouter> provideScreenRouterProvider;

  private AppModule appModule;

  private Application application;

  private Provider<ValvotraApp> provideValvotraAppProvider;

  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  private AppModule_ProvideBaseUrlFactory provideBaseUrlProvider;

  private AppModule_ProvideHeaderAppIdFactory provideHeaderAppIdProvider;

  private Provider<Lifecycle> provideLifecycleProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<S3ApiInterface> provideDownloadApiProvider;

  private Provider<SimpleDateFormat> provideChatHeaderFormatProvider;

  private Provider<SimpleDateFormat> provideChatTimeFormatProvider;

  private Provider<ValvotraPrintManager> providePrintManagerProvider;

  private Provider<SimpleDateFormat> provideDayNameFormatterProvider;

  private Provider<SimpleDateFormat> provideShiftFormatterProvider;

  private Provider<SimpleDateFormat> provideFlexFormatterProvider;

  private Provider<SimpleDateFormat> provideDayFormatterProvider;

  private AppModule_ProvideTimeZoneStringFactory provideTimeZoneStringProvider;

  private Provider<SimpleDateFormat> provideIsoDateFormatterProvider;

  private Provider<SimpleDateFormat> provideScheduledBulletinFormatterProvider;

  /**
   * Private so that instances are created only through builder(), which supplies the module and
   * Application that initialize reads.
   */
  private DaggerApiComponent(DaggerApiComponent.Builder builder) {
    initialize(builder);
  }

  public static ApiComponent.Builder builder() {
    return new DaggerApiComponent.Builder();
  }

  /**
   * Assignment order matters: a provider must be assigned before any later factory that takes it.
   * For example, applicationProvider comes before the SharedPreferences factory, and the base URL
   * and OkHttp providers come before Retrofit. Moving a line earlier would pass a field that is
   * still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerApiComponent.Builder builder) {
    // DoubleCheck builds the value on the first get() and then returns that same instance on every
    // later call, so everyone injected from this component shares one Gson.
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // Wraps the Application from the builder so that factories can take it as a Provider.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.providesSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(
                builder.appModule, applicationProvider));
    this.providePatternProvider =
        DoubleCheck.provider(AppModule_ProvidePatternFactory.create(builder.appModule));
    this.provideScreenRouterProvider =
        DoubleCheck.provider(AppModule_ProvideScreenRouterFactory.create(builder.appModule));
    // Kept as fields because baseUrl() and headerAppId() call the module directly rather than
    // going through a provider.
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
    // This and the header app id provider are not wrapped in DoubleCheck, so each get() computes
    // the value again instead of returning a shared one.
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
    // The client is cached after its first build, so it keeps the app id header value it read
    // then, even though the header provider itself is not cached.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            AppModule_ProvideOkHttpClientFactory.create(builder.appModule, provideHeaderAppIdProvider));
    // Retrofit is cached too, so it keeps the base URL from its first build. Changing the stored
    // URL in SharedPreferences later does not affect this instance, while baseUrl() below does
    // return the new value.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            AppModule_ProvideRetrofitFactory.create(
                builder.appModule, provideBaseUrlProvider, provideOkHttpClientProvider));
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
    // Not cached, so the time zone string is recomputed on each get().
    this.provideTimeZoneStringProvider =
        AppModule_ProvideTimeZoneStringFactory.create(builder.appModule);
    this.provideIsoDateFormatterProvider =
        DoubleCheck.provider(AppModule_ProvideIsoDateFormatterFactory.create(builder.appModule));
    this.provideScheduledBulletinFormatterProvider =
        DoubleCheck.provider(
            AppModule_ProvideScheduledBulletinFormatterFactory.create(builder.appModule));
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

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
   * Bypasses provideBaseUrlProvider and reads the preferences again on every call. Callers
   * therefore see updates that the cached Retrofit does not.
   */
  @Override
  public String baseUrl() {
    return AppModule_ProvideBaseUrlFactory.proxyProvideBaseUrl(
        appModule, providesSharedPreferencesProvider.get());
  }

  @Override
  public String headerAppId() {
    return AppModule_ProvideHeaderAppIdFactory.proxyProvideHeaderAppId(appModule, application);
  }

  /**
   * A new Callable is requested from the module on each call; nothing is cached here.
   */
  @Override
  public Callable<String> firebaseToken() {
    return AppModule_ProvideFirebaseTokenFactory.proxyProvideFirebaseToken(appModule);
  }

  @Override
  public ValvotraApp app() {
    return provideValvotraAppProvider.get();
  }

  @Override
  public void inject(MessagingService messagingService) {
    injectMessagingService(messagingService);
  }

  /**
   * A new instance on every call; nothing here keeps or reuses an earlier one.
   */
  @Override
  public LoginComponent loginComponent() {
    return new LoginComponentImpl();
  }

  /**
   * The service gets the same LiveData instances that everything else in this component receives.
   * That is how events posted by the service reach observers elsewhere.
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
   * Inner, not static, so it can reach the outer component's cached providers. Each builder call
   * creates its own instance with its own set of providers.
   */
  private final class UserComponentImpl implements UserComponent {
    private UserModule userModule;

    private Provider<String> provideAuthTokenProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<LiveData<PagedList<Bulletin>>> provideSentItemListProvider;

    private Provider<SentBulletinDataSourceFactory> sentBulletinDataSourceFactoryProvider;

    private Provider<LiveData<PagedList<Bulletin>>> provideViewedItemListProvider;

    private Provider<ViewedBulletinDataSourceFactory> viewedBulletinDataSourceFactoryProvider;

    private Provider<ScheduleDataBase> providesDataBaseProvider;

    private Provider<ScheduleCacheDataStore> scheduleCacheDataStoreProvider;

    private Provider<ScheduleRemoteDataStore> scheduleRemoteDataStoreProvider;

    private ScheduleDataRepository_Factory scheduleDataRepositoryProvider;

    private Provider<AnalyticsInterface> provideAnalyticsInterfaceProvider;

    private Provider<ValvotraAnalytics> provideValvotraAnalyticsProvider;

    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    private Provider<LiveData<PagedList<Role>>> provideItemListProvider;

    private UserModule_ProvideNewItemListFactory provideNewItemListProvider;

    private Provider<ScheduleRepository> provideScheduleRepoProvider;

    private UserModule_ProvideStartOnboardingUseCaseFactory provideStartOnboardingUseCaseProvider;

    private UserModule_ProvideGetUserDetailUseCaseFactory provideGetUserDetailUseCaseProvider;

    private Provider<NewBulletinDataSourceFactory> newBulletinDataSourceFactoryProvider;

    private Provider<RoleDataSourceFactory> roleDataSourceFactoryProvider;

    private Provider<User> userProvider;

    private Provider<String> tokenProvider;

    private Provider<LassoChatService> provideLassoChatServiceProvider;

    /**
     * This client and the Retrofit below are separate from the app-level fields of the same name
     * in the outer class. Inside this class those outer fields are shadowed.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<ChatApi> provideChatApiProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private ChatPersistenceManager_Factory chatPersistenceManagerProvider;

    private Provider<EventBus> provideEventBusProvider;

    private Provider<AttachmentHandler> attachmentHandlerProvider;

    private Provider<RealmConfiguration> provideRealmConfigurationProvider;

    private Provider<Subject<Boolean>> provideInvalidateScheduleSubjectProvider;

    private Provider<ScheduleRemoteImpl> scheduleRemoteImplProvider;

    private Provider<ScheduleCache> provideScheduleCacheProvider;

    private Provider<ScheduleRemote> provideScheduleRemoteProvider;

    private ScheduleModule_ProvideConnectivityObservableFactory provideConnectivityObservableProvider;

    private Provider<ShiftsCacheImpl> shiftsCacheImplProvider;

    private Provider<BulletinNotificationHandler> bulletinNotificationHandlerProvider;

    private UserDetailRepsitoryImpl_Factory userDetailRepsitoryImplProvider;

    private UserModule_ProvideUserDetailRepoFactory provideUserDetailRepoProvider;

    private Provider<RealmMigration> provideRealmMigrationProvider;

    private ShiftMapper_Factory shiftMapperProvider;

    private CachedShiftMapper_Factory cachedShiftMapperProvider;

    private CachedShiftWithDetailsMapper_Factory cachedShiftWithDetailsMapperProvider;

    private ShiftModelMapper_Factory shiftModelMapperProvider;

    private ScheduleModelMapper_Factory scheduleModelMapperProvider;

    private GetUserDetailUseCaseImpl_Factory getUserDetailUseCaseImplProvider;

    private Provider<SessionViewModelFactory> sessionViewModelFactoryProvider;

    private Provider<ObvivoService> obvivoServiceProvider;

    private PostOnboardingStartUseCaseImpl_Factory postOnboardingStartUseCaseImplProvider;

    private Provider<UserSession> userSessionProvider;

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

    private BasePageActivity.PagedMessageResponseApiInterface getPagedMessageResponseApiInterface(
        ) {
      return new BasePageActivity.PagedMessageResponseApiInterface(provideObvivoApiInterfaceProvider.get());
    }

    /**
     * Needs the user session as well as both APIs, so it can only be built inside a user
     * component.
     */
    private PostOnboardingStartUseCaseImpl getPostOnboardingStartUseCaseImpl() {
      return new PostOnboardingStartUseCaseImpl(provideObvivoApiInterfaceProvider.get(), provideChatApiProvider.get(), userSessionProvider.get());
    }

    /**
     * Built through the factory's static method with the chat service and Realm configuration of
     * this user component.
     */
    private BulletinCommentObserver getBulletinCommentObserver() {
      return BulletinCommentObserver_Factory.newBulletinCommentObserver(provideLassoChatServiceProvider.get(), provideRealmConfigurationProvider.get());
    }

    /**
     * A new factory on each call, built around the current chat service and chat API.
     */
    private ChannelDetailViewModelFactory getChannelDetailViewModelFactory() {
      return new ChannelDetailViewModelFactory(provideLassoChatServiceProvider.get(), provideChatApiProvider.get());
    }
  }
}
