/*
 * Supplies a ScheduleRepository by passing a ScheduleDataRepository from its provider to the
 * module's provideScheduleRepo. get() calls provideInstance, which resolves the provider and calls
 * proxyProvideScheduleRepo, where a null from the module is rejected. No repository is held here,
 * so every get() calls the module again.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.schedule.data.repository.ScheduleDataRepository;
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideScheduleRepoFactory implements Factory<ScheduleRepository> {
  private final UserModule module;

  private final Provider<ScheduleDataRepository> repoProvider;

  public UserModule_ProvideScheduleRepoFactory(UserModule module,
      Provider<ScheduleDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ScheduleRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static ScheduleRepository provideInstance(UserModule module,
      Provider<ScheduleDataRepository> repoProvider) {
    // The data repository is resolved on each call rather than at construction.
    return proxyProvideScheduleRepo(module, repoProvider.get());
  }

  public static UserModule_ProvideScheduleRepoFactory create(UserModule module,
      Provider<ScheduleDataRepository> repoProvider) {
    return new UserModule_ProvideScheduleRepoFactory(module, repoProvider);
  }

  public static ScheduleRepository proxyProvideScheduleRepo(UserModule instance,
      ScheduleDataRepository repo) {
    // A null repository from the module becomes NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideScheduleRepo(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
