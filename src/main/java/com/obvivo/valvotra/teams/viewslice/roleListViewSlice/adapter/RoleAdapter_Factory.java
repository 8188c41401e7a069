/*
 * Creates RoleAdapter objects for Dagger from one MutableLiveData<Action> provider, which get
 * resolves on each call; newRoleAdapter builds one from a LiveData already in hand.
 */
package com.obvivo.valvotra.teams.viewslice.roleListViewSlice.adapter;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice.Action;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleAdapter_Factory implements Factory<RoleAdapter> {
  private final Provider<MutableLiveData<Action>> liveDataProvider;

  public RoleAdapter_Factory(Provider<MutableLiveData<Action>> liveDataProvider) {
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public RoleAdapter get() {
    return provideInstance(liveDataProvider);
  }

  public static RoleAdapter provideInstance(Provider<MutableLiveData<Action>> liveDataProvider) {
    // No instance is cached, so every call returns a new adapter.
    return new RoleAdapter(liveDataProvider.get());
  }

  public static RoleAdapter_Factory create(Provider<MutableLiveData<Action>> liveDataProvider) {
    return new RoleAdapter_Factory(liveDataProvider);
  }

  public static RoleAdapter newRoleAdapter(MutableLiveData<Action> liveData) {
    return new RoleAdapter(liveData);
  }
}
