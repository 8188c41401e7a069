/*
 * Immutable event carrying a numberOfNew count and an integer type code, both set once.
 */
package com.obvivo.valvotra.connection.event;

public class BulletinsInsertedEvent {
  public final int numberOfNew;
  public final int type;

  public BulletinsInsertedEvent(int numberOfNew, int type) {
    this.numberOfNew = numberOfNew;
    this.type = type;
  }
}
