/*
 * Supplies DiffCallback instances, which need no dependencies. create always returns the one
 * shared factory held in INSTANCE, while get and newDiffCallback each construct a fresh
 * DiffCallback.
 */
package com.obvivo.valvotra.dockdrawer.viewslice.list.adapter;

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
