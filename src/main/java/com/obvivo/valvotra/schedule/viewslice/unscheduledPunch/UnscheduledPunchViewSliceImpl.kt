/*
 * Binds the unscheduledPunch item of the given menu so that each click sets Punch on the injected
 * LiveData, which action exposes to observers. Call init before setEnabled, because menuItem stays
 * null until then and setEnabled does nothing.
 */
package com.obvivo.valvotra.schedule.viewslice.unscheduledPunch

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import com.obvivo.valvotra.R
import com.obvivo.valvotra.base.BaseViewSlice
import javax.inject.Inject

class UnscheduledPunchViewSliceImpl @Inject constructor(
        private val liveData: MutableLiveData<UnscheduledPunchViewSlice.Action>
) : BaseViewSlice(), UnscheduledPunchViewSlice {

    private var menuItem: MenuItem? = null

    override fun init(activity: Activity, menu: Menu) {
        menuItem = menu.findItem(R.id.unscheduledPunch)
        menuItem?.setOnMenuItemClickListener {
            liveData.value = UnscheduledPunchViewSlice.Action.Punch
            // Returning true marks the click as consumed.
            true
        }
    }

    override val action: MutableLiveData<UnscheduledPunchViewSlice.Action>
        get() = liveData

    override fun setEnabled(enabled: Boolean) {
        // Enabled means visible here, so a disabled item is hidden, not greyed out.
        menuItem?.isVisible = enabled
    }
}
