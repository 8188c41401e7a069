/*
 * Puts a ValvotraWebViewClient into WebAttachmentFragment's public field. injectMembers takes one
 * value from the provider per call and passes it to the static setter, which can also be called
 * directly with a ready client.
 */
package com.obvivo.valvotra;

import com.obvivo.valvotra.webview.ValvotraWebViewClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebAttachmentFragment_MembersInjector implements MembersInjector<WebAttachmentFragment> {
  private final Provider<ValvotraWebViewClient> webViewClientProvider;

  public WebAttachmentFragment_MembersInjector(Provider<ValvotraWebViewClient> webViewClientProvider) {
    this.webViewClientProvider = webViewClientProvider;
  }

  public static MembersInjector<WebAttachmentFragment> create(
      Provider<ValvotraWebViewClient> webViewClientProvider) {
    return new WebAttachmentFragment_MembersInjector(webViewClientProvider);
  }

  @Override
  public void injectMembers(WebAttachmentFragment instance) {
    // The provider's scope decides whether each fragment gets its own client or a shared one.
    injectWebViewClient(instance, webViewClientProvider.get());
  }

  public static void injectWebViewClient(
      WebAttachmentFragment instance, ValvotraWebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }
}
