/*
 * Supplies TeamListViewSlice objects to Dagger by taking a TeamAdapter, a LinearLayoutManager and
 * a MutableLiveData of list actions from their providers and passing them to the constructor.
 * get() delegates to the static provideInstance, create wraps the three providers, and
 * newTeamListViewSlice builds from values already in hand. Nothing is cached, so each get() call
 * yields a new slice.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.list;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.compose.teamselect.viewslice.list.adapter.TeamAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamListViewSlice_Factory implements Factory<TeamListViewSlice> {
  private final Provider<TeamAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  /**
   * TeamAdapter_Factory asks for this same action type, so the slice and its adapter share one
   * LiveData only when this provider returns one object for both requests.
   */
  private final Provider<MutableLiveData<TeamListViewSlice.Action>> liveDataProvider;

  public TeamListViewSlice_Factory(
      Provider<TeamAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<MutableLiveData<TeamListViewSlice.Action>> liveDataProvider) {
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public TeamListViewSlice get() {
    return provideInstance(adapterProvider, layoutManagerProvider, liveDataProvider);
  }

  public static TeamListViewSlice provideInstance(
      Provider<TeamAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<MutableLiveData<TeamListViewSlice.Action>> liveDataProvider) {
    // Each provider is asked once per call, in constructor order.
    return new TeamListViewSlice(
        adapterProvider.get(), layoutManagerProvider.get(), liveDataProvider.get());
  }

  public static TeamListViewSlice_Factory create(
      Provider<TeamAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<MutableLiveData<TeamListViewSlice.Action>> liveDataProvider) {
    return new TeamListViewSlice_Factory(adapterProvider, layoutManagerProvider, liveDataProvider);
  }

  public static TeamListViewSlice newTeamListViewSlice(
      TeamAdapter adapter, LinearLayoutManager layoutManager, MutableLiveData<TeamListViewSlice.Action> liveData) {
    return new TeamListViewSlice(adapter, layoutManager, liveData);
  }
}
