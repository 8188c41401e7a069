/*
 * Supplies a Context by passing the TeamSelectActivity from its provider to
 * TeamSelectModule.provideContext. It follows the same three paths as the bulletin context
 * factory: get(), the static provideInstance, and proxyProvideContext for callers holding the
 * activity, with one shared null check.
 */
package com.obvivo.valvotra.compose.teamselect.injection;

import android.content.Context;

import com.obvivo.valvotra.compose.teamselect.view.TeamSelectActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamSelectModule_ProvideContextFactory implements Factory<Context> {
  private final TeamSelectModule module;

  private final Provider<TeamSelectActivity> activityProvider;

  public TeamSelectModule_ProvideContextFactory(TeamSelectModule module,
      Provider<TeamSelectActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(TeamSelectModule module,
      Provider<TeamSelectActivity> activityProvider) {
    // The activity is fetched from the provider on every call, and no Context is kept, so each
    // request runs the module method again.
    return proxyProvideContext(module, activityProvider.get());
  }

  public static TeamSelectModule_ProvideContextFactory create(TeamSelectModule module,
      Provider<TeamSelectActivity> activityProvider) {
    return new TeamSelectModule_ProvideContextFactory(module, activityProvider);
  }

  public static Context proxyProvideContext(TeamSelectModule instance,
      TeamSelectActivity activity) {
    // A null from provideContext makes checkNotNull throw NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
