/*
 * Drives the shift details screen by loading a shift by uid, exposing its details as a punch list,
 * and reloading it when an availability window opens or closes. Shift results flow from the shift
 * use case into onShiftChanged, which posts the screen state, the shift and the raw details. The
 * raw details then pass through onPunchesChanged, which marks out-of-order punches and schedules
 * the next reload on the timer. That reload calls the shift use case again, so the cycle repeats
 * while upcoming times remain, until onCleared cancels the timer and releases the use cases.
 */
package com.obvivo.valvotra.schedule.viewmodel

import android.net.Uri
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetShiftUseCase
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.domain.model.ShiftCategory
import com.obvivo.valvotra.schedule.domain.model.ShiftState
import com.obvivo.valvotra.schedule.util.UriTemplateUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class ShiftDetailsViewModelImpl (
    override val state: MediatorLiveData<ShiftDetailsViewModel.State>,
    private val uid: String,
    private val getShiftUseCase: GetShiftUseCase,
    private val performPunchUseCase: PerformPunchUseCase,
    private val getLastPunchTimeUseCase: GetLastPunchTimeUseCase,
    private val isoDateFormat: SimpleDateFormat,
    private val refreshTimer: Timer,
    private val liveData: MediatorLiveData<List<Detail>>,
    private val punchesLiveData: MediatorLiveData<List<Detail>>,
    private val shiftLiveData: MediatorLiveData<Shift>
) : ShiftDetailsViewModel() {

    init {
        // This uses setValue, so the view model must be constructed on the main thread; loading
        // stays shown until the first shift result arrives.
        state.value = ShiftDetailsViewModel.State.ShowLoading
        // The punch list is never fed from the raw details directly: every new raw list is
        // rewritten by onPunchesChanged first.
        punchesLiveData.addSource(liveData, Observer {
            onPunchesChanged(it)
        })
        // As MediatorLiveData requires, these sources only deliver while the mediators themselves
        // have an active observer.
        shiftLiveData.addSource(getShiftUseCase.liveData, Observer {
            onShiftChanged(it)
        })
        // Loads both the shift and the last punch time; the punch time feeds isPunchProcessing and
        // punchProcessingCompletionTime.
        getShiftUseCase.execute(uid)
        getLastPunchTimeUseCase.execute()
    }

    override val shift: MediatorLiveData<Shift>
        get() = shiftLiveData

    override val itemList: MediatorLiveData<List<Detail>>
        get() = punchesLiveData

    override fun doPunch(detail: Detail, lat: Float, lng: Float, geofenceWarning: Boolean) {
        performPunchUseCase.execute(detail, lat, lng, geofenceWarning)
    }

    /**
     * The current time, formatted by the injected ISO formatter, goes into the template along with
     * the warning flag and callback, and the expanded string is parsed into a Uri.
     */
    override fun parseUriTemplate(uriString: String, geofenceWarning: Boolean, callbackUri: String): Uri {
        val currentDate = isoDateFormat.format(Date())
        return Uri.parse(UriTemplateUtil.parseUriTemplate(uriString, currentDate, geofenceWarning, callbackUri))
    }

    /**
     * True when the last punch time is later than now with its seconds set to zero, and false when
     * no punch time is loaded. Example: at 10:05:40, a punch at 10:05:50 compares against 10:05:00
     * and gives true.
     */
    override val isPunchProcessing: Boolean
            get() = Calendar.getInstance().apply {
        set(Calendar.SECOND, 0)
    }.time.run {
        before(getLastPunchTimeUseCase.liveData.value ?: return@run false)
    }

    /**
     * Rounds the last punch time down to its minute and adds one. A punch at 10:05:50 gives
     * 10:06:00, the moment isPunchProcessing turns false.
     */
    override fun punchProcessingCompletionTime(): Date
            = Calendar.getInstance().apply {
        time = getLastPunchTimeUseCase.liveData.value
        set(Calendar.SECOND, 0)
        add(Calendar.MINUTE, 1)
    }.time

    override fun onCleared() {
        super.onCleared()
        // Cancelling the timer drops any pending reload, so no reload is started after the use
        // cases are cleaned up.
        refreshTimer.cancel()
        performPunchUseCase.cleanUp()
        getShiftUseCase.cleanUp()
        getLastPunchTimeUseCase.cleanUp()
    }

    /**
     * Results other than success and error leave the state and the lists unchanged.
     */
    private fun onShiftChanged(
        it: GetShiftUseCase.Result
    ) {
        if (it is GetShiftUseCase.Result.OnSuccess) {
            // A null details list and an empty one both count as empty, so the shift shows
            // ShowEmpty but is still published below.
            val detailsIsNullOrEmpty = it.shift.details?.isNullOrEmpty() ?: true
            state.postValue(
                if (detailsIsNullOrEmpty) ShiftDetailsViewModel.State.ShowEmpty
                else ShiftDetailsViewModel.State.ShowContent
            )
            shiftLiveData.postValue(it.shift)
            if (it.shift.category is ShiftCategory.Unscheduled) {
                // Unscheduled shifts show only the first detail, if there is one.
                liveData.postValue(it.shift.details?.take(1))
            } else {
                liveData.postValue(it.shift.details)
            }
        } else if (it == GetShiftUseCase.Result.OnError) {
            state.postValue(ShiftDetailsViewModel.State.ShowError)
        }
    }

    /**
     * Sets outOfOrder on each punch detail whose direct predecessor is not a link and is
     * Available, and clears it otherwise; other details pass through unchanged. Example:
     * [available punch A, punch B, link L, punch C] gives A false, B true and C false.
     */
    fun onPunchesChanged(details: List<Detail>?) {
        val detailsWithCorrectedPreviousAvailable = details?.map {
            if (it is Detail.PunchDetail) {
                // indexOf finds the first element equal to this one, and that position decides the
                // predecessor.
                val index = details.indexOf(it)
                val previousDetail = if (index > 0) details.get(index - 1) else null
                val previousAvailable = previousDetail != null
                        && previousDetail !is Detail.LinkDetail
                        && previousDetail.state == ShiftState.Available
                it.copy(outOfOrder = previousAvailable)
            } else {
                it
            }
        }
        // A null list is posted as null, and no refresh is scheduled for it.
        punchesLiveData.postValue(detailsWithCorrectedPreviousAvailable)
        details?.let {
            initRefresh(it)
        }
    }

    // Reloads the shift at the nearest upcoming availability start or end time.
    private fun initRefresh(details: List<Detail>) {
        // Only punch details carry availability times; nulls are dropped before the start and end
        // lists are merged.
        val startTimes = details
                .filterIsInstance<Detail.PunchDetail>()
                .filter { it.availableStartTime != null }
                .map { it.availableStartTime }
        val endTimes = details
                .filterIsInstance<Detail.PunchDetail>()
                .filter { it.availableEndTime != null }
                .map { it.availableEndTime }

        // union also collapses a time that is both a start and an end. Every remaining time lies
        // in the future, so sorting by distance from now orders them by time. Example: at 10:00,
        // with times 09:30, 10:15 and 11:00, 09:30 is dropped and 10:15 is scheduled. With no
        // future time, nothing is scheduled.
        startTimes.union(endTimes)
                .filterNotNull()
                .filter { it.after(Date()) }
                .sortedBy { it.time - Date().time }
                .firstOrNull()?.let { time ->
                    refreshTimer.schedule(object : TimerTask() {
                        // Runs on the timer's thread; the new result comes back through
                        // getShiftUseCase.liveData and re-enters onShiftChanged.
                        override fun run() {
                            getShiftUseCase.execute(uid)
                        }
                    }, time)
                }
    }
}
