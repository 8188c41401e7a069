/*
 * Marker event with no state, so subscribers respond to its type alone.
 */
package com.obvivo.valvotra.connection.event;

@SuppressWarnings("WeakerAccess")
public class UserChangedEvent {
  public UserChangedEvent() {}
}
