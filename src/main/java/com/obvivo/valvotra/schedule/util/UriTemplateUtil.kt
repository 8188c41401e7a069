/*
 * Fills the three fixed placeholders of a URI template with a one-letter geofence flag, a
 * percent-encoded device timestamp and a percent-encoded callback URI, returning a new string.
 */
package com.obvivo.valvotra.schedule.util

import android.net.Uri

object UriTemplateUtil {
    private const val PARAM_GEOFENCE_WARNING_BOOL_SHORT = "{geofence_warning_bool_short}"
    private const val PARAM_DEVICE_TIMESTAMP_ISO = "{device_timestamp_iso}"
    private const val PARAM_CALLBACK_URI = "{callback_uri}"
    private const val BOOL_SHORT_TRUE = "T"
    private const val BOOL_SHORT_FALSE = "F"

    fun parseUriTemplate(
        uriString: String,
        timeStamp: String,
        geofenceWarning: Boolean,
        callbackUri: String
    ): String {
        // Each replace swaps every literal occurrence of its placeholder, and a template lacking
        // one passes through unchanged; only the timestamp and callback are encoded, since the
        // flag is always "T" or "F".
        return uriString
            .replace(PARAM_GEOFENCE_WARNING_BOOL_SHORT, boolToBoolShort(geofenceWarning))
            .replace(PARAM_DEVICE_TIMESTAMP_ISO, Uri.encode(timeStamp))
            .replace(PARAM_CALLBACK_URI, Uri.encode(callbackUri))

    }

    fun boolToBoolShort(value: Boolean): String =
        if (value) BOOL_SHORT_TRUE else BOOL_SHORT_FALSE
}
