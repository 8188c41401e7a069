/*
 * Supplies Dagger with NewBulletinDataSourceFactory instances built from two providers, one for
 * the API interface and one for the event bus. Both providers are stored unresolved at
 * construction. Each get() call goes through provideInstance, which asks both providers again and
 * passes their results to a new NewBulletinDataSourceFactory.
 */
package com.obvivo.valvotra.bulletin.v2.datasource;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class NewBulletinDataSourceFactory_Factory implements Factory<NewBulletinDataSourceFactory> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only keeps the providers, so building this object does not resolve any dependency.
   */
  public NewBulletinDataSourceFactory_Factory(Provider<ObvivoApiInterface> obvivoApiInterfaceProvider,
      Provider<EventBus> eventBusProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public NewBulletinDataSourceFactory get() {
    return provideInstance(obvivoApiInterfaceProvider, eventBusProvider);
  }

  public static NewBulletinDataSourceFactory provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<EventBus> eventBusProvider
  ) {
    // The API provider is resolved before the event bus provider, in the constructor's argument
    // order.
    return new NewBulletinDataSourceFactory(obvivoApiInterfaceProvider.get(), eventBusProvider.get());
  }

  /**
   * Wraps the providers without calling them, so their get() runs later, when this factory's get()
   * does.
   */
  public static NewBulletinDataSourceFactory_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider, Provider<EventBus> eventBusProvider
  ) {
    return new NewBulletinDataSourceFactory_Factory(obvivoApiInterfaceProvider, eventBusProvider);
  }

  /**
   * For callers that already hold both resolved dependencies, this bypasses the providers
   * entirely.
   */
  public static NewBulletinDataSourceFactory newNewBulletinDataSourceFactory(
      ObvivoApiInterface obvivoApiInterface, EventBus eventBus) {
    return new NewBulletinDataSourceFactory(obvivoApiInterface, eventBus);
  }
}
