/*
 * Immutable event carrying a single unread count set at construction.
 */
package com.obvivo.valvotra.connection.event;

public class BulletinsUnreadCountChangedEvent {
  public final int unreadCount;

  public BulletinsUnreadCountChangedEvent(int unreadCount) {
    this.unreadCount = unreadCount;
  }
}
