/*
 * Room data-access object for the punches table, with every query taken from PunchDbConstants.
 * Reads come either wrapped in an RxJava Single or as a synchronous list. Writes replace a punch
 * on key conflict, delete by one or many shift-detail uids, or change state and the offline flag
 * together for one detail uid.
 */
package com.obvivo.valvotra.schedule.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvivo.valvotra.schedule.cache.db.PunchDbConstants
import com.obvivo.valvotra.schedule.cache.model.CachedPunch
import io.reactivex.Single

@Dao
abstract class CachedPunchDao {

    @Query(PunchDbConstants.QUERY_PUNCHES)
    abstract fun getPunches(): Single<List<CachedPunch>>

    @Query(PunchDbConstants.QUERY_PUNCHES)
    abstract fun getPunchesList(): List<CachedPunch>

    @JvmSuppressWildcards
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPunch(punch: CachedPunch)

    @Query(PunchDbConstants.QUERY_PUNCH_WITH_DETAIL_ID)
    abstract fun getPunchForDetail(detailUid: String): Single<CachedPunch>

    @Query(PunchDbConstants.DELETE_PUNCH_FOR_DETAIL)
    abstract fun deletePunch(detailUid: String)

    @Query(PunchDbConstants.DELETE_PUNCHES_FOR_DETAILS)
    abstract fun deletePunches(detailUids: List<String>)

    /**
     * Returns the number of rows changed; a null detailUid matches no row, because SQL equality
     * with NULL is never true, so the result is then 0.
     */
    @Query(PunchDbConstants.UPDATE_PUNCH_STATUS)
    abstract fun updatePunchStatus(
        state: String,
        offline: Boolean,
        detailUid: String?
    ): Int
}
