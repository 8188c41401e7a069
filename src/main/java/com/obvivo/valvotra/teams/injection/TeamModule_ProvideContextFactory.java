/*
 * Supplies an Android Context to Dagger by passing the TeamsFragment from its provider to
 * TeamModule.provideContext. The fragment is fetched at each get(), so the Context comes from
 * whichever fragment the provider currently yields. A null Context from the module stops the chain
 * with an exception.
 */
package com.obvivo.valvotra.teams.injection;

import android.content.Context;

import com.obvivo.valvotra.TeamsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamModule_ProvideContextFactory implements Factory<Context> {
  private final TeamModule module;

  private final Provider<TeamsFragment> fragmentProvider;

  public TeamModule_ProvideContextFactory(TeamModule module,
      Provider<TeamsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Context provideInstance(TeamModule module,
      Provider<TeamsFragment> fragmentProvider) {
    return proxyProvideContext(module, fragmentProvider.get());
  }

  public static TeamModule_ProvideContextFactory create(TeamModule module,
      Provider<TeamsFragment> fragmentProvider) {
    return new TeamModule_ProvideContextFactory(module, fragmentProvider);
  }

  public static Context proxyProvideContext(TeamModule instance, TeamsFragment fragment) {
    // checkNotNull throws NullPointerException with this message when provideContext returns null,
    // so no null Context is injected.
    return Preconditions.checkNotNull(instance.provideContext(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
