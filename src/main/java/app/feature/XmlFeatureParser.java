/*
 * Parses an XML DOM document into features by handing each element directly under the root to
 * GmlFeature.collectFeatures. It reports its response type as XML.
 */
package app.feature;

import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlFeatureParser extends FeatureBase {

    public static final String TAG = "f";

    @Override
    public int estimateSize() {
        return super.estimateSize();
    }

    @Override
    public ResponseType getType() {
        return ResponseType.XML;
    }

    @Override
    public FeatureBase parseNode(Node n) {
        return this;
    }

    /**
     * A null document gives an empty list; normalize merges adjacent text nodes before the walk.
     */
    @Override
    public List<FeatureBase> parseDocument(Document doc) {
        LinkedList<FeatureBase> linkedList = new LinkedList<>();
        if (doc != null) {
            doc.normalize();
            collectChildren(doc, linkedList);
        }
        return linkedList;
    }

    /**
     * The root element itself is never matched against member or collection names; only its
     * element children are passed on.
     */
    public void collectChildren(Document doc, List<FeatureBase> list) {
        NodeList childNodes = doc.getDocumentElement().getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node nodeItem = childNodes.item(i);
            if (nodeItem.getNodeType() == 1) {
                list.addAll(parseNodeFeatures(nodeItem));
            }
        }
    }

    public List<FeatureBase> parseNodeFeatures(Node node) {
        LinkedList<FeatureBase> linkedList = new LinkedList<>();
        GmlFeature.collectFeatures(node, linkedList);
        return linkedList;
    }
}
