/*
 * Pairs a list of shifts with the allowUnscheduled flag.
 */
package com.obvivo.valvotra.schedule.domain.model

data class Schedule(
  val shifts: List<Shift>,
  val allowUnscheduled: Boolean
)
