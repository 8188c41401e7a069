/*
 * Maps CachedShift objects to and from the shifts table; the optional CachedLocation is flattened
 * into five loc_ columns. Results are built as ShiftWithDetails, which pairs each shift with the
 * shiftDetails rows sharing its uid. Writes run synchronously, each in a transaction, and deleting
 * all shifts or one shift uses a pooled statement. Each read walks the shift cursor twice. The
 * first pass registers an empty list per distinct uid, then the private relation loader fills
 * those lists with batched IN queries. The second pass builds each shift and attaches the list
 * found under its uid. Key sets larger than MAX_BIND_PARAMETER_CNT are loaded in chunks.
 */
package com.obvivo.valvotra.schedule.cache.dao;

import android.database.Cursor;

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
import com.obvivo.valvotra.schedule.cache.model.CachedLocation;
import com.obvivo.valvotra.schedule.cache.model.CachedShift;
import com.obvivo.valvotra.schedule.cache.model.CachedShiftDetail;
import com.obvivo.valvotra.schedule.cache.model.ShiftWithDetails;
import com.obvivo.valvotra.schedule.remote.model.PunchState;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room DAO for the shifts table. Shift reads are transactions that also load each shift's
 * shiftDetails rows (matched on shiftUid), and the Flowables re-emit when either table changes.
 */
public final class CachedShiftDao_Impl extends CachedShiftDao {
  /**
   * Database handle used for every statement and for the transactions that wrap both reads and
   * writes.
   */
  private final RoomDatabase __db;

  /**
   * Binds a CachedShift, including its flattened location, to INSERT OR REPLACE, so a shift that
   * collides on a uniqueness constraint replaces the old row.
   */
  private final EntityInsertionAdapter<CachedShift> __insertionAdapterOfCachedShift;

  /**
   * Converts Date fields to and from Long timestamps and stored text to PunchState for detail
   * rows.
   */
  private final Converters __converters = new Converters();

  /**
   * Pooled statement that empties the shifts table; it must be released after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteShifts;

  /**
   * Pooled statement that deletes one shift by uid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteShift;

  public CachedShiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedShift = new EntityInsertionAdapter<CachedShift>(__db) {
      public String createQuery() {
        // The column order sets the bind indexes: shift fields take 1 to 6 and the location fields
        // take 7 to 11.
        return "INSERT OR REPLACE INTO `shifts`(`uid`,`title`,`category`,`startDate`,`endDate`,`position`,`loc_title`,`loc_address`,`loc_latitude`,`loc_longitude`,`loc_radius`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, CachedShift value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        final Long _tmp = __converters.dateToTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __converters.dateToTimestamp(value.getEndDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // The position is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(6, value.getPosition());
        final CachedLocation _tmpLocation = value.getLocation();
        // A missing location writes NULL into all five loc_ columns. On read, five NULLs give back
        // a null location, so a location whose fields are all null also returns as null.
        if(_tmpLocation != null) {
          if (_tmpLocation.getTitle() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpLocation.getTitle());
          }
          if (_tmpLocation.getAddress() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpLocation.getAddress());
          }
          if (_tmpLocation.getLatitude() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindDouble(9, _tmpLocation.getLatitude());
          }
          if (_tmpLocation.getLongitude() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindDouble(10, _tmpLocation.getLongitude());
          }
          if (_tmpLocation.getRadius() == null) {
            stmt.bindNull(11);
          } else {
            // The Integer radius is bound as a long, and a null radius leaves loc_radius NULL.
            stmt.bindLong(11, _tmpLocation.getRadius());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfDeleteShifts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the shifts table is named here, so this statement itself leaves shiftDetails rows
        // in place.
        final String _query = "DELETE FROM shifts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShift = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes at most the rows whose uid equals the argument; a null uid matches nothing.
        final String _query = "DELETE FROM shifts WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertShifts(final List<CachedShift> projects) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so if any row throws, none of the list is
    // committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCachedShift.insert(projects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteShifts() {
    __db.assertNotSuspendingTransaction();
    // The statement takes no arguments, so it goes straight from acquire to execution; release in
    // the finally block returns it to the pool.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShifts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteShifts.release(_stmt);
    }
  }

  @Override
  public void deleteShift(final String uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShift.acquire();
    int _argIndex = 1;
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteShift.release(_stmt);
    }
  }

  @Override
  public Flowable<List<ShiftWithDetails>> getShiftsObservable() {
    // Shifts are ordered by position ascending, and shifts with equal positions are ordered by
    // startDate ascending.
    final String _sql = "SELECT * FROM shifts ORDER BY position ASC, startDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag asks RxRoom to run the callable inside a transaction, and the table names list
    // both tables whose changes this stream observes.
    return RxRoom.createFlowable(__db, true, new String[]{"shiftDetails","shifts"}, new Callable<List<ShiftWithDetails>>() {
      @Override
      public List<ShiftWithDetails> call() throws Exception {
        // Shift rows and their detail rows are read inside one transaction, so both passes see the
        // same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_title");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_address");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_longitude");
            final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_radius");
            // Keys are shift uids; each maps to a list that the relation loader fills and that is
            // later attached to the matching result.
            final HashMap<String, ArrayList<CachedShiftDetail>> _collectionDetails = new HashMap<String, ArrayList<CachedShiftDetail>>();
            while (_cursor.moveToNext()) {
              // Rows with a null uid get no entry, so no details are loaded for them and they
              // later receive an empty list.
              if (!_cursor.isNull(_cursorIndexOfUid)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfUid);
                ArrayList<CachedShiftDetail> _tmpDetailsCollection = _collectionDetails.get(_tmpKey);
                if (_tmpDetailsCollection == null) {
                  _tmpDetailsCollection = new ArrayList<CachedShiftDetail>();
                  _collectionDetails.put(_tmpKey, _tmpDetailsCollection);
                }
              }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // The loader appends to the lists already in the map, so results built next share
            // those same list objects.
            __fetchRelationshipshiftDetailsAspCachedShiftDetail(_collectionDetails);
            final List<ShiftWithDetails> _result = new ArrayList<ShiftWithDetails>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final ShiftWithDetails _item;
              final CachedShift _tmpShift;
              // The shift is null only when all eleven columns are NULL; one non-null column is
              // enough to build a CachedShift with its other fields null.
              if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfRadius))) {
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final Date _tmpStartDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                _tmpStartDate = __converters.fromTimestamp(_tmp);
                final Date _tmpEndDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                }
                _tmpEndDate = __converters.fromTimestamp(_tmp_1);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final CachedLocation _tmpLocation;
                // The location is built when any loc_ column is set; for example, a row with only
                // loc_radius gives a CachedLocation whose title, address and coordinates are null.
                if (! (_cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfRadius))) {
                  final String _tmpTitle_1;
                  _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                  final String _tmpAddress;
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                  final Float _tmpLatitude;
                  if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                  } else {
                    // Coordinates are read as Float, matching the Float fields of CachedLocation.
                    _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
                  }
                  final Float _tmpLongitude;
                  if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                  } else {
                    _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
                  }
                  final Integer _tmpRadius;
                  if (_cursor.isNull(_cursorIndexOfRadius)) {
                    _tmpRadius = null;
                  } else {
                    _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
                  }
                  _tmpLocation = new CachedLocation(_tmpTitle_1,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpRadius);
                }  else  {
                  _tmpLocation = null;
                }
                _tmpShift = new CachedShift(_tmpUid,_tmpTitle,_tmpCategory,_tmpStartDate,_tmpEndDate,_tmpLocation,_tmpPosition);
              }  else  {
                _tmpShift = null;
              }
              // The details are looked up under the same uid key; a missing entry becomes a new
              // empty list, so every result has a non-null details list.
              ArrayList<CachedShiftDetail> _tmpDetailsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfUid)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUid);
                _tmpDetailsCollection_1 = _collectionDetails.get(_tmpKey_1);
              }
              if (_tmpDetailsCollection_1 == null) {
                _tmpDetailsCollection_1 = new ArrayList<CachedShiftDetail>();
              }
              _item = new ShiftWithDetails();
              // The shift is assigned directly to the field, while the details go through
              // setDetails.
              _item.shift = _tmpShift;
              _item.setDetails(_tmpDetailsCollection_1);
              _result.add(_item);
            }
            // The read transaction is marked successful only after every row is mapped; an
            // exception skips this line and the finally blocks end the transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The query serves every re-run of the Flowable, so it is released only when the callable
        // is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<ShiftWithDetails> getShiftsWithDetails() {
    final String _sql = "SELECT * FROM shifts ORDER BY position ASC, startDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
        final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
        final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_title");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_address");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_longitude");
        final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_radius");
        final HashMap<String, ArrayList<CachedShiftDetail>> _collectionDetails = new HashMap<String, ArrayList<CachedShiftDetail>>();
        // First pass: registers an empty list for each distinct non-null uid before any detail
        // rows are queried.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfUid)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfUid);
            ArrayList<CachedShiftDetail> _tmpDetailsCollection = _collectionDetails.get(_tmpKey);
            if (_tmpDetailsCollection == null) {
              _tmpDetailsCollection = new ArrayList<CachedShiftDetail>();
              _collectionDetails.put(_tmpKey, _tmpDetailsCollection);
            }
          }
        }
        // Rewinds the cursor so the building pass below sees every row again.
        _cursor.moveToPosition(-1);
        // Loads detail rows for all collected uids, in chunks if there are too many to bind at
        // once.
        __fetchRelationshipshiftDetailsAspCachedShiftDetail(_collectionDetails);
        final List<ShiftWithDetails> _result = new ArrayList<ShiftWithDetails>(_cursor.getCount());
        // Second pass: turns each shift row into one ShiftWithDetails, so the result has one entry
        // per shift row, in query order.
        while(_cursor.moveToNext()) {
          final ShiftWithDetails _item;
          final CachedShift _tmpShift;
          if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfRadius))) {
            final String _tmpUid;
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final Date _tmpStartDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __converters.fromTimestamp(_tmp);
            final Date _tmpEndDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __converters.fromTimestamp(_tmp_1);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final CachedLocation _tmpLocation;
            if (! (_cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfRadius))) {
              final String _tmpTitle_1;
              _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
              final String _tmpAddress;
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              final Float _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
              }
              final Float _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
              }
              final Integer _tmpRadius;
              if (_cursor.isNull(_cursorIndexOfRadius)) {
                _tmpRadius = null;
              } else {
                _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
              }
              _tmpLocation = new CachedLocation(_tmpTitle_1,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpRadius);
            }  else  {
              _tmpLocation = null;
            }
            _tmpShift = new CachedShift(_tmpUid,_tmpTitle,_tmpCategory,_tmpStartDate,_tmpEndDate,_tmpLocation,_tmpPosition);
          }  else  {
            _tmpShift = null;
          }
          // Rows without a uid, or whose uid has no details, fall through to a new empty list.
          ArrayList<CachedShiftDetail> _tmpDetailsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfUid)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUid);
            _tmpDetailsCollection_1 = _collectionDetails.get(_tmpKey_1);
          }
          if (_tmpDetailsCollection_1 == null) {
            _tmpDetailsCollection_1 = new ArrayList<CachedShiftDetail>();
          }
          _item = new ShiftWithDetails();
          _item.shift = _tmpShift;
          _item.setDetails(_tmpDetailsCollection_1);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The statement is released here because this call does not reuse it; the outer finally
        // block then ends the transaction.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<ShiftWithDetails> getShift(final String uid) {
    // The uid is bound once at build time, so every emission of this Flowable looks up the same
    // shift.
    final String _sql = "Select * From shifts WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    return RxRoom.createFlowable(__db, true, new String[]{"shiftDetails","shifts"}, new Callable<ShiftWithDetails>() {
      @Override
      public ShiftWithDetails call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_title");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_address");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_latitude");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_longitude");
            final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "loc_radius");
            final HashMap<String, ArrayList<CachedShiftDetail>> _collectionDetails = new HashMap<String, ArrayList<CachedShiftDetail>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfUid)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfUid);
                ArrayList<CachedShiftDetail> _tmpDetailsCollection = _collectionDetails.get(_tmpKey);
                if (_tmpDetailsCollection == null) {
                  _tmpDetailsCollection = new ArrayList<CachedShiftDetail>();
                  _collectionDetails.put(_tmpKey, _tmpDetailsCollection);
                }
              }
            }
            // The first pass above may have moved past the only row, so this rewind allows
            // moveToFirst below to read it again.
            _cursor.moveToPosition(-1);
            __fetchRelationshipshiftDetailsAspCachedShiftDetail(_collectionDetails);
            final ShiftWithDetails _result;
            // Only the first matching row is used; any later rows are ignored.
            if(_cursor.moveToFirst()) {
              final CachedShift _tmpShift;
              if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfRadius))) {
                final String _tmpUid;
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                final Date _tmpStartDate;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                _tmpStartDate = __converters.fromTimestamp(_tmp);
                final Date _tmpEndDate;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndDate)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                }
                _tmpEndDate = __converters.fromTimestamp(_tmp_1);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                final CachedLocation _tmpLocation;
                if (! (_cursor.isNull(_cursorIndexOfTitle_1) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfRadius))) {
                  final String _tmpTitle_1;
                  _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_1);
                  final String _tmpAddress;
                  _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                  final Float _tmpLatitude;
                  if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                  } else {
                    _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
                  }
                  final Float _tmpLongitude;
                  if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                  } else {
                    _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
                  }
                  final Integer _tmpRadius;
                  if (_cursor.isNull(_cursorIndexOfRadius)) {
                    _tmpRadius = null;
                  } else {
                    _tmpRadius = _cursor.getInt(_cursorIndexOfRadius);
                  }
                  _tmpLocation = new CachedLocation(_tmpTitle_1,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpRadius);
                }  else  {
                  _tmpLocation = null;
                }
                _tmpShift = new CachedShift(_tmpUid,_tmpTitle,_tmpCategory,_tmpStartDate,_tmpEndDate,_tmpLocation,_tmpPosition);
              }  else  {
                _tmpShift = null;
              }
              // The details for this one shift come from the map the loader filled, defaulting to
              // an empty list.
              ArrayList<CachedShiftDetail> _tmpDetailsCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfUid)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUid);
                _tmpDetailsCollection_1 = _collectionDetails.get(_tmpKey_1);
              }
              if (_tmpDetailsCollection_1 == null) {
                _tmpDetailsCollection_1 = new ArrayList<CachedShiftDetail>();
              }
              _result = new ShiftWithDetails();
              _result.shift = _tmpShift;
              _result.setDetails(_tmpDetailsCollection_1);
            } else {
              // Null when no shift has this uid; RxJava cannot carry null, and RxRoom wraps the
              // callable in a Maybe, so this case produces no item.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteShifts(final List<String> uids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM shifts WHERE uid IN (");
    final int _inputSize = uids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds uids in list order starting at index 1; a null entry matches no row.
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in _map with the shiftDetails rows whose shiftUid equals that list's key. It
   * adds to the existing lists instead of returning new ones.
   */
  private void __fetchRelationshipshiftDetailsAspCachedShiftDetail(final HashMap<String, ArrayList<CachedShiftDetail>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Returns without querying when there are no keys, for example when there are no shift rows or
    // every uid is null.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // check if the size is too big, if so divide;
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      HashMap<String, ArrayList<CachedShiftDetail>> _tmpInnerMap = new HashMap<String, ArrayList<CachedShiftDetail>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for(String _mapKey : __mapKeySet) {
        // The chunk map holds the same list objects as _map, so the details that recursive calls
        // add appear in the caller's lists.
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipshiftDetailsAspCachedShiftDetail(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, ArrayList<CachedShiftDetail>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the final partial chunk, which is left over when the key count is not a multiple of
      // the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipshiftDetailsAspCachedShiftDetail(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list is explicit, so a detail row's shape here is independent of the table's full
    // column set.
    _stringBuilder.append("SELECT `shiftUid`,`uid`,`title`,`state`,`category`,`description`,`buttonText`,`icon`,`startDate`,`endDate`,`availableStartDate`,`availableEndDate`,`punchTimeStamp`,`meta`,`position`,`external`,`uri`,`offlineUri` FROM `shiftDetails` WHERE `shiftUid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Exactly one bound argument per key, matching the placeholders just appended.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This query opens no transaction itself and relies on the callers' open transactions.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "shiftUid");
      // Without a shiftUid column, no row can be matched to a key, so the lists stay as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfShiftUid = CursorUtil.getColumnIndex(_cursor, "shiftUid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfState = CursorUtil.getColumnIndex(_cursor, "state");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfButtonText = CursorUtil.getColumnIndex(_cursor, "buttonText");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndex(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndex(_cursor, "endDate");
      final int _cursorIndexOfAvailableStartDate = CursorUtil.getColumnIndex(_cursor, "availableStartDate");
      final int _cursorIndexOfAvailableEndDate = CursorUtil.getColumnIndex(_cursor, "availableEndDate");
      final int _cursorIndexOfPunchTimeStamp = CursorUtil.getColumnIndex(_cursor, "punchTimeStamp");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndex(_cursor, "meta");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndex(_cursor, "external");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndex(_cursor, "uri");
      final int _cursorIndexOfOfflineUri = CursorUtil.getColumnIndex(_cursor, "offlineUri");
      while(_cursor.moveToNext()) {
        // Detail rows with a NULL shiftUid cannot belong to any shift and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          ArrayList<CachedShiftDetail> _tmpRelation = _map.get(_tmpKey);
          // Only keys present in this map receive rows; since the IN clause already limits the
          // query to these keys, this mainly guards against unexpected key values.
          if (_tmpRelation != null) {
            final CachedShiftDetail _item_1;
            final String _tmpShiftUid;
            // An index of -1 means the column is absent from the cursor; such fields fall back to
            // null, or to 0 for the primitive position.
            if (_cursorIndexOfShiftUid == -1) {
              _tmpShiftUid = null;
            } else {
              _tmpShiftUid = _cursor.getString(_cursorIndexOfShiftUid);
            }
            final String _tmpUid;
            if (_cursorIndexOfUid == -1) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final PunchState _tmpState;
            if (_cursorIndexOfState == -1) {
              _tmpState = null;
            } else {
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfState);
              // The stored state text becomes a PunchState through the shared converter.
              _tmpState = __converters.stringToState(_tmp);
            }
            final String _tmpCategory;
            if (_cursorIndexOfCategory == -1) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpButtonText;
            if (_cursorIndexOfButtonText == -1) {
              _tmpButtonText = null;
            } else {
              _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText);
            }
            final String _tmpIcon;
            if (_cursorIndexOfIcon == -1) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final Date _tmpStartDate;
            if (_cursorIndexOfStartDate == -1) {
              _tmpStartDate = null;
            } else {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfStartDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
              }
              // A NULL date column is passed to the converter as a null Long instead of 0.
              _tmpStartDate = __converters.fromTimestamp(_tmp_1);
            }
            final Date _tmpEndDate;
            if (_cursorIndexOfEndDate == -1) {
              _tmpEndDate = null;
            } else {
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfEndDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
              }
              _tmpEndDate = __converters.fromTimestamp(_tmp_2);
            }
            final Date _tmpAvailableStartDate;
            if (_cursorIndexOfAvailableStartDate == -1) {
              _tmpAvailableStartDate = null;
            } else {
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAvailableStartDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfAvailableStartDate);
              }
              _tmpAvailableStartDate = __converters.fromTimestamp(_tmp_3);
            }
            final Date _tmpAvailableEndDate;
            if (_cursorIndexOfAvailableEndDate == -1) {
              _tmpAvailableEndDate = null;
            } else {
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAvailableEndDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfAvailableEndDate);
              }
              _tmpAvailableEndDate = __converters.fromTimestamp(_tmp_4);
            }
            final Date _tmpPunchTimeStamp;
            if (_cursorIndexOfPunchTimeStamp == -1) {
              _tmpPunchTimeStamp = null;
            } else {
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfPunchTimeStamp)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfPunchTimeStamp);
              }
              _tmpPunchTimeStamp = __converters.fromTimestamp(_tmp_5);
            }
            final String _tmpMeta;
            if (_cursorIndexOfMeta == -1) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            final int _tmpPosition;
            if (_cursorIndexOfPosition == -1) {
              _tmpPosition = 0;
            } else {
              _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            }
            final Boolean _tmpExternal;
            if (_cursorIndexOfExternal == -1) {
              _tmpExternal = null;
            } else {
              final Integer _tmp_6;
              if (_cursor.isNull(_cursorIndexOfExternal)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfExternal);
              }
              // External is stored as an integer: nonzero reads as true, 0 as false and NULL as
              // null.
              _tmpExternal = _tmp_6 == null ? null : _tmp_6 != 0;
            }
            final String _tmpUri;
            if (_cursorIndexOfUri == -1) {
              _tmpUri = null;
            } else {
              _tmpUri = _cursor.getString(_cursorIndexOfUri);
            }
            final String _tmpOfflineUri;
            if (_cursorIndexOfOfflineUri == -1) {
              _tmpOfflineUri = null;
            } else {
              _tmpOfflineUri = _cursor.getString(_cursorIndexOfOfflineUri);
            }
            _item_1 = new CachedShiftDetail(_tmpShiftUid,_tmpUid,_tmpTitle,_tmpState,_tmpCategory,_tmpDescription,_tmpButtonText,_tmpIcon,_tmpStartDate,_tmpEndDate,_tmpAvailableStartDate,_tmpAvailableEndDate,_tmpPunchTimeStamp,_tmpMeta,_tmpPosition,_tmpExternal,_tmpUri,_tmpOfflineUri);
            // Details are appended in cursor order; the query has no ORDER BY, so their order
            // within a shift is whatever SQLite returns.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor closes even if mapping throws. The query object is not released here; in
      // chunked loads, each recursive call acquires its own.
      _cursor.close();
    }
  }
}
