/*
 * Builds the OkHttpClient from six values, each taken from its own provider: a token string, two
 * Boolean MutableLiveData objects, an Exception Subject, a Response Subject and the headerAppId
 * string. get() passes the stored providers to provideInstance, which resolves all six and calls
 * proxyProvideOkHttpClient. That method calls the module's provideOkHttpClient and rejects a null
 * result. Nothing is cached here, so each get() resolves every provider and calls the module
 * again.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class UserModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final UserModule module;

  /**
   * tokenProvider and headerAppIdProvider share the type Provider<String>. Swapping them in the
   * constructor or in create() still compiles, but it hands the token and the header id to the
   * wrong parameters.
   */
  private final Provider<String> tokenProvider;

  /**
   * This field and authLiveDataProvider are both Provider<MutableLiveData<Boolean>>, so only
   * argument position tells them apart.
   */
  private final Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider;

  private final Provider<MutableLiveData<Boolean>> authLiveDataProvider;

  private final Provider<Subject<Exception>> timeoutExceptionSubjectProvider;

  private final Provider<Subject<Response>> httpErrorSubjectProvider;

  private final Provider<String> headerAppIdProvider;

  public UserModule_ProvideOkHttpClientFactory(UserModule module, Provider<String> tokenProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<Subject<Exception>> timeoutExceptionSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<String> headerAppIdProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.serverUnavailableLiveDataProvider = serverUnavailableLiveDataProvider;
    this.authLiveDataProvider = authLiveDataProvider;
    this.timeoutExceptionSubjectProvider = timeoutExceptionSubjectProvider;
    this.httpErrorSubjectProvider = httpErrorSubjectProvider;
    this.headerAppIdProvider = headerAppIdProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, tokenProvider, serverUnavailableLiveDataProvider, authLiveDataProvider, timeoutExceptionSubjectProvider, httpErrorSubjectProvider, headerAppIdProvider);
  }

  public static OkHttpClient provideInstance(UserModule module, Provider<String> tokenProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<Subject<Exception>> timeoutExceptionSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<String> headerAppIdProvider) {
    // Arguments are evaluated left to right, so tokenProvider is called first and
    // headerAppIdProvider last. The token passed on is whatever its provider returns at this
    // moment, not at construction.
    return proxyProvideOkHttpClient(module, tokenProvider.get(), serverUnavailableLiveDataProvider.get(), authLiveDataProvider.get(), timeoutExceptionSubjectProvider.get(), httpErrorSubjectProvider.get(), headerAppIdProvider.get());
  }

  public static UserModule_ProvideOkHttpClientFactory create(UserModule module,
      Provider<String> tokenProvider,
      Provider<MutableLiveData<Boolean>> serverUnavailableLiveDataProvider,
      Provider<MutableLiveData<Boolean>> authLiveDataProvider,
      Provider<Subject<Exception>> timeoutExceptionSubjectProvider,
      Provider<Subject<Response>> httpErrorSubjectProvider,
      Provider<String> headerAppIdProvider) {
    // Keeps the same parameter order as the constructor, and positions matter because of the
    // repeated types.
    return new UserModule_ProvideOkHttpClientFactory(module, tokenProvider, serverUnavailableLiveDataProvider, authLiveDataProvider, timeoutExceptionSubjectProvider, httpErrorSubjectProvider, headerAppIdProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(UserModule instance, String token,
      MutableLiveData<Boolean> serverUnavailableLiveData,
      MutableLiveData<Boolean> authLiveData, Subject<Exception> timeoutExceptionSubject,
      Subject<Response> httpErrorSubject, String headerAppId) {
    // A null client from the module is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(token, serverUnavailableLiveData, authLiveData, timeoutExceptionSubject, httpErrorSubject, headerAppId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
