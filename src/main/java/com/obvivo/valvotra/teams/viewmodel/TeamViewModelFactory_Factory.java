/*
 * Builds a TeamViewModelFactory for Dagger from a paged LiveData of roles and a
 * RoleDataSourceFactory, each pulled from its Provider when get runs. create stores the two
 * providers, get passes them to the static provideInstance, and newTeamViewModelFactory builds
 * directly from values the caller already holds.
 */
package com.obvivo.valvotra.teams.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamViewModelFactory_Factory implements Factory<TeamViewModelFactory> {
  private final Provider<LiveData<PagedList<Role>>> inputListProvider;

  private final Provider<RoleDataSourceFactory> factoryProvider;

  public TeamViewModelFactory_Factory(Provider<LiveData<PagedList<Role>>> inputListProvider,
      Provider<RoleDataSourceFactory> factoryProvider) {
    this.inputListProvider = inputListProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TeamViewModelFactory get() {
    // Both providers are resolved again on every call, so whether repeated calls share one
    // LiveData depends only on how those providers are bound.
    return provideInstance(inputListProvider, factoryProvider);
  }

  public static TeamViewModelFactory provideInstance(
      Provider<LiveData<PagedList<Role>>> inputListProvider,
      Provider<RoleDataSourceFactory> factoryProvider) {
    return new TeamViewModelFactory(inputListProvider.get(), factoryProvider.get());
  }

  public static TeamViewModelFactory_Factory create(
      Provider<LiveData<PagedList<Role>>> inputListProvider,
      Provider<RoleDataSourceFactory> factoryProvider) {
    return new TeamViewModelFactory_Factory(inputListProvider, factoryProvider);
  }

  public static TeamViewModelFactory newTeamViewModelFactory(
      LiveData<PagedList<Role>> inputList, RoleDataSourceFactory factory) {
    return new TeamViewModelFactory(inputList, factory);
  }
}
