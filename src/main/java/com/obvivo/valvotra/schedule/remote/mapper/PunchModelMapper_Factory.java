/*
 * Supplies PunchModelMapper objects for Dagger with no dependencies. create() always returns the
 * single static INSTANCE factory, whereas get(), provideInstance() and newPunchModelMapper() each
 * construct a fresh mapper on every call.
 */
package com.obvivo.valvotra.schedule.remote.mapper;

import dagger.internal.Factory;

public final class PunchModelMapper_Factory implements Factory<PunchModelMapper> {
  private static final PunchModelMapper_Factory INSTANCE = new PunchModelMapper_Factory();

  @Override
  public PunchModelMapper get() {
    return provideInstance();
  }

  public static PunchModelMapper provideInstance() {
    return new PunchModelMapper();
  }

  public static PunchModelMapper_Factory create() {
    return INSTANCE;
  }

  public static PunchModelMapper newPunchModelMapper() {
    return new PunchModelMapper();
  }
}
