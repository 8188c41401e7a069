/*
 * Maps CachedPunch objects to and from rows of the punches table through a RoomDatabase. Writes
 * bind each nullable field either as SQL NULL or as a typed value. Date and PunchState values pass
 * through Converters, and Boolean flags are stored as the integers 1 and 0. Reads reverse that
 * mapping column by column. Inserts, deletes and updates run synchronously inside a transaction on
 * the calling thread. getPunches and getPunchForDetail instead wrap their query in an RxJava
 * Single, which runs it only when subscribed. The single-key delete and the status update reuse
 * pooled statements that are built once in the constructor.
 */
package com.obvivo.valvotra.schedule.cache.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obvivo.valvotra.schedule.cache.db.Converters;
import com.obvivo.valvotra.schedule.cache.model.CachedPunch;
import com.obvivo.valvotra.schedule.remote.model.PunchState;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the punches table. getPunchForDetail fails with EmptyResultSetException when no
 * row matches.
 */
public final class CachedPunchDao_Impl extends CachedPunchDao {
  /**
   * Database handle behind every statement; its beginTransaction, setTransactionSuccessful and
   * endTransaction calls frame each write below.
   */
  private final RoomDatabase __db;

  /**
   * Binds one CachedPunch to an INSERT OR REPLACE statement, so a row that collides with an
   * existing row on a uniqueness constraint overwrites it instead of failing the insert.
   */
  private final EntityInsertionAdapter<CachedPunch> __insertionAdapterOfCachedPunch;

  /**
   * Shared by the bind path and every read path, so a Date or PunchState written here is read back
   * through the matching converter method.
   */
  private final Converters __converters = new Converters();

  /**
   * Pooled statement for deleting by shift detail uid; each acquire must be paired with a release
   * in a finally block so the statement returns to the pool.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePunch;

  /**
   * Pooled statement for the status update, with the same acquire and release pairing as the
   * delete statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePunchStatus;

  public CachedPunchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPunch = new EntityInsertionAdapter<CachedPunch>(__db) {
      public String createQuery() {
        // The order of this column list fixes the 1-based indexes used in bind, so uid is 1 and
        // geofenceWarning is 10; adding a column means changing both places together.
        return "INSERT OR REPLACE INTO `punches`(`uid`,`timestamp`,`lat`,`lng`,`comment`,`shiftDetailUid`,`meta`,`state`,`offline`,`geofenceWarning`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable getter is checked first, because the typed bind methods take primitives or
      // non-null strings; a null value becomes SQL NULL instead.
      public void bind(SupportSQLiteStatement stmt, CachedPunch value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        // The timestamp is stored as the Long that the converter returns; if the converter yields
        // null, the column stays NULL.
        final Long _tmp = __converters.dateToTimestamp(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getLat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLat());
        }
        if (value.getLng() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLng());
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        if (value.getShiftDetailUid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getShiftDetailUid());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMeta());
        }
        // The converter turns the PunchState into text; a null result leaves the state column
        // NULL.
        final String _tmp_1 = __converters.fromString(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        // Booleans are stored as integers: true becomes 1, false becomes 0 and null stays NULL, so
        // all three states survive a round trip through the table.
        final Integer _tmp_2 = value.getOffline() == null ? null : (value.getOffline() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_2);
        }
        // Same three-state mapping as offline, applied to the geofence warning flag.
        final Integer _tmp_3 = value.getGeofenceWarning() == null ? null : (value.getGeofenceWarning() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeletePunch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every punch linked to the given shift detail, not just one row.
        final String _query = "DELETE FROM punches WHERE shiftDetailUid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePunchStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes state and offline on every punch that shares the detail uid, so one call can
        // touch several rows.
        final String _query = "UPDATE punches SET state = ?, offline = ? WHERE shiftDetailUid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPunch(final CachedPunch punch) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic; if insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedPunch.insert(punch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePunch(final String detailUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePunch.acquire();
    int _argIndex = 1;
    // A null detailUid binds NULL, and since "shiftDetailUid = NULL" is never true in SQL, that
    // call deletes nothing.
    if (detailUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, detailUid);
    }
    // Arguments are bound before the transaction starts; the finally block ends the transaction
    // and releases the pooled statement even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePunch.release(_stmt);
    }
  }

  @Override
  public int updatePunchStatus(final String state, final boolean offline, final String detailUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePunchStatus.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    final int _tmp;
    // The primitive offline flag is always bound as 1 or 0, so this update never writes NULL to
    // that column.
    _tmp = offline ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    if (detailUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, detailUid);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The count is captured inside the try block; the finally block still ends the transaction
      // and releases the statement before the value reaches the caller.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePunchStatus.release(_stmt);
    }
  }

  @Override
  public Single<List<CachedPunch>> getPunches() {
    // The query is built once per Single and reused by each subscription, so it is released in
    // finalize rather than after a run.
    final String _sql = "SELECT * FROM punches";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CachedPunch>>() {
      @Override
      public List<CachedPunch> call() throws Exception {
        // The query runs only when the callable is invoked, which happens on each subscription to
        // the returned Single.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // getColumnIndexOrThrow throws if the table lacks the column, so the read fails as soon
          // as the schema no longer matches this mapping.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfShiftDetailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDetailUid");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfGeofenceWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceWarning");
          // The list is sized from the row count; an empty table produces an empty list.
          final List<CachedPunch> _result = new ArrayList<CachedPunch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CachedPunch _item;
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final Date _tmpTimestamp;
            final Long _tmp;
            // A NULL timestamp is passed to the converter as a null Long instead of being read as
            // 0 by getLong.
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = __converters.fromTimestamp(_tmp);
            final Float _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              // Coordinates are bound with bindDouble on write but read here with getFloat, so a
              // stored value comes back rounded to float precision.
              _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            }
            final Float _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getFloat(_cursorIndexOfLng);
            }
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpShiftDetailUid;
            _tmpShiftDetailUid = _cursor.getString(_cursorIndexOfShiftDetailUid);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final PunchState _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            // The stored text goes back through the converter to become a PunchState.
            _tmpState = __converters.stringToState(_tmp_1);
            final Boolean _tmpOffline;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOffline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOffline);
            }
            // Any nonzero integer reads as true, so 1 maps to true, 0 to false, and NULL to null.
            _tmpOffline = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpGeofenceWarning;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGeofenceWarning)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfGeofenceWarning);
            }
            _tmpGeofenceWarning = _tmp_3 == null ? null : _tmp_3 != 0;
            _item = new CachedPunch(_tmpUid,_tmpTimestamp,_tmpLat,_tmpLng,_tmpComment,_tmpShiftDetailUid,_tmpMeta,_tmpState,_tmpOffline,_tmpGeofenceWarning);
            _result.add(_item);
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the query object stays alive for later
          // subscriptions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable itself is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<CachedPunch> getPunchesList() {
    final String _sql = "SELECT * FROM punches";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfShiftDetailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDetailUid");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
      final int _cursorIndexOfGeofenceWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceWarning");
      final List<CachedPunch> _result = new ArrayList<CachedPunch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedPunch _item;
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final Date _tmpTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = __converters.fromTimestamp(_tmp);
        final Float _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
        }
        final Float _tmpLng;
        if (_cursor.isNull(_cursorIndexOfLng)) {
          _tmpLng = null;
        } else {
          _tmpLng = _cursor.getFloat(_cursorIndexOfLng);
        }
        final String _tmpComment;
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
        final String _tmpShiftDetailUid;
        _tmpShiftDetailUid = _cursor.getString(_cursorIndexOfShiftDetailUid);
        final String _tmpMeta;
        _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
        final PunchState _tmpState;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfState);
        _tmpState = __converters.stringToState(_tmp_1);
        final Boolean _tmpOffline;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOffline)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOffline);
        }
        _tmpOffline = _tmp_2 == null ? null : _tmp_2 != 0;
        final Boolean _tmpGeofenceWarning;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfGeofenceWarning)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfGeofenceWarning);
        }
        _tmpGeofenceWarning = _tmp_3 == null ? null : _tmp_3 != 0;
        _item = new CachedPunch(_tmpUid,_tmpTimestamp,_tmpLat,_tmpLng,_tmpComment,_tmpShiftDetailUid,_tmpMeta,_tmpState,_tmpOffline,_tmpGeofenceWarning);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is not reused here, so it is released as soon as the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public Single<CachedPunch> getPunchForDetail(final String detailUid) {
    // Binds one argument; a null detailUid binds NULL, which matches no row and so leads to the
    // empty-result exception.
    final String _sql = "Select * From punches WHERE shiftDetailUid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (detailUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, detailUid);
    }
    return RxRoom.createSingle(new Callable<CachedPunch>() {
      @Override
      public CachedPunch call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfShiftDetailUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftDetailUid");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfGeofenceWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "geofenceWarning");
          final CachedPunch _result;
          // Only the first matching row is mapped; any further punches with the same detail uid
          // are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final Date _tmpTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = __converters.fromTimestamp(_tmp);
            final Float _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            }
            final Float _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getFloat(_cursorIndexOfLng);
            }
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final String _tmpShiftDetailUid;
            _tmpShiftDetailUid = _cursor.getString(_cursorIndexOfShiftDetailUid);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final PunchState _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _tmpState = __converters.stringToState(_tmp_1);
            final Boolean _tmpOffline;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOffline)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOffline);
            }
            _tmpOffline = _tmp_2 == null ? null : _tmp_2 != 0;
            final Boolean _tmpGeofenceWarning;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGeofenceWarning)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfGeofenceWarning);
            }
            _tmpGeofenceWarning = _tmp_3 == null ? null : _tmp_3 != 0;
            _result = new CachedPunch(_tmpUid,_tmpTimestamp,_tmpLat,_tmpLng,_tmpComment,_tmpShiftDetailUid,_tmpMeta,_tmpState,_tmpOffline,_tmpGeofenceWarning);
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so when no row matches, the Single fails with this
          // exception instead.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deletePunches(final List<String> detailUids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM punches WHERE shiftDetailUid IN (");
    final int _inputSize = detailUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh instead of taken from a pool, because its text changes with
    // the list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are filled in list order; a null entry binds NULL, which matches no row.
    for (String _item : detailUids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
