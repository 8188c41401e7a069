package com.obvivo.valvotra.connection.event;

public class TeamsChangedEvent {
  public final boolean isImmediate;

  // Any use of this constructor marks the event as immediate, whatever the argument.
  public TeamsChangedEvent(boolean isImmediate) {
    this.isImmediate = true;
  }

  public TeamsChangedEvent() {
    this.isImmediate = false;
  }
}
