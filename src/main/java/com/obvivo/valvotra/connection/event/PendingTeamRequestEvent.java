/*
 * Immutable event carrying one count, fixed at construction.
 */
package com.obvivo.valvotra.connection.event;

public class PendingTeamRequestEvent {
  public final int count;

  public PendingTeamRequestEvent(int count) {
    this.count = count;
  }
}
