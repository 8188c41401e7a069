/*
 * Keeps the user's shifts, shift details and queued punches in a local database and reconciles
 * them with each schedule fetched from the server. saveSchedule reads the cached shifts and pairs
 * old and new records by uid through sortedMerge. It turns those pairs into delete and insert
 * lists, then writes them with updateScheduleDatabase, which also refreshes the config row. That
 * row is shared state: isCacheStale and allowUnscheduled read it, invalidateSchedule flags it, and
 * performPunch stamps the last punch time on it.
 */
package com.obvivo.valvotra.schedule.cache

import android.text.format.DateUtils
import com.obvivo.valvotra.di.PerUserSession
import com.obvivo.valvotra.schedule.cache.db.ScheduleDataBase
import com.obvivo.valvotra.schedule.cache.mapper.CachedPunchMapper
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftDetailMapper
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftMapper
import com.obvivo.valvotra.schedule.cache.mapper.CachedShiftWithDetailsMapper
import com.obvivo.valvotra.schedule.cache.model.CachedLocation
import com.obvivo.valvotra.schedule.cache.model.CachedPunch
import com.obvivo.valvotra.schedule.cache.model.CachedShift
import com.obvivo.valvotra.schedule.cache.model.CachedShiftDetail
import com.obvivo.valvotra.schedule.cache.model.DbConfig
import com.obvivo.valvotra.schedule.data.model.PunchEntity
import com.obvivo.valvotra.schedule.data.model.ScheduleEntity
import com.obvivo.valvotra.schedule.data.model.ShiftDetailEntity
import com.obvivo.valvotra.schedule.data.model.ShiftEntity
import com.obvivo.valvotra.schedule.data.repository.ScheduleCache
import com.obvivo.valvotra.schedule.remote.model.PunchState
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mu.KotlinLogging
import java.util.Date
import java.util.UUID
import javax.inject.Inject

private const val TAG = "ShiftsCacheImpl"

@PerUserSession
class ShiftsCacheImpl @Inject constructor(
        internal val scheduleDataBase: ScheduleDataBase,
        private val cachedShiftMapper: CachedShiftMapper,
        private val cachedShiftDetailMapper: CachedShiftDetailMapper,
        private val cachedShiftWithDetailsMapper: CachedShiftWithDetailsMapper,
        private val cachedPunchMapper: CachedPunchMapper
) : ScheduleCache {

    /**
     * saveSchedule runs on this scheduler rather than the io pool; newThread starts a fresh thread
     * for each subscription.
     */
    private val scheduler: Scheduler = Schedulers.newThread()

    companion object {
        val logger = KotlinLogging.logger("Shifts")
    }

    /**
     * Read when subscribed. It emits false while no config row exists, and it emits once rather
     * than tracking later changes.
     */
    override fun allowUnscheduled(): Flowable<Boolean> =
            Flowable.defer {
                Flowable.fromCallable {
                    scheduleDataBase.dbConfigDao().getDbConfig()?.allowUnscheduled ?: false
                }.subscribeOn(Schedulers.io())
            }


    /**
     * The cache is stale when no config row exists, when invalidateSchedule has flagged it, or
     * when the last save was on an earlier calendar day in the device's time zone. So a save made
     * late yesterday is stale just after midnight.
     */
    override fun isCacheStale(): Single<Boolean> =
            Single.defer {
                val config = scheduleDataBase.dbConfigDao().getDbConfig()

                if (config != null) {
                    Single.just(config.invalidated || !DateUtils.isToday(config.lastCacheTime.time))
                } else {
                    Single.just(true)
                }
            }.subscribeOn(Schedulers.io())

    /**
     * Only the shift DAO's deleteShifts() is called; the config row is untouched, so isCacheStale
     * is not affected.
     */
    override fun clearSchedule() =
            Completable.defer {
                scheduleDataBase.cachedShiftDao().deleteShifts()
                Completable.complete()
            }.subscribeOn(Schedulers.io())

    override fun clearShifts() =
            Completable.defer {
                Completable.complete()
            }.subscribeOn(Schedulers.io())

    override fun clearShiftDetails() =
            Completable.defer {
                Completable.complete()
            }.subscribeOn(Schedulers.io())

    override fun clearPunches() =
            Completable.defer {
                Completable.complete()
            }.subscribeOn(Schedulers.io())

    fun getShiftDetailChanges(
            oldDetails: List<ShiftDetailEntity>,
            newDetails: List<ShiftDetailEntity>,
            detailsToDelete: MutableList<ShiftDetailEntity>,
            detailsToInsert: MutableList<ShiftDetailEntity>
    ) {
        // Only the new list is checked. A repeated uid, as in [a, a, b], gives 3 uids but a set of
        // 2, so this throws IllegalArgumentException, which saveSchedule turns into an error
        // before anything is written.
        require(newDetails.map { it.uid }.size == newDetails.map { it.uid }.toSet().size) {
            "Shift details contain duplicate UIDs"
        }

        // Items are matched by uid: old-only items come out as Left, new-only items as Right, and
        // items in both lists as Common. Old-only details that are not Pending or Failed are
        // queued for delete, new-only details for insert, and changed common details for insert.
        val mergedDetails = sortedMerge(oldDetails, newDetails) { it.uid }

        // Equality uses the entities' equals, so a change in any field, not only state, queues the
        // new detail for insert.
        createShiftDetailDiffLists(mergedDetails, detailsToInsert, detailsToDelete) { oldDetail,
                                                                                     newDetail ->
            oldDetail == newDetail
        }
    }

    fun getShiftChanges(
            oldShifts: List<ShiftEntity>,
            newShifts: List<ShiftEntity>,
            shiftsToDelete: MutableList<ShiftEntity>,
            shiftsToInsert: MutableList<ShiftEntity>
    ) {
        // Same duplicate check as for details. It runs after the detail diff, and a failure here
        // also stops the save before any write.
        require(newShifts.map { it.uid }.size == newShifts.map { it.uid }.toSet().size) {
            "Shifts contain duplicate UIDs"
        }

        val mergedShifts = sortedMerge(oldShifts, newShifts) { it.uid }

        // Shifts the server no longer returns are deleted unless hasPendingOrFailedPunch() is true
        // for them.
        createShiftDiffLists(mergedShifts, shiftsToInsert, shiftsToDelete) { oldShift, newShift ->
            oldShift == newShift
        }
    }

    /**
     * Details are written before shifts, and the config row last. So invalidated is cleared and
     * lastCacheTime moved only after every shift and detail write has returned without throwing.
     */
    fun updateScheduleDatabase(
            shiftsToDelete: List<ShiftEntity>,
            shiftsToInsert: List<ShiftEntity>,
            detailsToDelete: List<ShiftDetailEntity>,
            detailsToInsert: List<ShiftDetailEntity>,
            allowUnscheduled: Boolean
    ) {
        scheduleDataBase.cachedShiftDetailDao()
                .deleteShiftDetailsWithUids(detailsToDelete.map { it.uid })
        scheduleDataBase.cachedShiftDetailDao()
                .insertShiftDetails(detailsToInsert.map { cachedShiftDetailMapper.mapToCached(it) })

        //delete cached punches for inserted details that are now successful
        val punches = detailsToInsert.asSequence()
                .filter { it.state == PunchState.Success }
                .map { it.uid }
                .toList()
        // Punch rows are deleted by detail uid, the same key updatePunchState uses when it deletes
        // a single punch by shiftDetailUid.
        scheduleDataBase.cachedPunchDao().deletePunches(punches)

        scheduleDataBase.cachedShiftDao().deleteShifts(shiftsToDelete.map { it.uid })
        scheduleDataBase.cachedShiftDao().insertShifts(shiftsToInsert.map { cachedShiftMapper.mapToCached(it) })

        // On an existing row allowUnscheduled, the cache time and the invalidated flag are
        // refreshed. Its other fields are written back as they were.
        val dbConfig = scheduleDataBase.dbConfigDao().getDbConfig()
                ?: DbConfig(0, Date(), allowUnscheduled, false, Date(0))
        dbConfig.allowUnscheduled = allowUnscheduled
        dbConfig.lastCacheTime = Date()
        dbConfig.invalidated = false
        scheduleDataBase.dbConfigDao().insertConfig(dbConfig)
    }

    /**
     * Nothing is read or written until subscription, and then all the work runs on the dedicated
     * scheduler.
     */
    override fun saveSchedule(schedule: ScheduleEntity) =
            Completable.defer {
                logger.info { "Saving schedule" }

                val oldShifts = scheduleDataBase.cachedShiftDao().getShiftsWithDetails()
                        .map { cachedShiftWithDetailsMapper.mapFromCached(it) }
                val oldShiftDetails = oldShifts
                        .flatMap { it.details }
                        .asSequence()
                        .sortedBy { it.uid }
                        .toList()

                // A null shift list counts as empty, so every old shift and detail not held back
                // by a pending or failed punch becomes a delete.
                val shiftDetails = schedule.shifts
                        .orEmpty()
                        .flatMap { it.details }
                        .asSequence()
                        .sortedBy { it.uid }
                        .toList()

                val shiftDetailsToInsert: MutableList<ShiftDetailEntity> = mutableListOf()
                val shiftDetailsToDelete: MutableList<ShiftDetailEntity> = mutableListOf()
                val shiftsToInsert: MutableList<ShiftEntity> = mutableListOf()
                val shiftsToDelete: MutableList<ShiftEntity> = mutableListOf()

                try {
                    getShiftDetailChanges(oldShiftDetails, shiftDetails, shiftDetailsToDelete, shiftDetailsToInsert)
                    getShiftChanges(oldShifts, schedule.shifts.orEmpty(), shiftsToDelete, shiftsToInsert)
                } catch (e: IllegalArgumentException) {
                    return@defer Completable.error(e)
                }

                // A failure here ends with an error signal, but writes made before the failure
                // stay in the database.
                try {
                    updateScheduleDatabase(shiftsToDelete,
                            shiftsToInsert,
                            shiftDetailsToDelete,
                            shiftDetailsToInsert,
                            schedule.allowUnscheduled == true)
                } catch (e: Exception) {
                    return@defer Completable.error(e)
                }

                logger.info { "Schedule save complete" }
                Completable.complete()
            }.subscribeOn(scheduler)

    /**
     * No subscribeOn is applied; each list the DAO emits is mapped on the thread that delivers it.
     */
    override fun getSchedule(): Flowable<List<ShiftEntity>> =
            scheduleDataBase.cachedShiftDao().getShiftsObservable()
                    .map { shifts ->
                        shifts.map { cachedShiftWithDetailsMapper.mapFromCached(it) }
                    }

    override fun getShift(uid: String): Flowable<ShiftEntity> =
            scheduleDataBase.cachedShiftDao().getShift(uid)
                    .subscribeOn(Schedulers.io())
                    .map { cachedShift ->
                        cachedShiftWithDetailsMapper.mapFromCached(cachedShift)
                    }

    /**
     * Marks the matching detail as pending at the punch time. If the update touches no row, the
     * punch has no cached detail, so a new detail and shift are created under one shared uid. That
     * uid is inputUid if given, otherwise a random UUID, and the shift is placed at the punch's
     * coordinates.
     */
    fun updateShiftDetailAndShiftForPunch(punch: CachedPunch, inputUid: String? = null) {
        val updatedCount = scheduleDataBase.cachedShiftDetailDao()
                .updateShiftDetailStatus("pending", punch.timestamp, punch.shiftDetailUid)

        if (updatedCount == 0) {
            //possible unscheduled punch; create new shift and shift detail
            val uid = inputUid ?: UUID.randomUUID().toString()

            val detail = CachedShiftDetail(
                    uid,
                    punch.shiftDetailUid,
                    "Unscheduled Punch",
                    punch.state,
                    "unscheduled",
                    punch.comment,
                    null,
                    null,
                    punch.timestamp,
                    null,
                    null,
                    null,
                    punch.timestamp,
                    punch.meta,
                    0,
                    false,
                    null,
                    null
            )

            val shift = CachedShift(
                    uid,
                    "Unscheduled Punch",
                    "unscheduled",
                    punch.timestamp,
                    null,
                    CachedLocation(null, null, punch.lat, punch.lng, null),
                    -1)

            scheduleDataBase.cachedShiftDetailDao().insertShiftDetails(listOf(detail))
            scheduleDataBase.cachedShiftDao().insertShifts(listOf(shift))
        }
    }

    /**
     * Only Pending punches are stored; any other state completes without writing. The punch row is
     * saved first, the last punch time is set only if a config row exists, and then the detail is
     * marked pending.
     */
    override fun performPunch(punch: PunchEntity) =
            Completable.defer {
                if (punch.state == PunchState.Pending) {
                    scheduleDataBase.cachedPunchDao().insertPunch(cachedPunchMapper.mapToCached(punch))

                    val config = scheduleDataBase.dbConfigDao().getDbConfig()
                    if (config != null) {
                        config.lastPunchCompleteTime = punch.timestamp
                        scheduleDataBase.dbConfigDao().insertConfig(config)
                    }

                    updateShiftDetailAndShiftForPunch(cachedPunchMapper.mapToCached(punch))
                }
                Completable.complete()
            }.subscribeOn(Schedulers.io())

    /**
     * Runs synchronously on the caller's thread. On "success" the queued punch is removed; any
     * other state keeps it with the new status. Either way the detail takes the same state string
     * and the punch's timestamp, so "failed" keeps the punch row and marks the detail "failed".
     */
    override fun updatePunchState(punch: PunchEntity, state: String) {
        if (state == "success") {
            scheduleDataBase.cachedPunchDao().deletePunch(punch.shiftDetailUid)
        } else {
            scheduleDataBase.cachedPunchDao().updatePunchStatus(state, true, punch.shiftDetailUid)
        }

        scheduleDataBase.cachedShiftDetailDao().updateShiftDetailStatus(state, punch.timestamp, punch.shiftDetailUid)
    }

    /**
     * Maps every row that the DAO's getPunches query returns.
     */
    override fun getFailedPunches(): Single<List<PunchEntity>> =
            scheduleDataBase.cachedPunchDao().getPunches()
                    .subscribeOn(Schedulers.io())
                    .map { punch ->
                        punch.map { cachedPunchMapper.mapFromCached(it) }
                    }

    override fun getPunchForDetail(detailUid: String): Single<PunchEntity> =
            scheduleDataBase.cachedPunchDao().getPunchForDetail(detailUid)
                    .subscribeOn(Schedulers.io())
                    .map { punch ->
                        cachedPunchMapper.mapFromCached(punch)
                    }

    override fun getLastPunchTime(): Flowable<Date> = scheduleDataBase.dbConfigDao().getLastPunchTime()

    /**
     * Does nothing while no config row exists. Otherwise isCacheStale reports true until the next
     * updateScheduleDatabase clears the flag.
     */
    override fun invalidateSchedule() {
        val config = scheduleDataBase.dbConfigDao().getDbConfig()
        if (config != null) {
            config.invalidated = true
            scheduleDataBase.dbConfigDao().insertConfig(config)
        }
    }

    /**
     * One step of pairing two uid-keyed lists; Common carries the old item first and the new item
     * second.
     */
    sealed class MergeStep<T> {
        data class Left<T>(val item: T) : MergeStep<T>()
        data class Right<T>(val item: T) : MergeStep<T>()
        data class Common<T>(val leftItem: T, val rightItem: T) : MergeStep<T>()
    }

    /**
     * Sorts both lists by key, then walks them with two indices, advancing the side with the
     * smaller key, or both on a tie. For old keys [1, 3, 5] and new [3, 4] the steps are Left 1,
     * Common 3, Right 4, Left 5. Repeated keys pair up one to one in order, so old [a, a] against
     * new [a] gives Common, then Left. The whole list is built before the sequence is returned.
     */
    fun <T, K : Comparable<K>> sortedMerge(
            leftList: List<T>,
            rightList: List<T>,
            key: (T) -> K
    ): Sequence<MergeStep<T>> {

        val left = leftList.sortedBy(key)
        val right = rightList.sortedBy(key)
        val steps = mutableListOf<MergeStep<T>>()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            val c = key(left[i]).compareTo(key(right[j]))
            when {
                c < 0 -> steps.add(MergeStep.Left(left[i++]))
                c > 0 -> steps.add(MergeStep.Right(right[j++]))
                else -> steps.add(MergeStep.Common(left[i++], right[j++]))
            }
        }
        while (i < left.size) steps.add(MergeStep.Left(left[i++]))
        while (j < right.size) steps.add(MergeStep.Right(right[j++]))

        return steps.asSequence()
    }

    /**
     * Unchanged Common pairs add nothing. A changed pair queues the new shift as it is, with no
     * state carried over from the cached one.
     */
    private fun createShiftDiffLists(
            sequence: Sequence<MergeStep<ShiftEntity>>,
            inserts: MutableList<ShiftEntity>,
            deletes: MutableList<ShiftEntity>,
            areContentsTheSame: (ShiftEntity, ShiftEntity) -> Boolean
    ) {
        sequence.forEach { step ->
            when (step) {
                is MergeStep.Left -> if (!step.item.hasPendingOrFailedPunch()) deletes.add(step.item)
                is MergeStep.Right -> inserts.add(step.item)
                is MergeStep.Common -> {
                    if (!areContentsTheSame(step.leftItem, step.rightItem)) inserts.add(step.rightItem)
                }
            }
        }
    }

    /**
     * Example: for old details [a Success, b Pending, c Available] and new [a with other fields
     * changed, d], the new a is inserted, b is kept, c is deleted and d is inserted.
     */
    private fun createShiftDetailDiffLists(
            sequence: Sequence<MergeStep<ShiftDetailEntity>>,
            inserts: MutableList<ShiftDetailEntity>,
            deletes: MutableList<ShiftDetailEntity>,
            areContentsTheSame: (ShiftDetailEntity, ShiftDetailEntity) -> Boolean
    ) {
        sequence.forEach { step ->
            when (step) {
                is MergeStep.Left -> if (step.item.state != PunchState.Pending && step.item.state != PunchState.Failed) deletes.add(step.item)
                is MergeStep.Right -> inserts.add(step.item)
                is MergeStep.Common -> {
                    if (!areContentsTheSame(step.leftItem, step.rightItem)) {

                        //keep the local state when the remote still reports the detail as available
                        if (step.leftItem.state != step.rightItem.state && step.rightItem.state == PunchState.Available) {
                            // Only the state comes from the cached detail, and every other field
                            // is the server's. For example, a local Pending detail that the server
                            // sends back with new times is stored with those times and stays
                            // Pending.
                            inserts.add(step.rightItem.copy(state = step.leftItem.state))
                        } else {
                            inserts.add(step.rightItem)
                        }
                    }
                }
            }
        }
    }
}
