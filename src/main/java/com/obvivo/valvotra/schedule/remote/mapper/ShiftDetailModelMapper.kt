/*
 * Converts shift detail models into entities tagged with the owning shift's UID. ShiftModelMapper
 * calls mapFromModelWithShiftUid for each detail, because the interface method cannot receive that
 * UID.
 */
package com.obvivo.valvotra.schedule.remote.mapper

import com.obvivo.valvotra.schedule.data.model.ShiftDetailEntity
import com.obvivo.valvotra.schedule.remote.model.PunchState
import com.obvivo.valvotra.schedule.remote.model.ShiftDetailModel
import javax.inject.Inject

class ShiftDetailModelMapper @Inject constructor() : ModelMapper<ShiftDetailModel, ShiftDetailEntity> {
    /**
     * Every call throws; use mapFromModelWithShiftUid instead.
     */
    override fun mapFromModel(model: ShiftDetailModel): ShiftDetailEntity = throw UnsupportedOperationException()

    /**
     * state goes through PunchState.fromString; all other fields are copied unchanged.
     */
    fun mapFromModelWithShiftUid(model: ShiftDetailModel, shiftUid: String?): ShiftDetailEntity {
        // A detail without a uid fails the whole mapping; the exception rises through
        // ShiftModelMapper and ScheduleModelMapper into getSchedule's flatMap and ends the
        // schedule Single with an error.
        if (model.uid == null) throw IllegalArgumentException("Shift detail UID cannot be null")
        // shiftUid is kept as given, even when null.
        return ShiftDetailEntity(
                shiftUid = shiftUid,
                uid = model.uid,
                title = model.title,
                state = PunchState.fromString(model.state),
                category = model.category,
                description = model.description,
                buttonText = model.buttonText,
                icon = model.icon,
                startDate = model.startDate,
                endDate = model.endDate,
                availableStartDate = model.availableStartDate,
                availableEndDate = model.availableEndDate,
                punchTimeStamp = model.punchTimeStamp,
                meta = model.meta,
                position = model.position,
                external = model.external,
                uri = model.uri,
                offlineUri = model.offlineUri
        )
    }
}
