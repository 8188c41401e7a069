/*
 * Immutable event with an isImmediate flag, which the no-argument constructor sets to false.
 */
package com.obvivo.valvotra.connection.event;

public class TeamsChangedEvent {
  public final boolean isImmediate;

  public TeamsChangedEvent(boolean isImmediate) {
    this.isImmediate = isImmediate;
  }

  public TeamsChangedEvent() {
    this.isImmediate = false;
  }
}
