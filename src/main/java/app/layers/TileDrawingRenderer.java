/*
 * Paints loaded bitmap tiles onto the layer canvas. drawTiles places each loaded tile of
 * this.zoomLevel by converting its extent into pixels relative to the layer bounds. It then
 * registers the visible tiles with tileSource2 when that source is ready. handleMessage takes a
 * finished tile out of tileSource2 and passes bitmap entries to onTileLoaded, which draws the tile
 * at once and calls the listener. submitTasks only forwards queued items to PendingTileQueue.
 */
package app.layers;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Iterator;

import app.cache.BitmapCacheEntry;
import app.cache.CacheEntry;
import app.cache.EntryTable;
import app.cache.TileGrid;
import app.map5.BoundingBox;
import app.map5.TileConfig;

import geo.tiles.CrsConfig;

import ranking.WeightedItem;

import tiles.PendingTileQueue;

public class TileDrawingRenderer extends TileLayer {
    public TileDrawingRenderer(CrsConfig view, TileGrid source) {
        super(view, source);
    }

    @Override
    public void drawTiles(TileConfig state) {
        super.drawTiles(state);

        RectF dest = new RectF();
        // The style's current resolution is snapped to a matrix level and that level's resolution
        // is used, so pixel positions follow the level grid rather than the raw style value.
        int levelIndex = tileMatrix.levelForScale(state.style.currentResolution, 0);
        double mapScale = tileMatrix.getResolution(levelIndex);
        Iterator<CacheEntry> iterator = this.loadedTiles.getGroup(this.zoomLevel).iterator2();

        while (iterator.hasNext()) {
            CacheEntry tile = iterator.next();

            if (tile instanceof BitmapCacheEntry) {
                BitmapCacheEntry layerTile = (BitmapCacheEntry) tile;
                BoundingBox bounds1 = this.tileMatrix.tileToExtent(tile.data);

                // Entries not yet LOADED are skipped here; a tile that finishes later is drawn
                // through handleMessage and onTileLoaded.
                if (layerTile.state == CacheEntry.LoadState.LOADED) {

                    // Map units become pixels by dividing by the resolution: a tile 2560 units
                    // right of the bounds' left edge at resolution 10 starts at x = 256. The
                    // vertical offset runs down from the bounds' bottom edge, and the size is the
                    // tile size times scaleRatio, so 256 at 1.5 gives 384.
                    dest.left = (float) ((((bounds1.left - this.bounds.left) / mapScale) * 1.0d) / 1.0d);
                    dest.top = (float) ((((this.bounds.bottom - bounds1.bottom) / mapScale) * 1.0d) / 1.0d);
                    dest.right = (float) ((dest.left + ((((double) this.tileSize.getWidth()) * this.scaleRatio) / 1.0d)));
                    dest.bottom = (float) ((dest.top + ((((double) this.tileSize.getHeight()) * this.scaleRatio) / 1.0d)));

                    this.drawTile(state, layerTile, dest);
                }

            }
        }

        // Registration uses the style's zoom, which can differ from this.zoomLevel used by the
        // loop above.
        this.notifyRender(this.visibleTiles2.getGroup(state.style.getZoom()));
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);

        Bundle data = msg.getData();
        // The message must carry "tileKey" and the loaded entry. Entries that are not bitmap tiles
        // are ignored, and so is a tile another source loaded under the same key.
        String keystring = data.getString("tileKey");

        CacheEntry entry = this.tileSource2.getCachedTile(keystring) == msg.obj ? this.tileSource2.evictTile(keystring) : null;

        if (entry instanceof BitmapCacheEntry) {
            BitmapCacheEntry tile = (BitmapCacheEntry) entry;
            this.onTileLoaded(tile);
        }
    }

    @Override
    public void submitTasks(Iterator<WeightedItem> queue) {
        while (queue.hasNext()) {
            // Each item's value is queued in iterator order; the weight is not passed on.
            PendingTileQueue.enqueue(queue.next().value);
        }
    }

    public void onTileLoaded(BitmapCacheEntry entry) {

        if (entry.state == CacheEntry.LoadState.LOADED) {

            // A tile for a zoom other than the style's current one is dropped without drawing or
            // notifying the listener.
            if (entry.data.major == this.state.style.getZoom()) {
                if (entry.getBitmap() == null) return;

                BoundingBox bounds2 = this.tileMatrix.tileToExtent(entry.data);

                int levelIndex = tileMatrix.levelForScale(this.state.style.currentResolution, 0);
                double mapScale = tileMatrix.getResolution(levelIndex);
                RectF dest = new RectF();

                // Same placement math as drawTiles, so a tile drawn on arrival lands where the
                // next full redraw puts it.
                dest.left = (float) ((((bounds2.left - this.bounds.left) / mapScale) * 1.0d) / 1.0d);
                dest.top = (float) ((((this.bounds.bottom - bounds2.bottom) / mapScale) * 1.0d) / 1.0d);
                dest.right = dest.left + (float) ((((double) this.tileSize.getWidth()) * scaleRatio) / 1.0d);
                dest.bottom = dest.top + (float) ((((double) this.tileSize.getHeight()) * scaleRatio) / 1.0d);

                this.drawTile(this.state, entry, dest);

                if (this.listener != null) {
                    this.listener.onRendered(this);
                }

            }
        } else {
            entry.data.toString();
        }

    }

    /**
     * The whole bitmap is the source rectangle, so it is scaled to fill dest; getBitmap must
     * return non-null here.
     */
    public void drawTile(TileConfig state2, BitmapCacheEntry tile2, RectF dest) {
        Rect src = new Rect(0, 0,
                tile2.getBitmap().getWidth(),
                tile2.getBitmap().getHeight());

        this.canvas.drawBitmap(tile2.getBitmap(), src, dest, null);
    }

    public void notifyRender(EntryTable tiles2) {
        if (this.tileSource2.isReady()) {
            this.tileSource2.registerObserver(tiles2);
        }
    }

}
