/*
 * Exposes BulletinModule's provideViewModel result as the BulletinViewModel binding. The module
 * method takes a BulletinFragment and a BulletinViewModelFactory. Each get() call goes through
 * provideInstance, which resolves the fragment first and the factory second, calls the module, and
 * turns a null result into a NullPointerException. The providers are held unresolved, so neither
 * the fragment nor the view model factory is needed until the view model is requested.
 */
package com.obvivo.valvotra.bulletin.v2.injection;

import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModel;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinModule_ProvideViewModelFactory implements Factory<BulletinViewModel> {
  private final BulletinModule module;

  private final Provider<BulletinFragment> fragmentProvider;

  private final Provider<BulletinViewModelFactory> factoryProvider;

  /**
   * Stores the module and both providers without resolving anything.
   */
  public BulletinModule_ProvideViewModelFactory(BulletinModule module,
      Provider<BulletinFragment> fragmentProvider,
      Provider<BulletinViewModelFactory> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BulletinViewModel get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static BulletinViewModel provideInstance(BulletinModule module,
      Provider<BulletinFragment> fragmentProvider,
      Provider<BulletinViewModelFactory> factoryProvider) {
    // The fragment provider is resolved before the factory provider, matching the module method's
    // parameter order.
    return proxyProvideViewModel(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static BulletinModule_ProvideViewModelFactory create(BulletinModule module,
      Provider<BulletinFragment> fragmentProvider,
      Provider<BulletinViewModelFactory> factoryProvider) {
    return new BulletinModule_ProvideViewModelFactory(module, fragmentProvider, factoryProvider);
  }

  public static BulletinViewModel proxyProvideViewModel(BulletinModule instance,
      BulletinFragment fragment, BulletinViewModelFactory factory) {
    // checkNotNull makes a null view model fail at this point with the given message rather than
    // later where the view model is used.
    return Preconditions.checkNotNull(instance.provideViewModel(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
