/*
 * Combines the local schedule store and the remote service behind the domain repository, and maps
 * stored shifts to domain shifts for readers. Each punch goes to the local store first, is then
 * sent to the server, and its outcome is recorded, so failed punches can be resent later. Those
 * retries run before every schedule refresh and whenever connectivity returns and stays up for 500
 * ms. A schedule invalidation triggers a forced refresh whose result is published on the injected
 * subject. stop ends both the connectivity watch and any pending refreshes.
 */
package com.obvivo.valvotra.schedule.data.repository

import androidx.lifecycle.LifecycleObserver

import com.crashlytics.android.Crashlytics
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.obvivo.valvotra.schedule.data.mapper.ShiftMapper
import com.obvivo.valvotra.schedule.data.model.PunchEntity
import com.obvivo.valvotra.schedule.data.model.ScheduleRefresh
import com.obvivo.valvotra.schedule.data.store.ScheduleCacheDataStore
import com.obvivo.valvotra.schedule.data.store.ScheduleRemoteDataStore
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.domain.model.Schedule
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.domain.model.ShiftState
import com.obvivo.valvotra.schedule.domain.repository.ScheduleRepository
import com.obvivo.valvotra.schedule.remote.model.PunchState

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

class ScheduleDataRepository @Inject constructor(
    private val shiftMapper: ShiftMapper,
    val cacheDataStore: ScheduleCacheDataStore,
    val remoteDataStore: ScheduleRemoteDataStore,
    @Named("invalidateScheduleSubject") private val invalidateScheduleSubject: Subject<Boolean>,
    @Named("connectivityObservable") private val connectivityObservable: Observable<Connectivity>
) : ScheduleRepository, LifecycleObserver {

    /**
     * Holds refreshes started by onScheduledInvalidated. It is cleared, not disposed, when
     * connectivity is lost, so later refreshes can still be added; stop disposes it for good.
     */
    private val subscriptions = CompositeDisposable()
    private var connectivitySubscription: Disposable? = null

    /**
     * Connectivity watching starts as soon as the repository is built, without any caller
     * subscribing.
     */
    init {
        setupRetry()
    }

    // Cancels running work when connectivity is lost and retries failed punches once it is back.
    private fun setupRetry() {
        connectivitySubscription = connectivityObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEach {
                // This runs ahead of debounce, so a loss cancels work at once rather than 500 ms
                // later; complete and error notifications carry no value and are skipped.
                if (it.isOnNext && it.value != null && !it.value!!.available()) {
                    subscriptions.clear()
                }
            }
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter { it.available() }
            .flatMapCompletable {
                // A retry that fails again is logged and waits for the next reconnection; as an
                // error it would end this subscription and no later reconnection would retry.
                retryFailedPunches().doOnError { Crashlytics.logException(it) }.onErrorComplete()
            }
            .subscribe({}, { Crashlytics.logException(it) })
    }

    override fun stop() {
        subscriptions.dispose()
        connectivitySubscription?.dispose()
    }

    /**
     * switchMap restarts the flag stream for each new shift list, so every flag value is paired
     * with the latest shifts.
     */
    override fun getSchedule(): Flowable<Schedule> {
        return cacheDataStore.getSchedule()
            .switchMap { shifts ->
                cacheDataStore.allowUnscheduled()
                    .map { allowUnscheduled -> Schedule(shifts.map(shiftMapper::mapFromEntity), allowUnscheduled) }
            }
    }

    override fun refreshSchedule(forceRefresh: Boolean): Maybe<Boolean> {
        // Failed punches are resent first; if that errors, the Maybe errors without checking
        // staleness or calling the server.
        return retryFailedPunches()
            .andThen(
                cacheDataStore.isCacheStale()
                    .map { it || forceRefresh }
                    .filter { it }
                    .flatMap {
                        remoteDataStore.refreshSchedule()
                            .flatMapMaybe { scheduleRefresh ->
                                when (scheduleRefresh) {
                                    is ScheduleRefresh.Content -> {
                                        // Content is saved before emitting true; Pending emits
                                        // false and saves nothing.
                                        cacheDataStore.saveSchedule(scheduleRefresh.schedule)
                                            .andThen(Maybe.just(true))
                                    }
                                    ScheduleRefresh.Pending -> Maybe.just(false)
                                    ScheduleRefresh.Error -> Maybe.error(Error("Can't refresh"))
                                }
                            }
                    }
            )
    }

    private fun retryFailedPunches(): Completable {
        // Punches are resent concurrently, and the Completable errors as soon as any one of them
        // fails.
        return cacheDataStore.getFailedPunches()
            .toObservable()
            .flatMapIterable { it }
            .flatMapCompletable { doPunch(it) }

    }

    private fun doPunch(punch: PunchEntity): Completable {
        // The punch reaches the cache before the network call, so it is kept locally even if
        // sending fails.
        return cacheDataStore.performPunch(punch)
            .toSingleDefault(punch)
            .flatMap {
                remoteDataStore.performPunch(it)
            }
            .map {
                // A response without a body makes this return null, which RxJava 2 turns into an
                // error, so the punch is recorded as failed.
                it.body()
            }
            .doOnError {
                cacheDataStore.persistFailedPunch(punch)
            }
            .doOnSuccess {
                cacheDataStore.persistSuccessfulPunch(punch)
            }
            .ignoreElement()
    }

    override fun clearSchedule(): Completable {
        return cacheDataStore.clearSchedule()
    }

    override fun performPunch(
        detail: Detail?,
        justification: String?,
        latitude: Float,
        longitude: Float,
        geofenceWarning: Boolean
    ): Completable {
        // A detail in the Error state resends its stored punch instead of creating a new one.
        val punchEntity = if (detail != null && detail.state is ShiftState.Error) {
            cacheDataStore.getPunchForDetail(detail.uid)
        } else {
            // New punches start Pending with a fresh id and the current time; without a detail, a
            // random UUID takes the place of the detail uid.
            Single.just(
                PunchEntity(
                    UUID.randomUUID().toString(),
                    Date(),
                    latitude,
                    longitude,
                    justification,
                    detail?.uid ?: UUID.randomUUID().toString(),
                    detail?.meta,
                    PunchState.Pending,
                    false,
                    geofenceWarning
                )
            )
        }

        return punchEntity.flatMapCompletable {
            doPunch(it)
        }
    }

    override fun getShift(uid: String): Flowable<Shift> {
        return cacheDataStore.getShift(uid)
            .map(shiftMapper::mapFromEntity)
    }

    override fun invalidate() {
        cacheDataStore.invalidate()
    }

    override fun getLastPunchTime(): Flowable<Date> {
        return cacheDataStore.getLastPunchTime()
            .subscribeOn(Schedulers.io())
    }

    /**
     * The refresh is forced, so the subject gets true after a save or false while the server
     * reports pending; errors are only logged.
     */
    override fun onScheduledInvalidated() {
        invalidate()
        subscriptions.add(
            refreshSchedule(true)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { invalidateScheduleSubject.onNext(it) },
                    { Crashlytics.logException(it) }
                )
        )
    }

}
