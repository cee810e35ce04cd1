package kr.co.beldalor.cymero.room;

import androidx.room.InvalidationTracker;

import app.obvovel.RecentShipDao;
import app.obvovel.RecentShipDaoImpl;
import app.obvovel.TargetSettingDao;
import app.obvovel.TargetSettingDaoImpl;

import i3.g0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import m3.h_2;

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    public void d() {
        // Both tables are cleared between a() and A(); i() runs in finally even when a DELETE
        // throws.
        a();
        q3.c_2 theDatabase = d.c();
        try {
            c();
            theDatabase.H("DELETE FROM `recentShip`");
            theDatabase.H("DELETE FROM `targetSetting`");
            A();
        } finally {
            // The FULL checkpoint moves write-ahead log content into the main file; VACUUM is
            // skipped whenever T1() returns true.
            i();
            theDatabase.d1("PRAGMA wal_checkpoint(FULL)").close();
            if (!theDatabase.T1()) {
                theDatabase.H("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker g() {
        // No shadow tables or views; the listed names must match the tables created in the open
        // callback.
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "recentShip", "targetSetting");
    }

    public volatile RecentShipDao RecentShipDao;
    public volatile TargetSettingDao settingDao;

    @Override
    public RecentShipDao getShipDao() {
        // The field is volatile, so a DAO built inside the lock is seen by other threads; at most
        // one is created per database object.
        if (RecentShipDao != null) {
            return RecentShipDao;
        } else {
            synchronized(this) {
                if(RecentShipDao == null) {
                    RecentShipDao = new RecentShipDaoImpl(this);
                }
                return RecentShipDao;
            }
        }
    }

    @Override
    public TargetSettingDao getTargetSettingDao() {
        // Same lazy single-instance pattern as getShipDao.
        if (settingDao != null) {
            return settingDao;
        } else {
            synchronized(this) {
                if(settingDao == null) {
                    settingDao = new TargetSettingDaoImpl(this);
                }
                return settingDao;
            }
        }
    }

    @Override
    public q3.d_2 h(i3.f_2 configuration) {
        g0_2 _openCallback = new g0_2(configuration, new g0_2.a_2(3) {
            @Override
            public void c(q3.c_2 databaseManager) {
                // Nothing is notified when h is null; the size is read once before the loop.
                if(AppDatabase_Impl.this.h != null) {
                    int _size = AppDatabase_Impl.this.h.size();
                    for(int i = 0; i < _size; i++) {
                        AppDatabase_Impl.this.h.get(i).a(databaseManager);
                    }
                }
            }

            @Override
            public void a(q3.c_2 databaseManager) {
                // IF NOT EXISTS lets this run on a file that already holds the tables.
                databaseManager.H("CREATE TABLE IF NOT EXISTS `recentShip` (`_mmsi` TEXT NOT NULL, `name` TEXT NOT NULL, `callSign` TEXT NOT NULL, `imo` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`_mmsi`))");
                databaseManager.H("CREATE TABLE IF NOT EXISTS `targetSetting` (`_shipType` TEXT NOT NULL, `shape` INTEGER NOT NULL, `fill` TEXT NOT NULL, `line` TEXT NOT NULL, `viewFL` INTEGER NOT NULL, PRIMARY KEY(`_shipType`))");
                databaseManager.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is identical to the first hash passed to g0_2 below; keep them
                // identical.
                databaseManager.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43f3311436a51782d840d881255ff140')");
            }

            @Override
            public void b(q3.c_2 database) {
                // Dropping discards all stored rows; the h entries are called only after both
                // drops.
                database.H("DROP TABLE IF EXISTS `recentShip`");
                database.H("DROP TABLE IF EXISTS `targetSetting`");
                if(AppDatabase_Impl.this.h != null) {
                    int _size = AppDatabase_Impl.this.h.size();
                    for(int i = 0; i < _size; i++) {
                        AppDatabase_Impl.this.h.get(i).b(database);
                    }
                }
            }

            @Override
            public void d(q3.c_2 database) {
                AppDatabase_Impl.this.a = database;
                AppDatabase_Impl.this.s(database);
                if(AppDatabase_Impl.this.h != null) {
                    int _size = AppDatabase_Impl.this.h.size();
                    for(int i = 0; i < _size; i++) {
                        AppDatabase_Impl.this.h.get(i).c(database);
                    }
                }
            }

            @Override
            public void e(q3.c_2 database) {
            }

            @Override
            public void f(q3.c_2 database) {
                m3.c_2.b(database);
            }

            @Override
            public g0_2.b_2 g(q3.c_2 database) {
                // Must mirror the CREATE statement: every column NOT NULL, and the fourth argument
                // is 1 only for the primary-key column.
                HashMap<String, h_2.a_2> _columnsRecentShip = new HashMap<>(5);
                _columnsRecentShip.put("_mmsi", new h_2.a_2("_mmsi", "TEXT", true, 1, null, 1));
                _columnsRecentShip.put("name", new h_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsRecentShip.put("callSign", new h_2.a_2("callSign", "TEXT", true, 0, null, 1));
                _columnsRecentShip.put("imo", new h_2.a_2("imo", "TEXT", true, 0, null, 1));
                _columnsRecentShip.put("date", new h_2.a_2("date", "TEXT", true, 0, null, 1));
                HashSet<h_2.b_2> _foreignKeysRecentShip = new HashSet<>(0);
                HashSet<h_2.d_2> _indicesRecentShip = new HashSet<>(0);
                h_2 _infoRecentShip = new h_2("recentShip", _columnsRecentShip, _foreignKeysRecentShip, _indicesRecentShip);
                h_2 _existingRecentShip = h_2.a(database, "recentShip");
                // The check stops at the first mismatch and reports Expected against Found, so
                // targetSetting goes unchecked when recentShip fails.
                if(!_infoRecentShip.equals(_existingRecentShip)) {
                    return new g0_2.b_2(false, "recentShip(kr.co.beldalor.cymero.room.RecentShipData).\n Expected:\n" + _infoRecentShip + "\n Found:\n" + _existingRecentShip);
                }
                // Same rules for targetSetting: _shipType is the only key, shape and viewFL are
                // INTEGER.
                HashMap<String, h_2.a_2> _columnsTargetSetting = new HashMap<>(5);
                _columnsTargetSetting.put("_shipType", new h_2.a_2("_shipType", "TEXT", true, 1, null, 1));
                _columnsTargetSetting.put("shape", new h_2.a_2("shape", "INTEGER", true, 0, null, 1));
                _columnsTargetSetting.put("fill", new h_2.a_2("fill", "TEXT", true, 0, null, 1));
                _columnsTargetSetting.put("line", new h_2.a_2("line", "TEXT", true, 0, null, 1));
                _columnsTargetSetting.put("viewFL", new h_2.a_2("viewFL", "INTEGER", true, 0, null, 1));
                HashSet<h_2.b_2> _foreignKeysTargetSetting = new HashSet<>(0);
                HashSet<h_2.d_2> _indicesTargetSetting = new HashSet<>(0);
                h_2 _infoTargetSetting = new h_2("targetSetting", _columnsTargetSetting, _foreignKeysTargetSetting, _indicesTargetSetting);
                h_2 _existingTargetSetting = h_2.a(database, "targetSetting");
                if(!_infoTargetSetting.equals(_existingTargetSetting)) {
                    return new g0_2.b_2(false, "targetSetting(kr.co.beldalor.cymero.room.TargetSetting).\n Expected:\n" + _infoTargetSetting + "\n Found:\n" + _existingTargetSetting);
                }
                // Reached only when both tables match exactly, including having no foreign keys or
                // indices.
                return new g0_2.b_2(true, null);
            }
        }, "43f3311436a51782d840d881255ff140", "2f2e796eeabb9f5f345ebd92648b816f");
        q3.d_2.b_2.a_2 builder = new q3.d_2.b_2.a_2(configuration.b);
        builder.b = configuration.c;
        builder.c = _openCallback;
        return configuration.a.a(builder.a());
    }
}
