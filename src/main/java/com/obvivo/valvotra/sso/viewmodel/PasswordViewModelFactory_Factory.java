/*
 * Supplies PasswordViewModelFactory objects through Dagger's Factory interface from four
 * providers: a PostUsernameUseCase, a CompanyAuth.UserPasswordAuth, a plain String username and
 * the ValvotraApp. The providers are held unread until get(), which delegates to provideInstance
 * to read each one once and construct a new factory. newPasswordViewModelFactory takes the four
 * values directly.
 */
package com.obvivo.valvotra.sso.viewmodel;

import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.sso.domain.PostUsernameUseCase;
import com.obvivo.valvotra.sso.model.CompanyAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordViewModelFactory_Factory implements Factory<PasswordViewModelFactory> {
  private final Provider<PostUsernameUseCase> postUsernameUseCaseProvider;

  private final Provider<CompanyAuth.UserPasswordAuth> companyProvider;

  /**
   * Typed only as String, so it yields whatever String the graph binds for this injection point.
   * No check is made here on its content, and an empty username passes straight through.
   */
  private final Provider<String> usernameProvider;

  private final Provider<ValvotraApp> appProvider;

  public PasswordViewModelFactory_Factory(
      Provider<PostUsernameUseCase> postUsernameUseCaseProvider,
      Provider<CompanyAuth.UserPasswordAuth> companyProvider,
      Provider<String> usernameProvider, Provider<ValvotraApp> appProvider) {
    this.postUsernameUseCaseProvider = postUsernameUseCaseProvider;
    this.companyProvider = companyProvider;
    this.usernameProvider = usernameProvider;
    this.appProvider = appProvider;
  }

  @Override
  public PasswordViewModelFactory get() {
    return provideInstance(postUsernameUseCaseProvider, companyProvider, usernameProvider, appProvider);
  }

  public static PasswordViewModelFactory provideInstance(
      Provider<PostUsernameUseCase> postUsernameUseCaseProvider,
      Provider<CompanyAuth.UserPasswordAuth> companyProvider,
      Provider<String> usernameProvider, Provider<ValvotraApp> appProvider) {
    // Each provider is read once, left to right. The values are passed by position in the order
    // use case, company, username, app, which must match the PasswordViewModelFactory constructor.
    return new PasswordViewModelFactory(postUsernameUseCaseProvider.get(), companyProvider.get(), usernameProvider.get(), appProvider.get());
  }

  public static PasswordViewModelFactory_Factory create(
      Provider<PostUsernameUseCase> postUsernameUseCaseProvider,
      Provider<CompanyAuth.UserPasswordAuth> companyProvider,
      Provider<String> usernameProvider, Provider<ValvotraApp> appProvider) {
    return new PasswordViewModelFactory_Factory(postUsernameUseCaseProvider, companyProvider, usernameProvider, appProvider);
  }

  public static PasswordViewModelFactory newPasswordViewModelFactory(
      PostUsernameUseCase postUsernameUseCase, CompanyAuth.UserPasswordAuth company,
      String username, ValvotraApp app) {
    return new PasswordViewModelFactory(postUsernameUseCase, company, username, app);
  }
}
