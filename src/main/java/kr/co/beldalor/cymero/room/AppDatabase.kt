/*
 * Defines the Room database for the RecentShipData and TargetSetting entities at schema version 3
 * and hands out one shared instance from getDatabase. When a version 1 or 2 file is first opened,
 * the matching migration runs, and each migration ends with a targetSetting table seeded with the
 * same eight ship-type rows. A version with no matching migration has its tables dropped and
 * recreated instead. CreateCallback clears the target settings on a background thread when the
 * file is first created.
 */
package kr.co.beldalor.cymero.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import app.obvovel.RecentShipDao
import app.obvovel.RecentShipData
import app.obvovel.TargetSetting
import app.obvovel.TargetSettingDao

import java.util.concurrent.Executors

/**
 * Version 3 is the target version of both MIGRATION_1_3 and MIGRATION_2_3.
 */
@Database(entities = [RecentShipData::class, TargetSetting::class], version = 3)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the DAO implementations behind these abstract properties.
     */
    abstract val shipDao: RecentShipDao
    abstract val targetSettingDao: TargetSettingDao

    companion object {
        /**
         * Built lazily by getDatabase and then reused for the life of the process.
         */
        private var INSTANCE: AppDatabase? = null

        @Synchronized
        fun getDatabase(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                // A version change with no migration falls back to dropping and recreating the
                // tables, which loses their rows; queries may also run on the main thread.
                INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "database_cymero.db"
                )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2, MIGRATION_1_3, MIGRATION_2_3)
                    .build()
            }
            return INSTANCE
        }

        class CreateCallback(private val appContext: Context) : RoomDatabase.Callback() {
            /**
             * Room calls this after it creates all tables for a new file, and it deletes every
             * targetSetting row off the calling thread.
             */
            override fun onCreate(db: SupportSQLiteDatabase) {
                postToBackground {
                    getDatabase(appContext)?.run {
                        targetSettingDao.deleteAll()
                    }
                }
            }
        }

        /**
         * Takes a version 1 file to version 2 by creating targetSetting if it is absent and
         * inserting eight default rows keyed by ship type.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS targetSetting (\n" +
                            "    _shipType TEXT PRIMARY KEY NOT NULL,\n" +
                            "    shape INTEGER NOT NULL,\n" +
                            "    fill TEXT NOT NULL,\n" +
                            "    line TEXT NOT NULL,\n" +
                            "    viweFL BOOLEAN NOT NULL\n" +
                            ")"
                )
                // The keys are Korean names for government, cargo, passenger, fishing, tanker,
                // other, unclassified and favourites; every row uses shape 0 and a true visible
                // flag, and only the colors vary.
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viweFL) VALUES ('관공선', 0, '#336504', '#000000', true)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viweFL) VALUES ('화물선', 0, '#32FF01', '#000000', true)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viweFL) VALUES ('여객선', 0, '#006768', '#000000', true)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viweFL) VALUES ('어선', 0, '#00C276', '#000000', true)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viweFL) VALUES ('유조선', 0, '#f1c232', '#000000', true)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viweFL) VALUES ('기타', 0, '#666666', '#000000', true)"
                )
                // The unclassified row is the only one whose line color isn't black; it repeats
                // its navy fill instead.
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viweFL) VALUES ('미분류', 0, '#000080', '#000080', true)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viweFL) VALUES ('즐겨찾기', 0, '#cc0000', '#000000', true)"
                )
            }
        }

        /**
         * Takes a version 1 file straight to version 3 with the same eight rows and stores the
         * visible flag as INTEGER 1 in viewFL; its CREATE has no IF NOT EXISTS, so it throws if
         * targetSetting already exists.
         */
        val MIGRATION_1_3: Migration = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE targetSetting (\n" +
                            "    _shipType TEXT PRIMARY KEY NOT NULL,\n" +
                            "    shape INTEGER NOT NULL,\n" +
                            "    fill TEXT NOT NULL,\n" +
                            "    line TEXT NOT NULL,\n" +
                            "    viewFL INTEGER NOT NULL\n" +
                            ")"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('관공선', 0, '#336504', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('화물선', 0, '#32FF01', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('여객선', 0, '#006768', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('어선', 0, '#00C276', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('유조선', 0, '#f1c232', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('기타', 0, '#666666', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('미분류', 0, '#000080', '#000080', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('즐겨찾기', 0, '#cc0000', '#000000', 1)"
                )
            }
        }

        /**
         * Takes a version 2 file to version 3 by dropping and rebuilding targetSetting, so any
         * edited rows are replaced by the defaults; dropping the table first lets the plain CREATE
         * succeed.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS targetSetting")
                database.execSQL(
                    "CREATE TABLE targetSetting (\n" +
                            "    _shipType TEXT PRIMARY KEY NOT NULL,\n" +
                            "    shape INTEGER NOT NULL,\n" +
                            "    fill TEXT NOT NULL,\n" +
                            "    line TEXT NOT NULL,\n" +
                            "    viewFL INTEGER NOT NULL\n" +
                            ")"
                )
                // These rows match MIGRATION_1_3 exactly, so a version 3 table holds the same
                // defaults whichever path created it.
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('관공선', 0, '#336504', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('화물선', 0, '#32FF01', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('여객선', 0, '#006768', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('어선', 0, '#00C276', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('유조선', 0, '#f1c232', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('기타', 0, '#666666', '#000000', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('미분류', 0, '#000080', '#000080', 1)"
                )
                database.execSQL(
                    "INSERT INTO targetSetting (_shipType, shape, fill, line, viewFL) VALUES ('즐겨찾기', 0, '#cc0000', '#000000', 1)"
                )
            }
        }

        const val VALUE_ZERO = 0
        const val VALUE_ONE = 1

        /**
         * Runs block on a newly created single-thread executor and returns at once, so the caller
         * never waits for it.
         */
        private fun postToBackground(block: () -> Unit) {
            Executors.newSingleThreadExecutor().execute {
                block()
            }
        }
    }
}
