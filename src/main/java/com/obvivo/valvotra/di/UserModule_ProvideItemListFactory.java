/*
 * Supplies a LiveData of paged Role lists by passing a RoleDataSourceFactory, fetched from its
 * provider, to the module's provideItemList. get() delegates to provideInstance, which resolves
 * that provider and calls proxyProvideItemList. No LiveData is retained here, so each get() calls
 * provideItemList again.
 */
package com.obvivo.valvotra.di;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.obvivo.valvotra.api.Role;
import com.obvivo.valvotra.teams.datasource.RoleDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideItemListFactory implements Factory<LiveData<PagedList<Role>>> {
  private final UserModule module;

  private final Provider<RoleDataSourceFactory> factoryProvider;

  public UserModule_ProvideItemListFactory(UserModule module,
      Provider<RoleDataSourceFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LiveData<PagedList<Role>> get() {
    return provideInstance(module, factoryProvider);
  }

  public static LiveData<PagedList<Role>> provideInstance(UserModule module,
      Provider<RoleDataSourceFactory> factoryProvider) {
    // The RoleDataSourceFactory is resolved on each call rather than held by this class.
    return proxyProvideItemList(module, factoryProvider.get());
  }

  public static UserModule_ProvideItemListFactory create(UserModule module,
      Provider<RoleDataSourceFactory> factoryProvider) {
    return new UserModule_ProvideItemListFactory(module, factoryProvider);
  }

  public static LiveData<PagedList<Role>> proxyProvideItemList(UserModule instance,
      RoleDataSourceFactory factory) {
    // checkNotNull turns a null LiveData from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNull(instance.provideItemList(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
