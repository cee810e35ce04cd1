/*
 * Mutable, cloneable bag of target settings. Its string fields start empty and its numeric fields
 * get fixed starting values, and every field has a plain getter and setter.
 */
package app.target;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TargetOptions implements Cloneable {
    public float scale;
    public double minY;
    public double minX;
    public float angle;

    @Nullable
    public Date timestamp;

    @NotNull
    public String url = "";

    @NotNull
    public String layer = "";

    @NotNull
    public String format = "";

    @NotNull
    public String style = "";

    @NotNull
    public String srs = "";

    @NotNull
    public String label = "";
    /**
     * Starts at -1, while the other numeric fields start from the constructor or Java's 0.
     */
    public int index = -1;
    public float offset;

    /**
     * Sets scale to 511, minY to 91 and minX to 181; angle and offset stay 0 and timestamp stays
     * null.
     */
    public TargetOptions() {
        setScale(511.0f);
        setMinY(91.0d);
        setMinX(181.0d);
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(@NotNull String url) {
        this.url = url;
    }

    @NotNull
    public final String getLayer() {
        return this.layer;
    }

    public final void setLayer(@NotNull String layer) {
        this.layer = layer;
    }

    @NotNull
    public final String getFormat() {
        return this.format;
    }

    public final void setFormat(@NotNull String format) {
        this.format = format;
    }

    @NotNull
    public final String getStyle() {
        return this.style;
    }

    public final void setStyle(@NotNull String style) {
        this.style = style;
    }

    @NotNull
    public final String getSrs() {
        return this.srs;
    }

    public final void setSrs(@NotNull String srs) {
        this.srs = srs;
    }

    public final double getMinX() {
        return this.minX;
    }

    public final void setMinX(double minX) {
        this.minX = minX;
    }

    public final double getMinY() {
        return this.minY;
    }

    public final void setMinY(double minY) {
        this.minY = minY;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@NotNull String label) {
        this.label = label;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @Nullable
    public final Date getTimestamp() {
        return this.timestamp;
    }

    /**
     * Unlike the string fields, the timestamp may be null and starts that way.
     */
    public final void setTimestamp(@Nullable Date timestamp) {
        this.timestamp = timestamp;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final float getOffset() {
        return this.offset;
    }

    public final void setOffset(float offset) {
        this.offset = offset;
    }

    /**
     * Object.clone copies each field, so the clone shares the same Date instance: mutating the
     * timestamp object through one copy changes it in the other.
     */
    @Override
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
