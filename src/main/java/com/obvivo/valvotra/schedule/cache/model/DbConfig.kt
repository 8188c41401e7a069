/*
 * Room entity holding cache bookkeeping: last cache time, whether unscheduled entries are allowed,
 * an invalidation flag and the last punch completion time.
 */
package com.obvivo.valvotra.schedule.cache.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "dbConfig")
data class DbConfig(
    @PrimaryKey(autoGenerate = true)
    var id: Int = -1,

    var lastCacheTime: Date,
    var allowUnscheduled: Boolean,
    var invalidated: Boolean = false,
    var lastPunchCompleteTime: Date?
)
