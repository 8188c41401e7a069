/*
 * Dagger factory that obtains a DrawerItemViewModel by calling provideDrawerViewModel on a held
 * DocDrawerModule.ViewModel, passing an AppCompatActivity and a DrawerItemViewModelFactory. get()
 * delegates to provideInstance, which resolves both providers and hands them to
 * proxyProvideDrawerViewModel, where the module call and its null check take place.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModel;
import com.obvivo.valvotra.dockdrawer.viewmodel.DrawerItemViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocDrawerModule_ViewModel_ProvideDrawerViewModelFactory implements Factory<DrawerItemViewModel> {
  private final DocDrawerModule.ViewModel module;

  /**
   * Supplies the activity that the module method receives alongside the view model factory.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<DrawerItemViewModelFactory> factoryProvider;

  public DocDrawerModule_ViewModel_ProvideDrawerViewModelFactory(DocDrawerModule.ViewModel module,
      Provider<AppCompatActivity> activityProvider,
      Provider<DrawerItemViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DrawerItemViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static DrawerItemViewModel provideInstance(DocDrawerModule.ViewModel module,
      Provider<AppCompatActivity> activityProvider,
      Provider<DrawerItemViewModelFactory> factoryProvider) {
    // Arguments are evaluated left to right, so the activity is resolved before the view model
    // factory, and both providers are asked again on every get().
    return proxyProvideDrawerViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static DocDrawerModule_ViewModel_ProvideDrawerViewModelFactory create(
      DocDrawerModule.ViewModel module, Provider<AppCompatActivity> activityProvider,
      Provider<DrawerItemViewModelFactory> factoryProvider) {
    return new DocDrawerModule_ViewModel_ProvideDrawerViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static DrawerItemViewModel proxyProvideDrawerViewModel(DocDrawerModule.ViewModel instance,
      AppCompatActivity activity, DrawerItemViewModelFactory factory) {
    // A null view model from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDrawerViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
