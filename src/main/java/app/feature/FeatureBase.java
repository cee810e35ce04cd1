/*
 * Base type for parsed features. Each feature holds named child features and string properties,
 * and each map is guarded by synchronizing on the map itself. Its default parse, copy, type and
 * URL methods do nothing, so subclasses override only what they need. estimateSize walks the child
 * tree recursively.
 */
package app.feature;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class FeatureBase {
    public final HashMap<String, FeatureBase> children = new HashMap<>();
    public final HashMap<String, String> properties = new HashMap<>();

    /**
     * Returns null both for an absent key and for a key stored with a null value.
     */
    public String getProperty(String key) {
        synchronized (this.properties) {
            if (this.properties.containsKey(key)) {
                return this.properties.get(key);
            }
            return null;
        }
    }

    public void putProperty(String key, String value) {
        synchronized (this.properties) {
            this.properties.put(key, value);
        }
    }

    public FeatureBase parseNode(Node node) {
        return this;
    }

    public List<FeatureBase> parseDocument(Document doc) {
        return new LinkedList<>();
    }

    public void copyFrom(FeatureBase source) {
    }

    public ResponseType getType() {
        return ResponseType.NOT_DEFINE;
    }

    /**
     * Adds each child's own estimate to the UTF-8 byte length of every property key and value; for
     * example key "id" with value "é" adds 2 + 2 = 4. The children lock is released before the
     * properties lock is taken.
     */
    public int estimateSize() {
        int sum;
        synchronized (this.children) {
            sum = 0;
            for (FeatureBase child : this.children.values()) {
                sum += child.estimateSize();
            }
        }
        synchronized (this.properties) {
            for (Map.Entry<String, String> p : this.properties.entrySet()) {
                sum = sum + p.getKey().getBytes(StandardCharsets.UTF_8).length
                        + p.getValue().getBytes(StandardCharsets.UTF_8).length;
            }
            return sum;
        }
    }

    public String toUrl() {
        return "";
    }
}
