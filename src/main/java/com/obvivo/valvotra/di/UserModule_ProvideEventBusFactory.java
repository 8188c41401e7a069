/*
 * Dagger factory that turns UserModule.provideEventBus into a Provider; get() and provideInstance
 * both end in proxyProvideEventBus.
 */
package com.obvivo.valvotra.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.greenrobot.eventbus.EventBus;

/**
 * Supplies the EventBus from provideEventBus. It needs nothing but the module instance.
 */
public final class UserModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final UserModule module;

  public UserModule_ProvideEventBusFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideInstance(module);
  }

  public static EventBus provideInstance(UserModule module) {
    return proxyProvideEventBus(module);
  }

  public static UserModule_ProvideEventBusFactory create(UserModule module) {
    return new UserModule_ProvideEventBusFactory(module);
  }

  public static EventBus proxyProvideEventBus(UserModule instance) {
    return Preconditions.checkNotNull(instance.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
