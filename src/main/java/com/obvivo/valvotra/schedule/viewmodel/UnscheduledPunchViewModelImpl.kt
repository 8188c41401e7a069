/*
 * Records an unscheduled punch by forwarding the justification and the location's coordinates to
 * the punch use case, and releases the use case when cleared.
 */
package com.obvivo.valvotra.schedule.viewmodel

import android.location.Location
import com.obvivo.valvotra.schedule.domain.interactor.PerformPunchUseCase

class UnscheduledPunchViewModelImpl constructor(
    private val performPunchUseCase: PerformPunchUseCase
) : UnscheduledPunchViewModel() {

    override fun punch(justification: String, location: Location) {
        // Latitude and longitude are narrowed from Double to Float before the call.
        performPunchUseCase.execute(justification, location.latitude.toFloat(), location.longitude.toFloat())
    }

    override fun onCleared() {
        performPunchUseCase.cleanUp()
    }
}
