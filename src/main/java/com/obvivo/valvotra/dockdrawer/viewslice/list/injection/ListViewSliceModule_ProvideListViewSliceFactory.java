/*
 * Binds the ListViewSlice interface to a concrete slice. The ListViewSliceImpl provider is read,
 * and the result is passed through ListViewSliceModule.provideListViewSlice on the stored module.
 * get, provideInstance and proxyProvideListViewSlice run in that order. Each request therefore
 * first builds the implementation with its own dependencies, and the module then returns it as the
 * interface type.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.injection;

import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice;
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSliceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListViewSliceModule_ProvideListViewSliceFactory implements Factory<ListViewSlice> {
  private final ListViewSliceModule module;

  private final Provider<ListViewSliceImpl> listViewSliceProvider;

  public ListViewSliceModule_ProvideListViewSliceFactory(ListViewSliceModule module,
      Provider<ListViewSliceImpl> listViewSliceProvider) {
    this.module = module;
    this.listViewSliceProvider = listViewSliceProvider;
  }

  @Override
  public ListViewSlice get() {
    return provideInstance(module, listViewSliceProvider);
  }

  public static ListViewSlice provideInstance(ListViewSliceModule module,
      Provider<ListViewSliceImpl> listViewSliceProvider) {
    return proxyProvideListViewSlice(module, listViewSliceProvider.get());
  }

  public static ListViewSliceModule_ProvideListViewSliceFactory create(ListViewSliceModule module,
      Provider<ListViewSliceImpl> listViewSliceProvider) {
    return new ListViewSliceModule_ProvideListViewSliceFactory(module, listViewSliceProvider);
  }

  public static ListViewSlice proxyProvideListViewSlice(ListViewSliceModule instance,
      ListViewSliceImpl listViewSlice) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideListViewSlice(listViewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
