/*
 * Converts the fetched schedule model into an entity, delegating each shift to ShiftModelMapper.
 */
package com.obvivo.valvotra.schedule.remote.mapper

import com.obvivo.valvotra.schedule.data.model.ScheduleEntity
import com.obvivo.valvotra.schedule.remote.model.ScheduleModel
import javax.inject.Inject

class ScheduleModelMapper @Inject constructor(
        private val shiftModelMapper: ShiftModelMapper
): ModelMapper<ScheduleModel, ScheduleEntity> {
    /**
     * A null shift list becomes an empty list, so the entity never holds null shifts;
     * allowUnscheduled is passed through.
     */
    override fun mapFromModel(model: ScheduleModel): ScheduleEntity = ScheduleEntity(
            shifts = model.shifts?.map { shiftModelMapper.mapFromModel(it) } ?: emptyList(),
            allowUnscheduled = model.allowUnscheduled
    )
}
