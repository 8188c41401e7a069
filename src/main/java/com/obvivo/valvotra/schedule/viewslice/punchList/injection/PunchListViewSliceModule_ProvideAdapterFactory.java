/*
 * Supplies the PunchListAdapter interface to Dagger by passing a PunchListAdapterImpl from
 * implProvider to the module's provideAdapter method. get goes through provideInstance, which
 * resolves the impl, and then through proxyProvideAdapter, which calls the module and rejects a
 * null result.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.injection;

import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapter;
import com.obvivo.valvotra.schedule.viewslice.punchList.adapter.PunchListAdapterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PunchListViewSliceModule_ProvideAdapterFactory implements Factory<PunchListAdapter> {
  private final PunchListViewSliceModule module;

  private final Provider<PunchListAdapterImpl> implProvider;

  public PunchListViewSliceModule_ProvideAdapterFactory(PunchListViewSliceModule module,
      Provider<PunchListAdapterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PunchListAdapter get() {
    return provideInstance(module, implProvider);
  }

  public static PunchListAdapter provideInstance(PunchListViewSliceModule module,
      Provider<PunchListAdapterImpl> implProvider) {
    return proxyProvideAdapter(module, implProvider.get());
  }

  public static PunchListViewSliceModule_ProvideAdapterFactory create(
      PunchListViewSliceModule module, Provider<PunchListAdapterImpl> implProvider) {
    return new PunchListViewSliceModule_ProvideAdapterFactory(module, implProvider);
  }

  public static PunchListAdapter proxyProvideAdapter(PunchListViewSliceModule instance,
      PunchListAdapterImpl impl) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if provideAdapter
    // returns null, so the failure shows up when the adapter is injected rather than later inside
    // the view slice.
    return Preconditions.checkNotNull(instance.provideAdapter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
