/*
 * Status variants for a shift; only Pending requires a date, while Success and Error accept null.
 */
package com.obvivo.valvotra.schedule.domain.model

import java.util.Date

sealed class ShiftState {

  object Available : ShiftState()
  object Unavailable : ShiftState()
  data class Pending(val date: Date) : ShiftState()
  data class Success(val date: Date?) : ShiftState()
  data class Error(val date: Date?) : ShiftState()
}
