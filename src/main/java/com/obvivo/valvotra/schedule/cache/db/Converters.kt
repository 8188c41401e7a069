/*
 * Room type converters that store a Date as epoch milliseconds in a Long column and a PunchState
 * as a String, delegating the latter to PunchState.
 */
package com.obvivo.valvotra.schedule.cache.db

import androidx.room.TypeConverter
import com.obvivo.valvotra.schedule.remote.model.PunchState
import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        // Null passes through both ways; for example 0L maps to the epoch Date, and back to 0L.
        return if (value == null) null else Date(value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringToState(string: String?): PunchState? {
        return PunchState.fromString(string)
    }

    @TypeConverter
    fun fromString(state: PunchState?): String? {
        return PunchState.toString(state)
    }

}
