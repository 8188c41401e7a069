package com.obvivo.valvotra.di;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraBaseActivity_MembersInjector;
import com.obvivo.valvotra.WebAttachmentFragment;
import com.obvivo.valvotra.WebAttachmentFragment_MembersInjector;
import com.obvivo.valvotra.WebViewActivity;
import com.obvivo.valvotra.WebViewActivity_MembersInjector;
import com.obvivo.valvotra.api.User;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.DeleteBulletinUseCaseImpl_Factory;
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCase;
import com.obvivo.valvotra.bulletin.v2.domain.RenotifyBulletinUseCaseImpl_Factory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsComponent;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsModule;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsModule_ProvideDeleteUseCaseFactory;
import com.obvivo.valvotra.bulletin.v2.injection.BulletinSettingsModule_ProvideRenotifyUseCaseFactory;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModelFactory;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModelFactory_Factory;
import com.obvivo.valvotra.connection.LoginApi;
import com.obvivo.valvotra.connection.ObvivoApiInterface;
import com.obvivo.valvotra.connection.event.LocalNotificationEvent;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerComponent;
import com.obvivo.valvotra.dockdrawer.injection.DocDrawerModule;
import com.obvivo.valvotra.dockdrawer.injection.DocumentListModule;
import com.obvivo.valvotra.dockdrawer.viewslice.list.injection.ListViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.menu.injection.MenuViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.settings.injection.SettingsViewSliceModule;
import com.obvivo.valvotra.dockdrawer.viewslice.sort.injection.SortViewSliceModule;
import com.obvivo.valvotra.login.LoginUtils;
import com.obvivo.valvotra.schedule.injection.ScheduleModule;
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule;
import com.obvivo.valvotra.webview.ValvotraWebViewClient;
import com.obvivo.valvotra.webview.injection.WebViewComponent;
import com.obvivo.valvotra.webview.injection.WebViewModule;
import com.obvivo.valvotra.webview.injection.WebViewModule_ProvideWebClientActionLiveDataFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

/**
 * Root component. It holds the app-wide providers: Gson, base URL, app id header, the
 * notification, maintenance and server-unavailable LiveData, and the timeout and HTTP error
 * subjects. Nested components read these through DaggerApiComponent.this.
 */
public final class DaggerApiComponent implements ApiComponent {
  private AppModule appModule;

  private Application application;

  private Provider<Gson> provideGsonProvider;

  private AppModule_ProvideBaseUrlFactory provideBaseUrlProvider;

  private AppModule_ProvideHeaderAppIdFactory provideHeaderAppIdProvider;

  private Provider<MutableLiveData<LocalNotificationEvent>> provideNotificationLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideMaintenanceModeLiveDataProvider;

  private Provider<MutableLiveData<Boolean>> provideServerUnavailableLiveDataProvider;

  private Provider<Subject<Exception>> provideTimeoutSubjectProvider;

  private Provider<Subject<Response>> provideHttpErrorSubjectProvider;

  /**
   * User scope. Auth LiveData, the token, the visible conversation and the API interface belong to
   * one signed-in user, not to the application.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<MutableLiveData<Integer>> provideVisibleConversationLiveDataProvider;

    private Provider<MutableLiveData<Boolean>> provideAuthLiveDataProvider;

    private Provider<String> provideAuthTokenProvider;

    private Provider<ObvivoApiInterface> provideObvivoApiInterfaceProvider;

    private Provider<SentBulletinDataSourceFactory> sentBulletinDataSourceFactoryProvider;

    private UserComponentImpl(UserComponentBuilder builder) {
    }

    private final class DocDrawerComponentBuilder implements DocDrawerComponent.Builder {
      private DocumentListModule documentListModule;

      private DocDrawerModule docDrawerModule;

      private StateViewSliceModule stateViewSliceModule;

      private ListViewSliceModule listViewSliceModule;

      private DocDrawerModule.View view;

      private MenuViewSliceModule menuViewSliceModule;

      private SortViewSliceModule sortViewSliceModule;

      private SettingsViewSliceModule settingsViewSliceModule;

      private DocDrawerModule.ViewModel viewModel;

      private DocDrawerModule.DeleteDocumentUseCase deleteDocumentUseCase;

      private AppCompatActivity activity;

      /**
       * The field is boxed so that null means "not set". A primitive would default to 0, which
       * build() could not tell apart from a real id.
       */
      private Integer drawerId;

      /**
       * Modules left unset are created with their no-arg constructors. The activity and drawer id
       * have no default, so build() throws IllegalStateException if either was never supplied.
       */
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
          this.stateViewSliceModule = new StateViewSliceModule();
        }
        if (listViewSliceModule == null) {
          this.listViewSliceModule = new ListViewSliceModule();
        }
        if (view == null) {
          this.view = new DocDrawerModule.View();
        }
        if (menuViewSliceModule == null) {
          this.menuViewSliceModule = new MenuViewSliceModule();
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
        // A null activity fails here with NullPointerException, not later in build().
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public DocDrawerComponentBuilder drawerId(int drawerId) {
        // drawerId arrives as an int and is autoboxed, so this null check always passes. The call
        // only stores the boxed value.
        this.drawerId = Preconditions.checkNotNull(drawerId);
        return this;
      }
    }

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

      /**
       * Order matters here. Each factory captures providers assigned on earlier lines, so both
       * use-case providers must exist before the view model factory is created. DoubleCheck makes
       * each use case and the view model factory a single instance per
       * BulletinSettingsComponentImpl.
       */
      private void initialize() {
        // A new module is made for each component instance and is not shared with other
        // components.
        this.bulletinSettingsModule = new BulletinSettingsModule();
        this.deleteBulletinUseCaseImplProvider = DeleteBulletinUseCaseImpl_Factory.create(provideObvivoApiInterfaceProvider, sentBulletinDataSourceFactoryProvider);
        this.provideDeleteUseCaseProvider = DoubleCheck.provider(BulletinSettingsModule_ProvideDeleteUseCaseFactory.create(bulletinSettingsModule, deleteBulletinUseCaseImplProvider));
        this.renotifyBulletinUseCaseImplProvider = RenotifyBulletinUseCaseImpl_Factory.create(provideObvivoApiInterfaceProvider, sentBulletinDataSourceFactoryProvider);
        this.provideRenotifyUseCaseProvider = DoubleCheck.provider(BulletinSettingsModule_ProvideRenotifyUseCaseFactory.create(bulletinSettingsModule, renotifyBulletinUseCaseImplProvider));
        this.bulletinSettingsViewModelFactoryProvider = DoubleCheck.provider(BulletinSettingsViewModelFactory_Factory.create(provideDeleteUseCaseProvider, provideRenotifyUseCaseProvider));
      }

      @Override
      public BulletinSettingsViewModelFactory bulletinSettingsViewModelFactory() {
        return bulletinSettingsViewModelFactoryProvider.get();
      }
    }

    private final class WebViewComponentImpl implements WebViewComponent {
      private WebViewModule webViewModule;

      private Provider<MutableLiveData<ValvotraWebViewClient.Action>> provideWebClientActionLiveDataProvider;

      private WebViewComponentImpl() {

        initialize();
      }

      /**
       * Each call builds a new client, because nothing caches it. Every client still shares the
       * one action LiveData held by this component, so the activity and fragment injected here
       * post to the same LiveData.
       */
      private ValvotraWebViewClient getValvotraWebViewClient() {
        return new ValvotraWebViewClient(provideWebClientActionLiveDataProvider.get());
      }

      private void initialize() {
        this.webViewModule = new WebViewModule();
        // DoubleCheck makes the action LiveData one instance for the life of this component.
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

      /**
       * The instance is returned so calls can be chained; inject() ignores it.
       */
      @CanIgnoreReturnValue
      private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        // Base activity fields are injected first, then WebViewActivity's own fields. App-wide
        // values come from DaggerApiComponent.this, and user-scoped ones come from the enclosing
        // UserComponentImpl.
        ValvotraBaseActivity_MembersInjector.injectGson(instance, DaggerApiComponent.this.provideGsonProvider.get());
        ValvotraBaseActivity_MembersInjector.injectNotificationLiveData(instance, DaggerApiComponent.this.provideNotificationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectAuthLiveData(instance, provideAuthLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectMaintenanceModeLiveData(instance, DaggerApiComponent.this.provideMaintenanceModeLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectServerUnavailableLiveData(instance, DaggerApiComponent.this.provideServerUnavailableLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectVisibleConversation(instance, provideVisibleConversationLiveDataProvider.get());
        ValvotraBaseActivity_MembersInjector.injectTimeoutSubject(instance, DaggerApiComponent.this.provideTimeoutSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectHttpErrorSubject(instance, DaggerApiComponent.this.provideHttpErrorSubjectProvider.get());
        ValvotraBaseActivity_MembersInjector.injectObvivoApiInterface(instance, provideObvivoApiInterfaceProvider.get());
        // The token is the user-scope value given to UserComponentBuilder.token.
        WebViewActivity_MembersInjector.injectToken(instance, provideAuthTokenProvider.get());
        WebViewActivity_MembersInjector.injectWebViewClient(instance, getValvotraWebViewClient());
        return instance;
      }

      @CanIgnoreReturnValue
      private WebAttachmentFragment injectWebAttachmentFragment(WebAttachmentFragment instance) {
        // Only the web view client is injected here. The fragment receives none of the base
        // activity fields.
        WebAttachmentFragment_MembersInjector.injectWebViewClient(instance, getValvotraWebViewClient());
        return instance;
      }
    }
  }

  private final class UserComponentBuilder implements UserComponent.Builder {
    private UserModule userModule;

    private ScheduleModule scheduleModule;

    private User user;

    private String token;

    @Override
    public UserComponentBuilder user(User user) {
      // A null user or token fails at the setter with NullPointerException.
      this.user = Preconditions.checkNotNull(user);
      return this;
    }

    @Override
    public UserComponentBuilder token(String token) {
      this.token = Preconditions.checkNotNull(token);
      return this;
    }

    /**
     * UserModule and ScheduleModule default to new instances. User and token are mandatory, and a
     * missing one throws IllegalStateException naming its type.
     */
    @Override
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (scheduleModule == null) {
        this.scheduleModule = new ScheduleModule();
      }
      if (user == null) {
        throw new IllegalStateException(User.class.getCanonicalName() + " must be set");
      }
      if (token == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      return new UserComponentImpl(this);
    }
  }

  /**
   * Login scope. It builds its own OkHttpClient and Retrofit from the root's app id header, base
   * URL and Gson, and needs no user or token.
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

    /**
     * The chain runs in dependency order: OkHttpClient, then Retrofit, then LoginApi, then
     * LoginUtils, with each factory taking the previous provider. DoubleCheck gives one instance
     * of each per LoginComponentImpl.
     */
    private void initialize() {
      this.loginModule = new LoginModule();
      this.provideOkHttpClient$app_repfirstFullProdReleaseProvider = DoubleCheck.provider(LoginModule_ProvideOkHttpClient$app_repfirstFullProdReleaseFactory.create(loginModule, provideHeaderAppIdProvider));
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
   * Only application can be set. AppModule is always created in build() with its no-arg
   * constructor.
   */
  private static final class Builder implements ApiComponent.Builder {
    private AppModule appModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      // A null application fails here with NullPointerException. An application that was never set
      // fails in build() with IllegalStateException.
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
