/*
 * Declares Room access to the targetSetting table, keyed by ship type, plus seeding helpers. Each
 * update changes one column of the row whose _shipType matches and changes nothing when none
 * matches. insert replaces a row with the same key. getAllSeeded goes through Seeder, which calls
 * count, insert and getAll on the same dao. It therefore fills an empty table with eight defaults
 * before returning the rows.
 */
package app.obvovel;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Dao
public interface TargetSettingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull TargetSetting item);

    @Query("SELECT * FROM targetSetting")
    @NotNull
    List<TargetSetting> getAll();

    @Query("UPDATE targetSetting SET shape = :shape WHERE _shipType = :shipType")
    void updateShape(@NotNull String shipType, int shape);

    @Query("UPDATE targetSetting SET viewFL = :flag WHERE _shipType = :shipType")
    void updateViewFlag(@NotNull String shipType, int flag);

    @Query("UPDATE targetSetting SET fill = :fill WHERE _shipType = :shipType")
    void updateFill(@NotNull String shipType, @NotNull String fill);

    @Query("UPDATE targetSetting SET line = :line WHERE _shipType = :shipType")
    void updateLine(@NotNull String shipType, @NotNull String line);

    /**
     * This carries no query; the default body sends it and getAllSeeded to Seeder.
     */
    default void seedDefaults() {
        Seeder.seedDefaults(this);
    }

    @Query("DELETE FROM targetSetting")
    void deleteAll();

    @Query("SELECT COUNT(*) FROM targetSetting")
    int count();

    @NotNull
    default List<TargetSetting> getAllSeeded() {
        return Seeder.getAllSeeded(this);
    }

    /**
     * Static holder so the interface defaults and the implementing class's overrides share one
     * seeding body.
     */
    final class Seeder {

        // Inserts the default style of every ship type when the table is empty.
        public static void seedDefaults(@NotNull TargetSettingDao dao) {
            if (dao.count() == 0) {
                // Each insert runs on its own, so a failure partway keeps the earlier defaults. A
                // later call will not reseed, because count is no longer 0.
                dao.insert(new TargetSetting("관공선", 0, "#336504", "#000000", 1));
                dao.insert(new TargetSetting("화물선", 0, "#32FF01", "#000000", 1));
                dao.insert(new TargetSetting("여객선", 0, "#006768", "#000000", 1));
                dao.insert(new TargetSetting("어선", 0, "#00C276", "#000000", 1));
                dao.insert(new TargetSetting("유조선", 0, "#f1c232", "#000000", 1));
                dao.insert(new TargetSetting("기타", 0, "#666666", "#000000", 1));
                dao.insert(new TargetSetting("미분류", 0, "#000080", "#000080", 1));
                dao.insert(new TargetSetting("즐겨찾기", 0, "#cc0000", "#000000", 1));
            }
        }

        // Seeds the defaults first if the table is empty.
        @NotNull
        public static List<TargetSetting> getAllSeeded(@NotNull TargetSettingDao dao) {
            if (dao.count() == 0) {
                dao.seedDefaults();
            }

            return dao.getAll();
        }
    }
}
