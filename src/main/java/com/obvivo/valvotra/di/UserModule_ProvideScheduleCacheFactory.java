/*
 * Supplies a ScheduleCache by handing a ShiftsCacheImpl, fetched from its provider, to the
 * module's provideScheduleCache. get() runs provideInstance, which resolves the implementation and
 * calls proxyProvideScheduleCache, which rejects a null return. No result is cached, so each get()
 * calls the module again.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.schedule.cache.ShiftsCacheImpl;
import com.obvivo.valvotra.schedule.data.repository.ScheduleCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideScheduleCacheFactory implements Factory<ScheduleCache> {
  private final UserModule module;

  private final Provider<ShiftsCacheImpl> cacheProvider;

  public UserModule_ProvideScheduleCacheFactory(UserModule module,
      Provider<ShiftsCacheImpl> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ScheduleCache get() {
    return provideInstance(module, cacheProvider);
  }

  public static ScheduleCache provideInstance(UserModule module,
      Provider<ShiftsCacheImpl> cacheProvider) {
    // The ShiftsCacheImpl is requested on each call, not when the factory is built.
    return proxyProvideScheduleCache(module, cacheProvider.get());
  }

  public static UserModule_ProvideScheduleCacheFactory create(UserModule module,
      Provider<ShiftsCacheImpl> cacheProvider) {
    return new UserModule_ProvideScheduleCacheFactory(module, cacheProvider);
  }

  public static ScheduleCache proxyProvideScheduleCache(UserModule instance, ShiftsCacheImpl cache) {
    // A null ScheduleCache from the module throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideScheduleCache(cache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
