/*
 * Supplies AutoCompleteViewModelImpl instances to Dagger, keeping a provider of the API interface
 * and resolving it only when an instance is requested. The three public entry points differ in
 * input: get() goes through provideInstance with the stored provider, create() only wraps a
 * provider in a new factory, and newAutoCompleteViewModelImpl takes a ready API object.
 */
package com.obvivo.valvotra.chat.activity;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoCompleteViewModelImpl_Factory implements Factory<AutoCompleteViewModelImpl> {
  private final Provider<ObvivoApiInterface> obvivoApiInterfaceProvider;

  public AutoCompleteViewModelImpl_Factory(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    this.obvivoApiInterfaceProvider = obvivoApiInterfaceProvider;
  }

  @Override
  public AutoCompleteViewModelImpl get() {
    return provideInstance(obvivoApiInterfaceProvider);
  }

  public static AutoCompleteViewModelImpl provideInstance(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    // Calls obvivoApiInterfaceProvider.get() each time, so a scoped provider yields the same api
    // object.
    return new AutoCompleteViewModelImpl(obvivoApiInterfaceProvider.get());
  }

  public static AutoCompleteViewModelImpl_Factory create(
      Provider<ObvivoApiInterface> obvivoApiInterfaceProvider) {
    return new AutoCompleteViewModelImpl_Factory(obvivoApiInterfaceProvider);
  }

  /**
   * Bypasses any provider, so the caller alone decides which API object the view model receives.
   */
  public static AutoCompleteViewModelImpl newAutoCompleteViewModelImpl(
      ObvivoApiInterface obvivoApiInterface) {
    return new AutoCompleteViewModelImpl(obvivoApiInterface);
  }
}
