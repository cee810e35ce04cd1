package app.layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import ais.PointD;

import app.geometry.AffineTransform;
import app.map5.BoundingBox;
import app.map5.TileConfig;

import geo.tiles.CrsConfig;

/**
 * Extends Handler, so messages run on the thread of its looper.
 */
public class TileRenderer extends Handler {
    public BoundingBox viewport;
    public double scale;
    public PointD tileLayer;

    public AffineTransform tileSet = new AffineTransform();
    public AffineTransform visibleTiles = new AffineTransform();

    public CrsConfig tileSource;
    public Bitmap bitmap;
    public AffineTransform queuedTiles = new AffineTransform();

    public int bitmapPixels = 0;

    public Listener listener = null;
    public boolean visible = true;
    public boolean locked = false;
    public boolean paused = false;
    public Canvas canvas;

    public TileRenderer(CrsConfig view) {
        this.tileSource = view;
        // Starts with a 50x50 bitmap so that bitmap and canvas are never null.
        this.ensureBitmap(50, 50);
    }

    public void clearBitmap(int w, int h) {
        // w and h are used only to replace a recycled bitmap.
        if (this.bitmap.isRecycled()) {
            this.ensureBitmap(w, h);
        } else {
            this.bitmap.eraseColor(0);
        }
    }

    public CrsConfig getTileSource() {
        return this.tileSource;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void drawTiles(TileConfig state) {
    }

    public void drawTileBitmap(Rect source, Bitmap tile3) {
    }

    public void drawTileBounds(RectF dest, Bitmap tile) {
    }

    // Grows the backing bitmap only when more pixels are needed, otherwise clears it.
    public void ensureBitmap(int w, int h) {
        if (this.bitmap == null) {
            this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas();
            this.canvas.setBitmap(this.bitmap);
            this.bitmapPixels = w * h;
        } else {
            int pixels = w * h;
            // Only a larger pixel count reallocates. After 100x100, a request for 50x200 keeps the
            // 100x100 bitmap because both are 10000 pixels.
            if (pixels > this.bitmapPixels) {
                this.bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                this.canvas = new Canvas();
                this.canvas.setBitmap(this.bitmap);
                this.bitmapPixels = pixels;
            }

            // Every call clears to transparent, even when the bitmap is reused.
            if (!this.bitmap.isRecycled()) {
                this.bitmap.eraseColor(0);
            }
        }
    }

    public void drawOverlay(Canvas c2) {

    }

    public void resize(int w, int h) {
        // Each step must fit the existing allocation, so a growing width is applied after the
        // height. From 100x100 to 200x50, the height shrinks first and then the width grows.
        if (w > this.bitmap.getWidth()) {
            this.bitmap.setHeight(h);
            this.bitmap.setWidth(w);
        } else {
            this.bitmap.setWidth(w);
            this.bitmap.setHeight(h);
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setTileLayer(PointD tilelayer) {
        this.tileLayer = tilelayer;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTileSource(CrsConfig tilesource) {
        this.tileSource = tilesource;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void recycleBitmap() {
        if (this.bitmap != null) {
            // After recycling, ensureBitmap or clearBitmap creates a new bitmap on its next call
            // because the pixel count is reset.
            this.bitmap.recycle();
            this.bitmapPixels = 0;
        }
    }


    /**
     * TileDrawingRenderer calls this after drawing a tile in onTileLoaded.
     */
    public interface Listener {

        public void onRendered(TileRenderer layer);
    }

}
