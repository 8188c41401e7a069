/*
 * Pairs a nullable list of shifts with a nullable allowUnscheduled flag.
 */
package com.obvivo.valvotra.schedule.data.model

data class ScheduleEntity(
        val shifts: List<ShiftEntity>?,
        val allowUnscheduled: Boolean?
)
