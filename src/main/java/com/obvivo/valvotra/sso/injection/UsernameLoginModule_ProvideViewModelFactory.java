/*
 * Supplies a UsernameViewModel by resolving a UsernameViewModelFactory and a LoginUsernameActivity
 * from their providers and passing both to UsernameLoginModule.provideViewModel. get delegates to
 * the static provideInstance, which resolves the providers. provideInstance then calls
 * proxyProvideViewModel, which makes the module call and rejects a null result. Each get call
 * resolves both providers again, so whether the same view model comes back depends on how the
 * module and the providers are scoped.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.view.LoginUsernameActivity;
import com.obvivo.valvotra.sso.viewmodel.UsernameViewModel;
import com.obvivo.valvotra.sso.viewmodel.UsernameViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsernameLoginModule_ProvideViewModelFactory implements Factory<UsernameViewModel> {
  private final UsernameLoginModule module;

  private final Provider<UsernameViewModelFactory> factoryProvider;

  private final Provider<LoginUsernameActivity> activityProvider;

  public UsernameLoginModule_ProvideViewModelFactory(UsernameLoginModule module,
      Provider<UsernameViewModelFactory> factoryProvider,
      Provider<LoginUsernameActivity> activityProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public UsernameViewModel get() {
    return provideInstance(module, factoryProvider, activityProvider);
  }

  public static UsernameViewModel provideInstance(UsernameLoginModule module,
      Provider<UsernameViewModelFactory> factoryProvider,
      Provider<LoginUsernameActivity> activityProvider) {
    return proxyProvideViewModel(module, factoryProvider.get(), activityProvider.get());
  }

  public static UsernameLoginModule_ProvideViewModelFactory create(UsernameLoginModule module,
      Provider<UsernameViewModelFactory> factoryProvider,
      Provider<LoginUsernameActivity> activityProvider) {
    return new UsernameLoginModule_ProvideViewModelFactory(module, factoryProvider, activityProvider);
  }

  public static UsernameViewModel proxyProvideViewModel(UsernameLoginModule instance,
      UsernameViewModelFactory factory, LoginUsernameActivity activity) {
    // A null from provideViewModel throws a NullPointerException carrying this message, so callers
    // of get never receive null.
    return Preconditions.checkNotNull(instance.provideViewModel(factory, activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
