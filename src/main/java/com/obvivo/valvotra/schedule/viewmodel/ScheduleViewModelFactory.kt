/*
 * Builds schedule view models from four schedule use cases that Dagger injects into the
 * constructor under the PerActivity scope. Each call to create passes these same instances to the
 * new view model.
 */
package com.obvivo.valvotra.schedule.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvivo.valvotra.di.PerActivity
import com.obvivo.valvotra.schedule.domain.interactor.ClearScheduleUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetLastPunchTimeUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromDbUseCase
import com.obvivo.valvotra.schedule.domain.interactor.GetScheduleFromRemoteUseCase
import javax.inject.Inject

@PerActivity
class ScheduleViewModelFactory @Inject constructor(private val getScheduleFromDbUseCase: GetScheduleFromDbUseCase,
                                                   private val geScheduleFromRemoteUseCase: GetScheduleFromRemoteUseCase,
                                                   private val clearScheduleUseCase: ClearScheduleUseCase,
                                                   private val getLastPunchTimeUseCase: GetLastPunchTimeUseCase) : ViewModelProvider.Factory {

  /**
   * modelClass is ignored, so every request gets a ScheduleViewModelImpl. Because the cast is
   * unchecked, asking for an unrelated ViewModel class fails with a ClassCastException only where
   * the result is used.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return ScheduleViewModelImpl(
        this.getScheduleFromDbUseCase,
        this.geScheduleFromRemoteUseCase,
        this.clearScheduleUseCase,
        this.getLastPunchTimeUseCase) as T
  }

}
