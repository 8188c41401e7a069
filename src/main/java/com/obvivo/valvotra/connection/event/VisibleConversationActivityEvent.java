/*
 * Immutable event carrying a channel id as a boxed Integer, which may therefore be null.
 */
package com.obvivo.valvotra.connection.event;

@SuppressWarnings("WeakerAccess")
public class VisibleConversationActivityEvent {
  public final Integer channelId;

  public VisibleConversationActivityEvent(Integer channelId) {
    this.channelId = channelId;
  }
}
