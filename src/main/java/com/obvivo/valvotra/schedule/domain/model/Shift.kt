/*
 * One shift record; endTime may be null, and title, details and location have defaults.
 */
package com.obvivo.valvotra.schedule.domain.model

import java.util.Date

data class Shift(
  val uid: String,
  val title: String = "",
  val details: List<Detail> = listOf(),
  val location: Location = Location.NoLocation,
  val startTime: Date,
  val endTime: Date?,
  val category: ShiftCategory
)
