/*
 * Dagger factory for PagedTeamUserApiInterface. create() stores one ObvivoApiInterface provider,
 * get() calls the static provideInstance, and that reads the provider and gives its value to the
 * constructor.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PagedTeamUserApiInterface from a ObvivoApiInterface. get() returns a new instance on
 * every call.
 */
public final class PagedTeamUserApiInterface_Factory
    implements Factory<PagedTeamUserApiInterface> {
  /**
   * Consulted on every get(); the factory keeps no built object between calls.
   */
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  public PagedTeamUserApiInterface_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  @Override
  public PagedTeamUserApiInterface get() {
    return provideInstance(obvivoApiInterfaceProvider);
  }

  /**
   * Callable without a factory instance. Each call reads the provider once and constructs a fresh
   * PagedTeamUserApiInterface, so any sharing has to happen in the caller.
   */
  public static PagedTeamUserApiInterface provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new PagedTeamUserApiInterface(obvivoApiInterfaceProvider.get());
  }

  public static PagedTeamUserApiInterface_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new PagedTeamUserApiInterface_Factory(obvivoApiInterfaceProvider);
  }

  /**
   * Builds the interface from a ObvivoApiInterface already in hand, skipping the provider.
   */
  public static PagedTeamUserApiInterface newPagedTeamUserApiInterface(
      ObvivoApiInterface obvivoApiInterface) {
    return new PagedTeamUserApiInterface(obvivoApiInterface);
  }
}
