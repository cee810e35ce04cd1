/*
 * Mutable record of one track-image request: the view center, the lon/lat bounding box, the zoom
 * index, the output size, a resolution factor and a creation time. TrackRequest.addRequest fills
 * it in and pushes it onto TrackHistory, whose pollExpired judges its age from reqTime.
 */
package app.track2;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RequestTrack {
    /**
     * lat and lon are the view center; the min and max fields below bound the visible area.
     */
    public double lat;
    public double lon;
    public double maxLat;
    public double maxLon;
    public double minLat;
    public double minLon;

    /**
     * Defaults to construction time; addRequest sets it again just before pushing, and
     * TrackHistory compares it with the current time.
     */
    @NotNull
    public Date reqTime = new Date();
    public int scaleIndex;
    public int width;
    public int height;
    /**
     * Multiplier for the output size; the default of 1.0 leaves the base size unchanged.
     */
    public float resolution = 1.0f;
    /**
     * Base size for getScaledWidth and getScaledHeight; both start at 0, so the scaled sizes are 0
     * until these are assigned.
     */
    public int baseWidth;
    public int baseHeight;

    public final int getHeight() {
        return this.height;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    public final double getMaxLat() {
        return this.maxLat;
    }

    public final double getMaxLon() {
        return this.maxLon;
    }

    public final double getMinLat() {
        return this.minLat;
    }

    public final double getMinLon() {
        return this.minLon;
    }

    @NotNull
    public final Date getReqTime() {
        return this.reqTime;
    }

    public final float getResolution() {
        return this.resolution;
    }

    public final int getScaleIndex() {
        return this.scaleIndex;
    }

    /**
     * Floors the product, then narrows it to float and int: baseWidth 301 at resolution 1.5 gives
     * floor(451.5) = 451.
     */
    public final int getScaledWidth() {
        return (int) ((float) Math.floor(this.baseWidth * this.resolution));
    }

    public final int getScaledHeight() {
        return (int) ((float) Math.floor(this.baseHeight * this.resolution));
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }

    public final void setMaxLat(double maxLat) {
        this.maxLat = maxLat;
    }

    public final void setMaxLon(double maxLon) {
        this.maxLon = maxLon;
    }

    public final void setMinLat(double minLat) {
        this.minLat = minLat;
    }

    public final void setMinLon(double minLon) {
        this.minLon = minLon;
    }

    /**
     * Rejects null through the Kotlin null check, so getReqTime never returns null.
     */
    public final void setReqTime(@NotNull Date reqTime) {
        Intrinsics.checkNotNullParameter(reqTime, "<set-?>");
        this.reqTime = reqTime;
    }

    public final void setResolution(float resolution) {
        this.resolution = resolution;
    }

    public final void setScaleIndex(int scaleIndex) {
        this.scaleIndex = scaleIndex;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    @Override
    @NotNull
    public String toString() {
        // Copies each field to a local, then builds one line listing size, resolution, center,
        // zoom index, time and bounds.
        final int width = this.width;
        final int height = this.height;
        final float resolution = this.resolution;
        final double lon = this.lon;
        final double lat = this.lat;
        final int scaleIndex = this.scaleIndex;
        final Date reqTime = this.reqTime;
        final double minLon = this.minLon;
        final double minLat = this.minLat;
        final double maxLon = this.maxLon;
        final double maxLat = this.maxLat;
        return new StringBuilder("ReqTrack(width = ").append(width).append(", height=").append(height)
                .append(", resolution=").append(resolution).append(", lon=").append(lon)
                .append(", lat=").append(lat).append(", scaleIndex=").append(scaleIndex).append(", reqTime=").append(reqTime)
                .append("), minLon=").append(minLon).append(", minLat=").append(minLat).append(", maxLon=").append(maxLon)
                .append(", maxLat=").append(maxLat).toString();
    }
}
