/*
 * Chat form of LocalNotificationEvent that fixes the type to TYPE_CHAT, leaves the icon URL null
 * and adds the Message.
 */
package com.obvivo.valvotra.connection.event;

import com.obvivo.valvotra.chat.v2.api.Message;

public class LocalNotificationChatMessageEvent extends LocalNotificationEvent {
  public final Message message;

  public LocalNotificationChatMessageEvent(String title, Message message, String body) {
    super(title, body, TYPE_CHAT, null);
    this.message = message;
  }
}
