/*
 * Immutable event carrying a single integer type code set at construction.
 */
package com.obvivo.valvotra.connection.event;

public class BulletinLoadFinishedEvent {
  public final int type;

  public BulletinLoadFinishedEvent(int type) {
    this.type = type;
  }
}
