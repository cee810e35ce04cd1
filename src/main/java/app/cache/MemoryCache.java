/*
 * A size-bounded LRU store of cache entries keyed by entry.key, with a default budget of 30 MiB.
 * Each entry's weight is its own sizeOf. Entries that are evicted, replaced or removed are reset,
 * so a caller still holding one sees its fields cleared. put, get and the snapshot-based queries
 * lock on this instance.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LruCache;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;

public class MemoryCache {

    public static final String TAG = "c";
    public int maxSize = 30 * 1024 * 1024;
    public LruCache<String, CacheEntry> cache;

    public MemoryCache() {
        createCache();
    }

    public MemoryCache(int maxSize) {
        this.maxSize = maxSize;
        createCache();
    }

    public void put(CacheEntry entry) {
        synchronized(this) {
            cache.put(entry.key, entry);
        }
    }

    public CacheEntry get(String key) {
        synchronized(this) {
            return cache.get(key);
        }
    }

    public void evictAll() {
        cache.evictAll();
    }

    public Iterator<CacheEntry> values2() {
        synchronized(this) {
            // Iterates over a snapshot copy, so later puts or evictions do not disturb the
            // iteration.
            return cache.snapshot().values().iterator();
        }
    }

    public boolean containsKey2(String key) {
        synchronized (this) {
            return cache.snapshot().containsKey(key);
        }
    }

    public void createCache() {
        cache = new LruCache<String, CacheEntry>(maxSize) {
            @Override
            public void entryRemoved(boolean evicted, @NonNull @NotNull String key, @NonNull @NotNull CacheEntry oldValue, @Nullable @org.jetbrains.annotations.Nullable CacheEntry newValue) {
                // Putting the same entry object again under its key must not wipe it, so reset
                // runs only when the removed value differs from the new one.
                if (oldValue != newValue)
                    oldValue.reset();
            }

            @Override
            public int sizeOf(@NonNull @NotNull String key, @NonNull @NotNull CacheEntry value) {
                return value.sizeOf();
            }
        };
    }

    public void attachListener(final EntryTable table) {
    }
}
