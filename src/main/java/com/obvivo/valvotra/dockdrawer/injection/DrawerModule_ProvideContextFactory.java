/*
 * Exposes a Context for the drawer screen by taking the DrawerActivity from its provider and
 * passing it through DrawerModule's provideContext. Every get call repeats both steps, and nothing
 * is stored between calls.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import android.content.Context;

import com.obvivo.valvotra.dockdrawer.view.DrawerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvideContextFactory implements Factory<Context> {
  private final DrawerModule module;

  private final Provider<DrawerActivity> activityProvider;

  public DrawerModule_ProvideContextFactory(DrawerModule module,
      Provider<DrawerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, activityProvider);
  }

  public static Context provideInstance(DrawerModule module,
      Provider<DrawerActivity> activityProvider) {
    return proxyProvideContext(module, activityProvider.get());
  }

  public static DrawerModule_ProvideContextFactory create(DrawerModule module,
      Provider<DrawerActivity> activityProvider) {
    return new DrawerModule_ProvideContextFactory(module, activityProvider);
  }

  public static Context proxyProvideContext(DrawerModule instance, DrawerActivity activity) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so the failure appears at injection time instead of at the Context's first use.
    return Preconditions.checkNotNull(instance.provideContext(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
