/*
 * Keeps a table of known coordinate reference system identifiers mapped to WebMercator or WGS84
 * projections and lazily builds one shared instance of it. getProjection looks codes up by exact
 * string. The static addTransform and addInverseTransform create the shared instance on first use.
 * They then pass a coordinate pair to WebMercator.unproject or WebMercator.project.
 */
package app.projection;

import app.geo.projection.WGS84;
import app.geo.projection.WebMercator;
import app.map5.Coordinate;

import java.util.Hashtable;

public class Projections {

    public static Projections instance = null;
    public Hashtable<String, Projection> registry;

    public Projections() {
        this.registry = new Hashtable<>();

        // Each of the seven Web Mercator aliases gets its own WebMercator instance carrying the
        // requested code.
        registry.put("EPSG:3857", new WebMercator("EPSG:3857"));
        registry.put("EPSG:102100", new WebMercator("EPSG:102100"));
        registry.put("EPSG:102113", new WebMercator("EPSG:102113"));
        registry.put("EPSG:900913", new WebMercator("EPSG:900913"));
        registry.put("urn:ogc:def:crs:EPSG:6.18:3:3857", new WebMercator("urn:ogc:def:crs:EPSG:6.18:3:3857"));
        registry.put("urn:ogc:def:crs:EPSG::3857", new WebMercator("urn:ogc:def:crs:EPSG::3857"));
        registry.put("http://www.opengis.net/gml/srs/epsg.xml#3857", new WebMercator("http://www.opengis.net/gml/srs/epsg.xml#3857"));

        // CRS:84-style identifiers use ENU axis order, and EPSG:4326-style ones use NEU.
        registry.put("CRS:84", new WGS84("CRS:84", WGS84.AxisOrder.ENU));
        registry.put("EPSG:4326", new WGS84("EPSG:4326", WGS84.AxisOrder.NEU));
        registry.put("urn:ogc:def:crs:EPSG::4326", new WGS84("urn:ogc:def:crs:EPSG::4326", WGS84.AxisOrder.NEU));
        registry.put("urn:ogc:def:crs:EPSG:6.6:4326", new WGS84("urn:ogc:def:crs:EPSG:6.6:4326", WGS84.AxisOrder.NEU));
        registry.put("urn:ogc:def:crs:OGC:1.3:CRS84", new WGS84("urn:ogc:def:crs:OGC:1.3:CRS84", WGS84.AxisOrder.ENU));
        registry.put("urn:ogc:def:crs:OGC:2:84", new WGS84("urn:ogc:def:crs:OGC:2:84", WGS84.AxisOrder.ENU));
        registry.put("http://www.opengis.net/gml/srs/epsg.xml#4326", new WGS84("http://www.opengis.net/gml/srs/epsg.xml#4326", WGS84.AxisOrder.NEU));
        registry.put("urn:x-ogc:def:crs:EPSG:4326", new WGS84("urn:x-ogc:def:crs:EPSG:4326", WGS84.AxisOrder.NEU));
    }

    /**
     * Returns null for an unregistered code; Hashtable throws NullPointerException for a null
     * code.
     */
    public Projection getProjection(String code) {
        return registry.get(code);
    }

    /**
     * The EPSG:3857 lookup only gates the call; the coordinates go to the static
     * WebMercator.unproject, and the entry found is not used.
     */
    public void registerTransform(Coordinate source, Coordinate target) {
        Projection pm = registry.get("EPSG:3857");
        if (pm == null) {
            return;
        }

        WebMercator.unproject(source, target);
    }

    /**
     * Same gate as registerTransform, but calls WebMercator.project instead.
     */
    public void registerInverseTransform(Coordinate source, Coordinate target) {
        Projection pm = registry.get("EPSG:3857");
        if (pm == null) {
            return;
        }

        WebMercator.project(source, target);
    }

    /**
     * The shared instance is created on the first call to either static method, with no locking
     * around the null check.
     */
    public static void addTransform(Coordinate source, Coordinate target) {
        if (instance == null) {
            instance = new Projections();
        }

        instance.registerTransform(source, target);
    }

    public static void addInverseTransform(Coordinate source, Coordinate target) {
        if (instance == null) {
            instance = new Projections();
        }

        instance.registerInverseTransform(source, target);
    }
}
