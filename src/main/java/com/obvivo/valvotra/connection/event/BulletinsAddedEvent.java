/*
 * Immutable event carrying an index, a size and an integer type code, all fixed at construction.
 */
package com.obvivo.valvotra.connection.event;

public class BulletinsAddedEvent {
  public final int index;
  public final int size;
  public final int type;

  public BulletinsAddedEvent(int index, int size, int type) {
    this.index = index;
    this.size = size;
    this.type = type;
  }
}
