/*
 * Declares Room access to the recentShip table: insert replaces a row with a matching key, getAll
 * returns every row, and the two deletes clear all rows or only those matching both mmsi and name.
 */
package app.obvovel;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Dao
public interface RecentShipDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull RecentShipData item);

    @Query("SELECT * FROM recentShip")
    @NotNull
    List<RecentShipData> getAll();

    @Query("DELETE from recentShip")
    void deleteAll();

    @Query("DELETE from recentShip WHERE _mmsi = :mmsi AND name = :name ")
    void deleteByMmsiAndName(@NotNull String mmsi, @NotNull String name);
}
