/*
 * Declares the contract for recording a punch outside a scheduled shift from a justification and a
 * device location.
 */
package com.obvivo.valvotra.schedule.viewmodel

import android.location.Location
import androidx.lifecycle.ViewModel

abstract class UnscheduledPunchViewModel: ViewModel() {
    abstract fun punch(justification: String, location: Location)
}
