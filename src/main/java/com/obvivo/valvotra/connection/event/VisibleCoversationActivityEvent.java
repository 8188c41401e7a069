package com.obvivo.valvotra.connection.event;

/**
 * Boxed Integer, so channelId may be null where an int could not.
 */
@SuppressWarnings("WeakerAccess")
public class VisibleCoversationActivityEvent {
  public final Integer channelId;

  public VisibleCoversationActivityEvent(Integer channelId) {
    this.channelId = channelId;
  }
}
