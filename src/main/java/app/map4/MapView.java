/*
 * Draws a tiled chart in the EPSG:3857 projection and keeps the view state the chart base class
 * reads: centre, zoom, resolution, bearing and the two screen matrices. Zoom changes go through
 * the MapState renderer, and its currentResolution is copied back into resolution after each
 * refresh. canZoom is the redraw path: once onReady has set visible3, it runs updateFrame and then
 * updateBounds. updateFrame computes the visible world box, hands a new TileConfig to each
 * registered TileRenderer and then rebuilds the transforms. Every access to the renderer list in
 * this class holds the list's lock.
 */
package app.map4;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import app.cache.TileGrid;
import app.geometry.AffineTransform;
import app.layers.LabelLayer;
import app.layers.TileDrawingRenderer;
import app.layers.TileRenderer;
import app.map5.BoundingBox;
import app.map5.Config;
import app.map5.Coordinate;
import app.map5.Param;
import app.map5.TileConfig;
import app.projection.Projection;
import app.projection.Projections;
import app.util.GeometryUtils;

import ais.Bounds;
import ais.ChartView;
import ais.PointD;

import geo.tiles.CrsConfig;
import geo.tiles.WmsTileSource;
import geo.tiles.XyzTileSource;

import map.MapState;

import tiles.ImageTileLoaderManager;
import tiles.XmlTileLoaderManager;

import app.resolution.ResolutionList;
import app.resolution.TileMatrix;

import java.util.LinkedList;
import java.util.List;

public class MapView extends ChartView {

    public static final String TAG = "a";
    public static String displayOptions = "(texton:1,displaycategory:[OBJECT],lighton:1,ColorScheme:[BRIGHT],Text:0)";
    /**
     * The frame that was current before the latest updateFrame call.
     */
    public TileConfig previousFrame;
    /**
     * Null until the first updateFrame; while it is null, updateTransform does nothing.
     */
    public TileConfig currentFrame;
    /**
     * The setters copy these into wmsLayer fields: cqlFilter into certKey, username into styles
     * and password into layer.
     */
    public String cqlFilter, username, password;
    public String wmsUrl;
    /**
     * zoomLevel is only the tile loaders' default priority and is separate from the inherited
     * zoom; rotation is the angle in degrees that updateFrame passes to computeBounds.
     */
    public int zoomLevel, rotation;
    public RectF dirtyRect;
    public double ratioX, ratioY;
    public Canvas drawCanvas;
    /**
     * The tile renderers, reached from layout, drawing and loader callbacks, so every loop over
     * them holds this list's lock.
     */
    public final List<TileRenderer> listeners = new LinkedList<>();
    /**
     * When true, updateFrame widens the visible box to a square the size of the view's diagonal,
     * so it still covers a rotated view.
     */
    public boolean clipToView = true;
    public MapSource mapSource = MapSource.GMT;
    public LinkedList<Param> customParams;
    public boolean fastRender, cacheEnabled;
    public CrsConfig activeLayer;
    public WmsTileSource wmsLayer;
    public XyzTileSource vworldLayer;
    /**
     * Incremented on each updateFrame and stored in the new frame's zoom field.
     */
    public int frameCount;
    public MapState renderer;
    public Projections crsFactory;
    public Projection crs;
    /**
     * inverseTransform turns world coordinates into screen pixels, and viewTransform is its
     * inverse; both are rebuilt by updateTransform after each frame.
     */
    public AffineTransform viewTransform, inverseTransform;
    /**
     * Resolutions indexed by zoom level, each half of the one before.
     */
    public ResolutionList tileMatrix;
    public TileMatrix tileSet;
    public BoundingBox maxExtent, extent, visibleExtent;
    /**
     * resolution mirrors renderer.currentResolution; the four edge values are in degrees and feed
     * updateExtent.
     */
    public double resolution, northLat, southLat, eastLon, westLon;
    public BoundingBox.Corner origin;
    public TileGrid mapContext;
    /**
     * Limits that setZoom, isRotating and isPanning check before changing zoom.
     */
    public int minZoom, maxZoom, defaultZoom; //LOD

    /**
     * A non-empty url replaces the server address from the system property; a null url throws at
     * isEmpty.
     */
    public MapView(String url) {
        this.customParams = new LinkedList<>();
        this.cacheEnabled = false;
        // The chart server is a setting ("cymero.wms.url"), so runs can point it at this machine.
        this.wmsUrl = System.getProperty("cymero.wms.url", "http://203.0.113.10:8080/geoserver/martime/wms");
        this.wmsLayer = null;
        this.vworldLayer = null;
        this.fastRender = false;
        if (!url.isEmpty()) {
            this.wmsUrl = url;
        }
        this.frameCount = 0;

        this.crsFactory = new Projections();
        this.crs = this.crsFactory.getProjection("EPSG:3857");

        this.transform.X = 14287820;
        this.transform.Y = 4263282;

        this.tileMatrix = new ResolutionList();
        this.tileSet = new TileMatrix();
        this.viewTransform = new AffineTransform();
        this.inverseTransform = new AffineTransform();

        // fastRender was set to false just above, so construction always takes the second branch
        // (minZoom 5, zoom 9); calling setFastRender later does not change these.
        this.maxZoom = 19;
        if (this.fastRender) {
            this.minZoom = 7;
            this.zoom = 7;
        } else {
            this.minZoom = 5;
            this.zoom = 9;
        }

        this.defaultZoom = 2;

        // These start outside the ±180 and ±90 limits that updateExtent checks, so the first
        // updateExtent sees out-of-range edges.
        this.westLon = 181.0D;
        this.eastLon = 181.0D;
        this.southLat = 91.0D;
        this.northLat = 91.0D;
        this.origin = BoundingBox.Corner.TOPLEFT;

        updateExtent();
        // The resolution table has to be filled before TileGrid and MapState are built from it.
        buildTileMatrix(this.tileMatrix, this.crs.getExtent(), Config.defaultAlpha, Config.maxCacheEntries);

        if (this.crs != null) {
            this.mapContext = new TileGrid(this.crs, this.tileMatrix, this.tileSet, this.origin, Config.defaultAlpha, Config.frameCounter);

            this.wmsLayer = new WmsTileSource(this.wmsUrl);
            this.wmsLayer.setGrid(this.mapContext);
            this.wmsLayer.styles = this.username;
            this.wmsLayer.setExtraParams(this.customParams);

            this.vworldLayer = new XyzTileSource("http://xdworld.vworld.kr:8080/2d/Base/service");
            this.vworldLayer.setGrid(this.mapContext);
            this.vworldLayer.separator = "/";

            // Only activeLayer depends on mapSource; the drawing renderer added below is built on
            // the WMS source in either case.
            switch (this.mapSource) {
                case GMT:
                    this.activeLayer = this.wmsLayer;
                    break;
                case VWorld:
                    this.activeLayer = this.vworldLayer;
                    break;
            }
            addLayer(new TileDrawingRenderer(this.wmsLayer, this.mapContext));

            this.renderer = new MapState(this.crsFactory);
            // The renderer shares the same Coordinate object as transform; setTransform later
            // replaces both references together.
            this.renderer.boundsMax = this.transform;
            this.renderer.rotation = 0.0F;
            this.renderer.setMinZoom(this.minZoom);
            this.renderer.setMaxZoom(this.maxZoom);
            // Every zoom change follows the same order: clampZoom, then refresh, then copy
            // currentResolution into resolution.
            this.renderer.clampZoom(this.zoom);
            this.renderer.viewSize = this.tileSize;
            this.renderer.refresh();
            this.resolution = this.renderer.currentResolution;
        }
    }

    @Override
    public Bounds getBounds() {
        return this.bounds;
    }

    @Override
    public boolean isAnimating() {
        return false;
    }

    @Override
    public void onLayout(int width, int height) {
        synchronized (this.listeners) {
            for (TileRenderer renderer : this.listeners) {
                renderer.resize(width, height);
            }
        }
    }

    @Override
    public void onReady() {
        // visible3 makes this run only once; until it is set, canZoom returns false and nothing is
        // drawn.
        if (!this.visible3) {
            this.visible3 = true;
            ImageTileLoaderManager.setDefaultPriority(zoomLevel);
            ImageTileLoaderManager.initialize();
            XmlTileLoaderManager.setDefaultPriority(zoomLevel);
            XmlTileLoaderManager.initialize();
            synchronized (this.listeners) {
                for (TileRenderer renderer : this.listeners) {
                    if (renderer instanceof TileDrawingRenderer) {
                        // Each renderer is registered with the loader that matches its type: image
                        // tiles for TileDrawingRenderer, XML tiles for LabelLayer.
                        ImageTileLoaderManager.setDefaultHandler(renderer);
                    } else if (renderer instanceof LabelLayer) {
                        XmlTileLoaderManager.setDefaultHandler(renderer);
                    }
                }
            }
            canZoom();
        }
    }

    @Override
    public void onScale(double scale) {
        // Walks from the finest resolution towards the coarsest and takes the first index whose
        // resolution is larger than scale. With resolutions [8, 4, 2, 1] and scale 3, index 3 (1)
        // and index 2 (2) fail and index 1 (4) wins, so setZoom(1) runs. If no entry is larger,
        // the zoom stays as it is.
        for (int i = this.tileMatrix.size() - 1; i >= 0; i--) {
            if (this.tileMatrix.get(i) > scale) {
                setZoom(i);
                break;
            }
        }
    }

    @Override
    public void clearTiles() {
        // Re-registers the loader handlers and redraws; cached tiles are not cleared here.
        synchronized (this.listeners) {
            for (TileRenderer renderer : this.listeners) {
                if (renderer instanceof TileDrawingRenderer) {
                    ImageTileLoaderManager.setDefaultHandler(renderer);
                } else if (renderer instanceof LabelLayer) {
                    XmlTileLoaderManager.setDefaultHandler(renderer);
                }
            }
        }
        canZoom();
    }

    public void addParam(String key, String value) {
        this.customParams.add(new Param(key, value));
    }

    /**
     * The y scale is negated because world y grows upward while screen y grows downward; the view
     * centre is half the frame's tile size.
     */
    public final void updateTransform() {
        if (this.currentFrame == null) {
            return;
        }
        this.inverseTransform.setTransform(
                this.currentFrame.tileSize.getWidth() / 2.0, this.currentFrame.tileSize.getHeight() / 2.0,
                1 / this.resolution, -1 / this.resolution,
                -this.currentFrame.transform.height,
                -this.currentFrame.transform.tileGrid.X, -this.currentFrame.transform.tileGrid.Y);
        this.viewTransform.setInverseOf(this.inverseTransform);
    }

    public void clearParams() {
        this.customParams.clear();
        // Cached WMS tiles are dropped so that later requests are made without the removed
        // parameters.
        this.wmsLayer.clearCache();
    }

    public void resetParams() {
        // Does the same work as clearParams.
        this.customParams.clear();
        this.wmsLayer.clearCache();
    }

    /**
     * The coarsest resolution fits the larger side of the extent into one tile, and each of the
     * zoom + 1 entries halves it. For an extent 512 units square with tileSize 256, maxResolution
     * is 2 and zoom 2 yields 2, 1 and 0.5.
     */
    public final void buildTileMatrix(ResolutionList tileMatrix, BoundingBox extent, int zoom, int tileSize) {
        double resX = extent.width() / (double) tileSize;
        double resY = extent.height() / (double) tileSize;
        double maxResolution = Math.max(resX, resY);
        for (int i = 0; i < zoom + 1; i++) {
            tileMatrix.add(maxResolution / Math.pow(2.0, i), false);
        }
        tileMatrix.build();
    }

    public final void updateFrame() {
        this.previousFrame = this.currentFrame;
        // For a 300 × 400 view the diagonal is 500, so a 500 × 500 box is rotated; any rotation of
        // the view stays inside it.
        if (this.clipToView) {
            int clipSize = (int) Math.sqrt(this.tileSize.getWidth() * this.tileSize.getWidth() +
                    this.tileSize.getHeight() * this.tileSize.getHeight());
            this.visibleExtent = computeBounds(new PointD(
                    this.transform.X,
                    this.transform.Y),
                    this.resolution, this.rotation, clipSize, clipSize);
        } else {
            this.visibleExtent = computeBounds(new PointD(
                    this.transform.X,
                    this.transform.Y),
                    this.resolution, this.rotation, this.tileSize.getWidth(), this.tileSize.getHeight());
        }
        this.currentFrame = new TileConfig();
        this.currentFrame.tileSize = this.tileSize;
        this.currentFrame.style = this.renderer;
        this.currentFrame.bounds = this.visibleExtent;
        this.currentFrame.zoom = this.frameCount;
        this.frameCount += 1;
        // Renderers get the frame before updateTransform runs, so during drawTiles the matrices
        // still describe the previous frame.
        synchronized (this.listeners) {
            for (TileRenderer renderer : this.listeners) {
                renderer.drawTiles(this.currentFrame);
            }
        }
        updateTransform();
    }

    /**
     * Returns the axis-aligned box around a width × height pixel rectangle, scaled by resolution
     * and rotated about the centre. At rotation 0 the x range is centre ± resolution·width/2; at
     * 90 degrees the half-extents swap. top holds the smaller y and bottom the larger y.
     */
    public BoundingBox computeBounds(PointD tileGrid, double resolution, int rotation, int width, int height) {
        BoundingBox b = new BoundingBox();

        double a = (resolution * width) / 2.0D;
        double c = (resolution * height) / 2.0D;

        double t = rotation * 1.0D;
        double cosT = Math.cos(Math.toRadians(t));
        double sinT = Math.sin(Math.toRadians(t));

        double acosT = a * cosT;
        double asinT = a * sinT;

        double ccosT = c * cosT;
        double csinT = c * sinT;

        double centerX = tileGrid.X;
        double centerY = tileGrid.Y;

        double x1 = centerX - acosT - csinT;
        double x2 = centerX - acosT + csinT;
        double x3 = centerX + acosT - csinT;
        double x4 = centerX + acosT + csinT;
        b.left = Math.min(Math.min(x2, x1), Math.min(x3, x4));

        double y1 = centerY + asinT + ccosT;
        double y2 = centerY + asinT - ccosT;
        double y3 = centerY - asinT - ccosT;
        double y4 = centerY - asinT + ccosT;
        b.top = Math.min(Math.min(y3, y4), Math.min(y1, y2));

        b.right = Math.max(Math.max(x2, x1), Math.max(x3, x4));
        b.bottom = Math.max(Math.max(y3, y4), Math.max(y1, y2));
        return b;
    }

    @Override
    public Rect getClipRect() {
        Rect r = new Rect();
        r.left = 0;
        r.top = 0;
        // For a 1024-pixel-wide view and a minScale of 2, the rectangle is 512 wide.
        r.right = (int) (r.left + tileSize.getWidth() / Config.minScale);
        r.bottom = (int) (r.top + tileSize.getHeight() / Config.minScale);
        return r;
    }


    @Override
    public void drawDebugView(Canvas canvas) {
        synchronized (this.listeners) {
            for (TileRenderer renderer : this.listeners) {
                renderer.drawOverlay(canvas);
            }
        }
    }

    /**
     * Steps the zoom one level finer and returns true, or returns false without change when the
     * next level is above maxZoom or below minZoom.
     */
    @Override
    public boolean isRotating() {
        int oldZoom = this.zoom;
        if ((oldZoom == (oldZoom + 1))
                || this.minZoom > (oldZoom + 1)
                || this.maxZoom < (oldZoom + 1)) {
            return false;
        }
        this.zoom += 1;
        this.renderer.clampZoom(this.zoom);
        this.renderer.refresh();
        this.resolution = this.renderer.currentResolution;
        return true;
    }

    /**
     * Mirrors isRotating, stepping one level coarser instead.
     */
    @Override
    public boolean isPanning() {
        int old = this.zoom;
        if (old == (old - 1) || this.minZoom > (old - 1) || this.maxZoom < (old - 1)) {
            return false;
        }
        this.zoom -= 1;
        this.renderer.clampZoom(this.zoom);
        this.renderer.refresh();
        this.resolution = this.renderer.currentResolution;
        return true;
    }

    @Override
    public boolean canZoom() {
        if (!this.visible3) {
            return false;
        }
        updateFrame();
        updateBounds();
        // The listener is told after the new frame and bounds are in place.
        if (this.listener != null) {
            this.listener.onCancel();
        }
        return true;
    }

    @Override
    public void onSizeChanged() {
        // Bitmaps are recycled before the sources are reset, so renderers do not keep images sized
        // for the old view.
        synchronized (this.listeners) {
            for (TileRenderer renderer : this.listeners) {
                renderer.recycleBitmap();
            }
        }
        if (this.wmsLayer != null) {
            this.wmsLayer.reset();
        }
        if (this.vworldLayer != null) {
            this.vworldLayer.reset();
        }
    }

    public void updateExtent() {
        Coordinate tileGrid = new Coordinate();
        // visible is true only when all four edges pass their longitude or latitude range checks.
        this.cache.visible = GeometryUtils.isInRange(this.westLon, -180.0D, 180.0D) && GeometryUtils.isInRange(this.southLat, -90.0D, 90.0D) && GeometryUtils.isInRange(this.eastLon, -180.0D, 180.0D) && GeometryUtils.isInRange(this.northLat, -90.0D, 90.0D);

        // The same Coordinate receives both corners, so each result is read out before the next
        // call overwrites it.
        Projections.addInverseTransform(new Coordinate(this.westLon, this.southLat), tileGrid);
        this.cache.left = tileGrid.X;
        this.cache.bottom = tileGrid.Y;

        Projections.addInverseTransform(new Coordinate(this.eastLon, this.northLat), tileGrid);
        this.cache.right = tileGrid.X;
        this.cache.top = tileGrid.Y;
    }

    public int getMinZoom() {
        return this.minZoom;
    }

    public int getMaxZoom() {
        return this.maxZoom;
    }

    public String getWmsUrl() {
        return this.wmsUrl;
    }

    /**
     * The base URL is changed only once wmsLayer exists; the cache is cleared so that tiles from
     * the old server are not shown, then the view is redrawn.
     */
    public void setWmsUrl(String url) {
        this.wmsUrl = url;
        if (this.wmsLayer != null) {
            this.wmsLayer.baseUrl = this.wmsUrl;
            this.wmsLayer.clearCache();
            canZoom();
        }
    }

    public void setCqlFilter(String filter) {
        this.cqlFilter = filter;
        if (this.wmsLayer != null) {
            this.wmsLayer.certKey = this.cqlFilter;
            this.wmsLayer.clearCache();
            canZoom();
        }
    }

    public void setFastRender(boolean fastRender) {
        this.fastRender = fastRender;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    /**
     * The same flag goes to both loaders, so image and XML caching switch together.
     */
    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        ImageTileLoaderManager.setDefaultEnabled(this.cacheEnabled);
        XmlTileLoaderManager.setDefaultEnabled(this.cacheEnabled);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int level) {
        zoomLevel = level;
        ImageTileLoaderManager.setDefaultPriority(level);
        XmlTileLoaderManager.setDefaultPriority(level);
    }

    public void setUsername(String name) {
        this.username = name;
        if (this.wmsLayer != null) {
            this.wmsLayer.styles = this.username;
            this.wmsLayer.clearCache();
            canZoom();
        }
    }

    public void setPassword(String pw) {
        this.password = pw;
        if (this.wmsLayer != null) {
            this.wmsLayer.layer = this.password;
            this.wmsLayer.clearCache();
            canZoom();
        }
    }

    @Override
    public void drawTileRect(Rect bounds, Bitmap bitmap) {
        synchronized (this.listeners) {
            for (TileRenderer renderer : this.listeners) {
                renderer.drawTileBitmap(bounds, bitmap);
            }
        }
    }

    @Override
    public void drawTileRectF(RectF bounds, Bitmap bitmap) {
        synchronized (this.listeners) {
            for (TileRenderer renderer : this.listeners) {
                renderer.drawTileBounds(bounds, bitmap);
            }
        }
    }

    public MapSource getMapSource() {
        return this.mapSource;
    }

    /**
     * Unlike the constructor's switch, this one is followed by a redraw.
     */
    public void setMapSource(MapSource source) {
        this.mapSource = source;
        switch (this.mapSource) {
            case GMT:
                this.activeLayer = this.wmsLayer;
                break;
            case VWorld:
                this.activeLayer = this.vworldLayer;
                break;
        }
        canZoom();
    }

    public void setListener(CrsConfig.Crs crs) {
        if (this.wmsLayer != null) {
            this.wmsLayer.setProjection(crs);
        }
        if (this.vworldLayer != null) {
            this.vworldLayer.setProjection(crs);
        }
    }

    public TileGrid getMapContext() {
        return mapContext;
    }

    /**
     * If the current zoom is still at or above the new minimum, only the resolution is refreshed.
     * Otherwise the zoom moves up to the minimum, which passes setZoom's range check because
     * minZoom was updated first; for example, zoom 5 with a new minimum of 7 ends at zoom 7.
     */
    public void setMinZoom(int zoom) {
        if (this.minZoom != zoom) {
            this.minZoom = zoom;
            this.renderer.setMinZoom(this.minZoom);
            if (this.minZoom <= this.zoom) {
                this.renderer.refresh();
                this.resolution = this.renderer.currentResolution;
            } else {
                setZoom(this.minZoom);
                canZoom();
            }
        }
    }

    /**
     * Mirrors setMinZoom: a zoom above the new maximum is pulled down to it and redrawn.
     */
    public void setMaxZoom(int zoom) {
        if (this.maxZoom != zoom) {
            this.maxZoom = zoom;
            this.renderer.setMaxZoom(this.maxZoom);
            if (this.maxZoom >= this.zoom) {
                this.renderer.refresh();
                this.resolution = this.renderer.currentResolution;
            } else {
                setZoom(this.maxZoom);
                canZoom();
            }
        }
    }

    @Override
    public void setZoom(int zoom) {
        // A zoom that is unchanged or outside [minZoom, maxZoom] is ignored without a redraw.
        if (this.zoom != zoom && this.minZoom <= zoom && this.maxZoom >= zoom) {
            this.zoom = zoom;
            this.renderer.clampZoom(this.zoom);
            this.renderer.refresh();
            this.resolution = this.renderer.currentResolution;
        }
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
        synchronized (this.listeners) {
            int i = 0;

            while (i < this.listeners.size()) {
                this.listeners.get(i).setLocked(this.locked);
                ++i;
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this.listeners) {
            for (int i = 0; i < this.listeners.size(); i++) {
                this.listeners.get(i).setVisible(this.enabled);
            }
        }
    }

    public boolean isClipToView() {
        return this.clipToView;
    }

    /**
     * Turning clipping off sets the bearing back to 0, and setBearing ignores new bearings until
     * clipping is turned on again.
     */
    public void setClipToView(boolean clipToView) {
        this.clipToView = clipToView;
        if (!clipToView) {
            super.setBearing(0.0F);
            this.renderer.rotation = -this.bearing;
        }
    }

    @Override
    public void setBearing(float bearing) {
        if (this.clipToView) {
            super.setBearing(bearing);
            // The renderer takes the bearing with its sign flipped.
            this.renderer.rotation = -this.bearing;
        }
    }

    @Override
    public void setCenter(PointD center) {
        // Renderers learn the new centre, but nothing is redrawn until canZoom runs.
        this.center = center;
        synchronized (this.listeners) {
            for (TileRenderer renderer : this.listeners) {
                renderer.setTileLayer(center);
            }
        }
    }

    /**
     * A null renderer is ignored. Otherwise it starts at the current transform position, is
     * registered with the loader for its type, and calls fireStart after each render.
     */
    public void addLayer(TileRenderer render) {
        if (render == null) {
            return;
        }
        render.setTileLayer(new PointD(this.transform.X, transform.Y));
        if (render instanceof TileDrawingRenderer) {
            ImageTileLoaderManager.setDefaultHandler(render);
        } else if (render instanceof LabelLayer) {
            XmlTileLoaderManager.setDefaultHandler(render);
        }
        render.setListener(new TileRenderer.Listener() {
            @Override
            public void onRendered(TileRenderer layer) {
                fireStart();
            }
        });
        synchronized (this.listeners) {
            this.listeners.add(render);
        }
    }

    public void removeLayer(TileRenderer render) {
        if (render == null) {
            return;
        }
        synchronized (this.listeners) {
            this.listeners.remove(render);
        }
    }

    @Override
    public double getScale() {
        // Metres per pixel over the 0.28 mm standard pixel gives the 1:N scale that callers compare.
        return this.tileMatrix.get(this.renderer.getZoom()) / 0.00028;
    }

    @Override
    public PointD geoToScreen(float x, float y) {
        PointD screenPoint = new PointD();
        screenPoint.X = (float) (x * this.viewTransform.getElement(0) + y * this.viewTransform.getElement(2) + this.viewTransform.getElement(4));
        screenPoint.Y = (float) (x * this.viewTransform.getElement(1) + y * this.viewTransform.getElement(3) + this.viewTransform.getElement(5));
        return screenPoint;
    }

    @Override
    public PointF projectPoint(double x, double y) {
        Coordinate transform = new Coordinate();

        Projections.addInverseTransform(new Coordinate(x, y), transform);
        PointF point = unprojectPoint(transform.X, transform.Y);
        point.x = point.x / Config.minScale;
        point.y = point.y / Config.minScale;
        return point;
    }

    @Override
    public PointF unprojectPoint(double x, double y) {
        // Uses the same matrix layout as geoToScreen, but with inverseTransform.
        PointF unprojectPint = new PointF();
        unprojectPint.x = (float) (x * this.inverseTransform.getElement(0) + y * this.inverseTransform.getElement(2) + this.inverseTransform.getElement(4));
        unprojectPint.y = (float) (x * this.inverseTransform.getElement(1) + y * this.inverseTransform.getElement(3) + this.inverseTransform.getElement(5));
        return unprojectPint;
    }

    @Override
    public PointD screenToGeo(float x, float y) {
        Coordinate transform = new Coordinate();
        // Scales the point by Config.minScale, applies viewTransform, then converts with
        // Projections.addTransform.
        float scaleX = x * Config.minScale;
        float scaleY = y * Config.minScale;
        PointD screenPoint = geoToScreen(scaleX, scaleY);
        Projections.addTransform(new Coordinate(screenPoint.X, screenPoint.Y), transform);
        screenPoint.X = transform.X;
        screenPoint.Y = transform.Y;
        return screenPoint;
    }

    @Override
    public Coordinate getTransformMatrix() {
        Coordinate coordRef = new Coordinate();
        Projections.addTransform(getTransform(), coordRef);
        return coordRef;
    }

    @Override
    public void setTransformMatrix(Coordinate p0) {
        // When interactive, X is clamped between scaleWidth and maxDistance and Y between
        // minDistance and angleLimit. The getters are used for the comparisons and the fields for
        // the assigned values, and the caller's p0 is changed in place.
        if (this.interactive) {
            if (p0.X >= getMaxDistance()) {
                p0.X = this.maxDistance;
            } else if (p0.X <= getScaleWidth()) {
                p0.X = this.scaleWidth;
            }
            if (p0.Y >= getAngleLimit()) {
                p0.Y = this.angleLimit;
            } else if (p0.Y <= getMinDistance()) {
                p0.Y = this.minDistance;
            }
        }
        Coordinate coordRef = new Coordinate();
        Projections.addInverseTransform(p0, coordRef);
        setTransform(coordRef);
    }

    @Override
    public void setTransform(Coordinate coord) {
        // Stores the same object in both places, so later changes to coord move the view and the
        // renderer together.
        this.transform = coord;
        this.renderer.boundsMax = coord;
    }

    public enum MapSource {
        GMT,
        VWorld
    }
}
