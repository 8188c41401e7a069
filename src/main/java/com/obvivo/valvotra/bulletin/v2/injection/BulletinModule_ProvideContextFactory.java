/*
 * Exposes BulletinModule's provideContext result as the Context binding, derived from a
 * BulletinFragment. Each get() call resolves the fragment provider, hands the fragment to the
 * module method and rejects a null result. The fragment is the only input, so the Context returned
 * depends on whatever that provider yields at call time.
 */
package com.obvivo.valvotra.bulletin.v2.injection;

import android.content.Context;

import com.obvivo.valvotra.bulletin.v2.view.BulletinFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinModule_ProvideContextFactory implements Factory<Context> {
  private final BulletinModule module;

  private final Provider<BulletinFragment> fragmentProvider;

  /**
   * The fragment provider is not queried here, so no fragment needs to exist when this factory is
   * built.
   */
  public BulletinModule_ProvideContextFactory(BulletinModule module,
      Provider<BulletinFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Context provideInstance(BulletinModule module,
      Provider<BulletinFragment> fragmentProvider) {
    // The fragment is resolved fresh on each call rather than kept in this object.
    return proxyProvideContext(module, fragmentProvider.get());
  }

  public static BulletinModule_ProvideContextFactory create(BulletinModule module,
      Provider<BulletinFragment> fragmentProvider) {
    return new BulletinModule_ProvideContextFactory(module, fragmentProvider);
  }

  public static Context proxyProvideContext(BulletinModule instance, BulletinFragment fragment) {
    // A null Context from the module method causes a NullPointerException with the given message
    // instead of being returned.
    return Preconditions.checkNotNull(instance.provideContext(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
