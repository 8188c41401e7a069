/*
 * Produces the Observable<Connectivity> for injection by passing the ValvotraApp from appProvider
 * to ScheduleModule.provideConnectivityObservable. get() goes through the static provideInstance,
 * which resolves the app, and then through proxyProvideConnectivityObservable, which calls the
 * module and null-checks its result. The static methods take the module explicitly, so they can be
 * called without a factory instance.
 */
package com.obvivo.valvotra.schedule.injection;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;
import com.obvivo.valvotra.ValvotraApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies the Observable<Connectivity> that the module builds from ValvotraApp. Each get() calls
 * provideConnectivityObservable again rather than reusing an Observable held by this class.
 */
public final class ScheduleModule_ProvideConnectivityObservableFactory implements Factory<Observable<Connectivity>> {
  private final ScheduleModule module;

  private final Provider<ValvotraApp> appProvider;

  public ScheduleModule_ProvideConnectivityObservableFactory(ScheduleModule module,
      Provider<ValvotraApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Observable<Connectivity> get() {
    return provideInstance(module, appProvider);
  }

  public static Observable<Connectivity> provideInstance(ScheduleModule module,
      Provider<ValvotraApp> appProvider) {
    // The app instance is looked up on each call and is not stored in a field.
    return proxyProvideConnectivityObservable(module, appProvider.get());
  }

  public static ScheduleModule_ProvideConnectivityObservableFactory create(ScheduleModule module,
      Provider<ValvotraApp> appProvider) {
    return new ScheduleModule_ProvideConnectivityObservableFactory(module, appProvider);
  }

  public static Observable<Connectivity> proxyProvideConnectivityObservable(ScheduleModule instance,
      ValvotraApp app) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideConnectivityObservable(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
