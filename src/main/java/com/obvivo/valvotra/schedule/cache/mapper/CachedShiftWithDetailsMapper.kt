/*
 * Builds a ShiftEntity from a stored shift joined with its detail rows. Each detail goes to
 * CachedShiftDetailMapper and the location goes to CachedLocationMapper; only this read direction
 * is implemented.
 */
package com.obvivo.valvotra.schedule.cache.mapper

import com.obvivo.valvotra.schedule.cache.model.ShiftWithDetails
import com.obvivo.valvotra.schedule.data.model.ShiftEntity

import javax.inject.Inject

class CachedShiftWithDetailsMapper @Inject constructor(
    private val cachedShiftDetailMapper: CachedShiftDetailMapper,
    private val cachedLocationMapper: CachedLocationMapper
) : CacheMapper<ShiftWithDetails, ShiftEntity> {
    /**
     * Details are mapped, sorted by position, then collected into a set; toSet keeps the sorted
     * order because it returns an insertion-ordered set. For example, details at positions 3, 1
     * and 2 come out as 1, 2, 3. A null details list becomes an empty set.
     */
    override fun mapFromCached(cached: ShiftWithDetails): ShiftEntity {
        return ShiftEntity(
            uid = cached.shift.uid,
            title = cached.shift.title,
            category = cached.shift.category,
            startDate = cached.shift.startDate,
            endDate = cached.shift.endDate,
            details = cached.details?.asSequence()
                ?.map { cachedShiftDetailMapper.mapFromCached(it) }
                ?.sortedBy { shiftDetail -> shiftDetail.position }
                ?.toSet() ?: emptySet(),
            location = cachedLocationMapper.mapFromCached(cached.shift.location),
            position = cached.shift.position
        )
    }

    override fun mapToCached(entity: ShiftEntity): ShiftWithDetails {
        throw UnsupportedOperationException()
    }
}
