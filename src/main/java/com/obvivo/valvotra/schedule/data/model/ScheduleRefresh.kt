/*
 * Sealed refresh outcome that is Pending, Error, or Content carrying a ScheduleEntity, so a when
 * over these three cases needs no else branch.
 */
package com.obvivo.valvotra.schedule.data.model

sealed class ScheduleRefresh {
    object Pending : ScheduleRefresh()
    object Error : ScheduleRefresh()
    data class Content(val schedule: ScheduleEntity) : ScheduleRefresh()
}
