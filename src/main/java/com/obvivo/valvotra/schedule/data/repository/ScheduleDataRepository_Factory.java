/*
 * Builds ScheduleDataRepository objects from five dependencies: a ShiftMapper, a cache data store,
 * a remote data store, a Subject<Boolean> and an Observable of ReactiveNetwork Connectivity
 * values. The factory keeps one Provider per dependency, and each get resolves all five in
 * constructor order and passes them to a new repository. Whether two repositories share a store,
 * subject or observable depends only on what each provider returns. The create method wraps five
 * providers in a new factory, while newScheduleDataRepository builds a repository straight from
 * instances the caller already holds.
 */
package com.obvivo.valvotra.schedule.data.repository;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.obvivo.valvotra.schedule.data.mapper.ShiftMapper;
import com.obvivo.valvotra.schedule.data.store.ScheduleCacheDataStore;
import com.obvivo.valvotra.schedule.data.store.ScheduleRemoteDataStore;

import dagger.internal.Factory;

import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import javax.inject.Provider;

public final class ScheduleDataRepository_Factory implements Factory<ScheduleDataRepository> {
  /**
   * Provides the ShiftMapper, the first constructor argument.
   */
  private final Provider<ShiftMapper> shiftMapperProvider;

  /**
   * Provides the cache-backed store, the second constructor argument.
   */
  private final Provider<ScheduleCacheDataStore> cacheDataStoreProvider;

  /**
   * Provides the remote-backed store, the third constructor argument.
   */
  private final Provider<ScheduleRemoteDataStore> remoteDataStoreProvider;

  /**
   * Provides the RxJava Subject of Boolean values, the fourth constructor argument; the repository
   * gets whatever subject this returns on each get.
   */
  private final Provider<Subject<Boolean>> invalidateScheduleSubjectProvider;

  /**
   * Provides the RxJava stream of ReactiveNetwork Connectivity values, the last constructor
   * argument.
   */
  private final Provider<Observable<Connectivity>> connectivityObservableProvider;

  public ScheduleDataRepository_Factory(Provider<ShiftMapper> shiftMapperProvider,
      Provider<ScheduleCacheDataStore> cacheDataStoreProvider,
      Provider<ScheduleRemoteDataStore> remoteDataStoreProvider,
      Provider<Subject<Boolean>> invalidateScheduleSubjectProvider,
      Provider<Observable<Connectivity>> connectivityObservableProvider) {
    this.shiftMapperProvider = shiftMapperProvider;
    this.cacheDataStoreProvider = cacheDataStoreProvider;
    this.remoteDataStoreProvider = remoteDataStoreProvider;
    this.invalidateScheduleSubjectProvider = invalidateScheduleSubjectProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
  }

  @Override
  public ScheduleDataRepository get() {
    // Delegates to the static builder so that the injected path and the static path build
    // repositories the same way.
    return provideInstance(shiftMapperProvider, cacheDataStoreProvider, remoteDataStoreProvider, invalidateScheduleSubjectProvider, connectivityObservableProvider);
  }

  public static ScheduleDataRepository provideInstance(Provider<ShiftMapper> shiftMapperProvider,
      Provider<ScheduleCacheDataStore> cacheDataStoreProvider,
      Provider<ScheduleRemoteDataStore> remoteDataStoreProvider,
      Provider<Subject<Boolean>> invalidateScheduleSubjectProvider,
      Provider<Observable<Connectivity>> connectivityObservableProvider) {
    // Arguments are evaluated left to right, so the providers run in this order on every call, and
    // a failure in one stops the later ones from being queried; the order must match the
    // ScheduleDataRepository constructor.
    return new ScheduleDataRepository(shiftMapperProvider.get(), cacheDataStoreProvider.get(), remoteDataStoreProvider.get(), invalidateScheduleSubjectProvider.get(), connectivityObservableProvider.get());
  }

  /**
   * Each call returns a new factory, since the factory must hold these five providers.
   */
  public static ScheduleDataRepository_Factory create(Provider<ShiftMapper> shiftMapperProvider,
      Provider<ScheduleCacheDataStore> cacheDataStoreProvider,
      Provider<ScheduleRemoteDataStore> remoteDataStoreProvider,
      Provider<Subject<Boolean>> invalidateScheduleSubjectProvider,
      Provider<Observable<Connectivity>> connectivityObservableProvider) {
    return new ScheduleDataRepository_Factory(shiftMapperProvider, cacheDataStoreProvider, remoteDataStoreProvider, invalidateScheduleSubjectProvider, connectivityObservableProvider);
  }

  public static ScheduleDataRepository newScheduleDataRepository(ShiftMapper shiftMapper,
      ScheduleCacheDataStore cacheDataStore, ScheduleRemoteDataStore remoteDataStore,
      Subject<Boolean> invalidateScheduleSubject,
      Observable<Connectivity> connectivityObservable) {
    // Uses the given objects directly, with no provider lookups, for callers that already have
    // every dependency.
    return new ScheduleDataRepository(shiftMapper, cacheDataStore, remoteDataStore, invalidateScheduleSubject, connectivityObservable);
  }
}
