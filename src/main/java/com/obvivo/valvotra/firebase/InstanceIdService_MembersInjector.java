/*
 * Sets InstanceIdService's package-visible obvivoService field from a provider. The constructor
 * and create only store the provider, and the lookup happens when injectMembers runs.
 */
package com.obvivo.valvotra.firebase;

import com.obvivo.valvotra.connection.ObvivoService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MessagingService's package-visible obvivoService field. Each injectMembers call takes a
 * new value from the provider.
 */
public final class InstanceIdService_MembersInjector implements MembersInjector<InstanceIdService> {
  private final Provider<ObvivoService> obvivoServiceProvider;

  public InstanceIdService_MembersInjector(Provider<ObvivoService> obvivoServiceProvider) {
    this.obvivoServiceProvider = obvivoServiceProvider;
  }

  public static MembersInjector<InstanceIdService> create(
      Provider<ObvivoService> obvivoServiceProvider) {
    return new InstanceIdService_MembersInjector(obvivoServiceProvider);
  }

  @Override
  public void injectMembers(InstanceIdService instance) {
    // Each injection performs a fresh provider lookup. Any value already in the field is
    // overwritten, so repeated inject calls from onTokenRefresh each set the current service.
    injectObvivoService(instance, obvivoServiceProvider.get());
  }

  public static void injectObvivoService(InstanceIdService instance,
      ObvivoService obvivoService) {
    // Static so the single assignment can be made without an injector instance.
    instance.obvivoService = obvivoService;
  }
}
