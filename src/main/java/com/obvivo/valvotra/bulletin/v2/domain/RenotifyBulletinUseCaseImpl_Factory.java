/*
 * Supplies Dagger with RenotifyBulletinUseCaseImpl instances built from the API interface and a
 * SentBulletinDataSourceFactory. This is the same pair of dependencies the delete use case
 * receives. The providers are stored unresolved, and each get() call resolves them through
 * provideInstance to construct a new RenotifyBulletinUseCaseImpl.
 */
package com.obvivo.valvotra.bulletin.v2.domain;

import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenotifyBulletinUseCaseImpl_Factory implements Factory<RenotifyBulletinUseCaseImpl> {
  private final Provider<ObvivoApiInterface> apiProvider;

  private final Provider<SentBulletinDataSourceFactory> factoryProvider;

  /**
   * Only records the providers, so no dependency is created until get() runs.
   */
  public RenotifyBulletinUseCaseImpl_Factory(Provider<ObvivoApiInterface> apiProvider,
      Provider<SentBulletinDataSourceFactory> factoryProvider) {
    this.apiProvider = apiProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RenotifyBulletinUseCaseImpl get() {
    return provideInstance(apiProvider, factoryProvider);
  }

  public static RenotifyBulletinUseCaseImpl provideInstance(Provider<ObvivoApiInterface> apiProvider,
      Provider<SentBulletinDataSourceFactory> factoryProvider) {
    // Resolution happens on every call, API first and then the data source factory, so nothing is
    // cached in this factory.
    return new RenotifyBulletinUseCaseImpl(apiProvider.get(), factoryProvider.get());
  }

  public static RenotifyBulletinUseCaseImpl_Factory create(
      Provider<ObvivoApiInterface> apiProvider,
      Provider<SentBulletinDataSourceFactory> factoryProvider) {
    return new RenotifyBulletinUseCaseImpl_Factory(apiProvider, factoryProvider);
  }

  /**
   * Constructs directly from resolved dependencies when no providers are available or wanted.
   */
  public static RenotifyBulletinUseCaseImpl newRenotifyBulletinUseCaseImpl(ObvivoApiInterface api,
      SentBulletinDataSourceFactory factory) {
    return new RenotifyBulletinUseCaseImpl(api, factory);
  }
}
