/*
 * Holds one shift decoded by Gson, with its time range, location and nested ShiftDetailModel
 * entries, all from one JSON object.
 */
package com.obvivo.valvotra.schedule.remote.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A missing details key yields a null list rather than an empty one.
 */
data class ShiftModel (
    val uid: String?,
    val title: String?,
    val category: String?,
    @SerializedName("start_datetime")
    val startDate: Date?,
    @SerializedName("end_datetime")
    val endDate: Date?,
    val details: List<ShiftDetailModel>?,
    val location: LocationModel?,
    val position: Int
)
