/*
 * Supplies a TeamViewModel to Dagger by calling TeamModule.provideViewModel with a TeamsFragment
 * and a TeamViewModelFactory, both pulled from providers on each get(). The module combines the
 * two into the view model. This class only fetches the inputs, forwards them and refuses a null
 * result.
 */
package com.obvivo.valvotra.teams.injection;

import com.obvivo.valvotra.TeamsFragment;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModel;
import com.obvivo.valvotra.teams.viewmodel.TeamViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamModule_ProvideViewModelFactory implements Factory<TeamViewModel> {
  private final TeamModule module;

  private final Provider<TeamsFragment> fragmentProvider;

  private final Provider<TeamViewModelFactory> factoryProvider;

  public TeamModule_ProvideViewModelFactory(TeamModule module,
      Provider<TeamsFragment> fragmentProvider, Provider<TeamViewModelFactory> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TeamViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static TeamViewModel provideInstance(TeamModule module,
      Provider<TeamsFragment> fragmentProvider, Provider<TeamViewModelFactory> factoryProvider) {
    // Java evaluates arguments left to right, so the fragment is obtained before the factory; both
    // are fetched again on every call.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static TeamModule_ProvideViewModelFactory create(TeamModule module,
      Provider<TeamsFragment> fragmentProvider, Provider<TeamViewModelFactory> factoryProvider) {
    return new TeamModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static TeamViewModel proxyProvideViewModel(TeamModule instance, TeamsFragment fragment,
      TeamViewModelFactory factory) {
    // Throws NullPointerException with this message if provideViewModel returns null.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
