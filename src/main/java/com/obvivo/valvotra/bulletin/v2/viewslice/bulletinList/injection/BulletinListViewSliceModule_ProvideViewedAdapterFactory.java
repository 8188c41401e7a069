/*
 * Supplies the BulletinAdapter for the viewed list by passing a MutableLiveData of
 * BulletinListViewSlice.Action and a SimpleDateFormat to the module's provideViewedAdapter. It has
 * the same shape as the sent-adapter factory but calls a different module method. get goes through
 * provideInstance, which resolves both providers per call, and then through
 * proxyProvideViewedAdapter, which rejects null. create builds the factory from providers, while
 * the proxy accepts ready values.
 */
package com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.BulletinListViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.adapter.BulletinAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class BulletinListViewSliceModule_ProvideViewedAdapterFactory implements Factory<BulletinAdapter> {
  private final BulletinListViewSliceModule module;

  /**
   * Supplies the action channel handed to the viewed adapter; it is queried on each get call.
   */
  private final Provider<MutableLiveData<BulletinListViewSlice.Action>> liveDataProvider;

  /**
   * Supplies the formatter handed to the adapter; it is also queried on each get call.
   */
  private final Provider<SimpleDateFormat> dateFormatProvider;

  public BulletinListViewSliceModule_ProvideViewedAdapterFactory(
      BulletinListViewSliceModule module, Provider<MutableLiveData<BulletinListViewSlice.Action>> liveDataProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    this.module = module;
    this.liveDataProvider = liveDataProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  @Override
  public BulletinAdapter get() {
    return provideInstance(module, liveDataProvider, dateFormatProvider);
  }

  public static BulletinAdapter provideInstance(BulletinListViewSliceModule module,
      Provider<MutableLiveData<BulletinListViewSlice.Action>> liveDataProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    // The live data is resolved before the date format, following Java's left-to-right argument
    // evaluation.
    return proxyProvideViewedAdapter(module, liveDataProvider.get(), dateFormatProvider.get());
  }

  public static BulletinListViewSliceModule_ProvideViewedAdapterFactory create(
      BulletinListViewSliceModule module, Provider<MutableLiveData<BulletinListViewSlice.Action>> liveDataProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    return new BulletinListViewSliceModule_ProvideViewedAdapterFactory(module, liveDataProvider, dateFormatProvider);
  }

  public static BulletinAdapter proxyProvideViewedAdapter(BulletinListViewSliceModule instance,
      MutableLiveData<BulletinListViewSlice.Action> liveData, SimpleDateFormat dateFormat) {
    // checkNotNull turns a null adapter from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideViewedAdapter(liveData, dateFormat), "Cannot return null from a non-@Nullable @Provides method");
  }
}
