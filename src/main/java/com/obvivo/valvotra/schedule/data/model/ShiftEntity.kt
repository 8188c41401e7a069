/*
 * Models a shift whose details sit in a Set, so two details that are equal in every field appear
 * only once.
 */
package com.obvivo.valvotra.schedule.data.model

import com.obvivo.valvotra.schedule.remote.model.PunchState
import java.util.Date

data class ShiftEntity(
    val uid: String,
    val title: String?,
    val category: String?,
    val startDate: Date?,
    val endDate: Date?,
    val details: Set<ShiftDetailEntity>,
    val location: LocationEntity?,
    val position: Int,
) {
    /**
     * Returns false when details is empty, and a detail with a null state matches neither case.
     */
    fun hasPendingOrFailedPunch(): Boolean = details.any {
        it.state == PunchState.Pending || it.state == PunchState.Failed
    }
}
