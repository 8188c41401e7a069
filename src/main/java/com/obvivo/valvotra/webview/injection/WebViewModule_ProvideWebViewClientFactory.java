/*
 * get resolves webViewClientProvider once, then passes the client through the module's
 * provideWebViewClient, with proxyProvideWebViewClient failing on a null result. The module is
 * fixed at construction, while the client comes from the provider on each call, fresh unless that
 * provider is scoped. create only stores both arguments, and nothing is resolved until get runs.
 */
package com.obvivo.valvotra.webview.injection;

import android.webkit.WebViewClient;

import com.obvivo.valvotra.webview.ValvotraWebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the ValvotraWebViewClient typed as a plain WebViewClient, via the module's
 * provideWebViewClient method.
 */
public final class WebViewModule_ProvideWebViewClientFactory implements Factory<WebViewClient> {
  private final WebViewModule module;

  private final Provider<ValvotraWebViewClient> webViewClientProvider;

  public WebViewModule_ProvideWebViewClientFactory(WebViewModule module,
      Provider<ValvotraWebViewClient> webViewClientProvider) {
    this.module = module;
    this.webViewClientProvider = webViewClientProvider;
  }

  @Override
  public WebViewClient get() {
    return provideInstance(module, webViewClientProvider);
  }

  public static WebViewClient provideInstance(WebViewModule module,
      Provider<ValvotraWebViewClient> webViewClientProvider) {
    return proxyProvideWebViewClient(module, webViewClientProvider.get());
  }

  public static WebViewModule_ProvideWebViewClientFactory create(WebViewModule module,
      Provider<ValvotraWebViewClient> webViewClientProvider) {
    return new WebViewModule_ProvideWebViewClientFactory(module, webViewClientProvider);
  }

  /**
   * Usable directly when a ValvotraWebViewClient is already in hand. The module's return value
   * passes through unchanged whenever it is not null.
   */
  public static WebViewClient proxyProvideWebViewClient(WebViewModule instance,
      ValvotraWebViewClient webViewClient) {
    return Preconditions.checkNotNull(instance.provideWebViewClient(webViewClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
