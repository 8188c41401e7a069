/*
 * Reads and writes the dbConfig table, where only the row with the highest id counts, because both
 * queries sort by id descending and take one row. getDbConfig returns null on an empty table.
 */
package com.obvivo.valvotra.schedule.cache.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obvivo.valvotra.schedule.cache.db.DbConfigConstants
import com.obvivo.valvotra.schedule.cache.model.DbConfig
import io.reactivex.Flowable
import java.util.Date

@Dao
abstract class DbConfigDao {

    @Query(DbConfigConstants.QUERY_CONFIG)
    abstract fun getDbConfig(): DbConfig?

    @Query(DbConfigConstants.QUERY_LAST_PUNCH_TIME)
    abstract fun getLastPunchTime(): Flowable<Date>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertConfig(config: DbConfig)
}
