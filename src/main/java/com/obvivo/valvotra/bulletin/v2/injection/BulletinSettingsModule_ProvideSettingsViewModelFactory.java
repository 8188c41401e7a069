/*
 * Exposes BulletinSettingsModule's provideSettingsViewModel result as the
 * BulletinSettingsViewModel binding. The module method is built from a BulletinDetailActivity and
 * a BulletinSettingsViewModelFactory. Each get() call goes through provideInstance, which resolves
 * the activity first and the factory second, calls the module on its held instance and checks the
 * result for null. The two providers stay unresolved until then, so this factory can exist before
 * the activity's dependencies are ready.
 */
package com.obvivo.valvotra.bulletin.v2.injection;

import com.obvivo.valvotra.BulletinDetailActivity;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModel;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinSettingsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinSettingsModule_ProvideSettingsViewModelFactory implements Factory<BulletinSettingsViewModel> {
  private final BulletinSettingsModule module;

  private final Provider<BulletinDetailActivity> activityProvider;

  private final Provider<BulletinSettingsViewModelFactory> factoryProvider;

  /**
   * Stores the module and both providers; neither the activity nor the view model factory is
   * fetched here.
   */
  public BulletinSettingsModule_ProvideSettingsViewModelFactory(BulletinSettingsModule module,
      Provider<BulletinDetailActivity> activityProvider,
      Provider<BulletinSettingsViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BulletinSettingsViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static BulletinSettingsViewModel provideInstance(BulletinSettingsModule module,
      Provider<BulletinDetailActivity> activityProvider,
      Provider<BulletinSettingsViewModelFactory> factoryProvider) {
    // The activity is resolved before the factory, in the order the module method takes them.
    return proxyProvideSettingsViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static BulletinSettingsModule_ProvideSettingsViewModelFactory create(
      BulletinSettingsModule module, Provider<BulletinDetailActivity> activityProvider,
      Provider<BulletinSettingsViewModelFactory> factoryProvider) {
    return new BulletinSettingsModule_ProvideSettingsViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static BulletinSettingsViewModel proxyProvideSettingsViewModel(
      BulletinSettingsModule instance, BulletinDetailActivity activity,
      BulletinSettingsViewModelFactory factory) {
    // checkNotNull throws a NullPointerException with the given message when the module returns
    // null, so a missing view model fails at provision time.
    return Preconditions.checkNotNull(instance.provideSettingsViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
