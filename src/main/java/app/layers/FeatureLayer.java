/*
 * Renders point features from a feature source as an overlay of labels and icons. drawTiles
 * records the current view, sizes the layer bitmap, sets the world-to-bitmap transform and queues
 * a request for the features inside the view's bounds. Loaded results come back through
 * onFeaturesReady, which replaces the source's features and notifies the listener. drawOverlay
 * then picks colors from the display brightness and walks the source's last pending feature list,
 * sending each sea-mark point, by its type property, to a name label, secondary label or icon. The
 * shared transform, paint and color fields tie these steps together, so draw positions follow the
 * transform set by the most recent drawTiles.
 */
package app.layers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import ais.DisplaySettings;
import ais.PointD;

import java.util.Iterator;

import app.cache.DocumentEntry;
import app.feature.FeatureBase;
import app.feature.FeatureList;
import app.feature.GmlFeature;
import app.geometry.AffineTransform;
import app.map5.BoundingBox;
import app.map5.Config;
import app.map5.Coordinate;
import app.map5.TileConfig;
import app.projection.Projections;
import chart.symbols.ChartSymbol;
import chart.symbols.SeaMark;
import chart.symbols.SymbolRegistry;
import geo.tiles.CrsConfig;
import geo.tiles.TileRequestManager;
import geometry.Geometry;
import geometry.Point;
import map.MapExtent;
import tiles.TileQueue;
import tiles.XmlTileLoader;

/**
 * Draws features onto the map
 */
public class FeatureLayer
    extends DefaultTileRenderer
{
    public static final String TAG = "e";
    /**
     * Set only when the constructor's config is a TileRequestManager; while null, drawTiles,
     * drawOverlay and onFeaturesReady all return without doing anything.
     */
    public TileRequestManager source;
    public TileConfig view;

    /**
     * One Paint shared by every label and icon draw; each label call overwrites its style, color,
     * alignment and size, and drawIcon reuses whatever the last label left.
     */
    public final Paint paint;
    /**
     * Scratch rectangle filled by getTextBounds for the label currently being measured.
     */
    public final Rect textBounds;

    public FeatureLayer(CrsConfig config)
    {
        super(config);
        this.paint = new Paint();
        this.textBounds = new Rect();
        // setup tile source
        if(config instanceof TileRequestManager)
            this.source = (TileRequestManager) config;
        // start loader-thread
        XmlTileLoader loader = new XmlTileLoader();
        // The loader is wired to this layer and started at construction, so a loader thread exists
        // for every instance, whether or not a source was found.
        loader.handler = this;
        loader.listener = new XmlTileLoader.ResultListener()
        {
            @Override
            public void onResult(FeatureList features)
            {
                // Forwards each loaded feature list to the same update path used by queued
                // requests.
                FeatureLayer.this.onFeaturesReady(features);
            }
        };
        loader.start();
    }

    /**
     * Prepares the bitmap and transformation for the current view
     * and requests the features of the visible area.
     */
    @Override
    public void drawTiles(TileConfig state)
    {
        if(this.source == null)
            return;
        if(state == null)
            return;
        // store last view
        this.view = state;
        // Receive the projected corners of the view bounds, which become the request box.
        final Coordinate bmTopLeft = new Coordinate();
        final Coordinate bmBottomRight = new Coordinate();
        final BoundingBox bounds = state.bounds;
        final MapExtent extent = state.transform;
        // The bitmap covers a single tile the size of the view, so no tile grid is needed here.
        final int width = this.view.tileSize.getWidth();
        final int height = this.view.tileSize.getHeight();
        // resize bitmap if size changed, else clear it
        if(bitmap.getWidth() != width || bitmap.getHeight() != height)
            this.ensureBitmap(width, height);
        else
            this.clearBitmap(width, height);
        // set transformation matrix (no offset due to only one single tile)
        updateTransform(this.transform, extent.tileGrid, state.style.currentResolution, extent.height,
                        1.0, width, height, 0);
        // calculate new bounding box based on tileBounds
        Projections.addTransform(
            new Coordinate(bounds.left, bounds.top),
            bmTopLeft);
        Projections.addTransform(
            new Coordinate(bounds.right, bounds.bottom),
            bmBottomRight);
        // Built from the projected top-left and bottom-right corners of the view bounds.
        final BoundingBox request = new BoundingBox(bmTopLeft.X, bmTopLeft.Y, bmBottomRight.X, bmBottomRight.Y);
        // create new or queue previous request; the loaded features come back through the entry's listener
        final DocumentEntry entry = new DocumentEntry(this.source.getSource());
        entry.uri = this.source.createRequest(request).buildUrl();
        // The entry's own content, not the listener argument, is handed to onFeaturesReady via
        // post.
        entry.listener = loaded -> post(() -> onFeaturesReady(entry.getContent()));
        TileQueue.enqueue(entry);
    }

    /**
     * Draws the last loaded features
     */
    @Override
    public void drawOverlay(final Canvas dest)
    {
        // check source
        if(this.source == null)
            return;
        // NIGHT and DUSK swap black for darker grey-blue tones; every other brightness draws in
        // black. paintColor feeds name labels and textColor feeds secondary labels.
        switch(DisplaySettings.getInstance().mapBrightness)
        {
            case NIGHT:
                this.textColor = Color.rgb(0x21, 0x2d, 0x31);
                this.paintColor = Color.rgb(0x21, 0x2d, 0x31);
                break;
            case DUSK:
                this.textColor = Color.rgb(0x6b, 0x7d, 0x8c);
                this.paintColor = Color.rgb(0x6b, 0x7d, 0x8c);
                break;
            default:
                this.textColor = Color.BLACK;
                this.paintColor = Color.BLACK;
                break;
        }
        // get last features
        final FeatureList featureSet = this.source.lastPending();
        // draw features?
        if(featureSet != null)
        {
            // draw as overlay
            final Iterator<FeatureBase> ex = featureSet.iterator();
            // save and restore in finally put the canvas state back even if drawItem throws midway
            // through the list.
            dest.save();
            try
            {
                while (ex.hasNext())
                    drawItem(dest, ex.next());
            }
            finally
            {
                // restore any changes
                dest.restore();
            }
        }
    }

    /**
     * Update features. Posted by the loader thread once the request is loaded.
     *
     * Replaces the features of the source and notifies the listener.
     *
     * @param tileSet loaded features
     */
    public void onFeaturesReady(final FeatureList tileSet)
    {
        // Runs on this layer's thread; results are dropped when there is no source.
        if(this.source != null)
        {
            // Runs only when a source exists; otherwise the loaded list is dropped and no listener
            // is told.
            this.source.replaceWith(tileSet);
            if(this.listener != null)
                this.listener.onRendered(this);
        }
    }

    public void updateTransform(
        AffineTransform s,
        PointD dataOffset,
        double mapRes,
        double mapRot,
        double dpi,
        int tileWidth,
        int tileHeight,
        int labelWidth)
    {
        // Pixels per world unit. For example, dpi 1.0 and mapRes 0.5 give a scale of 2, so one
        // world unit spans two pixels.
        double invRes = dpi/mapRes;
        double rotation = -mapRot;
        // Origin at the tile center and a negated y scale, so world y growing upward maps to
        // screen y growing downward; labelWidth shifts the data offset on x only, and drawTiles
        // passes dpi 1.0 and labelWidth 0.
        s.setTransform(
            // origin-x
            (float)tileWidth/2,
            // origin-y
            (float)tileHeight/2,
            // tile scale x
            invRes,
            // tile scale y
            -invRes,
            rotation,
            -dataOffset.X + labelWidth,
            -dataOffset.Y
        );
    }

    // reproject from real-world to bitmap
    public final PointF toScreen(double lon, double lat)
    {
        final Coordinate dest = new Coordinate();
        final Coordinate src = new Coordinate(lon, lat);
        // Converts lon/lat into the coordinate space that this.transform expects before the affine
        // step.
        Projections.addInverseTransform(src, dest);
        return projectPoint(dest.X, dest.Y);
    }
    // Draw features
    public void drawByType(
        Canvas dest,
        String type, GmlFeature item, Point geometry)
    {
        // Type "0" draws an icon, "1" a secondary label and "2" a name label; any other value
        // draws nothing.
        switch(type)
        {
            // unknown type
            default:
                break;
            // draw name-label
            case "2":
                drawNameLabel(dest, item, geometry);
                break;
            // draw secondary label
            case "1":
                drawSecondaryLabel(dest, item, geometry);
                break;
            // draw icon
            case "0":
                drawIcon(dest, item, geometry);
        }
    }

    public int paintColor;
    public int textColor;


    public void drawNameLabel(Canvas dest, GmlFeature item, Point geometry)
    {
        // label text
        String label = item.getProperty("name");
        if(label == null)
            return;
        // create paint
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(paintColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        // Text size scales with Config.maxScale, so a maxScale of 2 gives 24.
        paint.setTextSize(Config.maxScale * 12);
        paint.getTextBounds(
            label, 0, label.length(),
            this.textBounds);
        // reproject x/y for current label
        PointF location = toScreen(
            geometry.getLongitude(),
            geometry.getLatitude());
        // center text vertically
        location.y -= this.textBounds.centerY();

        // centerY of text bounds is usually negative, since glyphs sit above the baseline. Bounds
        // top -10 and bottom 2 give centerY -4, which moves the baseline down by 4 so the text is
        // centered on the point.
        dest.drawText(label, location.x, location.y, paint);
    }

    public void drawIcon(Canvas dest, GmlFeature item, Point geometry)
    {
        // symbol name
        String reference = item.getProperty("name");
        // The name property serves as the symbol key; features without it, or with no registered
        // symbol, draw nothing.
        if(reference == null)
            return;
        // get registered icons
        ChartSymbol ref = SymbolRegistry
            .getInstance()
            .getSymbol(reference);
        // symbol not found?
        if(ref == null)
            return;
        // reproject x/y position for current icon
        PointF location = toScreen(
            geometry.getLongitude(),
            geometry.getLatitude());
        // use actual icon ?
        if(ref.getIcon() != null)
        {
            // center icon and apply its offset
            location.x -= (float) ref.getIconWidth() / 2f;
            // Converts the point into the bitmap's top-left corner, then adds the symbol's offset.
            // A 20x10 icon at (100,50) with offset (0,-5) is drawn at (90,40).
            location.y -= (float) ref.getIconHeight() / 2f;
            location.x += ref.getPosition().x;
            location.y += ref.getPosition().y;
            // Without a bitmap, a radius-3 circle marks the point, using whatever color and style
            // the shared paint currently holds.
            dest.drawBitmap(ref.getIcon(), location.x, location.y, paint);
        }
        else
            dest.drawCircle(location.x, location.y, 3, paint);
    }

    public void drawSecondaryLabel(Canvas dest, GmlFeature item, Point geometry)
    {
        // label text
        String label = item.getProperty("name");
        if(label == null)
            return;
        // create paint
        paint.setStyle(Paint.Style.FILL);
        // Same layout as the name label but colored with textColor instead of paintColor.
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setTextSize(Config.maxScale * 12);
        paint.getTextBounds(
            label, 0, label.length(),
            this.textBounds);
        // reproject x/y for current label
        PointF location = toScreen(
            geometry.getLongitude(),
            geometry.getLatitude());
        // center text vertically
        location.y -= this.textBounds.centerY();
        dest.drawText(label, location.x, location.y, paint);
    }

    public void drawItem(Canvas dest, FeatureBase item)
    {
        // Only GmlFeature instances that are also SeaMark are drawn; a SeaMark without a type
        // property is skipped entirely.
        if(item instanceof GmlFeature)
        {
            GmlFeature feature = (GmlFeature)item;
            // get feature-type
            if(item instanceof SeaMark)
            {
                SeaMark seamark = (SeaMark) item;
                String type = seamark.getProperty("type");
                if(type == null)
                    return;
                // draw according to geometry-type
                Iterator<Geometry> it = seamark
                    .getGeometries();
                while(it.hasNext())
                {
                    Geometry geometry = it.next();
                    // Only POINT geometries are dispatched; any other geometry type of the sea
                    // mark is passed over.
                    switch(geometry.getType())
                    {
                        case POINT:
                            drawByType(dest, type, feature, (Point) geometry);
                            break;
                        default:
                            break;
                    }
                }
            }
            else
            {
                feature.getGeometries();
            }
        }
    }

    public void drawPoint(Canvas dest, Point geometry)
    {

    }

    public PointF projectPoint(double x, double y)
    {
        PointF last = new PointF();
        // Applies the 2x3 affine matrix stored as elements 0 to 5: x' = e0*x + e2*y + e4 and y' =
        // e1*x + e3*y + e5. With e0=2, e2=0 and e4=10, an x of 5 maps to 20.
        last.x = (float)(transform.getElement(0) * x + transform.getElement(2) * y + transform.getElement(4));
        last.y = (float)(transform.getElement(1) * x + transform.getElement(3) * y + transform.getElement(5));
        return last;
    }

    /**
     * Written by drawTiles through updateTransform and read by projectPoint, so positions reflect
     * the last view drawn.
     */
    public AffineTransform transform = new AffineTransform();
}
