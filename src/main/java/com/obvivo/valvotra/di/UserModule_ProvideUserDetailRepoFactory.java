/*
 * Supplies a UserDetailRepository by resolving a UserDetailRepsitoryImpl and passing it to
 * UserModule.provideUserDetailRepo. The call path is get(), then provideInstance, then
 * proxyProvideUserDetailRepo. Only the module and the provider are held as state, and each get()
 * repeats the whole chain.
 */
package com.obvivo.valvotra.di;

import com.obvivo.valvotra.userdetail.repository.UserDetailRepository;
import com.obvivo.valvotra.userdetail.repository.UserDetailRepsitoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserDetailRepoFactory implements Factory<UserDetailRepository> {
  private final UserModule module;

  private final Provider<UserDetailRepsitoryImpl> repoProvider;

  public UserModule_ProvideUserDetailRepoFactory(UserModule module,
      Provider<UserDetailRepsitoryImpl> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UserDetailRepository get() {
    return provideInstance(module, repoProvider);
  }

  public static UserDetailRepository provideInstance(UserModule module,
      Provider<UserDetailRepsitoryImpl> repoProvider) {
    // The implementation is resolved first and is then passed through the module method, which
    // decides what is returned under the interface type.
    return proxyProvideUserDetailRepo(module, repoProvider.get());
  }

  public static UserModule_ProvideUserDetailRepoFactory create(UserModule module,
      Provider<UserDetailRepsitoryImpl> repoProvider) {
    return new UserModule_ProvideUserDetailRepoFactory(module, repoProvider);
  }

  public static UserDetailRepository proxyProvideUserDetailRepo(UserModule instance,
      UserDetailRepsitoryImpl repo) {
    // A null from provideUserDetailRepo is rejected here with a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideUserDetailRepo(repo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
