/*
 * Builds DrawerRepositoryImpl for Dagger from a single ObvivoApiInterface dependency. create wraps
 * a provider in a new factory, and get() or provideInstance reads that provider and passes the
 * result to the repository constructor.
 */
package com.obvivo.valvotra.dockdrawer.repository;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class DrawerRepositoryImpl_Factory implements Factory<DrawerRepositoryImpl> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  public DrawerRepositoryImpl_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  @Override
  public DrawerRepositoryImpl get() {
    return provideInstance(obvivoApiInterfaceProvider);
  }

  public static DrawerRepositoryImpl provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    // The provider is read on every call, so each repository is constructed anew, while the API
    // interface it receives may or may not be shared, depending on the provider.
    return new DrawerRepositoryImpl(obvivoApiInterfaceProvider.get());
  }

  public static DrawerRepositoryImpl_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new DrawerRepositoryImpl_Factory(obvivoApiInterfaceProvider);
  }

  /**
   * Builds the repository directly when the caller already has a ObvivoApiInterface, without going
   * through a provider.
   */
  public static DrawerRepositoryImpl newDrawerRepositoryImpl(
      ObvivoApiInterface obvivoApiInterface) {
    return new DrawerRepositoryImpl(obvivoApiInterface);
  }
}
