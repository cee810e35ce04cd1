/*
 * Draws chart labels from loaded vector tiles on top of the map. drawOverlay picks text colours
 * from the display brightness setting, then walks the loaded document entries for the current zoom
 * level and passes each feature through drawGroup and drawItem. Point geometries of SeaMark
 * features are sent by their "type" property to icon, text or name drawing. Each of those maps
 * coordinates to pixels through toScreenPoint and the affine transform that drawTiles rebuilds
 * with setupMatrix, so drawTiles must run before drawOverlay for positions to match the view. The
 * overlays list and visibleTypes set are locked on themselves, while paint, textBounds and matrix
 * are scratch objects shared by every draw call.
 */
package app.layers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Message;

import app.cache.CacheEntry;
import app.cache.DocumentEntry;
import app.feature.FeatureBase;
import app.feature.FeatureList;
import app.feature.GmlFeature;
import app.geometry.AffineTransform;
import app.map5.Config;
import app.map5.Coordinate;
import app.map5.Polygon;
import app.map5.TileConfig;
import app.projection.Projections;
import app.util.DisplayUtils;
import ais.DisplaySettings;
import ais.PointD;
import chart.symbols.ChartSymbol;
import chart.symbols.SeaMark;
import chart.symbols.SeaMark.FeatureType;
import chart.symbols.SymbolRegistry;
import androidx.annotation.NonNull;
import geo.tiles.CrsConfig;
import geometry.Geometry;
import geometry.Point;
import map.MapExtent;
import ranking.WeightedItem;
import tiles.TileQueue;
import util.NumberParser;
import app.cache.TileGrid;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;

public class LabelLayer extends TileLayer {

    /**
     * drawIcon compares symbol names against this same literal when hiding it at low zoom.
     */
    public static final String DGR_CODE = "ISODGR01";
    public static final float SIZE_FACTOR = 10.0F;
    public static final String LOG_TAG = "f";

    /**
     * Six-element affine transform filled by setupMatrix and read by transformPoint as x' = e0*x +
     * e2*y + e4 and y' = e1*x + e3*y + e5.
     */
    public final AffineTransform transform = new AffineTransform();
    /**
     * Shared by drawName, drawIcon and drawText. Only drawText resets it, so drawIcon draws with
     * whatever style the previous text call left behind.
     */
    public final Paint paint = new Paint();
    public final Rect textBounds = new Rect();
    /**
     * Polygons that suppress name labels whose point falls inside them. Every access synchronizes
     * on the list itself.
     */
    public final LinkedList<Polygon> overlays = new LinkedList<>();

    public boolean hideDgrAtLowZoom = true;
    public boolean showNames = true;
    public boolean checkOverlaps = true;
    public boolean showOutlines = false;
    /**
     * Set to zero at the start of each drawOverlay and incremented only by drawName, so it counts
     * the names drawn in the last frame.
     */
    public int labelCount = 0;

    /**
     * Both colours are reassigned on every drawOverlay from the brightness mode.
     */
    public int textColor;
    public int labelColor;

    public Matrix matrix = new Matrix();
    /**
     * Starts with every type. The setters change this same instance rather than replacing it, so
     * the object used as the lock never changes.
     */
    public EnumSet<FeatureType> visibleTypes = EnumSet.allOf(FeatureType.class);

    /**
     * @param crsConfig :CrsConfig
     * @param tileGrid    :TileGrid
     */
    public LabelLayer(CrsConfig crsConfig, TileGrid tileGrid) {
        super(crsConfig, tileGrid);
    }

    /**
     * drawTile
     * @param canvas:Canvas
     * @param tileConfig:TileConfig
     * @param documentEntry:DocumentEntry
     */
    public void drawTile(Canvas canvas, TileConfig tileConfig, DocumentEntry documentEntry) {
        // tileConfig is not read here. The entry's feature list goes straight to drawGroup, which
        // treats null content as nothing to draw.
        drawGroup(canvas, documentEntry.getContent());
    }

    /**
     * drawGroup
     * @param canvas:Canvas
     * @param symbolNodeList:FeatureList
     */
    public void drawGroup(Canvas canvas, FeatureList symbolNodeList) {
        if (symbolNodeList != null) {
            Iterator<FeatureBase> iterator = symbolNodeList.iterator();
            while (iterator.hasNext()) {
                drawItem(canvas, iterator.next());
            }
        }
    }

    /**
     * setVisibleTypes
     * @param visibleTypes:EnumSet<FeatureType>
     */
    public void setVisibleTypes(EnumSet<FeatureType> visibleTypes) {
        // The set is cleared and refilled under its own lock, so a reader that also locks never
        // sees it half updated.
        synchronized (this.visibleTypes) {
            this.visibleTypes.clear();
            for (FeatureType type : visibleTypes) {
                this.visibleTypes.add(type);
            }
        }
    }

    /**
     * showType
     * @param type:FeatureType
     */
    public void showType(FeatureType type) {
        synchronized (visibleTypes) {
            visibleTypes.add(type);
        }
    }

    /**
     * isTypeVisible
     * @param type:FeatureType
     * @return boolean
     */
    public boolean isTypeVisible(FeatureType type){
        synchronized (visibleTypes) {
            return visibleTypes.contains(type);
        }
    }

    /**
     * @return boolean
     */
    public boolean isHideDgrAtLowZoom() {
        return hideDgrAtLowZoom;
    }

    /**
     * toScreenPoint
     * @param x:double
     * @param y:double
     * @return PointF
     */
    public final PointF toScreenPoint(double x, double y) {
        Coordinate position = new Coordinate();
        // Fills position with the inverse projection of (x, y), then maps that through the affine
        // transform to pixel coordinates.
        Projections.addInverseTransform(new Coordinate(x, y), position);
        return transformPoint(position.X, position.Y);
    }

    /**
     * drawByType
     * @param canvas:Canvas
     * @param type:String
     * @param labels:SeaMark
     * @param geometryNode:Point
     */
    public void drawByType(Canvas canvas, String type, SeaMark labels, Point geometryNode) {
        // "0" draws an icon, "1" draws free text and "2" draws a name. Any other code draws
        // nothing.
        switch (type) {
            case "0" :
                drawIcon(canvas, labels, geometryNode);
                break;
            case "1" :
                drawText(canvas, labels, geometryNode);
                break;
            case "2" :
                drawName(canvas, labels, geometryNode);
                break;
            default:
                break;
        }
    }

    /**
     * drawName
     * @param canvas:Canvas
     * @param labels:SeaMark
     * @param geometryNode:Point
     */
    public void drawName(Canvas canvas, SeaMark labels, Point geometryNode) {
        // Early returns: names switched off, no "name" property, or the point lies inside an
        // overlay.
        if (!showNames) {
            return;
        }
        String name = labels.getProperty("name");
        if (name == null) {
            return;
        }

        // The whole scan runs under the overlays lock, so an overlay added from another thread
        // can't change the list mid-loop.
        if (checkOverlaps) {
            synchronized (overlays) {
                for (int i = 0; i < overlays.size(); i++) {
                    //Skip the label if the geometry lies inside an overlay
                    if (overlays.get(i).contains(geometryNode.getLongitude(), geometryNode.getLatitude())) {
                        return;
                    }
                }
            }
        }
        //Paint
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.labelColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTextSize(12.0f);
        // The measured bounds feed the vertical centring below.
        paint.getTextBounds(name, 0, name.length(), this.textBounds);

        PointF position = toScreenPoint(geometryNode.getLongitude(), geometryNode.getLatitude());
        // centerY() is negative for text that sits above the baseline. Bounds from -9 to 3 give
        // -3; subtracting it lowers the baseline so the text is centred vertically on the point.
        position.y = position.y - this.textBounds.centerY();
        canvas.drawText(name, position.x, position.y, paint);
        // Reached only when a name is actually drawn.
        labelCount++;
    }

    /**
     * drawIcon
     * @param canvas:Canvas
     * @param label:SeaMark
     * @param geometry:Point
     */
    public void drawIcon(Canvas canvas, SeaMark label, Point geometry) {
        FeatureType type = label.getFeatureType();
        // Types removed with removeType or setVisibleTypes are filtered out before any registry
        // lookup.
        if (!visibleTypes.contains(type)) {
            return;
        }

        String name = label.getProperty("name");
        // Falls back to 0 degrees when the property is absent.
        float angle = NumberParser.parseFloat(label.getProperty("angle"), 0.0f);
        if (name == null) {
            return;
        }

        // When the flag is set, the DGR symbol is hidden at zoom levels 0 to 11 and shown from 12
        // up.
        if (hideDgrAtLowZoom) {
            //Hide the DGR symbol below zoom level 12
            if (name.equals("ISODGR01") && super.zoomLevel < 12) {
                return;
            }
        }

        SymbolRegistry symbolRegistry = SymbolRegistry.getInstance();
        ChartSymbol symbolBitmap = symbolRegistry.getSymbol(name);

        // Names with no registered symbol are skipped silently.
        if (symbolBitmap == null) {
            return;
        }

        PointF symbolPoint = toScreenPoint(geometry.getLongitude(), geometry.getLatitude());
        Bitmap bitmap = symbolBitmap.getIcon();
        if (bitmap != null) {
            // The symbol's anchor offset is given in millimetres, converted to pixels and then
            // divided by Config.maxScale and 1.75. For example, 7 px with maxScale 2 gives 7 / 2 /
            // 1.75 = 2 px.
            float dx = DisplayUtils.mmToPixels(symbolBitmap.getPosition().x) / Config.maxScale / 1.75f;
            float dy = DisplayUtils.mmToPixels(symbolBitmap.getPosition().y) / Config.maxScale / 1.75f;
            matrix.reset();
            // Order matters. The offset is applied first, the rotation then turns around the
            // anchor origin, and the last translation moves the result onto the screen point.
            // Swapping the steps would rotate the bitmap around the screen origin instead.
            matrix.postTranslate(dx, dy);
            matrix.postRotate(angle);
            matrix.postTranslate(symbolPoint.x, symbolPoint.y);
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    /**
     * drawText
     * @param canvas:Canvas
     * @param label:SeaMark
     * @param geometry:Point
     */
    public void drawText(Canvas canvas, SeaMark label, Point geometry) {
        String text = label.getProperty("name");
        if (text == null) {
            return;
        }

        // Clears style left by drawName or drawIcon, so every setting used below must be set again
        // after this call.
        paint.reset();
        // Any alignment not listed keeps Paint's default left alignment after the reset.
        switch (label.getHorizontalAlignment()) {
            case START:
                paint.setTextAlign(Paint.Align.LEFT);
                break;
            case CENTER:
                paint.setTextAlign(Paint.Align.CENTER);
                break;
            case END:
                paint.setTextAlign(Paint.Align.RIGHT);
                break;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.textColor);

        paint.setAntiAlias(true);
        paint.setTextSize(12.0f);
        paint.getTextBounds(text, 0, text.length(), this.textBounds);

        // Bounds running from -9 to 3 give a height of 12, so this value is 6.
        float halfTextHeight = this.textBounds.height() / 2.0f;

        PointF position = toScreenPoint(geometry.getLongitude(), geometry.getLatitude());
        // Per-label offsets are in millimetres and are converted to pixels before being applied.
        position.offset(DisplayUtils.mmToPixels(label.getOffsetX()), DisplayUtils.mmToPixels(label.getOffsetY()));
        // START text moves 3 * maxScale pixels right and END text moves the same distance left, so
        // the text clears its point. CENTER stays on the point.
        switch (label.getHorizontalAlignment()) {
            case START:
                position.offset(3.0f * Config.maxScale, 0);
                break;
            case END:
                position.offset(-3.0f * Config.maxScale, 0);
                break;
        }
        // The y passed to drawText is the baseline, so these shifts move the text down. With a 12
        // px height, CENTER moves 3 px, BOTTOM 6 px and BASELINE 12 px. Other alignments leave the
        // baseline on the point.
        switch (label.getVerticalAlignment()) {
            case CENTER:
                position.offset(0, halfTextHeight / 2.0f);
                break;
            case BOTTOM:
                position.offset(0, halfTextHeight);
                break;
            case BASELINE:
                position.offset(0, 2.0f * halfTextHeight);
                break;
        }

        canvas.drawText(text, position.x, position.y, paint);
    }

    /**
     * drawOutlines
     * @param canvas :Canvas
     */
    public void drawOutlines(Canvas canvas) {
        Polygon segment;
        PointF destPoint ;
        PointF startPoint;
        // A local Paint keeps the translucent red fill (alpha 120 of 255) from changing the shared
        // paint used for labels.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(120, 255, 0, 0));
        Path path = new Path();

        synchronized (overlays) {
        for (int m = 0; m < overlays.size(); m++) {
            segment = overlays.get(m);
            Iterator<PointD> iterator = segment.vertexIterator();
            // startPoint only marks the first vertex so that it becomes moveTo. The contour is
            // never closed explicitly, but FILL style fills it as a closed shape anyway.
            startPoint = null;

            // One Path is reused, so it must be reset for each polygon or earlier outlines would
            // be drawn again.
            path.reset();
            while (iterator.hasNext()) {
                PointD coordinate = iterator.next();
                destPoint = toScreenPoint(coordinate.X, coordinate.Y);

                if (startPoint == null) {
                    path.moveTo(destPoint.x, destPoint.y);
                    startPoint = destPoint;
                }
                else {
                    path.lineTo(destPoint.x, destPoint.y);
                }
            }
            canvas.drawPath(path, paint);
        }
        }
    }

    /**
     * setHideDgrAtLowZoom
     * @param visible:boolean
     */
    public void setHideDgrAtLowZoom(boolean visible) {
        hideDgrAtLowZoom = visible;
    }

    /**
     * transformPoint
     * @param x:double
     * @param y:double
     * @return PointF
     */
    public PointF transformPoint(double x, double y) {
        // With elements [2, 0, 0, -2, 100, 50], the point (10, 5) maps to (2*10 + 100, -2*5 + 50)
        // = (120, 40).
        PointF destPoint = new PointF();
        destPoint.x = (float) (transform.getElement(0) * x + transform.getElement(2) * y + transform.getElement(4));
        destPoint.y = (float) (transform.getElement(1) * x + transform.getElement(3) * y + transform.getElement(5));
        return destPoint;
    }

    /**
     * drawTiles
     * @param data:TileConfig
     */
    @Override
    public void drawTiles(TileConfig data) {
        // The transform is rebuilt after the base class has handled the new tile config, so later
        // label draws use the current extent and resolution. With zoomLevel fixed at 1.0, the
        // scale is 1 / resolution.
        super.drawTiles(data);
        
        MapExtent mapExtent = data.transform;
        double resolution = data.style.currentResolution;
        
        //Setup matrix
        setupMatrix(mapExtent.tileGrid,
                resolution, mapExtent.height,
                1.0,
                data.tileSize.getWidth(),
                data.tileSize.getHeight(),
                0
        );
    }

    /**
     * handleMessage
     * @param msg:Message
     */
    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        String tileKey = msg.getData().getString("tileKey");
        // The tile is evicted only if the cached object is the one carried by this message. A
        // newer tile stored under the same key survives.
        if (tileSource2.getCachedTile(tileKey) == msg.obj)
            tileSource2.evictTile(tileKey);
        
        // The listener is told after every message, whether or not anything was evicted.
        if (listener != null) {
            listener.onRendered(this);
        }
    }

    /**
     * drawOverlay
     * @param canvas:Canvas
     */
    @Override
    public void drawOverlay(Canvas canvas) {
        // Text and label colours are always set together. Any mode other than NIGHT or DUSK uses
        // black.
        switch (DisplaySettings.getInstance().mapBrightness) {
            case NIGHT:
                this.textColor = Color.rgb(33, 45, 49);
                this.labelColor = Color.rgb(33, 45, 49);
                break;
            case DUSK:
                this.textColor = Color.rgb(107, 125, 140);
                this.labelColor = Color.rgb(107, 125, 140);
                break;
            default:
                this.textColor = Color.BLACK;
                this.labelColor = Color.BLACK;
        }
        //Reset counter
        labelCount = 0;
        //Loop tiles
        Iterator<CacheEntry> iterator = visibleTiles2.getGroup(this.zoomLevel).iterator2();
        CacheEntry entry;

        // restore runs in finally, so the canvas save count stays balanced even if drawing a tile
        // throws.
        canvas.save();
        try {
            //Draw overlay areas
            if (showOutlines) {
                // Outlines are drawn before labels, so labels sit on top of the red areas.
                drawOutlines(canvas);
            }
            //Draw tile labels
            while (iterator.hasNext()) {
                entry = iterator.next();
                if (entry instanceof DocumentEntry) {
                    // Entries still loading or failed are skipped; only LOADED documents are
                    // drawn.
                    if (((DocumentEntry) entry).state == CacheEntry.LoadState.LOADED) {
                        drawTile(canvas, state, (DocumentEntry) entry);
                    }
                }
            }
        }
        finally {
            canvas.restore();
        }
    }

    /**
     * submitTasks
     * @param iterator:Iterator<WeightedItem>
     */
    @Override
    public void submitTasks(Iterator<WeightedItem> iterator) {
        WeightedItem current;

        // Items are enqueued in the iterator's order; their weights are not read here.
        while (iterator.hasNext()) {
            current = iterator.next();
            //Enqueue
            TileQueue.enqueue(current.value);
        }
    }

    /**
     * addOverlay
     * @param collection:Polygon
     * @return  LabelLayer
     */
    public LabelLayer addOverlay(Polygon collection) {
        synchronized (overlays) {
            overlays.add(collection);
        }
        // Returns this so several overlays can be added in one chained expression.
        return this;
    }

    /**
     * clearOverlays
     * @return LabelLayer
     */
    public LabelLayer clearOverlays() {
        synchronized (overlays) {
            overlays.clear();
        }
        return this;
    }

    /**
     * setupMatrix
     * @param origin:PointD
     * @param mapHeight:double
     * @param rotation:double
     * @param zoomLevel:double
     * @param viewWidth:int
     * @param viewHeight:int
     * @param borderSize:int
     */
    public void setupMatrix(PointD origin, double mapHeight, double rotation, double zoomLevel, int viewWidth, int viewHeight, int borderSize) {
        // Scale is zoomLevel / mapHeight. The y scale is negated because map y grows upward and
        // screen y grows downward. The view centre, width/2 and height/2, is passed as the pivot.
        // For example, zoomLevel 1 and mapHeight 0.5 give 2 pixels per map unit.
        double combinedZoom = zoomLevel / mapHeight;
        // Moves the origin to zero before scaling. borderSize shifts only the x axis.
        double translateX = -origin.X + borderSize;
        double translateY = -origin.Y;
        transform.setTransform(
                (float) viewWidth / 2.0f,
                (float) viewHeight / 2.0f,
                combinedZoom, -combinedZoom, -rotation,
                translateX, translateY
        );
    }

    /**
     * removeType
     * @param type:FeatureType
     */
    public void removeType(FeatureType type) {
        synchronized (visibleTypes) {
            visibleTypes.remove(type);
        }
    }

    /**
     * @param canvas :Canvas
     * @param gmlFeature :FeatureBase
     */
    public void drawItem(Canvas canvas, FeatureBase gmlFeature) {
        // Only GmlFeature instances are handled, and only SeaMarks that have a "type" property are
        // drawn.
        if (gmlFeature instanceof GmlFeature) {
            GmlFeature seamarkBase = (GmlFeature) gmlFeature;

            if (seamarkBase instanceof SeaMark) {
                SeaMark labels = (SeaMark)seamarkBase;
                String type = labels.getProperty("type");
                if (type == null) {
                    return;
                }
                //Iterate geometries
                Iterator<Geometry> iterator = labels.getGeometries();
                while (iterator.hasNext())  {
                    Geometry geometryNode = iterator.next();
                    // Only POINT geometries produce output; every other geometry type is passed
                    // over.
                    switch (geometryNode.getType()) {
                        case POINT:
                            //Draw by type
                            this.drawByType(canvas, type, labels, (Point)geometryNode);
                            break;
                        default:
                            break;
                    }
                }
            }
            else {
                seamarkBase.getGeometries();
            }
        }
    }
}
