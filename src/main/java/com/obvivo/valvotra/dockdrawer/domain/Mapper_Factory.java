/*
 * Dagger factory for Mapper, which has no dependencies, so one shared factory instance serves
 * every caller of create.
 */
package com.obvivo.valvotra.dockdrawer.domain;

import dagger.internal.Factory;

public final class Mapper_Factory implements Factory<Mapper> {
  private static final Mapper_Factory INSTANCE = new Mapper_Factory();

  @Override
  public Mapper get() {
    return provideInstance();
  }

  public static Mapper provideInstance() {
    // A new Mapper is still built on each call.
    return new Mapper();
  }

  public static Mapper_Factory create() {
    return INSTANCE;
  }

  public static Mapper newMapper() {
    return new Mapper();
  }
}
