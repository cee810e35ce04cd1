/*
 * Hosts a full-size EyeMapView2 and, optionally, a MapView base map inserted beneath it at child
 * index 0. Touch and draw callbacks from the EyeMapView2 are forwarded to this layout's own
 * TouchListener and DrawListener. The pan and zoom gesture methods drive the base map and the
 * EyeMapView2 in step. When a gesture ends on a base map, its origin or scale is pushed into the
 * ChartView and all five layers are re-enabled. setMap installs a ChartView.MapController that
 * routes chart requests to the base map, but only when a base map is already attached, so
 * setBaseMapView should be called before setMap. Every gesture method does nothing (the move
 * methods return false) until setMap has supplied a non-null chart.
 */
package ais;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.map5.Coordinate;

import java.util.EnumSet;

public class MapLayout extends ViewGroup {
    /**
     * Log tag used by the debug message in endMove.
     */
    public static final String TAG = "f";
    public Context context;
    public Paint paint;
    public EyeMapView2 mapview;
    public MapView baseMapView;
    public ChartView map;
    public Handler handler;
    public boolean dragging;
    /**
     * Defaults to 10. setMoveRange stores a new value and forwards it to both child views.
     */
    public int moveRange;
    /**
     * Reused by setVisibleLayers, which empties and refills it each time. It starts empty.
     */
    public EnumSet<EyeMapView2.MapLayer> visibleLayers;
    public DrawListener drawListener;

    /**
     * Each method receives this layout and the canvas from the matching EyeMapView2 callback. An
     * exception thrown by a listener is caught and printed in init, so one failing layer does not
     * escape the child view's drawing.
     */
    public interface DrawListener {
        void drawMap(MapLayout layout, Canvas canvas);

        void drawTool(MapLayout layout, Canvas canvas);

        void drawAction(MapLayout layout, Canvas canvas);

        void drawOverlay(MapLayout layout, Canvas canvas);

        void drawTarget(MapLayout layout, Canvas canvas);
    }

    /**
     * For each event, preTouch is called before onTouch, and onTouch's result becomes the child
     * view's touch result.
     */
    public interface TouchListener {
        void preTouch(MapLayout layout, MotionEvent motionEvent);

        boolean onTouch(MapLayout layout, MotionEvent motionEvent);

        void onMapReady(ChartView chartView);
    }

    public enum LayerType {
        MAP, TOOL, TARGET, ACTION, REALTIME;
        /**
         * Maps each constant to the EyeMapView2.MapLayer of the same name. All five constants have
         * their own case.
         */
        public EyeMapView2.MapLayer toMapLayer() {
            switch (this) {
                case MAP:
                    return EyeMapView2.MapLayer.MAP;
                case TOOL:
                    return EyeMapView2.MapLayer.TOOL;
                case ACTION:
                    return EyeMapView2.MapLayer.ACTION;
                case TARGET:
                    return EyeMapView2.MapLayer.TARGET;
                case REALTIME:
                    return EyeMapView2.MapLayer.REALTIME;
                default:
                    return null;
            }
        }
    }

    public TouchListener touchListener;

    /**
     * Both constructors assign the same defaults before calling init, so any new field default
     * must be added to both.
     */
    public MapLayout(Context context) {
        super(context);
        this.paint = new Paint();
        this.handler = new Handler();
        this.dragging = false;
        this.moveRange = 10;
        this.visibleLayers = EnumSet.noneOf(EyeMapView2.MapLayer.class);
        this.drawListener = null;
        this.touchListener = null;
        init(context);
    }

    public MapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.handler = new Handler();
        this.dragging = false;
        this.moveRange = 10;
        this.visibleLayers = EnumSet.noneOf(EyeMapView2.MapLayer.class);
        this.drawListener = null;
        this.touchListener = null;
        init(context);
    }

    /**
     * Declared final so a subclass cannot override it while it runs from the constructors, before
     * subclass fields are set.
     */
    public final void init(Context context) {
        this.context = context;
        mapview = new EyeMapView2(context);
        // onLayout also sizes every child to the full bounds.
        mapview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mapview.setLongClickable(true);
        // With no TouchListener set, the handler returns false, so the event is reported as not
        // consumed.
        mapview.setOnTouchListener(new EyeMapView2.TouchListener() {

            @Override
            public void onMapReady(ChartView chartView) {
                if (MapLayout.this.touchListener != null) {
                    MapLayout.this.touchListener.onMapReady(chartView);
                }
            }

            @Override
            public boolean onTouch(EyeMapView2 chartView,
                    MotionEvent motionEvent) {
                if (MapLayout.this.touchListener != null) {
                    MapLayout.this.touchListener.preTouch(MapLayout.this, motionEvent);
                    return MapLayout.this.touchListener.onTouch(MapLayout.this, motionEvent);
                }
                return false;
            }
        });
        // Each draw callback checks drawListener at draw time, so a listener set or cleared later
        // takes effect on the next frame.
        mapview.setOnViewListener(new EyeMapView2.ViewListener() {

            @Override
            public void drawMap(EyeMapView2 chartView, Canvas canvas) {
                try {
                    if (MapLayout.this.drawListener != null) {
                        MapLayout.this.drawListener.drawMap(MapLayout.this, canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void drawOverlay(EyeMapView2 chartView, Canvas canvas) {
                try {
                    if (MapLayout.this.drawListener != null) {
                        MapLayout.this.drawListener.drawOverlay(MapLayout.this, canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void drawAction(EyeMapView2 chartView, Canvas canvas) {
                try {
                    if (MapLayout.this.drawListener != null) {
                        MapLayout.this.drawListener.drawAction(MapLayout.this, canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void drawTarget(EyeMapView2 chartView, Canvas canvas) {
                try {
                    if (MapLayout.this.drawListener != null) {
                        MapLayout.this.drawListener.drawTarget(MapLayout.this, canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void drawTool(EyeMapView2 chartView, Canvas canvas) {
                try {
                    if (MapLayout.this.drawListener != null) {
                        MapLayout.this.drawListener.drawTool(MapLayout.this, canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The map view is added first. A base map added later at index 0 is drawn beneath it.
        addView(mapview);
    }

    public void showLayer(LayerType status) {
        this.mapview.enableLayer(status.toMapLayer());
    }

    /**
     * Clears the set before refilling it, so layers absent from flags are dropped. For example,
     * flags {MAP, TARGET} leaves {MAP, TARGET} even if TOOL was present before, and an empty flags
     * set passes an empty set to enableLayers.
     */
    public void setVisibleLayers(EnumSet<LayerType> flags) {
        this.visibleLayers.clear();
        for (LayerType layerType : flags) {
            this.visibleLayers.add(layerType.toMapLayer());
        }
        this.mapview.enableLayers(this.visibleLayers);
    }

    /**
     * Returns false when no chart is set. Otherwise the base map, if attached, begins its move at
     * the same point first, and the EyeMapView2's result is returned.
     */
    public boolean startMove(float x, float y) {
        if (map == null) {
            return false;
        }
        if (baseMapView != null) {
            this.baseMapView.beginMove(x, y);
        }
        return this.mapview.startMove(x, y);
    }

    /**
     * Same guard and call order as startMove. The base map drags to the point before the
     * EyeMapView2 handles it.
     */
    public boolean onMoveDrag(float x, float y) {
        if (map == null) {
            return false;
        }
        if (baseMapView != null) {
            this.baseMapView.dragTo(x, y);
        }
        return this.mapview.onMoveDrag(x, y);
    }

    /**
     * When a base map is attached and the chart is flat, the base map's final origin is copied
     * into the chart as a Coordinate (origin X as longitude, Y as latitude). canZoom is then
     * called and all five layers are re-enabled before the EyeMapView2 ends its move.
     */
    public boolean endMove(float x, float y) {
        if (map == null) {
            return false;
        }
        if (baseMapView != null) {
            this.baseMapView.endMove(x, y);
            if (this.map.isFlat()) {
                Log.d(TAG, "map.setOrigin" + " lon: " + this.baseMapView.getOrigin().X + " lat : " + this.baseMapView.getOrigin().Y);
                ChartView chartView = this.map;
                Coordinate latLon = new Coordinate(baseMapView.getOrigin().X,baseMapView.getOrigin().Y);
                chartView.setTransformMatrix(latLon);
                this.map.canZoom();
                setVisibleLayers(EnumSet.allOf(LayerType.class));
            }
        }
        return this.mapview.endMove(x, y);
    }

    /**
     * Records the chart's current scale as the base map's start scale before beginScale.
     * updateZoom and endZoom later divide that start scale by the gesture factor.
     */
    public void startZoom(float scale) {
        if (map == null) {
            return;
        }
        if (baseMapView != null) {
            this.baseMapView.setStartScale(this.map.getScale());
            this.baseMapView.beginScale(scale);
        }
        this.mapview.startZoom(scale);
    }

    /**
     * Only while the base map is scaling and the chart is flat, the base map's scale becomes start
     * scale divided by scaleTo's result. For example, a start scale of 10000 and a scaleTo result
     * of 2 gives 5000, after which onResume refreshes the base map.
     */
    public void updateZoom(float scale) {
        if (map == null) {
            return;
        }
        this.mapview.updateZoom(scale);
        if (this.baseMapView != null && this.baseMapView.isScaling() && this.map.isFlat()) {
            float scaleTo = this.baseMapView.scaleTo(scale);
            double startScale = this.baseMapView.getStartScale() / ((double) scaleTo);
            this.baseMapView.setScale(startScale);
            this.baseMapView.onResume();
        }
    }

    /**
     * Uses the same division as updateZoom but hands the result to the chart's onScale. This
     * branch has no flatness check. canZoom is then called and all layers are re-enabled.
     */
    public void endZoom(float scale) {
        if (map == null) {
            return;
        }
        mapview.endZoom(scale);
        if (baseMapView != null && baseMapView.isScaling()) {
            float endScale = baseMapView.endScale(scale);
            double startScale = baseMapView.getStartScale() / ((double) endScale);
            map.onScale(startScale);
            map.canZoom();
            setVisibleLayers(EnumSet.allOf(LayerType.class));
        }
    }

    public void zoomIn() {
        this.mapview.zoomIn();
    }

    public void zoomOut() {
        this.mapview.zoomOut();
    }

    /**
     * Invalidates only the map child and does not call super, so the layout itself is not marked
     * for redraw by this call.
     */
    @Override
    public void invalidate() {
        this.mapview.invalidate();
    }
    
    /**
     * Releases the EyeMapView2 only. An attached base map is not released here.
     */
    public void release() {
        this.mapview.release();
    }

    public ChartView getMap() {
        return this.map;
    }

    /**
     * Places every child at the top-left, sized to the layout's own width and height. For example,
     * left 100 and right 500 give each child a width of 400.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    public int getMoveRange() {
        return this.moveRange;
    }

    /**
     * Intentionally empty; all drawing comes from the child views and the DrawListener callbacks.
     */
    @Override
    public void onDraw(Canvas canvas) {
    }

    /**
     * Routes the color to the map view instead of the ViewGroup background. mapview is null until
     * init runs, and the check skips the call in that case.
     */
    @Override
    public void setBackgroundColor(int color) {
        if (this.mapview != null) {
            this.mapview.setBgColor(color);
        }
    }

    /**
     * A different previous base map has its listener cleared and is removed. A new one is inserted
     * at index 0 so it sits beneath the map view, and passing the same view again does not add it
     * twice. Passing null detaches the current base map and leaves none.
     */
    public void setBaseMapView(MapView baseMapView) {
        if (this.baseMapView != null && this.baseMapView != baseMapView) {
            this.baseMapView.setBaseMapViewListener(null);
            removeView(this.baseMapView);
        }
        if (baseMapView != null && baseMapView != this.baseMapView) {
            addView(baseMapView, 0);
        }
        this.baseMapView = baseMapView;
        if (baseMapView != null) {
            // Each rendered tile goes straight to the chart. showLayer is then posted through the
            // handler, which was created in the constructor and so runs on that thread's looper
            // rather than on the thread that delivered the tile.
            baseMapView.setBaseMapViewListener(new MapView.ShapeListener() {
                @Override
                public void onShape(PointF screenOrigin, float angle, double scale, Bitmap bitmap) {
                    if (map != null) {
                        map.drawTile(screenOrigin, angle, scale, bitmap);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showLayer(LayerType.MAP);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Returns early for the same chart, so calling it again does not reinstall the controller. The
     * new chart, even null, is then given to the map view and the MAP layer is enabled.
     */
    public void setMap(ChartView map) {
        if (this.map == map) {
            return;
        }
        double scale;
        if (this.map != null) {
            scale = this.map.getTransformMatrix().X;
        }
        this.map = map;
        if (this.map != null) {
            if (this.baseMapView != null) {
                // Each method checks baseMapView at call time rather than capturing it, because
                // setBaseMapView can later replace or clear the field.
                this.map.setController(new ChartView.MapController() {
                    @Override
                    public void moveTo(double lon, double lat) {
                        if (baseMapView != null) {
                            baseMapView.addOriginPoint(lon, lat);
                        }
                    }

                    @Override
                    public void setScale(double scale) {
                        if (baseMapView != null) {
                            baseMapView.setAngle(scale);
                        }
                    }

                    @Override
                    public void setAngle(double angle) {
                        if (baseMapView != null) {
                            baseMapView.setScale(angle);
                        }
                    }

                    @Override
                    public void reset() {
                        if (baseMapView != null) {
                            baseMapView.onResume();
                        }
                    }

                    @Override
                    public void pause() {
                        if (baseMapView != null) {
                            baseMapView.refresh();
                        }
                    }

                    @Override
                    public void clear() {
                        if (baseMapView != null) {
                            baseMapView.onPause();
                        }
                    }

                    // Returns null when no base map is attached, so callers must handle a null
                    // point.
                    @Override
                    public PointF toScreen(double lon, double lat) {
                        if (baseMapView == null) {
                            return null;
                        }
                        return baseMapView.toScreen(lon, lat);
                    }

                    // Same as toScreen: returns null without a base map.
                    @Override
                    public PointD toGeo(float x, float y) {
                        if (baseMapView == null) {
                            return null;
                        }
                        return baseMapView.toGeo(x, y);
                    }

                    // With no base map attached, this reports ready. Otherwise it returns
                    // baseMapView.isLocked().
                    @Override
                    public boolean isReady() {
                        if (baseMapView == null) {
                            return true;
                        }
                        return baseMapView.isLocked();
                    }

                    @Override
                    public void setLandType(DisplaySettings.MapStyle landType) {
                        if (baseMapView != null) {
                            baseMapView.setMapStyle(landType);
                        }
                    }

                    @Override
                    public void setChartStyle(DisplaySettings.MapTheme style) {
                        if (baseMapView != null) {
                            baseMapView.setMapTheme(style);
                        }
                    }

                    @Override
                    public void setTimeOfDay(DisplaySettings.MapBrightness seaBrightness) {
                        if (baseMapView != null) {
                            baseMapView.setMapBright(seaBrightness);
                        }
                    }

                    @Override
                    public void setInteractive(boolean enabled) {
                        if (baseMapView != null) {
                            baseMapView.setClockwise(enabled);
                        }
                    }

                    @Override
                    public void setFlat(boolean clockwise) {
                        if (baseMapView != null) {
                            baseMapView.setRenderRealtime(clockwise);
                        }
                    }

                    @Override
                    public void apply() {
                        if (baseMapView != null) {
                            baseMapView.reset();
                        }
                    }
                });
                // Called after the controller is installed, so the chart's zoom check runs with
                // the base map connected.
                this.map.canZoom();
            } else if (this.baseMapView != null) {
                this.map.setController(null);
                removeView(this.baseMapView);
                this.baseMapView = null;
            }
        }
        this.mapview.setMap(this.map);
        showLayer(LayerType.MAP);
    }

    /**
     * Forwards the range to each child present at call time. A base map attached later does not
     * receive it from here.
     */
    public void setMoveRange(int moveRange) {
        this.moveRange = moveRange;
        if (this.mapview != null) {
            this.mapview.setMoveRange(moveRange);
        }
        if (this.baseMapView != null) {
            this.baseMapView.setMoveRange(moveRange);
        }
    }

    /**
     * This overload takes the layout's own TouchListener type, so it does not replace View's
     * standard touch listener. Passing null is allowed because every forwarding callback checks
     * for null.
     */
    public void setOnTouchListener(TouchListener onTouchListener) {
        this.touchListener = onTouchListener;
    }

    /**
     * Replaces the draw listener. The forwarding callbacks read the field on every draw, so the
     * change applies to the next frame.
     */
    public void setOnViewListener(DrawListener onViewListener) {
        this.drawListener = onViewListener;
    }


}
