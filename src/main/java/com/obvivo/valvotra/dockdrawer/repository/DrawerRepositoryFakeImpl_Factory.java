/*
 * Hands out DrawerRepositoryFakeImpl objects, which take no dependencies, so a single static
 * INSTANCE serves every create() call.
 */
package com.obvivo.valvotra.dockdrawer.repository;

import dagger.internal.Factory;

@SuppressWarnings("WeakerAccess")
public final class DrawerRepositoryFakeImpl_Factory implements Factory<DrawerRepositoryFakeImpl> {
  private static final DrawerRepositoryFakeImpl_Factory INSTANCE = new DrawerRepositoryFakeImpl_Factory();

  @Override
  public DrawerRepositoryFakeImpl get() {
    return provideInstance();
  }

  public static DrawerRepositoryFakeImpl provideInstance() {
    // Each call builds a fresh repository; only the factory is shared, not what it returns.
    return new DrawerRepositoryFakeImpl();
  }

  public static DrawerRepositoryFakeImpl_Factory create() {
    return INSTANCE;
  }

  public static DrawerRepositoryFakeImpl newDrawerRepositoryFakeImpl() {
    return new DrawerRepositoryFakeImpl();
  }
}
