/*
 * Room entity for one cached shift per uid, with its location's fields flattened into the same
 * "shifts" table.
 */
package com.obvivo.valvotra.schedule.cache.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The loc_ prefix keeps embedded location columns from clashing with the shift's own names; a null
 * location stores those columns as null.
 */
@Entity(tableName = "shifts")
data class CachedShift(
    @PrimaryKey
    var uid: String,
    var title: String?,
    val category: String?,
    val startDate: Date?,
    val endDate: Date?,
    @Embedded(prefix = "loc_")
    val location: CachedLocation?,
    val position: Int
)
