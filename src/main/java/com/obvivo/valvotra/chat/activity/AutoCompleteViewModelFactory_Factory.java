/*
 * Builds AutoCompleteViewModelFactory objects for Dagger from one stored provider of the API
 * interface. get() hands that provider to the static provideInstance, which resolves one
 * ObvivoApiInterface and passes it to the constructor. create only wraps a provider in this
 * factory, and newAutoCompleteViewModelFactory skips providers when the caller already holds an
 * API object.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCompleteViewModelFactory_Factory implements Factory<AutoCompleteViewModelFactory> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  public AutoCompleteViewModelFactory_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  @Override
  public AutoCompleteViewModelFactory get() {
    // Nothing is cached, so each call constructs a separate AutoCompleteViewModelFactory.
    return provideInstance(obvivoApiInterfaceProvider);
  }

  public static AutoCompleteViewModelFactory provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new AutoCompleteViewModelFactory(obvivoApiInterfaceProvider.get());
  }

  public static AutoCompleteViewModelFactory_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new AutoCompleteViewModelFactory_Factory(obvivoApiInterfaceProvider);
  }

  public static AutoCompleteViewModelFactory newAutoCompleteViewModelFactory(
      ObvivoApiInterface obvivoApiInterface) {
    return new AutoCompleteViewModelFactory(obvivoApiInterface);
  }
}
