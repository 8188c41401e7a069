/*
 * Shows the user's shift schedule through injected view slices: a shift list, loading, empty and
 * content states, and an unscheduled-punch menu action. A view model supplies the data. onCreate
 * injects dependencies, sets up the slices and observers, shows loading, then asks the view model
 * for the schedule and a refresh. The view model's observable values drive the slices, and slice
 * actions come back here to open shift details, request refreshes, or launch the unscheduled-punch
 * screen. That screen's result is shown as a toast.
 */
package com.obvivo.valvotra.schedule.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.obvivo.valvotra.R
import com.obvivo.valvotra.ValvotraApp
import com.obvivo.valvotra.ValvotraBaseActivity
import com.obvivo.valvotra.extension.getContentView
import com.obvivo.valvotra.extension.observe
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase
import com.obvivo.valvotra.schedule.viewmodel.ScheduleViewModel
import com.obvivo.valvotra.schedule.viewslice.shiftsList.ShiftsListSlice
import com.obvivo.valvotra.schedule.viewslice.unscheduledPunch.UnscheduledPunchViewSlice
import com.obvivo.valvotra.viewslice.state.StateViewSlice
import java.util.Date
import javax.inject.Inject

class ScheduleActivity : ValvotraBaseActivity() {

  @Inject lateinit var shiftsListSlice: ShiftsListSlice
  @Inject lateinit var stateViewSlice: StateViewSlice
  @Inject lateinit var unscheduledViewSlice: UnscheduledPunchViewSlice
  @Inject lateinit var viewModel: ScheduleViewModel


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activty_schedule)

    setSupportActionBar(findViewById(R.id.toolbar))
    supportActionBar?.apply {
      setDisplayShowHomeEnabled(true)
      setDisplayHomeAsUpEnabled(true)
    }
    // The toolbar's navigation icon behaves exactly like a back press.
    findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    (application as ValvotraApp).sessionComponent?.newSchedule()
        ?.activity(this)
        ?.build()
        ?.inject(this)

    // Injection must come first, because the lateinit slice fields are read from here on.
    initViewSlices()

    setUpViewSliceActionObservers()
    setUpViewModelStateObservers()

    // Loading is shown before any data arrives, and the itemList observer later replaces it with
    // the empty or content state. This startup refresh passes false, while the refresh button and
    // the list's refresh action pass true.
    stateViewSlice.showLoading()
    viewModel.getSchedule()
    viewModel.refreshSchedule(false)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    // With no menu there is nothing to inflate, so the unscheduled slice never gets the menu and
    // its action is not observed.
    if (menu == null) return false

    menuInflater.inflate(R.menu.menu_schedule_activity, menu)
    // The observer is registered only after the slice is bound to the menu, so punch actions are
    // handled only once the menu exists.
    unscheduledViewSlice.init(this, menu)
    observe(unscheduledViewSlice.action) { onUnscheduledPunch(it) }

    return true
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only an OK result for the unscheduled-punch request shows the saved toast, so a cancelled or
    // unrelated result shows nothing.
    if (requestCode == RC_UNSCHEDULED && resultCode == Activity.RESULT_OK) {
      val toastView: View = View.inflate(this, R.layout.toast_item_saved, null)
      Toast(this).apply {
        setGravity(Gravity.CENTER, 0, 0)
        duration = Toast.LENGTH_SHORT
        view = toastView
      }.show()
    }
  }

  private fun initViewSlices() {
    shiftsListSlice.init(lifecycle, getContentView())
    unscheduledViewSlice.init(lifecycle, getContentView())
    stateViewSlice.init(lifecycle, getContentView())

    findViewById<Button>(R.id.refreshButton).setOnClickListener {
      viewModel.refreshSchedule(true)
    }
  }

  private fun setUpViewSliceActionObservers() {
    observe(shiftsListSlice.action) { onShiftAction(it) }
  }

  private fun setUpViewModelStateObservers() {
    // The list goes to the slice in every case. An empty list switches to the empty state, and one
    // or more shifts switch to content.
    observe(viewModel.itemList) {
      shiftsListSlice.showShifts(it)
      when (it.isEmpty()) {
        true -> stateViewSlice.showEmpty()
        false -> stateViewSlice.showContent()
      }
    }

    observe(viewModel.allowUnscheduled) {
      unscheduledViewSlice.setEnabled(it)
    }

    observe(viewModel.refreshResult) { onScheduleRefresh(it) }
  }

  /**
   * Success only updates the list slice. Error, pending and timeout each show their own snackbar
   * first. Any other result is ignored.
   */
  private fun onScheduleRefresh(result: GetScheduleFromRemoteUseCase.Result) {
    if (result == GetScheduleFromRemoteUseCase.Result.OnSuccess) {
      shiftsListSlice.updateRefreshResult(result)
    } else if (result == GetScheduleFromRemoteUseCase.Result.OnError) {
      val txtError = getString(R.string.schedule_error)
      showSnackbar(txtError)
      shiftsListSlice.updateRefreshResult(result)
    } else if (result == GetScheduleFromRemoteUseCase.Result.OnPending) {
      val pending = getString(R.string.schedule_pending)
      showSnackbar(pending)
      shiftsListSlice.updateRefreshResult(result)
    } else if (result == GetScheduleFromRemoteUseCase.Result.OnTimeout) {
      val timeout = getString(R.string.schedule_timeout)
      showSnackbar(timeout)
      shiftsListSlice.updateRefreshResult(result)
    }
  }

  private fun onUnscheduledPunch(action: UnscheduledPunchViewSlice.Action) {
    when (action) {
      UnscheduledPunchViewSlice.Action.Punch -> {
        // While an earlier punch is still processing, an alert shows when it will finish instead
        // of opening the punch screen.
        if (viewModel.isPunchProcessing) {
          showProcessingWarning(viewModel.punchProcessingCompletionTime())
        } else {
          startActivityForResult(Intent(this, UnscheduledPunchActivity::class.java), RC_UNSCHEDULED)
        }
      }
    }
  }

  private fun showProcessingWarning(availableTime: Date) {
    PunchPendingAlert.Builder(availableTime)
        .build(this)
        .show()
  }

  private fun onShiftAction(action: ShiftsListSlice.Action) {
    if (action is ShiftsListSlice.Action.ShiftClicked) {
      val shiftDetails = Intent(this, ShiftDetailsActivity::class.java)
      // The extra carries only the shift's uid, under the key "shift".
      shiftDetails.putExtra("shift", action.shift.uid)
      startActivity(shiftDetails)
    } else if (action == ShiftsListSlice.Action.RefreshList) {
      viewModel.refreshSchedule(true)
    }
  }

  companion object {
    /**
     * This request code is checked in onActivityResult to spot the unscheduled-punch result.
     */
    private const val RC_UNSCHEDULED = 1
  }

}
