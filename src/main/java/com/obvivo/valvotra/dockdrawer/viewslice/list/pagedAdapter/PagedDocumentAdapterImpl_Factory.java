/*
 * Builds PagedDocumentAdapterImpl objects from three providers: the action MutableLiveData, a
 * SimpleDateFormat and the UserSession. Each get() call pulls one value from every provider and
 * passes them to a new adapter. The adapter therefore shares a LiveData, formatter or session with
 * other objects only when those providers hand out the same instances. The static helpers offer
 * two entry points: create wraps providers for later use, and newPagedDocumentAdapterImpl takes
 * values that are already resolved.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.pagedAdapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.UserSession;
import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class PagedDocumentAdapterImpl_Factory implements Factory<PagedDocumentAdapterImpl> {
  private final Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider;

  private final Provider<SimpleDateFormat> simpleDateFormatProvider;

  private final Provider<UserSession> userSessionProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public PagedDocumentAdapterImpl_Factory(
      Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<UserSession> userSessionProvider) {
    this.actionLiveDataProvider = actionLiveDataProvider;
    this.simpleDateFormatProvider = simpleDateFormatProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public PagedDocumentAdapterImpl get() {
    return provideInstance(actionLiveDataProvider, simpleDateFormatProvider, userSessionProvider);
  }

  public static PagedDocumentAdapterImpl provideInstance(
      Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<UserSession> userSessionProvider) {
    // Values are fetched in the constructor's parameter order: action LiveData, then date format,
    // then session. Their results are passed on without any null check in this method.
    return new PagedDocumentAdapterImpl(actionLiveDataProvider.get(), simpleDateFormatProvider.get(), userSessionProvider.get());
  }

  public static PagedDocumentAdapterImpl_Factory create(
      Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider,
      Provider<SimpleDateFormat> simpleDateFormatProvider,
      Provider<UserSession> userSessionProvider) {
    return new PagedDocumentAdapterImpl_Factory(actionLiveDataProvider, simpleDateFormatProvider, userSessionProvider);
  }

  public static PagedDocumentAdapterImpl newPagedDocumentAdapterImpl(
      MutableLiveData<ListViewSlice.Action> actionLiveData, SimpleDateFormat simpleDateFormat,
      UserSession userSession) {
    // Skips the providers entirely, so the caller decides which instances the adapter shares.
    return new PagedDocumentAdapterImpl(actionLiveData, simpleDateFormat, userSession);
  }
}
