/*
 * Exposes a Context for the rename screen by taking the RenameDocumentActivity from its provider
 * and handing it to RenameDocModule's provideContext. Each get call repeats this, and no value is
 * kept between calls.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import android.content.Context;

import com.obvivo.valvotra.dockdrawer.view.RenameDocumentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RenameDocModule_ProvideContextFactory implements Factory<Context> {
  private final RenameDocModule module;

  private final Provider<RenameDocumentActivity> activityProvider;

  public RenameDocModule_ProvideContextFactory(RenameDocModule module,
      Provider<RenameDocumentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(RenameDocModule module,
      Provider<RenameDocumentActivity> activityProvider) {
    // The activity is resolved from the provider at call time, not at construction.
    return proxyProvideContext(module, activityProvider.get());
  }

  public static RenameDocModule_ProvideContextFactory create(RenameDocModule module,
      Provider<RenameDocumentActivity> activityProvider) {
    return new RenameDocModule_ProvideContextFactory(module, activityProvider);
  }

  public static Context proxyProvideContext(RenameDocModule instance,
      RenameDocumentActivity activity) {
    // If provideContext returns null, checkNotNull throws a NullPointerException with this message
    // instead of injecting null.
    return Preconditions.checkNotNull(instance.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
