/*
 * Supplies UnscheduledPunchViewModelImpl instances to the ViewModelProvider, each built around the
 * injected punch use case.
 */
package com.obvivo.valvotra.schedule.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase
import javax.inject.Inject

class UnscheduledPunchViewModelFactory @Inject
constructor(
    private val performPunchUseCase: PerformPunchUseCase
) : ViewModelProvider.Factory {
    // Each call builds a new view model, but all of them share this factory's single use case
    // instance.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UnscheduledPunchViewModelImpl(performPunchUseCase) as T
    }
}
