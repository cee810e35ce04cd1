/*
 * A ViewGroup that keeps map view state: a touch gesture state machine for moving and pinch
 * scaling, display options, rotation angle and scale, and a duplicate-free list of selected
 * feature names. A gesture runs a begin call, then any number of drag or scale updates, then an
 * end call, and the TouchState field decides which updates take effect. The zone toggles add or
 * remove the string form of a ChartView.ZoneType in the same list that addFeature and
 * removeFeature edit, so both paths share entries. Every child is laid out to fill the view.
 */
package ais;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public class MapView extends ViewGroup {
    public static final String TAG = "b";
    /**
     * Set by beginMove and kept after the gesture ends, so it holds the last start point.
     */
    public PointF touchStart = new PointF();
    public PointF touchCurrent = new PointF();
    /**
     * getOrigin returns this same object and addOriginPoint updates it in place, so callers
     * holding it see later changes.
     */
    public PointD origin = new PointD();

    /**
     * Moves between NONE, MOVING and SCALING; the begin methods set it and the end methods return
     * it to NONE.
     */
    public TouchState state = TouchState.NONE;
    /**
     * Span at the start of a pinch; every scale factor is measured against it, not against the
     * previous span.
     */
    public float initialSpan;
    public float lastSpan;
    public DisplaySettings.MapBrightness mapBright = DisplaySettings.MapBrightness.DAY;
    public DisplaySettings.MapStyle mapStyle = DisplaySettings.MapStyle.OTHER;
    public DisplaySettings.MapTheme mapTheme = DisplaySettings.MapTheme.CLASSIC;
    public int moveRange = 10;
    public double startScale;
    public boolean renderRealtime = false;
    public boolean clockwise = true;
    public boolean sounding = true;
    public double angle = 0.0;
    public double scale = 20000;

    public ShapeListener baseMapViewListener;
    /**
     * Kept free of duplicates because every add path in this class checks contains first.
     */
    public List<String> selectedFeatures = new LinkedList<>();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PointD toGeo(float x, float y) {
        return null;
    }

    public PointF toScreen(double x, double y) {
        return null;
    }

    public void addFeature(String feature) {
        if (!selectedFeatures.contains(feature)) {
            selectedFeatures.add(feature);
        }
    }

    public void addOriginPoint(double lon, double lat) {
        // Copies the coordinates into the existing origin object instead of replacing it.
        origin.set(lon, lat);
    }

    /**
     * Starting a move replaces any scaling gesture in progress, since state holds only one mode.
     */
    public void beginMove(float x, float y) {
        state = TouchState.MOVING;
        touchStart.set(x, y);
    }

    public void beginScale(float span) {
        state = TouchState.SCALING;
        // Both spans start equal, so before any update lastSpan matches the starting span.
        initialSpan = span;
        lastSpan = span;
    }

    public void clearFeatures() {
        selectedFeatures.clear();
    }

    public void dragTo(float x, float y) {
        // Updates that arrive outside a move, such as during scaling, are dropped.
        if (state == TouchState.MOVING) {
            touchCurrent.set(x, y);
        }
    }

    public void endMove(float x, float y) {
        state = TouchState.NONE;
    }

    /**
     * Returns span divided by initialSpan whatever the current state: a pinch starting at 200 and
     * ending at 300 gives 1.5. A zero starting span gives Infinity or NaN from float division.
     */
    public float endScale(float span) {
        state = TouchState.NONE;
        lastSpan = span;
        return (span / initialSpan);
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isClockwise() {
        return clockwise;
    }

    public DisplaySettings.MapTheme getMapTheme() {
        return mapTheme;
    }

    public int getMoveRange() {
        return moveRange;
    }

    public PointD getOrigin() {
        return origin;
    }

    public double getStartScale() {
        return startScale;
    }

    public boolean isMoving() {
        return state == TouchState.MOVING;
    }

    public boolean isIdle() {
        return (state == TouchState.NONE);
    }

    public boolean isRenderRealtime() {
        return renderRealtime;
    }

    public boolean isScaling() {
        return state == TouchState.SCALING;
    }

    public boolean isSounding() {
        return sounding;
    }

    /**
     * While scaling, returns the same ratio as endScale. In any other state it returns 1, meaning
     * no change, and lastSpan is left untouched.
     */
    public float scaleTo(float span) {
        if (state == TouchState.SCALING) {
            lastSpan = span;
            return span / initialSpan;
        }
        return 1;
    }

    public void setArtificialReef(boolean set) {
        // Adds the name only once and removes it only if present, so repeated calls with the same
        // value leave the list unchanged.
        if (set) {
            if (!selectedFeatures.contains(ChartView.ZoneType.ARTIFICIAL_REEF.toString())) {
                selectedFeatures.add(ChartView.ZoneType.ARTIFICIAL_REEF.toString());
            }
        } else {
            if (selectedFeatures.contains(ChartView.ZoneType.ARTIFICIAL_REEF.toString())) {
                selectedFeatures.remove(ChartView.ZoneType.ARTIFICIAL_REEF.toString());
            }
        }
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setBaseMapViewListener(ShapeListener baseMapViewListener) {
        this.baseMapViewListener = baseMapViewListener;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    public void setFishFarm(boolean set) {
        // Uses the same toggle pattern as setArtificialReef, keyed on the FISH_FARM string.
        if (set) {
            if (!selectedFeatures.contains(ChartView.ZoneType.FISH_FARM.toString())) {
                selectedFeatures.add(ChartView.ZoneType.FISH_FARM.toString());
            }
        } else {
            if (selectedFeatures.contains(ChartView.ZoneType.FISH_FARM.toString())) {
                selectedFeatures.remove(ChartView.ZoneType.FISH_FARM.toString());
            }
        }
    }

    public void setFishReef(boolean set) {
        if (set) {
            if (!selectedFeatures.contains(ChartView.ZoneType.FISH_REEF.toString())) {
                selectedFeatures.add(ChartView.ZoneType.FISH_REEF.toString());
            }
        } else {
            if (selectedFeatures.contains(ChartView.ZoneType.FISH_REEF.toString())) {
                selectedFeatures.remove(ChartView.ZoneType.FISH_REEF.toString());
            }
        }
    }

    public void setMapBright(DisplaySettings.MapBrightness mapBright) {
        this.mapBright = mapBright;
    }

    public void setMapStyle(DisplaySettings.MapStyle mapStyle) {
        this.mapStyle = mapStyle;
    }

    public void setMapTheme(DisplaySettings.MapTheme mapTheme) {
        this.mapTheme = mapTheme;
    }

    public void setMoveRange(int moveRange) {
        this.moveRange = moveRange;
    }

    public void setOverheadLines(boolean set) {
        if (set) {
            if (!selectedFeatures.contains(ChartView.ZoneType.OVER_HEAD_LINES.toString())) {
                selectedFeatures.add(ChartView.ZoneType.OVER_HEAD_LINES.toString());
            }
        } else {
            if (selectedFeatures.contains(ChartView.ZoneType.OVER_HEAD_LINES.toString())) {
                selectedFeatures.remove(ChartView.ZoneType.OVER_HEAD_LINES.toString());
            }
        }
    }

    public void setRenderRealtime(boolean renderRealtime) {
        this.renderRealtime = renderRealtime;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int cnt = this.getChildCount();
        int w = r - l;
        int h = b - t;
        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            child.layout(0, 0, w, h);
        }
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setSewing(boolean set) {
        if (set) {
            if (!selectedFeatures.contains(ChartView.ZoneType.SEWING.toString())) {
                selectedFeatures.add(ChartView.ZoneType.SEWING.toString());
            }
        } else {
            if (selectedFeatures.contains(ChartView.ZoneType.SEWING.toString())) {
                selectedFeatures.remove(ChartView.ZoneType.SEWING.toString());
            }
        }
    }


    public void setSounding(boolean sounding) {
        this.sounding = sounding;
    }

    public void setStartScale(double startScale) {
        this.startScale = startScale;
    }

    public void setTidalChannel(boolean set) {
        if (set) {
            if (!selectedFeatures.contains(ChartView.ZoneType.TIDAL_CHANNEL.toString())) {
                selectedFeatures.add(ChartView.ZoneType.TIDAL_CHANNEL.toString());
            }
        } else {
            if (selectedFeatures.contains(ChartView.ZoneType.TIDAL_CHANNEL.toString())) {
                selectedFeatures.remove(ChartView.ZoneType.TIDAL_CHANNEL.toString());
            }
        }
    }

    public void setTidalMud(boolean set) {
        if (set) {
            if (!selectedFeatures.contains(ChartView.ZoneType.TIDAL_MUD.toString())) {
                selectedFeatures.add(ChartView.ZoneType.TIDAL_MUD.toString());
            }
        } else {
            if (selectedFeatures.contains(ChartView.ZoneType.TIDAL_MUD.toString())) {
                selectedFeatures.remove(ChartView.ZoneType.TIDAL_MUD.toString());
            }
        }
    }

    /**
     * List.remove(Object) drops the first equal string; the contains check makes a missing name a
     * no-op.
     */
    public void removeFeature(String name) {
        if (selectedFeatures.contains(name)) {
            selectedFeatures.remove(name);
        }
    }

    public void set1000View(List<String> path) {

    }

    /**
     * Sets the angle absolutely, the same as setAngle; it does not add to the current angle.
     */
    public void rotate(double deg) {
        angle = deg;
    }

    public interface ShapeListener {
        void onShape(PointF screen, float physicalWidth, double azimuth, Bitmap shape);
    }


    public void refresh() {
    }

    public void onPause() {
    }

    public void reset() {
    }

    public void onResume() {
    }

    public enum TouchState {
        /**
         * NONE means no gesture is active; isIdle, isMoving and isScaling each test for one of
         * these values.
         */
        NONE, MOVING, SCALING
    }
}
