/*
 * Immutable event carrying a notification string exactly as passed to the constructor.
 */
package com.obvivo.valvotra.connection.event;

public class BulletinsNotificationCountChangedEvent {
  public final String notificationString;

  public BulletinsNotificationCountChangedEvent(final String notificationString) {
    this.notificationString = notificationString;
  }
}
