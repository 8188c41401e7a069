/*
 * Builds SsoScreenRouterImpl instances from the ValvotraApp application object and a
 * PkceRepository, each taken from a provider. get goes through provideInstance, which resolves
 * both providers and constructs a new router on every call. newSsoScreenRouterImpl constructs one
 * from values the caller already holds. create builds the factory itself, which keeps only the two
 * providers, so whether routers share a PkceRepository depends on how that provider is scoped.
 */
package com.obvivo.valvotra.sso.view;

import com.obvivo.valvotra.ValvotraApp;
import com.obvivo.valvotra.sso.repository.PkceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsoScreenRouterImpl_Factory implements Factory<SsoScreenRouterImpl> {
  private final Provider<ValvotraApp> applicationProvider;

  private final Provider<PkceRepository> pkceRepositoryProvider;

  public SsoScreenRouterImpl_Factory(Provider<ValvotraApp> applicationProvider,
      Provider<PkceRepository> pkceRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.pkceRepositoryProvider = pkceRepositoryProvider;
  }

  @Override
  public SsoScreenRouterImpl get() {
    return provideInstance(applicationProvider, pkceRepositoryProvider);
  }

  public static SsoScreenRouterImpl provideInstance(Provider<ValvotraApp> applicationProvider,
      Provider<PkceRepository> pkceRepositoryProvider) {
    return new SsoScreenRouterImpl(applicationProvider.get(), pkceRepositoryProvider.get());
  }

  public static SsoScreenRouterImpl_Factory create(Provider<ValvotraApp> applicationProvider,
      Provider<PkceRepository> pkceRepositoryProvider) {
    return new SsoScreenRouterImpl_Factory(applicationProvider, pkceRepositoryProvider);
  }

  public static SsoScreenRouterImpl newSsoScreenRouterImpl(ValvotraApp application,
      PkceRepository pkceRepository) {
    return new SsoScreenRouterImpl(application, pkceRepository);
  }
}
