/*
 * Supplies Dagger with AckBulletinUseCaseImpl instances that need the API interface and a
 * ViewedBulletinDataSourceFactory. Both providers are stored unresolved. Each get() call goes
 * through provideInstance, which asks each provider for a value and passes the pair to a new
 * AckBulletinUseCaseImpl. The data source factory provider may itself be backed by
 * ViewedBulletinDataSourceFactory_Factory.
 */
package com.obvivo.valvotra.bulletin.v2.domain;

import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory;
import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AckBulletinUseCaseImpl_Factory implements Factory<AckBulletinUseCaseImpl> {
  private final Provider<ObvivoApiInterface> apiProvider;

  private final Provider<ViewedBulletinDataSourceFactory> factoryProvider;

  /**
   * Nothing is resolved at construction, so building this factory does not create the use case's
   * dependencies.
   */
  public AckBulletinUseCaseImpl_Factory(Provider<ObvivoApiInterface> apiProvider,
      Provider<ViewedBulletinDataSourceFactory> factoryProvider) {
    this.apiProvider = apiProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AckBulletinUseCaseImpl get() {
    return provideInstance(apiProvider, factoryProvider);
  }

  public static AckBulletinUseCaseImpl provideInstance(Provider<ObvivoApiInterface> apiProvider,
      Provider<ViewedBulletinDataSourceFactory> factoryProvider) {
    // The API provider is resolved first, then the data source factory provider, in constructor
    // argument order.
    return new AckBulletinUseCaseImpl(apiProvider.get(), factoryProvider.get());
  }

  public static AckBulletinUseCaseImpl_Factory create(Provider<ObvivoApiInterface> apiProvider,
      Provider<ViewedBulletinDataSourceFactory> factoryProvider) {
    return new AckBulletinUseCaseImpl_Factory(apiProvider, factoryProvider);
  }

  /**
   * Skips both providers when the caller already has the resolved API and data source factory.
   */
  public static AckBulletinUseCaseImpl newAckBulletinUseCaseImpl(ObvivoApiInterface api,
      ViewedBulletinDataSourceFactory factory) {
    return new AckBulletinUseCaseImpl(api, factory);
  }
}
