package app.typhoon;

import java.util.Date;

/**
 * One typhoon image request: the typhoon (year, seq), the view's centre, pixel size, zoom level
 * and bounding box, and the time it was made.
 */
public final class RequestParams {
    public int width;
    public int height;
    public float scale = 1.0f;
    public double longitude;
    public double latitude;
    public int level;
    public double minLongitude;
    public double minLatitude;
    public double maxLongitude;
    public double maxLatitude;
    public String year = "";
    public String seq = "";
    public String mmsi = "";
    public Date requestTime = new Date();

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    public void setAYear(String year) {
        this.year = year;
    }

    public void setASeq(String seq) {
        this.seq = seq;
    }
}
