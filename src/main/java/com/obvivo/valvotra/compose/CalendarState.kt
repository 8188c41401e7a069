/*
 * Events a schedule step emits: a chosen time in epoch millis, or cancel.
 */
package com.obvivo.valvotra.compose

sealed class CalendarState {
    class CalendarDate(val date: Long): CalendarState()

    object Cancel: CalendarState()
}
