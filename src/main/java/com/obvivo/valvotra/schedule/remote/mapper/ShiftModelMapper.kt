/*
 * Converts a shift model into an entity, building its detail set and location through the two
 * injected mappers.
 */
package com.obvivo.valvotra.schedule.remote.mapper

import com.obvivo.valvotra.schedule.data.model.ShiftEntity
import com.obvivo.valvotra.schedule.remote.model.ShiftModel
import java.util.UUID
import javax.inject.Inject

class ShiftModelMapper @Inject constructor(
        private val shiftDetailModelMapper: ShiftDetailModelMapper,
        private val locationModelMapper: LocationModelMapper
) : ModelMapper<ShiftModel, ShiftEntity> {
    /**
     * A missing uid is replaced by a random UUID, so it differs on every fetch, and every detail
     * gets that same UID. Details become a Set, so equal ones collapse, and null details give an
     * empty set. Location is always mapped, even when null.
     */
    override fun mapFromModel(model: ShiftModel): ShiftEntity = (model.uid ?: UUID.randomUUID().toString()).let { shiftUid -> ShiftEntity( // Generate a UID when the model has none
            uid = shiftUid,
            title = model.title,
            category = model.category,
            startDate = model.startDate,
            endDate = model.endDate,
            details = model.details?.map { shiftDetailModelMapper.mapFromModelWithShiftUid(it, shiftUid) }?.toSet() ?: emptySet(),
            location = locationModelMapper.mapFromModel(model.location),
            position = model.position
    ) }
}
