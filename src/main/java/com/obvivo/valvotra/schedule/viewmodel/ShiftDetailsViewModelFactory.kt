/*
 * Builds a ShiftDetailsViewModelImpl from injected dependencies, including the shift uid and an
 * ISO date formatter supplied under named qualifiers. Each create call wires in a new Timer and
 * four new MediatorLiveData instances, so no two view models share them.
 */
package com.obvivo.valvotra.schedule.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetShiftUseCase
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase
import java.text.SimpleDateFormat
import java.util.Timer
import javax.inject.Inject
import javax.inject.Named

class ShiftDetailsViewModelFactory
@Inject
constructor(
    @param:Named("shiftUid") private val uid: String,
    private val getShiftUseCase: GetShiftUseCase,
    private val performPunchUseCase: PerformPunchUseCase,
    private val getLastPunchTimeUseCase: GetLastPunchTimeUseCase,
    @param:Named("isoDateFormat") private val dateFormat: SimpleDateFormat
) : ViewModelProvider.Factory {

    // The arguments are positional: the first MediatorLiveData becomes the state, and the last
    // three become the raw detail, punch and shift holders, in that order. The Timer is owned by
    // the view model, which cancels it in onCleared.
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        ShiftDetailsViewModelImpl(
            MediatorLiveData(),
            uid,
            getShiftUseCase,
            performPunchUseCase,
            getLastPunchTimeUseCase,
            dateFormat,
            Timer(),
            MediatorLiveData(),
            MediatorLiveData(),
            MediatorLiveData()
        ) as T
}
