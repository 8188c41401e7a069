/*
 * Dagger factory for PagedUserApiInterface. create() keeps one ObvivoApiInterface provider, get()
 * defers to the static provideInstance, and that reads the provider and passes its value to the
 * constructor.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PagedUserApiInterface from a ObvivoApiInterface. get() returns a new instance on every
 * call.
 */
public final class PagedUserApiInterface_Factory
    implements Factory<PagedUserApiInterface> {
  /**
   * Read again on every get(); the factory stores no built object.
   */
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  public PagedUserApiInterface_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  @Override
  public PagedUserApiInterface get() {
    return provideInstance(obvivoApiInterfaceProvider);
  }

  /**
   * Works without a factory instance. Each call reads the provider once and builds a fresh
   * PagedUserApiInterface, so a caller wanting one shared object must hold it.
   */
  public static PagedUserApiInterface provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new PagedUserApiInterface(obvivoApiInterfaceProvider.get());
  }

  public static PagedUserApiInterface_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new PagedUserApiInterface_Factory(obvivoApiInterfaceProvider);
  }

  /**
   * Builds the interface from a ObvivoApiInterface already in hand, skipping the provider.
   */
  public static PagedUserApiInterface newPagedUserApiInterface(
      ObvivoApiInterface obvivoApiInterface) {
    return new PagedUserApiInterface(obvivoApiInterface);
  }
}
