/*
 * Implemented by the host context; receives the saved time as epoch millis.
 */
package com.obvivo.valvotra.compose

interface ScheduleDelegate {
    fun dialogDidSetTime(time: Long)
}
