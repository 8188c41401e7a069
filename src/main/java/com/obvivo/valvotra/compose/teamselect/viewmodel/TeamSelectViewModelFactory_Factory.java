/*
 * Builds TeamSelectViewModelFactory objects for Dagger from three providers: the paged team list,
 * the set of selected teams and the team data source factory. The instance keeps the providers,
 * and get() hands them to provideInstance, which takes one value from each and calls the
 * constructor. create wraps providers into a factory, while newTeamSelectViewModelFactory calls
 * the constructor with values already in hand. Nothing is cached here, so every get() call builds
 * a new TeamSelectViewModelFactory.
 */
package com.obvivo.valvotra.compose.teamselect.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.compose.domain.model.BulletinTeamModel;
import com.obvivo.valvotra.compose.teamselect.datasource.TeamDataSourceFactory;
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class TeamSelectViewModelFactory_Factory implements Factory<TeamSelectViewModelFactory> {
  /**
   * Providers are kept instead of their values so that each get() asks them again; whether they
   * hand back the same object each time depends on how they are bound.
   */
  private final Provider<LiveData<PagedList<TeamData>>> inputListProvider;

  private final Provider<MutableLiveData<Set<BulletinTeamModel>>> selectedTeamsProvider;

  private final Provider<TeamDataSourceFactory> factoryProvider;

  public TeamSelectViewModelFactory_Factory(
      Provider<LiveData<PagedList<TeamData>>> inputListProvider,
      Provider<MutableLiveData<Set<BulletinTeamModel>>> selectedTeamsProvider,
      Provider<TeamDataSourceFactory> factoryProvider) {
    this.inputListProvider = inputListProvider;
    this.selectedTeamsProvider = selectedTeamsProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TeamSelectViewModelFactory get() {
    return provideInstance(inputListProvider, selectedTeamsProvider, factoryProvider);
  }

  public static TeamSelectViewModelFactory provideInstance(
      Provider<LiveData<PagedList<TeamData>>> inputListProvider,
      Provider<MutableLiveData<Set<BulletinTeamModel>>> selectedTeamsProvider,
      Provider<TeamDataSourceFactory> factoryProvider) {
    // Providers are read once per call, in constructor order: list, then selections, then data
    // source factory.
    return new TeamSelectViewModelFactory(
        inputListProvider.get(), selectedTeamsProvider.get(), factoryProvider.get());
  }

  public static TeamSelectViewModelFactory_Factory create(
      Provider<LiveData<PagedList<TeamData>>> inputListProvider,
      Provider<MutableLiveData<Set<BulletinTeamModel>>> selectedTeamsProvider,
      Provider<TeamDataSourceFactory> factoryProvider) {
    return new TeamSelectViewModelFactory_Factory(
        inputListProvider, selectedTeamsProvider, factoryProvider);
  }

  public static TeamSelectViewModelFactory newTeamSelectViewModelFactory(
      LiveData<PagedList<TeamData>> inputList,
      MutableLiveData<Set<BulletinTeamModel>> selectedTeams,
      TeamDataSourceFactory factory) {
    return new TeamSelectViewModelFactory(inputList, selectedTeams, factory);
  }
}
