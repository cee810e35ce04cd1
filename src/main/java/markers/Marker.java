package markers;

import java.util.Date;

/**
 * A user mark on the chart: x is the longitude and y the latitude, in degrees. icon and color are
 * indices into MarkerOverlay's bitmap and colour lists; the mark file (.gmd) stores each in one
 * byte.
 */
public class Marker {

    public String markerId;
    public String name;
    public String comment;
    public double longitude;
    public double latitude;
    public int icon;
    public int color;
    public int shape;
    public int fill;
    public Date time;
    public Date updated;
    public Date createdDate;

    public Marker() {
    }

    /**
     * time and updated start at the moment of creation.
     */
    public Marker(double x, double y, int iconIndex, String name, String id) {
        this.longitude = x;
        this.latitude = y;
        this.icon = iconIndex;
        this.name = name;
        this.markerId = id;
        this.time = new Date();
        this.updated = this.time;
    }

    public double getX() {
        return longitude;
    }

    public double getY() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getMarkerId() {
        return markerId;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconIndex() {
        return icon;
    }

    public int getColor() {
        return color;
    }

    public int getColorIndex() {
        return color;
    }

    public Date getTime() {
        return time;
    }
}
