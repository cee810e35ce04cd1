/*
 * Implements the Room database for the recentShip and targetSetting tables. createOpenHelper wires
 * a delegate that creates, validates, drops and opens the schema and forwards those events to
 * registered callbacks. On open, the delegate stores the database and starts the invalidation
 * tracker, which watches both tables. DAO instances are built lazily, once each, and
 * clearAllTables empties both tables in one transaction.
 */
package kr.co.beldalor.cymero.room;

import androidx.room.InvalidationTracker;

import app.obvovel.RecentShipDao;
import app.obvovel.RecentShipDaoImpl;
import app.obvovel.TargetSettingDao;
import app.obvovel.TargetSettingDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    public void clearAllTables() {
        // The deletes block, so Room rejects this call on the main thread unless main-thread
        // queries were allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase theDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either throws, endTransaction runs without
            // the success mark and rolls both back.
            super.beginTransaction();
            theDatabase.execSQL("DELETE FROM `recentShip`");
            theDatabase.execSQL("DELETE FROM `targetSetting`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves the logged changes into the main file. VACUUM then runs
            // only when no enclosing transaction is still open, because SQLite refuses to VACUUM
            // inside one.
            theDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!theDatabase.inTransaction()) {
                theDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The empty maps mean there are no FTS shadow tables or views. Observers can watch only
        // the two tables named in the varargs.
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "recentShip", "targetSetting");
    }

    /**
     * These are volatile so the double-checked locking in the getters publishes a fully built DAO
     * to other threads.
     */
    public volatile RecentShipDao RecentShipDao;
    public volatile TargetSettingDao settingDao;

    @Override
    public RecentShipDao getShipDao() {
        // The unsynchronized fast path returns the DAO once it exists. The second null check under
        // the lock stops two racing threads from each creating an instance.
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
        if (settingDao != null) {
            return settingDao;
        } else {
            synchronized(this) {
                // This is the same double-checked pattern as getShipDao, guarding a single
                // TargetSettingDaoImpl.
                if(settingDao == null) {
                    settingDao = new TargetSettingDaoImpl(this);
                }
                return settingDao;
            }
        }
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version RoomOpenHelper compares with the stored version to choose
        // create, migrate or open. The two trailing strings are the identity hashes checked
        // against room_master_table.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void onCreate(SupportSQLiteDatabase databaseManager) {
                // mCallbacks stays null when no callbacks were registered, so the loop is skipped.
                if(AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for(int i = 0; i < _size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(databaseManager);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase databaseManager) {
                // Every column is NOT NULL. recentShip is keyed by _mmsi and targetSetting by
                // _shipType, so a second insert with the same key conflicts with the existing row.
                databaseManager.execSQL("CREATE TABLE IF NOT EXISTS `recentShip` (`_mmsi` TEXT NOT NULL, `name` TEXT NOT NULL, `callSign` TEXT NOT NULL, `imo` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`_mmsi`))");
                databaseManager.execSQL("CREATE TABLE IF NOT EXISTS `targetSetting` (`_shipType` TEXT NOT NULL, `shape` INTEGER NOT NULL, `fill` TEXT NOT NULL, `line` TEXT NOT NULL, `viewFL` INTEGER NOT NULL, PRIMARY KEY(`_shipType`))");
                // This table holds a single row with the identity hash, which Room reads on later
                // opens to detect a schema mismatch.
                databaseManager.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is identical to the first hash passed to RoomOpenHelper below; keep them
                // identical.
                databaseManager.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '43f3311436a51782d840d881255ff140')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // After both tables are dropped, callbacks are told a destructive migration
                // happened.
                database.execSQL("DROP TABLE IF EXISTS `recentShip`");
                database.execSQL("DROP TABLE IF EXISTS `targetSetting`");
                if(AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for(int i = 0; i < _size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The database is stored before the tracker and callbacks run, so they see the
                // opened instance.
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                if(AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for(int i = 0; i < _size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // FTS sync triggers are dropped before migrations alter the tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // The arguments to Column are name, type, notNull and primary-key position, where
                // 1 marks the key column and 0 the rest. The table read from disk must equal this
                // expected table exactly, or the result fails with both descriptions.
                HashMap<String, TableInfo.Column> _columnsRecentShip = new HashMap<>(5);
                _columnsRecentShip.put("_mmsi", new TableInfo.Column("_mmsi", "TEXT", true, 1, null, 1));
                _columnsRecentShip.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsRecentShip.put("callSign", new TableInfo.Column("callSign", "TEXT", true, 0, null, 1));
                _columnsRecentShip.put("imo", new TableInfo.Column("imo", "TEXT", true, 0, null, 1));
                _columnsRecentShip.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysRecentShip = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRecentShip = new HashSet<>(0);
                TableInfo _infoRecentShip = new TableInfo("recentShip", _columnsRecentShip, _foreignKeysRecentShip, _indicesRecentShip);
                TableInfo _existingRecentShip = TableInfo.read(database, "recentShip");
                if(!_infoRecentShip.equals(_existingRecentShip)) {
                    return new RoomOpenHelper.ValidationResult(false, "recentShip(kr.co.beldalor.cymero.room.RecentShipData).\n Expected:\n" + _infoRecentShip + "\n Found:\n" + _existingRecentShip);
                }
                // targetSetting is checked the same way: shape and viewFL are INTEGER, and
                // _shipType is the key.
                HashMap<String, TableInfo.Column> _columnsTargetSetting = new HashMap<>(5);
                _columnsTargetSetting.put("_shipType", new TableInfo.Column("_shipType", "TEXT", true, 1, null, 1));
                _columnsTargetSetting.put("shape", new TableInfo.Column("shape", "INTEGER", true, 0, null, 1));
                _columnsTargetSetting.put("fill", new TableInfo.Column("fill", "TEXT", true, 0, null, 1));
                _columnsTargetSetting.put("line", new TableInfo.Column("line", "TEXT", true, 0, null, 1));
                _columnsTargetSetting.put("viewFL", new TableInfo.Column("viewFL", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysTargetSetting = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesTargetSetting = new HashSet<>(0);
                TableInfo _infoTargetSetting = new TableInfo("targetSetting", _columnsTargetSetting, _foreignKeysTargetSetting, _indicesTargetSetting);
                TableInfo _existingTargetSetting = TableInfo.read(database, "targetSetting");
                if(!_infoTargetSetting.equals(_existingTargetSetting)) {
                    return new RoomOpenHelper.ValidationResult(false, "targetSetting(kr.co.beldalor.cymero.room.TargetSetting).\n Expected:\n" + _infoTargetSetting + "\n Found:\n" + _existingTargetSetting);
                }
                // Both tables matched, so validation passes with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "43f3311436a51782d840d881255ff140", "2f2e796eeabb9f5f345ebd92648b816f");
        // The helper is configured with the app context, the file name and the callback, and the
        // configured factory creates the actual SQLite helper.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(builder.build());
    }
}
