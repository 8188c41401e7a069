/*
 * Supplies DiffCallback objects to Dagger; create hands out one shared factory that holds no
 * state, while each get, provideInstance or newDiffCallback call builds a new DiffCallback.
 */
package com.obvivo.valvotra.schedule.viewslice.punchList.adapter;

import dagger.internal.Factory;

public final class DiffCallback_Factory implements Factory<DiffCallback> {
  private static final DiffCallback_Factory INSTANCE = new DiffCallback_Factory();

  @Override
  public DiffCallback get() {
    return provideInstance();
  }

  public static DiffCallback provideInstance() {
    return new DiffCallback();
  }

  public static DiffCallback_Factory create() {
    return INSTANCE;
  }

  public static DiffCallback newDiffCallback() {
    return new DiffCallback();
  }
}
