package com.obvivo.valvotra.schedule.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.obvivo.valvotra.schedule.domain.model.Detail
import com.obvivo.valvotra.schedule.domain.model.Shift
import java.util.Date

/**
 * Describes interactions with a [ViewModel] presenting shift [Detail] objects.
 */
abstract class ShiftDetailsViewModel : ViewModel() {

  /**
   * Represents a view state.
   */
  sealed class State {
    /**
     * The [ShiftDetailsViewModel] is in a show loading state.
     */
    object ShowLoading : State()

    /**
     * The [ShiftDetailsViewModel] is in a show content state.
     */
    object ShowContent : State()

    /**
     * The [ShiftDetailsViewModel] is in a show error state.
     */
    object ShowError : State()

    /**
     * The [ShiftDetailsViewModel] is in a show empty state.
     */
    object ShowEmpty : State()
  }

  abstract val itemList: LiveData<List<Detail>>

  abstract val shift: LiveData<Shift>

  /**
   * The state is one of ShowLoading, ShowContent, ShowError or ShowEmpty.
   */
  abstract val state: LiveData<State>

  abstract fun parseUriTemplate(uriString: String, geofenceWarning: Boolean, callbackUri: String): Uri

  /**
   * The coordinates arrive as Float, and geofenceWarning is passed through with them.
   */
  abstract fun doPunch(detail: Detail, lat: Float, lng: Float, geofenceWarning: Boolean)

  /**
   * Check isPunchProcessing before asking for punchProcessingCompletionTime, the same pairing used
   * by ScheduleViewModel.
   */
  abstract val isPunchProcessing: Boolean
  abstract fun punchProcessingCompletionTime(): Date
}
