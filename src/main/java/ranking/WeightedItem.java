package ranking;

import app.cache.CacheEntry;

/**
 * Cache entry paired with a weight
 */
public class WeightedItem {

    /**
     * Compared by WeightedList; larger values come later in sorted order.
     */
    public double    weight;
    public CacheEntry value;

}
