/*
 * Builds RoleDataSourceFactory objects for Dagger, each around an ObvivoApiInterface. get() and
 * provideInstance pull the API from the held provider at build time, while
 * newRoleDataSourceFactory takes an API already in hand.
 */
package com.obvivo.valvotra.teams.datasource;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleDataSourceFactory_Factory implements Factory<RoleDataSourceFactory> {
  private final Provider<ObvivoApiInterface> apiProvider;

  public RoleDataSourceFactory_Factory(Provider<ObvivoApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RoleDataSourceFactory get() {
    return provideInstance(apiProvider);
  }

  public static RoleDataSourceFactory provideInstance(
      Provider<ObvivoApiInterface> apiProvider) {
    // The API provider is asked on every build, so each new factory gets what that provider
    // returns at that moment.
    return new RoleDataSourceFactory(apiProvider.get());
  }

  public static RoleDataSourceFactory_Factory create(
      Provider<ObvivoApiInterface> apiProvider) {
    return new RoleDataSourceFactory_Factory(apiProvider);
  }

  public static RoleDataSourceFactory newRoleDataSourceFactory(ObvivoApiInterface api) {
    return new RoleDataSourceFactory(api);
  }
}
