/*
 * Copies the eighteen shift-detail fields one-to-one between CachedShiftDetail and
 * ShiftDetailEntity, without transforming any value. CachedShiftWithDetailsMapper calls
 * mapFromCached once for each cached detail of a shift, and mapToCached is the matching reverse.
 * Both methods list the fields by name, so a field added to either model has to be added to both
 * builders to keep them symmetric.
 */
package com.obvivo.valvotra.schedule.cache.mapper

import com.obvivo.valvotra.schedule.cache.model.CachedShiftDetail
import com.obvivo.valvotra.schedule.data.model.ShiftDetailEntity

import javax.inject.Inject

class CachedShiftDetailMapper @Inject constructor() : CacheMapper<CachedShiftDetail, ShiftDetailEntity> {
    /**
     * position is copied unchanged; CachedShiftWithDetailsMapper then uses it to order a shift's
     * details after this call.
     */
    override fun mapFromCached(cached: CachedShiftDetail): ShiftDetailEntity {
        return ShiftDetailEntity(
            shiftUid = cached.shiftUid,
            uid = cached.uid,
            title = cached.title,
            state = cached.state,
            category = cached.category,
            description = cached.description,
            buttonText = cached.buttonText,
            icon = cached.icon,
            startDate = cached.startDate,
            endDate = cached.endDate,
            availableStartDate = cached.availableStartDate,
            availableEndDate = cached.availableEndDate,
            punchTimeStamp = cached.punchTimeStamp,
            meta = cached.meta,
            position = cached.position,
            external = cached.external,
            uri = cached.uri,
            offlineUri = cached.offlineUri
        )
    }

    /**
     * Inverse of mapFromCached, with the same fields listed in the same order.
     */
    override fun mapToCached(entity: ShiftDetailEntity): CachedShiftDetail {
        return CachedShiftDetail(
            shiftUid = entity.shiftUid,
            uid = entity.uid,
            title = entity.title,
            state = entity.state,
            category = entity.category,
            description = entity.description,
            buttonText = entity.buttonText,
            icon = entity.icon,
            startDate = entity.startDate,
            endDate = entity.endDate,
            availableStartDate = entity.availableStartDate,
            availableEndDate = entity.availableEndDate,
            punchTimeStamp = entity.punchTimeStamp,
            meta = entity.meta,
            position = entity.position,
            external = entity.external,
            uri = entity.uri,
            offlineUri = entity.offlineUri
        )
    }
}
