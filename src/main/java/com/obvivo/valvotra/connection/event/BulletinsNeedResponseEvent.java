/*
 * Immutable event carrying one integer, num, set at construction.
 */
package com.obvivo.valvotra.connection.event;

@SuppressWarnings("unused")
public class BulletinsNeedResponseEvent {
  public final int num;

  public BulletinsNeedResponseEvent(int num) {
    this.num = num;
  }
}
