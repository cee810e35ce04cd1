/*
 * Value holder for one requested target. It holds width, height, resolution, three
 * longitude/latitude pairs, a scale index and the request time, each with a getter and setter,
 * plus a toString that prints every field.
 */
package app.target;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class TargetSpec {
    public double lat;
    /**
     * lat1, lon1, lat2 and lon2 stay 0 unless set explicitly; RequestManager.addRequest sets only
     * lon and lat.
     */
    public double lat1;
    public double lon;
    public double lon1;
    public double lat2;
    public double lon2;
    public int height;
    public int width;
    public int scaleIndex;
    /**
     * Defaults to 1.0 rather than 0.
     */
    public float resolution = 1.0f;

    /**
     * Defaults to the creation time; addRequest overwrites it with the manager's reqTime, so both
     * refer to the same Date instance.
     */
    @NotNull
    public Date reqTime = new Date();

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final double getLon() {
        return this.lon;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLon1() {
        return this.lon1;
    }

    public final void setLon1(double lon1) {
        this.lon1 = lon1;
    }

    public final double getLat1() {
        return this.lat1;
    }

    public final void setLat1(double lat1) {
        this.lat1 = lat1;
    }

    public final double getLon2() {
        return this.lon2;
    }

    public final void setLon2(double lon2) {
        this.lon2 = lon2;
    }

    public final double getLat2() {
        return this.lat2;
    }

    public final void setLat2(double lat2) {
        this.lat2 = lat2;
    }

    @NotNull
    public final Date getReqTime() {
        return this.reqTime;
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date object show through
     * getReqTime.
     */
    public final void setReqTime(@NotNull Date reqTime) {
        this.reqTime = reqTime;
    }

    public final float getResolution() {
        return this.resolution;
    }

    public final void setResolution(float resolution) {
        this.resolution = resolution;
    }

    public final int getScaleIndex() {
        return this.scaleIndex;
    }

    public final void setScaleIndex(int scaleIndex) {
        this.scaleIndex = scaleIndex;
    }

    /**
     * Example: width 256, height 256, resolution 1.0, lon 10.5, lat 59.9, scaleIndex 3 and other
     * fields 0 give "ReqTarget(width = 256, height=256, resolution=1.0, lon=10.5, lat=59.9,
     * lon1=0.0, lat1=0.0, lon2=0.0, lat2=0.0, scaleIndex=3, reqTime=" followed by Date.toString in
     * the default time zone and ")". Only the width label has spaces around "=".
     */
    @Override
    @NotNull
    public String toString() {
        int i = this.width;
        int i2 = this.height;
        float f = this.resolution;
        double d = this.lon;
        double d2 = this.lat;
        double d3 = this.lon1;
        double d4 = this.lat1;
        double d5 = this.lon2;
        double d6 = this.lat2;
        int i3 = this.scaleIndex;
        Date date = this.reqTime;
        StringBuilder sb = new StringBuilder();
        sb.append("ReqTarget(width = ");
        sb.append(i);
        sb.append(", height=");
        sb.append(i2);
        sb.append(", resolution=");
        sb.append(f);
        sb.append(", lon=");
        sb.append(d);
        sb.append(", lat=");
        sb.append(d2);
        sb.append(", lon1=");
        sb.append(d3);
        sb.append(", lat1=");
        sb.append(d4);
        sb.append(", lon2=");
        sb.append(d5);
        sb.append(", lat2=");
        sb.append(d6);
        sb.append(", scaleIndex=");
        sb.append(i3);
        sb.append(", reqTime=");
        sb.append(date);
        sb.append(")");
        return sb.toString();
    }
}
