/*
 * Builds DocumentAdapterImpl objects for Dagger from a DiffCallback provider and the action
 * MutableLiveData provider. get delegates to provideInstance, which reads each provider once, the
 * diff callback first, and hands both values to the constructor. create only stores the providers,
 * and newDocumentAdapterImpl takes values that are already built.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.adapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.dockdrawer.viewslice.list.ListViewSlice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentAdapterImpl_Factory implements Factory<DocumentAdapterImpl> {
  private final Provider<DiffCallback> diffCallbackProvider;
  private final Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider;

  public DocumentAdapterImpl_Factory(Provider<DiffCallback> diffCallbackProvider,
      Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider) {
    this.diffCallbackProvider = diffCallbackProvider;
    this.actionLiveDataProvider = actionLiveDataProvider;
  }

  @Override
  public DocumentAdapterImpl get() {
    return provideInstance(diffCallbackProvider, actionLiveDataProvider);
  }

  public static DocumentAdapterImpl provideInstance(
      Provider<DiffCallback> diffCallbackProvider,
      Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider) {
    // A new adapter is built on every call. Whether it receives the same action LiveData as other
    // objects depends on how that provider is scoped, not on this factory.
    return new DocumentAdapterImpl(diffCallbackProvider.get(), actionLiveDataProvider.get());
  }

  public static DocumentAdapterImpl_Factory create(
      Provider<DiffCallback> diffCallbackProvider,
      Provider<MutableLiveData<ListViewSlice.Action>> actionLiveDataProvider) {
    return new DocumentAdapterImpl_Factory(diffCallbackProvider, actionLiveDataProvider);
  }

  public static DocumentAdapterImpl newDocumentAdapterImpl(DiffCallback diffCallback,
      MutableLiveData<ListViewSlice.Action> actionLiveData) {
    return new DocumentAdapterImpl(diffCallback, actionLiveData);
  }
}
