/*
 * Supplies Dagger with DeleteBulletinUseCaseImpl instances built from the API interface and a
 * SentBulletinDataSourceFactory. Both providers are kept unresolved until get(). Each get() call
 * delegates to provideInstance, which resolves the two providers and constructs a new
 * DeleteBulletinUseCaseImpl. The data source factory provider may be backed by
 * SentBulletinDataSourceFactory_Factory.
 */
package com.obvivo.valvotra.bulletin.v2.domain;

import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;
import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteBulletinUseCaseImpl_Factory implements Factory<DeleteBulletinUseCaseImpl> {
  private final Provider<ObvivoApiInterface> apiProvider;

  private final Provider<SentBulletinDataSourceFactory> factoryProvider;

  /**
   * Holding providers rather than values defers creation of both dependencies until a use case is
   * requested.
   */
  public DeleteBulletinUseCaseImpl_Factory(Provider<ObvivoApiInterface> apiProvider,
      Provider<SentBulletinDataSourceFactory> factoryProvider) {
    this.apiProvider = apiProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public DeleteBulletinUseCaseImpl get() {
    return provideInstance(apiProvider, factoryProvider);
  }

  public static DeleteBulletinUseCaseImpl provideInstance(Provider<ObvivoApiInterface> apiProvider,
      Provider<SentBulletinDataSourceFactory> factoryProvider) {
    // The API provider is resolved before the data source factory provider, in the constructor's
    // argument order.
    return new DeleteBulletinUseCaseImpl(apiProvider.get(), factoryProvider.get());
  }

  public static DeleteBulletinUseCaseImpl_Factory create(Provider<ObvivoApiInterface> apiProvider,
      Provider<SentBulletinDataSourceFactory> factoryProvider) {
    return new DeleteBulletinUseCaseImpl_Factory(apiProvider, factoryProvider);
  }

  /**
   * For callers with both dependencies already resolved, this builds the use case without touching
   * providers.
   */
  public static DeleteBulletinUseCaseImpl newDeleteBulletinUseCaseImpl(ObvivoApiInterface api,
      SentBulletinDataSourceFactory factory) {
    return new DeleteBulletinUseCaseImpl(api, factory);
  }
}
