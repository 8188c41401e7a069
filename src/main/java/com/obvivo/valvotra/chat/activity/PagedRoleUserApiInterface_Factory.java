/*
 * Dagger factory for PagedRoleUserApiInterface. create() stores one ObvivoApiInterface provider,
 * get() calls the static provideInstance, and that reads the provider and hands its value to the
 * constructor.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PagedRoleUserApiInterface from a ObvivoApiInterface. get() returns a new instance on
 * every call.
 */
public final class PagedRoleUserApiInterface_Factory
    implements Factory<PagedRoleUserApiInterface> {
  /**
   * Consulted on every get(); nothing built is kept in this factory.
   */
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  public PagedRoleUserApiInterface_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  @Override
  public PagedRoleUserApiInterface get() {
    return provideInstance(obvivoApiInterfaceProvider);
  }

  /**
   * Needs no factory instance. Each call reads the provider once and constructs a fresh
   * PagedRoleUserApiInterface, so callers that need sharing must keep the result themselves.
   */
  public static PagedRoleUserApiInterface provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new PagedRoleUserApiInterface(obvivoApiInterfaceProvider.get());
  }

  public static PagedRoleUserApiInterface_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new PagedRoleUserApiInterface_Factory(obvivoApiInterfaceProvider);
  }

  /**
   * Builds the interface from a ObvivoApiInterface already in hand, skipping the provider.
   */
  public static PagedRoleUserApiInterface newPagedRoleUserApiInterface(
      ObvivoApiInterface obvivoApiInterface) {
    return new PagedRoleUserApiInterface(obvivoApiInterface);
  }
}
