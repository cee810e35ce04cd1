/*
 * A map of cache entries keyed by their key field. Adding a second entry with the same key
 * replaces the first.
 */
package app.cache;

import java.util.Hashtable;
import java.util.Iterator;

public class EntryTable {
    public Hashtable<String, CacheEntry> entries = new Hashtable<String, CacheEntry>();

    public boolean containsKey(String key) {
        return entries.containsKey(key);
    }

    public void add(CacheEntry entry) {
        // Hashtable rejects null keys, so an entry whose key is null, as it is after reset, throws
        // NullPointerException here.
        entries.put(entry.key, entry);
    }

    public CacheEntry get(String key) {
        return entries.get(key);
    }

    public void clear() {
        entries.clear();
    }

    public int size() {
        return entries.size();
    }

    public Iterator<CacheEntry> iterator2() {
        return entries.values().iterator();
    }
}
