package app.obvovel;

import android.database.Cursor;

import i3.d0_2;
import i3.h0_2;
import i3.l0_2;
import i3.l_2;

import java.util.ArrayList;
import java.util.List;

import m3.b_2;
import m3.c_2;
import q3.h_2;

/**
 * Every write runs its statement between c() and i(), calls A() only after the statement, and
 * keeps i() in finally.
 */
public final class TargetSettingDaoImpl implements TargetSettingDao {
  public final d0_2 __db;

  public final l_2<TargetSetting> __insertionAdapterOfTargetSetting;

  public final l0_2 __preparedStmtOfUpdateShape;

  public final l0_2 __preparedStmtOfUpdateViewFlag;

  public final l0_2 __preparedStmtOfUpdateFill;

  public final l0_2 __preparedStmtOfUpdateLine;

  public TargetSettingDaoImpl(final d0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTargetSetting = new l_2<TargetSetting>(__db) {
      @Override
      public String d() {
        return "INSERT OR REPLACE INTO `targetSetting` (`_shipType`,`shape`,`fill`,`line`,`viewFL`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final h_2 statement,
          final TargetSetting entity) {
        if (entity.shipType == null) {
          statement.I1(1);
        } else {
          statement.I(1, entity.shipType);
        }
        // The int fields have no null branch and always go through I0.
        statement.I0(2, entity.shape);
        if (entity.fill == null) {
          statement.I1(3);
        } else {
          statement.I(3, entity.fill);
        }
        if (entity.line == null) {
          statement.I1(4);
        } else {
          statement.I(4, entity.line);
        }
        statement.I0(5, entity.viewFlag);
      }
    };
    this.__preparedStmtOfUpdateShape = new l0_2(__db) {
      @Override
      public String d() {
        // The first ? is the new value and the second is shipType; every update method binds in
        // this order.
        return "UPDATE targetSetting SET shape = ? WHERE _shipType = ?";
      }
    };
    this.__preparedStmtOfUpdateViewFlag = new l0_2(__db) {
      @Override
      public String d() {
        return "UPDATE targetSetting SET viewFL = ? WHERE _shipType = ?";
      }
    };
    this.__preparedStmtOfUpdateFill = new l0_2(__db) {
      @Override
      public String d() {
        return "UPDATE targetSetting SET fill = ? WHERE _shipType = ?";
      }
    };
    this.__preparedStmtOfUpdateLine = new l0_2(__db) {
      @Override
      public String d() {
        return "UPDATE targetSetting SET line = ? WHERE _shipType = ?";
      }
    };
  }

  @Override
  public void insert(final TargetSetting item) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfTargetSetting.i(item);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void updateShape(final String shipType, final int shape) {
    __db.b();
    // Taken from a() before c() and handed back through f() in finally, even if R() throws.
    final h_2 _stmt = __preparedStmtOfUpdateShape.a();
    int _argIndex = 1;
    // Index 1 must be the new value and index 2 the key. If swapped, the WHERE would compare the
    // ship type with the shape number.
    _stmt.I0(_argIndex, shape);
    _argIndex = 2;
    if (shipType == null) {
      _stmt.I1(_argIndex);
    } else {
      _stmt.I(_argIndex, shipType);
    }
    __db.c();
    try {
      _stmt.R();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfUpdateShape.f(_stmt);
    }
  }

  @Override
  public void updateViewFlag(final String shipType, final int flag) {
    __db.b();
    final h_2 _stmt = __preparedStmtOfUpdateViewFlag.a();
    int _argIndex = 1;
    _stmt.I0(_argIndex, flag);
    _argIndex = 2;
    if (shipType == null) {
      _stmt.I1(_argIndex);
    } else {
      _stmt.I(_argIndex, shipType);
    }
    __db.c();
    try {
      _stmt.R();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfUpdateViewFlag.f(_stmt);
    }
  }

  @Override
  public void updateFill(final String shipType, final String fill) {
    __db.b();
    final h_2 _stmt = __preparedStmtOfUpdateFill.a();
    int _argIndex = 1;
    if (fill == null) {
      _stmt.I1(_argIndex);
    } else {
      _stmt.I(_argIndex, fill);
    }
    _argIndex = 2;
    if (shipType == null) {
      _stmt.I1(_argIndex);
    } else {
      _stmt.I(_argIndex, shipType);
    }
    __db.c();
    try {
      _stmt.R();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfUpdateFill.f(_stmt);
    }
  }

  @Override
  public void updateLine(final String shipType, final String line) {
    __db.b();
    final h_2 _stmt = __preparedStmtOfUpdateLine.a();
    int _argIndex = 1;
    if (line == null) {
      _stmt.I1(_argIndex);
    } else {
      _stmt.I(_argIndex, line);
    }
    _argIndex = 2;
    if (shipType == null) {
      _stmt.I1(_argIndex);
    } else {
      _stmt.I(_argIndex, shipType);
    }
    __db.c();
    try {
      _stmt.R();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfUpdateLine.f(_stmt);
    }
  }

  @Override
  public List<TargetSetting> getAll() {
    final String _sql = "SELECT * FROM targetSetting";
    final h0_2 _statement = h0_2.g(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once; the viewFL column fills viewFlag.
      final int _cursorIndexOfShipType = b_2.c(_cursor, "_shipType");
      final int _cursorIndexOfShape = b_2.c(_cursor, "shape");
      final int _cursorIndexOfFill = b_2.c(_cursor, "fill");
      final int _cursorIndexOfLine = b_2.c(_cursor, "line");
      final int _cursorIndexOfViewFlag = b_2.c(_cursor, "viewFL");
      // Sized to the row count, so an empty table gives an empty list. Without ORDER BY, row order
      // is not fixed.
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
        _item = new TargetSetting(_tmpShipType,_tmpShape,_tmpFill,_tmpLine,_tmpViewFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and p() run on every exit, including a throw mid-loop.
      _cursor.close();
      _statement.p();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM targetSetting";
    final h0_2 _statement = h0_2.g(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) with no GROUP BY yields one row. The else branch still returns 0 if the cursor
      // comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.p();
    }
  }

  @Override
  public void seedDefaults() {
    // Seeder calls back only count() and insert() here, so the delegation cannot loop.
    TargetSettingDao.Seeder.seedDefaults(this);
  }

  @Override
  public List<TargetSetting> getAllSeeded() {
    // On an empty table, Seeder calls this DAO's seedDefaults(), which counts again before
    // inserting.
    return TargetSettingDao.Seeder.getAllSeeded(this);
  }
}
