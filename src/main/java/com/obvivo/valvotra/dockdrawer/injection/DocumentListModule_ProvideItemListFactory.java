/*
 * Supplies a LiveData of paged Document lists to the Dagger object graph by asking
 * DocumentListModule's provideItemList for it. Each get call first takes a
 * DrawerItemDataSourceFactory from the injected provider, then passes it to the module method and
 * rejects a null result. Nothing is cached in this class, so whether callers share one LiveData
 * depends on the provider and the module.
 */
package com.obvivo.valvotra.dockdrawer.injection;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.model.Document;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DocumentListModule_ProvideItemListFactory implements Factory<LiveData<PagedList<Document>>> {
  private final DocumentListModule module;

  private final Provider<DrawerItemDataSourceFactory> factoryProvider;

  public DocumentListModule_ProvideItemListFactory(DocumentListModule module,
      Provider<DrawerItemDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveData<PagedList<Document>> get() {
    return provideInstance(module, factoryProvider);
  }

  public static LiveData<PagedList<Document>> provideInstance(DocumentListModule module,
      Provider<DrawerItemDataSourceFactory> factoryProvider) {
    // The data source factory is requested from the provider on every call, and the provider
    // decides whether that is a new or a shared instance.
    return proxyProvideItemList(module, factoryProvider.get());
  }

  public static DocumentListModule_ProvideItemListFactory create(DocumentListModule module,
      Provider<DrawerItemDataSourceFactory> factoryProvider) {
    return new DocumentListModule_ProvideItemListFactory(module, factoryProvider);
  }

  public static LiveData<PagedList<Document>> proxyProvideItemList(DocumentListModule instance,
      DrawerItemDataSourceFactory factory) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so consumers never receive null.
    return Preconditions.checkNotNull(instance.provideItemList(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
