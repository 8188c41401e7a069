/*
 * Builds DrawerItemViewModelFactory instances from four providers and resolves them only when an
 * instance is requested. create and the constructor store the providers without calling them. get
 * delegates to provideInstance, which calls each provider's get once and passes the results
 * straight to the DrawerItemViewModelFactory constructor. newDrawerItemViewModelFactory skips
 * providers for callers that already hold the four dependencies. The provider fields are final and
 * set once, so one factory always draws from the same sources, while each get call constructs a
 * new DrawerItemViewModelFactory.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.dockdrawer.datasource.DrawerItemDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.domain.DeleteDocumentFromDrawerUseCase;
import com.obvivo.valvotra.dockdrawer.domain.DownloadDocumentUseCase;
import com.obvivo.valvotra.dockdrawer.model.Document;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerItemViewModelFactory_Factory implements Factory<DrawerItemViewModelFactory> {
  /**
   * Supplies the paged Document list handed to each new view-model factory; nothing reads it until
   * get runs.
   */
  private final Provider<LiveData<PagedList<Document>>> itemListProvider;

  private final Provider<DrawerItemDataSourceFactory> drawerItemDataSourceFactoryProvider;

  private final Provider<DeleteDocumentFromDrawerUseCase> deleteDocumentFromDrawerUseCaseProvider;

  private final Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider;

  public DrawerItemViewModelFactory_Factory(
      Provider<LiveData<PagedList<Document>>> itemListProvider,
      Provider<DrawerItemDataSourceFactory> drawerItemDataSourceFactoryProvider,
      Provider<DeleteDocumentFromDrawerUseCase> deleteDocumentFromDrawerUseCaseProvider,
      Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider) {
    this.itemListProvider = itemListProvider;
    this.drawerItemDataSourceFactoryProvider = drawerItemDataSourceFactoryProvider;
    this.deleteDocumentFromDrawerUseCaseProvider = deleteDocumentFromDrawerUseCaseProvider;
    this.downloadDocumentUseCaseProvider = downloadDocumentUseCaseProvider;
  }

  /**
   * Each call builds a fresh DrawerItemViewModelFactory; whether the four dependencies are shared
   * between calls depends only on what the providers return.
   */
  @Override
  public DrawerItemViewModelFactory get() {
    return provideInstance(
        itemListProvider,
        drawerItemDataSourceFactoryProvider,
        deleteDocumentFromDrawerUseCaseProvider,
        downloadDocumentUseCaseProvider);
  }

  /**
   * Static, so code that already holds the providers can build an instance without first creating
   * this factory object.
   */
  public static DrawerItemViewModelFactory provideInstance(
      Provider<LiveData<PagedList<Document>>> itemListProvider,
      Provider<DrawerItemDataSourceFactory> drawerItemDataSourceFactoryProvider,
      Provider<DeleteDocumentFromDrawerUseCase> deleteDocumentFromDrawerUseCaseProvider,
      Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider) {
    // Providers are called left to right in constructor-argument order, so if one throws, the
    // later ones are never asked and no factory is built.
    return new DrawerItemViewModelFactory(
        itemListProvider.get(),
        drawerItemDataSourceFactoryProvider.get(),
        deleteDocumentFromDrawerUseCaseProvider.get(),
        downloadDocumentUseCaseProvider.get());
  }

  public static DrawerItemViewModelFactory_Factory create(
      Provider<LiveData<PagedList<Document>>> itemListProvider,
      Provider<DrawerItemDataSourceFactory> drawerItemDataSourceFactoryProvider,
      Provider<DeleteDocumentFromDrawerUseCase> deleteDocumentFromDrawerUseCaseProvider,
      Provider<DownloadDocumentUseCase> downloadDocumentUseCaseProvider) {
    return new DrawerItemViewModelFactory_Factory(
        itemListProvider,
        drawerItemDataSourceFactoryProvider,
        deleteDocumentFromDrawerUseCaseProvider,
        downloadDocumentUseCaseProvider);
  }

  /**
   * Bypasses providers entirely; the caller passes already-resolved dependencies in the
   * constructor's order.
   */
  public static DrawerItemViewModelFactory newDrawerItemViewModelFactory(
      LiveData<PagedList<Document>> itemList,
      DrawerItemDataSourceFactory drawerItemDataSourceFactory,
      DeleteDocumentFromDrawerUseCase deleteDocumentFromDrawerUseCase,
      DownloadDocumentUseCase downloadDocumentUseCase) {
    return new DrawerItemViewModelFactory(itemList, drawerItemDataSourceFactory, deleteDocumentFromDrawerUseCase, downloadDocumentUseCase);
  }
}
