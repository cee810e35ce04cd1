/*
 * Builds cache entries whose URI is the feature source's URL followed by a BBOX parameter for the
 * tile's extent. createTile needs a grid set first. It clamps the requested tile and builds an
 * entry only when the grid contains it, then gives the entry a listener that, on change, stores
 * the entry in the shared memory cache and passes it on to the tile listener. bboxParam writes the
 * extent in the projection inherited from CrsConfig.
 */
package geo.tiles;

import app.cache.CacheEntry;
import app.cache.DocumentEntry;
import app.feature.FeatureBase;
import app.map5.BoundingBox;
import app.map5.Coordinate;
import app.map5.IdTriple;
import app.projection.Projections;

import java.util.Locale;

public class DirectTileProvider extends TileProvider {
    public FeatureBase source;
    public DirectTileProvider() {
        super();
    }
    public DirectTileProvider(FeatureBase resource) {
        super();
        setSource(resource);
    }

    @Override
    public CacheEntry createTile(long major, long minor, long detail, double resolution) {
        // Without a grid nothing can be clamped or located, so no entry is created.
        if(grid == null) {
            return null;
        }
        IdTriple clampedTile = grid.clampTile(new IdTriple(major, minor, detail));
        if (grid.containsTile(clampedTile)) {
            DocumentEntry entry = new DocumentEntry(source);
            // The key keeps the requested numbers while data and URI use the clamped tile, so two
            // requests clamped to one tile produce entries under different keys.
            entry.key = tileKey(major,minor,detail);
            entry.data = clampedTile;
            // The caller's resolution is not passed on; tileUrl gets 1.0, and bboxParam does not
            // use it.
            entry.uri  = source.toUrl() + tileUrl(clampedTile, 1.0);
            entry.listener = new app.cache.CacheEntry.EntryListener() {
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

    @Override
    public String tileUrl(IdTriple tile, double resolution) {
        return bboxParam(grid.tileToExtent(tile),resolution);
    }

    public String bboxParam(BoundingBox rect, double res) {
        String result;
        // A null projection would throw here, since switching on an enum reads its ordinal.
        switch(projection) {
            case EPSG3857:
                // For EPSG:3857 the extent describes itself.
                result= "&BBOX="+rect.describeWith("EPSG:3857");
                break;
            case EPSG4326:
                Coordinate tl = new Coordinate();
                Coordinate rb = new Coordinate();
                // For EPSG:4326 the top-left and right-bottom corners pass through
                // Projections.addTransform, then each result is written with seven decimals in
                // Locale.ROOT, so the decimal separator is always a dot.
                Projections.addTransform(new Coordinate(rect.left,rect.top), tl);
                Projections.addTransform(new Coordinate(rect.right,rect.bottom), rb);
                String tltr = String.format(Locale.ROOT, "%.7f", tl.X) + "," + String.format(Locale.ROOT, "%.7f", tl.Y);
                String bbbl = String.format(Locale.ROOT, "%.7f", rb.X) + "," + String.format(Locale.ROOT, "%.7f", rb.Y);
                result = "&BBOX=" + tltr + "," + bbbl + ",EPSG:4326";
                break;
            default:
                result = "";
        }
        return result;
    }

    public void setSource(FeatureBase res) {
        source = res;
    }
}
