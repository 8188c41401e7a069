/*
 * Cache-side result type that joins one embedded shift row with its detail rows, comparing and
 * hashing both parts so two results with an equal shift and equal details are equal.
 */
package com.obvivo.valvotra.schedule.cache.model

import androidx.room.Embedded
import androidx.room.Relation

class ShiftWithDetails() {
    @Embedded
    lateinit var shift: CachedShift

    /**
     * Details are the CachedShiftDetail rows whose shiftUid matches this shift's uid.
     */
    @Relation(
        parentColumn = "uid",
        entityColumn = "shiftUid",
        entity = CachedShiftDetail::class
    )
    var details: List<CachedShiftDetail>? = null

    constructor(shift: CachedShift, details: List<CachedShiftDetail>?) : this() {
        this.shift = shift
        this.details = details
    }

    override fun equals(other: Any?): Boolean {
        return other is ShiftWithDetails && shift == other.shift && details == other.details
    }

    override fun hashCode(): Int {
        return shift.hashCode() * 31 + (details?.hashCode() ?: 0)
    }
}
