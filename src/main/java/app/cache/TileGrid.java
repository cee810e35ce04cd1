/*
 * Maps between map coordinates and tile indices across a pyramid of resolutions, using an IdTriple
 * whose major, minor and build fields serve as level, column and row. The origin is the corner of
 * the projection's extent chosen by bounds. Each tile spans tileSize pixels scaled by its level's
 * resolution, and levels are clamped to [minLevel, maxLevel]. Construction sets the projection,
 * which fixes viewport and origin, and then fills the TileMatrix with the viewport's tile range at
 * every resolution.
 */
package app.cache;

import ais.PointD;

import app.resolution.ResolutionList;
import app.resolution.TileMatrix;

import app.projection.Projection;

import app.map5.BoundingBox;
import app.map5.IdTriple;
import app.map5.TileRange;

public class TileGrid {

    public static int tileSize = 256;

    public PointD origin;
    public ResolutionList resolutions;
    public TileMatrix matrix;

    public BoundingBox.Corner bounds;
    public int maxLevel;
    public int minLevel;

    public IdTriple pending;

    public BoundingBox viewport;
    public Projection source;

    public TileGrid(Projection source, ResolutionList resolutions, TileMatrix matrix, BoundingBox.Corner bounds, int maxLevel, int minLevel) {
        this.resolutions = resolutions;
        this.matrix = matrix;
        this.bounds = bounds;
        this.maxLevel = maxLevel;
        this.minLevel = minLevel;

        // Must run after bounds is assigned, because it derives origin from bounds. It must also
        // run before populate, which reads viewport.
        setSource(source);

        pending = new IdTriple();

        populate();
    }

    public final void populate() {
        TileRange extent;
        // Adds one TileRange per resolution, in the order of the resolution list.
        for(int i = 0; i < resolutions.getCount(); i++) {
            extent = extentToTiles(viewport, resolutions.getResolution(i));
            matrix.add(extent);
        }
    }

    public BoundingBox tileRect(final int r, final TileRange tileRange) {
        double resolution = resolutions.getResolution(r);
        BoundingBox rect = new BoundingBox();

        // Columns and rows grow from the origin, and the far edges use max + 1 so the last tile is
        // included. For example, with resolution 2, minCol 1 and maxCol 2, left is origin.X + 512
        // and right is origin.X + 1536.
        rect.left = origin.X + tileRange.minCol * tileSize * resolution;
        rect.right = origin.X + (tileRange.maxCol + 1) * tileSize * resolution;
        rect.top = origin.Y + tileRange.minRow * tileSize * resolution;
        rect.bottom = origin.Y + (tileRange.maxRow + 1) * tileSize * resolution;
        return rect;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public PointD getOrigin() {
        return origin;
    }

    public Projection getSource() {
        return source;
    }

    public double getResolution(int r) {
        return resolutions.getResolution(r);
    }

    public ResolutionList getResolutions() {
        return resolutions;
    }

    public TileMatrix getMatrix() {
        return matrix;
    }

    public PointD tileToPoint(final IdTriple tile) {
        int zoom = (int)tile.major;
        double resolution = resolutions.getResolution(zoom);

        PointD ptTopLeft = new PointD();

        // Yields the tile centre rather than its corner. For example, column 3 at resolution 1
        // gives X = origin.X + 3.5 * 256 = origin.X + 896.
        ptTopLeft.X = origin.X + (tile.minor + 0.5) * tileSize * resolution;
        ptTopLeft.Y = origin.Y + (tile.build + 0.5) * tileSize * resolution;
        return ptTopLeft;
    }

    public BoundingBox tileToExtent(final IdTriple tile) {
        int zoom = (int)tile.major;
        double resolution = resolutions.getResolution(zoom);

        BoundingBox extent = new BoundingBox();

        extent.left = origin.X + tile.minor * tileSize * resolution;
        extent.top = origin.Y + tile.build * tileSize * resolution;
        extent.right = extent.left + tileSize * resolution;
        extent.bottom = extent.top + tileSize * resolution;
        return extent;
    }

    public final IdTriple pointToTile(double x, double y, double resolution, boolean edge) {
        // The level comes from levelForScale, and scale converts pixel counts when the requested
        // resolution differs from that level's own resolution.
        int zoom = levelForScale(resolution, 0);
        double scale = resolution / resolutions.getResolution(zoom);
        double tx, ty;
        // The half-pixel nudge differs by corner: the top-left call shifts y by 0.5, and the
        // bottom-right call shifts x by 0.5.
        if (!edge) {
            tx = 0.0;
            ty = 0.5;
        } else {
            tx = 0.5;
            ty = 0.0;
        }

        long i = app.util.GeometryUtils.floorToLong((x - origin.X) / resolution + tx);
        long j = app.util.GeometryUtils.floorToLong((y - origin.Y) / resolution + ty);

        double xp = (i * scale / tileSize);
        double yp = (j * scale / tileSize);

        IdTriple tile = new IdTriple();

        tile.major = zoom;
        // The far corner uses ceil minus 1, so a point exactly on a tile border belongs to the
        // tile before it. For example, xp = 2.0 gives column 1 where floor would give 2, while xp
        // = 2.3 gives 2 either way.
        if (edge) {
            tile.minor = (long)Math.ceil(xp) - 1;
            tile.build = (long)Math.ceil(yp) - 1;
        }
        else {
            tile.minor = (long)Math.floor(xp);
            tile.build = (long)Math.floor(yp);
        }
        return tile;
    }

    public TileRange extentToTiles(final BoundingBox rect, double resolution) {
        TileRange tileRange = new TileRange();
        IdTriple tile;

        // The top-left corner gives the minimum column and row, and the bottom-right corner gives
        // the maximum; both bounds are inclusive.
        tile = pointToTile(rect.left, rect.top, resolution, false);
        tileRange.minCol = tile.minor;
        tileRange.minRow = tile.build;

        tile = pointToTile(rect.right, rect.bottom, resolution, true);
        tileRange.maxCol = tile.minor;
        tileRange.maxRow = tile.build;
        return tileRange;
    }

    public TileRange extentToTilesAt(final BoundingBox rect, int r) {
        return extentToTiles(rect, resolutions.getResolution(r));
    }

    public int levelForScale(double scale, int level) {
        // findLevel's result is clamped, so a scale outside the pyramid still yields minLevel or
        // maxLevel.
        return app.util.GeometryUtils.clampInt(resolutions.findLevel(scale, level), minLevel, maxLevel);
    }

    public int scaleToLevel(double scale, int level) {
        return app.util.GeometryUtils.clampInt(resolutions.findLevel(scale, level), minLevel, maxLevel);
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }

    public void setOrigin(PointD origin) {
        this.origin = origin;
    }

    public void setSource(Projection projection) {
        if (projection == null)
            return;
        // Setting the same projection again keeps the current viewport and origin. A null
        // projection leaves everything unchanged.
        if (this.source != projection) {
            this.source = projection;
            this.viewport = source.getExtent();
            // update origin lay on the edge of viewport.
            this.origin = this.viewport.cornerPoint(this.bounds);
        }
    }

    public void setResolutions(ResolutionList resolutions) {
        this.resolutions = resolutions;
    }

    public void setMatrix(TileMatrix matrix) {
        this.matrix = matrix;
    }

    public boolean containsTile(final IdTriple tile) {
        if ((tile.major < minLevel || tile.major > maxLevel))
            return false;
        return extentToTilesAt(viewport, (int)tile.major).contains(tile.minor, tile.build);
    }

    public IdTriple clampTile(final IdTriple tile) {
        PointD point = tileToPoint(tile);
        // A tile whose centre already lies in the viewport is returned unchanged.
        if (viewport.contains(point))
            return tile;

        double gridSize = viewport.width();
        double resolution = resolutions.getResolution((int)tile.major);
        // Shifts the centre horizontally by whole viewport widths toward the viewport; for
        // example, a centre 1.5 widths left of viewport.left gives ceil(1.5) = 2 steps right. Only
        // X moves; Y is left as it is.
        long offsetX = app.util.GeometryUtils.ceilToLong((viewport.left - point.X) / gridSize);
        point.X += offsetX * gridSize;

        return pointToTile(point.X, point.Y, resolution, false);
    }
}
