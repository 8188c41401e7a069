/*
 * Binds BulletinListViewSlice by obtaining a SentBulletinListViewSlice from its provider and
 * passing it to the module's provideViewSlice. The module decides which object is exposed under
 * the interface type. get goes through provideInstance, which resolves the provider on each call,
 * and then through proxyProvideViewSlice, which throws if the module returns null.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection;

import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.SentBulletinListViewSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BulletinListViewSliceModule_ProvideViewSliceFactory implements Factory<BulletinListViewSlice> {
  private final BulletinListViewSliceModule module;

  /**
   * Source of the concrete sent-list slice; because it is queried on every get call, whether
   * instances are reused depends only on this provider.
   */
  private final Provider<SentBulletinListViewSlice> viewSliceProvider;

  public BulletinListViewSliceModule_ProvideViewSliceFactory(BulletinListViewSliceModule module,
      Provider<SentBulletinListViewSlice> viewSliceProvider) {
    this.module = module;
    this.viewSliceProvider = viewSliceProvider;
  }

  @Override
  public BulletinListViewSlice get() {
    return provideInstance(module, viewSliceProvider);
  }

  public static BulletinListViewSlice provideInstance(BulletinListViewSliceModule module,
      Provider<SentBulletinListViewSlice> viewSliceProvider) {
    // The concrete slice is resolved first, so the module only ever sees a value already built by
    // the provider.
    return proxyProvideViewSlice(module, viewSliceProvider.get());
  }

  public static BulletinListViewSliceModule_ProvideViewSliceFactory create(
      BulletinListViewSliceModule module, Provider<SentBulletinListViewSlice> viewSliceProvider) {
    return new BulletinListViewSliceModule_ProvideViewSliceFactory(module, viewSliceProvider);
  }

  public static BulletinListViewSlice proxyProvideViewSlice(BulletinListViewSliceModule instance,
      SentBulletinListViewSlice viewSlice) {
    // A null return from provideViewSlice fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideViewSlice(viewSlice), "Cannot return null from a non-@Nullable @Provides method");
  }
}
