/*
 * Assembles a domain Shift from a shift entity. It maps the entity's location once for each detail
 * and once for the shift itself, and hands each detail to ShiftDetailMapper along with that
 * location.
 */
package com.obvivo.valvotra.schedule.data.mapper

import com.obvivo.valvotra.schedule.data.model.ShiftEntity
import com.obvivo.valvotra.schedule.domain.model.Shift
import com.obvivo.valvotra.schedule.domain.model.ShiftCategory
import java.util.Date
import javax.inject.Inject

class ShiftMapper @Inject constructor(
    private val shiftDetailMapper: ShiftDetailMapper,
    private val locationMapper: LocationMapper
) : EntityMapper<ShiftEntity, Shift> {

    override fun mapFromEntity(entity: ShiftEntity): Shift {
        // A missing start date becomes the current time, a missing title becomes an empty string,
        // and a missing category is read as "shift".
        return Shift(
            entity.uid,
            entity.title ?: "",
            entity.details.map {
                shiftDetailMapper.mapFromEntityWithLocation(
                    it,
                    locationMapper.mapFromEntity(entity.location)
                )
            },
            locationMapper.mapFromEntity(entity.location),
            entity.startDate ?: Date(),
            entity.endDate,
            ShiftCategory.fromString(entity.category ?: "shift")
        )
    }

    override fun mapToEntity(domain: Shift): ShiftEntity {
        throw UnsupportedOperationException()
    }
}
