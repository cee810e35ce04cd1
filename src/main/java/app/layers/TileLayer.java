package app.layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import ais.PointD;

import java.util.Iterator;

import app.cache.CacheEntry;
import app.cache.EntryGroupTable;
import app.cache.TileGrid;
import app.map5.BoundingBox;
import app.map5.TileConfig;
import app.map5.TileRange;
import geo.tiles.CrsConfig;
import geo.tiles.TileProvider;
import ranking.WeightedItem;
import ranking.WeightedList;

/**
 * Renders the tile grid into this layer's bitmap and places it with the tileSet, visibleTiles and
 * queuedTiles transforms; drawTiles needs tileSource2 to be set.
 */
public class TileLayer
    extends TileRenderer
{
    public static final String TAG = "d";

    public final EntryGroupTable loadedTiles = new EntryGroupTable();
    public final EntryGroupTable visibleTiles2 = new EntryGroupTable();

    public TileGrid tileMatrix;
    /** Current zoom level */
    public int zoomLevel;
    public BoundingBox bounds;
    public double scale2;
    public double scaleRatio;
    public TileProvider tileSource2;
    public TileConfig state;
    public Size tileSize;

    public TileLayer(
        final CrsConfig params,
        TileGrid tileMatrix)
    {
        super(params);
        // tileSource2 stays null unless params is a TileProvider; drawTiles and collectLoadTasks
        // call it without a check.
        if(params != null && params instanceof TileProvider)
            this.tileSource2 = (TileProvider) params;
        this.tileMatrix = tileMatrix;
    }

    @Override
    public void resize(int width, int height)
    {
        super.resize(width, height);
    }

    /**
     * Initiates loading of tiles and drawing.
     */
    @Override
    public void drawTiles(TileConfig state)
    {
        this.state = state;
        // Both tables are emptied on every draw, so they only hold tiles of the current zoom
        // level.
        this.loadedTiles.clear();
        this.visibleTiles2.clear();
        // get appropriate zoom for resolution
        this.zoomLevel = tileMatrix.levelForScale(state.style.currentResolution, 0);
        double zoomRes = tileMatrix.getResolution(zoomLevel);
        // current map resolution and rotation
        double res = state.style.currentResolution;
        double rot = state.style.rotation;
        // store current res and rotation in map-extent
        state.transform.tileGrid = new PointD(state.style.boundsMax.X, state.style.boundsMax.Y);
        // The width field carries the resolution and height carries the rotation; drawOverlay
        // reads height back as the rotation angle.
        state.transform.width = res;
        state.transform.height = rot;
        // get list of required tiles
        TileRange tiles = this.tileMatrix.extentToTiles(state.bounds, res);
        // calculate new bounding-box
        this.bounds = this.tileMatrix.tileRect(zoomLevel, tiles);
        // get available tiles for current zoom-level
        for(long x=tiles.minCol; x <= tiles.maxCol; x++)
        {
            for(long y=tiles.minRow; y <= tiles.maxRow; y++)
            {
                final CacheEntry t = tileSource2.loadTile(zoomLevel, x, y, 1.0);
                if(t != null)
                {
                    // Only LOADED tiles go into loadedTiles, while every non-null tile counts as
                    // visible.
                    if(t.state == CacheEntry.LoadState.LOADED)
                        loadedTiles.add(zoomLevel, t);
                    // add to list of current visible tiles
                    visibleTiles2.add(zoomLevel, t);
                }
            }
        }
        // get x/y view-size
        Size tileSize = tileSource2.sizeFor(zoomLevel, 1.0);
        // View size in pixels is tile count times tile size, e.g. 3 columns of 256 px give 768.
        int xSize = Math.round(tiles.colCount() * tileSize.getWidth());
        int ySize = Math.round(tiles.rowCount() * tileSize.getHeight());
        // resize bitmap if size changed, else clear it
        if(bitmap.getWidth() != xSize || bitmap.getHeight() != ySize)
            ensureBitmap(xSize, ySize);
        else
            clearBitmap(xSize, ySize);
        // store canvas size
        state.tileRange = tiles;
        state.viewSize = new Size(xSize, ySize);

        // setup transformation matrix for tile layer:
        this.tileSize = tileSource2.sizeFor(zoomLevel, 1.0);
        this.scale2 = tileMatrix.getResolution(zoomLevel);
        // scale2 and zoomRes come from the same level, so this ratio is 1 for any nonzero
        // resolution.
        this.scaleRatio = this.scale2 / zoomRes;

        // rotated placement of the tile group
        tileSet.setTransform(
            // x-center
            state.tileSize.getWidth() / 2.0,
            // y-center
            state.tileSize.getHeight() / 2.0,

            // x/y-scale
            1, 1,
            // rotation-angle
            rot,
            // x-position
            (bounds.left - state.style.boundsMax.X)/state.style.currentResolution,
            // y-position
            (state.style.boundsMax.Y - bounds.bottom)/state.style.currentResolution
        );

        // unrotated placement of the tile group
        visibleTiles.setTransform(
            // x-center
            state.tileSize.getWidth() / 2.0,
            // y-center
            state.tileSize.getHeight() / 2.0,

            // x/y-scale
            1, 1,
            // rotation-angle (nothing)
            0,
            // x-position
            (bounds.left - state.style.boundsMax.X)/state.style.currentResolution,
            // y-position
            (state.style.boundsMax.Y - bounds.bottom)/state.style.currentResolution
        );

        // Reads tileSet elements 4 and 5, so it must run after tileSet.setTransform above.
        queuedTiles.setTransform(
            // origin-x
            xSize / 2.0 - tileSet.getElement(4),
            // origin-y
            ySize / 2.0 - tileSet.getElement(5),
            // tile scale x
            1 / state.style.currentResolution,
            // tile scale y
            -1/ state.style.currentResolution,
            rot,
            -state.style.boundsMax.X,
            -state.style.boundsMax.Y
        );
        // load tile data
        submitTasks(collectLoadTasks(state, zoomLevel, 0, 1.0));
    }

    /**
     * Fills the given rectangle of the layer canvas in red.
     *
     * @param dstRect Target rect
     * @param bitmap Bitmap of the tile
     */
    @Override
    public void drawTileBitmap(Rect dstRect, Bitmap bitmap)
    {
        Rect last = new Rect();
        last.left = 0;
        last.top = 0;
        last.right = (int)((double)state.viewSize.getWidth() * tileSet.getElement(0));
        last.bottom = (int)((double)state.viewSize.getHeight() * tileSet.getElement(3));
        Paint paint = new Paint();
        // solid red fill
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFF0000);
        // The whole dstRect is filled with opaque red; the bitmap argument is not drawn.
        canvas.drawRect(dstRect, paint);
    }

    /**
     * Clears the layer bitmap and draws the given bitmap into the target area.
     *
     * @param area Target rect
     * @param bitmap Bitmap to draw.
     */
    @Override
    public void drawTileBounds(RectF area, Bitmap bitmap)
    {
        // source rect
        Rect dest = new Rect();
        dest.left = 0;
        dest.top = 0;
        // Source width and height are the view size scaled by tileSet elements 0 and 3.
        dest.right = (int)((double)state.viewSize.getWidth() * this.tileSet.getElement(0));
        dest.bottom = (int)((float)state.viewSize.getHeight() * (float)this.tileSet.getElement(3));
        // clear current bitmap
        this.bitmap.eraseColor(0x00000000);
        // copy data from bitmap
        canvas.drawBitmap(bitmap, dest, area, null);
    }

    @Override
    public void drawOverlay(final Canvas dest)
    {
        // Source size comes from the unrotated visibleTiles transform; rotation is applied on the
        // canvas instead.
        Rect dstRect = new Rect();
        RectF bounds = new RectF();
        dstRect.left = 0;
        dstRect.top = 0;
        dstRect.right = (int)(state.viewSize.getWidth() * visibleTiles.getElement(0));
        dstRect.bottom = (int)((float)state.viewSize.getHeight() * (float)visibleTiles.getElement(3));
        bounds.left = (float)visibleTiles.getElement(4);
        bounds.top = (float)visibleTiles.getElement(5);
        bounds.right = bounds.left + (float)state.viewSize.getWidth() * (float)visibleTiles.getElement(0);
        bounds.bottom = bounds.top + (float)state.viewSize.getHeight() * (float)visibleTiles.getElement(3);
        // draw as overlay
        dest.save();
        try
        {
            final float cX = (float) (dest.getWidth()) / 2f;
            final float cY = (float) (dest.getHeight()) / 2f;
            // Rotates by the angle drawTiles stored in state.transform.height, about the canvas
            // center, in degrees.
            dest.rotate( (float) (state.transform.height), cX, cY);
            dest.drawBitmap(bitmap, dstRect, bounds, null);
        }
        finally
        {
            // Restores in finally so the rotation never leaks into later drawing, even if
            // drawBitmap throws.
            dest.restore();
        }
    }

    /**
     * Calculate task priority of a tile from its resolution and its distance.
     */
    public double tilePriority(
        final CacheEntry aTile,
        final PointD dataOffset,
        double resolution)
    {
        // Priority is ln(resolution) * 65536
        // + distance(dataOffset, tileLayer) / resolution
        final double xDiff = dataOffset.X - this.tileLayer.X;
        final double yDiff = dataOffset.Y - this.tileLayer.Y;
        final double dist = Math.sqrt((xDiff * xDiff) + (yDiff * yDiff));
        // The resolution term dominates: resolution 2 adds 65536 * ln 2, about 45426, plus half
        // the distance. Resolution 0 gives negative infinity and a negative one gives NaN.
        return 65536 * Math.log(resolution) + (dist / resolution);
    }

    public TileGrid getTileMatrix()
    {
        return tileMatrix;
    }

    /**
     * Walks from baseLevel down to the grid's minimum level; only levels at most preLoadLevels
     * below baseLevel are queued. With 0, only baseLevel is queued.
     */
    public Iterator<WeightedItem> collectLoadTasks(TileConfig state,
                                                   int baseLevel,
                                                   int preLoadLevels,
                                                   double displayDpiScale)
    {
        final WeightedList loadTasks = new WeightedList();

        // force loading of parents
        for(int level = baseLevel; level >= tileMatrix.getMinLevel(); level--)
        {
            // get visible tile-range at zoom
            final TileRange range = tileMatrix.extentToTilesAt(state.bounds, level);
            final double resolution = tileMatrix.getResolution(level);

            // walk the grid of each level
            for(long x = range.minCol; x <= range.maxCol; x++)
            {
                for(long y = range.minRow; y <= range.maxRow; y++)
                {
                    // The test does not depend on x or y, so a too-coarse level is skipped as a
                    // whole.
                    if(baseLevel - level > preLoadLevels)
                        continue;
                    // load requested tile
                    final CacheEntry aTile = tileSource2.loadTile(level, x, y, displayDpiScale);

                    // queue tiles that are not loading yet
                    if(aTile.state == CacheEntry.LoadState.IDLE)
                    {
                        // mark as loading
                        aTile.state = CacheEntry.LoadState.LOADING;
                        // add task with priority from distance and resolution
                        PointD tileOffset = tileMatrix.tileToPoint(aTile.data);
                        final double taskPrio = tilePriority(aTile, tileOffset, resolution);
                        loadTasks.addItem(taskPrio, aTile);
                    }
                }
            }
        }
        return loadTasks.sortedIterator();
    }

    /**
     * Subclasses override this to run the load tasks; here the sorted tasks are discarded.
     */
    public void submitTasks(Iterator<WeightedItem> tasks)
    {
        // no-op by default
    }

    public void setTileMatrix(TileGrid tileMatrix)
    {
        // Takes effect on the next drawTiles call; nothing is redrawn here.
        this.tileMatrix = tileMatrix;
    }
}
