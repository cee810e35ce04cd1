/*
 * Holds a second process-wide FIFO of cache entries, the one XmlTileLoader reads, created lazily
 * by its static methods. Besides first-in removal it offers drainLast, which keeps only the newest
 * request and discards the rest.
 */
package tiles;

import app.cache.CacheEntry;

import java.util.LinkedList;

public class TileQueue {
    public static TileQueue instance = null;

    public final LinkedList<CacheEntry> items;

    public TileQueue() {
        items = new LinkedList<>();
    }

    public static synchronized void enqueue(CacheEntry item) {
        if (instance == null)
            instance = new TileQueue();
        instance.addItem(item);
    }

    public static synchronized CacheEntry dequeue() {
        if (instance == null)
            instance = new TileQueue();
        return instance.removeFirstItem();
    }

    /**
     * Locks the class and then the list, in the same order as enqueue and dequeue.
     */
    public static synchronized CacheEntry drainLast() {
        if (instance == null)
            instance = new TileQueue();
        return instance.takeLastAndClear();
    }

    // returns the newest entry and drops all queued ones
    public CacheEntry takeLastAndClear(){
        synchronized (items){
            CacheEntry item = null;
            // On an empty list nothing is cleared and null is returned. Example: with entries A,
            // B, C queued, C is returned and the list becomes empty.
            if(items.size() > 0){
                item = items.getLast();
                items.clear();
            }
            return  item;
        }
    }

    public void addItem(CacheEntry item){
        synchronized (items){
            items.add(item);
        }
    }

    public CacheEntry removeFirstItem(){
        synchronized (items){
            // Returns null when empty, which XmlTileLoader treats as a cue to sleep.
            return items.size() > 0 ? items.removeFirst() : null;
        }
    }
}
