/*
 * SQL for the dbConfig table; both queries read only the row with the highest id, so an insert
 * with a larger id supersedes older rows.
 */
package com.obvivo.valvotra.schedule.cache.db

object DbConfigConstants {
    const val TABLE_NAME = "dbConfig"
    private const val COLUMN_ID = "id"
    private const val COLUMN_LAST_PUNCH_TIME  = "lastPunchCompleteTime"
    const val QUERY_CONFIG = "SELECT * FROM $TABLE_NAME ORDER BY $COLUMN_ID DESC LIMIT 1"
    const val QUERY_LAST_PUNCH_TIME = "SELECT $COLUMN_LAST_PUNCH_TIME FROM $TABLE_NAME ORDER BY $COLUMN_ID DESC LIMIT 1"
}
