/*
 * Event holding a bulletin id in a package-private field, readable only within this package.
 */
package com.obvivo.valvotra.connection.event;

public class UpdateBulletinPushEvent {
  final int bulletinId;

  public UpdateBulletinPushEvent(int id) {
    this.bulletinId = id;
  }
}
