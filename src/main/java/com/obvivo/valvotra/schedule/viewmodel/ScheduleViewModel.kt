package com.obvivo.valvotra.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase
import com.obvivo.valvotra.schedule.domain.model.Shift
import java.util.Date

/**
 * Contract for the schedule screen: loading shifts from the local store or the remote source, and
 * gating punches by the last punch time.
 */
abstract class ScheduleViewModel : ViewModel() {

    /**
     * Represents a view state.
     */
    sealed class State {
        /**
         * The [ScheduleViewModel] is in a show loading state.
         */
        object ShowLoading : State()

        /**
         * The [ScheduleViewModel] is in a show content state.
         */
        object ShowContent : State()

    }

    abstract val itemList: LiveData<List<Shift>>

    abstract fun getSchedule()

    abstract fun clearSchedule()

    abstract fun refreshSchedule(forceRefresh: Boolean)

    abstract val refreshResult: LiveData<GetScheduleFromRemoteUseCase.Result>

    abstract val allowUnscheduled: LiveData<Boolean>

    /**
     * Check isPunchProcessing before asking for punchProcessingCompletionTime, which needs a
     * recorded punch.
     */
    abstract val isPunchProcessing: Boolean
    abstract fun punchProcessingCompletionTime(): Date

}
