/*
 * Immutable event carrying a single integer type code.
 */
package com.obvivo.valvotra.connection.event;

public class ReplaceAllBulletinsEvent {
  public final int type;

  public ReplaceAllBulletinsEvent(int type) {
    this.type = type;
  }
}
