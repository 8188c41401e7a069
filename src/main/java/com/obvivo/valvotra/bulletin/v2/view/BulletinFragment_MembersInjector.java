/*
 * Fills the dependency fields of an existing BulletinFragment under Dagger's MembersInjector
 * contract. Six providers are captured when the injector is built. injectMembers then pulls one
 * value from each provider and passes it to a matching static setter, which writes the fragment's
 * field directly. The fragment is not created here, so its fields stay unset until injectMembers
 * runs on it. Because the setters assign the fields from outside the class, those fields in
 * BulletinFragment must stay non-final and visible to this package.
 */
package com.obvivo.valvotra.bulletin.v2.view;

import com.obvivo.valvotra.analytics.ValvotraAnalytics;
import com.obvivo.valvotra.bulletin.v2.viewmodel.BulletinViewModel;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.SentBulletinListViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.bulletinList.ViewedBulletinsViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.swipeDeck.SwipeDeckViewSlice;
import com.obvivo.valvotra.bulletin.v2.viewslice.tabViewSlice.TabViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BulletinFragment_MembersInjector
    implements MembersInjector<BulletinFragment> {
  /**
   * Providers are stored instead of resolved values, so every injectMembers call asks each
   * provider again; whether that yields a new or a shared object depends on the provider's
   * binding, not on this class.
   */
  private final Provider<BulletinViewModel> viewModelProvider;

  private final Provider<TabViewSlice> tabViewSliceProvider;

  private final Provider<SentBulletinListViewSlice> sentBulletinsViewSliceProvider;

  private final Provider<ViewedBulletinsViewSlice> viewedBulletinsViewSliceProvider;

  private final Provider<SwipeDeckViewSlice> swipeDeckViewSliceProvider;

  private final Provider<ValvotraAnalytics> valvotraAnalyticsProvider;

  public BulletinFragment_MembersInjector(
      Provider<BulletinViewModel> viewModelProvider,
      Provider<TabViewSlice> tabViewSliceProvider,
      Provider<SentBulletinListViewSlice> sentBulletinsViewSliceProvider,
      Provider<ViewedBulletinsViewSlice> viewedBulletinsViewSliceProvider,
      Provider<SwipeDeckViewSlice> swipeDeckViewSliceProvider,
      Provider<ValvotraAnalytics> valvotraAnalyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.tabViewSliceProvider = tabViewSliceProvider;
    this.sentBulletinsViewSliceProvider = sentBulletinsViewSliceProvider;
    this.viewedBulletinsViewSliceProvider = viewedBulletinsViewSliceProvider;
    this.swipeDeckViewSliceProvider = swipeDeckViewSliceProvider;
    this.valvotraAnalyticsProvider = valvotraAnalyticsProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the interface type, so callers
   * depend only on MembersInjector<BulletinFragment>.
   */
  public static MembersInjector<BulletinFragment> create(
      Provider<BulletinViewModel> viewModelProvider,
      Provider<TabViewSlice> tabViewSliceProvider,
      Provider<SentBulletinListViewSlice> sentBulletinsViewSliceProvider,
      Provider<ViewedBulletinsViewSlice> viewedBulletinsViewSliceProvider,
      Provider<SwipeDeckViewSlice> swipeDeckViewSliceProvider,
      Provider<ValvotraAnalytics> valvotraAnalyticsProvider) {
    return new BulletinFragment_MembersInjector(viewModelProvider, tabViewSliceProvider, sentBulletinsViewSliceProvider, viewedBulletinsViewSliceProvider, swipeDeckViewSliceProvider, valvotraAnalyticsProvider);
  }

  @Override
  public void injectMembers(BulletinFragment instance) {
    // Each provider's get() is called once per injectMembers call, in this order; if one throws,
    // the fields set before it stay assigned and the later ones stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectTabViewSlice(instance, tabViewSliceProvider.get());
    injectSentBulletinsViewSlice(instance, sentBulletinsViewSliceProvider.get());
    injectViewedBulletinsViewSlice(instance, viewedBulletinsViewSliceProvider.get());
    injectSwipeDeckViewSlice(instance, swipeDeckViewSliceProvider.get());
    injectValvotraAnalytics(instance, valvotraAnalyticsProvider.get());
  }

  /**
   * The per-field setters are public and static, so a single field can be set without building a
   * full injector; none of them checks for null, so a null argument is simply stored.
   */
  public static void injectViewModel(BulletinFragment instance, BulletinViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTabViewSlice(BulletinFragment instance, TabViewSlice tabViewSlice) {
    instance.tabViewSlice = tabViewSlice;
  }

  public static void injectSentBulletinsViewSlice(BulletinFragment instance,
      SentBulletinListViewSlice sentBulletinsViewSlice) {
    instance.sentBulletinsViewSlice = sentBulletinsViewSlice;
  }

  public static void injectViewedBulletinsViewSlice(BulletinFragment instance,
      ViewedBulletinsViewSlice viewedBulletinsViewSlice) {
    instance.viewedBulletinsViewSlice = viewedBulletinsViewSlice;
  }

  public static void injectSwipeDeckViewSlice(BulletinFragment instance,
      SwipeDeckViewSlice swipeDeckViewSlice) {
    instance.swipeDeckViewSlice = swipeDeckViewSlice;
  }

  public static void injectValvotraAnalytics(BulletinFragment instance,
      ValvotraAnalytics valvotraAnalytics) {
    instance.valvotraAnalytics = valvotraAnalytics;
  }
}
