/*
 * Produces the DrawerViewModel for a DrawerActivity from two injected inputs, the activity and a
 * DrawerViewModelFactory. get resolves both providers, passes them to DrawerModule's
 * provideDrawerViewModel and rejects a null result. Both providers are queried again on every
 * call, and this class caches nothing.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import com.obvivo.valvotra.dockdrawer.view.DrawerActivity;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerModule_ProvideDrawerViewModelFactory implements Factory<DrawerViewModel> {
  private final DrawerModule module;

  /**
   * Gives the activity that the view model is built for.
   */
  private final Provider<DrawerActivity> activityProvider;

  /**
   * Gives the factory that the module uses to create the view model.
   */
  private final Provider<DrawerViewModelFactory> factoryProvider;

  public DrawerModule_ProvideDrawerViewModelFactory(DrawerModule module,
      Provider<DrawerActivity> activityProvider,
      Provider<DrawerViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DrawerViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static DrawerViewModel provideInstance(DrawerModule module,
      Provider<DrawerActivity> activityProvider, Provider<DrawerViewModelFactory> factoryProvider) {
    // Java evaluates arguments left to right, so the activity is fetched before the view model
    // factory. A provider that throws stops the call before the module method runs.
    return proxyProvideDrawerViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static DrawerModule_ProvideDrawerViewModelFactory create(DrawerModule module,
      Provider<DrawerActivity> activityProvider, Provider<DrawerViewModelFactory> factoryProvider) {
    return new DrawerModule_ProvideDrawerViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static DrawerViewModel proxyProvideDrawerViewModel(DrawerModule instance,
      DrawerActivity activity, DrawerViewModelFactory factory) {
    // A null view model from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDrawerViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
