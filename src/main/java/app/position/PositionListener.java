package app.position;

import ais.ChartView;
import ais.FeatureList;

import java.util.Date;

/**
 * Receives position fixes.
 */
public interface PositionListener {

    /**
     * Called with a new position.
     */
    void onFix(ChartView origin, double lat, double lon, FeatureList px);

    /**
     * Called with a new position and its time.
     */
    void onTimedFix(ChartView origin, double lat, double lon, Date date, FeatureList px);
}
