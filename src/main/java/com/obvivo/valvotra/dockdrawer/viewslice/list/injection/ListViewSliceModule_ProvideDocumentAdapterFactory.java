/*
 * Exposes a DocumentAdapter binding by passing a DocumentAdapterImpl from its provider through
 * ListViewSliceModule.provideDocumentAdapter. get goes through provideInstance to
 * proxyProvideDocumentAdapter, which calls the module method. If that method returns null,
 * Preconditions.checkNotNull throws NullPointerException with the given message.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.list.adapter.DocumentAdapter;
import com.obvivo.valvotra.dockdrawer.viewslice.list.adapter.DocumentAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListViewSliceModule_ProvideDocumentAdapterFactory implements Factory<DocumentAdapter> {
  /**
   * The module instance is stored once and used on every call, so the provides method always runs
   * on that same object.
   */
  private final ListViewSliceModule module;

  private final Provider<DocumentAdapterImpl> adapterProvider;

  public ListViewSliceModule_ProvideDocumentAdapterFactory(ListViewSliceModule module,
      Provider<DocumentAdapterImpl> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DocumentAdapter get() {
    return provideInstance(module, adapterProvider);
  }

  public static DocumentAdapter provideInstance(ListViewSliceModule module,
      Provider<DocumentAdapterImpl> adapterProvider) {
    // The implementation is fetched before the module method runs, so any failure while building
    // it is raised from this call.
    return proxyProvideDocumentAdapter(module, adapterProvider.get());
  }

  public static ListViewSliceModule_ProvideDocumentAdapterFactory create(
      ListViewSliceModule module, Provider<DocumentAdapterImpl> adapterProvider) {
    return new ListViewSliceModule_ProvideDocumentAdapterFactory(module, adapterProvider);
  }

  public static DocumentAdapter proxyProvideDocumentAdapter(ListViewSliceModule instance,
      DocumentAdapterImpl adapter) {
    return Preconditions.checkNotNull(instance.provideDocumentAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
