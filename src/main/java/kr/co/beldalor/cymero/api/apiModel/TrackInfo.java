/*
 * Simple XML model for one Info element. The KEY, LON_E and LAT_E attributes are read into private
 * fields and exposed through getters, all as strings.
 */
package kr.co.beldalor.cymero.api.apiModel;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/** 항적 하나의 정보: KEY(MMSI) 와 끝점 경위도 */
@Root(name = "Info", strict = false)
public class TrackInfo {
    @Attribute(name = "KEY", required = false)
    private String KEY;
    /**
     * Coordinates stay as text, so callers must parse them, and each is null when its attribute is
     * absent.
     */
    @Attribute(name = "LON_E", required = false)
    private String LON_E;
    @Attribute(name = "LAT_E", required = false)
    private String LAT_E;

    public String getKEY() {
        return KEY;
    }

    public String getLON_E() {
        return LON_E;
    }

    public String getLAT_E() {
        return LAT_E;
    }

    @Override
    public String toString() {
        return "TrackInfo(" + KEY + ", " + LON_E + ", " + LAT_E + ")";
    }
}
