/*
 * Schedule payload mapped by Gson, where the allow_unscheduled_punches key fills allowUnscheduled.
 */
package com.obvivo.valvotra.schedule.remote.model

import com.google.gson.annotations.SerializedName

data class ScheduleModel(
    @SerializedName("allow_unscheduled_punches") val allowUnscheduled: Boolean?,
    val shifts: List<ShiftModel>?
)
