/*
 * Supplies a LiveData of paged Bulletin lists. get() calls provideInstance, which takes a
 * NewBulletinDataSourceFactory from its provider and passes it through proxyProvideNewItemList to
 * the module's provideNewItemList. The LiveData is not kept, so each get() calls the module method
 * again.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.bulletin.v2.datasource.NewBulletinDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideNewItemListFactory implements Factory<LiveData<PagedList<Bulletin>>> {
  private final UserModule module;

  private final Provider<NewBulletinDataSourceFactory> factoryProvider;

  public UserModule_ProvideNewItemListFactory(UserModule module,
      Provider<NewBulletinDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveData<PagedList<Bulletin>> get() {
    return provideInstance(module, factoryProvider);
  }

  public static LiveData<PagedList<Bulletin>> provideInstance(UserModule module,
      Provider<NewBulletinDataSourceFactory> factoryProvider) {
    // The data source factory is resolved at call time, once per get().
    return proxyProvideNewItemList(module, factoryProvider.get());
  }

  public static UserModule_ProvideNewItemListFactory create(UserModule module,
      Provider<NewBulletinDataSourceFactory> factoryProvider) {
    return new UserModule_ProvideNewItemListFactory(module, factoryProvider);
  }

  public static LiveData<PagedList<Bulletin>> proxyProvideNewItemList(UserModule instance,
      NewBulletinDataSourceFactory factory) {
    // When the module yields null, checkNotNull raises NullPointerException with this message
    // rather than return it.
    return Preconditions.checkNotNull(instance.provideNewItemList(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
