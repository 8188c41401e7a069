/*
 * Assembles a RoleListViewSlice from a RoleAdapter, a LinearLayoutManager and a MutableLiveData of
 * Action, each from its own Provider. create stores the providers, get hands them to the static
 * provideInstance, which resolves all three and calls the constructor, and newRoleListViewSlice
 * skips providers when the values are already at hand.
 */
package com.obvivo.valvotra.teams.viewslice.roleListViewSlice;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.RoleListViewSlice.Action;
import com.obvivo.valvotra.teams.viewslice.roleListViewSlice.adapter.RoleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoleListViewSlice_Factory implements Factory<RoleListViewSlice> {
  private final Provider<RoleAdapter> adapterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  /**
   * RoleAdapter_Factory also takes a MutableLiveData<Action> provider; whether the slice and its
   * adapter see the same LiveData is decided by how that provider is bound, not here.
   */
  private final Provider<MutableLiveData<Action>> liveDataProvider;

  public RoleListViewSlice_Factory(Provider<RoleAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<MutableLiveData<Action>> liveDataProvider) {
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.liveDataProvider = liveDataProvider;
  }

  @Override
  public RoleListViewSlice get() {
    return provideInstance(adapterProvider, layoutManagerProvider, liveDataProvider);
  }

  public static RoleListViewSlice provideInstance(Provider<RoleAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<MutableLiveData<Action>> liveDataProvider) {
    // Providers are resolved left to right, adapter first, and only when get runs, never at
    // construction.
    return new RoleListViewSlice(adapterProvider.get(), layoutManagerProvider.get(), liveDataProvider.get());
  }

  public static RoleListViewSlice_Factory create(Provider<RoleAdapter> adapterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<MutableLiveData<Action>> liveDataProvider) {
    return new RoleListViewSlice_Factory(adapterProvider, layoutManagerProvider, liveDataProvider);
  }

  public static RoleListViewSlice newRoleListViewSlice(RoleAdapter adapter,
      LinearLayoutManager layoutManager, MutableLiveData<Action> liveData) {
    return new RoleListViewSlice(adapter, layoutManager, liveData);
  }
}
