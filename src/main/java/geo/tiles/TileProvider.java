/*
 * Base for tile providers. It keys tiles as "major/minor/detail" and keeps two stores: a
 * MemoryCache and a map of tiles created by this provider. createTile and tileUrl return null here
 * and are overridden by subclasses. loadTile looks in the memory cache, then in the map, and only
 * then creates a tile and records it in the map. Every access to the map locks the provider, while
 * the memory cache is used without that lock.
 */
package geo.tiles;

import android.util.Size;

import java.util.HashMap;

import app.cache.CacheEntry;
import app.cache.EntryTable;
import app.cache.MemoryCache;
import app.cache.TileGrid;
import app.map5.Config;
import app.map5.IdTriple;

public class TileProvider extends CrsConfig {
    public static final String TAG = "c";

    /**
     * Receives entries whose listeners fire and entries that evictTile moves out of the map; reset
     * and clearCache empty it.
     */
    public final MemoryCache cache;
    /**
     * Tiles created by loadTile, keyed by tileKey.
     */
    public final HashMap<String,CacheEntry> tiles;

    public interface TileListener {
        void onTileLoaded(CacheEntry tile);
    }

    public TileListener listener;
    public TileGrid grid;
    public boolean ready;
    public String label;
    public boolean enabled;
    public int threadCount;
    public Size tileSize;
    public TileProvider() {
        label = "";
        ready = false;
        enabled = false;
        threadCount = 1;
        tileSize = new Size(0,0);
        listener = null;
        cache = new MemoryCache();
        tiles = new HashMap<>();
        visible = true;
    }

    @Override
    public void reset() {
        // Only the memory cache is emptied; entries in the tile map stay.
        cache.evictAll();
    }

    public String tileUrl(IdTriple tile, double resolution) { return null; }

    public String tileKey(long major, long minor, long detail) {
        // For example, (3, 5, 2) gives "3/5/2"; the WMS source prefixes this with its base URL.
        return String.valueOf(major) + "/" + String.valueOf(minor) + "/" + String.valueOf(detail);
    }

    public CacheEntry loadTile(long zoom, long x, long y, double resolution) {
        // The arguments are named zoom, x and y here but go in the same order to tileKey and
        // createTile as major, minor and detail.
        String key = tileKey(zoom,x,y);
        CacheEntry entry = cache.get(key);
        if(entry == null) {
            entry = getCachedTile(key);
            if(entry == null) {
                // A new tile is stored only in the map and reaches the memory cache through its
                // listener or evictTile; a null result is not recorded, so the next call tries
                // again.
                entry = createTile(zoom,x,y,resolution);
                if(entry != null) {
                    putTile(entry);
                }
            }
        }
        return entry;
    }

    public void putTile(CacheEntry entry) {
        synchronized(this) {
            tiles.put(entry.key,entry);
        }
    }

    public boolean visible;

    public TileGrid getGrid() {
        return grid;
    }

    public CacheEntry createTile(long zoom, long x, long y, double resolution) { return null; }

    public Size sizeFor(int level, double resolution) {
        // Ignores both arguments and returns a square with Config.maxCacheEntries on each side.
        int a = Config.maxCacheEntries;
        return new Size(a,a);
    }

    public void setListener(TileListener listen) {
        this.listener = listen;
    }

    public boolean hasTile(String key) {
        synchronized(this) {
            return tiles.containsKey(key);
        }
    }

    public void removeTile(CacheEntry entry) {
        synchronized(this) {
            tiles.remove(entry.key);
        }
    }

    public boolean isReady() {
        return ready;
    }
    public CacheEntry getCachedTile(String key) {
        synchronized(this) {
            // The check and the read happen under one lock, so no other synchronized call can
            // remove the entry between them.
            return tiles.containsKey(key) ?
                    tiles.get(key)
                    : null;
        }
    }

    public void clearCache() {
        cache.evictAll();
    }

    public int tileCount() {
        synchronized(this) {
            return tiles.size();
        }
    }

    public TileProvider setGrid(TileGrid tileGrid) {
        this.grid = tileGrid;
        return this;
    }

    public void registerObserver(EntryTable table) {
        cache.attachListener(table);
    }

    /**
     * Moves an entry from the tile map into the memory cache and returns it, or returns null when
     * the key is not in the map.
     */
    public CacheEntry evictTile(String key) {
        CacheEntry result = getCachedTile(key);
        if(result != null) {
            removeTile(result);
            cache.put(result);
        }
        return result;
    }
}
