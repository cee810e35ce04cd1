/*
 * Creates bitmap cache entries for tiles fetched from a fixed base URL, appending the separator
 * and the text returned by tileUrl. createTile clamps the requested tile against the grid, which
 * must be set beforehand, and builds an entry only when the grid contains it. The entry's listener
 * stores changed entries in the provider's memory cache and notifies the tile listener.
 */
package geo.tiles;

import android.util.Size;

import app.cache.BitmapCacheEntry;
import app.cache.CacheEntry;
import app.map5.BoundingBox;
import app.map5.IdTriple;
import app.map5.QueryString;

public class ImageTileSource extends TileProvider {
    public String baseUrl;
    public String separator;

    public ImageTileSource(String baseUrl) {
        // Starts the query part of each tile URI; subclasses supply the text that follows it.
        this.separator = "?";
        this.baseUrl = baseUrl;
    }


    @Override
    public CacheEntry createTile(long major, long minor, long detail, double resolution) {
        IdTriple clampedTile = grid.clampTile(new IdTriple(major, minor, detail));
        if (grid.containsTile(clampedTile)) {
            BitmapCacheEntry entry = new BitmapCacheEntry();
            entry.key = tileKey(major,minor,detail);
            entry.data = clampedTile;
            // Unlike the direct provider, the caller's resolution is passed on to tileUrl.
            entry.uri  = baseUrl + separator + tileUrl(clampedTile, resolution);
            entry.listener = new CacheEntry.EntryListener() {
                @Override
                public void onChanged(CacheEntry entry) {
                    cache.put(entry);
                    if(listener != null) {
                        listener.onTileLoaded(entry);
                    }
                }
            };
            return entry;
        }
        return null;
    }

    /**
     * Returns null here; the WMS and XYZ subclasses override it to add query parameters or build a
     * path.
     */
    public String fillParams(QueryString param, IdTriple tile, Size sz,
                             BoundingBox rx, Double res) {
        return null;
    }
}
