/*
 * Builds a domain Schedule from a schedule entity, handing each shift to ShiftMapper.
 */
package com.obvivo.valvotra.schedule.data.mapper

import com.obvivo.valvotra.schedule.data.model.ScheduleEntity
import com.obvivo.valvotra.schedule.domain.model.Schedule
import javax.inject.Inject

class ScheduleMapper @Inject constructor(
    private val shiftMapper: ShiftMapper
) : EntityMapper<ScheduleEntity, Schedule> {

    override fun mapFromEntity(entity: ScheduleEntity): Schedule {
        // A null shift list becomes an empty list, and a null allowUnscheduled flag becomes false.
        return Schedule(
            entity.shifts?.map { shiftMapper.mapFromEntity(it) } ?: listOf(),
            entity.allowUnscheduled ?: false
        )
    }

    override fun mapToEntity(domain: Schedule): ScheduleEntity {
        throw UnsupportedOperationException()
    }
}
