/*
 * Supplies an OnboardConversationViewModel from the module's provideViewModel, giving it the
 * OnboardConversationActivity and the OnboardConversationViewModelFactory taken from their
 * providers. The path is get(), then provideInstance, which resolves both dependencies, then
 * proxyProvideViewModel, which calls the module and rejects null. Nothing is cached, so each get()
 * asks both providers and the module again.
 */
package com.obvivo.valvotra.sso.injection;

import com.obvivo.valvotra.sso.view.OnboardConversationActivity;
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModel;
import com.obvivo.valvotra.sso.viewmodel.OnboardConversationViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardConversationModule_ProvideViewModelFactory implements Factory<OnboardConversationViewModel> {
  private final OnboardConversationModule module;

  private final Provider<OnboardConversationActivity> activityProvider;

  private final Provider<OnboardConversationViewModelFactory> factoryProvider;

  public OnboardConversationModule_ProvideViewModelFactory(OnboardConversationModule module,
      Provider<OnboardConversationActivity> activityProvider,
      Provider<OnboardConversationViewModelFactory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public OnboardConversationViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static OnboardConversationViewModel provideInstance(OnboardConversationModule module,
      Provider<OnboardConversationActivity> activityProvider,
      Provider<OnboardConversationViewModelFactory> factoryProvider) {
    // The activity provider is queried first and the factory provider second, following Java's
    // left-to-right argument evaluation.
    return proxyProvideViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  /**
   * Static equivalent of the constructor. Both providers are stored unresolved until get() is
   * called.
   */
  public static OnboardConversationModule_ProvideViewModelFactory create(
      OnboardConversationModule module, Provider<OnboardConversationActivity> activityProvider,
      Provider<OnboardConversationViewModelFactory> factoryProvider) {
    return new OnboardConversationModule_ProvideViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static OnboardConversationViewModel proxyProvideViewModel(OnboardConversationModule module,
      OnboardConversationActivity activity, OnboardConversationViewModelFactory factory) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null. A consumer expecting OnboardConversationViewModel therefore never receives
    // null.
    return Preconditions.checkNotNull(module.provideViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
