/*
 * Supplies a ScheduleRemote by passing a ScheduleRemoteImpl from its provider to the module's
 * provideScheduleRemote. get() forwards to provideInstance, which resolves the provider and calls
 * proxyProvideScheduleRemote, and that method calls the module and rejects null. The factory
 * stores only the module and the provider, so each get() calls the module again.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.schedule.data.repository.ScheduleRemote;
import com.obvivo.valvotra.schedule.remote.ScheduleRemoteImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideScheduleRemoteFactory implements Factory<ScheduleRemote> {
  private final UserModule module;

  private final Provider<ScheduleRemoteImpl> remoteProvider;

  public UserModule_ProvideScheduleRemoteFactory(UserModule module,
      Provider<ScheduleRemoteImpl> remoteProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ScheduleRemote get() {
    return provideInstance(module, remoteProvider);
  }

  public static ScheduleRemote provideInstance(UserModule module,
      Provider<ScheduleRemoteImpl> remoteProvider) {
    // The ScheduleRemoteImpl is obtained here on every get(), not at construction.
    return proxyProvideScheduleRemote(module, remoteProvider.get());
  }

  public static UserModule_ProvideScheduleRemoteFactory create(UserModule module,
      Provider<ScheduleRemoteImpl> remoteProvider) {
    return new UserModule_ProvideScheduleRemoteFactory(module, remoteProvider);
  }

  public static ScheduleRemote proxyProvideScheduleRemote(UserModule instance,
      ScheduleRemoteImpl remote) {
    // checkNotNull fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideScheduleRemote(remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
