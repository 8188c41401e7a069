/*
 * Builds TeamAdapter objects from a provider of the list's action LiveData: get() hands the stored
 * provider to provideInstance, which takes one value and calls the constructor, while
 * newTeamAdapter skips the provider.
 */
package com.obvivo.valvotra.compose.teamselect.viewslice.list.adapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.compose.teamselect.viewslice.list.TeamListViewSlice;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamAdapter_Factory implements Factory<TeamAdapter> {
  private final Provider<MutableLiveData<TeamListViewSlice.Action>> liveDataProvider;

  public TeamAdapter_Factory(Provider<MutableLiveData<TeamListViewSlice.Action>> liveDataProvider) {
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public TeamAdapter get() {
    return provideInstance(liveDataProvider);
  }

  public static TeamAdapter provideInstance(Provider<MutableLiveData<TeamListViewSlice.Action>> liveDataProvider) {
    // A fresh adapter is made on each call, and it receives whatever LiveData the provider returns
    // at that moment.
    return new TeamAdapter(liveDataProvider.get());
  }

  public static TeamAdapter_Factory create(Provider<MutableLiveData<TeamListViewSlice.Action>> liveDataProvider) {
    return new TeamAdapter_Factory(liveDataProvider);
  }

  public static TeamAdapter newTeamAdapter(MutableLiveData<TeamListViewSlice.Action> liveData) {
    return new TeamAdapter(liveData);
  }
}
