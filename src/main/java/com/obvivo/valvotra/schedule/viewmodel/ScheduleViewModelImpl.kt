/*
 * Backs the schedule screen with LiveData fed by four use cases. Construction routes the database
 * use case's results into itemList and allowUnscheduled, and the remote use case's results into
 * refreshResult. It also starts loading the last punch time. getSchedule, refreshSchedule and
 * clearSchedule only trigger their use cases, and results arrive through those sources. The
 * punch-processing checks read the last punch time's current value, and onCleared releases all
 * four use cases.
 */
package com.obvivo.valvotra.schedule.viewmodel

import androidx.lifecycle.MediatorLiveData
import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase
import com.obvivo.valvotra.schedule.domain.model.Shift
import java.util.Calendar
import java.util.Date

class ScheduleViewModelImpl(private val getScheduleFromDbUseCase: GetScheduleFromDbUseCase,
                            private val getScheduleFromRemoteUseCase: GetScheduleFromRemoteUseCase,
                            private val clearScheduleUseCase: ClearScheduleUseCase,
                            private val getLastPunchTimeUseCase: GetLastPunchTimeUseCase) : ScheduleViewModel() {

    override val itemList: MediatorLiveData<List<Shift>> = MediatorLiveData()

    override val refreshResult: MediatorLiveData<GetScheduleFromRemoteUseCase.Result> = MediatorLiveData()
    override val allowUnscheduled: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        this.itemList.addSource(this.getScheduleFromDbUseCase.liveData)
        { this.onScheduleChanged(result = it) }
        this.refreshResult.addSource(this.getScheduleFromRemoteUseCase.liveData)
        { this.onScheduleRefreshed(result = it) }

        // Started at construction so a punch time can be present when the punch checks run. Until
        // it arrives the value is null and isPunchProcessing is false.
        this.getLastPunchTimeUseCase.execute()
    }

    override fun getSchedule() {
        this.getScheduleFromDbUseCase.execute()
    }

    override fun clearSchedule() {
        this.clearScheduleUseCase.execute()
    }

    override fun refreshSchedule(forceRefresh: Boolean) {
        this.getScheduleFromRemoteUseCase.execute(forceRefresh = forceRefresh)
    }

    /**
     * Each use case is cleaned up here because this view model started or observed all of them.
     */
    override fun onCleared() {
        super.onCleared()
        this.getScheduleFromDbUseCase.cleanUp()
        this.getScheduleFromRemoteUseCase.cleanUp()
        this.clearScheduleUseCase.cleanUp()
        this.getLastPunchTimeUseCase.cleanUp()
    }

    // No punch recorded yet means nothing is being processed
    override val isPunchProcessing: Boolean
        get() = Calendar.getInstance().let { now ->
            now[Calendar.SECOND] = 0
            // Now is cut to the minute with its milliseconds kept. At 10:05:42 it becomes
            // 10:05:00, so a last punch at 10:05:30 counts as processing and one at 10:04:59 does
            // not.
            val lastPunch = getLastPunchTimeUseCase.liveData.value
            lastPunch != null && now.time.before(lastPunch)
        }

    /**
     * Completion is the last punch cut to its minute plus one minute, so a punch at 10:05:30 gives
     * 10:06:00.
     */
    override fun punchProcessingCompletionTime(): Date = Calendar.getInstance().let { nextTime ->
        nextTime.time = lastPunchTime()
        nextTime[Calendar.SECOND] = 0
        nextTime.add(Calendar.MINUTE, 1)
        nextTime.time
    }

    /**
     * The value is cast to a non-null Date, so a null value throws. Call this only once a punch
     * time has loaded, for example after isPunchProcessing returned true.
     */
    private fun lastPunchTime(): Date = getLastPunchTimeUseCase.liveData.value as Date

    /**
     * Publishes the shifts and the unscheduled-punch flag of a loaded schedule.
     */
    private fun onScheduleChanged(result: GetScheduleFromDbUseCase.Result) {
        when (result) {
            is GetScheduleFromDbUseCase.Result.OnSuccess -> {
                // postValue lets the use case deliver from any thread. On OnError neither field
                // changes, so observers keep the previous schedule.
                this.itemList.postValue(result.schedule.shifts)
                this.allowUnscheduled.postValue(result.schedule.allowUnscheduled)
            }
            is GetScheduleFromDbUseCase.Result.OnError -> {
            }
        }
    }

    private fun onScheduleRefreshed(result: GetScheduleFromRemoteUseCase.Result) {
        // Every remote result, success or error, is forwarded unchanged for the screen to
        // interpret.
        this.refreshResult.postValue(result)
    }

    companion object {
        private const val TAG = "ScheduleViewModelImpl"
    }

}
