/*
 * Implements RecentShipDao against the recentShip table of a RoomDatabase. The constructor builds
 * one insertion adapter and two reusable delete statements. Each write then acquires its
 * statement, binds arguments, runs it inside a transaction and releases it. getAll maps every
 * cursor row to a RecentShipData through a pooled query. Each method first asserts it is not
 * inside a suspending transaction.
 */
package app.obvovel;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecentShipDaoImpl implements RecentShipDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<RecentShipData> __insertionAdapterOfRecentShipData;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByMmsiAndName;

  public RecentShipDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Runs INSERT OR REPLACE, so writing a ship whose key already exists replaces that row instead
    // of failing.
    this.__insertionAdapterOfRecentShipData = new EntityInsertionAdapter<RecentShipData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recentShip` (`_mmsi`,`name`,`callSign`,`imo`,`date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RecentShipData entity) {
        // Each field goes to the placeholder at its position in the column list; a null field is
        // stored as SQL NULL rather than passed to bindString.
        if (entity.mmsi == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.mmsi);
        }
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.callSign == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.callSign);
        }
        if (entity.imo == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.imo);
        }
        if (entity.date == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.date);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from recentShip";
      }
    };
    this.__preparedStmtOfDeleteByMmsiAndName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from recentShip WHERE _mmsi = ? AND name = ? ";
      }
    };
  }

  @Override
  public void insert(final RecentShipData item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentShipData.insert(item);
      // Reached only if the insert did not throw; without this mark, endTransaction rolls the
      // write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire reuses one compiled DELETE across calls; the release in the finally block hands it
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByMmsiAndName(final String mmsi, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMmsiAndName.acquire();
    int _argIndex = 1;
    // Both conditions must hold: deleteByMmsiAndName("123", "A") leaves a row ("123", "B") in
    // place. A null argument binds SQL NULL, and because NULL = NULL is not true in SQL, such a
    // call deletes nothing.
    if (mmsi == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mmsi);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMmsiAndName.release(_stmt);
    }
  }

  @Override
  public List<RecentShipData> getAll() {
    final String _sql = "SELECT * FROM recentShip";
    // Pooled query with zero bind arguments; the release in finally returns it after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up once by name before the loop; a missing column throws before any
      // row is read.
      final int _cursorIndexOfMmsi = CursorUtil.getColumnIndexOrThrow(_cursor, "_mmsi");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCallSign = CursorUtil.getColumnIndexOrThrow(_cursor, "callSign");
      final int _cursorIndexOfImo = CursorUtil.getColumnIndexOrThrow(_cursor, "imo");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<RecentShipData> _result = new ArrayList<RecentShipData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentShipData _item;
        final String _tmpMmsi;
        _tmpMmsi = _cursor.getString(_cursorIndexOfMmsi);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCallSign;
        _tmpCallSign = _cursor.getString(_cursorIndexOfCallSign);
        final String _tmpImo;
        _tmpImo = _cursor.getString(_cursorIndexOfImo);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        // A NULL in any column reaches the RecentShipData constructor, whose null checks throw and
        // abort getAll.
        _item = new RecentShipData(_tmpMmsi,_tmpName,_tmpCallSign,_tmpImo,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
