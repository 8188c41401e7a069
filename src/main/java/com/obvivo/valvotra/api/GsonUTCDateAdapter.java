/*
 * Converts Date values to and from JSON strings for Gson. Writing always uses the pattern without
 * milliseconds in UTC, so output drops milliseconds. Reading tries the plain UTC pattern, then the
 * pattern with milliseconds, then a US medium date-time format, and fails only when all three
 * reject the text. Both methods are synchronized because the shared SimpleDateFormat instances
 * keep mutable state and are not thread-safe.
 */
package com.obvivo.valvotra.api;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GsonUTCDateAdapter implements JsonSerializer<Date>,JsonDeserializer<Date> {

  private static final String dateStyle = "yyyy-MM-dd'T'HH:mm:ss";
  private static final String dateStyleMillis = "yyyy-MM-dd'T'HH:mm:ss.SSS";

  /**
   * This is the last fallback. Unlike the two patterns below, it is not set to UTC, so it reads
   * text in the default time zone.
   */
  private final DateFormat local = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US);
  private final DateFormat dateFormat;
  private final DateFormat dateFormatMillis;

  public GsonUTCDateAdapter() {
    dateFormat = new SimpleDateFormat(dateStyle,
            Locale.US);
    // Dates are read and written in UTC
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    dateFormatMillis = new SimpleDateFormat(dateStyleMillis,
            Locale.US);
    dateFormatMillis.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  @Override public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
    return new JsonPrimitive(dateFormat.format(date));
  }

  @Override public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
    try {
      String test = jsonElement.getAsString();

      return dateFormat.parse(test);
    } catch (ParseException e) {

      try {
        return dateFormatMillis.parse(jsonElement.getAsString());
      } catch (ParseException e1) {
        try {
          return local.parse(jsonElement.getAsString());
        } catch (ParseException e2) {
          // Raised only after all three formats fail, with the raw text as the message and the
          // last parse error as the cause.
          throw new JsonSyntaxException(jsonElement.getAsString(), e2);
        }
      }
    }
  }
}
