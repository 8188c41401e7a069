/*
 * Room entity for detail rows of a shift, keyed by their own uid and tied to a shift only through
 * shiftUid. Only uid and position must be supplied at construction, since every other field
 * defaults to null.
 */
package com.obvivo.valvotra.schedule.cache.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obvivo.valvotra.schedule.remote.model.PunchState
import java.util.Date

/**
 * shiftUid is a plain column, not a declared foreign key, so Room does not check that the shift
 * exists. Date and PunchState columns need type converters on the database.
 */
@Entity(tableName = "shiftDetails")
data class CachedShiftDetail(
    var shiftUid: String? = null,
    @PrimaryKey
    var uid: String,
    var title: String? = null,
    var state: PunchState? = null,
    val category: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val icon: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val availableStartDate: Date?= null,
    val availableEndDate: Date? = null,
    val punchTimeStamp: Date? = null,
    val meta: String? = null,
    val position: Int,
    val external: Boolean? = null,
    val uri: String? = null,
    val offlineUri: String? = null
)
