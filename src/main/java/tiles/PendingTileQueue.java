/*
 * Keeps a process-wide FIFO of cache entries waiting for a download, created on first use by any
 * of the static methods. The static methods lock on the class and the instance methods lock on the
 * list. That lets enqueue, dequeue and isPending be called from several threads at once.
 */
package tiles;

import app.cache.CacheEntry;

import java.util.LinkedList;

public class PendingTileQueue{
    public static PendingTileQueue instance = null;

    public long timestamp = -1;
    public LinkedList<CacheEntry> items;

    public PendingTileQueue(){
        items = new LinkedList<>();
    }

    public static synchronized void enqueue(CacheEntry item){
        if(instance == null)
            instance = new PendingTileQueue();
        instance.addItem(item);
    }

    public static synchronized boolean isPending(String tileKey){
        if(instance == null)
            instance = new PendingTileQueue();
        return instance.hasKey(tileKey);
    }

    public static synchronized CacheEntry dequeue(){
        if(instance == null)
            instance = new PendingTileQueue();
        // Returns null when the queue is empty, which ImageTileLoader treats as a cue to sleep.
        return instance.removeFirstItem();
    }

    public void addItem(CacheEntry item){
        synchronized (items) {
            items.add(item);
        }
    }

    public CacheEntry removeFirstItem(){
        synchronized (items) {
            return items.size() > 0 ? items.removeFirst() : null;
        }
    }

    public boolean hasKey(String tileKey){
        synchronized (items){
            for(int i = 0; i < items.size(); i++){
                // Linear scan comparing keys with equals. An entry already taken by a loader has
                // left the list and no longer counts as pending.
                if(items.get(i).key.equals(tileKey))
                    return true;
            }
            return false;
        }
    }

}
