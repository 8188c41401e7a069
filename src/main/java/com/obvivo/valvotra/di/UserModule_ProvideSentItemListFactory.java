/*
 * Supplies a LiveData of paged Bulletin lists by passing a SentBulletinDataSourceFactory to
 * UserModule.provideSentItemList. The instance get() delegates to the static provideInstance,
 * which resolves the provider and then calls proxyProvideSentItemList. Nothing is cached here, so
 * every get() asks the provider again and re-runs the module method.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.api.Bulletin;
import com.obvivo.valvotra.bulletin.v2.datasource.SentBulletinDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSentItemListFactory implements Factory<LiveData<PagedList<Bulletin>>> {
  private final UserModule module;

  private final Provider<SentBulletinDataSourceFactory> factoryProvider;

  public UserModule_ProvideSentItemListFactory(UserModule module,
      Provider<SentBulletinDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveData<PagedList<Bulletin>> get() {
    return provideInstance(module, factoryProvider);
  }

  public static LiveData<PagedList<Bulletin>> provideInstance(UserModule module,
      Provider<SentBulletinDataSourceFactory> factoryProvider) {
    // The provider is resolved before the module method runs, so a failure inside
    // factoryProvider.get() surfaces before provideSentItemList is reached.
    return proxyProvideSentItemList(module, factoryProvider.get());
  }

  public static UserModule_ProvideSentItemListFactory create(UserModule module,
      Provider<SentBulletinDataSourceFactory> factoryProvider) {
    return new UserModule_ProvideSentItemListFactory(module, factoryProvider);
  }

  public static LiveData<PagedList<Bulletin>> proxyProvideSentItemList(UserModule instance,
      SentBulletinDataSourceFactory factory) {
    // If provideSentItemList returns null, checkNotNull throws a NullPointerException with this
    // message instead of passing the null on to the caller.
    return Preconditions.checkNotNull(instance.provideSentItemList(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
