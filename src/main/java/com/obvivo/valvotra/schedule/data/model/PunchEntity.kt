/*
 * Immutable record of one punch, where the uid, timestamp and shiftDetailUid are required, and
 * coordinates, comment, meta, state and both flags may be null.
 */
package com.obvivo.valvotra.schedule.data.model

import com.obvivo.valvotra.schedule.remote.model.PunchState
import java.util.Date

data class PunchEntity(
        val uid: String,
        val timestamp: Date,
        val lat: Float?,
        val lng: Float?,
        val comment: String?,
        val shiftDetailUid: String,
        val meta: String?,
        val state: PunchState?,
        val offline: Boolean?,
        val geofenceWarning: Boolean?
)
