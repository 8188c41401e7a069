/*
 * Builds ScheduleRemoteDataStore objects around a ScheduleRemote. The factory keeps a Provider for
 * the remote; each get resolves it and wraps the result in a new store, and create wraps a given
 * provider in a fresh factory.
 */
package com.obvivo.valvotra.schedule.data.store;

import com.obvivo.valvotra.schedule.data.repository.ScheduleRemote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleRemoteDataStore_Factory implements Factory<ScheduleRemoteDataStore> {
  /**
   * Queried on every get, so stores share a remote only if this provider returns the same object.
   */
  private final Provider<ScheduleRemote> scheduleRemoteProvider;

  public ScheduleRemoteDataStore_Factory(Provider<ScheduleRemote> scheduleRemoteProvider) {
    this.scheduleRemoteProvider = scheduleRemoteProvider;
  }

  @Override
  public ScheduleRemoteDataStore get() {
    return provideInstance(scheduleRemoteProvider);
  }

  public static ScheduleRemoteDataStore provideInstance(
      Provider<ScheduleRemote> scheduleRemoteProvider) {
    // A single provider lookup per store built.
    return new ScheduleRemoteDataStore(scheduleRemoteProvider.get());
  }

  public static ScheduleRemoteDataStore_Factory create(
      Provider<ScheduleRemote> scheduleRemoteProvider) {
    return new ScheduleRemoteDataStore_Factory(scheduleRemoteProvider);
  }

  /**
   * Takes a ready ScheduleRemote, so no provider is needed.
   */
  public static ScheduleRemoteDataStore newScheduleRemoteDataStore(ScheduleRemote scheduleRemote) {
    return new ScheduleRemoteDataStore(scheduleRemote);
  }
}
