/*
 * Immutable notification payload of title, body, integer type code and optional icon URL, with
 * constructor overloads that fill defaults for whatever the caller leaves out.
 */
package com.obvivo.valvotra.connection.event;

public class LocalNotificationEvent {
  public static final int TYPE_DEFAULT = 0;
  public static final int TYPE_BULLETIN = 1;
  public static final int TYPE_CHAT = 2;
  public static final int TYPE_ERROR = 3;
  public static final int TYPE_OFF_DUTY = 4;

  public final String title;
  public final String body;
  public final int type;
  public final String iconURL;

  /**
   * Body becomes an empty string rather than null, and iconURL is null.
   */
  public LocalNotificationEvent(String title, int type) {
    this.type = type;
    this.title = title;
    this.body = "";
    this.iconURL = null;
  }

  /**
   * Type defaults to TYPE_DEFAULT, which is 0.
   */
  public LocalNotificationEvent(String title, String body) {
    this.type = TYPE_DEFAULT;
    this.title = title;
    this.body = body;
    this.iconURL = null;
  }

  public LocalNotificationEvent(String title, String body, int type) {
    this.type = type;
    this.title = title;
    this.body = body;
    this.iconURL = null;
  }

  /**
   * The type is not checked against the constants above, so any int is accepted.
   */
  public LocalNotificationEvent(String title, String body, int type, String iconURL) {
    this.type = type;
    this.title = title;
    this.body = body;
    this.iconURL = iconURL;
  }
}
