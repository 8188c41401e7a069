/*
 * Builds a new TeamDataSourceFactory on each get() from the ObvivoApiInterface its provider
 * yields, keeping no instance between calls.
 */
package com.obvivo.valvotra.compose.teamselect.datasource;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamDataSourceFactory_Factory implements Factory<TeamDataSourceFactory> {
  private final Provider<ObvivoApiInterface> apiProvider;

  public TeamDataSourceFactory_Factory(Provider<ObvivoApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TeamDataSourceFactory get() {
    return provideInstance(apiProvider);
  }

  public static TeamDataSourceFactory provideInstance(Provider<ObvivoApiInterface> apiProvider) {
    // The API object is read from the provider only at this point, not when the factory is
    // created.
    return new TeamDataSourceFactory(apiProvider.get());
  }

  public static TeamDataSourceFactory_Factory create(Provider<ObvivoApiInterface> apiProvider) {
    return new TeamDataSourceFactory_Factory(apiProvider);
  }

  /**
   * Builds the same object without a provider, for callers that already hold the API object.
   */
  public static TeamDataSourceFactory newTeamDataSourceFactory(ObvivoApiInterface api) {
    return new TeamDataSourceFactory(api);
  }
}
