/*
 * Room entity for the punches table, with one row per punch keyed by uid and linked to a shift
 * detail through shiftDetailUid.
 */
package com.obvivo.valvotra.schedule.cache.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.obvivo.valvotra.schedule.remote.model.PunchState

import java.util.Date

/**
 * uid is the primary key, so the table holds at most one row for each uid.
 */
@Entity(tableName = "punches")
data class CachedPunch(
    @PrimaryKey
    var uid: String,
    var timestamp: Date,
    var lat: Float?,
    var lng: Float?,
    var comment: String?,
    var shiftDetailUid: String,
    var meta: String?,
    var state: PunchState?,
    var offline: Boolean?,
    var geofenceWarning: Boolean?
)
