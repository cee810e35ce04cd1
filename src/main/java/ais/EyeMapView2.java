/*
 * Renders a chart as stacked offscreen bitmap layers and lets the user pan or pinch it. Layers
 * marked pending by enableLayer or enableLayers are repainted through ViewListener into their own
 * bitmaps and composed into baseBitmap, but only while the state is NONE. During MOVE or ZOOM,
 * onDraw just shifts or scales the last composed baseBitmap as a cheap preview. A caller feeds
 * gestures in through startMove, onMoveDrag and endMove, or through startZoom, updateZoom and
 * endZoom. The end methods apply the change to the ChartView and request a full redraw. Bitmaps
 * are sized in onSizeChanged, so onDraw relies on that having run first.
 */
package ais;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SizeF;
import android.view.MotionEvent;
import android.view.View;

import java.util.EnumSet;

import androidx.annotation.NonNull;
import app.map5.Config;
import app.map5.Coordinate;

@SuppressWarnings("unused")
public class EyeMapView2 extends View {
  /**
   * Touch positions from the current drag. startMove sets downPoint and movePoint, movePoint then
   * follows onMoveDrag, and their difference is the preview offset used by onDraw.
   */
  public PointF upPoint;
  public PointF movePoint;
  public PointF downPoint;
  /**
   * Reused by onDraw each frame; dstRect is where baseBitmap lands, moved for a drag or scaled for
   * a pinch.
   */
  public RectF dstRect = new RectF();
  public Rect srcRect = new Rect();

  public Size mapSize; // 맵 크기
  public SizeF screenSize; // 스크린 크기
  public Size viewSize; // 뷰 크기

  public Canvas baseCanvas; // 뷰 캔버스
  public Canvas mapCanvas; // 맵 캔버스
  public Canvas toolCanvas; // 툴 캔버스
  public Canvas targetCanvas; // 타겟 캔버스

  public Bitmap baseBitmap; // 뷰 비트맵
  /**
   * Smaller than the view by Config.minScale (see onSizeChanged) and stretched to full size when
   * composed in drawLayers.
   */
  public Bitmap mapBitmap; // 맵 비트맵
  public Bitmap spareBitmap;
  public Bitmap toolBitmap; // 툴 비트맵
  public Bitmap targetBitmap; // 타겟 비트맵

  public Paint paint = new Paint(); // 페인트
  public Rect canvasRect = new Rect();
  public Rect textBounds = new Rect();

  /**
   * Finger spans at startZoom and at the latest updateZoom; their ratio is the pinch scale, e.g.
   * 100 to 150 gives 1.5.
   */
  public float startSpan;
  public float currentSpan;

  public MapState state = MapState.NONE;

  /**
   * Drag distance in pixels below which a move is ignored. startMove overwrites it with
   * Config.maxScale * 5, so a value from setMoveRange lasts only until the next drag.
   */
  public int moveRange = 10;

  /**
   * Bounds on the centre a pan may reach; endMove rejects a pan whose new centre falls outside
   * them.
   */
  public double maxLat = 82;
  public double minLat = -82;
  public double minLon = -179;
  public double maxLon = 179;

  public ChartView map = null;

  /**
   * Layers that drawLayers walks in EnumSet declaration order, so MAP is composed beneath TOOL and
   * TARGET; only those three have offscreen bitmaps here.
   */
  public EnumSet<MapLayer> enabledLayers = EnumSet.of(
          MapLayer.MAP,
          MapLayer.TARGET,
          MapLayer.TOOL,
          MapLayer.ACTION,
          MapLayer.REALTIME
  );
  /**
   * Layers awaiting repaint: filled by enableLayer or enableLayers, read at the start of onDraw
   * and emptied by drawLayers. During MOVE or ZOOM nothing clears it, so requests pile up until
   * state returns to NONE.
   */
  public EnumSet<MapLayer> pendingLayers = EnumSet.noneOf(MapLayer.class);

  public ViewListener viewListener = null;
  public TouchListener touchListener = null;

  @SuppressWarnings("WeakerAccess")
  public enum MapState {
    NONE, MOVE, ZOOM;

    @NonNull
    @Override
    public String toString() {
      switch (this) {
        case NONE:
          return "none";
        case MOVE:
          return "move";
        case ZOOM:
          return "zoom";
        default:
          return "null";
      }
    }
  }

  @SuppressWarnings("WeakerAccess")
  public enum MapLayer {
    MAP, TOOL, TARGET, ACTION, REALTIME;

    @NonNull
    @Override
    public String toString() {
      switch (this) {
        case MAP:
          return "map";
        case TOOL:
          return "tool";
        case TARGET:
          return "target";
        case ACTION:
          return "action";
        case REALTIME:
          return "realtime";
        default:
          return "null";
      }
    }
  }

  public static final String tag = "s";
  public int bgColor = Color.WHITE;

  /**
   * Clamp for the pinch preview scale in onDraw only; endZoom does not use them.
   */
  public float maxZoom = 2.0f;
  public float minZoom = 0.5f;
  public boolean showScale = false;

  public void setOnTouchListener(TouchListener listener) {
    touchListener = listener;
  }

  public void setOnViewListener(ViewListener listener) {
    viewListener = listener;
  }

  public void setBgColor(int color) {
    bgColor = color;
  }

  public void setMinLon(double minLon) {
    this.minLon = minLon;
  }

  public void setMaxLon(double maxLon) {
    this.maxLon = maxLon;
  }

  public void setMinLat(double minLat) {
    this.minLat = minLat;
  }

  public void setMaxLat(double maxLat) {
    this.maxLat = maxLat;
  }

  public EyeMapView2(Context context, AttributeSet attr) {
    super(context, attr);
    initDisplay(context);
  }

  public EyeMapView2(Context context) {
    super(context);
    initDisplay(context);
  }

  /**
   * Recycles the old layer bitmaps and allocates new ones: base, tool and target at view size w by
   * h, map at mw by mh. Each canvas is bound to its bitmap, so drawing into a canvas fills that
   * layer.
   */
  public final void allocateBitmaps(int w, int h, int mw, int mh) {
    if (baseBitmap != null) baseBitmap.recycle();
    if (mapBitmap != null) mapBitmap.recycle();
    if (toolBitmap != null) toolBitmap.recycle();
    if (targetBitmap != null) targetBitmap.recycle();

    baseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    baseCanvas = new Canvas();
    baseCanvas.setBitmap(baseBitmap);

    mapBitmap = Bitmap.createBitmap(mw, mh, Bitmap.Config.ARGB_8888);
    mapCanvas = new Canvas();
    mapCanvas.setBitmap(mapBitmap);

    toolBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    toolCanvas = new Canvas();
    toolCanvas.setBitmap(toolBitmap);

    targetBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    targetCanvas = new Canvas();
    targetCanvas.setBitmap(targetBitmap);
  }

  /**
   * Draws the map scale as an integer ratio. Paint alignment is not reset here, so after an
   * earlier call set it to CENTER, the text is centred on x 150.
   */
  public final void drawScale(Canvas canvas) {
    if (map == null) {
      return;
    }

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.RED);
    paint.setTextSize(20f);
    canvas.drawText("scale : 1 : " + String.format("%d", (int) map.getScale()), 150, 50, paint);
  }

  /**
   * Shown instead of the layers when there is no visible map: fills the canvas dark grey and
   * centres the label on the view, with its baseline raised by half the text height.
   */
  public final void drawPlaceholder(Canvas canvas) {
    canvasRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.argb(255, 60, 63, 65));
    canvas.drawRect(canvasRect, paint);

    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(50f);
    paint.setColor(Color.YELLOW);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.getTextBounds("EyeMapView", 0, 10, textBounds);
    canvas.drawText("EyeMapView", getWidth() / 2.0f, getHeight() / 2.0f - textBounds.height() / 2.0f, paint);
  }

  /**
   * Draws the warning text twice at the canvas centre: a white 5-pixel stroke first, then a red
   * fill on top, so the red text gets a white outline.
   */
  public final void drawWarning(Canvas canvas) {
    paint.setStyle(Paint.Style.STROKE);
    paint.setTextSize(50f);
    paint.setColor(Color.WHITE);
    paint.setStrokeWidth(5f);
    paint.setTextAlign(Paint.Align.CENTER);
    canvas.drawText("항해용으로 사용금지", canvas.getWidth() / 2, canvas.getHeight() / 2, paint);

    paint.setStyle(Paint.Style.FILL);
    paint.setTextSize(50f);
    paint.setStrokeWidth(0f);
    paint.setColor(Color.parseColor("#e50001"));
    canvas.drawText("항해용으로 사용금지", canvas.getWidth() / 2, canvas.getHeight() / 2, paint);
  }

  /**
   * Repaints each pending layer into its own cleared bitmap, then stacks map, tool and target onto
   * the given canvas. The rects are locals that shadow the fields, so onDraw's srcRect and dstRect
   * stay untouched.
   */
  public final void drawLayers(Canvas canvas) {
    Rect srcRect_map = new Rect(0, 0, mapCanvas.getWidth(), mapCanvas.getHeight());
    Rect srcRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
    RectF dstRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());

    try {
      // Redraw only the layers that were marked as pending
      for (MapLayer layer : enabledLayers) {
        switch (layer) {
          case MAP:
            if (pendingLayers.contains(layer)) {
              // Cleared first because the bitmap keeps the last frame's pixels; the map debug view
              // goes down before the listener's map drawing.
              mapBitmap.eraseColor(Color.TRANSPARENT);
              map.drawDebugView(mapCanvas);
              if (viewListener != null)
                viewListener.drawMap(this, mapCanvas);
            }
            break;
          case TOOL:
            if (pendingLayers.contains(layer)) {
              toolBitmap.eraseColor(Color.TRANSPARENT);
              if (viewListener != null) {
                viewListener.drawTool(this, toolCanvas);
              }
            }
            break;
          case TARGET:
            if (pendingLayers.contains(layer)) {
              targetBitmap.eraseColor(Color.TRANSPARENT);
              if (viewListener != null) {
                viewListener.drawTarget(this, targetCanvas);
              }
            }
            break;
        }
      }

      // The map bitmap is scaled up from its own size, e.g. 810 by 1440 onto a 1080 by 1920 view.
      canvas.drawBitmap(mapBitmap, srcRect_map, dstRect, null);
      canvas.drawBitmap(toolBitmap, srcRect, dstRect, null);
      canvas.drawBitmap(targetBitmap, srcRect, dstRect, null);
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      // Cleared even after an exception, so a layer that failed is not retried until it is enabled
      // again.
      pendingLayers.clear();
    }
  }

  /**
   * Finishes a drag; state goes back to NONE so the next onDraw recomposes. A drag shorter than
   * moveRange returns false and leaves the map alone. Otherwise the current centre's screen point
   * is shifted against the drag (a 60 px drag right moves it 60 px left), then converted back to
   * geographic coordinates and applied if inside the lat and lon bounds. All layers are redrawn
   * either way, so a rejected pan snaps back. Returns true when not in MOVE, with no map, or for a
   * flat map.
   */
  public boolean endMove(float x, float y) {
    boolean consumed = true;

    upPoint = new PointF(x, y);

    if (state == MapState.MOVE) {
      state = MapState.NONE;
      float w = x - downPoint.x;
      float h = y - downPoint.y;
      double distance = Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2));
      if (distance < moveRange) {
        return false;
      }

      if (map != null) {
        if (map.isFlat()) {
          return consumed;
        }

        Coordinate mat = map.getTransformMatrix();
        PointF pos = map.projectPoint(mat.X, mat.Y);
        float dx = x - downPoint.x;
        float dy = y - downPoint.y;
        // projectPoint and screenToGeo work in view pixels, so the drag moves the point as far as
        // the finger went.
        pos.x -= dx;
        pos.y -= dy;
        PointD p = map.screenToGeo(pos.x, pos.y);

        if (p.X > maxLon || p.Y > maxLat || p.X < minLon || p.Y < minLat) {
          consumed = false;
          enableLayers(EnumSet.allOf(MapLayer.class));
        } else {
          map.setTransformMatrix(new Coordinate(p.X, p.Y));
          map.setCenter(new PointD(map.getTransform().X, map.getTransform().Y));
          map.canZoom();
          enableLayers(EnumSet.allOf(MapLayer.class));
        }
      }
    }

    return consumed;
  }

  /**
   * Only the direction of the pinch matters: any growth calls zoomIn once and any shrink calls
   * zoomOut once. For example, 150 over 100 is 1.5 and zooms in. An unchanged span or an animating
   * map does nothing. Needs map to be set.
   */
  public void endZoom(float span) {
    if (state == MapState.ZOOM) {
      state = MapState.NONE;
      if (!map.isAnimating()) {
        float scale = span / startSpan;
        if (scale > 1.0f) {
          zoomIn();
        } else if (scale < 1.0f) {
          zoomOut();
        }
      }
    }
  }

  public ChartView getMap() {
    return map;
  }

  public MapState getMapState() {
    return state;
  }

  public double getMaxLat() {
    return maxLat;
  }

  public double getMaxLon() {
    return maxLon;
  }

  public double getMinLat() {
    return minLat;
  }

  public double getMinLon() {
    return minLon;
  }

  public int getMoveRange() {
    return moveRange;
  }

  /**
   * Stores the display density as Config.maxScale and derives Config.minScale, the resolution
   * factor of the map bitmap. Density 3.0 gives 1.5, then 1.5 / 3.0 = 0.5; 2.0 gives 0.75; 1.5
   * gives 1.0; densities of 1.0 or less keep minScale equal to the density.
   */
  public final void initDisplay(Context ctx) {
    Config.maxScale = getResources().getDisplayMetrics().density;
    int dpWidth = getResources().getDisplayMetrics().widthPixels;
    int dpHeight = getResources().getDisplayMetrics().heightPixels;

    int width = getResources().getDisplayMetrics().widthPixels;
    int height = getResources().getDisplayMetrics().heightPixels;
    int density = getResources().getDisplayMetrics().densityDpi;
    float xDpi = getResources().getDisplayMetrics().xdpi;
    float yDpi = getResources().getDisplayMetrics().ydpi;

    // Display pixels divided by density, i.e. the size in density-independent units.
    screenSize = new SizeF(dpWidth / Config.maxScale, dpHeight / Config.maxScale);

    if (Config.maxScale > 1.5) {
      Config.minScale = 1.5f;
    } else { // maxScale = mdpi, hdpi
      Config.minScale = Config.maxScale;
    }

    if (Config.minScale > 1.0) {
      Config.minScale = 1.0f / Config.maxScale * 1.5f;
    }
  }

  /**
   * Marks the layer for repaint; the work happens in a later onDraw, and only while state is NONE.
   */
  public void enableLayer(MapLayer layer) {
    pendingLayers.add(layer);
    this.invalidate();
  }

  public void enableLayers(EnumSet<MapLayer> layers) {
    for (MapLayer layer : layers) {
      pendingLayers.add(layer);
    }
    this.invalidate();
  }

  /**
   * Records the finger position while in MOVE and needs startMove to have run first. Changes that
   * round to the same pixel are ignored. The view is invalidated, and true returned, only once the
   * finger is farther than moveRange from downPoint.
   */
  public boolean onMoveDrag(float x, float y) {
    if (Math.round(x) != Math.round(movePoint.x) || Math.round(y) != Math.round(movePoint.y)) {
      if (state == MapState.MOVE) {
        movePoint.x = x;
        movePoint.y = y;

        float w = movePoint.x - downPoint.x;
        float h = movePoint.y - downPoint.y;
        double distance = Math.sqrt(Math.pow(w, 2) + Math.pow(h, 2));

        if (distance > moveRange) {
          this.invalidate();
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Only records the span; onDraw turns currentSpan / startSpan into the preview scale.
   */
  public void updateZoom(float span) {
    if (state == MapState.ZOOM) {
      currentSpan = span;
      this.invalidate();
    }
  }

  /**
   * The bitmaps are recycled, but the fields still refer to them afterwards.
   */
  public final void recycleBitmaps() {
    if (baseBitmap != null) baseBitmap.recycle();
    if (mapBitmap != null) mapBitmap.recycle();
    if (toolBitmap != null) toolBitmap.recycle();
    if (targetBitmap != null) targetBitmap.recycle();
  }

  /**
   * Begins a drag at the touch point: resets both drag points and sets moveRange from density,
   * e.g. 2.625 * 5 truncates to 13 px. With no map it returns before entering MOVE, so later move
   * calls see state NONE.
   */
  @SuppressWarnings("UnusedReturnValue")
  public boolean startMove(float x, float y) {
    moveRange = (int) (Config.maxScale * 5);
    downPoint = new PointF(x, y);
    movePoint = new PointF(x, y);

    if (map == null) {
      return true;
    }

    PointD g = map.geoToScreen(x, y);
    if (!map.isAnimating()) {
      map.center = g;
    }

    state = MapState.MOVE;

    return true;
  }

  /**
   * Enters ZOOM with equal spans, so the preview starts at scale 1.
   */
  public void startZoom(float span) {
    state = MapState.ZOOM;
    startSpan = span;
    currentSpan = span;
  }

  /**
   * Paints a frame. ACTION is read from pendingLayers before drawLayers clears it, so a request
   * for ACTION still triggers drawAction in this same frame.
   */
  @Override
  public void onDraw(Canvas canvas) {
    boolean drawOverlay = this.pendingLayers.contains(MapLayer.ACTION);

    dstRect.set(0, 0, this.getWidth(), this.getHeight());

    // The background colour is painted only when the map is not flat.
    if (map != null && !map.isFlat()) {
      paint.setStyle(Paint.Style.FILL);
      paint.setColor(bgColor);
      canvas.drawRect(dstRect, paint);
    }

    // The base bitmap is rebuilt only when no gesture is running; during MOVE or ZOOM the last
    // composed image is reused.
    if (state == MapState.NONE) {
      baseBitmap.eraseColor(Color.TRANSPARENT);
      if (baseCanvas != null) {
        if (map != null && map.isVisible3()) {
          drawLayers(baseCanvas);
        } else {
          drawPlaceholder(baseCanvas);
        }
      }
    }

    if (baseBitmap != null) {
      srcRect.set(0, 0, baseCanvas.getWidth(), baseCanvas.getHeight());
      switch (state) {
        case MOVE:
          // The same view-pixel offset as endMove, so the preview matches the final pan.
          dstRect.left = movePoint.x - downPoint.x;
          dstRect.top = movePoint.y - downPoint.y;
          dstRect.right = dstRect.left + getWidth();
          dstRect.bottom = dstRect.top + getHeight();
          break;
        // Scale is clamped to the minZoom to maxZoom range unless the map is animating. Example:
        // spans 100 to 300 give 3, clamped to 2; with width 1000 the image then spans -500 to
        // 1500, centred on the view.
        case ZOOM:
          float scale = currentSpan / startSpan;
          if (map.isAnimating()) {
          } else if (scale < minZoom) {
            scale = minZoom;
          } else if (scale > maxZoom) {
            scale = maxZoom;
          }

          dstRect.left = getWidth() / 2.0f - (getWidth() * scale) / 2.0f;
          dstRect.top = getHeight() / 2.0f - (getHeight() * scale) / 2.0f;
          dstRect.right = dstRect.left + getWidth() * scale;
          dstRect.bottom = dstRect.top + getHeight() * scale;
          break;
      }

      // In NONE state, dstRect is still the full view rect set above.
      canvas.drawBitmap(baseBitmap, srcRect, dstRect, null);

      // Action and overlay are drawn straight onto the view canvas after the base, so they are not
      // moved or scaled with the preview.
      if (drawOverlay && viewListener != null) {
        viewListener.drawAction(this, canvas);
      }

      if (viewListener != null) {
        viewListener.drawOverlay(this, canvas);
      }

      if (showScale) {
        drawScale(canvas);
      }
    }
  }

  /**
   * Sizes the layer bitmaps to the new view and the map bitmap to that size times Config.minScale,
   * rounded up. For example, 1080 by 1920 at 0.75 gives 810 by 1440, which is also passed to the
   * map as its tile size.
   */
  @Override
  public void onSizeChanged(int w, int h, int oldW, int oldH) {
    super.onSizeChanged(w, h, oldW, oldH);

    int mw = (int) Math.ceil(w * Config.minScale);
    int mh = (int) Math.ceil(h * Config.minScale);
    allocateBitmaps(w, h, mw, mh);

    if (map != null) {
      map.setTileSize(new Size(mw, mh));
      map.canZoom();
    }
  }

  /**
   * Delegates every event to touchListener; without one it returns false, so no events are
   * consumed.
   */
  @Override
  public boolean onTouchEvent(MotionEvent e) {
    if (touchListener != null) {
      return touchListener.onTouch(this, e);
    }

    return false;
  }

  /**
   * Frees the bitmaps and tells the map its size changed.
   */
  public void release() {
    recycleBitmaps();

    if (map != null) {
      map.onSizeChanged();
    }
  }

  /**
   * Acts only when map.isRotating() returns true: recentres the map on its current transform and
   * redraws all layers.
   */
  public void zoomIn() {
    if (map != null) {
      if (map.isRotating()) {
        Coordinate mat = map.getTransform();
        map.setCenter(new PointD(mat.X, mat.Y));
        map.canZoom();
        enableLayers(EnumSet.allOf(MapLayer.class));
      }
    }
  }

  /**
   * Acts only when map.isPanning() returns true: recentres the map on its current transform and
   * redraws all layers.
   */
  public void zoomOut() {
    if (map != null) {
      if (map.isPanning()) {
        Coordinate mat = map.getTransform();
        map.setCenter(new PointD(mat.X, mat.Y));
        map.canZoom();
        enableLayers(EnumSet.allOf(MapLayer.class));
      }
    }
  }

  /**
   * Attaches the chart and listens to it: onStart marks the MAP layer for repaint, and onCancel is
   * forwarded to touchListener.onMapReady. Passing null drops only this view's reference; no
   * listener is cleared on the old map.
   */
  public void setMap(final ChartView map) {
    this.map = map;

    if (this.map != null) {
      map.setListener(new ChartView.ChangeListener() {
        @Override
        public void onStart() {
          EyeMapView2.this.enableLayer(MapLayer.MAP);
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onCancel() {
          if (touchListener != null) {
            touchListener.onMapReady(map);
          }
        }
      });
    }
  }

  public void setMoveRange(int moveRange) {
    this.moveRange = moveRange;
  }

  /**
   * onTouch receives every touch event of the view; onMapReady is called from the map's onCancel
   * callback.
   */
  public interface TouchListener {
    void onMapReady(ChartView map);

    boolean onTouch(EyeMapView2 view, MotionEvent e);
  }

  /**
   * drawMap, drawTool and drawTarget paint the cleared offscreen layer canvases when those layers
   * are pending. drawAction and drawOverlay paint on the view canvas each frame, drawAction only
   * when ACTION was pending.
   */
  public interface ViewListener {
    void drawMap(EyeMapView2 view, Canvas canvas);

    void drawTarget(EyeMapView2 view, Canvas canvas);

    void drawAction(EyeMapView2 view, Canvas canvas);

    void drawOverlay(EyeMapView2 view, Canvas canvas);

    void drawTool(EyeMapView2 view, Canvas canvas);
  }
}
