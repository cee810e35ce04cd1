/*
 * Drives an anonymous TouchLayer through a TestChart view under Robolectric. Each element hook and
 * pinch callback is recorded as a string in one shared list, and the test compares that list after
 * a tap, a pinch and a long press. The view's touch listener sends each event first to the tool's
 * gesture detector and then to its dispatchTouchEvent. Idling the main looper runs posted timers,
 * and real sleeps give repeating holds time to arrive before the list is read.
 */
package ais;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.map4.TestChart;

/** Touches reaching a touch tool through the map view: element hooks, pinch, long press. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TouchLayerTest {

    /**
     * Builds an event with one pointer per (x, y) pair, with pointer ids 0 to n-1; an odd trailing
     * value is dropped by the integer division. Down time and event time are both the current
     * uptime, and precision is 1 with every other field 0.
     */
    static MotionEvent event(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void hooksPinchAndLongPress() throws Exception {
        // Synchronized because recording continues while the test thread sleeps during the long
        // press; the list is copied before indexing at 557.
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        // Every hook records and returns true, so each event counts as consumed. The labels follow
        // the gesture steps asserted below, not the hook names: onElementTap logs hold and
        // onElementLongPress logs release.
        TouchLayer tool = new TouchLayer() {
            @Override public boolean onElementDown(ChartView v, float x, float y) { calls.add("down " + x + "," + y); return true; }
            @Override public boolean onElementMove(ChartView v, float x, float y) { calls.add("move " + x + "," + y); return true; }
            @Override public boolean onElementUp(ChartView v, float x, float y) { calls.add("up " + x + "," + y); return true; }
            @Override public boolean onElementDrag(ChartView v, float x, float y) { calls.add("drag " + x + "," + y); return true; }
            @Override public boolean onElementTap(ChartView v) { calls.add("hold"); return true; }
            @Override public boolean onElementLongPress(ChartView v) { calls.add("release"); return true; }
        };
        // Only the three pinch callbacks record, so scroll, move and drag callbacks never appear
        // in the expected lists.
        tool.setTouchCallback(new TouchLayer.TouchCallback() {
            public void onClear() {}
            public void onSelectionChange(EnumSet<MapLayout.LayerType> layers) {}
            public void onFontSizeChange(MapLayout.LayerType layerType) {}
            public void onScroll(float dx, float dy) {}
            public void onMove(float dx, float dy) {}
            public void onDrag(float dx, float dy) {}
            public void onPinch(float length) { calls.add("pinch " + length); }
            public void onPinchStart(float length) { calls.add("pinchStart " + length); }
            public void onPinchEnd(float length) { calls.add("pinchEnd " + length); }
        });
        try (TestChart t = new TestChart()) {
            // The map screen hands each touch to the tool: the long-press detector first, then the hooks.
            t.view.setOnTouchListener(new MapLayout.TouchListener() {
                // preTouch runs before onTouch for each event, so the gesture detector sees the
                // down and can start its long-press timing before the hooks run.
                public void preTouch(MapLayout layout, MotionEvent e) { TouchLayer.gestureDetectorOf(tool).handleTouch(layout.getMap(), e); }
                public boolean onTouch(MapLayout layout, MotionEvent e) { return tool.dispatchTouchEvent(layout.getMap(), e); }
                public void onMapReady(ChartView map) {}
            });

            // A quick tap: down, a move within the slop, up; no long press.
            assertTrue(t.view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200)));
            t.view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 104, 200));
            t.view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 104, 200));
            // Advancing the clock 2 s passes the long-press timeout, but the up was already sent,
            // so exactly three calls must remain.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("[down 100.0,200.0, move 104.0,200.0, up 104.0,200.0]", calls.toString());

            // Two fingers 30 and 40 px apart, then 60 and 80: pinch lengths 50 and 100.
            calls.clear();
            t.view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
            // The pointer index 1, shifted into the action, marks the second finger's down. Pinch
            // length is the distance between the fingers: offsets (30, 40) give 50.
            t.view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 130, 240));
            t.view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 200, 160, 280));
            // No move is logged for the two-finger move, so the element hooks get nothing while
            // pinching; pinchEnd reports the last length, 100.
            t.view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 160, 280));
            t.view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100, 200));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("[down 100.0,200.0, pinchStart 50.0, pinch 100.0, pinchEnd 100.0, up 100.0,200.0]", calls.toString());

            // A long press: after the timeout a drag at the press point (scaled by minScale 0.75) and
            // a hold, holds repeating while pressed, a release on lifting.
            calls.clear();
            t.view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 200));
            // Idling 10 ms past the long-press timeout fires the long press, which logs a drag at
            // the press point times 0.75: (100, 200) gives (75, 150).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 10));
            // 300 ms of real time lets holds repeat, so at least two are expected.
            Thread.sleep(300);
            t.view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100, 200));
            Thread.sleep(100);
            List<String> seen = new ArrayList<>(calls);
            assertEquals("down 100.0,200.0", seen.get(0));
            assertEquals("drag 75.0,150.0", seen.get(1));
            assertTrue(seen.toString(), Collections.frequency(seen, "hold") >= 2);
            // release must come right before the final up, so the long press ends before the up
            // hook runs.
            assertEquals("release", seen.get(seen.size() - 2));
            assertEquals("up 100.0,200.0", seen.get(seen.size() - 1));
            // The count taken after lifting must not grow during 200 ms more, which shows the
            // holds stopped.
            int after = calls.size();
            Thread.sleep(200);
            assertEquals(after, calls.size());
        }
    }
}
