/*
 * Builds a BasePageActivity.PagedMessageResponseApiInterface around an ObvivoApiInterface. Each
 * get() asks the stored provider for an API object and wraps it in a brand-new instance, so this
 * factory never caches or reuses a result.
 */
package com.obvivo.valvotra;

import com.obvivo.valvotra.connection.ObvivoApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePageActivity_PagedMessageResponseApiInterface_Factory implements Factory<BasePageActivity.PagedMessageResponseApiInterface> {
  private final Provider<ObvivoApiInterface> apiProvider;

  public BasePageActivity_PagedMessageResponseApiInterface_Factory(
      Provider<ObvivoApiInterface> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BasePageActivity.PagedMessageResponseApiInterface get() {
    return provideInstance(apiProvider);
  }

  public static BasePageActivity.PagedMessageResponseApiInterface provideInstance(
      Provider<ObvivoApiInterface> apiProvider) {
    return new BasePageActivity.PagedMessageResponseApiInterface(apiProvider.get());
  }

  public static BasePageActivity_PagedMessageResponseApiInterface_Factory create(
      Provider<ObvivoApiInterface> apiProvider) {
    return new BasePageActivity_PagedMessageResponseApiInterface_Factory(apiProvider);
  }

  /**
   * Skips the provider and wraps an API object the caller already holds, building it exactly as
   * provideInstance does.
   */
  public static BasePageActivity.PagedMessageResponseApiInterface newPagedMessageResponseApiInterface(
      ObvivoApiInterface api) {
    return new BasePageActivity.PagedMessageResponseApiInterface(api);
  }
}
