/*
 * Mutable holder for a label, counters, a comment, a date and two weather enums. Equality and
 * hashing rest on id alone, so two instances with the same id match whatever else differs.
 */
package ais;

import androidx.annotation.Nullable;

import app.alert.WeatherRecord;

import java.util.Date;

public class TrackInfo2 {

    public String label;

    public WeatherRecord.SkyCondition state = WeatherRecord.SkyCondition.없음;
    public int plays = 0;
    public int skips = 0;
    public int errors = 0;

    public String comment = "";
    public int rank = 0;
    public int score = 0;
    public int weight = 0;

    public WeatherRecord.WarningType kind = WeatherRecord.WarningType.없음;
    public Date date;

    public int id;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof TrackInfo2))  return false;
        TrackInfo2 info = (TrackInfo2) obj;
        return id == info.id;
    }

    @Override
    public int hashCode() {
        // Returning id directly keeps hashCode consistent with the id-only equals.
        return id;
    }
}
