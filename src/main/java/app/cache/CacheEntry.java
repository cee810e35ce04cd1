/*
 * The base record for cached items: a key, a source uri, a load state, an IdTriple and an index.
 * reset returns all of these to their initial values so the entry can be reused. sizeOf gives the
 * weight MemoryCache charges for the entry, and subclasses add to it.
 */
package app.cache;

import java.nio.charset.StandardCharsets;

import app.map5.IdTriple;

public class CacheEntry {

    public interface EntryListener {
        void onChanged(CacheEntry entry);
    }

    public enum LoadState {
        IDLE,
        LOADING,
        LOADED,
        ERROR,
        EMPTY,
        ABORT;
    }

    public static final String TAG = "b";

    public String key;
    public String uri;
    public LoadState state = LoadState.IDLE;
    public IdTriple data;
    public int index = -1;

    public EntryListener listener = null;

    public void reset() {
        key = null;
        state = LoadState.IDLE;
        uri = null;
        index = -1;
        data = null;
    }

    public void notifyListener() {
        listener.onChanged(this);
    }

    public void setListener(EntryListener listener) {
        this.listener = listener;
    }

    public int sizeOf() {
        int size = 0;
        if (key != null)
            size += key.getBytes(StandardCharsets.UTF_8).length;
        if (uri != null)
            size += uri.getBytes(StandardCharsets.UTF_8).length;
        if (data != null)
            size += data.headerFlags();
        // Adds a fixed 64 in two steps of 32 on top of the string bytes, so even an entry with no
        // key, uri or data weighs 64.
        size += 32;
        return size + 32;
    }
}
