package geometry;

import org.w3c.dom.Node;

public class GeometryParser {
    /** Creates the geometry matching the local name of the node.
     *  Only Point is supported; any other type yields null.
     *  @param nodeValue node containing the geometry
     *  @return the new geometry, or null
     */
    public static CoordinateGeometry parse(Node nodeValue) {

        if(nodeValue == null || nodeValue.getLocalName() == null) return null;

        // Names match case-sensitively, so a node named "point" yields null.
        GeometryType type = GeometryType.fromName(nodeValue.getLocalName());

        switch(type) {
            case POINT:
                // The new Point starts with no coordinates.
                return new Point();
        }

        return null;
    }
}
