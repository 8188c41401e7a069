/*
 * Supplies the MutableLiveData that carries AddItemListSlice actions, taken straight from the
 * module's provideListActionLiveData with no other inputs. Because get calls the module every
 * time, whether consumers share one LiveData depends on that module method and on any scoping
 * around this factory.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.addItemList.injection;

import androidx.lifecycle.MutableLiveData;

import com.obvivo.valvotra.dockdrawer.viewslice.addItemList.AddItemListSlice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddItemListSliceModule_ProvideListActionLiveDataFactory implements Factory<MutableLiveData<AddItemListSlice.Action>> {
  private final AddItemListSliceModule module;

  /**
   * The module is the only dependency; there is no provider to resolve before calling it.
   */
  public AddItemListSliceModule_ProvideListActionLiveDataFactory(AddItemListSliceModule module) {
    this.module = module;
  }

  @Override
  public MutableLiveData<AddItemListSlice.Action> get() {
    return provideInstance(module);
  }

  public static MutableLiveData<AddItemListSlice.Action> provideInstance(
      AddItemListSliceModule module) {
    return proxyProvideListActionLiveData(module);
  }

  public static AddItemListSliceModule_ProvideListActionLiveDataFactory create(
      AddItemListSliceModule module) {
    return new AddItemListSliceModule_ProvideListActionLiveDataFactory(module);
  }

  public static MutableLiveData<AddItemListSlice.Action> proxyProvideListActionLiveData(
      AddItemListSliceModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideListActionLiveData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
