package com.obvivo.valvotra.di;

import com.obvivo.valvotra.analytics.AnalyticsInterface;
import com.obvivo.valvotra.analytics.ValvotraAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ValvotraAnalytics by handing the module an AnalyticsInterface. That interface is fetched
 * from its provider on each get(), not at construction.
 */
public final class UserModule_ProvideValvotraAnalyticsFactory implements Factory<ValvotraAnalytics> {
  private final UserModule module;

  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  public UserModule_ProvideValvotraAnalyticsFactory(UserModule module,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.module = module;
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public ValvotraAnalytics get() {
    return provideInstance(module, analyticsInterfaceProvider);
  }

  public static ValvotraAnalytics provideInstance(UserModule module,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return proxyProvideValvotraAnalytics(module, analyticsInterfaceProvider.get());
  }

  public static UserModule_ProvideValvotraAnalyticsFactory create(UserModule module,
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new UserModule_ProvideValvotraAnalyticsFactory(module, analyticsInterfaceProvider);
  }

  public static ValvotraAnalytics proxyProvideValvotraAnalytics(UserModule instance,
      AnalyticsInterface analyticsInterface) {
    // A null from provideValvotraAnalytics throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideValvotraAnalytics(analyticsInterface), "Cannot return null from a non-@Nullable @Provides method");
  }
}
