/*
 * Supplies Dagger with SentBulletinDataSourceFactory instances that depend only on the API
 * interface. The provider is kept unresolved. Each get() call resolves it through provideInstance
 * and constructs a new SentBulletinDataSourceFactory from the result.
 */
package com.obvivo.valvotra.bulletin.v2.datasource;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SentBulletinDataSourceFactory_Factory implements Factory<SentBulletinDataSourceFactory> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  /**
   * Storing the provider rather than its value delays resolution until get().
   */
  public SentBulletinDataSourceFactory_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  @Override
  public SentBulletinDataSourceFactory get() {
    return provideInstance(obvivoApiInterfaceProvider);
  }

  public static SentBulletinDataSourceFactory provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    // Asks the provider on every call, so the result reflects whatever it returns at that moment.
    return new SentBulletinDataSourceFactory(obvivoApiInterfaceProvider.get());
  }

  public static SentBulletinDataSourceFactory_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new SentBulletinDataSourceFactory_Factory(obvivoApiInterfaceProvider);
  }

  /**
   * Takes an already resolved API interface, so no provider is involved.
   */
  public static SentBulletinDataSourceFactory newSentBulletinDataSourceFactory(
      ObvivoApiInterface obvivoApiInterface) {
    return new SentBulletinDataSourceFactory(obvivoApiInterface);
  }
}
