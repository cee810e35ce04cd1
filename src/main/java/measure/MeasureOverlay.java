/*
 * Lets the user measure distance and bearing on a chart by dragging, and draws saved measurements
 * over the map. A touch-down fixes the start: the touched point in TWOPOINT mode, or the stored
 * origin in ONEPOINT mode. Each move recomputes bearing and nautical-mile distance from startGeo
 * to endGeo, and drawForeground paints the live line and label box while measuring is true. On
 * release, a drag becomes a TrackRecord that replaces the contents of measures, while a near-zero
 * drag counts as a tap that deletes the record whose start lies under the finger. drawContent
 * re-projects every saved record from its geographic ends on each pass, so records follow the
 * view's current projection.
 */
package measure;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.map5.Config;
import app.util.GeometryUtils;

import ais.ChartView;
import ais.DisplaySettings;
import ais.MapLayout;
import ais.PointD;
import ais.TouchLayer;
import ais.Units;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

public class MeasureOverlay extends TouchLayer {

    /**
     * ONEPOINT measures from originPoint, which setOrigin stores; TWOPOINT measures from wherever
     * the drag begins. The mode is read only in onElementDown and setOrigin.
     */
    public enum MeasureMode {
        TWOPOINT,
        ONEPOINT
    }

    public MeasureMode mode = MeasureMode.TWOPOINT;
    /**
     * STANDARD draws a dashed red line. CUSTOM draws a solid red line plus a circle centred on the
     * start whose radius reaches the end point in screen pixels.
     */
    public enum LineStyle {
        STANDARD,
        CUSTOM
    }

    public LineStyle lineStyle = LineStyle.STANDARD;


    /**
     * Saved measurements in geographic coordinates. onElementUp saves through replaceMeasures, so
     * a finished drag leaves exactly one record; only addMeasure appends to existing entries.
     */
    public LinkedList<TrackRecord> measures = new LinkedList<>();

    // ===== 측정 상태(두 모드 공통) =====
    public Typeface getTypeface() {
        return typeface;
    }

    // 드래그 중 표시용 화면 좌표
    public PointF startPoint, endPoint;



    /**
     * Holds geographic X and Y, not screen pixels: onElementDown passes it to projectPoint and
     * copies it into startGeo, and setOrigin writes the same values into each record's start.
     * While it is null, ONEPOINT touches start nothing.
     */
    public PointF originPoint;




    /**
     * Optional icon, scaled into a square of 30 times maxScale centred on each saved record's
     * start; the live drag in drawForeground never shows it.
     */
    public Bitmap markerBitmap;

    // 드래그 결과 지리좌표/결과값(두 모드 공통 사용)
    public PointD startGeo, endGeo;         // 지리 좌표
    /**
     * Written by onElementMove; drawForeground shows it live, and onElementUp copies it into
     * rec.scale.
     */
    public double distance;                  // NM
    /**
     * Written together with distance; onElementUp copies it into rec.offset.
     */
    public double bearing;                   // 방위(도)

    /**
     * True only between a successful touch-down and the next release. onElementMove, onElementUp
     * and drawForeground do nothing while it is false, and startMeasure sets it briefly to reuse
     * the tap path of onElementUp.
     */
    public boolean measuring = false;
    /**
     * Takes effect at the next touch-down or setOrigin call; a drag already in progress keeps its
     * start, since onElementMove never reads the mode.
     */
    public void setMode(MeasureMode mode) { this.mode = mode; }

    /**
     * Names each record after the current time down to milliseconds. Two records made in the same
     * millisecond share a name, and removeMeasure then removes only the first of them.
     */
    public SimpleDateFormat idFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    public boolean useGlobalUnit = false; // 전역 단위 설정 사용 여부
    /**
     * Used for labels whenever useGlobalUnit is false.
     */
    public Units.DistanceUnit unit = Units.DistanceUnit.KM; // 기본 단위

    public void setTypeface(Typeface tf) { this.typeface = tf; }

    /**
     * Null stands for Typeface.DEFAULT: each draw method replaces null with DEFAULT on first use
     * and stores it here, so getTypeface can return null until the first labelled draw.
     */
    public Typeface typeface = null;

    /**
     * Also restyles records that are already saved, because drawContent reads it on every pass.
     */
    public void setLineStyle(LineStyle style) {
        this.lineStyle = style;
    }

    /**
     * x and y are geographic, in the same space as rec.end. In ONEPOINT mode every saved record is
     * re-anchored to a fresh PointD at the new origin, and its bearing and distance are recomputed
     * so the labels match. In TWOPOINT mode only originPoint changes.
     */
    public void setOrigin(float x, float y) {
        originPoint = new PointF(x, y);
        switch (mode) {
            case ONEPOINT:

                if(measures.size() > 0) {
                    for(int i  = 0; i < measures.size(); i ++) {
                        TrackRecord rec = measures.get(i);
                        rec.start = new PointD(x, y);
                        // offset holds the bearing and scale holds the nautical-mile distance; the
                        // draw methods print both unchanged.
                        rec.offset = GeoUtils.bearingBetween(rec.start.X, rec.start.Y, rec.end.X, rec.end.Y);
                        rec.scale  = GeoUtils.distanceNm(rec.start.X, rec.start.Y, rec.end.X, rec.end.Y);

                    }
                }
                break;
        }
    }

    @Override
    public void drawContent(ChartView view, Canvas canvas) {

        // Draws records in list order, each with the current lineStyle.
        for(int i = 0; i < measures.size(); i ++) {
            TrackRecord rec = measures.get(i);


            switch (lineStyle) {
                case STANDARD:
                    drawLineMeasure(view, canvas, rec);
                    break;

                case CUSTOM:
                    drawCircleMeasure(view, canvas, rec);
                    break;
            }
        }

    }

    /**
     * Both ends are projected again on every call, so the radius is the pixel distance between
     * them: it grows and shrinks with zoom and always passes through the end point.
     */
    public void drawCircleMeasure(ChartView view, Canvas canvas, TrackRecord rec) {
        PointF startPoint = view.projectPoint(rec.start.X, rec.start.Y);
        PointF endPoint = view.projectPoint(rec.end.X, rec.end.Y);

        float radius = GeometryUtils.distance(startPoint, endPoint);


        Paint paint  = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        // Every pixel size in this method, including stroke, text, padding and offsets, is
        // multiplied by Config.maxScale.
        paint.setStrokeWidth(2 * Config.maxScale);
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);

        canvas.drawCircle(startPoint.x, startPoint.y, radius, paint);

        // The unit is chosen on each draw: the DisplaySettings value when useGlobalUnit is set,
        // otherwise the unit field. Only KM and NM produce a label string.
        Units.DistanceUnit resolvedUnit = useGlobalUnit ? DisplaySettings.getInstance().labelPosition : unit;
        String distLabel = null;
        switch (resolvedUnit) {
            case KM:
                double valK = rec.scale * GeoUtils.kmPerNm;
                // Below 0.1 km the value is shown in meters. For example, a valK of 0.0926 prints
                // as 92.60 with unitMeter, while 0.5 prints as 0.50 with unitKm.
                if(valK < 0.1) {
                    double valM = valK * 1000;
                    distLabel = "거리: " + String.format("%.2f", valM) + GeoUtils.unitMeter;

                }else {
                    distLabel = "거리: " + String.format("%.2f", valK) + GeoUtils.unitKm;

                }


                break;
            case NM:
                distLabel = "거리: " +  String.format("%.2f", rec.scale) + GeoUtils.unitNm;
                break;
        }

        String bearingLabel = "방위: " + String.format("%.2f", rec.offset) + "˚";

        if(typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        paint.setTypeface(typeface);

        paint.setTextSize(18 * Config.maxScale);


        // One Rect is reused for both labels: the width keeps the wider label, and the height adds
        // the two heights together.
        Rect textBounds = new Rect();
        paint.getTextBounds(distLabel, 0, distLabel.length(), textBounds);

        // 폭,높이의 누적변수
        int totalWidth = 0;
        int totalHeight = 0;

        totalWidth = Math.max(totalWidth, textBounds.width());
        totalHeight = totalHeight + textBounds.height();


        paint.getTextBounds(bearingLabel, 0, bearingLabel.length(), textBounds);
        totalWidth = Math.max(totalWidth, textBounds.width());
        totalHeight = totalHeight + textBounds.height();



        int labelPadding = 10;

        // The box's top-left corner sits at the end point's x, raised by the text height plus 35
        // times maxScale. With maxScale 1, a totalHeight of 40 and the end point at y 300, the top
        // is 225 and the bottom is 225+40+20+1 = 286, leaving a 14-pixel gap that the triangle
        // fills.
        PointF startPos = new PointF(endPoint.x,    // 끝점 X 좌표
                endPoint.y - totalHeight - 20 * Config.maxScale  - 15 * Config.maxScale  // 끝점 Y 좌표
        );


        RectF backgroundRect = new RectF();

        backgroundRect.left = startPos.x;
        backgroundRect.top = startPos.y;

        backgroundRect.right = backgroundRect.left + totalWidth + labelPadding * 2 * Config.maxScale ;
        backgroundRect.bottom = backgroundRect.top + totalHeight + labelPadding * 2 * Config.maxScale + Config.maxScale;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#CC323C45"));


        float radiusBg = Config.maxScale * 10;

        canvas.drawRoundRect(backgroundRect, radiusBg, radiusBg, paint);

        // The triangle is drawn with DST_ATOP. The transfer mode stays on the shared Paint, so it
        // must be set back to SRC_OVER before the text is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        Path triangle = new Path();
        triangle.setFillType(Path.FillType.EVEN_ODD);

        // With the numbers above, the path runs (x,300) to (x,276) to (x+15,286) and back, forming
        // a tail from the box's lower left edge down to the end point.
        triangle.moveTo(endPoint.x, endPoint.y);
        triangle.lineTo(endPoint.x, backgroundRect.bottom - 10 * Config.maxScale);
        triangle.lineTo(endPoint.x  + 15 * Config.maxScale, backgroundRect.bottom);
        triangle.lineTo(endPoint.x, endPoint.y);
        triangle.close();

        canvas.drawPath(triangle, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // The bearing baseline is 25 times maxScale below the box top. The distance baseline sits
        // lower by half of totalHeight plus maxScale. totalHeight / 2 is integer division, so 41
        // gives 20.
        canvas.drawText(bearingLabel,
                startPos.x + labelPadding * Config.maxScale,
                startPos.y + (labelPadding + 15) * Config.maxScale,
                paint);

        canvas.drawText(distLabel,
                startPos.x + labelPadding * Config.maxScale,
                startPos.y + totalHeight / 2 + (labelPadding + 15) * Config.maxScale + Config.maxScale,
                paint);

        // backgroundRect is reused as the bitmap's destination rectangle. This works because the
        // box and tail were already drawn before it is overwritten.
        if(markerBitmap != null) {
            Rect srcRect = new Rect(0, 0, markerBitmap.getWidth(), markerBitmap.getHeight());
            backgroundRect.left   = startPoint.x - 15 * Config.maxScale;
            backgroundRect.top    = startPoint.y - 15 * Config.maxScale;
            backgroundRect.right  = startPoint.x + 15 * Config.maxScale;
            backgroundRect.bottom = startPoint.y + 15 * Config.maxScale;
            canvas.drawBitmap(markerBitmap, srcRect, backgroundRect, null);
        }
    }

    /**
     * Draws the same label box, tail and marker as drawCircleMeasure. Only the line differs: it is
     * dashed 5 on and 5 off with phase 10, all times maxScale, and no circle is drawn.
     */
    public void drawLineMeasure(ChartView view, Canvas canvas, TrackRecord rec) {
        PointF startPoint = view.projectPoint(rec.start.X, rec.start.Y);
        PointF endPoint = view.projectPoint(rec.end.X, rec.end.Y);

        Paint paint  = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2 * Config.maxScale);
        paint.setPathEffect(new DashPathEffect(new float[]{5 * Config.maxScale, 5 * Config.maxScale}, 10 * Config.maxScale));

        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);
        // Clears the dash so the later shapes drawn with this Paint are not dashed.
        paint.setPathEffect(null);

        Units.DistanceUnit resolvedUnit = useGlobalUnit ? DisplaySettings.getInstance().labelPosition : unit;
        String distLabel = null;
        switch (resolvedUnit) {
            case KM:
                double valK = rec.scale * GeoUtils.kmPerNm;
                if(valK < 0.1) {
                    double valM = valK * 1000;
                    distLabel = "거리: " + String.format("%.2f", valM) + GeoUtils.unitMeter;

                }else {
                    distLabel = "거리: " + String.format("%.2f", valK) + GeoUtils.unitKm;

                }


                break;
            case NM:
                distLabel = "거리: " +  String.format("%.2f", rec.scale) + GeoUtils.unitNm;
                break;
        }

        String bearingLabel = "방위: " + String.format("%.2f", rec.offset) + "˚";

        if(typeface == null) {
            typeface = Typeface.DEFAULT;
        }
        paint.setTypeface(typeface);

        paint.setTextSize(18 * Config.maxScale);


        Rect textBounds = new Rect();
        paint.getTextBounds(distLabel, 0, distLabel.length(), textBounds);

        // 폭,높이의 누적변수
        int totalWidth = 0;
        int totalHeight = 0;

        totalWidth = Math.max(totalWidth, textBounds.width());
        totalHeight = totalHeight + textBounds.height();


        paint.getTextBounds(bearingLabel, 0, bearingLabel.length(), textBounds);
        totalWidth = Math.max(totalWidth, textBounds.width());
        totalHeight = totalHeight + textBounds.height();



        int labelPadding = 10;

        PointF startPos = new PointF(endPoint.x,    // 끝점 X 좌표
                endPoint.y - totalHeight - 20 * Config.maxScale  - 15 * Config.maxScale  // 끝점 Y 좌표
        );


        RectF backgroundRect = new RectF();

        backgroundRect.left = startPos.x;
        backgroundRect.top = startPos.y;

        backgroundRect.right = backgroundRect.left + totalWidth + labelPadding * 2 * Config.maxScale ;
        backgroundRect.bottom = backgroundRect.top + totalHeight + labelPadding * 2 * Config.maxScale + Config.maxScale;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#CC323C45"));


        float radiusBg = Config.maxScale * 10;

        canvas.drawRoundRect(backgroundRect, radiusBg, radiusBg, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        Path triangle = new Path();
        triangle.setFillType(Path.FillType.EVEN_ODD);

        triangle.moveTo(endPoint.x, endPoint.y);
        triangle.lineTo(endPoint.x, backgroundRect.bottom - 10 * Config.maxScale);
        triangle.lineTo(endPoint.x  + 15 * Config.maxScale, backgroundRect.bottom);
        triangle.lineTo(endPoint.x, endPoint.y);
        triangle.close();

        canvas.drawPath(triangle, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        canvas.drawText(bearingLabel,
                startPos.x + labelPadding * Config.maxScale,
                startPos.y + (labelPadding + 15) * Config.maxScale,
                paint);

        canvas.drawText(distLabel,
                startPos.x + labelPadding * Config.maxScale,
                startPos.y + totalHeight / 2 + (labelPadding + 15) * Config.maxScale + Config.maxScale,
                paint);

        if(markerBitmap != null) {
            int bitmapWidth = markerBitmap.getWidth();
            int bitmapHeight = markerBitmap.getHeight();
            Rect srcRect  = new Rect(0, 0, bitmapWidth, bitmapHeight);
            backgroundRect.left   = startPoint.x - 15 * Config.maxScale;
            backgroundRect.top    = startPoint.y - 15 * Config.maxScale;
            backgroundRect.right  = startPoint.x + 15 * Config.maxScale;
            backgroundRect.bottom = startPoint.y + 15 * Config.maxScale;
            canvas.drawBitmap(markerBitmap, srcRect, backgroundRect, null);
        }
    }

    @Override
    public void drawForeground(ChartView view, Canvas canvas) {
        // 지도 위에 드래그 중인 라인/텍스트 표시
        if (view == null) return;
        // Works from the drag's screen points and the distance and bearing fields, not from any
        // record, and draws nothing until both points exist.
        if (!measuring) return;

        if (startPoint != null && endPoint != null) {
            PointF startPoint = new PointF(this.startPoint.x, this.startPoint.y);
            PointF endPoint =  new PointF(this.endPoint.x, this.endPoint.y);



            Paint paint  = new Paint();
            // The circle radius in CUSTOM style is this pixel distance between the touch points.
            float radius = GeometryUtils.distance(startPoint, endPoint);



            switch (lineStyle) {
                case STANDARD:
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.RED);
                    paint.setStrokeWidth(2 * Config.maxScale);
                    paint.setPathEffect(new DashPathEffect(new float[]{5 * Config.maxScale, 5 * Config.maxScale}, 10 * Config.maxScale));

                    canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);


                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.RED);
                    // Clears the dash because the same Paint later fills the label box and tail.
                    paint.setPathEffect(null);
                    break;

                case CUSTOM:
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.RED);
                    paint.setStrokeWidth(2 * Config.maxScale);
                    canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, paint);


                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(Color.RED);

                    canvas.drawCircle(startPoint.x, startPoint.y, radius, paint);

                    break;
            }



            Units.DistanceUnit resolvedUnit = useGlobalUnit ? DisplaySettings.getInstance().labelPosition : unit;
            String distLabel =null;
            switch (resolvedUnit) {
                case KM:
                    // Uses the same meter switch as the saved-record labels, fed by the live
                    // distance field.
                    double valK = distance * GeoUtils.kmPerNm;
                    if(valK < 0.1) {
                        double valM = valK * 1000;
                        distLabel = "거리: " + String.format("%.2f", valM) + GeoUtils.unitMeter;

                    }else {
                        distLabel = "거리: " + String.format("%.2f", valK) + GeoUtils.unitKm;

                    }


                    break;
                case NM:
                    distLabel = "거리: " +  String.format("%.2f", distance) + GeoUtils.unitNm;
                    break;
            }

            String bearingLabel = "방위: " + String.format("%.2f", bearing) + "˚";

            if(typeface == null) {
                typeface = Typeface.DEFAULT;
            }
            paint.setTypeface(typeface);

            paint.setTextSize(18 * Config.maxScale);


            Rect textBounds = new Rect();
            paint.getTextBounds(distLabel, 0, distLabel.length(), textBounds);

            // 폭,높이의 누적변수
            int totalWidth = 0;
            int totalHeight = 0;

            totalWidth = Math.max(totalWidth, textBounds.width());
            totalHeight = totalHeight + textBounds.height();


            paint.getTextBounds(bearingLabel, 0, bearingLabel.length(), textBounds);
            totalWidth = Math.max(totalWidth, textBounds.width());
            totalHeight = totalHeight + textBounds.height();



            int labelPadding = 10;

            PointF startPos = new PointF(endPoint.x,    // 끝점 X 좌표
                    endPoint.y - totalHeight - 20 * Config.maxScale  - 15 * Config.maxScale  // 끝점 Y 좌표
            );


            RectF backgroundRect = new RectF();

            backgroundRect.left = startPos.x;
            backgroundRect.top = startPos.y;

            backgroundRect.right = backgroundRect.left + totalWidth + labelPadding * 2 * Config.maxScale ;
            backgroundRect.bottom = backgroundRect.top + totalHeight + labelPadding * 2 * Config.maxScale + Config.maxScale;

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#CC323C45"));


            float radiusBg = Config.maxScale * 10;

            canvas.drawRoundRect(backgroundRect, radiusBg, radiusBg, paint);

            // Here the tail uses SRC_ATOP, whereas the saved-record methods use DST_ATOP.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

            Path triangle = new Path();
            triangle.setFillType(Path.FillType.EVEN_ODD);

            triangle.moveTo(endPoint.x, endPoint.y);
            triangle.lineTo(endPoint.x, backgroundRect.bottom - 10 * Config.maxScale);
            triangle.lineTo(endPoint.x  + 15 * Config.maxScale, backgroundRect.bottom);
            triangle.lineTo(endPoint.x, endPoint.y);
            triangle.close();

            canvas.drawPath(triangle, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

            canvas.drawText(bearingLabel,
                    startPos.x + labelPadding * Config.maxScale,
                    startPos.y + (labelPadding + 15) * Config.maxScale,
                    paint);

            canvas.drawText(distLabel,
                    startPos.x + labelPadding * Config.maxScale,
                    startPos.y + totalHeight / 2 + (labelPadding + 15) * Config.maxScale + Config.maxScale,
                    paint);

        }
    }

    /**
     * In TWOPOINT mode the drag starts at the touch. In ONEPOINT mode it starts at originPoint's
     * screen position wherever the finger lands; with no origin, measuring stays false and the
     * rest of the gesture is ignored. Every path returns true, including the one that starts
     * nothing.
     */
    @Override
    public boolean onElementDown(ChartView view, float sx, float sy) {
        // DOWN: 측정 시작점 설정
        switch (mode) {
            case TWOPOINT:
                startPoint = new PointF(sx, sy);
                endPoint   = new PointF(sx, sy);
                startGeo   = view.screenToGeo(sx, sy);
                measuring = true;
                break;

            case ONEPOINT:
                if(originPoint != null) {
                    // originPoint is geographic, so it is projected for the screen points and
                    // copied directly into startGeo.
                    startPoint = view.projectPoint(originPoint.x, originPoint.y);
                    endPoint = view.projectPoint(originPoint.x, originPoint.y);
                    startGeo = new PointD(originPoint.x, originPoint.y);
                    measuring = true;
                }else {
                    measuring = false;
                }
                break;
            default:
                return true;


        }
        return true;
    }

    @Override
    public boolean onElementMove(ChartView view, float sx, float sy) {
        // Without an active measurement the move is left unhandled by returning false.
        if (!measuring) return false;
        // MOVE: 방위/거리 계산

        endPoint = new PointF(sx, sy);
        endGeo   = view.screenToGeo(sx, sy);

        // Both values come from geographic points, so they do not depend on zoom. startGeo is set
        // by onElementDown on every path that turns measuring on.
        bearing  = GeoUtils.bearingBetween(startGeo.X, startGeo.Y, endGeo.X, endGeo.Y);
        distance = GeoUtils.distanceNm(startGeo.X, startGeo.Y, endGeo.X, endGeo.Y);



        // The listener, when present, receives ACTION on each move and TOOL after a record is
        // saved or removed.
        if (this.listener != null) {

            listener.onFontSizeChange(MapLayout.LayerType.ACTION);
        }



        return true;
    }
    @Override
    public boolean onElementUp(ChartView view, float sx, float sy) {

        // UP: 측정 마침


        if(!measuring) {

            return false;
        }
        // Clearing measuring here ends the live drawing in drawForeground and blocks further
        // moves.
        measuring = false;

        // A release within 5 / Config.minScale screen pixels of the start counts as a tap, not a
        // measurement; with minScale 1 the limit is 5 pixels.
        if(GeometryUtils.distance(startPoint, endPoint) < 5 / Config.minScale) {
            // A tap deletes the record whose start lies under the release point and returns true.
            // A tap on empty chart returns false and sends ACTION.
            TrackRecord rec = findMeasureAt(view, sx, sy);
            if(rec != null) {
                removeMeasure(rec.name);
                if (this.listener != null) {
                    listener.onFontSizeChange(MapLayout.LayerType.TOOL);
                }
                return true;
            }else {

                if (this.listener != null) {
                    listener.onFontSizeChange(MapLayout.LayerType.ACTION);
                }
                return false;
            }



        }else {

            // A real drag becomes a record named by timestamp. It takes the geographic ends and
            // the last distance and bearing computed by onElementMove, then replaces all saved
            // records.
            TrackRecord rec = new TrackRecord();
            rec.name = idFormat.format(Calendar.getInstance().getTime());
            rec.start = startGeo;
            rec.end = endGeo;
            rec.scale = distance;
            rec.offset = bearing;


            replaceMeasures(rec);

            if (this.listener != null) {
                listener.onFontSizeChange(MapLayout.LayerType.TOOL);
            }
            return true;
        }
    }


    /**
     * Deletes the record under (sx, sy) by faking a zero-length gesture. Both points are set equal
     * and measuring is turned on, so onElementUp takes its tap branch, finds the same record again
     * and removes it, provided Config.minScale is positive. If no record lies there, nothing
     * changes.
     */
    public void startMeasure(ChartView view, float sx, float sy) {
        TrackRecord cursorRec = findMeasureAt(view, sx, sy);
        if(cursorRec != null) {
            measuring = true;

            startPoint = new PointF(sx, sy);
            endPoint = new PointF(sx, sy);



            onElementUp(view, sx, sy);

        }
    }

    public void clearMeasures() {
        measures.clear();
    }

    /**
     * Removes the first record with the same name, matching by reference or by equals, so a null
     * name matches only a record whose name is null. Later duplicates stay, and an unknown name
     * leaves the list unchanged.
     */
    public final void removeMeasure(String name) {

        for(int i = 0; i < measures.size(); i ++){
            TrackRecord rec = measures.get(i);
            if(rec.name == name || (name != null && name.equals(rec.name))){
                measures.remove(i);
                return;
            }
        }


    }

    /**
     * Hit-tests only each record's start point, using a square of 40 times maxScale centred on it;
     * the first match in list order wins. With maxScale 1 and a start at (100,100), the point
     * (119,100) hits while (120,100) misses, because RectF.contains excludes the right and bottom
     * edges. An empty list gives null.
     */
    public final TrackRecord findMeasureAt(ChartView view, float sx, float sy) {
        RectF cursorRect = new RectF();
        if(measures.size() > 0) {
            for(int i = 0 ; i < measures.size(); i ++) {
                TrackRecord rec = measures.get(i);
                PointF recPoint = view.projectPoint(rec.start.X, rec.start.Y);
                cursorRect.left = recPoint.x - 20 * Config.maxScale;
                cursorRect.top = recPoint.y - 20 * Config.maxScale;
                cursorRect.right = recPoint.x + 20 * Config.maxScale;
                cursorRect.bottom = recPoint.y + 20 * Config.maxScale;

                if (cursorRect.contains(sx, sy)) {
                    return rec;
                }
            }
        }

        return null;
    }

    /**
     * Appends without clearing, unlike replaceMeasures. It derives scale and offset from the
     * record's own ends, overwriting any values the record carried, so start and end must be set.
     */
    public void addMeasure(TrackRecord measure) {
        measure.scale = GeoUtils.distanceNm(measure.start.X, measure.start.Y, measure.end.X, measure.end.Y);
        measure.offset = GeoUtils.bearingBetween(measure.start.X, measure.start.Y, measure.end.X, measure.end.Y);
        measures.add(measure);
    }

    /**
     * Leaves the list holding rec alone, whatever it held before.
     */
    public final void replaceMeasures(TrackRecord rec) {
         if(measures.size() > 0){
             clearMeasures();
         }
        measures.add(rec);
    }
}
