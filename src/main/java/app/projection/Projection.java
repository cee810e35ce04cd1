/*
 * Holds one coordinate reference system's identifier, units, extent, world extent and wrap and
 * axis flags as public fields; the extents also have getters and setters that swap the BoundingBox
 * references.
 */
package app.projection;

import app.map5.BoundingBox;

public class Projection {

    public enum Units {
        DEGREES,
        FEET,
        METERS,
        PIXELS,
        TILE_PIXELS,
        USFEET
    }

    public String code;
    public Units units;
    public BoundingBox extent;
    public BoundingBox worldExtent;
    public boolean worldWrap;
    public boolean axisInverted;

    /**
     * Both extents start as fresh BoundingBox objects; units stays null and both flags stay false
     * until a caller sets them.
     */
    public Projection(String code) {
        this.code = code;
        this.extent = new BoundingBox();
        this.worldExtent = new BoundingBox();
    }

    public BoundingBox getWorldExtent() {
        return worldExtent;
    }

    public BoundingBox getExtent() {
        return extent;
    }

    public void setWorldExtent(BoundingBox worldExtent) {
        this.worldExtent = worldExtent;
    }

    public void setExtent(BoundingBox extent) {
        this.extent = extent;
    }

}
