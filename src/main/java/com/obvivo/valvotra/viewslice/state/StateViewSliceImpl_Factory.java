/*
 * Creates StateViewSliceImpl objects with the no-argument constructor. The factory holds no state,
 * so create always returns the one shared INSTANCE, while get and provideInstance build a new
 * object on every call.
 */
package com.obvivo.valvotra.viewslice.state;

import dagger.internal.Factory;

public final class StateViewSliceImpl_Factory implements Factory<StateViewSliceImpl> {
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
