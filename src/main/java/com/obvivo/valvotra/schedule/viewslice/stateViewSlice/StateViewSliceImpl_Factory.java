/*
 * Supplies StateViewSliceImpl objects to Dagger: one shared factory, needing no dependencies,
 * creates a fresh no-argument instance on every get call.
 */
package com.obvivo.valvotra.schedule.viewslice.stateViewSlice;

import dagger.internal.Factory;

public final class StateViewSliceImpl_Factory implements Factory<StateViewSliceImpl> {
  /**
   * Shared because the factory holds no state.
   */
  private static final StateViewSliceImpl_Factory INSTANCE = new StateViewSliceImpl_Factory();

  @Override
  public StateViewSliceImpl get() {
    return provideInstance();
  }

  public static StateViewSliceImpl provideInstance() {
    return new StateViewSliceImpl();
  }

  public static StateViewSliceImpl_Factory create() {
    return INSTANCE;
  }

  public static StateViewSliceImpl newStateViewSliceImpl() {
    return new StateViewSliceImpl();
  }
}
