/*
 * Room access to the shiftDetails table, using SQL from ShiftDetailDbConstants. Inserts differ by
 * arity: a list overwrites rows with the same key, while a single detail is skipped if its key
 * already exists. Rows can be removed by uid, by state or all at once. A status change writes the
 * state and the punch timestamp in one statement.
 */
package com.obvivo.valvotra.schedule.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.obvivo.valvotra.schedule.cache.db.ShiftDetailDbConstants
import com.obvivo.valvotra.schedule.cache.model.CachedShiftDetail
import io.reactivex.Single
import java.util.Date

@Dao
abstract class CachedShiftDetailDao {

    @Query(ShiftDetailDbConstants.QUERY_SHIFT_DETAILS)
    abstract fun getShiftDetails(): List<CachedShiftDetail>

    @Query(ShiftDetailDbConstants.QUERY_SHIFT_DETAIL_WITH_ID)
    abstract fun getShiftDetail(uid: String): Single<CachedShiftDetail>

    @Query(ShiftDetailDbConstants.DELETE_SHIFT_DETAILS_WITH_UIDS)
    abstract fun deleteShiftDetailsWithUids(uids: List<String>)

    /**
     * Returns how many rows were deleted, so 0 means the table was already empty.
     */
    @Query(ShiftDetailDbConstants.DELETE_ALL_SHIFT_DETAILS)
    abstract fun clearShiftDetails(): Int

    @Query(ShiftDetailDbConstants.DELETE_SHIFT_DETAILS_WITH_STATES)
    abstract fun deleteShiftDetailsWithStates(states: List<String>)

    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertShiftDetails(details: List<CachedShiftDetail>)

    /**
     * Room returns the new row id, or -1 when IGNORE skipped the row because the key already
     * exists.
     */
    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertShiftDetail(detail: CachedShiftDetail): Long

    @Transaction
    @JvmSuppressWildcards
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateShiftDetail(detail: CachedShiftDetail)

    /**
     * Returns the number of rows updated; 0 means no detail has that uid, and a null uid never
     * matches.
     */
    @Query(ShiftDetailDbConstants.UPDATE_SHIFT_DETAIL_STATUS)
    abstract fun updateShiftDetailStatus(
        state: String, timeStamp: Date, uid: String?
    ): Int

}
