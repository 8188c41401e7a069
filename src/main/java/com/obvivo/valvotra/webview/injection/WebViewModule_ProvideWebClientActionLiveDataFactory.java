/*
 * Holds one WebViewModule and, on every get, routes through provideInstance to
 * proxyProvideWebClientActionLiveData, which calls the module and checks the result. No caching
 * happens here, so whether callers share one LiveData depends on what the module returns and how
 * this factory is scoped.
 */
package com.obvivo.valvotra.webview.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.webview.ValvotraWebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MutableLiveData that carries ValvotraWebViewClient actions, as returned by the
 * module's provideWebClientActionLiveData method.
 */
public final class WebViewModule_ProvideWebClientActionLiveDataFactory implements Factory<MutableLiveData<ValvotraWebViewClient.Action>> {
  private final WebViewModule module;

  public WebViewModule_ProvideWebClientActionLiveDataFactory(WebViewModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<ValvotraWebViewClient.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<ValvotraWebViewClient.Action> provideInstance(WebViewModule module) {
    return proxyProvideWebClientActionLiveData(module);
  }

  public static WebViewModule_ProvideWebClientActionLiveDataFactory create(WebViewModule module) {
    return new WebViewModule_ProvideWebClientActionLiveDataFactory(module);
  }

  public static MutableLiveData<ValvotraWebViewClient.Action> proxyProvideWebClientActionLiveData(WebViewModule instance) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideWebClientActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
