/*
 * Event carrying a code string that is explicitly allowed to be null.
 */
package com.obvivo.valvotra.connection.event;

import androidx.annotation.Nullable;

public class SmsCodeEvent {
  @Nullable public final String code;

  public SmsCodeEvent(@Nullable String code) {
    this.code = code;
  }
}
