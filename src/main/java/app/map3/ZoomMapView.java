/*
 * Map view whose zoom is a single scale value held in zoomScale. That value is stepped through the
 * zoomScales table or set freely through onScale, which clamps it and forwards it to the
 * controller. Most setters store their state and then forward it to the inherited controller, and
 * forward nothing while the controller is null. drawTile stores one bitmap overlay, drawDebugView
 * draws it rotated and scaled at its projected point, and onVisibilityChanged drops it when
 * realtime rendering turns on; all three use the object lock.
 */
package app.map3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import ais.ChartView;
import ais.DisplaySettings;
import ais.PointD;
import app.map5.Coordinate;

public class ZoomMapView extends ChartView {

    public static final String logTag = "a";
    /**
     * Ascending scale steps; both index searches depend on this order.
     */
    public static final double[] zoomScales = new double[]{1001, 1200, 1440, 1700, 2100, 2500.0
            , 3000.0, 3600.0, 4300.0, 5200.0, 6200.0, 7400.0, 8900.0, 10700.0, 12800.0, 15400.0
            , 18500.0, 22200.0, 26600.0, 31900.0, 38300.0, 46000.0, 55200.0, 66200.0, 79500.0
            , 95400.0, 114500.0, 137400.0, 164800.0, 197800.0, 237400.0, 284800.0, 341800.0
            , 410200.0, 492200.0, 590700.0, 708800.0, 850600.0, 1020700.0, 1224800.0, 1469800.0
            , 1763700.0, 2116500.0, 2539800.0, 3047700.0, 3657300.0, 3999999.0};
    public static final int maxZoomIndex = zoomScales.length - 1;

    public double zoomScale = 3910640;
    public BitmapOverlay overlay;
    public boolean renderRealtime = false;
    /**
     * Separate from the inherited interactive flag, which is the one setTransformMatrix checks.
     */
    public boolean interactive2 = true;


    public ZoomMapView() {
        onScale(3910640);
        setTransform(new Coordinate(126.451486, 36.315904));
    }

    // Steps down to the next smaller zoom scale.
    @Override
    public boolean isRotating() {
        // findLowerZoomIndex picks the largest entry strictly below zoomScale, and onScale still
        // clamps the result; this method always returns true.
        int idx = findLowerZoomIndex();
        double next = zoomScales[idx];
        onScale(next);
        return true;
    }

    // Steps up to the next larger zoom scale.
    @Override
    public boolean isPanning() {
        int idx = findHigherZoomIndex();
        double next = zoomScales[idx];
        onScale(next);
        return true;
    }

    /**
     * Scans from the top: at 3910640 the first entry below it is 3657300, index 45. At or below
     * 1001 nothing matches and index 0 is returned.
     */
    public final int findLowerZoomIndex() {
        for (int i = maxZoomIndex; i >= 0; --i) {
            if (zoomScales[i] < zoomScale) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean isAnimating() {
        return true;
    }

    /**
     * Scans upward but never tests the last index, which serves as the fallback. At 3910640 no
     * entry in 0..45 exceeds it, so 46 (3999999) is returned; at 1001 the result is index 1
     * (1200).
     */
    public final int findHigherZoomIndex() {
        for (int i = 0; i < maxZoomIndex; ++i) {
            if (zoomScales[i] > zoomScale) {
                return i;
            }
        }
        return maxZoomIndex;
    }

    public boolean getInteractive() {
        return interactive2;
    }

    public void setInteractive2(boolean interactive2) {
        this.interactive2 = interactive2;
        if (controller != null) {
            controller.setInteractive(interactive2);
        }
    }

    @Override
    public boolean isFlat() {
        return renderRealtime;
    }

    @Override
    public void onScale(double v) {
        // Clamps v to the inclusive range from getPixelDistance() to getScaleDenominator(); the
        // clamped value, not v, is sent to the controller as a float.
        final double pixelDistance = getPixelDistance();
        final double denominator = getScaleDenominator();
        if (v < pixelDistance) {
            zoomScale = pixelDistance;
        } else if (v > denominator) {
            zoomScale = denominator;
        } else {
            zoomScale = v;
        }
        if (controller != null) {
            controller.setAngle((float) zoomScale);
        }
    }

    @Override
    public boolean canZoom() {
        // Always returns false. It does nothing until visible3 is set; after that, with a
        // controller, it updates bounds, resets and fires start, and it fires cancel in every
        // visible case.
        if (!isVisible3()) {
            return false;
        }
        if (controller != null) {
            updateBounds();
            controller.reset();
            fireStart();
        }
        fireCancel();
        return false;
    }

    @Override
    public PointF projectPoint(double x, double y) {
        if (controller == null) return null;
        return controller.toScreen(x, y);
    }

    @Override
    public void drawTile(PointF point, float rotation, double scale, Bitmap bitmap) {
        // Replaces the overlay under the object lock, matching the reads in drawDebugView and the
        // clearing in onVisibilityChanged.
        synchronized (this) {
            overlay = new BitmapOverlay(point, rotation, scale, bitmap);
        }
    }

    @Override
    public void refresh() {
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    public PointD screenToGeo(float x, float y) {
        if (controller == null) return null;
        return controller.toGeo(x, y);
    }

    public final Matrix matrix = new Matrix();

    @Override
    public void drawDebugView(Canvas canvas) {
        if (!isReady()) {
            return;
        }
        synchronized (this) {
            if (overlay != null) {
                PointF point = overlay.getPoint();
                PointF translate = projectPoint(point.x, point.y);

                // Ratio of the overlay's capture scale to the current scale: captured at 2000 and
                // now at 1000 gives 2.0.
                float scale = (float) (overlay.getScale() / getScale());
                float narrower = getBearing();
                float myAngle = overlay.getRotation();
                // Relative angle wrapped into 0..360: a bearing of 10 with overlay rotation 350
                // gives -340, then 20.
                narrower = narrower - myAngle;
                while (narrower > 360) {
                    narrower = narrower - 360;
                }

                while (narrower < 0) {
                    narrower = narrower + 360;
                }

                matrix.reset();
                // Applies an optional scale about the bitmap's centre, moves the centre to the
                // origin, rotates by the negated angle, then moves the centre to the projected
                // point. Post operations apply in call order.
                if (scale != 1.0f) {
                    matrix.postTranslate(-overlay.getBitmap().getWidth() / 2.0f, -overlay.getBitmap().getHeight() / 2.0f);
                    matrix.postScale(scale, scale);
                    matrix.postTranslate(overlay.getBitmap().getWidth() / 2.0f, overlay.getBitmap().getHeight() / 2.0f);
                }
                matrix.postTranslate(-overlay.getBitmap().getWidth() / 2.0f, -overlay.getBitmap().getHeight() / 2.0f);
                matrix.postRotate(-narrower);
                matrix.postTranslate(translate.x, translate.y);
                canvas.drawBitmap(overlay.getBitmap(), matrix, null);
            }
        }
        // Runs after the overlay is drawn, so whatever the base view draws lands on top of it.
        super.drawDebugView(canvas);
    }

    @Override
    public void onEnter() {
        if (controller != null) {
            controller.apply();
        }
    }

    @Override
    public void onDetached() {
        if (controller != null) {
            controller.clear();
        }
    }

    @Override
    public void setBearing(float bearing) {
        super.setBearing(bearing);
        if (controller != null) {
            // Passes this.bearing as stored by super.setBearing, not the argument.
            controller.setScale(this.bearing);
        }
    }

    @Override
    public void setTimeOfDay(DisplaySettings.MapBrightness mapBrightness) {
        this.timeOfDay = mapBrightness;
        if (controller != null) {
            controller.setTimeOfDay(mapBrightness);
        }
    }

    @Override
    public void setLandType(DisplaySettings.MapStyle mapStyle) {
        this.landType = mapStyle;
        if (controller != null) {
            controller.setLandType(mapStyle);
        }
    }

    @Override
    public void setChartStyle(DisplaySettings.MapTheme mapTheme) {
        this.chartStyle = mapTheme;
        if (controller != null) {
            controller.setChartStyle(mapTheme);
        }
    }

    @Override
    public Coordinate getTransformMatrix() {
        return transform;
    }

    @Override
    public void setTransformMatrix(Coordinate c) {
        // Only in interactive mode, X is clamped to the scaleWidth and maxDistance limits and Y to
        // the minDistance and angleLimit limits. The passed Coordinate is changed in place, so the
        // caller sees the clamped values.
        if (this.interactive) {
            if (c.X >= getMaxDistance()) {
                c.X = maxDistance;
            } else if (c.X <= getScaleWidth()) {
                c.X = scaleWidth;
            }
            if (c.Y >= getAngleLimit()) {
                c.Y = angleLimit;
            } else if (c.Y <= getMinDistance()) {
                c.Y = minDistance;
            }
        }
        setTransform(c);
        if (controller != null) {
            controller.moveTo(c.X, c.Y);
        }
    }

    @Override
    public Rect getClipRect() {
        return null;
    }

    @Override
    public void onReady() {
        // visible3 makes this run canZoom only on the first call.
        if (!visible3) {
            visible3 = true;
            canZoom();
        }
    }

    @Override
    public void onVisibilityChanged(boolean v) {
        Log.d(logTag, "setRenderRealtime: " + v);
        // isFlat reports this value. Turning it on also drops the overlay, so drawDebugView has
        // nothing to draw until drawTile stores a new one.
        renderRealtime = v;
        if (controller != null) {
            controller.setFlat(renderRealtime);
        }
        if (renderRealtime) {
            synchronized (this) {
                overlay = null;
            }
        }
    }

    @Override
    public double getScale() {
        return zoomScale;
    }

}
