/*
 * Value object for one history item, compared by agency kind, title, date and version.
 */
package ais;

import androidx.annotation.Nullable;

import app.alert.WeatherRecord;

import java.util.Date;
import java.util.Objects;

public class HistoryEntry {

    public WeatherRecord.Agency kind;
    public String title;
    public Date date;
    /**
     * The constructor doesn't set this, so it stays 0 unless assigned, yet it takes part in equals
     * and hashCode.
     */
    public int version;

    public HistoryEntry(WeatherRecord.Agency kind, String title, Date date) {
        this.kind = kind;
        this.title = title;
        this.date = date;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof HistoryEntry))  return false;
        HistoryEntry he = (HistoryEntry) obj;

        // Requires non-null date, kind and title on the other entry, since equals is called on
        // each of them.
        return version ==he.version && he.date.equals(date) && he.kind.equals(kind) && he.title.equals(title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, date, kind, title);
    }
}
