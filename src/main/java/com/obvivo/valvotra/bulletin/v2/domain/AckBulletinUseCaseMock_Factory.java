/*
 * Supplies Dagger with AckBulletinUseCaseMock instances, which take no dependencies.
 */
package com.obvivo.valvotra.bulletin.v2.domain;

import dagger.internal.Factory;

public final class AckBulletinUseCaseMock_Factory implements Factory<AckBulletinUseCaseMock> {
  /**
   * One shared factory object is enough because it holds no state. create() therefore returns the
   * same object every time, while get() still builds a new mock on each call.
   */
  private static final AckBulletinUseCaseMock_Factory INSTANCE = new AckBulletinUseCaseMock_Factory();

  @Override
  public AckBulletinUseCaseMock get() {
    return provideInstance();
  }

  public static AckBulletinUseCaseMock provideInstance() {
    return new AckBulletinUseCaseMock();
  }

  public static AckBulletinUseCaseMock_Factory create() {
    return INSTANCE;
  }

  public static AckBulletinUseCaseMock newAckBulletinUseCaseMock() {
    return new AckBulletinUseCaseMock();
  }
}
