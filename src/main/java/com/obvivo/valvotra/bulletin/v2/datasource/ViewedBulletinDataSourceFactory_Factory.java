/*
 * Supplies Dagger with ViewedBulletinDataSourceFactory instances that depend only on the API
 * interface. The provider is held unresolved. Each get() call goes through provideInstance, which
 * resolves it and constructs a new ViewedBulletinDataSourceFactory.
 */
package com.obvivo.valvotra.bulletin.v2.datasource;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewedBulletinDataSourceFactory_Factory implements Factory<ViewedBulletinDataSourceFactory> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  /**
   * Only stores the provider; the API interface is not fetched here.
   */
  public ViewedBulletinDataSourceFactory_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  @Override
  public ViewedBulletinDataSourceFactory get() {
    return provideInstance(obvivoApiInterfaceProvider);
  }

  public static ViewedBulletinDataSourceFactory provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    // The provider is queried again on every call instead of being cached in this object.
    return new ViewedBulletinDataSourceFactory(obvivoApiInterfaceProvider.get());
  }

  public static ViewedBulletinDataSourceFactory_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new ViewedBulletinDataSourceFactory_Factory(obvivoApiInterfaceProvider);
  }

  /**
   * Builds directly from a resolved API interface for callers that bypass providers.
   */
  public static ViewedBulletinDataSourceFactory newViewedBulletinDataSourceFactory(
      ObvivoApiInterface obvivoApiInterface) {
    return new ViewedBulletinDataSourceFactory(obvivoApiInterface);
  }
}
