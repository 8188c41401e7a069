/*
 * Supplies UsernameViewModelFactory objects through Dagger's Factory interface from one
 * CompanyAuth.UserPasswordAuth provider, which stays unread until get() delegates to
 * provideInstance. newUsernameViewModelFactory takes the company value directly.
 */
package com.obvivo.valvotra.sso.viewmodel;

import com.obvivo.valvotra.sso.model.CompanyAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameViewModelFactory_Factory implements Factory<UsernameViewModelFactory> {
  private final Provider<CompanyAuth.UserPasswordAuth> companyProvider;

  public UsernameViewModelFactory_Factory(
      Provider<CompanyAuth.UserPasswordAuth> companyProvider) {
    this.companyProvider = companyProvider;
  }

  @Override
  public UsernameViewModelFactory get() {
    return provideInstance(companyProvider);
  }

  public static UsernameViewModelFactory provideInstance(
      Provider<CompanyAuth.UserPasswordAuth> companyProvider) {
    // Reads the provider once per call, so each new factory holds the company the provider returns
    // at that moment.
    return new UsernameViewModelFactory(companyProvider.get());
  }

  public static UsernameViewModelFactory_Factory create(
      Provider<CompanyAuth.UserPasswordAuth> companyProvider) {
    return new UsernameViewModelFactory_Factory(companyProvider);
  }

  public static UsernameViewModelFactory newUsernameViewModelFactory(
      CompanyAuth.UserPasswordAuth company) {
    return new UsernameViewModelFactory(company);
  }
}
