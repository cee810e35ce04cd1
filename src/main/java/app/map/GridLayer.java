/*
 * Draws a diagnostic lattice of geographic cells over a chart. drawGrid walks longitude from -180
 * to 180 and latitude from 90 down to -90 in gridStep degrees, and skips each cell the chart view
 * reports as not intersecting. Each remaining cell has its projected rectangle stroked in red,
 * with labels drawn at and above its top-left corner: pixel width, pixel height, mapLevel and the
 * cell's column and row counters. Stroke width and text size scale with Config.maxScale.
 */
package app.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import ais.Bounds;
import ais.ChartView;
import ais.ToggleView;

import app.map5.Config;

public class GridLayer extends ToggleView {

    public static final boolean DEBUG = false;

    public final float maxStep = 8.0f;
    public final float midStep = 4.0f;
    public final float unitStep = 1.0f;
    public final float halfStep = 0.5f;
    public final float quarterStep = 0.25f;
    public final float tenthStep = 0.1f;

    /**
     * Cell size in degrees; it must be above zero before drawGrid, since both loops advance by it.
     * With 1.0 the outer loop visits 361 longitudes and the inner loop visits 181 latitudes.
     */
    public float gridStep = 0.0f;
    public Paint paint = new Paint();

    public void drawOverlay(ChartView chartView, Canvas canvas) {
    }

    public String mapLevel = "1";

    public final void drawGrid(ChartView chartView, Canvas canvas) {
        int x = 0;
        int y = 0;
        for(double lon = -180.0; lon <= 180; lon = lon + this.gridStep) {
            y = 0;
            for(double lat = 90.0; lat >= -90.0; lat = lat - this.gridStep) {
                // y is reset for each column and incremented before use, so row labels start at 1
                // while column labels start at 0. Cells that are skipped still advance both
                // counters.
                y++;
                Bounds bounds = new Bounds();
                bounds.left = lon;
                bounds.top = lat;
                bounds.right = lon + this.gridStep;
                bounds.bottom = lat - this.gridStep;
                if(!chartView.intersectsBounds(bounds)) {
                    continue;
                }
                this.paint.setColor(Color.RED);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(1F * Config.maxScale);
                PointF p0 = chartView.projectPoint(bounds.left, bounds.top);
                PointF p1 = chartView.projectPoint(bounds.right, bounds.bottom);
                canvas.drawRect(p0.x, p0.y, p1.x, p1.y, this.paint);

                this.paint.setTypeface(Typeface.DEFAULT);
                this.paint.setTextSize(15 * Config.maxScale);
                this.paint.setStyle(Paint.Style.FILL);
                this.paint.setColor(Color.RED);
                this.paint.setTextAlign(Paint.Align.CENTER);
                // The projected corner differences are cast to int, so a cell 57.8 pixels wide is
                // labelled 57.
                canvas.drawText(String.valueOf((int)(p1.x - p0.x)), p0.x, p0.y - 40, this.paint);
                canvas.drawText(String.valueOf((int)(p1.y - p0.y)), p0.x, p0.y - 20, this.paint);
                canvas.drawText("Map Level : " + this.mapLevel, p0.x, p0.y, this.paint);
                canvas.drawText("(" + String.valueOf(x) + "," + String.valueOf(y) + ")", p0.x, p0.y + 20, this.paint);
            }
            x++;
        }
    }

}
