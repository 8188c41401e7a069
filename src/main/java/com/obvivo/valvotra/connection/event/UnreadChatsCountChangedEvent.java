/*
 * Immutable event carrying one count, set when the object is built.
 */
package com.obvivo.valvotra.connection.event;

public class UnreadChatsCountChangedEvent {
  public final int count;

  public UnreadChatsCountChangedEvent(int count) {
    this.count = count;
  }
}
