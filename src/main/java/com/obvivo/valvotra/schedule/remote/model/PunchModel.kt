/*
 * Punch payload mapped by Gson, with two fields read from snake_case JSON keys; every field is
 * nullable, so missing keys give null.
 */
package com.obvivo.valvotra.schedule.remote.model

import com.google.gson.annotations.SerializedName

import java.util.Date

data class PunchModel(
    val timestamp: Date?,
    val latitude: Float?,
    val longitude: Float?,
    val comment: String?,
    @SerializedName("shift_detail_uid") val shiftDetailUid: String?,
    val meta: String?,
    @SerializedName("geofence_warning") val geofenceWarning: Boolean?,
    val offline: Boolean?
)
