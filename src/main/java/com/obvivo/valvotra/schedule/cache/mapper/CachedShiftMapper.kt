/*
 * Turns a ShiftEntity into a CachedShift for storage and hands the location to
 * CachedLocationMapper. Reading a shift back into a ShiftEntity goes through
 * CachedShiftWithDetailsMapper, which also restores the details.
 */
package com.obvivo.valvotra.schedule.cache.mapper

import com.obvivo.valvotra.schedule.cache.model.CachedShift
import com.obvivo.valvotra.schedule.data.model.ShiftEntity

import javax.inject.Inject

class CachedShiftMapper @Inject constructor(
    private val cachedLocationMapper: CachedLocationMapper
) : CacheMapper<CachedShift, ShiftEntity> {
    override fun mapFromCached(cached: CachedShift): ShiftEntity {
        throw UnsupportedOperationException()
    }

    /**
     * The entity's details are not copied, only shift-level fields and the location; a null
     * location becomes a CachedLocation whose fields are all null.
     */
    override fun mapToCached(entity: ShiftEntity): CachedShift {
        return CachedShift(
            uid = entity.uid,
            title = entity.title,
            category = entity.category,
            startDate = entity.startDate,
            endDate = entity.endDate,
            location = cachedLocationMapper.mapToCached(entity.location),
            position = entity.position
        )
    }
}
