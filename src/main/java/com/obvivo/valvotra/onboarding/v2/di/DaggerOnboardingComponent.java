/*
 * Wires the onboarding sign-in screens together with Dagger, using a root component and one child
 * component per screen. The root is built from an ApiComponent and a LassoOnboardingModule. Its
 * initialize step creates providers in dependency order. It reads app-wide values such as shared
 * preferences, base URL, Gson and the app from ApiComponent on each get. It wraps the objects that
 * screens share, such as the OnboardingApi, the PKCE repository and the SSO screen router, in
 * DoubleCheck so each is built once per root. Each child builder checks its required values and
 * defaults its modules, and the child component reaches the root's providers through the enclosing
 * instance, while its own view models and view slices stay per child. Callers set apiComponent,
 * call build, take a child builder, set the activity and any company or username, build it and
 * call inject.
 */
package com.obvivo.valvotra.onboarding.v2.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.di.ApiComponent;
import com.obvivo.valvotra.onboarding.v2.OnboardingApi;
import com.obvivo.valvotra.onboarding.v2.OnboardingAttempt;
import com.obvivo.valvotra.onboarding.v2.OnboardingPersistence;
import com.obvivo.valvotra.onboarding.v2.OnboardingSharePrefsPersistence_Factory;
import com.obvivo.valvotra.sso.datasource.CompanyDataSourceFactory;
import com.obvivo.valvotra.sso.datasource.CompanyDataSourceFactory_Factory;
import com.obvivo.valvotra.sso.domain.CompanyMapper_Factory;
import com.obvivo.valvotra.sso.domain.FetchCompanyDetailUseCase;
import com.obvivo.valvotra.sso.domain.FetchCompanyDetailUseCaseImpl_Factory;
import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCase;
import com.obvivo.valvotra.sso.domain.GetAuthTokenFromCodeUseCaseImpl_Factory;
import com.obvivo.valvotra.sso.domain.PostOauthUseCase;
import com.obvivo.valvotra.sso.domain.PostOauthUseCaseImpl_Factory;
import com.obvivo.valvotra.sso.domain.PostUsernameUseCaseImpl_Factory;
import com.obvivo.valvotra.sso.domain.RefreshTokenUseCase;
import com.obvivo.valvotra.sso.domain.RefreshTokenUseCaseImpl_Factory;
import com.obvivo.valvotra.sso.injection.AuthComponent;
import com.obvivo.valvotra.sso.injection.AuthModule;
import com.obvivo.valvotra.sso.injection.AuthModule_ProvideFetchCompanyUseCaseFactory;
import com.obvivo.valvotra.sso.injection.AuthModule_ProvideGetAuthTokenUseCaseFactory;
import com.obvivo.valvotra.sso.injection.AuthModule_ProvidePostTokenUseCaseFactory;
import com.obvivo.valvotra.sso.injection.AuthModule_ProvideRefreshUseCaseFactory;
import com.obvivo.valvotra.sso.injection.AuthModule_ProvideViewModelFactory;
import com.obvivo.valvotra.sso.injection.CompanySelectTableComponent;
import com.obvivo.valvotra.sso.injection.CompanySelectTableModule;
import com.obvivo.valvotra.sso.injection.CompanySelectTableModule_ProvideCompanyListFactory;
import com.obvivo.valvotra.sso.injection.CompanySelectTableModule_ProvideContextFactory;
import com.obvivo.valvotra.sso.injection.CompanySelectTableModule_ProvideViewModelFactory;
import com.obvivo.valvotra.sso.injection.MultiLoginComponent;
import com.obvivo.valvotra.sso.injection.PasswordLoginComponent;
import com.obvivo.valvotra.sso.injection.PasswordLoginModule;
import com.obvivo.valvotra.sso.injection.PasswordLoginModule_ProvideViewModelFactory;
import com.obvivo.valvotra.sso.injection.PhoneCodeComponent;
import com.obvivo.valvotra.sso.injection.PhoneCodeModule;
import com.obvivo.valvotra.sso.injection.PhoneCodeModule_ProvideViewModelFactory;
import com.obvivo.valvotra.sso.injection.PhoneLoginComponent;
import com.obvivo.valvotra.sso.injection.PhoneLoginModule;
import com.obvivo.valvotra.sso.injection.PhoneLoginModule_ProvideViewModelFactory;
import com.obvivo.valvotra.sso.injection.UsernameLoginComponent;
import com.obvivo.valvotra.sso.injection.UsernameLoginModule;
import com.obvivo.valvotra.sso.injection.UsernameLoginModule_ProvideViewModelFactory;
import com.obvivo.valvotra.sso.model.Company;
import com.obvivo.valvotra.sso.model.CompanyAuth;
import com.obvivo.valvotra.sso.repository.CompanyRepository;
import com.obvivo.valvotra.sso.repository.CompanyRepositoryImpl;
import com.obvivo.valvotra.sso.repository.CompanyRepositoryImpl_Factory;
import com.obvivo.valvotra.sso.repository.PkceRepository;
import com.obvivo.valvotra.sso.repository.PkceRepositoryImpl_Factory;
import com.obvivo.valvotra.sso.view.AuthActivity;
import com.obvivo.valvotra.sso.view.AuthActivity_MembersInjector;
import com.obvivo.valvotra.sso.view.CompanySelectTableActivity;
import com.obvivo.valvotra.sso.view.CompanySelectTableActivity_MembersInjector;
import com.obvivo.valvotra.sso.view.LoginPasswordActivity;
import com.obvivo.valvotra.sso.view.LoginPasswordActivity_MembersInjector;
import com.obvivo.valvotra.sso.view.LoginUsernameActivity;
import com.obvivo.valvotra.sso.view.LoginUsernameActivity_MembersInjector;
import com.obvivo.valvotra.sso.view.MultiLoginActivity;
import com.obvivo.valvotra.sso.view.MultiLoginActivity_MembersInjector;
import com.obvivo.valvotra.sso.view.PhoneCodeActivity;
import com.obvivo.valvotra.sso.view.PhoneCodeActivity_MembersInjector;
import com.obvivo.valvotra.sso.view.PhoneLoginActivity;
import com.obvivo.valvotra.sso.view.PhoneLoginActivity_MembersInjector;
import com.obvivo.valvotra.sso.view.SsoScreenRouter;
import com.obvivo.valvotra.sso.view.SsoScreenRouterImpl;
import com.obvivo.valvotra.sso.view.SsoScreenRouterImpl_Factory;
import com.obvivo.valvotra.sso.viewmodel.AuthViewModel;
import com.obvivo.valvotra.sso.viewmodel.AuthViewModelFactory;
import com.obvivo.valvotra.sso.viewmodel.AuthViewModelFactory_Factory;
import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModel;
import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModelFactory;
import com.obvivo.valvotra.sso.viewmodel.CompanySelectViewModelFactory_Factory;
import com.obvivo.valvotra.sso.viewmodel.PasswordViewModel;
import com.obvivo.valvotra.sso.viewmodel.PasswordViewModelFactory;
import com.obvivo.valvotra.sso.viewmodel.PasswordViewModelFactory_Factory;
import com.obvivo.valvotra.sso.viewmodel.PhoneCodeViewModel;
import com.obvivo.valvotra.sso.viewmodel.PhoneCodeViewModelFactory;
import com.obvivo.valvotra.sso.viewmodel.PhoneCodeViewModelFactory_Factory;
import com.obvivo.valvotra.sso.viewmodel.PhoneLoginViewModel;
import com.obvivo.valvotra.sso.viewmodel.PhoneLoginViewModelFactory;
import com.obvivo.valvotra.sso.viewmodel.PhoneLoginViewModelFactory_Factory;
import com.obvivo.valvotra.sso.viewmodel.UsernameViewModel;
import com.obvivo.valvotra.sso.viewmodel.UsernameViewModelFactory;
import com.obvivo.valvotra.sso.viewmodel.UsernameViewModelFactory_Factory;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSlice;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.CompanyListViewSliceImpl;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter.CompanyAdapter;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.adapter.CompanyAdapterImpl_Factory;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection.CompanyListViewSliceModule;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection.CompanyListViewSliceModule_ProvideAdapterFactory;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection.CompanyListViewSliceModule_ProvideLayoutManagerFactory;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection.CompanyListViewSliceModule_ProvideListActionLiveDataFactory;
import com.obvivo.valvotra.sso.viewslice.companyListViewSlice.injection.CompanyListViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.sso.viewslice.companySearch.CompanySearchViewSlice;
import com.obvivo.valvotra.sso.viewslice.companySearch.CompanySearchViewSliceImpl;
import com.obvivo.valvotra.sso.viewslice.companySearch.injection.CompanySearchViewSliceModule;
import com.obvivo.valvotra.sso.viewslice.companySearch.injection.CompanySearchViewSliceModule_ProvideActionLiveDataFactory;
import com.obvivo.valvotra.sso.viewslice.companySearch.injection.CompanySearchViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.PasswordViewSlice;
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.PasswordViewSliceImpl;
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.injection.PasswordViewSliceModule;
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.injection.PasswordViewSliceModule_ProvideActionLiveDataFactory;
import com.obvivo.valvotra.sso.viewslice.passwordViewSlice.injection.PasswordViewSliceModule_ProvideViewSliceFactory;
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.UsernameViewSlice;
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.UsernameViewSliceImpl;
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.injection.UsernameViewSliceModule;
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.injection.UsernameViewSliceModule_ProvideActionLiveDataFactory;
import com.obvivo.valvotra.sso.viewslice.usernameViewSlice.injection.UsernameViewSliceModule_ProvideUsernameViewSliceFactory;
import com.obvivo.valvotra.viewslice.state.StateViewSlice;
import com.obvivo.valvotra.viewslice.state.StateViewSliceImpl_Factory;
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule;
import com.obvivo.valvotra.viewslice.state.injection.StateViewSliceModule_ProvideStateViewSliceFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.security.SecureRandom;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import javax.inject.Provider;

/**
 * One instance holds every cached shared object, so screens that must see the same OnboardingApi,
 * PKCE repository or router have to be built from one retained root; building a second root yields
 * a second set of those objects.
 */
public final class DaggerOnboardingComponent implements OnboardingComponent {
  /**
   * Reads app() from ApiComponent on each get; it is passed to the router and to the auth and
   * password view model factories.
   */
  private AppProvider appProvider;

  private BaseUrlProvider baseUrlProvider;

  /**
   * Cached concrete repository; the module's company repository method receives this one cached
   * instance rather than a fresh one per request.
   */
  private Provider<CompanyRepositoryImpl> companyRepositoryImplProvider;

  /**
   * Supplies a Callable<String> taken from ApiComponent; consumers receive the Callable itself,
   * not a string read once here.
   */
  private FirebaseTokenProvider firebaseTokenProvider;

  private GsonProvider gsonProvider;

  private HeaderAppIdProvider headerAppIdProvider;

  /**
   * Not cached, but it feeds only the OnboardingAttempt binding, which is cached, so it is
   * consulted when the attempt is first built.
   */
  private OnboardingSharePrefsPersistence_Factory onboardingSharePrefsPersistenceProvider;

  /**
   * Pattern from ApiComponent, used only by the company data source factory of the company select
   * screen.
   */
  private PatternProvider patternProvider;

  /**
   * Unscoped, but reached only through providePkceRepoProvider, which caches, so one
   * PkceRepositoryImpl is built per root.
   */
  private PkceRepositoryImpl_Factory pkceRepositoryImplProvider;

  /**
   * Unscoped and reached only through the equally unscoped provideUsernameUseCaseProvider; the
   * only caching on this path is passwordViewModelFactoryProvider in each password child.
   */
  private PostUsernameUseCaseImpl_Factory postUsernameUseCaseImplProvider;

  /**
   * Cached OnboardingApi; the Retrofit and OkHttp providers behind it are unscoped but reachable
   * only through this field, so they run when the API is first requested.
   */
  private Provider<OnboardingApi> provideApiProvider;

  private Provider<CompanyRepository> provideCompanyRepositoryProvider;

  /**
   * Unscoped map factory whose only consumer is pkceRepositoryImplProvider.
   */
  private LassoOnboardingModule_ProvideMutableMapFactory provideMutableMapProvider;

  private LassoOnboardingModule_ProvideOkHttpClientFactory provideOkHttpClientProvider;

  /**
   * Cached attempt, returned by onboardingAttempt() and also handed to the phone login and phone
   * code view model factories, so all three see one object.
   */
  private Provider<OnboardingAttempt> provideOnboardingAttemptProvider;

  /**
   * Cached persistence built straight from shared preferences; only the phone login view model
   * factory receives it, and it is not the persistence inside the OnboardingAttempt, which comes
   * from onboardingSharePrefsPersistenceProvider.
   */
  private Provider<OnboardingPersistence> providePersistenceProvider;

  /**
   * Cached PKCE repository shared by the SSO screen router and the auth-token-from-code use case,
   * so both work on one instance per root.
   */
  private Provider<PkceRepository> providePkceRepoProvider;

  private LassoOnboardingModule_ProvideRetrofitFactory provideRetrofitProvider;

  /**
   * Cached, so the PKCE repository draws from a single SecureRandom.
   */
  private Provider<SecureRandom> provideSecureRandomProvider;

  /**
   * Cached router injected into every screen activity in this graph; all seven child components
   * hand out this same instance.
   */
  private Provider<SsoScreenRouter> provideSsoScreenRouterProvider;

  private LassoOnboardingModule_ProvideUsernameUseCaseFactory provideUsernameUseCaseProvider;

  /**
   * Reads sharedPreferences() from ApiComponent on each get; feeds both persistence paths.
   */
  private SharedPreferencesProvider sharedPreferencesProvider;

  /**
   * Cached router implementation that provideSsoScreenRouterProvider passes to the module.
   */
  private Provider<SsoScreenRouterImpl> ssoScreenRouterImplProvider;

  /**
   * Private, so instances come only from Builder.build, which has already verified that
   * apiComponent is set.
   */
  private DaggerOnboardingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the provider fields passed to it at that moment, so a field must be
   * assigned before any later factory uses it; moving the provideApiProvider assignment below
   * companyRepositoryImplProvider, for example, would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The ApiComponent-backed providers read lazily in get, so constructing them here makes no
    // call into ApiComponent yet.
    this.sharedPreferencesProvider = new SharedPreferencesProvider(builder.apiComponent);
    this.onboardingSharePrefsPersistenceProvider =
        OnboardingSharePrefsPersistence_Factory.create(sharedPreferencesProvider);
    // DoubleCheck keeps the first OnboardingAttempt; the persistence factory is therefore asked
    // only when the attempt is first needed.
    this.provideOnboardingAttemptProvider =
        DoubleCheck.provider(
            LassoOnboardingModule_ProvideOnboardingAttemptFactory.create(builder.lassoOnboardingModule, onboardingSharePrefsPersistenceProvider));
    this.baseUrlProvider = new BaseUrlProvider(builder.apiComponent);
    this.gsonProvider = new GsonProvider(builder.apiComponent);
    this.headerAppIdProvider = new HeaderAppIdProvider(builder.apiComponent);
    // The client depends only on the app id header value and is consumed only by the Retrofit
    // factory on the next step.
    this.provideOkHttpClientProvider =
        LassoOnboardingModule_ProvideOkHttpClientFactory.create(builder.lassoOnboardingModule, headerAppIdProvider);
    // Retrofit is assembled from base URL, Gson and the client; like the client it is reached only
    // via provideApiProvider.
    this.provideRetrofitProvider =
        LassoOnboardingModule_ProvideRetrofitFactory.create(builder.lassoOnboardingModule, baseUrlProvider, gsonProvider, provideOkHttpClientProvider);
    // Caching the API here is what makes Retrofit and the client effectively single per root,
    // since nothing else asks for them.
    this.provideApiProvider =
        DoubleCheck.provider(
            LassoOnboardingModule_ProvideApiFactory.create(builder.lassoOnboardingModule, provideRetrofitProvider));
    this.provideSecureRandomProvider =
        DoubleCheck.provider(LassoOnboardingModule_ProvideSecureRandomFactory.create(builder.lassoOnboardingModule));
    // Assigned before pkceRepositoryImplProvider because that factory captures it.
    this.provideMutableMapProvider =
        LassoOnboardingModule_ProvideMutableMapFactory.create(builder.lassoOnboardingModule);
    this.pkceRepositoryImplProvider =
        PkceRepositoryImpl_Factory.create(provideSecureRandomProvider, provideMutableMapProvider);
    // DoubleCheck over the module method means the module runs once and receives one
    // PkceRepositoryImpl.
    this.providePkceRepoProvider =
        DoubleCheck.provider(
            LassoOnboardingModule_ProvidePkceRepoFactory.create(builder.lassoOnboardingModule, pkceRepositoryImplProvider));
    this.firebaseTokenProvider = new FirebaseTokenProvider(builder.apiComponent);
    // The mapper factory is a fresh unscoped one for this call, while the repository itself is
    // cached and reuses the cached API.
    this.companyRepositoryImplProvider =
        DoubleCheck.provider(CompanyRepositoryImpl_Factory.create(provideApiProvider, CompanyMapper_Factory.create()));
    this.provideCompanyRepositoryProvider =
        DoubleCheck.provider(
            LassoOnboardingModule_ProvideCompanyRepositoryFactory.create(builder.lassoOnboardingModule, companyRepositoryImplProvider));
    // Assigned here, just before the router needs it; the auth and password children also read it
    // later through the enclosing instance.
    this.appProvider = new AppProvider(builder.apiComponent);
    // The router gets the app and the cached PKCE repository; with both the impl and the interface
    // binding cached, the module's router method runs once per root.
    this.ssoScreenRouterImplProvider =
        DoubleCheck.provider(SsoScreenRouterImpl_Factory.create(appProvider, providePkceRepoProvider));
    this.provideSsoScreenRouterProvider =
        DoubleCheck.provider(
            LassoOnboardingModule_ProvideSsoScreenRouterFactory.create(builder.lassoOnboardingModule, ssoScreenRouterImplProvider));
    this.patternProvider = new PatternProvider(builder.apiComponent);
    // Reuses the same SharedPreferences provider as the attempt's persistence, which makes a fresh
    // ApiComponent call on each get.
    this.providePersistenceProvider =
        DoubleCheck.provider(
            LassoOnboardingModule_ProvidePersistenceFactory.create(builder.lassoOnboardingModule, sharedPreferencesProvider));
    // Built from the cached API and the firebase token Callable; neither this factory nor the next
    // one caches, leaving caching to the password view model factory.
    this.postUsernameUseCaseImplProvider =
        PostUsernameUseCaseImpl_Factory.create(provideApiProvider, firebaseTokenProvider);
    this.provideUsernameUseCaseProvider =
        LassoOnboardingModule_ProvideUsernameUseCaseFactory.create(builder.lassoOnboardingModule, postUsernameUseCaseImplProvider);
  }

  /**
   * Each call returns a new builder tied to this root; a child built from it reads this root's
   * cached providers through the enclosing instance.
   */
  @Override
  public AuthComponent.Builder newAuthComponent() {
    return new AuthComponentBuilder();
  }

  /**
   * The company select child defaults all four of its modules, so only the activity must be set
   * before build.
   */
  @Override
  public CompanySelectTableComponent.Builder newCompanySelectComponent() {
    return new CompanySelectTableComponentBuilder();
  }

  /**
   * The multi login builder requires an activity and an Oauth company.
   */
  @Override
  public MultiLoginComponent.Builder newMultiLoginComponent() {
    return new MultiLoginComponentBuilder();
  }

  /**
   * The phone login builder requires an activity and a MobileAuth company.
   */
  @Override
  public PhoneLoginComponent.Builder newPhoneLoginComponent() {
    return new PhoneLoginComponentBuilder();
  }

  /**
   * The phone code builder also takes a MobileAuth company, not an Oauth one.
   */
  @Override
  public PhoneCodeComponent.Builder newPhoneCodeComponent() {
    return new PhoneCodeComponentBuilder();
  }

  /**
   * The username builder needs only an activity and a UserPasswordAuth company.
   */
  @Override
  public UsernameLoginComponent.Builder newUsernameLoginComponent() {
    return new UsernameLoginComponentBuilder();
  }

  /**
   * The password builder is the only one that also requires a username string.
   */
  @Override
  public PasswordLoginComponent.Builder newPasswordLoginComponent() {
    return new PasswordLoginComponentBuilder();
  }

  /**
   * Returns the same OnboardingAttempt on every call for this root, building it from
   * shared-preferences persistence on the first call.
   */
  @Override
  public OnboardingAttempt onboardingAttempt() {
    return provideOnboardingAttemptProvider.get();
  }

  /**
   * Collects the two root inputs; only apiComponent is mandatory.
   */
  public static final class Builder {
    private LassoOnboardingModule lassoOnboardingModule;

    private ApiComponent apiComponent;

    private Builder() {
    }

    /**
     * Example: builder().apiComponent(api).build() succeeds with a default module, while
     * builder().build() throws IllegalStateException naming ApiComponent's canonical class name.
     */
    public OnboardingComponent build() {
      if (lassoOnboardingModule == null) {
        this.lassoOnboardingModule = new LassoOnboardingModule();
      }
      // The module is defaulted before this check, so a missing ApiComponent still fails even
      // though the module was filled in.
      if (apiComponent == null) {
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOnboardingComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build's null checks only catch a
     * setter that was never called.
     */
    public Builder lassoOnboardingModule(LassoOnboardingModule lassoOnboardingModule) {
      this.lassoOnboardingModule = Preconditions.checkNotNull(lassoOnboardingModule);
      return this;
    }

    public Builder apiComponent(ApiComponent apiComponent) {
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }
  }

  /**
   * Requires an AuthActivity; no setter assigns authModule, so build always creates a default
   * AuthModule.
   */
  private final class AuthComponentBuilder implements AuthComponent.Builder {
    private AuthModule authModule;

    private AuthActivity activity;

    @Override
    public AuthComponent build() {
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      // Fails with IllegalStateException naming AuthActivity when activity was never set.
      if (activity == null) {
        throw new IllegalStateException(AuthActivity.class.getCanonicalName() + " must be set");
      }
      return new AuthComponentImpl(this);
    }

    @Override
    public AuthComponentBuilder activity(AuthActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Example: leaving out username makes build throw IllegalStateException whose message names
   * java.lang.String, because the message uses the type's canonical name.
   */
  private final class PasswordLoginComponentBuilder implements PasswordLoginComponent.Builder {
    private PasswordLoginModule passwordLoginModule;

    private PasswordViewSliceModule passwordViewSliceModule;

    private LoginPasswordActivity activity;

    private CompanyAuth.UserPasswordAuth company;

    private String username;

    /**
     * Both modules are defaulted, then activity, company and username are checked in that order,
     * so the first missing one is the one reported.
     */
    @Override
    public PasswordLoginComponent build() {
      if (passwordLoginModule == null) {
        this.passwordLoginModule = new PasswordLoginModule();
      }
      if (passwordViewSliceModule == null) {
        this.passwordViewSliceModule = new PasswordViewSliceModule();
      }
      if (activity == null) {
        throw new IllegalStateException(LoginPasswordActivity.class.getCanonicalName() + " must be set");
      }
      if (company == null) {
        throw new IllegalStateException(CompanyAuth.UserPasswordAuth.class.getCanonicalName() + " must be set");
      }
      if (username == null) {
        throw new IllegalStateException(String.class.getCanonicalName() + " must be set");
      }
      return new PasswordLoginComponentImpl(this);
    }

    @Override
    public PasswordLoginComponentBuilder activity(LoginPasswordActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PasswordLoginComponentBuilder company(CompanyAuth.UserPasswordAuth company) {
      this.company = Preconditions.checkNotNull(company);
      return this;
    }

    /**
     * Only null is rejected; an empty string is accepted and passed on unchanged.
     */
    @Override
    public PasswordLoginComponentBuilder username(String username) {
      this.username = Preconditions.checkNotNull(username);
      return this;
    }
  }

  /**
   * Like the password builder without a username: the username screen needs only the activity and
   * the UserPasswordAuth company.
   */
  private final class UsernameLoginComponentBuilder implements UsernameLoginComponent.Builder {
    private UsernameLoginModule usernameLoginModule;

    private UsernameViewSliceModule usernameViewSliceModule;

    private LoginUsernameActivity activity;

    private CompanyAuth.UserPasswordAuth company;

    /**
     * Defaults both modules, then reports a missing activity before a missing company.
     */
    @Override
    public UsernameLoginComponent build() {
      if (usernameLoginModule == null) {
        this.usernameLoginModule = new UsernameLoginModule();
      }
      if (usernameViewSliceModule == null) {
        this.usernameViewSliceModule = new UsernameViewSliceModule();
      }
      if (activity == null) {
        throw new IllegalStateException(LoginUsernameActivity.class.getCanonicalName() + " must be set");
      }
      if (company == null) {
        throw new IllegalStateException(CompanyAuth.UserPasswordAuth.class.getCanonicalName() + " must be set");
      }
      return new UsernameLoginComponentImpl(this);
    }

    @Override
    public UsernameLoginComponentBuilder activity(LoginUsernameActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public UsernameLoginComponentBuilder company(CompanyAuth.UserPasswordAuth company) {
      this.company = Preconditions.checkNotNull(company);
      return this;
    }
  }

  /**
   * Requires an activity and a MobileAuth company; PhoneCodeModule is always defaulted in build.
   */
  private final class PhoneCodeComponentBuilder implements PhoneCodeComponent.Builder {
    private PhoneCodeModule phoneCodeModule;

    private PhoneCodeActivity activity;

    private CompanyAuth.MobileAuth company;

    @Override
    public PhoneCodeComponent build() {
      if (phoneCodeModule == null) {
        this.phoneCodeModule = new PhoneCodeModule();
      }
      if (activity == null) {
        throw new IllegalStateException(PhoneCodeActivity.class.getCanonicalName() + " must be set");
      }
      if (company == null) {
        throw new IllegalStateException(CompanyAuth.MobileAuth.class.getCanonicalName() + " must be set");
      }
      return new PhoneCodeComponentImpl(this);
    }

    @Override
    public PhoneCodeComponentBuilder activity(PhoneCodeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PhoneCodeComponentBuilder company(CompanyAuth.MobileAuth company) {
      this.company = Preconditions.checkNotNull(company);
      return this;
    }
  }

  /**
   * Same inputs as the phone code builder; PhoneLoginModule is always defaulted in build.
   */
  private final class PhoneLoginComponentBuilder implements PhoneLoginComponent.Builder {
    private PhoneLoginModule phoneLoginModule;

    private PhoneLoginActivity activity;

    private CompanyAuth.MobileAuth company;

    @Override
    public PhoneLoginComponent build() {
      if (phoneLoginModule == null) {
        this.phoneLoginModule = new PhoneLoginModule();
      }
      if (activity == null) {
        throw new IllegalStateException(PhoneLoginActivity.class.getCanonicalName() + " must be set");
      }
      if (company == null) {
        throw new IllegalStateException(CompanyAuth.MobileAuth.class.getCanonicalName() + " must be set");
      }
      return new PhoneLoginComponentImpl(this);
    }

    @Override
    public PhoneLoginComponentBuilder activity(PhoneLoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PhoneLoginComponentBuilder company(CompanyAuth.MobileAuth company) {
      this.company = Preconditions.checkNotNull(company);
      return this;
    }
  }

  /**
   * Has no modules to default, but build still requires both an activity and an Oauth company.
   */
  private final class MultiLoginComponentBuilder implements MultiLoginComponent.Builder {
    private MultiLoginActivity activity;

    private CompanyAuth.Oauth company;

    @Override
    public MultiLoginComponent build() {
      if (activity == null) {
        throw new IllegalStateException(MultiLoginActivity.class.getCanonicalName() + " must be set");
      }
      if (company == null) {
        throw new IllegalStateException(CompanyAuth.Oauth.class.getCanonicalName() + " must be set");
      }
      return new MultiLoginComponentImpl(this);
    }

    @Override
    public MultiLoginComponentBuilder activity(MultiLoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MultiLoginComponentBuilder company(CompanyAuth.Oauth company) {
      this.company = Preconditions.checkNotNull(company);
      return this;
    }
  }

  /**
   * The caller supplies only the activity; the four modules are always defaulted in build because
   * no setter assigns them.
   */
  private final class CompanySelectTableComponentBuilder implements CompanySelectTableComponent.Builder {
    private CompanySelectTableModule companySelectTableModule;

    private CompanyListViewSliceModule companyListViewSliceModule;

    private CompanySearchViewSliceModule companySearchViewSliceModule;

    private StateViewSliceModule stateViewSliceModule;

    private CompanySelectTableActivity activity;

    @Override
    public CompanySelectTableComponent build() {
      if (companySelectTableModule == null) {
        this.companySelectTableModule = new CompanySelectTableModule();
      }
      if (companyListViewSliceModule == null) {
        this.companyListViewSliceModule = new CompanyListViewSliceModule();
      }
      if (companySearchViewSliceModule == null) {
        this.companySearchViewSliceModule = new CompanySearchViewSliceModule();
      }
      if (stateViewSliceModule == null) {
        this.stateViewSliceModule = new StateViewSliceModule();
      }
      if (activity == null) {
        throw new IllegalStateException(CompanySelectTableActivity.class.getCanonicalName() + " must be set");
      }
      return new CompanySelectTableComponentImpl(this);
    }

    @Override
    public CompanySelectTableComponentBuilder activity(CompanySelectTableActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  /**
   * Graph for one AuthActivity; its use cases and view model factory are cached per instance of
   * this class, while the API, company repository, PKCE repository and router come from the root.
   */
  private final class AuthComponentImpl implements AuthComponent {
    private AuthComponentImpl(AuthComponentBuilder builder) {
      initialize(builder);
    }

    private GetAuthTokenFromCodeUseCaseImpl_Factory getAuthTokenFromCodeUseCaseImplProvider;

    private Provider<GetAuthTokenFromCodeUseCase> provideGetAuthTokenUseCaseProvider;

    private PostOauthUseCaseImpl_Factory postOauthUseCaseImplProvider;

    private Provider<PostOauthUseCase> providePostTokenUseCaseProvider;

    private FetchCompanyDetailUseCaseImpl_Factory fetchCompanyDetailUseCaseImplProvider;

    private Provider<FetchCompanyDetailUseCase> provideFetchCompanyUseCaseProvider;

    private RefreshTokenUseCaseImpl_Factory refreshTokenUseCaseImplProvider;

    private Provider<RefreshTokenUseCase> provideRefreshUseCaseProvider;

    private Provider<AuthViewModelFactory> authViewModelFactoryProvider;

    private Provider<AuthViewModel> provideViewModelProvider;

    private Provider<AuthActivity> activityProvider;

    /**
     * Shares the root's order rule: each provider is assigned before the factory that captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthComponentBuilder builder) {
      // Wraps the fixed activity so the view model module can take it as a provider.
      this.activityProvider = InstanceFactory.create(builder.activity);
      // Uses the root's cached PKCE repository, the same object the router holds, together with
      // the root API and a fresh mapper factory.
      this.getAuthTokenFromCodeUseCaseImplProvider =
          GetAuthTokenFromCodeUseCaseImpl_Factory.create(DaggerOnboardingComponent.this.provideApiProvider, CompanyMapper_Factory.create(), providePkceRepoProvider);
      this.provideGetAuthTokenUseCaseProvider =
          DoubleCheck.provider(
              AuthModule_ProvideGetAuthTokenUseCaseFactory.create(builder.authModule, getAuthTokenFromCodeUseCaseImplProvider));
      // Token posting takes the root API and the firebase token Callable.
      this.postOauthUseCaseImplProvider =
          PostOauthUseCaseImpl_Factory.create(DaggerOnboardingComponent.this.provideApiProvider, firebaseTokenProvider);
      this.providePostTokenUseCaseProvider =
          DoubleCheck.provider(AuthModule_ProvidePostTokenUseCaseFactory.create(builder.authModule, postOauthUseCaseImplProvider));
      // Company details come through the root's cached CompanyRepository rather than straight from
      // the API.
      this.fetchCompanyDetailUseCaseImplProvider =
          FetchCompanyDetailUseCaseImpl_Factory.create(DaggerOnboardingComponent.this.provideCompanyRepositoryProvider);
      this.provideFetchCompanyUseCaseProvider =
          DoubleCheck.provider(AuthModule_ProvideFetchCompanyUseCaseFactory.create(builder.authModule, fetchCompanyDetailUseCaseImplProvider));
      // The refresh use case needs only the root API.
      this.refreshTokenUseCaseImplProvider = RefreshTokenUseCaseImpl_Factory.create(DaggerOnboardingComponent.this.provideApiProvider);
      this.provideRefreshUseCaseProvider =
          DoubleCheck.provider(AuthModule_ProvideRefreshUseCaseFactory.create(builder.authModule, refreshTokenUseCaseImplProvider));
      // The factory gets the four cached use case providers and the app; being cached, repeated
      // view model requests in this child reuse one factory.
      this.authViewModelFactoryProvider =
          DoubleCheck.provider(
              AuthViewModelFactory_Factory.create(provideGetAuthTokenUseCaseProvider, providePostTokenUseCaseProvider, provideFetchCompanyUseCaseProvider, provideRefreshUseCaseProvider, appProvider));
      // The module builds the AuthViewModel from the activity and the factory; cached, so one view
      // model per child component.
      this.provideViewModelProvider =
          DoubleCheck.provider(
              AuthModule_ProvideViewModelFactory.create(builder.authModule, activityProvider, authViewModelFactoryProvider));
    }

    @Override
    public void inject(AuthActivity activity) {
      injectAuthActivity(activity);
    }

    /**
     * Sets the view model, then the shared router; both come from cached providers, so injecting
     * twice through one child gives the same objects.
     */
    @CanIgnoreReturnValue
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      AuthActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
      AuthActivity_MembersInjector.injectRouter(instance, DaggerOnboardingComponent.this.provideSsoScreenRouterProvider.get());
      return instance;
    }
  }

  /**
   * Keeps the slice module as a field because the password slice is built on demand during inject,
   * after initialize.
   */
  private final class PasswordLoginComponentImpl implements PasswordLoginComponent {
    private PasswordViewSliceModule passwordViewSliceModule;

    private PasswordLoginComponentImpl(PasswordLoginComponentBuilder builder) {
      initialize(builder);
    }

    private Provider<CompanyAuth.UserPasswordAuth> companyProvider;

    private Provider<String> usernameProvider;

    private Provider<PasswordViewModelFactory> passwordViewModelFactoryProvider;

    private Provider<PasswordViewModel> provideViewModelProvider;

    private Provider<LoginPasswordActivity> activityProvider;

    /**
     * Not cached: each call asks the module again for the action LiveData and wraps it in a new
     * PasswordViewSliceImpl.
     */
    private PasswordViewSliceImpl getPasswordViewSliceImpl() {
      return new PasswordViewSliceImpl(PasswordViewSliceModule_ProvideActionLiveDataFactory.proxyProvideActionLiveData(passwordViewSliceModule));
    }

    /**
     * The module's slice method receives a newly built impl on each call.
     */
    private PasswordViewSlice getPasswordViewSlice() {
      return PasswordViewSliceModule_ProvideViewSliceFactory.proxyProvideViewSlice(passwordViewSliceModule, getPasswordViewSliceImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PasswordLoginComponentBuilder builder) {
      // The company and username given to the builder become fixed-instance providers for the
      // factory below.
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.companyProvider = InstanceFactory.create(builder.company);
      this.usernameProvider = InstanceFactory.create(builder.username);
      // Combines the root's username use case, the UserPasswordAuth company, the username and the
      // app into one cached factory for this child.
      this.passwordViewModelFactoryProvider =
          DoubleCheck.provider(
              PasswordViewModelFactory_Factory.create(DaggerOnboardingComponent.this.provideUsernameUseCaseProvider, companyProvider, usernameProvider, appProvider));
      this.provideViewModelProvider =
          DoubleCheck.provider(
              PasswordLoginModule_ProvideViewModelFactory.create(builder.passwordLoginModule, activityProvider, passwordViewModelFactoryProvider));
      // Assigned last; getPasswordViewSlice reads it during inject, after the constructor has set
      // it.
      this.passwordViewSliceModule = builder.passwordViewSliceModule;
    }

    @Override
    public void inject(LoginPasswordActivity activity) {
      injectLoginPasswordActivity(activity);
    }

    /**
     * Order: cached view model, shared router, then a freshly built password slice.
     */
    @CanIgnoreReturnValue
    private LoginPasswordActivity injectLoginPasswordActivity(LoginPasswordActivity instance) {
      LoginPasswordActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
      LoginPasswordActivity_MembersInjector.injectRouter(instance, DaggerOnboardingComponent.this.provideSsoScreenRouterProvider.get());
      LoginPasswordActivity_MembersInjector.injectPasswordViewSlice(instance, getPasswordViewSlice());
      return instance;
    }
  }

  /**
   * Mirrors the password child but with no username input.
   */
  private final class UsernameLoginComponentImpl implements UsernameLoginComponent {
    private UsernameViewSliceModule usernameViewSliceModule;

    private UsernameLoginComponentImpl(UsernameLoginComponentBuilder builder) {
      initialize(builder);
    }

    private Provider<CompanyAuth.UserPasswordAuth> companyProvider;

    private Provider<UsernameViewModelFactory> usernameViewModelFactoryProvider;

    private Provider<LoginUsernameActivity> activityProvider;

    private Provider<UsernameViewModel> provideViewModelProvider;

    /**
     * Not cached: each call asks the module for the action LiveData again and wraps it in a new
     * UsernameViewSliceImpl.
     */
    private UsernameViewSliceImpl getUsernameViewSliceImpl() {
      return new UsernameViewSliceImpl(UsernameViewSliceModule_ProvideActionLiveDataFactory.proxyProvideActionLiveData(usernameViewSliceModule));
    }

    private UsernameViewSlice getUsernameViewSlice() {
      return UsernameViewSliceModule_ProvideUsernameViewSliceFactory.proxyProvideUsernameViewSlice(usernameViewSliceModule, getUsernameViewSliceImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UsernameLoginComponentBuilder builder) {
      this.companyProvider = InstanceFactory.create(builder.company);
      // UsernameViewModelFactory depends only on the company; it takes nothing from the root.
      this.usernameViewModelFactoryProvider =
          DoubleCheck.provider(UsernameViewModelFactory_Factory.create(companyProvider));
      this.activityProvider = InstanceFactory.create(builder.activity);
      // Argument order differs from the password module: factory first, then activity.
      this.provideViewModelProvider =
          DoubleCheck.provider(
              UsernameLoginModule_ProvideViewModelFactory.create(builder.usernameLoginModule, usernameViewModelFactoryProvider, activityProvider));
      this.usernameViewSliceModule = builder.usernameViewSliceModule;
    }

    @Override
    public void inject(LoginUsernameActivity activity) {
      injectLoginUsernameActivity(activity);
    }

    /**
     * Injects the cached view model, the shared router and a newly built username slice, in that
     * order.
     */
    @CanIgnoreReturnValue
    private LoginUsernameActivity injectLoginUsernameActivity(LoginUsernameActivity instance) {
      LoginUsernameActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
      LoginUsernameActivity_MembersInjector.injectRouter(instance, DaggerOnboardingComponent.this.provideSsoScreenRouterProvider.get());
      LoginUsernameActivity_MembersInjector.injectUsernameViewSlice(instance, getUsernameViewSlice());
      return instance;
    }
  }

  /**
   * Graph for one phone code screen; it injects no view slices.
   */
  private final class PhoneCodeComponentImpl implements PhoneCodeComponent {
    private PhoneCodeComponentImpl(PhoneCodeComponentBuilder builder) {
      initialize(builder);
    }

    private Provider<CompanyAuth.MobileAuth> companyProvider;

    private Provider<PhoneCodeViewModelFactory> phoneCodeViewModelFactoryProvider;

    private Provider<PhoneCodeActivity> activityProvider;

    private Provider<PhoneCodeViewModel> provideViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final PhoneCodeComponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.companyProvider = InstanceFactory.create(builder.company);
      // The factory gets the root's cached OnboardingAttempt and API, the firebase token Callable
      // and the MobileAuth company, so its attempt is the one onboardingAttempt() returns.
      this.phoneCodeViewModelFactoryProvider =
          DoubleCheck.provider(
              PhoneCodeViewModelFactory_Factory.create(DaggerOnboardingComponent.this.provideOnboardingAttemptProvider, DaggerOnboardingComponent.this.provideApiProvider, firebaseTokenProvider, companyProvider));
      this.provideViewModelProvider =
          DoubleCheck.provider(
              PhoneCodeModule_ProvideViewModelFactory.create(builder.phoneCodeModule, activityProvider, phoneCodeViewModelFactoryProvider));
    }

    @Override
    public void inject(PhoneCodeActivity activity) {
      injectPhoneCodeActivity(activity);
    }

    /**
     * Only the view model and the shared router are injected.
     */
    @CanIgnoreReturnValue
    private PhoneCodeActivity injectPhoneCodeActivity(PhoneCodeActivity instance) {
      PhoneCodeActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
      PhoneCodeActivity_MembersInjector.injectRouter(instance, DaggerOnboardingComponent.this.provideSsoScreenRouterProvider.get());
      return instance;
    }
  }

  /**
   * Graph for one phone login screen; like phone code, no view slices.
   */
  private final class PhoneLoginComponentImpl implements PhoneLoginComponent {
    private PhoneLoginComponentImpl(PhoneLoginComponentBuilder builder) {
      initialize(builder);
    }

    private Provider<CompanyAuth.MobileAuth> companyProvider;

    private Provider<PhoneLoginViewModelFactory> phoneLoginViewModelFactoryProvider;

    private Provider<PhoneLoginActivity> activityProvider;

    private Provider<PhoneLoginViewModel> provideViewModelProvider;

    @SuppressWarnings("unchecked")
    private void initialize(final PhoneLoginComponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      this.companyProvider = InstanceFactory.create(builder.company);
      // Unlike phone code, this factory gets the root's cached persistence instead of the token
      // Callable, alongside the same attempt and API.
      this.phoneLoginViewModelFactoryProvider =
          DoubleCheck.provider(
              PhoneLoginViewModelFactory_Factory.create(DaggerOnboardingComponent.this.provideOnboardingAttemptProvider, DaggerOnboardingComponent.this.provideApiProvider, DaggerOnboardingComponent.this.providePersistenceProvider, companyProvider));
      this.provideViewModelProvider =
          DoubleCheck.provider(
              PhoneLoginModule_ProvideViewModelFactory.create(builder.phoneLoginModule, activityProvider, phoneLoginViewModelFactoryProvider));
    }

    @Override
    public void inject(PhoneLoginActivity activity) {
      injectPhoneLoginActivity(activity);
    }

    /**
     * Injects the cached view model and the shared router.
     */
    @CanIgnoreReturnValue
    private PhoneLoginActivity injectPhoneLoginActivity(PhoneLoginActivity instance) {
      PhoneLoginActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
      PhoneLoginActivity_MembersInjector.injectRouter(instance, DaggerOnboardingComponent.this.provideSsoScreenRouterProvider.get());
      return instance;
    }
  }

  /**
   * Holds no providers of its own; its activity receives only the root's router.
   */
  private final class MultiLoginComponentImpl implements MultiLoginComponent {
    private MultiLoginComponentImpl(MultiLoginComponentBuilder builder) {

    }

    @Override
    public void inject(MultiLoginActivity activity) {
      injectMultiLoginActivity(activity);
    }

    /**
     * The router comes from the root's cached provider, so this screen shares it with every other
     * screen of the same root.
     */
    @CanIgnoreReturnValue
    private MultiLoginActivity injectMultiLoginActivity(MultiLoginActivity instance) {
      MultiLoginActivity_MembersInjector.injectRouter(instance, DaggerOnboardingComponent.this.provideSsoScreenRouterProvider.get());
      return instance;
    }
  }

  /**
   * Company list screen: paged company data, the view model, a list slice, a search slice and a
   * state slice.
   */
  private final class CompanySelectTableComponentImpl implements CompanySelectTableComponent {
    /**
     * Kept as fields because the list and search slices are built during inject, after initialize.
     */
    private CompanyListViewSliceModule companyListViewSliceModule;

    private CompanySearchViewSliceModule companySearchViewSliceModule;

    private CompanySelectTableComponentImpl(CompanySelectTableComponentBuilder builder) {
      initialize(builder);
    }

    private Provider<CompanyDataSourceFactory> companyDataSourceFactoryProvider;

    private Provider<LiveData<PagedList<Company>>> provideCompanyListProvider;

    private Provider<CompanySelectViewModelFactory> companySelectViewModelFactoryProvider;

    private Provider<CompanySelectViewModel> provideViewModelProvider;

    private Provider<CompanySelectTableActivity> activityProvider;

    private Provider<MutableLiveData<CompanyListViewSlice.Action>> provideListActionLiveDataProvider;

    private Provider<Context> provideContextProvider;

    private Provider<LinearLayoutManager> provideLayoutManagerProvider;

    private CompanyAdapterImpl_Factory companyAdapterImplProvider;

    private Provider<CompanyAdapter> provideAdapterProvider;

    private Provider<MutableLiveData<CompanySearchViewSlice.Action>> provideActionLiveDataProvider;

    private Provider<StateViewSlice> provideStateViewSliceProvider;

    /**
     * A new slice impl on each call, but its action LiveData, layout manager and adapter come from
     * cached providers, so two slices from one child share them.
     */
    private CompanyListViewSliceImpl getCompanyListViewSliceImpl() {
      return new CompanyListViewSliceImpl(provideListActionLiveDataProvider.get(), provideLayoutManagerProvider.get(), provideAdapterProvider.get());
    }

    /**
     * The module's slice method receives the impl built just before.
     */
    private CompanyListViewSlice getCompanyListViewSlice() {
      return CompanyListViewSliceModule_ProvideViewSliceFactory.proxyProvideViewSlice(companyListViewSliceModule, getCompanyListViewSliceImpl());
    }

    /**
     * New search slice impl on each call, around the cached search action LiveData.
     */
    private CompanySearchViewSliceImpl getCompanySearchViewSliceImpl() {
      return new CompanySearchViewSliceImpl(provideActionLiveDataProvider.get());
    }

    private CompanySearchViewSlice getCompanySearchViewSlice() {
      return CompanySearchViewSliceModule_ProvideViewSliceFactory.proxyProvideViewSlice(companySearchViewSliceModule, getCompanySearchViewSliceImpl());
    }

    /**
     * Providers are created in dependency order; the context provider must exist before the layout
     * manager that captures it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CompanySelectTableComponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      // The data source factory combines the root API, the root pattern and a mapper; cached, so
      // the paged list and the view model factory get one instance.
      this.companyDataSourceFactoryProvider =
          DoubleCheck.provider(
              CompanyDataSourceFactory_Factory.create(DaggerOnboardingComponent.this.provideApiProvider, patternProvider, CompanyMapper_Factory.create()));
      // The module turns the data source factory into LiveData of PagedList<Company>; cached, so
      // one list stream per child.
      this.provideCompanyListProvider =
          DoubleCheck.provider(
              CompanySelectTableModule_ProvideCompanyListFactory.create(builder.companySelectTableModule, companyDataSourceFactoryProvider));
      // Receives both the list LiveData and the same cached data source factory behind it.
      this.companySelectViewModelFactoryProvider =
          DoubleCheck.provider(
              CompanySelectViewModelFactory_Factory.create(provideCompanyListProvider, companyDataSourceFactoryProvider));
      // The module builds the view model from the activity and the cached factory.
      this.provideViewModelProvider =
          DoubleCheck.provider(
              CompanySelectTableModule_ProvideViewModelFactory.create(builder.companySelectTableModule, activityProvider, companySelectViewModelFactoryProvider));
      this.companyListViewSliceModule = builder.companyListViewSliceModule;
      // Cached list action LiveData; the adapter and every list slice of this child receive this
      // same object.
      this.provideListActionLiveDataProvider =
          DoubleCheck.provider(CompanyListViewSliceModule_ProvideListActionLiveDataFactory.create(builder.companyListViewSliceModule));
      // Context comes from the activity via the module; the layout manager is its only consumer.
      this.provideContextProvider =
          DoubleCheck.provider(CompanySelectTableModule_ProvideContextFactory.create(builder.companySelectTableModule, activityProvider));
      this.provideLayoutManagerProvider =
          DoubleCheck.provider(CompanyListViewSliceModule_ProvideLayoutManagerFactory.create(builder.companyListViewSliceModule, provideContextProvider));
      // Unscoped, but reached only through provideAdapterProvider, which caches, so one adapter
      // per child.
      this.companyAdapterImplProvider =
          CompanyAdapterImpl_Factory.create(provideListActionLiveDataProvider);
      this.provideAdapterProvider =
          DoubleCheck.provider(CompanyListViewSliceModule_ProvideAdapterFactory.create(builder.companyListViewSliceModule, companyAdapterImplProvider));
      this.companySearchViewSliceModule = builder.companySearchViewSliceModule;
      // Search actions use their own LiveData, separate from list actions.
      this.provideActionLiveDataProvider =
          DoubleCheck.provider(CompanySearchViewSliceModule_ProvideActionLiveDataFactory.create(builder.companySearchViewSliceModule));
      // Cached per child, so repeated injects on one child get the same state slice.
      this.provideStateViewSliceProvider =
          DoubleCheck.provider(StateViewSliceModule_ProvideStateViewSliceFactory.create(builder.stateViewSliceModule, StateViewSliceImpl_Factory.create()));
    }

    @Override
    public void inject(CompanySelectTableActivity activity) {
      injectCompanySelectTableActivity(activity);
    }

    /**
     * Order: view model, list slice, router, search slice, state slice; the two slices produced by
     * getters are new objects on each call.
     */
    @CanIgnoreReturnValue
    private CompanySelectTableActivity injectCompanySelectTableActivity(
        CompanySelectTableActivity instance) {
      CompanySelectTableActivity_MembersInjector.injectViewModel(instance, provideViewModelProvider.get());
      CompanySelectTableActivity_MembersInjector.injectCompanyListViewSlice(instance, getCompanyListViewSlice());
      CompanySelectTableActivity_MembersInjector.injectRouter(instance, DaggerOnboardingComponent.this.provideSsoScreenRouterProvider.get());
      CompanySelectTableActivity_MembersInjector.injectCompanySearchViewSlice(instance, getCompanySearchViewSlice());
      CompanySelectTableActivity_MembersInjector.injectStateViewSlice(instance, provideStateViewSliceProvider.get());
      return instance;
    }
  }

  /**
   * Like the other nested providers, it reads ApiComponent on every get instead of caching;
   * callers decide caching by wrapping it.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final ApiComponent apiComponent;

    SharedPreferencesProvider(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    @Override
    public SharedPreferences get() {
      // A null from ApiComponent becomes a NullPointerException carrying the non-@Nullable
      // message.
      return Preconditions.checkNotNull(apiComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Base URL string, consumed only by the Retrofit factory.
   */
  private static class BaseUrlProvider implements Provider<String> {
    private final ApiComponent apiComponent;

    BaseUrlProvider(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(apiComponent.baseUrl(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gson instance, consumed only by the Retrofit factory.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final ApiComponent apiComponent;

    GsonProvider(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(apiComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * App id header value, consumed only by the OkHttp client factory.
   */
  private static class HeaderAppIdProvider implements Provider<String> {
    private final ApiComponent apiComponent;

    HeaderAppIdProvider(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    @Override
    public String get() {
      return Preconditions.checkNotNull(apiComponent.headerAppId(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the Callable from ApiComponent without calling it; the use cases that hold it decide
   * when to call it.
   */
  private static class FirebaseTokenProvider implements Provider<Callable<String>> {
    private final ApiComponent apiComponent;

    FirebaseTokenProvider(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    @Override
    public Callable<String> get() {
      return Preconditions.checkNotNull(apiComponent.firebaseToken(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The app instance, used by the router and by the auth and password view model factories.
   */
  private static class AppProvider implements Provider<ValvotraApp> {
    private final ApiComponent apiComponent;

    AppProvider(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    @Override
    public ValvotraApp get() {
      return Preconditions.checkNotNull(apiComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Pattern passed only to the company data source factory.
   */
  private static class PatternProvider implements Provider<Pattern> {
    private final ApiComponent apiComponent;

    PatternProvider(ApiComponent apiComponent) {
      this.apiComponent = apiComponent;
    }

    @Override
    public Pattern get() {
      return Preconditions.checkNotNull(apiComponent.pattern(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
