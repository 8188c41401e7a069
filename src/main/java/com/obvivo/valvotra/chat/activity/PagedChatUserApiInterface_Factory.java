/*
 * Dagger factory for PagedChatUserApiInterface. create() wraps a provider, get() delegates to the
 * static provideInstance, and that reads the ObvivoApiInterface provider once per call and passes
 * the result to the constructor.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PagedChatUserApiInterface from a ObvivoApiInterface. get() returns a new instance on
 * every call.
 */
public final class PagedChatUserApiInterface_Factory
    implements Factory<PagedChatUserApiInterface> {
  /**
   * Read on every get(); the factory itself holds no built instance.
   */
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  public PagedChatUserApiInterface_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  @Override
  public PagedChatUserApiInterface get() {
    return provideInstance(obvivoApiInterfaceProvider);
  }

  /**
   * Static, so it can be called with any provider and no instance of this factory. Each call reads
   * the provider once and constructs a new object.
   */
  public static PagedChatUserApiInterface provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new PagedChatUserApiInterface(obvivoApiInterfaceProvider.get());
  }

  public static PagedChatUserApiInterface_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new PagedChatUserApiInterface_Factory(obvivoApiInterfaceProvider);
  }

  /**
   * Builds the interface from a ObvivoApiInterface already in hand, skipping the provider.
   */
  public static PagedChatUserApiInterface newPagedChatUserApiInterface(
      ObvivoApiInterface obvivoApiInterface) {
    return new PagedChatUserApiInterface(obvivoApiInterface);
  }
}
