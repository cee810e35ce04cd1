/*
 * Implements TargetSettingDao on a RoomDatabase over the targetSetting table. The constructor
 * prepares the insertion adapter and four update statements once. Each update acquires its
 * statement, binds arguments in placeholder order, runs it in a transaction and releases it.
 * deleteAll compiles and closes its own statement on every call. getAll and count read through
 * pooled queries. The two seeding methods delegate to TargetSettingDao.Seeder, which calls back
 * into count, insert and getAll here.
 */
package app.obvovel;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TargetSettingDaoImpl implements TargetSettingDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TargetSetting> __insertionAdapterOfTargetSetting;

  public final SharedSQLiteStatement __preparedStmtOfUpdateShape;

  public final SharedSQLiteStatement __preparedStmtOfUpdateViewFlag;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFill;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLine;

  public TargetSettingDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE keyed on _shipType: inserting a setting for an existing ship type
    // overwrites its shape, fill, line and viewFL in one statement.
    this.__insertionAdapterOfTargetSetting = new EntityInsertionAdapter<TargetSetting>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `targetSetting` (`_shipType`,`shape`,`fill`,`line`,`viewFL`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TargetSetting entity) {
        if (entity.shipType == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.shipType);
        }
        // The int fields are widened to long for bindLong and never bound as NULL; only the
        // strings take a null branch.
        statement.bindLong(2, entity.shape);
        if (entity.fill == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.fill);
        }
        if (entity.line == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.line);
        }
        statement.bindLong(5, entity.viewFlag);
      }
    };
    // Each update statement takes the new value first and the ship type second, so its method
    // binds in that order whatever the parameter order.
    this.__preparedStmtOfUpdateShape = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE targetSetting SET shape = ? WHERE _shipType = ?";
      }
    };
    this.__preparedStmtOfUpdateViewFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE targetSetting SET viewFL = ? WHERE _shipType = ?";
      }
    };
    this.__preparedStmtOfUpdateFill = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE targetSetting SET fill = ? WHERE _shipType = ?";
      }
    };
    this.__preparedStmtOfUpdateLine = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE targetSetting SET line = ? WHERE _shipType = ?";
      }
    };
  }

  @Override
  public void insert(final TargetSetting item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTargetSetting.insert(item);
      // endTransaction commits only after this mark; an exception from the adapter skips it, and
      // the row is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Compiled fresh on each call instead of shared, so it must be closed in finally. An
    // IOException from close is dropped after the transaction has already ended.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM targetSetting");
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void updateShape(final String shipType, final int shape) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShape.acquire();
    int _argIndex = 1;
    // The value goes to placeholder 1 and shipType to 2, the reverse of the parameter list;
    // swapping the indexes would look the row up by the shape number.
    _stmt.bindLong(_argIndex, shape);
    _argIndex = 2;
    if (shipType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shipType);
    }
    __db.beginTransaction();
    try {
      // Updates only an existing row: updateShape("X", 2) for a type with no row changes nothing
      // and inserts nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShape.release(_stmt);
    }
  }

  @Override
  public void updateViewFlag(final String shipType, final int flag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateViewFlag.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, flag);
    _argIndex = 2;
    if (shipType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shipType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateViewFlag.release(_stmt);
    }
  }

  @Override
  public void updateFill(final String shipType, final String fill) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFill.acquire();
    int _argIndex = 1;
    // A null fill binds SQL NULL as the new value, while a null shipType matches no row because
    // NULL = NULL is not true.
    if (fill == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fill);
    }
    _argIndex = 2;
    if (shipType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shipType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFill.release(_stmt);
    }
  }

  @Override
  public void updateLine(final String shipType, final String line) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLine.acquire();
    int _argIndex = 1;
    if (line == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, line);
    }
    // Same order as updateFill: the line value is bound first and the ship type second.
    _argIndex = 2;
    if (shipType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shipType);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLine.release(_stmt);
    }
  }

  @Override
  public List<TargetSetting> getAll() {
    final String _sql = "SELECT * FROM targetSetting";
    // Pooled query with no bind arguments, returned to the pool in finally after the cursor
    // closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once by name; a missing column throws before any row is read.
      final int _cursorIndexOfShipType = CursorUtil.getColumnIndexOrThrow(_cursor, "_shipType");
      final int _cursorIndexOfShape = CursorUtil.getColumnIndexOrThrow(_cursor, "shape");
      final int _cursorIndexOfFill = CursorUtil.getColumnIndexOrThrow(_cursor, "fill");
      final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
      final int _cursorIndexOfViewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "viewFL");
      // Capacity comes from the row count; an empty table returns an empty list.
      final List<TargetSetting> _result = new ArrayList<TargetSetting>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TargetSetting _item;
        final String _tmpShipType;
        _tmpShipType = _cursor.getString(_cursorIndexOfShipType);
        final int _tmpShape;
        _tmpShape = _cursor.getInt(_cursorIndexOfShape);
        final String _tmpFill;
        _tmpFill = _cursor.getString(_cursorIndexOfFill);
        final String _tmpLine;
        _tmpLine = _cursor.getString(_cursorIndexOfLine);
        final int _tmpViewFlag;
        _tmpViewFlag = _cursor.getInt(_cursorIndexOfViewFlag);
        // A NULL in any of the three string columns makes the TargetSetting constructor throw,
        // which aborts getAll.
        _item = new TargetSetting(_tmpShipType,_tmpShape,_tmpFill,_tmpLine,_tmpViewFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM targetSetting";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table; the else branch keeps the result 0 if the
      // cursor has no row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void seedDefaults() {
    // Same route as the interface default: Seeder calls count and then insert on this instance,
    // each insert in its own transaction.
    TargetSettingDao.Seeder.seedDefaults(this);
  }

  @Override
  public List<TargetSetting> getAllSeeded() {
    // Seeder checks count, seeds through seedDefaults when it is 0, then reads through getAll, so
    // an empty table returns the eight defaults.
    return TargetSettingDao.Seeder.getAllSeeded(this);
  }
}
