/*
 * Dagger factory that builds S3ApiInterface: get() resolves the Retrofit provider on each call and
 * hands that instance through proxyProvideDownloadApi to AppModule.provideDownloadApi. No result
 * is cached here, and Retrofit.create makes a fresh proxy each time, so repeated get() calls
 * return distinct objects.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.api.S3ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideDownloadApiFactory implements Factory<S3ApiInterface> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideDownloadApiFactory(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public S3ApiInterface get() {
    return provideInstance(module, retrofitProvider);
  }

  public static S3ApiInterface provideInstance(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProvideDownloadApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideDownloadApiFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideDownloadApiFactory(module, retrofitProvider);
  }

  public static S3ApiInterface proxyProvideDownloadApi(AppModule instance, Retrofit retrofit) {
    // If the module returned null, checkNotNull would throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideDownloadApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
