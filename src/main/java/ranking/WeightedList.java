/*
 * Holds cache entries with numeric weights and hands them out in ascending weight order. addItem
 * appends items in any order. sortedIterator sorts the backing list in place before returning an
 * iterator over it, so the stored order changes as a side effect.
 */
package ranking;

import app.cache.CacheEntry;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

/**
 *         Collects cache entries with weights and iterates them sorted by weight
 */
public class WeightedList {

    public LinkedList<WeightedItem> items;

    public WeightedList() {
        items = new LinkedList<>();
    }

    public void addItem( double weight, CacheEntry value ) {
        WeightedItem i = new WeightedItem();
        i.weight = weight;
        i.value = value;
        items.add( i );
    }

    public void clear() {
        items.clear();
    }

    public Iterator<WeightedItem> sortedIterator() {
        items.sort( new Comparator<WeightedItem>() {
            @Override
            public int compare( WeightedItem a, WeightedItem b ) {
                return a.weight < b.weight ? -1 : a.weight > b.weight ? 1 : 0;
            }
        } );
        return items.iterator();
    }
}
