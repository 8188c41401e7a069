/*
 * Marker event with no state, so its type alone is the signal.
 */
package com.obvivo.valvotra.connection.event;

@SuppressWarnings("WeakerAccess")
public class RefreshFinishedEvent {
  public RefreshFinishedEvent() {}
}
