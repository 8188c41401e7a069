/*
 * Exposes a Context for the document-saving screen by taking the DocumentSaveDrawersActivity from
 * its provider and passing it through SaveDocModule's provideContext. Each get call runs both
 * steps again, and no result is kept.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import android.content.Context;

import com.obvivo.valvotra.dockdrawer.view.DocumentSaveDrawersActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SaveDocModule_ProvideContextFactory implements Factory<Context> {
  private final SaveDocModule module;

  private final Provider<DocumentSaveDrawersActivity> activityProvider;

  public SaveDocModule_ProvideContextFactory(SaveDocModule module,
      Provider<DocumentSaveDrawersActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(SaveDocModule module,
      Provider<DocumentSaveDrawersActivity> activityProvider) {
    // The activity comes from the provider when the Context is requested, not when the factory is
    // built.
    return proxyProvideContext(module, activityProvider.get());
  }

  public static SaveDocModule_ProvideContextFactory create(SaveDocModule module,
      Provider<DocumentSaveDrawersActivity> activityProvider) {
    return new SaveDocModule_ProvideContextFactory(module, activityProvider);
  }

  public static Context proxyProvideContext(SaveDocModule instance,
      DocumentSaveDrawersActivity activity) {
    // checkNotNull throws a NullPointerException with this message if provideContext returns null.
    return Preconditions.checkNotNull(instance.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
