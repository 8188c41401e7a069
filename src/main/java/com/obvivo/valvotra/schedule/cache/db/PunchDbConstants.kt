/*
 * SQL for the punches table, where each punch is looked up, updated or deleted by its shift-detail
 * uid.
 */
package com.obvivo.valvotra.schedule.cache.db

object PunchDbConstants {
    const val TABLE_NAME = "punches"
    private const val COLUMN_STATE = "state"
    private const val COLUMN_DETAIL_UID = "shiftDetailUid"
    private const val COLUMN_OFFLINE = "offline"
    const val QUERY_PUNCHES = "SELECT * FROM $TABLE_NAME";
    const val QUERY_PUNCH_WITH_DETAIL_ID = "Select * From $TABLE_NAME WHERE $COLUMN_DETAIL_UID = :detailUid"
    const val DELETE_PUNCH_FOR_DETAIL = "DELETE FROM $TABLE_NAME WHERE $COLUMN_DETAIL_UID = :detailUid"
    /**
     * Room expands the list into one bind parameter per element; an empty list matches no rows.
     */
    const val DELETE_PUNCHES_FOR_DETAILS = "DELETE FROM $TABLE_NAME WHERE $COLUMN_DETAIL_UID IN (:detailUids)"
    /**
     * State and offline flag are always written together, so callers must pass both.
     */
    const val UPDATE_PUNCH_STATUS = "UPDATE $TABLE_NAME SET $COLUMN_STATE = :state, $COLUMN_OFFLINE = :offline WHERE $COLUMN_DETAIL_UID = :detailUid"
}
