/*
 * Names each geometry kind and converts between these constants and their text names.
 */
package geometry;

import androidx.annotation.NonNull;

/** Type of a geometry.
 */
public enum GeometryType {
    NOT_DEFINE,
    POINT,
    LINE_STRING,
    LINEAR_RING,
    POLYGON,
    MULTI_POINT,
    MULTI_LINE_STRING,
    MULTI_POLYGON,
    GEOMETRY_COLLECTION,
    CIRCLE;

    public static GeometryType fromName(String value) {
        // Matching is exact and case sensitive, so "point" gives NOT_DEFINE; a null value throws
        // NullPointerException from the string switch.
        switch(value) {
            case "Point":
                return POINT;
            case "LineString":
                return LINE_STRING;
            case "LinearRing":
                return LINEAR_RING;
            case "Polygon":
                return POLYGON;
            case "MultiPoint":
                return MULTI_POINT;
            case "MultiLineString":
                return MULTI_LINE_STRING;
            case "MultiPolygon":
                return MULTI_POLYGON;
            case "GeometryCollection":
                return GEOMETRY_COLLECTION;
            case "Circle":
                return CIRCLE;
            default:
                return NOT_DEFINE;
        }
    }

    @NonNull
    @Override
    public String toString() {
        // Each name here is the one fromName accepts, so fromName(t.toString()) returns t for
        // every constant; NOT_DEFINE prints as "not define", which fromName maps back to
        // NOT_DEFINE through its default branch.
        switch (this) {
            case POINT:
                return "Point";
            case LINE_STRING:
                return "LineString";
            case LINEAR_RING:
                return "LinearRing";
            case POLYGON:
                return "Polygon";
            case MULTI_POINT:
                return "MultiPoint";
            case MULTI_LINE_STRING:
                return "MultiLineString";
            case MULTI_POLYGON:
                return "MultiPolygon";
            case GEOMETRY_COLLECTION:
                return "GeometryCollection";
            case CIRCLE:
                return "Circle";
            default: return "not define";
        }
    }
}
