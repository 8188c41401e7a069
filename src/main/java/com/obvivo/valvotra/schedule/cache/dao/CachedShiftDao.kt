/*
 * Room access to the shifts table, where each shift is read together with its related details as
 * ShiftWithDetails. @Transaction on the reads makes the shift rows and their relation load inside
 * one transaction. The Flowable reads re-emit whenever the observed tables change, while
 * getShiftsWithDetails is a one-shot blocking read. Both list reads order by position, then start
 * date.
 */
package com.obvivo.valvotra.schedule.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.obvivo.valvotra.schedule.cache.db.ShiftDbConstants
import com.obvivo.valvotra.schedule.cache.model.CachedShift
import com.obvivo.valvotra.schedule.cache.model.ShiftWithDetails
import io.reactivex.Flowable

@Dao
abstract class CachedShiftDao {

    @Transaction
    @Query(ShiftDbConstants.QUERY_SHIFTS)
    abstract fun getShiftsObservable() : Flowable<List<ShiftWithDetails>>

    @Transaction
    @Query(ShiftDbConstants.QUERY_SHIFTS)
    abstract fun getShiftsWithDetails() : List<ShiftWithDetails>

    /**
     * Overloaded by the uid-list version below; this one empties the whole table.
     */
    @Query(ShiftDbConstants.DELETE_SHIFTS)
    abstract fun deleteShifts()

    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertShifts(projects: List<CachedShift>)

    /**
     * Room's single-row Flowable emits nothing while no shift has this uid.
     */
    @Transaction
    @Query(ShiftDbConstants.QUERY_SHIFT_WITH_ID)
    abstract fun getShift(uid: String) : Flowable<ShiftWithDetails>

    @Query(ShiftDbConstants.DELETE_SHIFTS_WITH_UIDS)
    abstract fun deleteShifts(uids: List<String>)

    @Query(ShiftDbConstants.DELETE_SHIFT)
    abstract fun deleteShift(uid: String)

}
