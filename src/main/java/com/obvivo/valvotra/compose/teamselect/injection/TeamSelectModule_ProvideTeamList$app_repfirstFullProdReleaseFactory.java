/*
 * Produces the LiveData of paged TeamData that the team list shows. It takes a
 * TeamDataSourceFactory from its provider and hands it to
 * TeamSelectModule.provideTeamList$app_repfirstFullProdRelease. get() and provideInstance resolve
 * the data source factory lazily. The proxy method accepts one directly, and all paths end in a
 * null check.
 */
package com.obvivo.valvotra.compose.teamselect.injection;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.compose.teamselect.datasource.TeamDataSourceFactory;
import com.obvivo.valvotra.compose.teamselect.domain.model.TeamData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamSelectModule_ProvideTeamList$app_repfirstFullProdReleaseFactory implements Factory<LiveData<PagedList<TeamData>>> {
  private final TeamSelectModule module;

  /**
   * Holds the provider rather than a TeamDataSourceFactory, so no factory is built until get()
   * runs.
   */
  private final Provider<TeamDataSourceFactory> factoryProvider;

  public TeamSelectModule_ProvideTeamList$app_repfirstFullProdReleaseFactory(
      TeamSelectModule module, Provider<TeamDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveData<PagedList<TeamData>> get() {
    return provideInstance(module, factoryProvider);
  }

  public static LiveData<PagedList<TeamData>> provideInstance(TeamSelectModule module,
      Provider<TeamDataSourceFactory> factoryProvider) {
    // Each call fetches a TeamDataSourceFactory from the provider and asks the module again, so
    // repeated get() calls can return different LiveData objects unless the module reuses one.
    return proxyProvideTeamList$app_repfirstFullProdRelease(module, factoryProvider.get());
  }

  public static TeamSelectModule_ProvideTeamList$app_repfirstFullProdReleaseFactory create(
      TeamSelectModule module, Provider<TeamDataSourceFactory> factoryProvider) {
    return new TeamSelectModule_ProvideTeamList$app_repfirstFullProdReleaseFactory(module, factoryProvider);
  }

  public static LiveData<PagedList<TeamData>> proxyProvideTeamList$app_repfirstFullProdRelease(
      TeamSelectModule instance, TeamDataSourceFactory factory) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTeamList$app_repfirstFullProdRelease(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
