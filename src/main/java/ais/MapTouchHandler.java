/*
 * Turns a single-finger touch stream into long-press gestures for a GestureListener. ACTION_DOWN
 * posts LongPressTask on a main-thread Handler after the system long-press timeout. Lifting,
 * cancelling, a second pointer or moving beyond moveSlop cancels it, or sends onRelease if it
 * already fired. Once fired, the task calls onLongPress, and beginRepeat keeps calling onHold from
 * a background thread while longPressed stays true. That volatile flag is the state both threads
 * share.
 */
package ais;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.Calendar;
import java.util.Date;

import app.map5.Config;
import app.util.DateUtils;

public class MapTouchHandler {
    public final String tag = getClass().getSimpleName();
    public final int slop = 8;
    public float downX;
    public float downY;
    public Handler handler;
    public LongPressTask longPressTask;
    public volatile boolean longPressed;
    public ChartView map;
    public int longPressTimeout;
    public GestureListener listener;
    public int moveSlop;

    /**
     * Must be built on the main thread or it throws; moveSlop scales slop by density, e.g. 3.0 * 8
     * = 24 px.
     */
    public MapTouchHandler() {
        handler = new Handler();
        longPressTask = new LongPressTask();
        longPressed = false;

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException();
        }

        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        moveSlop = (int) (Config.maxScale * slop);
    }

    /**
     * Raw getAction values are compared, so pointer index bits are kept. Cases that break fall
     * through to finishTouch and clear longPressed, while cases that return keep a pending press.
     * Unlisted actions are ignored.
     */
    public void handleTouch(ChartView map, MotionEvent e) {
        int pointerCount = e.getPointerCount();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (pointerCount == 1) {
                    this.map = map;
                    downX = e.getX();
                    downY = e.getY();
                    schedulePress();
                    return;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pointerCount == 1) {
                    finishTouch();
                    longPressed = false;
                    return;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // With exactly two pointers, the press is cancelled.
                if (pointerCount != 2) {
                    return;
                }
                break;
            case 261: // second pointer down
            case 262: // second pointer up
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount == 1) {
                    float x = e.getX();
                    float y = e.getY();

                    // Small movements keep the pending long press
                    if (!(Math.abs(x - downX) > moveSlop || Math.abs(y - downY) > moveSlop)) {
                        return;
                    }
                }
                break;
            default:
                return;
        }

        finishTouch();
        this.longPressed = false;
    }

    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the handler's thread after the timeout. It sets longPressed before calling the
     * listener so finishTouch knows to send onRelease; without a listener no repeat starts.
     */
    public class LongPressTask implements Runnable {
        @Override
        public void run() {
            longPressed = true;

            if (listener != null) {
                listener.onLongPress(map, downX, downY);
                beginRepeat();
            }
        }
    }

    /**
     * Calls onHold once on the caller's thread. A new thread then calls it again each time more
     * than 50 ms has passed since the last call, until longPressed is cleared, so listeners must
     * cope with calls from that thread.
     */
    public final void beginRepeat() {
        if (listener != null) {
            listener.onHold(map);
        }

        // Repeats the hold callback while the long press lasts
        new Thread(new Runnable() {
            private Date lastTick;

            {
                lastTick = Calendar.getInstance().getTime();
            }

            @Override
            public void run() {
                while (longPressed) {
                    if (!longPressed) {
                        Thread.interrupted();
                    }
                    long nowTick = DateUtils.millisBetween(lastTick, Calendar.getInstance().getTime());
                    if (nowTick > 50) {
                        if (listener != null) {
                            listener.onHold(map);
                        }
                        lastTick = Calendar.getInstance().getTime();
                    }
                }
            }
        }).start();
    }

    /**
     * Clears the flag first so a new touch starts with no long press active.
     */
    public void schedulePress() {
        longPressed = false;
        handler.postDelayed(longPressTask, longPressTimeout);
    }

    /**
     * Stops the repeat thread without sending onRelease; a later finishTouch then only removes
     * callbacks.
     */
    public void clearLongPressed() {
        longPressed = false;
    }

    /**
     * Either ends a press that fired with onRelease or removes the pending task. It does not reset
     * longPressed, so callers do that afterwards.
     */
    public void finishTouch() {
        if (longPressed) {
            if (listener != null) {
                listener.onRelease(map);
            }
        } else {
            handler.removeCallbacks(longPressTask);
        }
    }

    /**
     * Return values are not used by this class.
     */
    public interface GestureListener {
        boolean onLongPress(ChartView map, float x, float y);

        boolean onHold(ChartView map);

        boolean onRelease(ChartView map);
    }
}
