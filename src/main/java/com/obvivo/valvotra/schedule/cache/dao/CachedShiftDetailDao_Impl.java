/*
 * Stores and reads CachedShiftDetail objects in the eighteen-column shiftDetails table, converting
 * each field to and from SQL values. The shared Converters instance turns PunchState into text and
 * Dates into longs, and Boolean becomes 1, 0 or NULL. Writes go through two insertion adapters
 * (one replaces on conflict, the other ignores conflicts), one update adapter keyed on uid, two
 * reusable shared statements, and list-based deletes whose SQL is built per call. Each write first
 * asserts there is no suspending transaction, then runs in its own transaction that commits only
 * when setTransactionSuccessful is reached. getShiftDetails reads synchronously, while
 * getShiftDetail binds its argument at once but defers the query until its Single is subscribed.
 */
package com.obvivo.valvotra.schedule.cache.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import com.obvivo.valvotra.schedule.cache.model.CachedShiftDetail;
import com.obvivo.valvotra.schedule.remote.model.PunchState;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the shiftDetails table. getShiftDetail fails with EmptyResultSetException when no
 * row matches.
 */
public final class CachedShiftDetailDao_Impl extends CachedShiftDetailDao {
  /**
   * Database that compiles every statement and owns the transactions opened by each write method
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used only by insertShiftDetails; its INSERT OR REPLACE lets a conflicting incoming row
   * overwrite the stored one.
   */
  private final EntityInsertionAdapter<CachedShiftDetail> __insertionAdapterOfCachedShiftDetail;

  /**
   * One converter instance shared by all three adapters and by the read and status-update methods,
   * so every column is written and read through the same mapping.
   */
  private final Converters __converters = new Converters();

  /**
   * Adapter used only by insertShiftDetail; its INSERT OR IGNORE leaves an existing conflicting
   * row untouched.
   */
  private final EntityInsertionAdapter<CachedShiftDetail> __insertionAdapterOfCachedShiftDetail_1;

  /**
   * Adapter used only by updateShiftDetail; it matches the stored row by uid.
   */
  private final EntityDeletionOrUpdateAdapter<CachedShiftDetail> __updateAdapterOfCachedShiftDetail;

  /**
   * Reusable statement that empties the whole table; it is acquired and released around each
   * clearShiftDetails call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearShiftDetails;

  /**
   * Reusable statement for updateShiftDetailStatus; its three parameters are rebound on every call
   * before it executes.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShiftDetailStatus;

  /**
   * Builds every adapter and shared statement against the same database so that all writes share
   * its connection and transaction handling.
   */
  public CachedShiftDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedShiftDetail = new EntityInsertionAdapter<CachedShiftDetail>(__db) {
      public String createQuery() {
        // Column order here fixes parameter indexes 1 to 18 used in bind, so a column added or
        // moved here must be matched there and in the row reads below.
        return "INSERT OR REPLACE INTO `shiftDetails`(`shiftUid`,`uid`,`title`,`state`,`category`,`description`,`buttonText`,`icon`,`startDate`,`endDate`,`availableStartDate`,`availableEndDate`,`punchTimeStamp`,`meta`,`position`,`external`,`uri`,`offlineUri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each nullable field as SQL NULL when it is null, because the typed bind calls take
      // non-null values.
      public void bind(SupportSQLiteStatement stmt, CachedShiftDetail value) {
        if (value.getShiftUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShiftUid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // State is stored as the text that Converters.fromString produces from the PunchState; a
        // null result is stored as NULL.
        final String _tmp = __converters.fromString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getButtonText());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        // Each Date field goes through dateToTimestamp and is stored as an integer, or as NULL
        // when the converter returns null.
        final Long _tmp_1 = __converters.dateToTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToTimestamp(value.getAvailableStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Long _tmp_4 = __converters.dateToTimestamp(value.getAvailableEndDate());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToTimestamp(value.getPunchTimeStamp());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        if (value.getMeta() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMeta());
        }
        // Position is bound with no null check, and the read paths take it back with getInt as a
        // primitive int.
        stmt.bindLong(15, value.getPosition());
        // Nullable Boolean becomes an integer or NULL: TRUE gives 1, FALSE gives 0, null gives
        // NULL.
        final Integer _tmp_6 = value.getExternal() == null ? null : (value.getExternal() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUri());
        }
        if (value.getOfflineUri() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOfflineUri());
        }
      }
    };
    this.__insertionAdapterOfCachedShiftDetail_1 = new EntityInsertionAdapter<CachedShiftDetail>(__db) {
      public String createQuery() {
        // Same column list as the replacing adapter, but a conflict makes SQLite skip this row and
        // keep the stored one.
        return "INSERT OR IGNORE INTO `shiftDetails`(`shiftUid`,`uid`,`title`,`state`,`category`,`description`,`buttonText`,`icon`,`startDate`,`endDate`,`availableStartDate`,`availableEndDate`,`punchTimeStamp`,`meta`,`position`,`external`,`uri`,`offlineUri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding matches the replacing adapter field for field; both must change together if the
      // entity gains or loses a column.
      public void bind(SupportSQLiteStatement stmt, CachedShiftDetail value) {
        if (value.getShiftUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShiftUid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final String _tmp = __converters.fromString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getButtonText());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        final Long _tmp_1 = __converters.dateToTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToTimestamp(value.getAvailableStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Long _tmp_4 = __converters.dateToTimestamp(value.getAvailableEndDate());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToTimestamp(value.getPunchTimeStamp());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        if (value.getMeta() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMeta());
        }
        stmt.bindLong(15, value.getPosition());
        final Integer _tmp_6 = value.getExternal() == null ? null : (value.getExternal() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUri());
        }
        if (value.getOfflineUri() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOfflineUri());
        }
      }
    };
    this.__updateAdapterOfCachedShiftDetail = new EntityDeletionOrUpdateAdapter<CachedShiftDetail>(__db) {
      public String createQuery() {
        // Parameters 1 to 18 set every column and parameter 19 picks the row; OR REPLACE means
        // that if the new values collide with a unique constraint held by another row, that other
        // row is deleted.
        return "UPDATE OR REPLACE `shiftDetails` SET `shiftUid` = ?,`uid` = ?,`title` = ?,`state` = ?,`category` = ?,`description` = ?,`buttonText` = ?,`icon` = ?,`startDate` = ?,`endDate` = ?,`availableStartDate` = ?,`availableEndDate` = ?,`punchTimeStamp` = ?,`meta` = ?,`position` = ?,`external` = ?,`uri` = ?,`offlineUri` = ? WHERE `uid` = ?";
      }

      // Binds the same eighteen values as the insert adapters, then binds uid a second time for
      // the WHERE clause.
      public void bind(SupportSQLiteStatement stmt, CachedShiftDetail value) {
        if (value.getShiftUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShiftUid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        final String _tmp = __converters.fromString(value.getState());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getCategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getButtonText());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIcon());
        }
        final Long _tmp_1 = __converters.dateToTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        final Long _tmp_2 = __converters.dateToTimestamp(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_2);
        }
        final Long _tmp_3 = __converters.dateToTimestamp(value.getAvailableStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_3);
        }
        final Long _tmp_4 = __converters.dateToTimestamp(value.getAvailableEndDate());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_4);
        }
        final Long _tmp_5 = __converters.dateToTimestamp(value.getPunchTimeStamp());
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_5);
        }
        if (value.getMeta() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMeta());
        }
        stmt.bindLong(15, value.getPosition());
        final Integer _tmp_6 = value.getExternal() == null ? null : (value.getExternal() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
        if (value.getUri() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUri());
        }
        if (value.getOfflineUri() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOfflineUri());
        }
        // Both the SET value for uid and this WHERE value come from getUid, so this adapter can
        // never change a stored row's uid; it only rewrites the other columns of the row with that
        // uid.
        if (value.getUid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUid());
        }
      }
    };
    // Unconditional delete of every row; clearShiftDetails reports how many went.
    this.__preparedStmtOfClearShiftDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shiftDetails";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShiftDetailStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only state and punchTimeStamp of rows whose uid matches, leaving every other
        // column as it was.
        final String _query = "UPDATE shiftDetails SET state = ?, punchTimeStamp = ? WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertShiftDetails(final List<CachedShiftDetail> details) {
    // Room's guard that this blocking call is not running inside a suspending transaction; every
    // write method below starts with it.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction: if any row throws, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedShiftDetail.insert(details);
      // Marks the transaction for commit; endTransaction in the finally block then commits, or
      // rolls back when this line was never reached.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertShiftDetail(final CachedShiftDetail detail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; under Android's executeInsert contract an insert skipped by OR
      // IGNORE yields -1, so callers can tell a kept row from a new one.
      long _result = __insertionAdapterOfCachedShiftDetail_1.insertAndReturnId(detail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShiftDetail(final CachedShiftDetail detail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped; when no row has this uid nothing changes
      // and nothing is inserted.
      __updateAdapterOfCachedShiftDetail.handle(detail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearShiftDetails() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block,
    // so the next caller can reuse the compiled statement even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearShiftDetails.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed: a table holding 5 rows gives 5, and an empty table
      // gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearShiftDetails.release(_stmt);
    }
  }

  @Override
  public int updateShiftDetailStatus(final String state, final Date timeStamp, final String uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShiftDetailStatus.acquire();
    int _argIndex = 1;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 2;
    final Long _tmp;
    // Timestamp uses the same converter as the adapters; a null Date writes NULL into
    // punchTimeStamp.
    _tmp = __converters.dateToTimestamp(timeStamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    // Parameters are bound before the transaction opens, so only the execute step runs inside it.
    __db.beginTransaction();
    try {
      // Returns how many rows matched uid: 0 when the uid is absent, so callers can detect a
      // missing row from the result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is never handed to another caller while
      // this transaction is still open.
      __preparedStmtOfUpdateShiftDetailStatus.release(_stmt);
    }
  }

  @Override
  public List<CachedShiftDetail> getShiftDetails() {
    // Runs the query synchronously on the calling thread and returns every row in cursor order; no
    // ORDER BY is applied.
    final String _sql = "SELECT * FROM shiftDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop, so SELECT * column order does
      // not matter; a missing column throws here rather than on a row read.
      final int _cursorIndexOfShiftUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftUid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfAvailableStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "availableStartDate");
      final int _cursorIndexOfAvailableEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEndDate");
      final int _cursorIndexOfPunchTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "punchTimeStamp");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfOfflineUri = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineUri");
      // Sized from the cursor's row count; an empty table returns an empty list, never null.
      final List<CachedShiftDetail> _result = new ArrayList<CachedShiftDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedShiftDetail _item;
        final String _tmpShiftUid;
        _tmpShiftUid = _cursor.getString(_cursorIndexOfShiftUid);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final PunchState _tmpState;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfState);
        _tmpState = __converters.stringToState(_tmp);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpButtonText;
        _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        final Date _tmpStartDate;
        final Long _tmp_1;
        // NULL is checked before getLong because Cursor.getLong gives no null for a NULL column,
        // and a bare read could turn a missing date into a real timestamp.
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __converters.fromTimestamp(_tmp_1);
        final Date _tmpEndDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __converters.fromTimestamp(_tmp_2);
        final Date _tmpAvailableStartDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAvailableStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfAvailableStartDate);
        }
        _tmpAvailableStartDate = __converters.fromTimestamp(_tmp_3);
        final Date _tmpAvailableEndDate;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAvailableEndDate)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfAvailableEndDate);
        }
        _tmpAvailableEndDate = __converters.fromTimestamp(_tmp_4);
        final Date _tmpPunchTimeStamp;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPunchTimeStamp)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPunchTimeStamp);
        }
        _tmpPunchTimeStamp = __converters.fromTimestamp(_tmp_5);
        final String _tmpMeta;
        _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
        final int _tmpPosition;
        // Read as a primitive int to match the non-null way position is bound.
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Boolean _tmpExternal;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExternal)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfExternal);
        }
        // Restores the Boolean from its stored integer: 1 gives true, 0 gives false, NULL gives
        // null, and any other nonzero value also gives true.
        _tmpExternal = _tmp_6 == null ? null : _tmp_6 != 0;
        final String _tmpUri;
        _tmpUri = _cursor.getString(_cursorIndexOfUri);
        final String _tmpOfflineUri;
        _tmpOfflineUri = _cursor.getString(_cursorIndexOfOfflineUri);
        // Constructor arguments follow the table's column order; changing the entity constructor
        // means updating both read methods.
        _item = new CachedShiftDetail(_tmpShiftUid,_tmpUid,_tmpTitle,_tmpState,_tmpCategory,_tmpDescription,_tmpButtonText,_tmpIcon,_tmpStartDate,_tmpEndDate,_tmpAvailableStartDate,_tmpAvailableEndDate,_tmpPunchTimeStamp,_tmpMeta,_tmpPosition,_tmpExternal,_tmpUri,_tmpOfflineUri);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on success and on exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<CachedShiftDetail> getShiftDetail(final String uid) {
    final String _sql = "SELECT * From shiftDetails WHERE uid = ?";
    // The query is acquired and uid is bound immediately, when the Single is created, not when it
    // is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // RxRoom wraps the callable so the query runs when the Single is subscribed; each subscription
    // reruns it with the same bound statement, and a later change to the table is not pushed to an
    // earlier subscriber.
    return RxRoom.createSingle(new Callable<CachedShiftDetail>() {
      @Override
      public CachedShiftDetail call() throws Exception {
        // Each call opens and closes its own cursor, while the bound statement is reused across
        // calls.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfShiftUid = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftUid");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfAvailableStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "availableStartDate");
          final int _cursorIndexOfAvailableEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "availableEndDate");
          final int _cursorIndexOfPunchTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "punchTimeStamp");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
          final int _cursorIndexOfOfflineUri = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineUri");
          final CachedShiftDetail _result;
          // Only the first row is read; if several rows shared a uid, the others would be ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpShiftUid;
            _tmpShiftUid = _cursor.getString(_cursorIndexOfShiftUid);
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final PunchState _tmpState;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfState);
            _tmpState = __converters.stringToState(_tmp);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpButtonText;
            _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final Date _tmpStartDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp_1);
            final Date _tmpEndDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __converters.fromTimestamp(_tmp_2);
            final Date _tmpAvailableStartDate;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAvailableStartDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfAvailableStartDate);
            }
            _tmpAvailableStartDate = __converters.fromTimestamp(_tmp_3);
            final Date _tmpAvailableEndDate;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAvailableEndDate)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfAvailableEndDate);
            }
            _tmpAvailableEndDate = __converters.fromTimestamp(_tmp_4);
            final Date _tmpPunchTimeStamp;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPunchTimeStamp)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPunchTimeStamp);
            }
            _tmpPunchTimeStamp = __converters.fromTimestamp(_tmp_5);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final Boolean _tmpExternal;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExternal)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfExternal);
            }
            _tmpExternal = _tmp_6 == null ? null : _tmp_6 != 0;
            final String _tmpUri;
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
            final String _tmpOfflineUri;
            _tmpOfflineUri = _cursor.getString(_cursorIndexOfOfflineUri);
            _result = new CachedShiftDetail(_tmpShiftUid,_tmpUid,_tmpTitle,_tmpState,_tmpCategory,_tmpDescription,_tmpButtonText,_tmpIcon,_tmpStartDate,_tmpEndDate,_tmpAvailableStartDate,_tmpAvailableEndDate,_tmpPunchTimeStamp,_tmpMeta,_tmpPosition,_tmpExternal,_tmpUri,_tmpOfflineUri);
          } else {
            _result = null;
          }
          if(_result == null) {
            // The error message carries the SQL text, and the Single delivers this exception to
            // its subscriber's error path instead of emitting a null value.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is garbage-collected, because any number
      // of subscriptions may still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteShiftDetailsWithUids(final List<String> uids) {
    __db.assertNotSuspendingTransaction();
    // SQL is built per call because the IN list needs one placeholder per uid.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM shiftDetails WHERE uid IN (");
    final int _inputSize = uids.size();
    // For three uids this yields DELETE FROM shiftDetails WHERE uid IN (?,?,?); an empty list adds
    // no placeholders and gives IN (), and a null list throws on size().
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh each time, since the statement text depends on the list length and cannot be
    // shared like the fields above.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Placeholders are bound in list order from index 1; a null entry binds NULL, which the IN
    // comparison never matches.
    for (String _item : uids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is not returned, so callers cannot tell how many of the given uids
      // existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteShiftDetailsWithStates(final List<String> states) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // States are compared as raw strings with no converter, so entries must be the same text the
    // adapters store for each PunchState.
    _stringBuilder.append("DELETE FROM shiftDetails WHERE state IN (");
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Same binding loop as the uid delete: indexes run from 1 in list order, and a null entry
    // removes nothing.
    for (String _item : states) {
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
