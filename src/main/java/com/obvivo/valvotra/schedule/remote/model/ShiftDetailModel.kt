/*
 * Holds one detail entry of a shift as Gson decodes it from JSON: display text, state, scheduled
 * and available time windows, punch time and link targets. The @SerializedName annotations map
 * snake_case keys to camelCase properties, and the other keys must match the property names
 * exactly.
 */
package com.obvivo.valvotra.schedule.remote.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field except position is nullable, so absent keys arrive as null; position is a primitive
 * Int and cannot be null.
 */
data class ShiftDetailModel (
    val uid: String?,
    val title: String?,
    val state: String?,
    val category: String?,
    val description: String?,
    @SerializedName("button_text")
    val buttonText: String?,
    val icon: String?,
    @SerializedName("start_datetime")
    val startDate: Date?,
    @SerializedName("end_datetime")
    val endDate: Date?,
    @SerializedName("available_start_datetime")
    val availableStartDate: Date?,
    @SerializedName("available_end_datetime")
    val availableEndDate: Date?,
    @SerializedName("punch_timestamp")
    val punchTimeStamp: Date?,
    val meta: String?,
    val position: Int,
    val external: Boolean?,
    val uri: String?,
    @SerializedName("offline_uri")
    val offlineUri: String?
)
