/*
 * Keeps a chart cursor as a geographic point (X longitude, Y latitude) and draws it on a
 * ChartView. Each move method projects the current point, or the default point if none is set yet,
 * to screen pixels, shifts it by a StepSize amount, and converts it back to a geographic point. It
 * then either keeps the point and hands it to the view when it leaves the screen, or clamps it to
 * the view's limits. Every change is reported through the optional CursorListener. draw renders
 * the point as a crosshair or brackets, with an optional dashed line from the default point.
 */
package ui.cursor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import app.map5.Config;
import app.map5.Coordinate;
import app.util.DisplayUtils;
import ais.ChartView;
import ais.PointD;
import ais.ToggleView;
import geodesy.Location2;

public class CursorTool extends ToggleView {

    public static final String TAG = "a";
    /**
     * Optional; when null, notifications are skipped and reset always repositions the view.
     */
    public CursorListener listener;
    /**
     * Shared by every drawing method, so each one sets every attribute it relies on instead of
     * trusting what the previous call left behind.
     */
    public Paint paint = new Paint();

    // Current cursor position; when null the default point is used.
    public PointD cursorPoint;
    /**
     * Start point for the first move, start of the guide line and target of reset; it is replaced
     * whole, never edited in place here.
     */
    public PointD defaultPoint = new PointD(127.0, 37.0);
    /**
     * Chosen by draw; the no-argument constructor picks CURSOR2, which draws brackets.
     */
    public CursorStyle style;
    /**
     * Controls only the dashed guide line; the cursor mark itself depends on the inherited visible
     * flag.
     */
    public boolean visible4 = true;


    /**
     * Clamps the point to the view's bounds.
     */
    public final PointD clampToView(PointD cursor, ChartView view) {
        // Mutates and returns the same object, using inclusive limits: X to [getScaleWidth,
        // getMaxDistance] and Y to [getMinDistance, getAngleLimit]. For example, with an X range
        // of 120 to 130, an X of 131.2 becomes 130.
        if (cursor.X >= view.getMaxDistance()) cursor.X = view.getMaxDistance();
        else if (cursor.X <= view.getScaleWidth()) cursor.X = view.getScaleWidth();

        if (cursor.Y >= view.getAngleLimit()) cursor.Y = view.getAngleLimit();
        else if (cursor.Y <= view.getMinDistance()) cursor.Y = view.getMinDistance();

        return cursor;
    }

    public void setCursorPoint(PointD cursorPoint) {
        // A null argument keeps the current point but still notifies the listener with it, which
        // setListener relies on.
        if (cursorPoint != null) {
            this.cursorPoint = cursorPoint;
        }
        notifyListener(this.cursorPoint);
    }


    // Step size for moving the cursor
    public enum StepSize {
        DEFAULT,
        MORE,
        MOST

        ;

        /**
         * Pixel distance before scaling; callers multiply it by Config.maxScale, so MORE with
         * maxScale 2 moves 40 pixels.
         */
        public int getStep() {
            switch (this) {
                case DEFAULT:
                    return 4;
                case MORE:
                    return 20;
                case MOST:
                    return 50;
                default:
                    return 0;
            }
        }
    }

    public enum CursorStyle {
        CURSOR1,
        CURSOR2
    }


    public interface CursorListener {
        /**
         * Receives null when the cursor is cleared by reset, and also from setListener when no
         * point has been set yet.
         */
        void onCursorMoved(PointD point);
        /**
         * Consulted only by reset, with the default point, to decide whether the view should
         * follow it.
         */
        boolean accept(PointD point);
    }

    public CursorTool() {
        this.style = CursorStyle.CURSOR2;
    }

    public CursorTool(CursorStyle cursorStyle) {
        this.style = cursorStyle;
    }

    public void setStyle(CursorStyle cursorStyle) {
        this.style = cursorStyle;
    }


    public void setListener(CursorListener listener) {
        this.listener = listener;

        // Pushes the current point, possibly null, to the new listener at once so it starts in
        // sync.
        setCursorPoint(null);
    }

    public void setVisible(boolean v) {
        this.visible4 = v;
    }


    public boolean onPanStart(ChartView view) {
        // The isRotating result is discarded; with a cursor present, its coordinate is passed to
        // setTransformMatrix before canZoom, the same sequence the move methods use.
        view.isRotating();
        if (cursorPoint != null) {
            view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
        }

        view.canZoom();
        return true;
    }

    public boolean onPanEnd(ChartView view) {
        // Same as onPanStart except that isPanning is queried instead of isRotating; both always
        // return true.
        view.isPanning();
        if (cursorPoint != null) {
            view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
        }

        view.canZoom();
        return true;
    }

    /**
     * Draws a dashed guide line from the default point to the cursor.
     */
    public final void drawGuideLine(ChartView view, Canvas canvas) {
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * Config.maxScale);
        // Two-pixel dashes with two-pixel gaps, starting 10 units into the pattern.
        paint.setPathEffect(new DashPathEffect(new float[]{2, 2}, 10));
        paint.setAntiAlias(true);


        // Reads cursorPoint directly, so it must not be called while the cursor is null; draw
        // checks this first.
        PointF startPoint = view.projectPoint(defaultPoint.X, defaultPoint.Y);
        PointF endPoint = view.projectPoint(cursorPoint.X, cursorPoint.Y);

        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);

    }

    public PointD getDefaultPoint() {
        return defaultPoint;
    }

    /**
     * Returns the cursor point, or the default point if there is none.
     */
    public PointD getCursorPoint() {
        if (cursorPoint != null) {
            return cursorPoint;
        } else {
            return defaultPoint;
        }
    }

    public boolean moveUp(ChartView view, StepSize stepSize) {
        // Starting from the default point on the first move means cursorPoint is always non-null
        // after any move, which isInView below needs.
        PointD point = cursorPoint != null ? cursorPoint : defaultPoint;
        PointF screen = view.projectPoint(point.X, point.Y);
        // Screen y grows downward on an Android canvas, so subtracting moves up: with step 4 and
        // maxScale 1.5, y goes from 300 to 294.
        screen.y -= stepSize.getStep() * Config.maxScale;
        cursorPoint = view.screenToGeo(screen.x, screen.y);


        // The argument is ignored; this tests the new cursorPoint against the view's strict
        // limits.
        if (isInView(defaultPoint, view)) {
            notifyListener(cursorPoint);
            // Uses the shifted screen point, truncated to int. When it falls outside the view
            // rectangle, the new coordinate goes to setTransformMatrix and canZoom, and true tells
            // the caller the view was changed.
            if (!view.getViewRect().contains((int) screen.x, (int) screen.y)) {
                view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
                view.canZoom();
                return true;
            }
        } else {
            // Out-of-limit points are pulled back to the nearest edge; the view is not touched in
            // this branch.
            cursorPoint = clampToView(cursorPoint, view);
            notifyListener(cursorPoint);
        }

        // False covers both a move that stayed on screen and one that was clamped.
        return false;
    }

    public boolean moveUpLeft(ChartView view, StepSize stepSize) {
        PointD point = cursorPoint != null ? cursorPoint : defaultPoint;
        PointF screen = view.projectPoint(point.X, point.Y);
        // Diagonal moves shift both axes by the full step, so the distance is about 1.41 times the
        // step: 4 pixels on each axis is about 5.66 pixels.
        screen.x -= stepSize.getStep() * Config.maxScale;
        screen.y -= stepSize.getStep() * Config.maxScale;
        cursorPoint = view.screenToGeo(screen.x, screen.y);
        if (isInView(defaultPoint, view)) {
            notifyListener(cursorPoint);
            if (!view.getViewRect().contains((int) screen.x, (int) screen.y)) {
                view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
                view.canZoom();
                return true;
            }
        } else {
            cursorPoint = clampToView(cursorPoint, view);
            notifyListener(cursorPoint);
        }

        return false;
    }

    public boolean moveUpRight(ChartView view, StepSize stepSize) {
        PointD point = cursorPoint != null ? cursorPoint : defaultPoint;
        PointF screen = view.projectPoint(point.X, point.Y);
        screen.x += stepSize.getStep() * Config.maxScale;
        screen.y -= stepSize.getStep() * Config.maxScale;
        cursorPoint = view.screenToGeo(screen.x, screen.y);
        if (isInView(defaultPoint, view)) {
            notifyListener(cursorPoint);
            if (!view.getViewRect().contains((int) screen.x, (int) screen.y)) {
                view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
                view.canZoom();
                return true;
            }
        } else {
            cursorPoint = clampToView(cursorPoint, view);
            notifyListener(cursorPoint);
        }

        return false;
    }

    /**
     * Clears the cursor and, unless the listener rejects it, moves the view to the default point.
     */
    public boolean reset(ChartView view) {
        cursorPoint = null;
        notifyListener(null);
        // A listener that rejects the default point keeps the view where it is, but the cursor has
        // already been cleared and reported as null.
        if (listener != null && !listener.accept(defaultPoint)) {
            return true;
        }
        // With no listener, or one that accepts, the default point takes the cursor's usual path
        // to setTransformMatrix and canZoom.
        view.setTransformMatrix(new Coordinate(defaultPoint.X, defaultPoint.Y));
        view.canZoom();

        // Always true, whether or not the view was changed.
        return true;
    }

    public boolean moveLeft(ChartView view, StepSize stepSize) {
        // Same pattern as moveUp, shifting only x leftward.
        PointD point = cursorPoint != null ? cursorPoint : defaultPoint;
        PointF screen = view.projectPoint(point.X, point.Y);
        screen.x -= stepSize.getStep() * Config.maxScale;
        cursorPoint = view.screenToGeo(screen.x, screen.y);
        if (isInView(defaultPoint, view)) {
            notifyListener(cursorPoint);
            if (!view.getViewRect().contains((int) screen.x, (int) screen.y)) {
                view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
                view.canZoom();
                return true;
            }
        } else {
            cursorPoint = clampToView(cursorPoint, view);
            notifyListener(cursorPoint);
        }

        return false;
    }

    public boolean moveRight(ChartView view, StepSize stepSize) {
        // Same pattern, shifting only x rightward.
        PointD point = cursorPoint != null ? cursorPoint : defaultPoint;
        PointF screen = view.projectPoint(point.X, point.Y);
        screen.x += stepSize.getStep() * Config.maxScale;
        cursorPoint = view.screenToGeo(screen.x, screen.y);
        if (isInView(defaultPoint, view)) {
            notifyListener(cursorPoint);
            if (!view.getViewRect().contains((int) screen.x, (int) screen.y)) {
                view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
                view.canZoom();
                return true;
            }
        } else {
            cursorPoint = clampToView(cursorPoint, view);
            notifyListener(cursorPoint);
        }

        return false;
    }

    public boolean moveDown(ChartView view, StepSize stepSize) {
        // Adding to y moves down the screen.
        PointD point = cursorPoint != null ? cursorPoint : defaultPoint;
        PointF screen = view.projectPoint(point.X, point.Y);
        screen.y += stepSize.getStep() * Config.maxScale;
        cursorPoint = view.screenToGeo(screen.x, screen.y);
        if (isInView(defaultPoint, view)) {
            notifyListener(cursorPoint);
            if (!view.getViewRect().contains((int) screen.x, (int) screen.y)) {
                view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
                view.canZoom();
                return true;
            }
        } else {
            cursorPoint = clampToView(cursorPoint, view);
            notifyListener(cursorPoint);
        }

        return false;
    }

    public boolean moveDownLeft(ChartView view, StepSize stepSize) {
        PointD point = cursorPoint != null ? cursorPoint : defaultPoint;
        PointF screen = view.projectPoint(point.X, point.Y);
        screen.x -= stepSize.getStep() * Config.maxScale;
        screen.y += stepSize.getStep() * Config.maxScale;
        cursorPoint = view.screenToGeo(screen.x, screen.y);
        if (isInView(defaultPoint, view)) {
            notifyListener(cursorPoint);
            if (!view.getViewRect().contains((int) screen.x, (int) screen.y)) {
                view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
                view.canZoom();
                return true;
            }
        } else {
            cursorPoint = clampToView(cursorPoint, view);
            notifyListener(cursorPoint);
        }

        return false;
    }

    public boolean moveDownRight(ChartView view, StepSize stepSize) {
        PointD point = cursorPoint != null ? cursorPoint : defaultPoint;
        PointF screen = view.projectPoint(point.X, point.Y);
        screen.x += stepSize.getStep() * Config.maxScale;
        screen.y += stepSize.getStep() * Config.maxScale;
        cursorPoint = view.screenToGeo(screen.x, screen.y);

        if (isInView(defaultPoint, view)) {
            notifyListener(cursorPoint);
            if (!view.getViewRect().contains((int) screen.x, (int) screen.y)) {
                view.setTransformMatrix(new Coordinate(cursorPoint.X, cursorPoint.Y));
                view.canZoom();
                return true;
            }
        } else {
            cursorPoint = clampToView(cursorPoint, view);
            notifyListener(cursorPoint);
        }

        return false;
    }

    public boolean isInside(PointD pd, ChartView view) {
        // Strict bounds on the given point, unlike clampToView, whose results may sit exactly on
        // an edge; such a point fails this test.
        return pd.X > view.getScaleWidth() && pd.X < view.getMaxDistance() && pd.Y > view.getMinDistance() && pd.Y < view.getAngleLimit();
    }


    // Checks the current cursor point; the point argument is not used.
    public final boolean isInView(PointD pd, ChartView view) {
        // Throws if cursorPoint is null; the move methods assign it just before calling.
        if (cursorPoint.X >= view.getMaxDistance()) return false;
        else if (cursorPoint.X <= view.getScaleWidth()) return false;

        if (cursorPoint.Y >= view.getAngleLimit()) return false;
        else if (cursorPoint.Y <= view.getMinDistance()) return false;

        return true;
    }

    public boolean isVisible4() {
        return visible4;
    }

    public boolean hasCursorPoint() {
        return cursorPoint != null;
    }

    public final void notifyListener(PointD point) {
        // Passes null through unchanged, so listeners must handle a cleared cursor.
        if (listener != null) {
            listener.onCursorMoved(point);
        }
    }

    /**
     * Draws the cursor according to its style.
     */
    public void draw(ChartView view, Canvas canvas) {
        // visible comes from ToggleView; both checks must pass before anything is drawn.
        if (!visible) return;
        if (cursorPoint == null) return;

        // Drawn first, so the cursor mark paints over the end of the line.
        if (visible4) drawGuideLine(view, canvas);

        switch (style) {
            case CURSOR1:
                drawCrosshair(view, canvas);
                break;
            case CURSOR2:
                drawBrackets(view, canvas);
                break;
            default:
                break;
        }

    }


    /**
     * Crosshair cursor: a square outline with horizontal and vertical lines.
     */
    public void drawCrosshair(ChartView view, Canvas canvas) {

        paint.setStrokeWidth(3 * Config.maxScale);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.RED);

        paint.setAntiAlias(true);
        // Clears the dash effect drawGuideLine may have left on the shared paint; without this the
        // crosshair would be dashed.
        paint.setPathEffect(null);

        PointF screen = view.projectPoint(cursorPoint.X, cursorPoint.Y);


        // Fixed pixel sizes, not scaled by Config.maxScale: at screen (200, 300) the square spans
        // 185 to 215 on each axis and the lines run 150 to 250.
        float rectSize = 15;
        canvas.drawRect(screen.x - rectSize, screen.y - rectSize,
                screen.x + rectSize, screen.y + rectSize, paint);

        float lineLength = 50;
        canvas.drawLine(screen.x - lineLength, screen.y, screen.x + lineLength, screen.y, paint);
        canvas.drawLine(screen.x, screen.y - lineLength, screen.x, screen.y + lineLength, paint);
    }


    /**
     * Four short strokes around the cursor, leaving a gap at the center.
     */
    public void drawBrackets(ChartView view, Canvas canvas) {

        // Sizes in millimetres, converted by DisplayUtils, so the brackets keep a constant
        // physical size across screen densities.
        float innerGap = DisplayUtils.mmToPixels(1f);
        float innerLength = DisplayUtils.mmToPixels(3f);


        Path path = new Path();

        paint.setStrokeWidth(2 * Config.maxScale);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(0xFFFF9900);


        paint.setAntiAlias(true);
        paint.setPathEffect(null);

        PointF screen = view.projectPoint(cursorPoint.X, cursorPoint.Y);


        // Top
        path.moveTo(screen.x, screen.y - innerGap - innerLength);
        // Each stroke runs from 4 mm to 1 mm from the center, leaving a 2 mm empty gap across the
        // cursor.
        path.lineTo(screen.x, screen.y - innerGap);

        // Bottom
        path.moveTo(screen.x, screen.y + innerGap);
        path.lineTo(screen.x, screen.y + innerGap + innerLength);

        // Left
        path.moveTo(screen.x - innerGap - innerLength, screen.y);
        path.lineTo(screen.x - innerGap, screen.y);

        // Right
        path.moveTo(screen.x + innerGap + innerLength, screen.y);
        // Drawn from outside inward; the direction makes no difference to a plain stroke.
        path.lineTo(screen.x + innerGap, screen.y);


        // All four strokes go into one path so a single draw call renders them.
        canvas.drawPath(path, paint);


    }


    public void setDefaultFromState(Location2 state) {
        // Longitude becomes X and latitude Y, matching how the view projects points.
        defaultPoint = new PointD(state.getLongitude(), state.getLatitude());
    }


    public void setDefaultPoint(PointD defaultPoint) {
        // Takes the given object itself; later changes to it by the caller move the default too.
        this.defaultPoint = defaultPoint;
    }


}
