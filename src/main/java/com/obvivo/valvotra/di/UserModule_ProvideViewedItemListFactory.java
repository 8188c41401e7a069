/*
 * Supplies a LiveData of paged Bulletin lists that is built from a ViewedBulletinDataSourceFactory
 * through UserModule.provideViewedItemList. Its structure mirrors the sent-item supplier, with
 * get() delegating to provideInstance, which resolves the data-source factory and calls the proxy.
 * No result is kept, so repeated get() calls produce whatever the module method returns on each
 * invocation.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.bulletin.v2.datasource.ViewedBulletinDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideViewedItemListFactory implements Factory<LiveData<PagedList<Bulletin>>> {
  private final UserModule module;

  private final Provider<ViewedBulletinDataSourceFactory> factoryProvider;

  public UserModule_ProvideViewedItemListFactory(UserModule module,
      Provider<ViewedBulletinDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveData<PagedList<Bulletin>> get() {
    return provideInstance(module, factoryProvider);
  }

  public static LiveData<PagedList<Bulletin>> provideInstance(UserModule module,
      Provider<ViewedBulletinDataSourceFactory> factoryProvider) {
    // The ViewedBulletinDataSourceFactory is taken from its provider on every call and is not
    // stored in a field.
    return proxyProvideViewedItemList(module, factoryProvider.get());
  }

  public static UserModule_ProvideViewedItemListFactory create(UserModule module,
      Provider<ViewedBulletinDataSourceFactory> factoryProvider) {
    return new UserModule_ProvideViewedItemListFactory(module, factoryProvider);
  }

  public static LiveData<PagedList<Bulletin>> proxyProvideViewedItemList(UserModule instance,
      ViewedBulletinDataSourceFactory factory) {
    // The module method must not return null, or checkNotNull throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideViewedItemList(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
