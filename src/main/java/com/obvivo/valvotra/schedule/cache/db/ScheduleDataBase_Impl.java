/*
 * Opens the SQLite file that holds cached shifts, shift details, punches and the dbConfig rows,
 * and hands out their DAOs. createOpenHelper gives RoomOpenHelper a delegate that creates or drops
 * the four tables and forwards create and open events to registered callbacks. After a migration,
 * the delegate checks each table's live schema against an expected description and throws on any
 * difference. createInvalidationTracker registers the same four tables so that observable queries
 * re-run on change, and clearAllTables empties them in one transaction. Each DAO accessor creates
 * its instance lazily, once, and shares it across threads.
 */
package com.obvivo.valvotra.schedule.cache.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obvivo.valvotra.schedule.cache.dao.CachedPunchDao;
import com.obvivo.valvotra.schedule.cache.dao.CachedPunchDao_Impl;
import com.obvivo.valvotra.schedule.cache.dao.CachedShiftDao;
import com.obvivo.valvotra.schedule.cache.dao.CachedShiftDao_Impl;
import com.obvivo.valvotra.schedule.cache.dao.CachedShiftDetailDao;
import com.obvivo.valvotra.schedule.cache.dao.CachedShiftDetailDao_Impl;
import com.obvivo.valvotra.schedule.cache.dao.DbConfigDao;
import com.obvivo.valvotra.schedule.cache.dao.DbConfigDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ScheduleDataBase_Impl extends ScheduleDataBase {
  /**
   * volatile lets the unlocked read in cachedShiftDao see a fully built instance once another
   * thread has published it. The other three DAO fields follow the same rule.
   */
  private volatile CachedShiftDao _cachedShiftDao;

  private volatile CachedShiftDetailDao _cachedShiftDetailDao;

  private volatile CachedPunchDao _cachedPunchDao;

  private volatile DbConfigDao _dbConfigDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 7. RoomOpenHelper compares the two hash strings passed
    // after it with the value stored in room_master_table to tell whether the file's schema
    // matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets these statements run on a file that already has the table without
        // failing. Each column list here must match the one checked in validateMigration, or the
        // check throws after a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shifts` (`uid` TEXT NOT NULL, `title` TEXT, `category` TEXT, `startDate` INTEGER, `endDate` INTEGER, `position` INTEGER NOT NULL, `loc_title` TEXT, `loc_address` TEXT, `loc_latitude` REAL, `loc_longitude` REAL, `loc_radius` INTEGER, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shiftDetails` (`shiftUid` TEXT, `uid` TEXT NOT NULL, `title` TEXT, `state` TEXT, `category` TEXT, `description` TEXT, `buttonText` TEXT, `icon` TEXT, `startDate` INTEGER, `endDate` INTEGER, `availableStartDate` INTEGER, `availableEndDate` INTEGER, `punchTimeStamp` INTEGER, `meta` TEXT, `position` INTEGER NOT NULL, `external` INTEGER, `uri` TEXT, `offlineUri` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `punches` (`uid` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `comment` TEXT, `shiftDetailUid` TEXT NOT NULL, `meta` TEXT, `state` TEXT, `offline` INTEGER, `geofenceWarning` INTEGER, PRIMARY KEY(`uid`))");
        // The AUTOINCREMENT id is what DbConfigDao relies on: nullif(?, 0) there lets SQLite pick
        // new ids, and ORDER BY id DESC finds the newest row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dbConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastCacheTime` INTEGER NOT NULL, `allowUnscheduled` INTEGER NOT NULL, `invalidated` INTEGER NOT NULL, `lastPunchCompleteTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This records the identity hash, so later opens can detect a schema that no longer
        // matches.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d375bd0b2e924b72b2c367865581e61b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four data tables are dropped. room_master_table stays and is rewritten by
        // createAllTables when the tables are rebuilt.
        _db.execSQL("DROP TABLE IF EXISTS `shifts`");
        _db.execSQL("DROP TABLE IF EXISTS `shiftDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `punches`");
        _db.execSQL("DROP TABLE IF EXISTS `dbConfig`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and invalidation tracker are set up before the user callbacks run,
        // so those callbacks see a fully open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are removed before migrations run, so migration SQL does not fire
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, this builds the expected TableInfo, reads the live one with
        // TableInfo.read and compares them. A Column's arguments are name, SQL type, NOT NULL, and
        // position in the primary key, where 1 marks the first key column and 0 means not part of
        // the key. The map capacity equals the column count, 11 here.
        final HashMap<String, TableInfo.Column> _columnsShifts = new HashMap<String, TableInfo.Column>(11);
        _columnsShifts.put("uid", new TableInfo.Column("uid", "TEXT", true, 1));
        _columnsShifts.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsShifts.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsShifts.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0));
        _columnsShifts.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0));
        _columnsShifts.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsShifts.put("loc_title", new TableInfo.Column("loc_title", "TEXT", false, 0));
        _columnsShifts.put("loc_address", new TableInfo.Column("loc_address", "TEXT", false, 0));
        _columnsShifts.put("loc_latitude", new TableInfo.Column("loc_latitude", "REAL", false, 0));
        _columnsShifts.put("loc_longitude", new TableInfo.Column("loc_longitude", "REAL", false, 0));
        _columnsShifts.put("loc_radius", new TableInfo.Column("loc_radius", "INTEGER", false, 0));
        // No foreign keys or indices are expected on shifts.
        final HashSet<TableInfo.ForeignKey> _foreignKeysShifts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShifts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShifts = new TableInfo("shifts", _columnsShifts, _foreignKeysShifts, _indicesShifts);
        final TableInfo _existingShifts = TableInfo.read(_db, "shifts");
        // A mismatch throws with both schemas in the message, so a bad migration fails at open
        // instead of leaving queries to work against the wrong columns.
        if (! _infoShifts.equals(_existingShifts)) {
          throw new IllegalStateException("Migration didn't properly handle shifts(com.obvivo.valvotra.schedule.cache.model.CachedShift).\n"
                  + " Expected:\n" + _infoShifts + "\n"
                  + " Found:\n" + _existingShifts);
        }
        // Of the 18 shiftDetails columns, only uid, the primary key, and position are NOT NULL.
        // shiftUid is nullable text.
        final HashMap<String, TableInfo.Column> _columnsShiftDetails = new HashMap<String, TableInfo.Column>(18);
        _columnsShiftDetails.put("shiftUid", new TableInfo.Column("shiftUid", "TEXT", false, 0));
        _columnsShiftDetails.put("uid", new TableInfo.Column("uid", "TEXT", true, 1));
        _columnsShiftDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsShiftDetails.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsShiftDetails.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsShiftDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsShiftDetails.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0));
        _columnsShiftDetails.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsShiftDetails.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0));
        _columnsShiftDetails.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0));
        _columnsShiftDetails.put("availableStartDate", new TableInfo.Column("availableStartDate", "INTEGER", false, 0));
        _columnsShiftDetails.put("availableEndDate", new TableInfo.Column("availableEndDate", "INTEGER", false, 0));
        _columnsShiftDetails.put("punchTimeStamp", new TableInfo.Column("punchTimeStamp", "INTEGER", false, 0));
        _columnsShiftDetails.put("meta", new TableInfo.Column("meta", "TEXT", false, 0));
        _columnsShiftDetails.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsShiftDetails.put("external", new TableInfo.Column("external", "INTEGER", false, 0));
        _columnsShiftDetails.put("uri", new TableInfo.Column("uri", "TEXT", false, 0));
        _columnsShiftDetails.put("offlineUri", new TableInfo.Column("offlineUri", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShiftDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShiftDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShiftDetails = new TableInfo("shiftDetails", _columnsShiftDetails, _foreignKeysShiftDetails, _indicesShiftDetails);
        final TableInfo _existingShiftDetails = TableInfo.read(_db, "shiftDetails");
        if (! _infoShiftDetails.equals(_existingShiftDetails)) {
          throw new IllegalStateException("Migration didn't properly handle shiftDetails(com.obvivo.valvotra.schedule.cache.model.CachedShiftDetail).\n"
                  + " Expected:\n" + _infoShiftDetails + "\n"
                  + " Found:\n" + _existingShiftDetails);
        }
        final HashMap<String, TableInfo.Column> _columnsPunches = new HashMap<String, TableInfo.Column>(10);
        _columnsPunches.put("uid", new TableInfo.Column("uid", "TEXT", true, 1));
        // For punches, timestamp and shiftDetailUid are NOT NULL beside the uid key. The location,
        // comment and flag columns are all nullable.
        _columnsPunches.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsPunches.put("lat", new TableInfo.Column("lat", "REAL", false, 0));
        _columnsPunches.put("lng", new TableInfo.Column("lng", "REAL", false, 0));
        _columnsPunches.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsPunches.put("shiftDetailUid", new TableInfo.Column("shiftDetailUid", "TEXT", true, 0));
        _columnsPunches.put("meta", new TableInfo.Column("meta", "TEXT", false, 0));
        _columnsPunches.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsPunches.put("offline", new TableInfo.Column("offline", "INTEGER", false, 0));
        _columnsPunches.put("geofenceWarning", new TableInfo.Column("geofenceWarning", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPunches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPunches = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPunches = new TableInfo("punches", _columnsPunches, _foreignKeysPunches, _indicesPunches);
        final TableInfo _existingPunches = TableInfo.read(_db, "punches");
        if (! _infoPunches.equals(_existingPunches)) {
          throw new IllegalStateException("Migration didn't properly handle punches(com.obvivo.valvotra.schedule.cache.model.CachedPunch).\n"
                  + " Expected:\n" + _infoPunches + "\n"
                  + " Found:\n" + _existingPunches);
        }
        final HashMap<String, TableInfo.Column> _columnsDbConfig = new HashMap<String, TableInfo.Column>(5);
        // id is the key, and lastCacheTime, allowUnscheduled and invalidated are NOT NULL. Only
        // lastPunchCompleteTime may be NULL.
        _columnsDbConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDbConfig.put("lastCacheTime", new TableInfo.Column("lastCacheTime", "INTEGER", true, 0));
        _columnsDbConfig.put("allowUnscheduled", new TableInfo.Column("allowUnscheduled", "INTEGER", true, 0));
        _columnsDbConfig.put("invalidated", new TableInfo.Column("invalidated", "INTEGER", true, 0));
        _columnsDbConfig.put("lastPunchCompleteTime", new TableInfo.Column("lastPunchCompleteTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDbConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDbConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDbConfig = new TableInfo("dbConfig", _columnsDbConfig, _foreignKeysDbConfig, _indicesDbConfig);
        final TableInfo _existingDbConfig = TableInfo.read(_db, "dbConfig");
        if (! _infoDbConfig.equals(_existingDbConfig)) {
          throw new IllegalStateException("Migration didn't properly handle dbConfig(com.obvivo.valvotra.schedule.cache.model.DbConfig).\n"
                  + " Expected:\n" + _infoDbConfig + "\n"
                  + " Found:\n" + _existingDbConfig);
        }
      }
    }, "d375bd0b2e924b72b2c367865581e61b", "0db4ad181c7981dd58ab2df936bda582");
    // The file name and context come from the Room configuration, and the open callback built
    // above is attached here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory from the configuration decides how the SQLite file is actually opened.
    // The callback is applied when a database is first obtained from the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tables named here can trigger observers. DbConfigDao's Flowable watches "dbConfig"
    // through this tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shifts","shiftDetails","punches","dbConfig");
  }

  @Override
  public void clearAllTables() {
    // This throws if called on the main thread, because the deletes, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `shifts`");
      _db.execSQL("DELETE FROM `shiftDetails`");
      _db.execSQL("DELETE FROM `punches`");
      _db.execSQL("DELETE FROM `dbConfig`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves the write-ahead log into the main file after the deletes commit.
      // VACUUM runs only when no outer transaction is open, since SQLite refuses VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CachedShiftDao cachedShiftDao() {
    // The fast path skips the lock once the DAO exists. The second null check inside synchronized
    // stops two racing threads from both constructing one.
    if (_cachedShiftDao != null) {
      return _cachedShiftDao;
    } else {
      synchronized(this) {
        if(_cachedShiftDao == null) {
          _cachedShiftDao = new CachedShiftDao_Impl(this);
        }
        return _cachedShiftDao;
      }
    }
  }

  @Override
  public CachedShiftDetailDao cachedShiftDetailDao() {
    // Same double-checked creation as cachedShiftDao, locking on this database instance.
    if (_cachedShiftDetailDao != null) {
      return _cachedShiftDetailDao;
    } else {
      synchronized(this) {
        if(_cachedShiftDetailDao == null) {
          _cachedShiftDetailDao = new CachedShiftDetailDao_Impl(this);
        }
        return _cachedShiftDetailDao;
      }
    }
  }

  @Override
  public CachedPunchDao cachedPunchDao() {
    // Same double-checked creation, so every caller shares one CachedPunchDao_Impl.
    if (_cachedPunchDao != null) {
      return _cachedPunchDao;
    } else {
      synchronized(this) {
        if(_cachedPunchDao == null) {
          _cachedPunchDao = new CachedPunchDao_Impl(this);
        }
        return _cachedPunchDao;
      }
    }
  }

  @Override
  public DbConfigDao dbConfigDao() {
    // Same pattern, so every caller shares one DbConfigDao_Impl.
    if (_dbConfigDao != null) {
      return _dbConfigDao;
    } else {
      synchronized(this) {
        if(_dbConfigDao == null) {
          _dbConfigDao = new DbConfigDao_Impl(this);
        }
        return _dbConfigDao;
      }
    }
  }
}
