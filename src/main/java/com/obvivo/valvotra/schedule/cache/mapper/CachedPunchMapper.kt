/*
 * Copies all ten punch fields one-to-one between the stored CachedPunch row and PunchEntity, with
 * no value changed or converted. The two methods mirror each other, so a field added to either
 * class has to be added to both builders to keep the round trip symmetric.
 */
package com.obvivo.valvotra.schedule.cache.mapper

import com.obvivo.valvotra.schedule.cache.model.CachedPunch
import com.obvivo.valvotra.schedule.data.model.PunchEntity

import javax.inject.Inject

class CachedPunchMapper @Inject constructor(): CacheMapper<CachedPunch, PunchEntity> {
    /**
     * Nullable fields such as lat, lng, state and offline pass through as they are, and null stays
     * null; uid, timestamp and shiftDetailUid are non-null on the CachedPunch side.
     */
    override fun mapFromCached(cached: CachedPunch): PunchEntity {
        return PunchEntity(
            uid = cached.uid,
            timestamp = cached.timestamp,
            lat = cached.lat,
            lng = cached.lng,
            comment = cached.comment,
            shiftDetailUid = cached.shiftDetailUid,
            meta = cached.meta,
            state = cached.state,
            offline = cached.offline,
            geofenceWarning = cached.geofenceWarning
        )
    }

    /**
     * Gives the object stored as one row of the punches table, keyed by uid.
     */
    override fun mapToCached(entity: PunchEntity): CachedPunch {
        return CachedPunch(
            uid = entity.uid,
            timestamp = entity.timestamp,
            lat = entity.lat,
            lng = entity.lng,
            comment = entity.comment,
            shiftDetailUid = entity.shiftDetailUid,
            meta = entity.meta,
            state = entity.state,
            offline = entity.offline,
            geofenceWarning = entity.geofenceWarning
        )
    }
}
