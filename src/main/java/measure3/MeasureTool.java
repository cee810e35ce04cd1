/*
 * Turns taps on a map into a distance-and-bearing record between two geographic points and draws
 * it with a boxed label. Touch events arrive through onElementDown, onElementMove and onElementUp.
 * These share the screen and geo points and the flags validClick, dragStarted, idle and lineDone.
 * A move of more than 5 pixels turns the gesture into a drag, which is reported to the listener
 * instead of measuring. The first valid tap sets anchorGeoPoint, and drawContent then shows its
 * coordinates and clears idle. The next tap either completes the line or, on the record's start,
 * removes it.
 */
package measure3;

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

import ais.ChartView;
import ais.DisplaySettings;
import ais.MapLayout;
import ais.PointD;
import ais.TouchLayer;
import ais.Units;

import app.map5.Config;
import app.util.GeometryUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Objects;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

import measure.TrackRecord;

/**
 * The inherited listener receives scroll, move, drag and layer-type callbacks, and every call here
 * checks it for null first.
 */
public class MeasureTool extends TouchLayer {

    /**
     * TWOPOINT measures from a tapped anchor; ONEPOINT starts each press from singlePoint, which
     * moveSinglePoint sets.
     */
    public enum PointMode {
        TWOPOINT,
        ONEPOINT;

        /**
         * Builds a fresh array on each call, so a caller may change it without affecting the
         * constants.
         */
        public static PointMode[] all() { return new PointMode[] { TWOPOINT, ONEPOINT }; }
    }
    /**
     * Records in draw order. replaceMeasurement cuts the list to one entry, while addMeasurement
     * appends without clearing.
     */
    public LinkedList<TrackRecord> measurements = new LinkedList<TrackRecord>();

    /**
     * Last bearing, shown with a degree sign, computed by onElementUp from the anchor to the
     * second tap; a record created while idle copies whatever value is left here.
     */
    public double bearing;
    /**
     * Last distance in nautical miles from GeoUtils.distanceNm, kept between gestures like
     * bearing.
     */
    public double distance;
    /**
     * Optional image scaled into a 30*maxScale square centred on the labelled point; null skips
     * it.
     */
    public Bitmap markerBitmap;

    public boolean active = false;

    /**
     * Names each record by its creation time to the millisecond, and removeMeasurement matches on
     * that name.
     */
    public SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    /**
     * Screen positions of the press and the latest move; their distance decides click versus drag.
     */
    public PointF startPoint, currentPoint;
    /**
     * Holds geographic coordinates in a PointF: onElementDown projects it as X, Y, and
     * moveSinglePoint writes the same values into record starts.
     */
    public PointF singlePoint;

    /**
     * startGeoPoint is the geo position of the press. endGeoPoint is set only in onElementMove, so
     * a tap with no move keeps the previous value, possibly null.
     */
    public PointD startGeoPoint, endGeoPoint;

    /**
     * Set by the first valid tap. drawCoordinateLabel reads it directly, so it must be non-null
     * once a record exists.
     */
    public PointD anchorGeoPoint;

    /**
     * When true, labels take their unit from DisplaySettings labelPosition instead of unit.
     */
    public boolean useGlobalUnit = false;
    /**
     * Zoom captured at a TWOPOINT press; a different zoom at release cancels the click.
     */
    public int zoomLevel;

    /**
     * Cleared by a drag or a zoom change during the gesture; only a click still marked valid
     * creates or removes a record.
     */
    public boolean validClick = true;
    /**
     * True while the next click should start a new anchor; drawContent clears it once the
     * coordinate label is drawn.
     */
    public boolean idle = true;
    /**
     * True from the first drag move until the release reports onDrag.
     */
    public boolean dragStarted = false;
    /**
     * Set when the second tap completes a line, switching drawContent from the coordinate label to
     * the distance label.
     */
    public boolean lineDone = false;

    public Units.DistanceUnit unit = Units.DistanceUnit.KM;

    public void setPointMode(PointMode pm) { pointMode = pm; }

    /**
     * Treats a point near a record's start as a finished tap: it arms the gesture and runs
     * onElementUp at once. That call reuses validClick, zoomLevel and startGeoPoint from the last
     * onElementDown. With idle false, the hit removes that record. A miss does nothing.
     */
    public void  press(ChartView view, float x, float y) {
        TrackRecord target = hitTest(view, x, y);
        if (target != null) {
            active = true;
            startPoint = new PointF(x, y);
            currentPoint = new PointF(x, y);
            onElementUp(view, x, y);
        }
    }
    /**
     * Stays null until set, or until a draw method puts Typeface.DEFAULT here and keeps it.
     */
    public Typeface typeface = null;
    public PointMode pointMode = PointMode.TWOPOINT;

    public void clearMeasurements() {
        measurements.clear();
    }

    /**
     * Deletes only the first record whose name equals name, with null matching null, and leaves
     * the list unchanged when none match.
     */
    public final void removeMeasurement(String name) {
        for(int i=0;i<measurements.size();i++) {
            if (Objects.equals(measurements.get(i).name, name)) {
                measurements.remove(i);
                break;
            }
        }
    }

    // Returns the measurement whose start point lies within the touch box around (x, y).
    public final TrackRecord hitTest(ChartView view, float x, float y) {

        RectF tempRect = new RectF();
        TrackRecord target = null;

        if (measurements.size() > 0) {

            for (int i = 0; i < measurements.size(); i++) {
                TrackRecord r = measurements.get(i);
                PointF ps = view.projectPoint(r.start.X, r.start.Y);
                // The half-width is 20*maxScale pixels. With maxScale 2, a point counts if it lies
                // within 40 pixels on each axis of the projected start, an 80-pixel square.
                tempRect.left = ps.x - Config.maxScale * 20;
                tempRect.top = ps.y - Config.maxScale * 20;
                tempRect.right = ps.x + Config.maxScale * 20;
                tempRect.bottom = ps.y + Config.maxScale * 20;

                if (tempRect.contains(x, y) == true) {

                    // The first match in list order wins; null comes back when the list is empty
                    // or no box holds the point.
                    target = r;
                    break;
                }
            }
        }
        return target;
    }

    /**
     * May return null if no typeface was set and nothing has been drawn yet.
     */
    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Draws a solid line from start to end and a circle centred on the start whose radius is their
     * screen distance, so the end lies on it. It then draws a boxed bearing and distance label
     * above the end and the marker at the start.
     */
    public void drawDistanceLabel(ChartView view, Canvas canvas, TrackRecord r) {
        PointF spoint, epoint;

        spoint = view.projectPoint(r.start.X, r.start.Y);
        epoint = view.projectPoint(r.end.X, r.end.Y);
        float radi = GeometryUtils.distance(spoint, epoint);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(Config.maxScale * 2);

        canvas.drawLine(spoint.x, spoint.y, epoint.x, epoint.y, paint);


        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        canvas.drawCircle(spoint.x, spoint.y, radi, paint);

        String distance = "거리: ", bearing = "방위: ";
        // The global setting wins only when useGlobalUnit is set; otherwise the tool's own unit
        // applies.
        Units.DistanceUnit mea = useGlobalUnit ? DisplaySettings.getInstance().labelPosition : unit;
        double nauScale;
        switch (mea) {
            case KM:
                // r.scale is the nautical-mile value from distanceNm. Dividing it by nmPerKm gives
                // the number shown with unitKm. Below 0.1 the value is multiplied by 1000 and
                // shown with unitMeter, so 0.05 prints as 50.00.
                nauScale = r.scale/GeoUtils.nmPerKm;
                if (nauScale < 0.1) {
                    distance  += String.format("%.2f", nauScale*1000) +  GeoUtils.unitMeter ;
                }
                else {
                    distance  += String.format("%.2f",nauScale ) +  GeoUtils.unitKm ;
                }
                break;
            case NM:
                distance  += String.format("%.2f", r.scale) + GeoUtils.unitNm;
                break;
            default:
                distance = null;
                break;
        }

        // r.offset is printed with two decimals and a degree sign.
        bearing += String.format("%.2f", r.offset) + "˚";

        if (typeface == null) typeface = Typeface.DEFAULT;
        paint.setTypeface(typeface);
        paint.setTextSize(18 * Config.maxScale);

        // tw is the wider of the two lines and th their summed heights; together they size the
        // box.
        int tw=0, th=0;
        Rect result = new Rect();

        paint.getTextBounds(distance, 0, distance.length(), result);
        tw = Math.max(tw, result.width());
        th += result.height();
        paint.getTextBounds(bearing, 0, bearing.length(), result);
        tw = Math.max(tw, result.width());
        th += result.height();

        RectF drawRect = new RectF();
        // The box bottom works out to epoint.y - th - 35*maxScale + th + 21*maxScale = epoint.y -
        // 14*maxScale. With maxScale 1, the box ends 14 pixels above the end point.
        PointF anchor = new PointF(epoint.x, epoint.y-th-Config.maxScale*20-15*Config.maxScale);
        drawRect.left = anchor.x; drawRect.top = anchor.y;
        drawRect.right = anchor.x + tw + Config.maxScale*20;
        drawRect.bottom = anchor.y + th + Config.maxScale*20 + Config.maxScale*1;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#CC323C45"));
        canvas.drawRoundRect(drawRect, Config.maxScale*10, Config.maxScale*10, paint);

        // The tail is drawn with DST_ATOP. It runs from the end point up to 10*maxScale above the
        // box bottom, then to 15*maxScale right along the bottom, linking the box to the point.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        Path tail = new Path();
        tail.setFillType(Path.FillType.EVEN_ODD);
        tail.moveTo(epoint.x, epoint.y);
        tail.lineTo(epoint.x, drawRect.bottom - Config.maxScale*10);
        tail.lineTo(epoint.x + Config.maxScale*15, drawRect.bottom);
        tail.lineTo(epoint.x, epoint.y);
        tail.close();

        canvas.drawPath(tail, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // The same paint draws the text, so the mode must return to SRC_OVER or the text would
        // blend like the tail.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        // The bearing baseline sits 25*maxScale below the box top. The distance goes th/2 +
        // maxScale lower, where th/2 is integer division.
        canvas.drawText(bearing, anchor.x + Config.maxScale*10, anchor.y + 25*Config.maxScale, paint);
        canvas.drawText(distance, anchor.x + Config.maxScale*10, anchor.y + 25*Config.maxScale + th/2 + 1*Config.maxScale, paint);

        // The source rectangle is the whole bitmap, scaled into the square around the start.
        if (markerBitmap != null) {
            Rect s = new Rect(0, 0, markerBitmap.getWidth(), markerBitmap.getHeight());
            drawRect.left = spoint.x - 15 * Config.maxScale;
            drawRect.top = spoint.y - 15 * Config.maxScale;
            drawRect.right = spoint.x + 15 * Config.maxScale;
            drawRect.bottom = spoint.y + 15 * Config.maxScale;
            canvas.drawBitmap(markerBitmap, s, drawRect, null);
        }
    }

    /**
     * Uses the same label box, tail, text and marker as drawDistanceLabel, but draws a dashed line
     * and no circle.
     */
    public void  drawDashedMeasure(ChartView view, Canvas canvas, TrackRecord r) {
        PointF spoint, epoint;

        spoint = view.projectPoint(r.start.X, r.start.Y);
        epoint = view.projectPoint(r.end.X, r.end.Y);

        Paint paint = new Paint();
        Path drawPath;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(Config.maxScale * 2);
        float dashPath[] = {Config.maxScale * 5, Config.maxScale * 5};
        // Dashes and gaps are each 5*maxScale long with a phase of 10*maxScale. The effect is
        // removed right after the line so the box and tail are not dashed.
        DashPathEffect effect = new DashPathEffect(dashPath, Config.maxScale * 10);
        paint.setPathEffect(effect);

        canvas.drawLine(spoint.x, spoint.y, epoint.x, epoint.y, paint);
        paint.setPathEffect(null);

        String distance = "거리: ", bearing = "방위: ";
        // Same unit choice and kilometre-to-metre switch as drawDistanceLabel.
        Units.DistanceUnit mea = useGlobalUnit ? DisplaySettings.getInstance().labelPosition : unit;
        double nauScale;
        switch (mea) {
            case KM:
                nauScale = r.scale/GeoUtils.nmPerKm;
                if (nauScale < 0.1) {
                    distance  += String.format("%.2f", nauScale*1000) +  GeoUtils.unitMeter ;
                }
                else {
                    distance  += String.format("%.2f",nauScale ) +  GeoUtils.unitKm ;
                }
                break;
            case NM:
                distance  += String.format("%.2f", r.scale) + GeoUtils.unitNm;
                break;
            default:
                distance = null;
                break;
        }

        bearing += String.format("%.2f", r.offset) + "˚";

        if (typeface == null) typeface = Typeface.DEFAULT;

        paint.setTypeface(typeface);
        paint.setTextSize(18 * Config.maxScale);

        int tw=0, th=0;
        Rect result = new Rect();
        paint.getTextBounds(distance, 0, distance.length(), result);
        tw = Math.max(tw, result.width());
        th += result.height();
        paint.getTextBounds(bearing, 0, bearing.length(), result);
        tw = Math.max(tw, result.width());
        th += result.height();

        // Same geometry as drawDistanceLabel: the box bottom ends 14*maxScale above the end point.
        PointF anchor = new PointF(epoint.x , epoint.y- (th) - 20*Config.maxScale - 15*Config.maxScale);
        RectF drawRect2 = new RectF();
        drawRect2.left = anchor.x; drawRect2.top = anchor.y;
        drawRect2.right = anchor.x + tw + Config.maxScale*20;
        drawRect2.bottom = anchor.y + th + Config.maxScale*20 + Config.maxScale*1;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#CC323C45"));
        canvas.drawRoundRect(drawRect2, Config.maxScale*10, Config.maxScale*10, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        drawPath = new Path();
        drawPath.setFillType(Path.FillType.EVEN_ODD);
        drawPath.moveTo(epoint.x, epoint.y);
        drawPath.lineTo(epoint.x, drawRect2.bottom - Config.maxScale*10);
        drawPath.lineTo(epoint.x + Config.maxScale*15, drawRect2.bottom);
        drawPath.lineTo(epoint.x, epoint.y);
        drawPath.close();

        canvas.drawPath(drawPath, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        canvas.drawText(bearing, anchor.x + Config.maxScale*10, anchor.y + 25*Config.maxScale, paint);
        canvas.drawText(distance, anchor.x + Config.maxScale*10, anchor.y + 25*Config.maxScale + th/2 + 1*Config.maxScale, paint);

        if (markerBitmap != null) {
            int width = markerBitmap.getWidth();
            int height = markerBitmap.getHeight();
            Rect s = new Rect(0, 0, width, height);
            drawRect2.left = spoint.x - 15 * Config.maxScale;
            drawRect2.top = spoint.y - 15 * Config.maxScale;
            drawRect2.right = spoint.x + 15 * Config.maxScale;
            drawRect2.bottom = spoint.y + 15 * Config.maxScale;
            canvas.drawBitmap(markerBitmap, s, drawRect2, null);
        }
    }

    /**
     * Ignores r and labels anchorGeoPoint with its X and Y to two decimals, for example (127.00,
     * 37.50). The box, tail and marker all sit at the anchor's screen point.
     */
    public final void drawCoordinateLabel(ChartView view, Canvas canvas, TrackRecord r) {
        PointF spoint;

        spoint = view.projectPoint(anchorGeoPoint.X, anchorGeoPoint.Y);

        String bearing = "("; bearing +=  String.format("%.2f", anchorGeoPoint.X) + ", "
                + String.format("%.2f", anchorGeoPoint.Y) + ")";
        if (typeface == null) typeface = Typeface.DEFAULT;
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(18 * Config.maxScale);

        int tw=0, th=0;
        Rect result = new Rect();
        paint.getTextBounds(bearing, 0, bearing.length(), result);
        tw = Math.max(tw, result.width());
        th += result.height();

        // Only one text line here, so th is a single line height and the box is shorter than the
        // distance label's.
        PointF anchor = new PointF(spoint.x , spoint.y - th - 20*Config.maxScale - 15*Config.maxScale);
        RectF drawRect = new RectF();
        drawRect.left = anchor.x; drawRect.top = anchor.y;
        drawRect.right = anchor.x + tw + Config.maxScale*20;
        drawRect.bottom = anchor.y + th + Config.maxScale*20 + Config.maxScale*1;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#CC323C45"));
        canvas.drawRoundRect(drawRect, Config.maxScale*10, Config.maxScale*10, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        Path tail = new Path();
        tail.setFillType(Path.FillType.EVEN_ODD);
        tail.moveTo(spoint.x, spoint.y);
        tail.lineTo(spoint.x, drawRect.bottom - Config.maxScale*10);
        tail.lineTo(spoint.x + Config.maxScale*15, drawRect.bottom);
        tail.lineTo(spoint.x, spoint.y);
        tail.close();

        canvas.drawPath(tail, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawText(bearing, anchor.x + Config.maxScale*10, anchor.y + 25*Config.maxScale, paint);


        if (markerBitmap != null) {
            Rect s = new Rect(0, 0, markerBitmap.getWidth(), markerBitmap.getHeight());
            drawRect.left = spoint.x - 15 * Config.maxScale;
            drawRect.top = spoint.y - 15 * Config.maxScale;
            drawRect.right = spoint.x + 15 * Config.maxScale;
            drawRect.bottom = spoint.y + 15 * Config.maxScale;
            canvas.drawBitmap(markerBitmap, s, drawRect, null);
        }
    }

    /**
     * Each record gets the same label type in a frame, chosen by lineDone and then by labelStyle.
     */
    @Override
    public void drawContent(ChartView view, Canvas canvas) {
        for (int i=0; i<measurements.size(); i++) {
            TrackRecord measure = measurements.get(i);
            switch (labelStyle) {
                case STANDARD, CUSTOM -> {
                    // Until the second tap only the anchor coordinate shows, then the distance label.
                    if (!lineDone) {
                        drawCoordinateLabel(view, canvas, measure);
                        // Drawing the coordinate label flips idle to false, and onElementUp reads
                        // idle to choose between starting a record and completing one. The second
                        // tap therefore measures from the anchor only after a frame has been
                        // drawn.
                        idle = false;
                    } else if (labelStyle == LabelStyle.CUSTOM) {
                        drawDistanceLabel(view, canvas, measure);
                    } else {
                        drawDashedMeasure(view, canvas, measure);
                    }
                }
            }
        }
    }

    /**
     * Draws nothing; all measurement output comes from drawContent.
     */
    @Override
    public void drawForeground(ChartView view, Canvas canvas) {
    }


    /**
     * Stores (x, y) as the one-point origin. In ONEPOINT mode it also moves every record's start
     * there and recomputes the bearing and nautical-mile distance to the unchanged end. In
     * TWOPOINT it only stores the point.
     */
    public void moveSinglePoint(float x , float y) {

        singlePoint = new PointF(x, y);

        switch (pointMode){
            case ONEPOINT -> {

                if(measurements.size() > 0 ) {
                    for(int i=0; i<measurements.size(); i++) {
                        TrackRecord r = measurements.get(i);

                        r.start = new PointD(x, y);
                        r.offset = GeoUtils.bearingBetween(r.start.X, r.start.Y,
                                r.end.X, r.end.Y);
                        r.scale = GeoUtils.distanceNm(r.start.X, r.start.Y, r.end.X, r.end.Y);

                    }
                }
            }
        }
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Always returns true, so every press is consumed.
     */
    @Override
    public boolean onElementDown(ChartView view, float x, float y) {

        switch (pointMode) {
            case TWOPOINT -> {

                // TWOPOINT resets all gesture state. ONEPOINT below resets none of validClick,
                // dragStarted or zoomLevel, which keep their last values.
                startPoint = new PointF(x, y);
                currentPoint = new PointF(x, y);
                startGeoPoint = view.screenToGeo(x, y);
                active = true;
                validClick = true;
                dragStarted = false;
                zoomLevel = view.getZoom();
            }
            case ONEPOINT -> {

                if (singlePoint != null) {
                    startPoint = view.projectPoint(singlePoint.x, singlePoint.y);
                    currentPoint = view.projectPoint(singlePoint.x, singlePoint.y);
                    startGeoPoint = new PointD(singlePoint.x, singlePoint.y);
                    active = true;
                }
                else {
                    // With no singlePoint the gesture stays unarmed, so onElementMove and
                    // onElementUp return false for it.
                    active = false;
                }
            }

        }
        return true;
    }

    @Override
    public boolean onElementMove(ChartView view, float x, float y) {
        if (active == true) {
            currentPoint = new PointF(x, y);
            endGeoPoint = view.screenToGeo(x, y);

            // Strictly more than 5 pixels from the press counts as a drag. From (100,100), a move
            // to (103,104) is exactly 5 and still a click, while (104,104) is about 5.66 and is
            // not.
            boolean quasiClick = GeometryUtils.distance(startPoint, currentPoint) > 5.0f;
            if (quasiClick) {


                // The first drag move reports onScroll and switches the listener to the ACTION
                // layer type; later moves report onMove.
                if (!dragStarted) {
                    if (listener != null) listener.onScroll(currentPoint.x, currentPoint.y);
                    dragStarted = true;
                    if(listener != null)
                        listener.onFontSizeChange(MapLayout.LayerType.ACTION);

                } else {
                    if (listener != null) listener.onMove(currentPoint.x, currentPoint.y);
                }
                validClick = false;

            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns false when no press armed the gesture. Otherwise it disarms it and then creates,
     * completes or removes a record, or ends a drag.
     */
    @Override
    public boolean onElementUp(ChartView view, float x, float y) {

        TrackRecord record;
        if (active == true) {
            active = false;


            // A zoom change during the gesture means it was not a click.
            if (zoomLevel != view.getZoom()) {
                validClick = false;
            }

            // A click while idle creates a record from startGeoPoint to endGeoPoint. distance and
            // bearing are copied as they stand, not recomputed; drawContent shows only the start
            // until the second tap.
            if (validClick == true && idle) {
                record = new TrackRecord();
                record.name = timestampFormat.format(Calendar.getInstance().getTime());
                record.start = startGeoPoint;
                record.end = endGeoPoint;
                record.scale = distance;
                record.offset = bearing;

                replaceMeasurement(record);

                anchorGeoPoint = startGeoPoint;
                if (listener != null)
                    listener.onFontSizeChange(MapLayout.LayerType.TOOL);
            } else if (validClick == true && idle == false) {
                // In this state a tap on the record's start deletes it and goes back to idle with
                // no line.
                TrackRecord target = hitTest(view, x, y);
                if (target != null) {
                    removeMeasurement(target.name);
                    idle = true; lineDone = false;

                    if (listener != null )
                        listener.onFontSizeChange(MapLayout.LayerType.TOOL);
                } else {
                    // Any other tap completes the line from the anchor to this press's geo point;
                    // the release position is not used.
                    bearing = GeoUtils.bearingBetween(anchorGeoPoint.X, anchorGeoPoint.Y, startGeoPoint.X, startGeoPoint.Y);
                    distance = GeoUtils.distanceNm(anchorGeoPoint.X, anchorGeoPoint.Y, startGeoPoint.X, startGeoPoint.Y);

                    record = new TrackRecord();
                    record.name = timestampFormat.format(Calendar.getInstance().getTime());
                    record.start = anchorGeoPoint;
                    record.end = startGeoPoint;
                    record.scale = distance;
                    record.offset = bearing;

                    replaceMeasurement(record);
                    lineDone = true;

                    if (listener != null)
                        listener.onFontSizeChange(MapLayout.LayerType.TOOL);
                }
            } else if (dragStarted) {
                if (listener != null )
                    listener.onDrag(x, y);
                dragStarted = false;
            }
            return true;
        } else {
            return false;
        }
    }


    /**
     * Overwrites scale and offset from the endpoints before appending, so values passed in are
     * ignored. It does not clear the list as replaceMeasurement does.
     */
    public void addMeasurement(TrackRecord r) {
        r.scale = GeoUtils.distanceNm(r.start.X, r.start.Y,
                r.end.X, r.end.Y);
        r.offset = GeoUtils.bearingBetween(r.start.X, r.start.Y,
                r.end.X, r.end.Y);
        measurements.add(r);
    }

    /**
     * After this call the list holds exactly r.
     */
    public final void replaceMeasurement(TrackRecord r) {
        if(measurements.size() > 0) {
            clearMeasurements();
        }
        measurements.add(r);
    }

    /**
     * Both styles show the coordinate label first. STANDARD then draws the dashed line, and CUSTOM
     * draws the solid line with its circle.
     */
    public enum LabelStyle {
        STANDARD,
        CUSTOM;

        public static LabelStyle[] all() { return new LabelStyle[] { STANDARD, CUSTOM }; }
    }

    public LabelStyle labelStyle = LabelStyle.STANDARD;
    public void setLabelStyle(LabelStyle style) { labelStyle = style; }
}
