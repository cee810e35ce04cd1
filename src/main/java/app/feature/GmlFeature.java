/*
 * Turns GML feature XML into features. collectFeatures walks member and FeatureCollection
 * elements, creates a RotateFeature or SeaMark for each member element carrying a gml:id, and
 * calls parseNode on it. parseNode splits an element's children into geometries, read from the
 * the_geom element, and string properties, with numeric text rounded to two decimals. Parsed
 * geometries accumulate in the geometries list, which estimateSize adds to the base estimate
 * together with the feature id.
 */
package app.feature;

import geometry.CoordinateGeometry;
import geometry.Dimension;
import geometry.Geometry;
import geometry.GeometryParser;
import app.rotate.RotateFeature;
import chart.symbols.SeaMark;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GmlFeature extends XmlFeatureParser {

    /**
     * Pattern "#.##" keeps at most two fraction digits and drops trailing zeros, so 3.14159
     * becomes "3.14" and 2.0 becomes "2"; DecimalFormat rounds half-even and uses the default
     * locale's decimal separator.
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    public final List<Geometry> geometries;

    public String featureId;

    public static final String TAG_GEOMETRY = "the_geom";

    public static final String TAG_MEMBER_SHORT = "member";

    public static final String TAG_MEMBERS = "featureMembers";

    public static final String TAG_MEMBER = "featureMember";

    public static final String TYPE_COLLECTION = "FeatureCollection";

    public GmlFeature(String id) {
        this.geometries = new LinkedList<>();
        this.featureId = id;
    }

    /**
     * Reads every element child of the node; calling it again on the same node appends the
     * geometries a second time and rewrites the same properties. A null node leaves the feature
     * unchanged.
     */
    @Override
    public FeatureBase parseNode(Node node) {
        if (node != null) {
            NodeList childNodes = node.getChildNodes();
            for (int i = 0; i < childNodes.getLength(); i++) {
                Node child = childNodes.item(i);
                // Node type 1 is ELEMENT_NODE, so text, whitespace and comment nodes are skipped.
                if (child.getNodeType() == 1) {
                    String localName = child.getLocalName();
                    if (localName.equals(TAG_GEOMETRY) && child.hasChildNodes()) {
                        NodeList geometryNodes = child.getChildNodes();
                        for (int i2 = 0; i2 < geometryNodes.getLength(); i2++) {
                            Node childNode = geometryNodes.item(i2);
                            Dimension dimension = Dimension.NOT_DEFINE;
                            if (childNode.hasAttributes()) {
                                NamedNodeMap attributes = childNode.getAttributes();
                                Node srsNameAttr = attributes.getNamedItem("srsName");
                                Node dimAttr = attributes.getNamedItem("srsDimension");
                                Node idAttr = attributes.getNamedItem("id");
                                if (srsNameAttr != null) {
                                    srsNameAttr.getNodeValue();
                                }
                                // A missing srsDimension counts as 1; a non-integer value throws
                                // NumberFormatException out of parseNode, since nothing here
                                // catches it.
                                int dimensionCount = dimAttr != null ? Integer.parseInt(dimAttr.getNodeValue()) : 1;
                                if (idAttr != null) {
                                    idAttr.getNodeValue();
                                }
                                dimension = CoordinateGeometry.dimensionFromCount(dimensionCount);
                            }
                            // A null result skips this child and moves on to the next one.
                            CoordinateGeometry geometry = GeometryParser.parse(childNode);
                            if (geometry != null) {
                                ArrayList<Double> coordinates = null;
                                // Only POINT geometries get coordinates, taken from their pos
                                // child; if several pos children exist the last one wins, and
                                // every other type is updated with null coordinates.
                                switch (geometry.getType()) {
                                    case POINT:
                                        for (Node c = childNode.getFirstChild(); c != null; c = c.getNextSibling()) {
                                            if ("pos".equals(c.getLocalName())) {
                                                coordinates = CoordinateGeometry.parseCoordinates(c.getTextContent());
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                geometry.update(dimension, coordinates);
                                this.geometries.add(geometry);
                            }
                        }
                    } else {
                        // Numeric text is rewritten through DECIMAL_FORMAT, so "12.3456" is stored
                        // as "12.35"; text that doesn't parse as a double is stored unchanged.
                        String textContent = child.getTextContent();
                        try {
                            textContent = DECIMAL_FORMAT.format(Double.parseDouble(textContent));
                        } catch (NumberFormatException e) {
                        }
                        // Properties are keyed by local name, so a repeated element name keeps
                        // only the last value.
                        putProperty(localName, textContent);
                    }
                }
            }
        }
        return this;
    }

    /**
     * Adds the UTF-8 length of the id and each geometry's getByteSize to the
     * children-and-properties total from FeatureBase.
     */
    @Override
    public int estimateSize() {
        int size = super.estimateSize();
        String str = this.featureId;
        if (str != null) {
            size += str.getBytes(StandardCharsets.UTF_8).length;
        }
        synchronized (this.geometries) {
            for (Geometry geometry : this.geometries) {
                size += geometry.getByteSize();
            }
            return size;
        }
    }

    public Iterator<Geometry> getGeometries() {
        return this.geometries.iterator();
    }

    public String getId() {
        return this.featureId;
    }

    public void setId(String id) {
        this.featureId = id;
    }

    /**
     * Looks up the attribute by the qualified name "gml:id", so the same id under another
     * namespace prefix yields null.
     */
    public static String getGmlId(Node n) {
        if (n.hasAttributes()) {
            Node namedItem = n.getAttributes().getNamedItem("gml:id");
            if (namedItem != null) {
                return namedItem.getNodeValue();
            }
        }
        return null;
    }

    /**
     * In a member container, each element child that has a gml:id becomes a parsed feature
     * appended to the list, and children without one are skipped. A FeatureCollection recurses
     * into all of its children, so member lists nested below it are found at any depth. Any other
     * element is ignored.
     */
    public static void collectFeatures(Node node, List<FeatureBase> list) {
        String localName = node.getLocalName();
        // Non-element nodes and nodes built without namespace support have a null local name,
        // which is mapped to "" so it falls to the default case.
        switch (localName == null ? "" : localName) {
            case TAG_MEMBER:
            case TAG_MEMBERS:
            case TAG_MEMBER_SHORT: {
                NodeList childNodes = node.getChildNodes();
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node child = childNodes.item(i);
                    if (child.getNodeType() == 1) {
                        String id = getGmlId(child);
                        String childName = child.getLocalName();
                        if (id != null) {
                            // rotation elements are parsed by their own feature type
                            list.add((childName.startsWith("enavRotate") ? new RotateFeature(id, 0) : new SeaMark(id, 0)).parseNode(child));
                        }
                    }
                }
                break;
            }
            case TYPE_COLLECTION:
                for (int i = 0; i < node.getChildNodes().getLength(); i++) {
                    collectFeatures(node.getChildNodes().item(i), list);
                }
                break;
            default:
                break;
        }
    }
}
