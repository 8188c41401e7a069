package com.obvivo.valvotra.bulletin.ui;

import dagger.internal.Factory;

public final class BulletinNotificationHandler_Factory implements Factory<BulletinNotificationHandler> {
  /**
   * BulletinNotificationHandler needs no dependencies, so one shared factory suffices. Its get
   * still returns a new handler.
   */
  private static final BulletinNotificationHandler_Factory INSTANCE =
      new BulletinNotificationHandler_Factory();

  @Override
  public BulletinNotificationHandler get() {
    return provideInstance();
  }

  public static BulletinNotificationHandler provideInstance() {
    return new BulletinNotificationHandler();
  }

  public static BulletinNotificationHandler_Factory create() {
    return INSTANCE;
  }

  public static BulletinNotificationHandler newBulletinNotificationHandler() {
    return new BulletinNotificationHandler();
  }
}
