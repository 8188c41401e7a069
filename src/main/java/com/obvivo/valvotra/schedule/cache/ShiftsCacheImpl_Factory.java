/*
 * Builds ShiftsCacheImpl objects for Dagger: it holds a Provider for each of the five constructor
 * arguments and makes a new cache object on every get() by reading each provider once. The static
 * provideInstance and newShiftsCacheImpl build the same object from providers or from ready
 * values. create is the entry point that stores the providers.
 */
package com.obvivo.valvotra.schedule.cache;

import com.obvivo.valvotra.schedule.cache.db.ScheduleDataBase;
import com.obvivo.valvotra.schedule.cache.mapper.CachedPunchMapper;
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftDetailMapper;
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftMapper;
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftWithDetailsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ShiftsCacheImpl with the schedule database and its four mappers, in constructor order.
 */
public final class ShiftsCacheImpl_Factory implements Factory<ShiftsCacheImpl> {
  /**
   * Providers are stored unread, so the database and mappers are only created or looked up when
   * get() runs.
   */
  private final Provider<ScheduleDataBase> scheduleDataBaseProvider;

  private final Provider<CachedShiftMapper> cachedShiftMapperProvider;

  private final Provider<CachedShiftDetailMapper> cachedShiftDetailMapperProvider;

  private final Provider<CachedShiftWithDetailsMapper> cachedShiftWithDetailsMapperProvider;

  private final Provider<CachedPunchMapper> cachedPunchMapperProvider;

  public ShiftsCacheImpl_Factory(
      Provider<ScheduleDataBase> scheduleDataBaseProvider,
      Provider<CachedShiftMapper> cachedShiftMapperProvider,
      Provider<CachedShiftDetailMapper> cachedShiftDetailMapperProvider,
      Provider<CachedShiftWithDetailsMapper> cachedShiftWithDetailsMapperProvider,
      Provider<CachedPunchMapper> cachedPunchMapperProvider) {
    this.scheduleDataBaseProvider = scheduleDataBaseProvider;
    this.cachedShiftMapperProvider = cachedShiftMapperProvider;
    this.cachedShiftDetailMapperProvider = cachedShiftDetailMapperProvider;
    this.cachedShiftWithDetailsMapperProvider = cachedShiftWithDetailsMapperProvider;
    this.cachedPunchMapperProvider = cachedPunchMapperProvider;
  }

  /**
   * No caching in this class: two get() calls give two ShiftsCacheImpl objects, which share the
   * database and mappers only if their providers return the same instances.
   */
  @Override
  public ShiftsCacheImpl get() {
    return provideInstance(scheduleDataBaseProvider, cachedShiftMapperProvider, cachedShiftDetailMapperProvider, cachedShiftWithDetailsMapperProvider, cachedPunchMapperProvider);
  }

  /**
   * Reads the providers in constructor-argument order, so if one throws, the providers before it
   * have already been asked and no cache object is made.
   */
  public static ShiftsCacheImpl provideInstance(
      Provider<ScheduleDataBase> scheduleDataBaseProvider,
      Provider<CachedShiftMapper> cachedShiftMapperProvider,
      Provider<CachedShiftDetailMapper> cachedShiftDetailMapperProvider,
      Provider<CachedShiftWithDetailsMapper> cachedShiftWithDetailsMapperProvider,
      Provider<CachedPunchMapper> cachedPunchMapperProvider) {
    return new ShiftsCacheImpl(scheduleDataBaseProvider.get(), cachedShiftMapperProvider.get(), cachedShiftDetailMapperProvider.get(), cachedShiftWithDetailsMapperProvider.get(), cachedPunchMapperProvider.get());
  }

  /**
   * Only stores the providers; nothing is read until get().
   */
  public static ShiftsCacheImpl_Factory create(
      Provider<ScheduleDataBase> scheduleDataBaseProvider,
      Provider<CachedShiftMapper> cachedShiftMapperProvider,
      Provider<CachedShiftDetailMapper> cachedShiftDetailMapperProvider,
      Provider<CachedShiftWithDetailsMapper> cachedShiftWithDetailsMapperProvider,
      Provider<CachedPunchMapper> cachedPunchMapperProvider) {
    return new ShiftsCacheImpl_Factory(scheduleDataBaseProvider, cachedShiftMapperProvider, cachedShiftDetailMapperProvider, cachedShiftWithDetailsMapperProvider, cachedPunchMapperProvider);
  }

  /**
   * Takes values instead of providers, for a caller that already has them; no argument is checked
   * for null here.
   */
  public static ShiftsCacheImpl newShiftsCacheImpl(ScheduleDataBase scheduleDataBase,
      CachedShiftMapper cachedShiftMapper, CachedShiftDetailMapper cachedShiftDetailMapper,
      CachedShiftWithDetailsMapper cachedShiftWithDetailsMapper,
      CachedPunchMapper cachedPunchMapper) {
    return new ShiftsCacheImpl(scheduleDataBase, cachedShiftMapper, cachedShiftDetailMapper, cachedShiftWithDetailsMapper, cachedPunchMapper);
  }
}
