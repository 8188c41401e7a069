/*
 * Supplies a LiveData of paged Drawer lists by passing a DrawerDataSourceFactory to
 * DrawerListModule's provideItemList. get takes that factory from its provider on each call. The
 * module and the provider are fixed at construction, and create builds the same object as the
 * constructor. A null result from the module becomes an exception instead of reaching the object
 * graph.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.model.Drawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DrawerListModule_ProvideItemListFactory implements Factory<LiveData<PagedList<Drawer>>> {
  private final DrawerListModule module;

  private final Provider<DrawerDataSourceFactory> factoryProvider;

  public DrawerListModule_ProvideItemListFactory(DrawerListModule module,
      Provider<DrawerDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveData<PagedList<Drawer>> get() {
    return provideInstance(module, factoryProvider);
  }

  public static LiveData<PagedList<Drawer>> provideInstance(DrawerListModule module,
      Provider<DrawerDataSourceFactory> factoryProvider) {
    // Being static, provideInstance gives the same result to code that holds only the module and
    // the provider, without building a factory object.
    return proxyProvideItemList(module, factoryProvider.get());
  }

  public static DrawerListModule_ProvideItemListFactory create(DrawerListModule module,
      Provider<DrawerDataSourceFactory> factoryProvider) {
    return new DrawerListModule_ProvideItemListFactory(module, factoryProvider);
  }

  public static LiveData<PagedList<Drawer>> proxyProvideItemList(DrawerListModule instance,
      DrawerDataSourceFactory factory) {
    // A null from provideItemList throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideItemList(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
