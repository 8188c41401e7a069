/*
 * Builds ValvotraAnalytics from a provider of its single dependency; get() forwards to
 * provideInstance, which reads the provider once and passes the result to the constructor.
 */
package com.obvivo.valvotra.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Which AnalyticsInterface implementation ValvotraAnalytics receives is decided by the binding, not
 * by this factory.
 */
public final class ValvotraAnalytics_Factory implements Factory<ValvotraAnalytics> {
  private final Provider<AnalyticsInterface> analyticsInterfaceProvider;

  public ValvotraAnalytics_Factory(Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    this.analyticsInterfaceProvider = analyticsInterfaceProvider;
  }

  @Override
  public ValvotraAnalytics get() {
    return provideInstance(analyticsInterfaceProvider);
  }

  /**
   * Each call resolves the provider again, so a new ValvotraAnalytics is created every time.
   */
  public static ValvotraAnalytics provideInstance(
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ValvotraAnalytics(analyticsInterfaceProvider.get());
  }

  public static ValvotraAnalytics_Factory create(
      Provider<AnalyticsInterface> analyticsInterfaceProvider) {
    return new ValvotraAnalytics_Factory(analyticsInterfaceProvider);
  }

  /**
   * Constructs directly from an instance already in hand, without any provider.
   */
  public static ValvotraAnalytics newValvotraAnalytics(AnalyticsInterface analyticsInterface) {
    return new ValvotraAnalytics(analyticsInterface);
  }
}
