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
 * Each write pairs c() with i() in a finally block, so i() runs even when the statement throws;
 * A() comes only after the statement has run.
 */
public final class RecentShipDaoImpl implements RecentShipDao {
  public final d0_2 __db;

  public final l_2<RecentShipData> __insertionAdapterOfRecentShipData;

  public final l0_2 __preparedStmtOfDeleteAll;

  public final l0_2 __preparedStmtOfDeleteByMmsiAndName;

  public RecentShipDaoImpl(final d0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentShipData = new l_2<RecentShipData>(__db) {
      @Override
      public String d() {
        // Placeholders 1 to 5 follow this column list, so g() must bind in the same order.
        return "INSERT OR REPLACE INTO `recentShip` (`_mmsi`,`name`,`callSign`,`imo`,`date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void g(final h_2 statement,
          final RecentShipData entity) {
        // A null field takes the I1 path and any other value takes I; all five columns use this
        // pattern.
        if (entity.mmsi == null) {
          statement.I1(1);
        } else {
          statement.I(1, entity.mmsi);
        }
        if (entity.name == null) {
          statement.I1(2);
        } else {
          statement.I(2, entity.name);
        }
        if (entity.callSign == null) {
          statement.I1(3);
        } else {
          statement.I(3, entity.callSign);
        }
        if (entity.imo == null) {
          statement.I1(4);
        } else {
          statement.I(4, entity.imo);
        }
        if (entity.date == null) {
          statement.I1(5);
        } else {
          statement.I(5, entity.date);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new l0_2(__db) {
      @Override
      public String d() {
        return "DELETE from recentShip";
      }
    };
    this.__preparedStmtOfDeleteByMmsiAndName = new l0_2(__db) {
      @Override
      public String d() {
        // Argument 1 is mmsi and 2 is name, in the order of the two ? marks.
        return "DELETE from recentShip WHERE _mmsi = ? AND name = ? ";
      }
    };
  }

  @Override
  public void insert(final RecentShipData item) {
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfRecentShipData.i(item);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    // The statement comes from a() before c() and goes back through f() in finally, even if R()
    // throws.
    final h_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.R();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfDeleteAll.f(_stmt);
    }
  }

  @Override
  public void deleteByMmsiAndName(final String mmsi, final String name) {
    __db.b();
    final h_2 _stmt = __preparedStmtOfDeleteByMmsiAndName.a();
    int _argIndex = 1;
    if (mmsi == null) {
      _stmt.I1(_argIndex);
    } else {
      _stmt.I(_argIndex, mmsi);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.I1(_argIndex);
    } else {
      _stmt.I(_argIndex, name);
    }
    __db.c();
    try {
      _stmt.R();
      __db.A();
    } finally {
      __db.i();
      __preparedStmtOfDeleteByMmsiAndName.f(_stmt);
    }
  }

  @Override
  public List<RecentShipData> getAll() {
    final String _sql = "SELECT * FROM recentShip";
    final h0_2 _statement = h0_2.g(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.d(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row loop.
      final int _cursorIndexOfMmsi = b_2.c(_cursor, "_mmsi");
      final int _cursorIndexOfName = b_2.c(_cursor, "name");
      final int _cursorIndexOfCallSign = b_2.c(_cursor, "callSign");
      final int _cursorIndexOfImo = b_2.c(_cursor, "imo");
      final int _cursorIndexOfDate = b_2.c(_cursor, "date");
      // Sized to the row count, so an empty table gives an empty list. The query has no ORDER BY,
      // so row order is not fixed.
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
        _item = new RecentShipData(_tmpMmsi,_tmpName,_tmpCallSign,_tmpImo,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw while reading a row.
      _cursor.close();
      _statement.p();
    }
  }
}
