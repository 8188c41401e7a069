/*
 * Builds SaveDocumentViewModelFactory objects from four providers: a paged Drawer list, a drawer
 * item id, the PostDocumentToDrawerUseCase and a DrawerDataSourceFactory. The providers are stored
 * by create or the constructor and resolved only when get runs. get then hands them to
 * provideInstance, which calls each one once in constructor-argument order.
 * newSaveDocumentViewModelFactory serves callers that already hold the resolved values, and it
 * takes the id as a primitive int.
 */
package com.obvivo.valvotra.dockdrawer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.dockdrawer.datasource.DrawerDataSourceFactory;
import com.obvivo.valvotra.dockdrawer.domain.PostDocumentToDrawerUseCase;
import com.obvivo.valvotra.dockdrawer.model.Drawer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDocumentViewModelFactory_Factory implements Factory<SaveDocumentViewModelFactory> {
  private final Provider<LiveData<PagedList<Drawer>>> itemListProvider;

  /**
   * Boxed id that becomes the second constructor argument; unlike the int parameter of
   * newSaveDocumentViewModelFactory, the Integer type allows this provider to hand back null.
   */
  private final Provider<Integer> drawerItemIdProvider;

  private final Provider<PostDocumentToDrawerUseCase> postDocumentToDrawerUseCaseProvider;

  private final Provider<DrawerDataSourceFactory> drawerDataSourceFactoryProvider;

  public SaveDocumentViewModelFactory_Factory(Provider<LiveData<PagedList<Drawer>>> itemListProvider,
      Provider<Integer> drawerItemIdProvider,
      Provider<PostDocumentToDrawerUseCase> postDocumentToDrawerUseCaseProvider,
      Provider<DrawerDataSourceFactory> drawerDataSourceFactoryProvider) {
    this.itemListProvider = itemListProvider;
    this.drawerItemIdProvider = drawerItemIdProvider;
    this.postDocumentToDrawerUseCaseProvider = postDocumentToDrawerUseCaseProvider;
    this.drawerDataSourceFactoryProvider = drawerDataSourceFactoryProvider;
  }

  @Override
  public SaveDocumentViewModelFactory get() {
    // A new SaveDocumentViewModelFactory is constructed per call, and this class keeps no
    // reference to it.
    return provideInstance(itemListProvider, drawerItemIdProvider, postDocumentToDrawerUseCaseProvider, drawerDataSourceFactoryProvider);
  }

  public static SaveDocumentViewModelFactory provideInstance(
      Provider<LiveData<PagedList<Drawer>>> itemListProvider, Provider<Integer> drawerItemIdProvider,
      Provider<PostDocumentToDrawerUseCase> postDocumentToDrawerUseCaseProvider,
      Provider<DrawerDataSourceFactory> drawerDataSourceFactoryProvider) {
    // Providers are resolved in constructor-argument order (list, id, use case, data source
    // factory), so an exception from an earlier one stops the rest from being called.
    return new SaveDocumentViewModelFactory(itemListProvider.get(), drawerItemIdProvider.get(), postDocumentToDrawerUseCaseProvider.get(), drawerDataSourceFactoryProvider.get());
  }

  public static SaveDocumentViewModelFactory_Factory create(
      Provider<LiveData<PagedList<Drawer>>> itemListProvider, Provider<Integer> drawerItemIdProvider,
      Provider<PostDocumentToDrawerUseCase> postDocumentToDrawerUseCaseProvider,
      Provider<DrawerDataSourceFactory> drawerDataSourceFactoryProvider) {
    return new SaveDocumentViewModelFactory_Factory(itemListProvider, drawerItemIdProvider, postDocumentToDrawerUseCaseProvider, drawerDataSourceFactoryProvider);
  }

  public static SaveDocumentViewModelFactory newSaveDocumentViewModelFactory(
      LiveData<PagedList<Drawer>> itemList, int drawerItemId,
      PostDocumentToDrawerUseCase postDocumentToDrawerUseCase,
      DrawerDataSourceFactory drawerDataSourceFactory) {
    return new SaveDocumentViewModelFactory(itemList, drawerItemId, postDocumentToDrawerUseCase, drawerDataSourceFactory);
  }
}
