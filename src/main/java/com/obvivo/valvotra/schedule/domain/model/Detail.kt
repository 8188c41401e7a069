/*
 * Models schedule entries as a closed set of immutable variants that share one base set of fields,
 * so a `when` over Detail can cover every case without an else branch. Each variant passes its own
 * values up to the base constructor.
 */
package com.obvivo.valvotra.schedule.domain.model

import java.util.Date

/**
 * Properties are open so each data class can redeclare them in its own constructor, which makes
 * them part of that variant's equals, hashCode and copy.
 */
sealed class Detail(
    open val uid: String,
    open val title: String?,
    open val description: String?,
    open val buttonText: String?,
    open val icon: String?,
    open val state: ShiftState,
    open val startTime: Date?,
    open val endTime: Date?,
    open val meta: String?,
    open val outOfOrder: Boolean,
    open val position: Int,
    open val location: Location?
) {
    /**
     * Holds both uri and offlineUri as non-null strings, plus availableStartTime and
     * availableEndTime alongside startTime and endTime.
     */
    data class LinkDetail(
        val shiftUid: String?,
        override val uid: String,
        override val title: String?,
        override val description: String?,
        override val buttonText: String?,
        override val icon: String?,
        override val state: ShiftState,
        override val startTime: Date?,
        override val endTime: Date?,
        val availableStartTime: Date?,
        val availableEndTime: Date?,
        override val meta: String?,
        override val outOfOrder: Boolean,
        override val position: Int,
        override val location: Location?,
        val external: Boolean,
        val uri: String,
        val offlineUri: String
    ) : Detail(
        uid, title, description, buttonText, icon,
        state, startTime, endTime, meta, outOfOrder,
        position, location
    )

    /**
     * Takes only five values. Title, buttonText, icon, both times and location are fixed to null,
     * and outOfOrder is fixed to false.
     */
    data class UnscheduledDetail(
        override val uid: String,
        override val description: String?,
        override val state: ShiftState,
        override val meta: String?,
        override val position: Int
    ) : Detail(
        uid, null, description, null,
        null, state, null, null, meta,
        false, position, null
    )

    /**
     * Has the same fields as LinkDetail except external, uri and offlineUri.
     */
    data class PunchDetail(
        val shiftUid: String?,
        override val uid: String,
        override val title: String?,
        override val description: String?,
        override val buttonText: String?,
        override val icon: String?,
        override val state: ShiftState,
        override val startTime: Date?,
        override val endTime: Date?,
        val availableStartTime: Date?,
        val availableEndTime: Date?,
        override val meta: String?,
        override val outOfOrder: Boolean,
        override val position: Int,
        override val location: Location?
    ) : Detail(
        uid, title, description, buttonText, icon,
        state, startTime, endTime, meta, outOfOrder,
        position, location
    )
}
