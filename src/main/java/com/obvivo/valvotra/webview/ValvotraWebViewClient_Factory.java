package com.obvivo.valvotra.webview;

import androidx.lifecycle.MutableLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ValvotraWebViewClient around the action LiveData supplied by the provider. Whether the
 * client and its observers share one LiveData depends on how that provider is scoped.
 */
public final class ValvotraWebViewClient_Factory implements Factory<ValvotraWebViewClient> {
  private final Provider<MutableLiveData<ValvotraWebViewClient.Action>> actionLiveDataProvider;

  public ValvotraWebViewClient_Factory(Provider<MutableLiveData<ValvotraWebViewClient.Action>> actionLiveDataProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public ValvotraWebViewClient get() {
    return provideInstance(actionLiveDataProvider);
  }

  public static ValvotraWebViewClient provideInstance(
      Provider<MutableLiveData<ValvotraWebViewClient.Action>> actionLiveDataProvider) {
    return new ValvotraWebViewClient(actionLiveDataProvider.get());
  }

  public static ValvotraWebViewClient_Factory create(
      Provider<MutableLiveData<ValvotraWebViewClient.Action>> actionLiveDataProvider) {
    return new ValvotraWebViewClient_Factory(actionLiveDataProvider);
  }

  public static ValvotraWebViewClient newValvotraWebViewClient(MutableLiveData<ValvotraWebViewClient.Action> actionLiveData) {
    return new ValvotraWebViewClient(actionLiveData);
  }
}
