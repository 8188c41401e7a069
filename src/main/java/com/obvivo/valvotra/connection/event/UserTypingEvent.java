/*
 * Event carrying a nullable Typing value; the field is not final, so holders can replace it after
 * construction.
 */
package com.obvivo.valvotra.connection.event;

import androidx.annotation.Nullable;

import com.obvivo.valvotra.api.Typing;

public class UserTypingEvent {
  @Nullable public Typing typing;

  public UserTypingEvent(@Nullable Typing typing) {
    this.typing = typing;
  }
}
