/*
 * Builds PkceRepositoryImpl instances from a SecureRandom and a map from Integer to String, both
 * taken from providers. get resolves the two providers through provideInstance and constructs a
 * new repository on each call. newPkceRepositoryImpl does the same from values already at hand.
 * The factory holds providers and no values, so whether separate repositories share one map or one
 * SecureRandom depends only on what those providers return.
 */
package com.obvivo.valvotra.sso.repository;

import dagger.internal.Factory;

import java.security.SecureRandom;
import java.util.Map;

import javax.inject.Provider;

public final class PkceRepositoryImpl_Factory implements Factory<PkceRepositoryImpl> {
  private final Provider<SecureRandom> secureRandomProvider;

  private final Provider<Map<Integer, String>> verifierMapProvider;

  public PkceRepositoryImpl_Factory(Provider<SecureRandom> secureRandomProvider,
      Provider<Map<Integer, String>> verifierMapProvider) {
    this.secureRandomProvider = secureRandomProvider;
    this.verifierMapProvider = verifierMapProvider;
  }

  @Override
  public PkceRepositoryImpl get() {
    return provideInstance(secureRandomProvider, verifierMapProvider);
  }

  public static PkceRepositoryImpl provideInstance(Provider<SecureRandom> secureRandomProvider,
      Provider<Map<Integer, String>> verifierMapProvider) {
    return new PkceRepositoryImpl(secureRandomProvider.get(), verifierMapProvider.get());
  }

  public static PkceRepositoryImpl_Factory create(Provider<SecureRandom> secureRandomProvider,
      Provider<Map<Integer, String>> verifierMapProvider) {
    return new PkceRepositoryImpl_Factory(secureRandomProvider, verifierMapProvider);
  }

  public static PkceRepositoryImpl newPkceRepositoryImpl(SecureRandom secureRandom,
      Map<Integer, String> verifierMap) {
    return new PkceRepositoryImpl(secureRandom, verifierMap);
  }
}
