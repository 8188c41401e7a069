/*
 * Binds PagedDocumentAdapter to its implementation by reading a PagedDocumentAdapterImpl from the
 * provider and passing it to ListViewSliceModule.providePagedDocumentAdapter on the stored module.
 * PagedDocumentAdapter is the adapter type that ListViewSliceImpl_Factory asks its third provider
 * for.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter.PagedDocumentAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListViewSliceModule_ProvidePagedDocumentAdapterFactory implements Factory<PagedDocumentAdapter> {
  private final ListViewSliceModule module;

  private final Provider<PagedDocumentAdapterImpl> adapterProvider;

  public ListViewSliceModule_ProvidePagedDocumentAdapterFactory(ListViewSliceModule module,
      Provider<PagedDocumentAdapterImpl> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public PagedDocumentAdapter get() {
    return provideInstance(module, adapterProvider);
  }

  public static PagedDocumentAdapter provideInstance(ListViewSliceModule module,
      Provider<PagedDocumentAdapterImpl> adapterProvider) {
    // The implementation is obtained before the module method is called. Nothing here caches it,
    // so each get repeats both steps.
    return proxyProvidePagedDocumentAdapter(module, adapterProvider.get());
  }

  public static ListViewSliceModule_ProvidePagedDocumentAdapterFactory create(
      ListViewSliceModule module, Provider<PagedDocumentAdapterImpl> adapterProvider) {
    return new ListViewSliceModule_ProvidePagedDocumentAdapterFactory(module, adapterProvider);
  }

  public static PagedDocumentAdapter proxyProvidePagedDocumentAdapter(ListViewSliceModule instance,
      PagedDocumentAdapterImpl adapter) {
    // A null result is rejected with NullPointerException and never reaches callers.
    return Preconditions.checkNotNull(instance.providePagedDocumentAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
