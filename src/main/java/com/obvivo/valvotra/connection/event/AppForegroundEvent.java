/*
 * Immutable event holding one foreground flag, fixed when the object is built.
 */
package com.obvivo.valvotra.connection.event;

public class AppForegroundEvent {
  public final boolean foreground;

  public AppForegroundEvent(final boolean foreground) {
    this.foreground = foreground;
  }
}
