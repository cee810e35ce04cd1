/*
 * Holds the state of a chart viewport: zoom, center, geographic bounds, bearing, tile size,
 * distance and scale limits, and display settings, mostly in public fields with plain getters and
 * setters. updateBounds converts the four corners of the tile area with screenToGeo into a
 * geographic box. containsPoint, withinBounds, intersectsRect and drawDebugView read that box and
 * answer false or do nothing while it is null, so updateBounds must run first. Many methods here
 * are empty or return null, false or a constant. An optional MapController decides isReady, and an
 * optional ChangeListener receives events from the fire methods.
 */
package ais;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.util.Size;

import app.map5.Config;
import app.map5.Coordinate;
import app.map5.ViewState;
import app.util.GeometryUtils;
import kr.dorronia.eyeframework.basic.library.GeoUtils;

public class ChartView
    extends ToggleView
{
  public static class Metadata {
    public String label;
    public String description;
    public String source;
  }

  /**
   * Pairs each constant except NONE with one code string; fromCode and toString map between them,
   * so fromCode(z.toString()) gives back z for the seven coded constants.
   */
  public enum ZoneType {
    NONE,
    TIDAL_CHANNEL,
    TIDAL_MUD,
    OVER_HEAD_LINES,
    FISH_FARM,
    ARTIFICIAL_REEF,
    FISH_REEF,
    SEWING;


    /**
     * Matching is exact and case-sensitive, so any other string, such as "a1001", yields NONE. A
     * null code throws NullPointerException, since a String switch calls hashCode on it.
     */
    public static ZoneType fromCode(String code) {
      switch (code) {
        case "A1001":
          return TIDAL_CHANNEL;
        case "A1002":
          return TIDAL_MUD;
        case "A1003":
          return OVER_HEAD_LINES;
        case "A1004":
          return FISH_FARM;
        case "A1005":
          return ARTIFICIAL_REEF;
        case "A1006":
          return FISH_REEF;
        case "A1007":
          return SEWING;
        default:
          return NONE;
      }
    }

    /**
     * NONE has no case, so it falls past the switch and returns null; callers printing or
     * comparing the result must expect that.
     */
    @Override
    public String toString() {
      switch (this) {
        case TIDAL_CHANNEL:
          return "A1001";

        case TIDAL_MUD:
          return "A1002";

        case OVER_HEAD_LINES:
          return "A1003";

        case FISH_FARM:
          return "A1004";

        case ARTIFICIAL_REEF:
          return "A1005";

        case FISH_REEF:
          return "A1006";

        case SEWING:
          return "A1007";
      }

      return null;
    }
  }

  public int zoom;
  public PointD center;
  public int density;
  public EyeMapView2 viewport;
  public DisplaySettings.MapStyle landType;
  public DisplaySettings.MapBrightness timeOfDay;
  public DisplaySettings.MapTheme chartStyle;
  public boolean interactive;
  /**
   * Null until the first updateBounds call. After that, left is at most right and bottom at most
   * top, since each side is a min or max of the same four corners.
   */
  public Bounds bounds;
  public boolean visible3;
  public double angleLimit;
  public double scaleDenominator;
  public double scaleWidth;
  public double diagonal;
  public double pixelDistance;
  public double minDistance;
  public double maxDistance;
  public Coordinate transform;
  public ViewState cache;
  /**
   * Scratch screen points that updateBounds overwrites: the top-left corner and the opposite
   * corner of the tile area.
   */
  public PointF originPoint;
  public PointF cellSize;
  /**
   * setBearing keeps this in [0, 360], but direct writes to the public field skip that wrapping.
   */
  public float bearing;
  public Size tileSize;
  public ChangeListener listener;
  public MapController controller;
  public boolean locked;
  public boolean scrollable;
  public boolean debugDraw;


  /**
   * Fields not set here, such as zoom, density, center and bounds, keep Java defaults of 0 or
   * null, so getCenter and getBounds return null until something sets them.
   */
  public ChartView() {
    super();

    this.visible3 = false;

    this.diagonal = 0.0;
    this.bearing = 0.0f;
    this.listener = null;
    this.controller = null;

    this.landType = DisplaySettings.MapStyle.OTHER;
    this.timeOfDay = DisplaySettings.MapBrightness.DAY;
    this.chartStyle = DisplaySettings.MapTheme.CLASSIC;
    this.interactive = true;

    this.scaleWidth = 120.0;
    this.minDistance = 25.0;
    this.maxDistance = 140.0;
    this.angleLimit = 46.0;
    this.scaleDenominator = 3999999.0;
    this.pixelDistance = 1100.0;

    this.originPoint = new PointF();
    this.cellSize = new PointF();

    this.locked = false;
    this.scrollable = true;
    this.debugDraw = false;
    this.tileSize = new Size(256, 256);
    this.transform = new Coordinate();
    this.cache = new ViewState();
  }

  /**
   * Returns the constant 1.0 here, and computeZoomLevel reads it through this method.
   */
  public double getScale() {
    return 1.0;
  }

  public PointD getCenter() {
    return center;
  }

  public void setCenter(PointD point) {
    this.center = point;
  }

  public Bounds getBounds() {
    return bounds;
  }

  public void onScale(double scale) {

  }

  public void setLandType(DisplaySettings.MapStyle landType) {
    this.landType = landType;
  }

  public Size getTileSize() {
    return tileSize;
  }

  public void setTileSize(Size size) {
    tileSize = new Size(size.getWidth(), size.getHeight());
  }

  public int getZoom() {
    return zoom;
  }

  public void setZoom(int zoom) {
    this.zoom = zoom;
  }

  /**
   * Delegates to Bounds.contains and answers false while bounds is null, before updateBounds has
   * run.
   */
  public boolean containsPoint(double x, double y) {
    return bounds != null && bounds.contains(x, y);
  }

  public void setScrollable(boolean scrollable) {
    this.scrollable = scrollable;
  }

  public void onSizeChanged() {
  }

  public boolean canZoom() {
    return true;
  }

  /**
   * Both points must lie in the box, x between left and right and y between bottom and top; the
   * first failing check returns false, and a null box also gives false.
   */
  public boolean withinBounds(double x1, double y1, double x2, double y2) {
    if (bounds != null) {
      if (!GeometryUtils.isInRange(x1, this.bounds.left, this.bounds.right)) {
        return false;
      }

      if (!GeometryUtils.isInRange(x2, this.bounds.left, this.bounds.right)) {
        return false;
      }

      if (!GeometryUtils.isInRange(y1, this.bounds.bottom, this.bounds.top)) {
        return false;
      }

      if (!GeometryUtils.isInRange(y2, this.bounds.bottom, this.bounds.top)) {
        return false;
      }

      return true;
    }

    return false;
  }

  // Recomputes the geographic bounds from the four screen corners of the tile area.
  public void updateBounds() {
    // The tile area always starts at the screen origin, so the top-left corner is (0, 0) on every
    // call.
    originPoint.x = 0;
    originPoint.y = 0;
    // The opposite corner is the tile size divided by Config.minScale, the same span getViewRect
    // uses.
    cellSize.x = tileSize.getWidth() / Config.minScale;
    cellSize.y = tileSize.getHeight() / Config.minScale;

    // All four corners are converted so the box below can take extremes over them, which still
    // covers the area if the mapping turns or flips the rectangle.
    PointD pointLeftTop = screenToGeo(this.originPoint.x, this.originPoint.y);
    PointD pointRightTop = screenToGeo(this.cellSize.x, this.originPoint.y);
    PointD pointRightBottom = screenToGeo(this.cellSize.x, this.cellSize.y);
    PointD pointLeftBottom = screenToGeo(this.originPoint.x, this.cellSize.y);

    // The Bounds object is created once and then updated in place, so a reference obtained from
    // getBounds sees later updates.
    if (this.bounds == null) {
      this.bounds = new Bounds();
    }

    // Each side is an extreme over all four corners: for corner X values 10, 12, 11 and 9, left is
    // 9 and right is 12, whichever corners produced them.
    this.bounds.left = Math.min(Math.min(pointLeftTop.X, pointRightTop.X),
                                Math.min(pointRightBottom.X, pointLeftBottom.X));
    // Top takes the largest Y and bottom the smallest, so Y is treated as growing upward.
    this.bounds.top = Math.max(Math.max(pointLeftTop.Y, pointRightTop.Y),
                               Math.max(pointRightBottom.Y, pointLeftBottom.Y));
    this.bounds.right = Math.max(Math.max(pointLeftTop.X, pointRightTop.X),
                                 Math.max(pointRightBottom.X, pointLeftBottom.X));
    this.bounds.bottom = Math.min(Math.min(pointLeftTop.Y, pointRightTop.Y),
                                  Math.min(pointRightBottom.Y, pointLeftBottom.Y));

    // diagonal is measured between the top-left and bottom-right screen corners with
    // GeoUtils.distanceNm, not between the box corners.
    this.diagonal = GeoUtils.distanceNm(pointLeftTop.X, pointLeftTop.Y,
                                        pointRightBottom.X, pointRightBottom.Y);
  }

  public void onReady() {
  }

  public PointF unprojectPoint(double x, double y) {
    return null;
  }

  /**
   * The two corners may come in either order because they are sorted into a box first: (5, 1, 2,
   * 4) and (2, 4, 5, 1) both give left 2, right 5, bottom 1, top 4. Bounds.overlaps then decides,
   * and a null box gives false.
   */
  public boolean intersectsRect(double x1, double y1, double x2, double y2) {
    if (this.bounds != null) {
      Bounds other = new Bounds();
      other.left = Math.min(x1, x2);
      other.top = Math.max(y1, y2);
      other.right = Math.max(x1, x2);
      other.bottom = Math.min(y1, y2);

      return this.bounds.overlaps(other);
    }

    return false;
  }

  /**
   * Passes the other box's sides as two corners. intersectsRect reorders them, so a box with
   * swapped sides still works, and a null box gives false.
   */
  public boolean intersectsBounds(Bounds other) {
    if (other == null) {
      return false;
    }

    return intersectsRect(other.left, other.top, other.right, other.bottom);
  }

  public boolean isAnimating() {
    return false;
  }

  public double getDiagonal() {
    return diagonal;
  }

  /**
   * With no controller attached the view counts as ready; otherwise the controller decides.
   */
  public boolean isReady() {
    return controller == null || controller.isReady();
  }

  public boolean isRotating() {
    return false;
  }

  public boolean isPanning() {
    return false;
  }

  public boolean isLocked() {
    return locked;
  }

  public boolean isVisible3() {
    return visible3;
  }

  public int getDensity() {
    return density;
  }

  /**
   * Thresholds are checked from the smallest up. For a scale of 50000 the first two tests fail and
   * the third passes, giving 4. Scales of 1500000 or more give 1, and with getScale returning 1.0
   * here the result is 6.
   */
  public int computeZoomLevel() {
    double scale = getScale();
    if (scale < 7500) {
      return 6;
    } else if (scale < 30000) {
      return 5;
    } else if (scale < 90000) {
      return 4;
    } else if (scale < 350000) {
      return 3;
    } else if (scale < 1500000) {
      return 2;
    }

    return 1;
  }

  public boolean isInteractive() {
    return interactive;
  }

  public void setDensity(int density) {
    this.density = density;
  }

  public void setInteractive(boolean interactive) {
    this.interactive = interactive;
  }

  public void setAngleLimit(double angleLimit) {
    this.angleLimit = angleLimit;
  }

  public boolean isFlat() {
    return false;
  }

  public double getAngleLimit() {
    return angleLimit;
  }

  public void setMaxDistance(double maxDistance) {
    this.maxDistance = maxDistance;
  }

  public double getMaxDistance() {
    return maxDistance;
  }

  public double getScaleDenominator() {
    return scaleDenominator;
  }

  public void setScaleDenominator(double scaleDenominator) {
    this.scaleDenominator = scaleDenominator;
  }

  public boolean isScrollable() {
    return scrollable;
  }

  public double getMinDistance() {
    return minDistance;
  }

  public PointF projectPoint(double x, double y) {
    return null;
  }

  public void setMinDistance(double minDistance) {
    this.minDistance = minDistance;
  }

  public double getScaleWidth() {
    return scaleWidth;
  }

  public void setScaleWidth(double scaleWidth) {
    this.scaleWidth = scaleWidth;
  }

  public void fillPoint(double x, double y, PointF point) {

  }

  public double getPixelDistance() {
    return pixelDistance;
  }

  public void setPixelDistance(double pixelDistance) {
    this.pixelDistance = pixelDistance;
  }

  public void refresh() {
  }

  /**
   * ChartView itself calls only isReady, from its own isReady, and setFlat, from setController.
   */
  public interface MapController {
    void pause();

    void setChartStyle(DisplaySettings.MapTheme mode);

    void setLandType(DisplaySettings.MapStyle type);

    void setTimeOfDay(DisplaySettings.MapBrightness timeOfDay);

    void moveTo(double longitude, double latitude);

    void setScale(double scale);

    void setAngle(double angle);

    void setInteractive(boolean interactive);

    void setFlat(boolean flat);

    void clear();

    void apply();

    void reset();

    boolean isReady();

    PointF toScreen(double longitude, double latitude);

    PointD toGeo(float x, float y);
  }

  public void drawTile(PointF point, float scale, double angle, Bitmap image) {
  }

  public PointD screenToGeo(float x, float y) {
    return null;
  }

  public void fillGeo(float x, float y, PointD point) {
  }

  public PointD geoToScreen(float x, float y) {
    return null;
  }

  public void drawTileRect(Rect rect, Bitmap image) {
  }

  public void drawTileRectF(RectF rect, Bitmap image) {
  }

  public void clearTiles() {
  }

  /**
   * Draws bounds as a red 10-pixel outline and does nothing unless debugDraw is set and bounds
   * exist. Each corner goes through projectPoint to reach screen coordinates.
   */
  public void drawDebugView(Canvas canvas) {
    if (!debugDraw) {
      return;
    }

    if (this.bounds == null) {
      return;
    }

    Paint paint = new Paint();
    paint.setColor(Color.RED);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(10.0f);

    Path path = new Path();
    PointF point;
    point = projectPoint(this.bounds.left, this.bounds.top);
    path.moveTo(point.x, point.y);

    point = projectPoint(this.bounds.right, this.bounds.top);
    path.lineTo(point.x, point.y);

    point = projectPoint(this.bounds.right, this.bounds.bottom);
    path.lineTo(point.x, point.y);

    point = projectPoint(this.bounds.left, this.bounds.bottom);
    path.lineTo(point.x, point.y);

    // Repeating the first corner closes the outline, since the path is stroked without calling
    // close().
    point = projectPoint(this.bounds.left, this.bounds.top);
    path.lineTo(point.x, point.y);

    canvas.drawPath(path, paint);

    Log.e(getClass().getSimpleName(), "render debug view");
  }

  public void onEnter() {
  }

  public void onLayout(int width, int height) {
  }

  /**
   * Each fire method forwards to the listener and does nothing when none is set.
   */
  public void fireCancel() {
    if (listener != null) {
      listener.onCancel();
    }
  }

  public void onDetached() {
    // nop
  }

  public void fireStart() {
    if (listener != null) {
      listener.onStart();
    }
  }

  // Wraps the angle into the range [0, 360].
  public void setBearing(float angle) {
    // For example, -30 becomes 330, and 725 becomes 5 after two subtractions. Exactly 360 is kept
    // as 360, since only values above 360 are reduced.
    while (angle < 0) {
      angle += 360;
    }

    while (angle > 360) {
      angle -= 360;
    }

    this.bearing = angle;
  }

  public void fireStop() {
    if (listener != null) {
      listener.onStop();
    }
  }

  public void setTimeOfDay(DisplaySettings.MapBrightness timeOfDay) {
    this.timeOfDay = timeOfDay;
  }

  /**
   * Replaces the field that both getTransform and getTransformMatrix return; setTransformMatrix
   * leaves it unchanged.
   */
  public void setTransform(Coordinate matrix) {
    this.transform = matrix;
  }

  public float getBearing() {
    return bearing;
  }

  public void setLocked(boolean locked) {
    this.locked = locked;
  }

  public DisplaySettings.MapBrightness getTimeOfDay() {
    return timeOfDay;
  }

  public Coordinate getTransform() {
    return transform;
  }

  public void setChartStyle(DisplaySettings.MapTheme chartStyle) {
    this.chartStyle = chartStyle;
  }

  public DisplaySettings.MapStyle getLandType() {
    return landType;
  }

  public void setTransformMatrix(Coordinate matrix) {
  }

  public void onVisibilityChanged(boolean visible) {
  }

  public Coordinate getTransformMatrix() {
    return transform;
  }

  /**
   * Pushes the current isFlat value, false here, to a new controller straight away. Passing null
   * detaches it without any call.
   */
  public void setController(MapController controller) {
    this.controller = controller;
    if (controller != null) {
      controller.setFlat(isFlat());
    }
  }

  /**
   * The rectangle starts at the origin and spans the view in screen pixels: the tile divided by
   * Config.minScale, as in updateBounds. With a 256x256 tile and minScale 1 it is (0, 0, 256, 256).
   */
  public Rect getViewRect() {
    Rect rect = new Rect();
    rect.left = 0;
    rect.top = 0;
    rect.right = (int) (tileSize.getWidth() / Config.minScale) + 0;
    rect.bottom = (int) (tileSize.getHeight() / Config.minScale) + rect.top;
    return rect;
  }

  public void setListener(ChangeListener listener) {
    this.listener = listener;
  }

  public Rect getClipRect() {
    return null;
  }

  public interface ChangeListener {
    void onStart();

    void onStop();

    void onCancel();
  }
}
