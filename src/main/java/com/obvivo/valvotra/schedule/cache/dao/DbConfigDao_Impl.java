/*
 * Stores and reads the dbConfig row with the highest id through Room. The constructor builds an
 * insertion adapter that insertConfig runs inside a transaction. getDbConfig reads that row once,
 * and getLastPunchTime returns a Flowable that re-reads its lastPunchCompleteTime whenever
 * dbConfig changes. Dates are turned into Long timestamps and back by the one shared Converters
 * instance, and booleans are stored as 1 or 0.
 */
package com.obvivo.valvotra.schedule.cache.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvivo.valvotra.schedule.cache.db.Converters;
import com.obvivo.valvotra.schedule.cache.model.DbConfig;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.concurrent.Callable;

public final class DbConfigDao_Impl extends DbConfigDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert. It holds the SQL text and the bind
   * logic that maps a DbConfig onto its five placeholders.
   */
  private final EntityInsertionAdapter<DbConfig> __insertionAdapterOfDbConfig;

  private final Converters __converters = new Converters();

  public DbConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbConfig = new EntityInsertionAdapter<DbConfig>(__db) {
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh AUTOINCREMENT id. Any other
        // id overwrites the row with that id through OR REPLACE. For example, id 0 adds a new row,
        // and id 3 replaces row 3.
        return "INSERT OR REPLACE INTO `dbConfig`(`id`,`lastCacheTime`,`allowUnscheduled`,`invalidated`,`lastPunchCompleteTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, DbConfig value) {
        stmt.bindLong(1, value.getId());
        // A null Date gives a null timestamp, and that is bound as SQL NULL rather than as a
        // number.
        final Long _tmp = __converters.dateToTimestamp(value.getLastCacheTime());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The boolean is bound as 1 for true and 0 for false, and getDbConfig reads it back that
        // way.
        final int _tmp_1 = value.getAllowUnscheduled() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        final int _tmp_2 = value.getInvalidated() ? 1 : 0;
        stmt.bindLong(4, _tmp_2);
        final Long _tmp_3 = __converters.dateToTimestamp(value.getLastPunchCompleteTime());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_3);
        }
      }
    };
  }

  @Override
  public void insertConfig(final DbConfig config) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DbConfig getDbConfig() {
    // With AUTOINCREMENT ids, the highest id is the row inserted last. An empty table yields no
    // row and a null result.
    final String _sql = "SELECT * FROM dbConfig ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the pooled statement released in the finally block, even if column
    // lookup or reading throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLastCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCacheTime");
      final int _cursorIndexOfAllowUnscheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "allowUnscheduled");
      final int _cursorIndexOfInvalidated = CursorUtil.getColumnIndexOrThrow(_cursor, "invalidated");
      final int _cursorIndexOfLastPunchCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastPunchCompleteTime");
      final DbConfig _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfLastCacheTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastCacheTime);
        }
        final Date _tmpLastCacheTime;
        _tmpLastCacheTime = __converters.fromTimestamp(_tmp);
        final boolean _tmpAllowUnscheduled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAllowUnscheduled);
        // Any stored value other than 0 reads as true.
        _tmpAllowUnscheduled = _tmp_1 != 0;
        final boolean _tmpInvalidated;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfInvalidated);
        _tmpInvalidated = _tmp_2 != 0;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastPunchCompleteTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastPunchCompleteTime);
        }
        final Date _tmpLastPunchCompleteTime;
        _tmpLastPunchCompleteTime = __converters.fromTimestamp(_tmp_3);
        _result = new DbConfig(_tmpId,_tmpLastCacheTime,_tmpAllowUnscheduled,_tmpInvalidated,_tmpLastPunchCompleteTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Date> getLastPunchTime() {
    final String _sql = "SELECT lastPunchCompleteTime FROM dbConfig ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom re-runs this Callable each time the invalidation tracker reports a change to
    // dbConfig, and emits the new result.
    return RxRoom.createFlowable(__db, false, new String[]{"dbConfig"}, new Callable<Date>() {
      @Override
      public Date call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Date _result;
          // With no row, the result is null. A NULL column is passed through fromTimestamp as a
          // null Long.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = __converters.fromTimestamp(_tmp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement is reused for every re-query, so it cannot be released in call. It is
      // released only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
