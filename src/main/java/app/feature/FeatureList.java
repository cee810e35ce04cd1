/*
 * Ordered list of features, locked on the list itself, that can report the summed size estimate of
 * everything it holds.
 */
package app.feature;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FeatureList {
    public final List<FeatureBase> features = new LinkedList<>();

    /**
     * A null list leaves the feature list empty instead of failing.
     */
    public FeatureList(List<FeatureBase> children) {
        if (children == null) {
            return;
        }
        Iterator<FeatureBase> it = children.iterator();
        while (it.hasNext()) {
            FeatureBase item = it.next();
            add(item);
        }
    }

    public FeatureList add(FeatureBase feature) {
        synchronized (this.features) {
            this.features.add(feature);
        }
        return this;
    }

    /**
     * The lock covers only obtaining the iterator, not the iteration that follows it.
     */
    public Iterator<FeatureBase> iterator() {
        Iterator<FeatureBase> it;
        synchronized (this.features) {
            it = this.features.iterator();
        }
        return it;
    }

    /**
     * Holds the list lock for the whole walk, so no feature can be added while the sizes are
     * summed.
     */
    public int totalSize() {
        synchronized (this.features) {
            int size = 0;
            Iterator<FeatureBase> it = this.features.iterator();
            while (it.hasNext()) {
                FeatureBase feature = it.next();
                size += feature.estimateSize();
            }
            return size;
        }
    }
}
