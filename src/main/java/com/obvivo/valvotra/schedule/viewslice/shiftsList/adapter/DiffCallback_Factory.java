/*
 * Creates DiffCallback objects through the no-argument constructor. create returns one shared
 * factory instance, yet get, provideInstance and newDiffCallback each build a new DiffCallback per
 * call.
 */
package com.obvivo.valvotra.schedule.viewslice.shiftsList.adapter;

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
