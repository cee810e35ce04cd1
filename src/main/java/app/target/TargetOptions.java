package app.target;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * clone() is a shallow field copy, so a clone shares the same timestamp Date object as its source.
 * Strings are immutable, so sharing them has no effect.
 */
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
     * -1 is the default until an index is set.
     */
    public int index = -1;
    public float offset;

    /**
     * Defaults go through the setters rather than field initializers. Any other numeric field not
     * set here starts at 0.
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

    public final void setUrl(@NotNull String str) {
        this.url = str;
    }

    @NotNull
    public final String getLayer() {
        return this.layer;
    }

    public final void setLayer(@NotNull String str) {
        this.layer = str;
    }

    @NotNull
    public final String getFormat() {
        return this.format;
    }

    public final void setFormat(@NotNull String str) {
        this.format = str;
    }

    @NotNull
    public final String getStyle() {
        return this.style;
    }

    public final void setStyle(@NotNull String str) {
        this.style = str;
    }

    @NotNull
    public final String getSrs() {
        return this.srs;
    }

    public final void setSrs(@NotNull String str) {
        this.srs = str;
    }

    public final double getMinX() {
        return this.minX;
    }

    public final void setMinX(double d) {
        this.minX = d;
    }

    public final double getMinY() {
        return this.minY;
    }

    public final void setMinY(double d) {
        this.minY = d;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float f) {
        this.scale = f;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@NotNull String str) {
        this.label = str;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    @Nullable
    public final Date getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(@Nullable Date date) {
        this.timestamp = date;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final void setAngle(float f) {
        this.angle = f;
    }

    public final float getOffset() {
        return this.offset;
    }

    public final void setOffset(float f) {
        this.offset = f;
    }

    @Override
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
