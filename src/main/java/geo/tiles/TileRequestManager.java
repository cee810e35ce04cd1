/*
 * Tracks feature lists waiting to be requested and the latest WMS request built from a feature
 * source. Every access to the pending list synchronizes on the list itself. createRequest needs a
 * source set through setSource, and each call replaces the current request.
 */
package geo.tiles;

import java.util.LinkedList;

import app.feature.FeatureBase;
import app.feature.FeatureList;
import app.map5.BoundingBox;
import tiles.WmsUrl;

public class TileRequestManager extends CrsConfig {
    public FeatureBase source;
    /**
     * Written by createRequest without taking the pending lock.
     */
    public WmsUrl        currentRequest;
    public final LinkedList<FeatureList> pending;

    public TileRequestManager() {
        pending = new LinkedList<>();
    }

    public TileRequestManager replaceWith(FeatureList r) {
        synchronized(pending) {
            // Drops every queued list and leaves r as the only one, so pendingCount becomes 1 and
            // lastPending returns r.
            pending.clear();
            pending.add(r);
            return this;
        }
    }

    public void clearPending() {
        synchronized(pending) {
            pending.clear();
        }
    }

    public int pendingCount() {
        synchronized(pending) {
            return pending.size();
        }
    }

    /**
     * Creates a request for the given extent and keeps it as the current one.
     * @param rx The extent to request
     * @return The new request, or null without a source
     */
    public WmsUrl createRequest(BoundingBox rx) {
        if(source == null) { return null;}
        currentRequest = new WmsUrl(source,rx);
        return currentRequest;
    }

    public FeatureList lastPending() {
        synchronized(pending) {
            // Returns the most recently added list, or null when none is queued.
            return pending.size() > 0 ?
                    pending.getLast()
                    : null;
        }
    }

    public FeatureBase getSource() {
        return source;
    }

    public void removePending(FeatureList feature) {
        synchronized(pending) {
            // Removes the first list equal to the argument; nothing changes when it is absent.
            pending.remove(feature);
        }
    }

    public TileRequestManager setSource(FeatureBase res) {
        source = res;
        return this;
    }
}
