/*
 * Supplies DrawerViewModelFactory objects from two providers, one for the paged Drawer list and
 * one for the DrawerDataSourceFactory. get forwards to provideInstance, which resolves both
 * providers at call time and constructs a new factory. create only stores the providers, and
 * newDrawerViewModelFactory builds directly from resolved values.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.model.Drawer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerViewModelFactory_Factory implements Factory<DrawerViewModelFactory> {
  private final Provider<LiveData<PagedList<Drawer>>> itemListProvider;

  private final Provider<DrawerDataSourceFactory> drawerDataSourceFactoryProvider;

  public DrawerViewModelFactory_Factory(Provider<LiveData<PagedList<Drawer>>> itemListProvider,
      Provider<DrawerDataSourceFactory> drawerDataSourceFactoryProvider) {
    this.itemListProvider = itemListProvider;
    this.drawerDataSourceFactoryProvider = drawerDataSourceFactoryProvider;
  }

  @Override
  public DrawerViewModelFactory get() {
    // No instance is cached here, so two get calls yield two distinct DrawerViewModelFactory
    // objects.
    return provideInstance(itemListProvider, drawerDataSourceFactoryProvider);
  }

  public static DrawerViewModelFactory provideInstance(
      Provider<LiveData<PagedList<Drawer>>> itemListProvider,
      Provider<DrawerDataSourceFactory> drawerDataSourceFactoryProvider) {
    // The list provider is asked before the data source provider; an exception from the first
    // leaves the second uncalled.
    return new DrawerViewModelFactory(itemListProvider.get(), drawerDataSourceFactoryProvider.get());
  }

  public static DrawerViewModelFactory_Factory create(
      Provider<LiveData<PagedList<Drawer>>> itemListProvider,
      Provider<DrawerDataSourceFactory> drawerDataSourceFactoryProvider) {
    return new DrawerViewModelFactory_Factory(itemListProvider, drawerDataSourceFactoryProvider);
  }

  public static DrawerViewModelFactory newDrawerViewModelFactory(
      LiveData<PagedList<Drawer>> itemList,
      DrawerDataSourceFactory drawerDataSourceFactory) {
    return new DrawerViewModelFactory(itemList, drawerDataSourceFactory);
  }
}
