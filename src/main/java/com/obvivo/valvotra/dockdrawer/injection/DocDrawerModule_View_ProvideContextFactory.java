/*
 * Dagger factory that supplies a Context by passing the AppCompatActivity from its provider to
 * DocDrawerModule.View.provideContext. get() goes through provideInstance, which resolves the
 * activity, and then through proxyProvideContext, which calls the module and null-checks its
 * answer.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocDrawerModule_View_ProvideContextFactory implements Factory<Context> {
  private final DocDrawerModule.View module;

  private final Provider<AppCompatActivity> activityProvider;

  public DocDrawerModule_View_ProvideContextFactory(DocDrawerModule.View module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(DocDrawerModule.View module,
      Provider<AppCompatActivity> activityProvider) {
    // The activity is looked up on every call, so the Context follows whatever that provider
    // currently returns.
    return proxyProvideContext(module, activityProvider.get());
  }

  public static DocDrawerModule_View_ProvideContextFactory create(DocDrawerModule.View module,
      Provider<AppCompatActivity> activityProvider) {
    return new DocDrawerModule_View_ProvideContextFactory(module, activityProvider);
  }

  public static Context proxyProvideContext(DocDrawerModule.View instance, AppCompatActivity activity) {
    // checkNotNull throws a NullPointerException with this message if provideContext returns null.
    return Preconditions.checkNotNull(instance.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
