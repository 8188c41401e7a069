/*
 * Supplies a Context to a Dagger graph by passing an AppCompatActivity to
 * ComposeBulletinModule.provideContext. get() and provideInstance fetch the activity from its
 * provider when called. proxyProvideContext serves callers that already hold the activity, and
 * every path ends in the same null check.
 */
package com.obvivo.valvotra.compose.injection;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeBulletinModule_ProvideContextFactory implements Factory<Context> {
  private final ComposeBulletinModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ComposeBulletinModule_ProvideContextFactory(ComposeBulletinModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(ComposeBulletinModule module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity provider is asked again on each call and nothing is cached here, so each get()
    // calls the module afresh.
    return proxyProvideContext(module, activityProvider.get());
  }

  public static ComposeBulletinModule_ProvideContextFactory create(ComposeBulletinModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ComposeBulletinModule_ProvideContextFactory(module, activityProvider);
  }

  public static Context proxyProvideContext(ComposeBulletinModule instance,
      AppCompatActivity activity) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // no caller receives a null Context.
    return Preconditions.checkNotNull(instance.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
