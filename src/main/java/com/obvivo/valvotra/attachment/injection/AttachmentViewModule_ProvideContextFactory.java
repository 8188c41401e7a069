/*
 * Dagger factory that supplies a Context by calling AttachmentViewModule.provideContext with the
 * activity from its provider. The activity is fetched on each get. The module's result is
 * null-checked, so a module that returns null fails with a NullPointerException carrying the given
 * message instead of passing null on.
 */
package com.obvivo.valvotra.attachment.injection;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachmentViewModule_ProvideContextFactory implements Factory<Context> {
  private final AttachmentViewModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public AttachmentViewModule_ProvideContextFactory(AttachmentViewModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(AttachmentViewModule module,
      Provider<AppCompatActivity> activityProvider) {
    // Resolves the activity first, then delegates to the proxy that holds the null check.
    return proxyProvideContext(module, activityProvider.get());
  }

  public static AttachmentViewModule_ProvideContextFactory create(AttachmentViewModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new AttachmentViewModule_ProvideContextFactory(module, activityProvider);
  }

  public static Context proxyProvideContext(AttachmentViewModule instance,
      AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
