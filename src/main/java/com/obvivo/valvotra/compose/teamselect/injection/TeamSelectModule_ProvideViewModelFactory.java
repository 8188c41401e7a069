/*
 * Yields a TeamSelectViewModel by passing both the TeamSelectActivity and a
 * TeamSelectViewModelFactory to TeamSelectModule.provideViewModel. get() and provideInstance fetch
 * both arguments from their providers at call time. proxyProvideViewModel serves callers that
 * already hold them, and all paths share one null check.
 */
package com.obvivo.valvotra.compose.teamselect.injection;

import com.obvivo.valvotra.compose.teamselect.view.TeamSelectActivity;
import com.obvivo.valvotra.compose.teamselect.viewmodel.TeamSelectViewModel;
import com.obvivo.valvotra.compose.teamselect.viewmodel.TeamSelectViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamSelectModule_ProvideViewModelFactory implements Factory<TeamSelectViewModel> {
  private final TeamSelectModule module;

  private final Provider<TeamSelectActivity> activityProvider;

  private final Provider<TeamSelectViewModelFactory> factoryProvider;

  public TeamSelectModule_ProvideViewModelFactory(TeamSelectModule module,
      Provider<TeamSelectActivity> activityProvider,
      Provider<TeamSelectViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TeamSelectViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static TeamSelectViewModel provideInstance(TeamSelectModule module,
      Provider<TeamSelectActivity> activityProvider,
      Provider<TeamSelectViewModelFactory> factoryProvider) {
    // Java evaluates arguments left to right, so the activity provider is asked before the factory
    // provider. Both are asked again on every call, with nothing cached.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static TeamSelectModule_ProvideViewModelFactory create(TeamSelectModule module,
      Provider<TeamSelectActivity> activityProvider,
      Provider<TeamSelectViewModelFactory> factoryProvider) {
    return new TeamSelectModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static TeamSelectViewModel proxyProvideViewModel(TeamSelectModule instance,
      TeamSelectActivity activity, TeamSelectViewModelFactory factory) {
    // A null view model from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
