/*
 * Holds the map projection choice, which defaults to EPSG:4326, and is extended by tile providers
 * and the request manager. The enum prints each value as its colon-separated code, and reset does
 * nothing here so that subclasses can override it.
 */
package geo.tiles;

import androidx.annotation.NonNull;

public class CrsConfig {
    public enum Crs {
        EPSG3857, EPSG4326;
        @Override
        @NonNull
        public String toString() {
            switch(this) {
                case EPSG3857:
                    return "EPSG:3857";
                case EPSG4326:
                    return "EPSG:4326";
            }
            return null;
        }
    }

    public Crs projection = Crs.EPSG4326;

    public Crs getProjection() {
        return projection;
    }

    public CrsConfig setProjection(Crs p) {
        this.projection = p;
        return this;
    }

    public void reset() {

    }
}
