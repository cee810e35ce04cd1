/*
 * Turns raw touch events and detected gestures on a ChartView into calls on overridable hooks and
 * on an optional TouchCallback. dispatchTouchEvent sends single-pointer down, move and up events
 * to the onElement hooks. It reports the distance between two pointers to the callback as pinch
 * start, pinch and pinch end. A MapTouchHandler built in the constructor routes long-press, hold
 * and release gestures to the drag, tap and long-press hooks. Every hook here returns false and
 * every draw method is empty, so behavior comes from subclasses; the dispatch methods do nothing
 * without a callback.
 */
package ais;

import android.graphics.Canvas;
import android.view.MotionEvent;

import app.map5.Config;

import java.util.EnumSet;

public class TouchLayer extends ToggleView {

    public TouchCallback listener = null;
    public MapTouchHandler gestureDetector;

    public TouchLayer() {
        initGestures();
    }

    public void drawContent(ChartView view, Canvas canvas) {

    }

    public void drawForeground(ChartView view, Canvas canvas) {
    }

    public void drawOverlay(ChartView view, Canvas canvas) {
    }

    public void drawDragMarker(ChartView view, Canvas canvas) {
    }

    public void setTouchCallback(TouchCallback listener) {
        this.listener = listener;
    }

    public void dispatchDrag(float x, float y) {
        if (listener != null) listener.onDrag(x, y);
    }

    public void dispatchClear() {
        if (listener != null) listener.onClear();
    }

    public void dispatchFontSizeChange(MapLayout.LayerType layerType) {
        if (listener != null) {
            listener.onFontSizeChange(layerType);
        }
    }

    public void dispatchSelectionChange(EnumSet<MapLayout.LayerType> layers) {
        if (listener != null) {
            listener.onSelectionChange(layers);
        }
    }

    public void dispatchMove(float x, float y) {
        if (listener != null) {
            listener.onMove(x, y);
        }
    }

    public void dispatchScroll(float x, float y) {
        if (listener != null) {
            listener.onScroll(x, y);
        }
    }

    public boolean onElementDrag(ChartView view, float x, float y) {
        return false;
    }


    public boolean onElementLongPress(ChartView view) {
        return false;
    }

    public boolean onElementPress(ChartView view, float x, float y) {
        return false;
    }

    public boolean onElementTap(ChartView view) {
        return false;
    }


    public boolean onElementDown(ChartView view, float x, float y) {
        return false;
    }

    public boolean onElementMove(ChartView view, float x, float y) {
        return false;
    }

    public boolean onElementUp(ChartView view, float x, float y) {
        return false;
    }
    public boolean dispatchTouchEvent(ChartView view, MotionEvent event) {

        // Masking strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // pointer changed.
        int myAction = event.getAction();
        int pointCount = event.getPointerCount();
        switch (myAction & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP: {
                // Down or up with any other pointer count falls through to false.
                if (pointCount == 1) {
                    return onElementUp(view, event.getX(), event.getY());
                }
            }
            break;

            case MotionEvent.ACTION_DOWN: {
                if (pointCount == 1) {
                    return onElementDown(view, event.getX(), event.getY());
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                if (pointCount == 2) {
                    // The distance between the first two pointers: pointers at (0,0) and (30,40)
                    // give 50.
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    float length = (float) Math.sqrt(dx * dx + dy * dy);
                    if (listener != null) listener.onPinchStart(length);
                    // Returns true even with no listener, so the pinch event counts as handled.
                    return true;
                }
            }
            break;

            case MotionEvent.ACTION_MOVE: {
                if (pointCount == 1) {
                    return onElementMove(view, event.getX(), event.getY());
                } else if (pointCount == 2) {
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    float length = (float) Math.sqrt(dx * dx + dy * dy);
                    if (listener != null) listener.onPinch(length);
                    return true;
                }
            }
            break;
            case MotionEvent.ACTION_POINTER_UP: {
                // During ACTION_POINTER_UP the count still includes the lifting pointer, so 2
                // means a pinch ends as one of two fingers lifts, measured at that moment.
                if (pointCount == 2) {
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    float length = (float) Math.sqrt(dx * dx + dy * dy);
                    if (listener != null) listener.onPinchEnd(length);
                    return true;
                }
            }

            break;
        }
        return false;
    }

    /**
     * Final, so the constructor's call always runs this version.
     */
    public final void initGestures(){

        gestureDetector = new MapTouchHandler();

        gestureDetector.setListener(new MapTouchHandler.GestureListener() {

            @Override
            public boolean onLongPress(ChartView view, float dx, float dy) {
                // Offsets are scaled by Config.minScale: dx 10 with minScale 0.5 reaches
                // onElementDrag as 5.
                float mu = Config.minScale;
                return onElementDrag(view, dx*mu, dy*mu);
            }

            @Override
            public boolean onHold(ChartView view) {
                return onElementTap(view);
            }

            @Override
            public boolean onRelease(ChartView view) {
                // Clears the handler's long-press state before the hook runs, even when the hook
                // returns false.
                gestureDetector.clearLongPressed();
                return onElementLongPress(view);
            }
        });
    }

    /**
     * Static equivalent of reading the gestureDetector field.
     */
    public static MapTouchHandler gestureDetectorOf(TouchLayer touchLayer) {
        return touchLayer.gestureDetector;
    }

    /**
     * The pinch methods receive the pointer distance in the event's coordinate units.
     */
    public interface TouchCallback {

        void onClear();

        void onSelectionChange(EnumSet<MapLayout.LayerType> layers);

        void onFontSizeChange(MapLayout.LayerType layerType);

        void onScroll(float dx, float dy);

        void onMove(float dx, float dy);

        void onDrag(float dx, float dy);

        void onPinch(float length);

        void onPinchStart(float length);

        void onPinchEnd(float length);

    }

}
