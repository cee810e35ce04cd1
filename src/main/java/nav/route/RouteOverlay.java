/*
 * Draws a list of navigation routes on a chart layer and lets the user build and reshape one route
 * by touch. drawContent picks one of three renderers from routeType, and in EDIT mode each
 * renderer hands over to drawEditing, which paints editingRoute and, when present, draftRoute.
 * Editing starts with editRoute, editRangeStart or startEditing, which fill editingRoute and the
 * edit start and end points. It ends with finishEditing or commitDraft, which store the result in
 * routes through addRoute. Touches run onElementDown, then onElementMove, then onElementUp: down
 * hit-tests a waypoint into selectedIndex, move records dragPoint, and up turns the screen drag
 * into a geographic position. The shared paint field and the touch fields are mutable state that
 * these methods read and overwrite in turn.
 */
package nav.route;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import ais.ChartView;
import ais.MapLayout;
import ais.PointD;
import ais.TouchLayer;

import androidx.annotation.NonNull;

import app.map5.Config;
import app.map5.Coordinate;

import app.util.DisplayUtils;
import app.util.GeometryUtils;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

import util.ByteUtil;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * As a TouchLayer, the chart view calls drawContent, drawOverlay and drawDragMarker to paint it
 * and the onElement methods to deliver touches; the route and edit state both paths use lives in
 * the public fields below.
 */
public class RouteOverlay extends TouchLayer implements Serializable {

    /**
     * Fired from onElementUp after a waypoint drop, with selectedIndex and the dropped geographic
     * position; when the drop adds a point to the draft, the index is still that of the touched
     * waypoint.
     */
    public interface OnWaypointMovedListener {
        void onWaypointMoved(int index, PointD newPos);
    }
    /**
     * Notified by setSelectedRoute and selectRouteByName each time the selected route is replaced,
     * even when the new value is null.
     */
    public interface OnRouteChangedListener{
        void onRouteChanged();
    }
    /**
     * Called when adding a waypoint (a draft drop or insertWaypoint) would exceed maxWaypoints.
     */
    public interface OnLimitReachedListener{ void onLimitReached(); }

    /* ===== 상수 ===== */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Minimum leg length, measured after DisplayUtils.pxToSp on the projected leg, that drawLabels
     * needs before it prints speed, bearing and distance text; legs of 60 or less get no labels.
     */
    public static final float MIN_LABEL_LENGTH   = 60;

    /* 선 굵기/간격 */
    public static final float OUTLINE_WIDTH       = DisplayUtils.mmToPixels(0.46f)*0.9445f;
    /**
     * Dash gap and length feed both dash effects below; like OUTLINE_WIDTH and CIRCLE_STROKE_WIDTH
     * they are millimetre sizes converted once, when the class loads, by DisplayUtils.mmToPixels
     * and the same multiplier.
     */
    public static final float DASH_GAP            = DisplayUtils.mmToPixels(0.88f)*0.9445f;
    public static final float DASH_LENGTH         = DisplayUtils.mmToPixels(1.28f)*0.9445f;
    public static final float CIRCLE_STROKE_WIDTH = DisplayUtils.mmToPixels(0.44f)*0.9445f;

    /**
     * Both effects draw dashes five DASH_LENGTH long with gaps two DASH_GAP long, starting one
     * pixel into the pattern; ROUTE_DASH_EFFECT is the one applied to the centre path in
     * drawDetailedRoute.
     */
    public static final DashPathEffect DASH_EFFECT =
            new DashPathEffect(new float[]{DASH_LENGTH * 5, DASH_GAP * 2}, 1f);

    public static final DashPathEffect ROUTE_DASH_EFFECT =
            new DashPathEffect(new float[]{DASH_LENGTH * 5, DASH_GAP * 2}, 1f);

    /* ===== 필드 (UI/콜백/상태) ===== */
    public boolean copyOnEdit = true;
    /**
     * When false, insertWaypoint and removeWaypoint return at once and drawOverlay skips the drag
     * guide.
     */
    public boolean editable = true;
    /**
     * Upper bound on waypoints, checked before adding: in onElementUp for the draft, in
     * insertWaypoint for the editing route.
     */
    public int               maxWaypoints = 12;
    /**
     * Stored routes, looked up by name; addRoute keeps names unique by removing the first
     * same-named entry before appending, but the list itself accepts duplicates.
     */
    public LinkedList<Route> routes = new LinkedList<>();
    /**
     * One Paint shared by most draw methods and by findWaypointAt; each method sets the attributes
     * it needs, and any it does not reset (path effect, shadow, text alignment, typeface, size)
     * carry over to the next user.
     */
    public Paint             paint = new Paint();

    /**
     * drawAllSimple and the other renderers compare it with stored routes by name, not by
     * reference.
     */
    public Route selectedRoute = null;   // 선택 경로 (하이라이트, 시작점 고정)
    public Route editingRoute  = null;   // 편집 대상 (파괴적 수정)
    public Route draftRoute  = null; // 편집 중 임시 Route
    /**
     * NONE draws the stored routes; EDIT makes every renderer draw only the routes being edited.
     * Changed only through setMode.
     */
    public EditMode mode = EditMode.NONE;
    public RouteType routeType = RouteType.SIMPLE;
    /**
     * Only DETAIL lets drawWaypointDetails add curve ticks and labels.
     */
    public DrawMode drawMode = DrawMode.DETAIL;
    public LineStyle lineStyle = LineStyle.STANDARD;
    /**
     * Index of the waypoint hit by onElementDown, in draftRoute when draftActive is set and in
     * editingRoute otherwise; -1 means no waypoint is held, which turns drags into map scrolls.
     */
    public int selectedIndex = -1;
    /**
     * Set by onElementDown when a touch misses every waypoint and cleared when one is hit;
     * drawOverlay draws nothing while it is false, and drawEditRoute shows the destination hint
     * only while it is false.
     */
    public boolean showGuide = false;
    public boolean showLine = true;
    /**
     * True from onElementPress until onElementUp; onElementMove ignores moves while it is set.
     */
    public boolean pressed = false;

    /**
     * Used by drawRouteFromAnchor for the selected route in SIMPLE drawing; with null the whole
     * route is drawn.
     */
    public PointD startPt = null; // 선택/보기 시 시작 기준점
    /**
     * createEditRoute reads editStartPoint without a null check; editEndPoint may be null, giving
     * a one-point route.
     */
    public PointD editStartPoint = null; // 편집 시작 포인트
    public PointD editEndPoint = null;   // 편집 종료 포인트

    /* ====== 드래그 편집 상태 ====== */
    public PointF touchDownPoint;  // 터치 다운 포인트 (초기 화면 좌표)
    /**
     * Both touch points are stored multiplied by Config.minScale, so each consumer divides their
     * difference by Config.minScale to get the drag in screen units; inserts, removals and
     * finished scrolls set both to null.
     */
    public PointF dragPoint;       // 현재 드래그 포인트 (실시간 화면 좌표)

    /* 아이콘 위치 보정값 */
    public PointF startIconOffset;
    /**
     * Icon offsets are unscaled: drawIcon and findWaypointAt multiply them by Config.maxScale
     * before shifting the icon centre, and a null offset means no shift.
     */
    public PointF endIconOffset;

    /* 비트맵 (필요 시 채워서 주입) */
    public Bitmap endFlagBitmap;
    /**
     * When an icon is null the matching text label is drawn instead, and findWaypointAt sizes the
     * hit box from that label. startIcon and endIcon serve drawEditRoute and drawDragMarker;
     * editStartIcon and editEndIcon serve drawDraftRoute.
     */
    public Bitmap startIcon;
    public Bitmap endIcon;
    public Bitmap editStartIcon;
    public Bitmap editEndIcon;
    public OnWaypointMovedListener onMoveListener;
    public OnLimitReachedListener onLimitListener;
    public OnRouteChangedListener onChangeListener;
    /**
     * Layer kinds passed together to dispatchSelectionChange after edits; actionKind alone goes to
     * dispatchFontSizeChange while a waypoint is held.
     */
    public MapLayout.LayerType toolKind = MapLayout.LayerType.TOOL;
    public MapLayout.LayerType actionKind = MapLayout.LayerType.ACTION;

    /**
     * Set by onElementDown on a draft hit and by commitDraft; only the onElementUp branches that
     * handle it reset it to false.
     */
    public boolean draftActive = false; // 선택한 지점이 임시 Route 쪽인지 여부


    /**
     * Chooses the renderer in drawContent (SIMPLE arrows, STANDARD corridors, TA dashes) and,
     * through addRoute and setRouteType, whether stored routes are closed: only STANDARD closes
     * them.
     */
    public enum RouteType{
        SIMPLE, STANDARD, TA
    }

    /**
     * Read only by drawDetailedRoute: CLASSIC fills the corridor and outlines both sides in one
     * colour, STANDARD outlines port and starboard in two colours.
     */
    public enum LineStyle{
        STANDARD, CLASSIC
    }

   /**
    * EDIT sends all drawing to drawEditing and enables the guides in drawOverlay.
    */
   public enum EditMode{
       NONE, EDIT
   }
    public enum DrawMode{
        SIMPLE, DETAIL
    }

    /* =========================================================
     *                        그리기
     * ========================================================= */
    @Override
    public void drawContent(ChartView view, Canvas canvas){
        // visible comes from TouchLayer; this check covers the route drawing here, not drawOverlay
        // or drawDragMarker.
        if(!visible) return;
        // Each renderer checks mode itself, so in EDIT mode all three end up in drawEditing.
        switch(routeType) {
            case SIMPLE:
                drawAllSimple(view, canvas);
                break;
            case STANDARD:
                drawAllDetailed(view, canvas);
                break;
            case TA:
                drawAllDashed(view, canvas);
                break;
        }
    }

    /* ===== 선(v shape) + 화살표 ===== */
    public final void drawAllSimple(ChartView view, Canvas canvas) {
        // The selected route is drawn from the anchor point and gets an end flag; all other routes
        // are drawn whole.
        switch (mode){
            case NONE :
                for ( int i = 0; i < routes.size(); i++) {
                    Route r = routes.get(i);
                    if(selectedRoute != null && r.name.equals(selectedRoute.name)){
                        drawRouteFromAnchor(view, canvas, r);
                        drawEndFlag(view, canvas, r);
                    } else {
                        drawRoute(view, canvas, r);
                    }
                }
                break;
            case EDIT : // 편집 모드 (작성 중)
                drawEditing( view, canvas);
                break;
        }

    }


    /**
     * Draws the selected route from startPt onward: a first leg from the anchor to waypoint
     * nextIndex, then each later leg, with chevrons along each. Example: 5 waypoints and nextIndex
     * 2 give 3 legs (anchor to 2, 2 to 3, 3 to 4) and a 12-float array. Falls back to drawRoute
     * when there is no anchor or nextIndex is negative.
     */
    public final void drawRouteFromAnchor(ChartView view, Canvas canvas, Route r) {
        if (startPt == null) {
            drawRoute(view, canvas, r);
            return;
        }

        PointF filterPt = view.projectPoint(startPt.X, startPt.Y);

        // A local Paint keeps this translucent wide stroke off the shared paint.
        Paint styleLayout = new Paint();
        int index = r.nextIndex(startPt.X, startPt.Y);
        if (index < 0) {
            drawRoute(view, canvas, r);
            return;
        }

        // Exactly four floats per leg from the anchor onward, so, unlike drawRoute, there is no
        // zero-length first entry.
        float[] pts = new float[ (r.waypointCount() - index)*4 ];

        styleLayout.setColor(Color.argb(100, 0, 43, 154));
        styleLayout.setStrokeWidth( 20* Config.maxScale );
        styleLayout.setStyle(Paint.Style.STROKE);
        styleLayout.setStrokeJoin(Paint.Join.MITER);

        PointF waypoint = null;
        for (int i = index; i < r.waypointCount(); i++) {
            Route.Waypoint sp = r.waypointAt(i);
            PointF me = view.projectPoint(sp.lon, sp.lat);
            // The first pass starts its leg at the anchor, later passes at the previous waypoint's
            // projection.
            if (waypoint == null) { waypoint = view.projectPoint(startPt.X, startPt.Y); }
            pts[(i - index) * 4]     = waypoint.x;
            pts[(i - index) * 4 + 1] = waypoint.y;
            pts[(i - index) * 4 + 2] = me.x;
            pts[(i - index) * 4 + 3] = me.y;
            waypoint = me;
        }
        canvas.drawLines(pts, styleLayout);

        /* === 선 화살 and 방향 === */
        Matrix matrix = new Matrix();
        Path path = new Path();

        styleLayout.setColor(Color.WHITE);
        styleLayout.setStyle(Paint.Style.FILL);

        // Chevrons follow the same legs as the lines: the first leg from the anchor point, later
        // ones from waypoint start-1.
        for (int start = index; start < r.waypointCount(); start++) {
            PointF pA;
            if (start == index) {
                pA = new PointF(filterPt.x, filterPt.y);
            } else {
                Route.Waypoint sA = r.waypointAt(start-1);
                pA = view.projectPoint(sA.lon, sA.lat);
            }
            Route.Waypoint sB = r.waypointAt(start);
            PointF pB = view.projectPoint(sB.lon, sB.lat);

            float distance = GeometryUtils.distance(pA, pB);
            float distAngle  = GeometryUtils.getAngle(pA, pB);

            float spacing = 35 * Config.maxScale;
            final float SIZE = 5 * Config.maxScale;

            // Chevrons are spaced evenly: count = floor(distance / spacing), gap = distance /
            // count. With spacing 35 and a 100-pixel leg, count is 2 and gap 50; the loop starts
            // at gap when start is 0 and at 0 otherwise, placing one chevron at 50 or two at 0 and
            // 50. Legs no longer than spacing get none.
            if (distance > spacing) {
                int count = (int) (distance / spacing);
                float gap = distance / count;
                for (float d = (start==0 ? gap : 0); d < distance; d += gap) {
                    PointF wp = GeometryUtils.getPointAtAngle(pA, distAngle, d);

                    matrix.reset();
                    matrix.postRotate(distAngle, wp.x, wp.y);
                    path.reset();
                    // A triangle pointing to negative y, 1.5 SIZE above the leg position and SIZE
                    // below it, is built at that position and then rotated about it by the leg
                    // angle.
                    path.moveTo( wp.x,  wp.y - 1.5f*SIZE );
                    path.lineTo( wp.x + SIZE, wp.y + SIZE );
                    path.lineTo( wp.x - SIZE, wp.y + SIZE );
                    path.lineTo( wp.x , wp.y -1.5f*SIZE );
                    path.transform(matrix);
                    canvas.drawPath(path, styleLayout);
                }
            }
        } // 각 구간
    }



    /**
     * Draws a whole route as translucent wide lines with white chevrons along each leg, using the
     * shared paint. The line array holds four floats per waypoint and the first entry repeats the
     * first point, so waypoints A, B, C give segments A–A, A–B and B–C.
     */
    public final void drawRoute(ChartView view, Canvas canvas, Route r) {
        final float SIZE = 5 * Config.maxScale;
        Iterator<Route.Waypoint> it = r.waypointIterator();

        float[] pt = new float[ r.waypointCount()*4 ];

        paint.setColor(Color.argb(100, 0, 43, 154));
        paint.setStrokeWidth( 20 * Config.maxScale );
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);

        PointF net = null;
        int index = 0;
        while (it.hasNext()) {
            Route.Waypoint waypoint = it.next();
            PointF me = view.projectPoint(waypoint.lon, waypoint.lat);
            // For the first waypoint both ends of the entry are the same point, a zero-length
            // segment.
            if (net == null) {
                pt[index*4] = me.x;     pt[index*4+1] = me.y;
            } else {
                pt[index*4] = net.x;    pt[index*4+1] = net.y;
            }
            pt[index*4+2] = me.x;   pt[index*4+3] = me.y;
            index++;
            net = me;
        }
        canvas.drawLines( pt, paint );

        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        Path path = new Path();
        Matrix matrix = new Matrix();

        // Chevrons need at least two waypoints and use the same spacing rule as
        // drawRouteFromAnchor; only the first leg starts its chevrons one gap in.
        if( r.waypointCount() > 1 ) {
            for (int i = 0; i < r.waypointCount() - 1; i++) {
                Route.Waypoint wp1 = r.waypointAt(i);
                PointF pt1 = view.projectPoint(wp1.lon, wp1.lat);
                Route.Waypoint wp2 = r.waypointAt(i + 1);
                PointF pt2 = view.projectPoint(wp2.lon, wp2.lat);

                float distance = GeometryUtils.distance(pt1, pt2);
                float distAngle  = GeometryUtils.getAngle(pt1, pt2);

                float spacing = 35 * Config.maxScale;

                if (distance > spacing) {
                    int count = (int) (distance / spacing);
                    float gap = distance / count;
                    for (float d = (i==0 ? gap : 0); d < distance; d += gap) {
                        PointF wp = GeometryUtils.getPointAtAngle(pt1, distAngle, d);

                        matrix.reset();
                        matrix.postRotate(distAngle, wp.x, wp.y);
                        path.reset();
                        path.moveTo( wp.x,  wp.y - 1.5f*SIZE );
                        path.lineTo( wp.x + SIZE, wp.y + SIZE );
                        path.lineTo( wp.x - SIZE, wp.y + SIZE );
                        path.lineTo( wp.x , wp.y -1.5f*SIZE );
                        path.transform(matrix);
                        canvas.drawPath(path, paint);
                    }
                }
            } // 각 구간
        }
    }


    /* ===== 상세 표시 ===== */
    public final void drawAllDetailed(ChartView view, Canvas canvas) {
        // Every stored route gets the corridor drawing; the selection does not change how it is
        // drawn.
        switch (mode){
            case NONE :
                for ( int i = 0; i < routes.size(); i++) {
                    Route r = routes.get(i);
                    boolean bSelect = false;
                    if(selectedRoute != null && r.name.equals(selectedRoute.name)) {
                        bSelect = true;
                    }
                    drawDetailedRoute(view, canvas, r);
                }
                break;
            case EDIT : // 편집 모드 (작성 중)
                drawEditing(view, canvas);
                break;
        }

    }

    // 개별 경로 상세 표시
    public final void drawDetailedRoute(ChartView view, Canvas canvas, Route r) {
        // Builds three paths per route: port and starboard side lines that follow each waypoint's
        // LegGeometry with arcs around its pivot, and a centre path etcPath. The side paths are
        // drawn only while the view scale is below 1,000,000, in the form chosen by lineStyle; the
        // centre path is drawn dashed at every scale. Waypoint rings, WP labels and
        // drawWaypointDetails are drawn inside the same loop.
        Path depPath = new Path();
        Path sbdPath = new Path();
        Path portPath = new Path();
        Path etcPath = new Path();

        // 시작점과 끝점 처리
        Route.Waypoint firstWp = r.firstWaypoint();
        // lastWp is the waypoint before the final one; its geometry supplies the side end points,
        // and endPoint is projected from the waypoint that follows it.
        Route.Waypoint lastWp = r.previousWaypoint(r.lastWaypoint());
        PointF startPoint = view.projectPoint(firstWp.lon, firstWp.lat);
        Route.Waypoint nextWp = r.nextWaypoint(lastWp);
        PointF endPoint = view.projectPoint(nextWp.lon, nextWp.lat);

        // All three paths start at the first waypoint; the side paths then step out to the first
        // leg's port and starboard start points.
        portPath.moveTo(startPoint.x, startPoint.y);
        sbdPath.moveTo(startPoint.x, startPoint.y);
        etcPath.moveTo(startPoint.x, startPoint.y);

        PointF ptA = view.projectPoint(firstWp.geometry.portStart.X, firstWp.geometry.portStart.Y);
        PointF ptB = view.projectPoint(firstWp.geometry.starboardStart.X, firstWp.geometry.starboardStart.Y);

        portPath.lineTo(ptA.x, ptA.y);
        sbdPath.lineTo(ptB.x, ptB.y);

        // 모든 웨이포인트에 대해 아크 그리기
        int wayIndex = 1;
        // wayIndex counts only labels actually drawn, so labels run from WP01 and the counter
        // stays at 1 when the scale hides them.
        for (Route.Waypoint waypoint : r.waypoints) {
            Route.LegGeometry geometry = waypoint.geometry;

            Route.Waypoint nextWaypoint = r.nextWaypoint(waypoint);
            // Arc start angle is the waypoint bearing relative to the chart's own rotation.
            float startAngle = waypoint.bearing - view.getBearing();

            // Arcs need both geometry and a pivot; each arc's radius is the screen distance from
            // the pivot to the projected point named with it, and its sweep is the bearing change
            // to the next waypoint, normalised in drawArc.
            if( waypoint.geometry != null ) {
                if (geometry.pivot != null) {
                    PointF center = view.projectPoint(geometry.pivot.X, geometry.pivot.Y);

                    PointF pt1, pt2, pt3;
                    if (geometry.arcStart != null) {
                        pt1 = view.projectPoint(geometry.arcStart.X, geometry.arcStart.Y);
                        portPath.lineTo(pt1.x, pt1.y);
                        if (geometry.turnEnd != null) {
                            pt2 = view.projectPoint(geometry.turnEnd.X, geometry.turnEnd.Y);
                            float radius = (float) ByteUtil.distance(pt2.x, pt2.y, center.x, center.y);
                            drawArc(center, radius, nextWaypoint.bearing - waypoint.bearing, startAngle, waypoint.turnAngle, portPath);
                        }
                    }
                    if (geometry.portArcEnd != null) {
                        pt1 = view.projectPoint(geometry.portArcEnd.X, geometry.portArcEnd.Y);
                        sbdPath.lineTo(pt1.x, pt1.y);
                        if (geometry.turnMid != null) {
                            pt2 = view.projectPoint(geometry.turnMid.X, geometry.turnMid.Y);
                            float radius = (float) ByteUtil.distance(pt2.x, pt2.y, center.x, center.y);
                            drawArc(center, radius, nextWaypoint.bearing - waypoint.bearing, startAngle, waypoint.turnAngle, sbdPath);
                        }
                    }
                    // startControl leads the centre path into its own arc, whose radius is
                    // measured to turnStart.
                    if (geometry.startControl != null) {
                        pt1 = view.projectPoint(geometry.startControl.X, geometry.startControl.Y);
                        pt2 = view.projectPoint(nextWaypoint.toPoint().X, nextWaypoint.toPoint().Y);
                        etcPath.lineTo(pt1.x, pt1.y);

                        if (geometry.turnStart != null) {
                            pt3 = view.projectPoint(geometry.turnStart.X, geometry.turnStart.Y);
                            float radius = (float) ByteUtil.distance(pt3.x, pt3.y, center.x, center.y);
                            drawArc(center, radius, nextWaypoint.bearing - waypoint.bearing, startAngle, waypoint.turnAngle, etcPath);
                        }
                    }
                    // Each waypoint with a pivot extends the port path to starboardCurveEnd and
                    // the starboard path to starboardArcEnd, and the next waypoint continues from
                    // there.
                    pt1 = view.projectPoint(geometry.starboardCurveEnd.X, geometry.starboardCurveEnd.Y);
                    pt2 = view.projectPoint(geometry.starboardArcEnd.X, geometry.starboardArcEnd.Y);

                    portPath.lineTo(pt1.x, pt1.y);
                    sbdPath.lineTo(pt2.x, pt2.y);
                }
            }

            drawWaypointDetails(view, canvas, waypoint, nextWaypoint);

            PointF wpPoint = view.projectPoint(waypoint.toPoint().X, waypoint.toPoint().Y);
            paint.reset();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(CIRCLE_STROKE_WIDTH);
            paint.setColor(0xAA000000);
            paint.setAntiAlias(true);
            // A 10-pixel ring marks each waypoint at every scale.
            canvas.drawCircle(wpPoint.x, wpPoint.y, 10, paint);

            if (view.getScale() < 1000000) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setTextSize(24);
                // Zero-padded to two digits, so the third drawn label reads WP03.
                String text = "WP" + String.format("%02d", wayIndex);
                canvas.drawText(text, wpPoint.x + 15, wpPoint.y, paint);
                wayIndex++;
            }
        }

        // 끝 포인트 처리
        PointF p1 = view.projectPoint(lastWp.geometry.portEnd.X, lastWp.geometry.portEnd.Y);
        // Both side paths close at lastWp's port and starboard end points and then meet the centre
        // path at endPoint.
        PointF p2 = view.projectPoint(lastWp.geometry.starboardEnd.X, lastWp.geometry.starboardEnd.Y);
        portPath.lineTo(p1.x, p1.y);
        sbdPath.lineTo(p2.x, p2.y);
        etcPath.lineTo(endPoint.x, endPoint.y);

        portPath.lineTo(endPoint.x, endPoint.y);
        sbdPath.lineTo(endPoint.x, endPoint.y);

        // 전체 경로 그리기 시작
        int lineL_index = 0;
        // Side lines are drawn only below this scale; above it only the dashed centre path
        // remains.
        if (view.getScale() < 1000000) {
            switch (lineStyle) {
                case CLASSIC:
                    paint.setColor(0x3300CC00);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setStrokeWidth(OUTLINE_WIDTH);

                    // 전체 경로 채우기
                    Path fillPath = new Path();
                    // Each side path is copied in and then walked back through the waypoints from
                    // last to first, so each filled shape lies between one side line and the
                    // track, in a low-alpha green.
                    fillPath.addPath(portPath);
                    for (lineL_index = r.waypointCount(); lineL_index > 0; lineL_index--) {
                        Route.Waypoint waypoint = r.waypointAt(lineL_index - 1);
                        PointF pointF = view.projectPoint(waypoint.lon, waypoint.lat);
                        fillPath.lineTo(pointF.x, pointF.y);
                    }

                    fillPath.addPath(sbdPath);
                    for (lineL_index = r.waypointCount(); lineL_index > 0; lineL_index--) {
                        Route.Waypoint waypoint = r.waypointAt(lineL_index - 1);
                        PointF pointF = view.projectPoint(waypoint.lon, waypoint.lat);
                        fillPath.lineTo(pointF.x, pointF.y);
                    }

                    canvas.drawPath(fillPath, paint); // 채우기

                    // After the fill both sides are outlined in the same colour.
                    paint.setColor(0xAAFF3322);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(OUTLINE_WIDTH);
                    canvas.drawPath(portPath, paint);
                    canvas.drawPath(sbdPath, paint);
                    break;
                case STANDARD:
                    // The shared paint is reset first, then port is stroked green and starboard
                    // red.
                    paint.reset();
                    paint.setColor(0xAA00CC00);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(OUTLINE_WIDTH);
                    canvas.drawPath(portPath, paint);

                    paint.setColor(0xAAFF3322);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(OUTLINE_WIDTH);
                    canvas.drawPath(sbdPath, paint);
                    break;
            }
        } // if

        // Reset so fill and text settings from above do not reach the centre path; the dash effect
        // is set again for every route.
        paint.reset();
        paint.setColor(0xAA000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.mmToPixels(0.46f) * 0.9445f);
        paint.setPathEffect(ROUTE_DASH_EFFECT);
        canvas.drawPath(etcPath, paint);
    } // drawDetailedRoute

    /* ===== 실선 점선 ===== */
    public final void drawAllDashed(ChartView view, Canvas canvas) {
        switch (mode) {
            case NONE:
                for (int i = 0; i < routes.size(); i++) {
                    Route r = routes.get(i);
                    boolean bSelect = false;
                    if (selectedRoute != null && r.name.equals(selectedRoute.name)) {
                        bSelect = true;
                    }
                    drawDashedRoute(view, canvas, r);
                }
                break;
            case EDIT: // 편집 모드 (작성 중)
                drawEditing(view, canvas);
                break;
        }
    }

    /**
     * Orange dashed polyline through all waypoints, then, when there are two or more, a red ring
     * and a 1-based unpadded label (WP1, WP2, and so on) at each waypoint.
     */
    public final void drawDashedRoute(ChartView view, Canvas canvas, Route r) {
        Iterator<Route.Waypoint> it = r.waypointIterator();

        float[] pt = new float[ r.waypointCount()*4 ];
        paint.setColor(Color.argb(255, 255, 127, 0));
        paint.setStrokeWidth( 4 * Config.maxScale );
        paint.setStyle(Paint.Style.STROKE);
        // This dash effect stays on the shared paint until the waypoint loop clears it; with fewer
        // than two waypoints it is left set.
        paint.setPathEffect(new DashPathEffect( new float[] {5 * Config.maxScale, 5 * Config.maxScale}, 10 * Config.maxScale ));

        PointF net = null;
        int index = 0;
        while (it.hasNext()) {
            Route.Waypoint waypoint = it.next();
            PointF me = view.projectPoint(waypoint.lon, waypoint.lat);
            if( net == null ) {
                pt[index*4]   = me.x;   pt[index*4+1] = me.y;
            } else {
                pt[index*4]   = net.x;  pt[index*4+1] = net.y;
            }
            pt[index*4+2] = me.x;   pt[index*4+3] = me.y;
            index++;
            net = me;
        }
        canvas.drawLines( pt, paint );

        if( r.waypointCount() > 1 ) {
            for (int i = 0; i < r.waypointCount(); i++) {
                Route.Waypoint waypoint = r.waypointAt(i);
                PointF point = view.projectPoint(waypoint.lon, waypoint.lat);

                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * Config.maxScale);
                paint.setColor(Color.RED);
                paint.setPathEffect(null);
                canvas.drawCircle(point.x, point.y, 13 * Config.maxScale, paint);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.argb(255, 255, 127, 0));
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setTextSize(24);
                String text = "WP" + String.format("%d", (i + 1));
                canvas.drawText(text, point.x - 25, point.y + 25, paint);
            }
        }
    }

    /* =========================================================
     *                        편집 모드
     * ========================================================= */
    public void editRoute(Route route){
        // Takes an existing route as the edit target in place, so drags and inserts later change
        // that route object itself. Null or empty routes are ignored and leave the state
        // unchanged.
        if (route == null) return;
        int count = route.waypointCount();
        if(count == 0) return;
        // A one-point route sets editStartPoint to that point and clears editEndPoint.
        if(count == 1){
            Route.Waypoint wp = route.firstWaypoint();
            PointD start = new PointD(wp.lon, wp.lat);
            editStartPoint  = start;
            editEndPoint   = null;
        }else if(count >= 2){
            Route.Waypoint w1 = route.firstWaypoint();
            Route.Waypoint w2 = route.lastWaypoint();
            editStartPoint     = new PointD(w1.lon, w1.lat);
            editEndPoint   = new PointD(w2.lon, w2.lat);
        }
        editingRoute = route;
        showGuide = false;
        setMode(EditMode.EDIT);

        // The tool and action layers are told to refresh; the other edit entry points below end
        // with the same call.
        dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
    } // editRoute

    // 편집 시작 (외부 포인트로)
    public void editRangeStart(PointD start, PointD end) {
        // start must be non-null because createEditRoute reads it; a null end gives a one-point
        // route. Any previous editingRoute is replaced by the new one.
        this.editStartPoint = start;
        this.editEndPoint = end;
        createEditRoute();
        setMode(EditMode.EDIT);
        dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
    }


    // 선택된 경로를 편집 대상으로 지정
    public void startEditing() {
        // Unlike editRoute, an empty selected route is accepted: both edit points stay null while
        // editingRoute is still set.
        if (selectedRoute == null) return;
        Route.Waypoint wp1 = selectedRoute.firstWaypoint();
        Route.Waypoint wp2 = selectedRoute.lastWaypoint();
        PointD start = null;
        PointD end = null;
        if (wp1 != null) {
            start = new PointD(wp1.lon, wp1.lat);
            // A one-point route has the same first and last waypoint, so no end point is set.
            if (wp2 != null && wp2 != wp1) {
                end = new PointD(wp2.lon, wp2.lat);
            }
        }
        this.editingRoute  = selectedRoute;
        this.editStartPoint     = start;
        this.editEndPoint   = end;
        setMode(EditMode.EDIT);
        dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
    }

    // 편집 대상 해제
    public void stopEditing() {
        // Only the target and the mode are cleared; draftRoute, the edit points and the touch
        // state keep their values.
        this.editingRoute = null;
        setMode(EditMode.NONE);
    }

    // 편집 중 경로에 지점 삽입
    public void insertWaypoint(ChartView view, PointD point) {
        // Inserts at the segment nearest the point on screen; Route decides the position and
        // whether the insert succeeds, and only success clears the touch state and notifies the
        // layers.
        if (point == null) return;
        if (!editable) return;
        if (editingRoute != null) {
            // At maxWaypoints nothing is added and the limit listener fires, as for the draft.
            if (editingRoute.waypointCount() >= maxWaypoints) {
                if (onLimitListener != null) onLimitListener.onLimitReached();
                return;
            }
            int index = editingRoute.nearestSegmentIndex(view, point.X, point.Y);
            if (editingRoute.insertPoint(index, point)) {
                touchDownPoint = null;
                dragPoint = null;
                dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
            }
        }
    }

    // 편집 중 경로에서 지점 삭제
    public void removeWaypoint(PointD point) {
        // removePoint decides which waypoint matches; a false result leaves the state and
        // listeners untouched.
        if (point == null) return;
        if (!editable) return;
        if (editingRoute != null && editingRoute.removePoint(point)) {
            touchDownPoint = null;
            dragPoint = null;
            dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
        }
    }

    /**
     * Sets the start point without rebuilding editingRoute, unlike setEditEndPoint.
     */
    public void setEditStartPoint(PointD start){
        this.editStartPoint = start;
        dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
    }
    public void setEditEndPoint(PointD end) {

        // A non-null end rebuilds editingRoute from the two edit points through createEditRoute,
        // dropping any waypoints added before; a null end only clears the end point.
        this.editEndPoint = end;
        if( end != null ) {
            createEditRoute();
        }

        touchDownPoint = null;
        dragPoint = null;
        dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
    }
    /**
     * Removes the waypoint at the given index from editingRoute, then recomputes the route's
     * distances.
     */
    public void setRouteSpeed(int speed) { // 리스트 삭제
        if (editingRoute == null) return;
        editingRoute.removeAt(speed);
        editingRoute.recomputeDistances();
        dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
    }
    /**
     * Applies the closed flag to every stored route at once, so existing routes follow the new
     * type the way addRoute sets it for new ones.
     */
    public void setRouteType(RouteType routeType) {
        this.routeType = routeType;
        for(int i = 0; i < routes.size(); i++) {
            Route r = routes.get(i);
            switch (routeType) {
               case SIMPLE:
                    r.setClosed(false);
                    break;
                case STANDARD:
                    r.setClosed(true);
                    break;
                case TA:
                    r.setClosed(false);
                    break;
            }
        }
    }
    /**
     * With a draft, editingRoute is drawn in the grey draft style underneath and draftRoute in the
     * edit style on top; without one, editingRoute gets the edit style. Nothing is drawn without
     * an editingRoute.
     */
    public void drawEditing(ChartView view, Canvas canvas) {
        if (editingRoute != null) {
            if (draftRoute != null) {
                drawDraftRoute(view, canvas, editingRoute);
                drawEditRoute(view, canvas, draftRoute);
            } else {
                drawEditRoute(view, canvas, editingRoute);
            }
        }
    } // drawEditing();

    /**
     * Only in EDIT mode: stores editingRoute through addRoute, replacing any stored route of the
     * same name, leaves edit mode and returns it, or null when nothing was being edited. Outside
     * EDIT mode it changes nothing and returns null.
     */
    public Route finishEditing() {
        Route route = null;
        if (mode == EditMode.EDIT) {
            if (editingRoute != null) {
                route = editingRoute;
                addRoute(route);
                editingRoute = null;
            }
            setMode(EditMode.NONE);
            dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
        }
        return route;
    }

    /**
     * Stores draftRoute the way finishEditing stores editingRoute, but stays in EDIT mode and sets
     * draftActive, so the next drop of a held point in onElementUp starts a new draft from
     * editingRoute.
     */
    public Route commitDraft() {
        Route route = null;
        if (mode == EditMode.EDIT) {
            if (draftRoute != null) {
                route = draftRoute;
                addRoute(route);
                draftRoute = null;
            }
            draftActive = true;
            dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
        }
        return route;
    }

    /**
     * Replaces editingRoute with a new route named by the current time to the second
     * (yyyyMMddHHmmss), holding the start point and, if set, the end point. Two routes made within
     * the same second share a name, and addRoute keeps only the later one.
     */
    public final void createEditRoute(){
        DateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");

        editingRoute = new Route();
        editingRoute.name = sdf.format(Calendar.getInstance().getTime());

        editingRoute.addPoint(this.editStartPoint.X, this.editStartPoint.Y);
        if(this.editEndPoint != null){
            editingRoute.addPoint(this.editEndPoint.X, this.editEndPoint.Y);
        }
    } // createEditRoute


    /**
     * Edit-style drawing: an optional solid polyline, the destination hint while fewer than two
     * waypoints exist and showGuide is off, then one marker per waypoint.
     */
    public final void drawEditRoute(ChartView view, Canvas canvas, Route route) {
        if(showLine) {
            drawPolyline(view, canvas, route);
        }

        new RectF();
        Paint pnt = new Paint();
        // 지점이 2개 미만이면 안내
        int count = route.waypointCount();
        if (!showGuide && count < 2) showDestinationHint(view, canvas);

        for (int i = 0; i < count; i++) {
            Route.Waypoint wp = route.waypointAt(i);
            PointF pt = view.projectPoint(wp.lon, wp.lat);

            // pnt is reused for every marker, so the shadow left by the previous marker is cleared
            // first.
            pnt.clearShadowLayer();

            // The first point gets the start label or icon, the last the end label or icon,
            // interior points a red marker numbered by index; a one-point route shows only the
            // start marker.
            if (i == 0) {
                if (startIcon == null) {
                    drawLabel(canvas, pnt, "출발점", pt.x, pt.y, Config.maxScale);
                } else {
                    PointF off = (startIconOffset != null) ? startIconOffset : new PointF(0, 0);
                    drawIcon(canvas, startIcon,pt.x, pt.y, off);
                }
            } else if ( i == count - 1) {
                if (endIcon == null) {
                    drawLabel(canvas, pnt, "도착점", pt.x, pt.y, Config.maxScale);
                } else {
                    PointF off = (endIconOffset != null) ? endIconOffset : new PointF(0, 0);
                    drawIcon(canvas, endIcon,pt.x, pt.y, off);
                }
            } else {
                drawRedNumberMarker(canvas, pnt, i, pt.x, pt.y, 255, Config.maxScale);
            }
        } // for
    } // drawEditRoute

    /**
     * Solid orange polyline built with the same four-floats-per-waypoint array as drawRoute; a
     * local Paint leaves the shared paint unchanged.
     */
    public final void drawPolyline(ChartView view, Canvas canvas, Route route){
        Iterator<Route.Waypoint> it = route.waypointIterator();

        float[] pt = new float[route.waypointCount() * 4];
        Paint stylePoints = new Paint();
        stylePoints.setColor(Color.argb(255, 228, 78, 48));
        stylePoints.setStrokeWidth(3 * Config.maxScale);
        stylePoints.setStyle(Paint.Style.STROKE);
        stylePoints.setStrokeJoin(Paint.Join.MITER);

        PointF net = null;
        int index = 0;
        while (it.hasNext()) {
            Route.Waypoint waypoint = it.next();
            PointF me = view.projectPoint(waypoint.lon, waypoint.lat);

            if (net == null) {
                pt[index * 4] = me.x;
                pt[index * 4 + 1] = me.y;
            } else {
                pt[index * 4] = net.x;
                pt[index * 4 + 1] = net.y;
            }
            pt[index * 4 + 2] = me.x;
            pt[index * 4 + 3] = me.y;
            index++;
            net = me;
        }
        canvas.drawLines(pt, stylePoints);
    } // drawPolyline


    /**
     * Grey counterpart of drawEditRoute for the route under a draft: dashed guide line, start and
     * end labels or editStartIcon and editEndIcon, and grey numbered markers between.
     */
    public final void drawDraftRoute(ChartView view, Canvas canvas, Route route) {
        // 회색 점선 배경선
        drawDashedGuide(view, canvas, route);

        new RectF();
        Paint pnt = new Paint();
        int count = route.waypointCount();

        for (int i = 0; i < count; i++) {
            Route.Waypoint wp = route.waypointAt(i);
            PointF pt = view.projectPoint(wp.lon, wp.lat);
            pnt.clearShadowLayer();

            if (i == 0) {
                if (editStartIcon == null) {
                    drawLabel(canvas, pnt, "출발점", pt.x, pt.y, Config.maxScale);
                } else {
                    PointF off = (startIconOffset != null) ? startIconOffset : new PointF(0, 0);
                    drawIcon(canvas, editStartIcon, pt.x, pt.y, off);
                }
            } else if (i == count - 1) {
                if (editEndIcon == null) {
                    drawLabel(canvas, pnt, "도착점", pt.x, pt.y, Config.maxScale);
                } else {
                    PointF off = (endIconOffset != null) ? endIconOffset : new PointF(0, 0);
                    drawIcon(canvas, editEndIcon, pt.x, pt.y, off);
                }
            } else {
                drawGreyNumberMarker(canvas, pnt, i, pt.x, pt.y, 255, Config.maxScale);
            }
        }
    } // drawDraftRoute


    /**
     * Its 4 and 2 dash intervals are raw pixels, not scaled by Config.maxScale as the stroke width
     * is.
     */
    public final void drawDashedGuide(ChartView view, Canvas canvas, Route route) {
        Iterator<Route.Waypoint> it = route.waypointIterator();

        float[] pt = new float[route.waypointCount() * 4];
        Paint pnt = new Paint();
        pnt.setColor(Color.argb(255, 114, 114, 114)); // 그레이(드래프트용)
        pnt.setStrokeWidth(3 * Config.maxScale);
        pnt.setStyle(Paint.Style.STROKE);
        pnt.setPathEffect(new DashPathEffect(new float[] {4, 2}, 0));
        pnt.setStrokeJoin(Paint.Join.MITER);

        PointF net = null; int index = 0;
        while (it.hasNext()) {
            Route.Waypoint waypoint = it.next();
            PointF me = view.projectPoint(waypoint.lon, waypoint.lat);
            if (net == null) { pt[index*4] = me.x; pt[index*4+1] = me.y; }
            else { pt[index*4] = net.x; pt[index*4+1] = net.y; }
            pt[index*4+2] = me.x; pt[index*4+3] = me.y; index++; net = me;
        }
        canvas.drawLines(pt, pnt);
    } // drawDashedGuide


    /**
     * Changes only the mode; callers dispatch their own selection change.
     */
    public void setMode(EditMode mode){
        this.mode = mode;
    } // setMode

    /* =========================================================
     *                      헬퍼 / 그리기 유틸
     * ========================================================= */
    public void addRouteIfAbsent(Route route) {
        // Adds only when no stored route has this name; the added value has its distances
        // recomputed and its closed flag set from routeType.
        if(route == null) return;
        if(!this.contains(route.name)){
            switch(routeType){
                case SIMPLE:
                case TA :
                    routes.add(route.recomputeDistances().setClosed(false));
                    break;
                case STANDARD:
                    routes.add(route.recomputeDistances().setClosed(true));
                    break;
            }
        }
    }
    /**
     * Unlike addRouteIfAbsent this replaces: the first route of the same name is removed and the
     * new one appended, so re-adding a route moves it to the end of the list.
     */
    public void addRoute(Route route){
        if(route == null) return;
        this.removeRoute(route.name);
        switch(routeType){
            case SIMPLE:
            case TA :
                routes.add(route.recomputeDistances().setClosed(false));
                break;
            case STANDARD:
                routes.add(route.recomputeDistances().setClosed(true));
                break;
        }
    }

    /**
     * Adds or replaces the route, then selects it, which notifies onChangeListener.
     */
    public void addAndSelect(Route route){
        if(route == null) return;

        addRoute(route);

        setSelectedRoute(route);
    }

    /**
     * Returns whether touch lies in the padded box around text centred on pt, sized for 30
     * maxScale text. Example with maxScale 1, text bounds 60 by 20 and pt (100, 100): left 60, top
     * 80, right 140, bottom 120. Sets typeface and size on the given paint.
     */
    public final boolean isTextHit(Paint pnt, String text, PointF pt, PointF touch) {
        pnt.setTypeface(Typeface.DEFAULT);
        pnt.setTextSize(30 * Config.maxScale);
        Rect tbounds = new Rect();
        RectF textRect = new RectF();
        pnt.getTextBounds(text,  0, text.length(), tbounds);
        textRect.left = pt.x - (tbounds.width() / 2) - (10 * Config.maxScale);
        textRect.top = pt.y - (tbounds.height() / 2) - (10 * Config.maxScale);
        textRect.right = textRect.left + tbounds.width() + (20 * Config.maxScale);
        textRect.bottom = textRect.top + tbounds.height() + (20 * Config.maxScale);
        return textRect.contains(touch.x, touch.y);
    }
    // 화면 상단 중앙 안내 텍스트
    public void drawHint(Canvas canvas, String text) {
        // Horizontally centred on the canvas at a fixed height of 130 maxScale.
        PointF ct = new PointF(canvas.getWidth() / 2, 130 * Config.maxScale);

        // Works on the shared paint and leaves its white shadow, centre alignment and text size
        // set for later users.
        Paint pnt = paint;
        pnt.setTypeface(Typeface.DEFAULT);
        pnt.setTextSize(20 * Config.maxScale);
        pnt.setTextAlign(Paint.Align.CENTER);

        // 흰색 그림자로 글자 외곽 강조
        pnt.setColor(Color.RED);
        pnt.setShadowLayer(10 * Config.maxScale, 3 * Config.maxScale, 3 * Config.maxScale, Color.WHITE);

        Rect tbounds = new Rect();
        pnt.getTextBounds(text, 0, text.length(), tbounds);
        float y = ct.y;
        canvas.drawText(text, ct.x, y, pnt);
    } // drawHint

    /**
     * Exact, case-sensitive name match; routes with a null name are skipped, and a null argument
     * never matches.
     */
    public boolean contains(String Name) {
        for (int i = 0; i < routes.size(); i++) {
            Route r = routes.get(i);
            String routeName = r.name;
            if (routeName != null && routeName.equals(Name)) return true;
        }
        return false;
    }
    /**
     * Removes only the first route with this name; later duplicates stay.
     */
    public void removeRoute(String Name){
        for( int i = 0; i < routes.size(); i++ ){
            Route r = routes.get(i);
            String routeName = r.name;
            if( routeName != null && routeName.equals(Name)) {
                routes.remove(i);
                return;
            }
        }
    }
    /**
     * Returns the first route with this name, or null.
     */
    public Route findRoute(String Name){
        Route find = null;
        for( int i = 0; i < routes.size();i++ ){
            Route r = routes.get(i);
            String routeName = r.name;
            if( routeName != null && routeName.equals(Name)){
                find = r;
                break;
            }
        }
        return find;
    }

    /**
     * Draws text centred on (x, y) inside a white rounded box with a grey drop shadow and a blue
     * border. The box has 10 zoom of padding on each side, and the baseline at y plus half the
     * text height centres the text vertically.
     */
    public final void drawLabel(Canvas canvas, Paint pnt, String info, float x, float y, float zoom) {
        pnt.setTypeface(Typeface.DEFAULT);
        pnt.setTextSize(18 * zoom);
        Rect tbounds = new Rect();
        RectF textRect = new RectF();
        pnt.getTextBounds(info, 0, info.length(), tbounds);

        textRect.left = (x - (tbounds.width() / 2)) - (10 * zoom);
        textRect.top = (y - (tbounds.height() / 2)) - (10 * zoom);
        textRect.right = textRect.left + tbounds.width() + (20 * zoom);
        textRect.bottom = textRect.top + tbounds.height() + (20 * zoom);

        float rr = 5 * zoom;

        pnt.setColor(Color.WHITE);
        pnt.setStyle(Paint.Style.FILL);
        pnt.setShadowLayer(5 * zoom, 5 * zoom, 5 * zoom, Color.GRAY);
        canvas.drawRoundRect(textRect, rr, rr, pnt);
        pnt.clearShadowLayer();

        pnt.setColor(Color.BLUE);
        pnt.setStyle(Paint.Style.STROKE);
        pnt.setStrokeWidth(2 * zoom);
        // Centre alignment is set before the text is drawn; it does not affect the rectangles.
        pnt.setTextAlign(Paint.Align.CENTER);
        canvas.drawRoundRect(textRect, rr, rr, pnt);

        pnt.setStyle(Paint.Style.FILL);
        pnt.setColor(Color.BLACK);
        canvas.drawText(info, x, y + (tbounds.height() / 2), pnt);
    } // drawLabel (utility)

    /**
     * Red circle of radius 15 maxScale with a cross through it at the canvas centre; only the
     * circle gets the grey shadow. Changes the shared paint.
     */
    public final void drawTargetCrosshair(ChartView view, Canvas canvas) {
        Paint pnt = paint;
        pnt.setColor(Color.RED);
        pnt.setStyle(Paint.Style.STROKE);
        pnt.setStrokeWidth(2 * Config.maxScale);
        pnt.setShadowLayer(2 * Config.maxScale, 2 * Config.maxScale , 2 * Config.maxScale, Color.GRAY);

        PointF ct = new PointF(canvas.getWidth() / 2, canvas.getHeight() / 2);
        float radius = 15 * Config.maxScale;

        RectF targetRect = new RectF();
        targetRect.left = ct.x - (10 * Config.maxScale);
        targetRect.top = ct.y - (10 * Config.maxScale);
        targetRect.right = targetRect.left + (10 * Config.maxScale) + (10 * Config.maxScale);
        targetRect.bottom = targetRect.top + (10 * Config.maxScale) + (10 * Config.maxScale);

        canvas.save();

        canvas.drawCircle(ct.x, ct.y, radius, pnt);

        pnt.setStrokeWidth(2 * Config.maxScale);
        pnt.clearShadowLayer();
        canvas.drawLine(ct.x - radius, ct.y, ct.x + radius, ct.y, pnt);
        canvas.drawLine(ct.x, ct.y - radius, ct.x, ct.y + radius, pnt);

        canvas.restore();
    } // drawTargetCrosshair

    /**
     * Shown by drawEditRoute and drawOverlay while no destination is set.
     */
    public final void showDestinationHint(ChartView view, Canvas canvas) {
        String info = "목적지를 지정하여 주시기 바랍니다.";
        drawHint(canvas, info);
    } // showDestinationHint

    /**
     * Shown by drawDragGuide when the edited route has exactly two waypoints.
     */
    public final void showAddWaypointHint(ChartView view, Canvas canvas) {
        String info = "변침점을 추가하여주세요.";
        drawHint(canvas, info);
    } // showAddWaypointHint
    /* ===== 텍스트/마커 ===== */
    public final void drawRedNumberMarker(Canvas canvas, Paint pnt,
                                     int num, float px, float py,
                                     int opacity, float zoom) {
        // 1) 숫자 텍스트 설정
        pnt.setTypeface(Typeface.DEFAULT);
        pnt.setTextSize(20 * zoom);          // 배율에 따른 크기 적용
        pnt.setFakeBoldText(true);           // 굵게

        // Fake bold stays set on pnt after the marker, so later text drawn with the same Paint is
        // bold too.
        String text = String.valueOf(num);

        // 2) 텍스트 크기 구하기 (원 반지름 계산용)
        Rect tbounds = new Rect();
        pnt.getTextBounds(text, 0, text.length(), tbounds);

        // 텍스트 중 더 길이가 긴 쪽(가로, 세로)이 원 지름 축으로 쓰이기 쉬우므로 그걸 기준
        int maxEdge = Math.max(tbounds.width(), tbounds.height());
        // Radius is the longer text side plus 3 zoom, so the digits fit inside. Example: bounds 11
        // by 15 at zoom 1 give maxEdge 15 and radius 18.
        float radius = maxEdge + 3 * zoom;

        // 3) 원 그리기 (빨간색, 그림자)
        pnt.setColor(Color.argb(opacity, 228, 78, 48));  // 불투명도, 빨간색
        pnt.setStyle(Paint.Style.FILL);
        pnt.setShadowLayer(5 * zoom, 5 * zoom, 5 * zoom, Color.GRAY);
        canvas.drawCircle(px, py, radius, pnt);
        pnt.clearShadowLayer();

        // 4) 원 중앙에 흰색 숫자
        pnt.setStyle(Paint.Style.FILL);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setColor(Color.WHITE);
        // Baseline at py plus maxEdge / 2 in integer division roughly centres the digits; for
        // maxEdge 15 it is py + 7.
        canvas.drawText(text, px, py + maxEdge / 2, pnt);
    } // drawRedNumberMarker

    /**
     * Same layout as drawRedNumberMarker with a grey circle and black digits; used for interior
     * points of the route under a draft.
     */
    public final void drawGreyNumberMarker(Canvas canvas, Paint pnt,
                                      int num, float px, float py,
                                      int opacity, float zoom) {
        pnt.setTypeface(Typeface.DEFAULT);
        pnt.setTextSize(20 * zoom);
        pnt.setFakeBoldText(true);
        String text = String.valueOf(num);
        Rect tbounds = new Rect(); pnt.getTextBounds(text, 0, text.length(), tbounds);
        int maxEdge = Math.max(tbounds.width(), tbounds.height());
        float radius = maxEdge + 3 * zoom;
        // 회색 톤
        pnt.setColor(Color.argb(opacity, 114, 114, 114));
        pnt.setStyle(Paint.Style.FILL);
        pnt.setShadowLayer(5 * zoom, 5 * zoom, 5 * zoom, Color.GRAY);
        canvas.drawCircle(px, py, radius, pnt);
        pnt.clearShadowLayer();
        pnt.setStyle(Paint.Style.FILL);
        pnt.setTextAlign(Paint.Align.CENTER);
        pnt.setColor(Color.BLACK);
        canvas.drawText(text, px, py + maxEdge / 2, pnt);
    } // drawGreyNumberMarker

    // 선택 경로의 도착점에 깃발 비트맵 표시
    public final void drawEndFlag(ChartView view, Canvas canvas, Route r) {
        // The flag bitmap is stretched into a fixed 60-by-60-pixel box from 30 left to 30 right of
        // the last waypoint and from 45 above to 15 below it, so most of the flag stands above the
        // point. Nothing is drawn without a bitmap or a last waypoint.
        if (endFlagBitmap != null) {
            if (r.lastWaypoint() == null) return;
            PointF last = view.projectPoint(r.lastWaypoint().lon, r.lastWaypoint().lat);
            PointF pos = new PointF();
            pos.x = last.x;
            pos.y = last.y;
            new Rect(0, 0, endFlagBitmap.getWidth(), endFlagBitmap.getHeight());
            RectF dest = new RectF();
            dest.left = pos.x - 30;
            dest.top = pos.y - 45;
            dest.right = pos.x + 30;
            dest.bottom = pos.y + 15;
            canvas.drawBitmap(endFlagBitmap, null, dest, null);
        }
    } // drawEndFlag

    // 드래그 중 지도 중심과 가까운 구간으로 안내선 표시
    public final void drawDragGuide(ChartView view, Canvas canvas, Route route) {
        // Finds the leg of the route nearest the geographic point under the screen centre and
        // draws dashed lines from its start to the centre and on to its end, with a dot at the
        // centre.
        PointD center = view.getCenter();
        PointF centerPt = view.projectPoint(center.X, center.Y);
        if (touchDownPoint != null && dragPoint != null) {
            // During a drag the centre is offset by (down − drag) / minScale, the opposite of the
            // finger's movement, before it is turned into a geographic point.
            centerPt.offset((touchDownPoint.x - dragPoint.x) / Config.minScale,
                    (touchDownPoint.y - dragPoint.y) / Config.minScale);
        }
        PointD geo = view.screenToGeo(centerPt.x, centerPt.y);
        // nearestSegmentRect's left/top and right/bottom are used as the leg's two screen end
        // points.
        RectF legBounds = route.nearestSegmentRect(view, geo.X, geo.Y);
        if (editingRoute.waypointCount() >= 2) {
            if (editingRoute.waypointCount() == 2) {
                showAddWaypointHint(view, canvas);
            }
            if (legBounds != null) {
                PointF ct = new PointF(canvas.getWidth() / 2, canvas.getHeight() / 2);
                PointF from;
                PointF to;
                // The leg end points move with the finger, by (drag − down) / minScale.
                if (touchDownPoint != null && dragPoint != null) {
                    float dx = (dragPoint.x - touchDownPoint.x) / Config.minScale;
                    float dy = (dragPoint.y - touchDownPoint.y) / Config.minScale;
                    from = new PointF(dx + legBounds.left, dy + legBounds.top);
                    to = new PointF(dx + legBounds.right, dy + legBounds.bottom);
                } else {
                    from = new PointF(legBounds.left, legBounds.top);
                    to = new PointF(legBounds.right, legBounds.bottom);
                }
                RectF hitRect = new RectF();
                hitRect.left = from.x - 5 * Config.maxScale;
                hitRect.top = from.y - 5 * Config.maxScale;
                hitRect.right = from.x + 5 * Config.maxScale;
                hitRect.bottom = from.y + 5 * Config.maxScale;
                // Nothing is drawn while the screen centre is within 5 maxScale of the leg's
                // start.
                if (hitRect.contains(ct.x, ct.y)) return;

                paint.clearShadowLayer();
                paint.setColor(Color.argb(200, 228, 78, 48));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(5 * Config.maxScale);
                paint.setPathEffect(new DashPathEffect(new float[] {5 * Config.maxScale, 5 * Config.maxScale}, 10 * Config.maxScale));
                canvas.drawLine(from.x, from.y, ct.x, ct.y, paint);
                canvas.drawLine(ct.x, ct.y, to.x, to.y, paint);

                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setShadowLayer(5 * Config.maxScale, 0, 0, Color.WHITE);
                canvas.drawCircle(ct.x, ct.y, 20 * Config.maxScale, paint);
            }
        }
    } // drawDragGuide

    /**
     * Calls editingRoute.removeSecondToLast and, when it reports a change, clears the touch state
     * and notifies the layers.
     */
    public void clearIfEmpty() {
        if (editingRoute != null) {
            if (editingRoute.removeSecondToLast()) {
                touchDownPoint = null;
                dragPoint = null;
                dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
            }
        }
    }

    /* =========================================================
     *                     터치/히트테스트
     * ========================================================= */

    @Override
    public void drawOverlay(ChartView view, Canvas canvas) {
        // Guides appear only after a touch missed every waypoint; with no end point yet, a
        // crosshair and the hint mark the centre where the destination will go.
        if (!showGuide) return;
        switch (mode) {
            case EDIT:
                if (editEndPoint == null) {
                    drawTargetCrosshair(view, canvas);
                    showDestinationHint(view, canvas);
                }
                if (editable) {
                    drawDragGuide(view, canvas, editingRoute);
                }
                break;
            default:
                break;
        }
    }

    // 드래그 중인 지점 표시
    @Override
    public void drawDragMarker(ChartView view, Canvas canvas) {
        // Draws the held waypoint's marker at its position plus the drag offset (dragPoint −
        // touchDownPoint) / minScale, with the marker choice of drawEditRoute but opacity 200 for
        // interior points.
        if (editingRoute == null) return;
        if (selectedIndex < 0) return;

        Route.Waypoint wp = editingRoute.waypointAt(selectedIndex);
        // When the held point belongs to the draft, both the waypoint and the count come from
        // draftRoute.
        if (draftActive && draftRoute != null) {
            wp = draftRoute.waypointAt(selectedIndex);
        }
        PointF pt = view.projectPoint(wp.lon, wp.lat);
        pt.x = (dragPoint.x - touchDownPoint.x) / Config.minScale + pt.x;
        pt.y = (dragPoint.y - touchDownPoint.y) / Config.minScale + pt.y;

        int count = editingRoute.waypointCount();
        if (draftActive && draftRoute != null) {
            count = draftRoute.waypointCount();
        }

        if (selectedIndex == 0) {
            if (startIcon == null) {
                drawLabel(canvas, paint, "출발점", pt.x, pt.y, Config.maxScale);
            } else {
                PointF off = (startIconOffset != null) ? startIconOffset : new PointF(0, 0);
                drawIcon(canvas, startIcon, pt.x, pt.y, off);
            }
        } else if (selectedIndex != count - 1) {
            drawRedNumberMarker(canvas, paint, selectedIndex, pt.x, pt.y, 200, Config.maxScale);
        } else {
            if (endIcon == null) {
                drawLabel(canvas, paint, "도착점", pt.x, pt.y, Config.maxScale);
            } else {
                PointF off = (endIconOffset != null) ? endIconOffset : new PointF(0, 0);
                drawIcon(canvas, endIcon, pt.x, pt.y, off);
            }
        }
    } // drawDragMarker

    @Override
    public boolean onElementMove(ChartView view, float fx, float fy) {
        // pressed is set by onElementPress and cleared in onElementUp.
        if(pressed) return false;

        // Stored multiplied by minScale, like touchDownPoint, so the two can be subtracted.
        PointF downPoint = new PointF( fx*Config.minScale, fy*Config.minScale );
        dragPoint = downPoint;

        // Holding a waypoint only notifies the action layer; otherwise the move is passed on as a
        // map move.
        if(selectedIndex >= 0) {
            dispatchFontSizeChange(actionKind);
        } else {
            dispatchMove(downPoint.x, downPoint.y);
        }
        return false;
    }
    @Override
    public boolean onElementPress(ChartView view, float fx, float fy) {
        // Moves are ignored from here until onElementUp.
        pressed = true;
        return false;
    }
    @Override
    public boolean onElementTap(ChartView view) {
        return false;
    }

    @Override
    public boolean onElementLongPress(ChartView view) {
        return false;
    }
    @Override
    public boolean onElementDown(ChartView view, float fx, float fy) {
        // Hit-tests the draft first, then editingRoute, so a draft marker wins where both overlap.
        // draftActive is set on a draft hit and never cleared here, so on other hits it keeps its
        // earlier value.
        selectedIndex = -1;

        if (editingRoute != null) {
            Paint pnt = new Paint();
            if (draftRoute != null && (selectedIndex = findWaypointAt(view, draftRoute, fx, fy)) >= 0) {
                draftActive = true;
            } else {
                selectedIndex = findWaypointAt(view, editingRoute, fx, fy);
            }
        }

        // Down and drag points start equal, so the drag offset is zero until the first move.
        touchDownPoint = new PointF( fx*Config.minScale, fy*Config.minScale );
        dragPoint = new PointF( fx*Config.minScale, fy*Config.minScale );

        // A hit hides the guides and notifies the action layer; a miss shows the guides and starts
        // a scroll from the scaled touch point. The event is always reported as handled.
        if(selectedIndex >= 0) { // 지점 선택
            showGuide = false;
            dispatchFontSizeChange(actionKind);
        } else {
            showGuide = true;
            dispatchScroll(touchDownPoint.x, touchDownPoint.y);
        }
        return true;
    }


    @Override
    public boolean onElementUp(ChartView view, float fx, float fy) {
        pressed = false;
        // Four drop cases follow, chosen by whether a draft exists and whether the held point
        // belongs to it.
        if( selectedIndex >= 0 ) {
            showGuide = false;
            if(touchDownPoint == null) return false;

            Route route = editingRoute;
            if (route != null) {
                // dx and dy are the drag in screen units: with minScale 2, a down at fx 100
                // (stored as 200) and an up at fx 130 give dx = 130 − 100 = 30. The held
                // waypoint's screen position plus this offset is converted back to a geographic
                // point.
                float dx = (fx - (touchDownPoint.x / Config.minScale));
                float dy = (fy - (touchDownPoint.y / Config.minScale));

                 if (draftRoute == null) {
                    Route.Waypoint target = route.waypointAt(selectedIndex);
                    PointF pt = view.projectPoint(target.lon, target.lat);
                    PointD point = view.screenToGeo(pt.x + dx, pt.y + dy);
                    // No draft and a point of editingRoute: the waypoint is moved in place, and
                    // moving the first one also updates editStartPoint.
                    if (!draftActive) {
                        target.lon = point.X;
                        target.lat = point.Y;
                        if(selectedIndex == 0){
                            editStartPoint = point;
                        }
                        if (onMoveListener != null) onMoveListener.onWaypointMoved(selectedIndex, point);
                        dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
                    } else {
                        // No draft but draftActive, as after commitDraft: a new draft is started
                        // from this drop.
                        Route routeNew = new Route();
                        // With copyOnEdit the draft is a new three-point route: editingRoute's
                        // first point, the dropped point with the held waypoint's leg, and
                        // editingRoute's last point, each given its index in editingRoute as the
                        // order. Without it, editingRoute itself becomes the draft and its
                        // waypoint is moved.
                        if( copyOnEdit ) {
                            Route.Waypoint start = editingRoute.firstWaypoint();
                            routeNew.addPointWithLegAndOrder(start.lon, start.lat, start.leg, 0);
                            routeNew.addPointWithLegAndOrder(point.X, point.Y, target.leg, editingRoute.waypoints.indexOf(target));
                            Route.Waypoint end = editingRoute.lastWaypoint();
                            routeNew.addPointWithLegAndOrder(end.lon, end.lat, end.leg, editingRoute.waypoints.indexOf(editingRoute.lastWaypoint()));
                        } else {
                            routeNew = editingRoute;
                            routeNew.waypointAt(selectedIndex).lon = point.X;
                            routeNew.waypointAt(selectedIndex).lat = point.Y;
                        }
                        draftRoute = routeNew;

                        if (onMoveListener != null) onMoveListener.onWaypointMoved(selectedIndex, point);
                        dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
                        draftActive = false;
                    }
                } else {
                     // Draft exists, held point is on editingRoute: dropping an interior waypoint
                     // adds the drop position to the draft with that waypoint's leg and index,
                     // unless the draft already has maxWaypoints, which fires onLimitListener
                     // instead. Dropping the first or last point adds nothing, yet the move
                     // listener is still called.
                     if (!draftActive) {
                         Route.Waypoint wp = route.waypointAt(selectedIndex);
                         PointF pt = view.projectPoint(wp.lon, wp.lat);
                         PointD point = view.screenToGeo(pt.x + dx, pt.y + dy);

                         if (wp != route.firstWaypoint() && wp != route.lastWaypoint()) {
                             if( draftRoute.waypoints.size() < maxWaypoints) {
                                 draftRoute.addPointWithLegAndOrder(point.X, point.Y, wp.leg, route.waypoints.indexOf(wp));
                             }  else{
                                 if(onLimitListener != null) onLimitListener.onLimitReached();
                             }
                         }

                         if (onMoveListener != null) onMoveListener.onWaypointMoved(selectedIndex, point);
                         dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
                     } else {
                         // Draft exists and the held point is on it: the draft waypoint is moved.
                         // The first and last branches are taken only when that waypoint is the
                         // same object as editingRoute's first or last one, as when editingRoute
                         // is itself the draft.
                         Route.Waypoint wp = draftRoute.waypointAt(selectedIndex);
                         PointF pt = view.projectPoint(wp.lon, wp.lat);
                         PointD point = view.screenToGeo(pt.x + dx, pt.y + dy);
                         if (wp == route.firstWaypoint()) {
                             draftRoute.firstWaypoint().lon = point.X;
                             draftRoute.firstWaypoint().lat = point.Y;
                         } else if (wp != route.lastWaypoint()) {
                             wp.lon = point.X;
                             wp.lat = point.Y;
                         } else {
                             draftRoute.lastWaypoint().lon = point.X;
                             draftRoute.lastWaypoint().lat = point.Y;
                         }

                         if (onMoveListener != null) onMoveListener.onWaypointMoved(selectedIndex, point);
                         dispatchSelectionChange(EnumSet.of(toolKind, actionKind));
                         draftActive = false;
                     }
                 }
            }
            // Every drop ends the hold, whichever branch ran.
            selectedIndex = -1;
        } else {
            // No waypoint held: the gesture ends as a map drag at the scaled up point.
            touchDownPoint = null;
            dragPoint = null;
            dispatchDrag(fx*Config.minScale, fy*Config.minScale);
        }
        return false;
    }


    /**
     * Returns the index of the waypoint whose marker box contains (mx, my), or -1. Indices are
     * tested from last to first, so where boxes overlap the later waypoint, drawn on top, wins.
     */
    public int findWaypointAt(ChartView view, Route route, float mx, float my) {
        // Label and number boxes use the shared paint at 20 maxScale text with 10 maxScale
        // padding, slightly larger than drawLabel's 18 zoom text.
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(20 * Config.maxScale);
        RectF iconRect = new RectF();
        for (int i = route.waypointCount()-1; i >= 0; i--) {
            Route.Waypoint wp = route.waypointAt(i);
            PointF pt = view.projectPoint(wp.lon, wp.lat);

            if (i == 0) {
                if (startIcon == null) {
                    String info = "출발점";
                    Rect textRect = new Rect();
                    paint.getTextBounds(info,  0, info.length(), textRect);
                    iconRect.left = pt.x - (textRect.width() / 2) - 10*Config.maxScale;
                    iconRect.top = pt.y - (textRect.height() / 2) - 10*Config.maxScale;
                    iconRect.right = iconRect.left + textRect.width() + 20*Config.maxScale;
                    iconRect.bottom = iconRect.top + textRect.height() + 20*Config.maxScale;
                } else {
                    // Icon boxes use the bitmap's pixel size around the offset-shifted point, the
                    // same place drawIcon draws it.
                    if(startIconOffset != null) {
                        pt = new PointF(
                                pt.x + (startIconOffset.x * Config.maxScale),
                                pt.y + (startIconOffset.y * Config.maxScale));
                    }
                    iconRect.left = pt.x - (startIcon.getWidth() / 2);
                    iconRect.top = pt.y - (startIcon.getHeight() / 2);
                    iconRect.right = pt.x + (startIcon.getWidth() / 2);
                    iconRect.bottom = pt.y + (startIcon.getHeight() / 2);
                }

            } else if (i == route.waypointCount() - 1) {
                if (endIcon == null) {
                    String info = "도착점";
                    Rect textRect = new Rect();
                    paint.getTextBounds(info,  0, info.length(), textRect);
                    iconRect.left = pt.x - (textRect.width() / 2) - 10*Config.maxScale;
                    iconRect.top = pt.y - (textRect.height() / 2) - 10*Config.maxScale;
                    iconRect.right = iconRect.left + textRect.width() + 20*Config.maxScale;
                    iconRect.bottom = iconRect.top + textRect.height() + 20*Config.maxScale;
                } else {
                    if(endIconOffset != null) {
                        pt = new PointF(
                                pt.x + (endIconOffset.x * Config.maxScale),
                                pt.y + (endIconOffset.y * Config.maxScale));
                    }
                    iconRect.left = pt.x - (endIcon.getWidth() / 2);
                    iconRect.top = pt.y - (endIcon.getHeight() / 2);
                    iconRect.right = pt.x + (endIcon.getWidth() / 2);
                    iconRect.bottom = pt.y + (endIcon.getHeight() / 2);
                }
            } else {
                // Interior points are sized by their index digits, the number the markers show.
                String info = String.valueOf(i);
                Rect textRect = new Rect();
                paint.getTextBounds(info,  0, info.length(), textRect);
                iconRect.left = pt.x - (textRect.width() / 2) - 10*Config.maxScale;
                iconRect.top = pt.y - (textRect.height() / 2) - 10*Config.maxScale;
                iconRect.right = iconRect.left + textRect.width() + 20*Config.maxScale;
                iconRect.bottom = iconRect.top + textRect.height() + 20*Config.maxScale;
            }
            if (iconRect.contains(mx,my)) return i;
        }
        return -1;
    } // findWaypointAt


    /**
     * Draws the bitmap at its own pixel size centred on (ox, oy) shifted by off times maxScale.
     * Example: a 40-by-40 icon at (100, 200) with offset (0, −10) and maxScale 2 lands in x
     * 80..120, y 160..200.
     */
    public final void drawIcon(Canvas canvas, Bitmap icon, float ox, float oy, PointF off) {
        Rect source = new Rect(0, 0, icon.getWidth(), icon.getHeight());
        ox = ox + (off.x * Config.maxScale);
        oy = oy + (off.y * Config.maxScale);
        RectF dest = new RectF();
        dest.left = ox - (icon.getWidth() / 2f);
        dest.top = oy - (icon.getHeight() / 2f);
        dest.right = ox + (icon.getWidth() / 2f);
        dest.bottom = oy + (icon.getHeight() / 2f);
        canvas.drawBitmap(icon, source, dest, null);
    } // drawIcon

    /* =========================================================
     *                      지점 상세 정보
     * ========================================================= */
    public final void drawWaypointDetails(ChartView view, Canvas canvas, Route.Waypoint start, Route.Waypoint next) {

        // Details need DETAIL mode, a scale below 500,000 and a curve with controlStart; the
        // heading line also needs a midPoint.
        if (drawMode != DrawMode.DETAIL || view.getScale() >= 500000d) return;
        if (start.curve == null || start.curve.controlStart == null) return;

        drawCurveEnds(view, canvas, start, next);

        if (start.curve.midPoint != null) {
            drawHeadingLine(view, canvas, start, next);
        }

        drawLabels(view, canvas, start, next);
    } // drawWaypointDetails
    /**
     * Draws a tick 2 × 2.5 mm long across each of the curve's controlStart and controlEnd points,
     * both turned to the bearing from first to next less the chart bearing. Uses the shared paint
     * at a thin grey stroke; save and restore keep each rotation local to its tick.
     */
    public final void drawCurveEnds(ChartView view, Canvas canvas, Route.Waypoint first, Route.Waypoint next) {
        PointF out1 = view.projectPoint(first.curve.controlStart.X, first.curve.controlStart.Y);
        PointF out2 = view.projectPoint(first.curve.controlEnd.X, first.curve.controlEnd.Y);

        float d = 2.5f;
        paint.setStrokeWidth(1.5f);
        paint.setColor(0x66000000);

        canvas.save();

        float angle = (float) GeoUtils.bearingBetween(first.lon, first.lat, next.lon, next.lat) - view.getBearing();
        canvas.rotate(angle, out1.x, out1.y);
        canvas.drawLine(out1.x - DisplayUtils.mmToPixels(d), out1.y, out1.x + DisplayUtils.mmToPixels(d), out1.y, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate((float) GeoUtils.bearingBetween(first.lon, first.lat, next.lon, next.lat) - view.getBearing(), out2.x, out2.y);
        canvas.drawLine(out2.x - DisplayUtils.mmToPixels(d), out2.y, out2.x + DisplayUtils.mmToPixels(d), out2.y, paint);
        canvas.restore();

    } // drawCurveEnds

    /**
     * Draws a vertical 10 mm line centred on the curve's midPoint, turned by the next waypoint's
     * bearing less the chart bearing.
     */
    public final void drawHeadingLine(ChartView view, Canvas canvas, Route.Waypoint start, Route.Waypoint next) {
        PointF mid = view.projectPoint(start.curve.midPoint.X, start.curve.midPoint.Y);
        if (mid == null) return;
        float nextAngle = next.bearing - view.getBearing();
        float d = 5f;
        canvas.save();
        canvas.rotate(nextAngle, mid.x, mid.y);
        canvas.drawLine(mid.x, mid.y - DisplayUtils.mmToPixels(d), mid.x, mid.y + DisplayUtils.mmToPixels(d), paint);
        canvas.restore();
    }

    /**
     * Prints speed, bearing and two distances around the curve points, only when the projected leg
     * from first to next exceeds MIN_LABEL_LENGTH after DisplayUtils.pxToSp; a NaN length also
     * skips.
     */
    public final void drawLabels(ChartView view, Canvas canvas, Route.Waypoint first, Route.Waypoint next) {
        PointF inTangent = view.projectPoint(first.curve.controlStart.X, first.curve.controlStart.Y);
        PointF outTangent = view.projectPoint(first.curve.controlEnd.X, first.curve.controlEnd.Y);
        PointF bearingLine = view.projectPoint(first.curve.midPoint.X, first.curve.midPoint.Y);
        PointF from = view.projectPoint(first.lon, first.lat);
        PointF to = view.projectPoint(next.lon, next.lat);

        double legLen = ByteUtil.distance(from.x, from.y, to.x, to.y);
        float len = DisplayUtils.pxToSp((float) legLen);
        if (!(len > MIN_LABEL_LENGTH)) {
            return;
        }


        paint.setStrokeWidth(1.7f);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20);

        // 속도
        final double speed = first.curve.step;
        // Values above 10 are truncated to whole numbers and smaller ones keep one decimal: 12.7
        // prints as 12 kn, 7.24 as 7.2 kn.
        String speedStr = (speed > 10) ? String.format("%d kn", (int)speed)
                : String.format("%.1f kn", speed);
        float xRv = bearingLine.x - 15;
        float yRv = bearingLine.y + 30;
        canvas.drawText(speedStr, xRv, yRv, paint);

        // 방위
        final double bearing = first.curve.bearing;
        // Bearing is truncated, so 89.9 prints as 89 T.
        String arrivalStr = String.format("%d T", (int)bearing);
        float xLv = bearingLine.x + 15;
        float yLv = bearingLine.y - 15;
        canvas.drawText(arrivalStr, xLv, yLv, paint);

        canvas.drawCircle(bearingLine.x, bearingLine.y, 3, paint);

        // 거리 (controlStart)
        final double distance = first.curve.chordLength;
        String distanceStr = (distance > 10) ? String.format("%d NM", (int)distance)
                : String.format("%.1f NM", distance);
        float xRc = inTangent.x - DisplayUtils.mmToPixels(2.5f);
        float yRc = inTangent.y + 30;
        canvas.drawText(distanceStr, xRc, yRc, paint);

        // 거리 (controlEnd)
        final double distance2 = first.curve.chordLength * 2;
        // The second label shows twice chordLength: a chordLength of 6 prints 6.0 NM at
        // controlStart and 12 NM at controlEnd.
        String distance2Str = (distance2 > 10) ? String.format("%d NM", (int) distance2)
                : String.format("%.1f NM", distance2);
        float xLc = outTangent.x - DisplayUtils.mmToPixels(2.5f);
        float yLc = outTangent.y + 30;
        canvas.drawText(distance2Str, xLc, yLc, paint);
    } // drawLabels

    // 회전 방향에 따라 시작 각도를 정해 원호를 경로에 잇는다
    public final void drawArc(PointF center, float radius, float angle, float rotateAngle, float turnAngle, Path out) {
        // Appends to out an arc of the circle of this radius around center, sweeping angle degrees
        // after folding it into −180..180: a bearing change of 10 − 350 = −340 becomes 20. A
        // negative turnAngle starts the arc at rotateAngle, otherwise at rotateAngle + 180, the
        // opposite side of the circle. Path.arcTo without forceMoveTo joins the arc to the current
        // point with a straight line.
        RectF oval;
        oval = new RectF( center.x-radius, center.y-radius,
                center.x+radius, center.y+radius);

        if( angle > 180 ) {
            angle -= 360;
        } else if ( angle < -180 ) {
            angle += 360;
        }
        if(turnAngle < 0){
            out.arcTo(oval, rotateAngle, angle);
        }else{
            out.arcTo(oval, rotateAngle + 180, angle);
        }
    } // drawArc

    /**
     * Returns the current edit target, or null when there is none.
     */
    public Route getEditingRoute(){
        if(editingRoute != null){
            return editingRoute;
        }else{
            return null;
        }
    }

    /**
     * Empties the stored routes, clears the selection and leaves edit mode; draftRoute and the
     * edit points are not touched.
     */
    public void clearAll() {
        this.routes.clear();
        this.selectedRoute = null;
        stopEditing();
    }


    public boolean isShowLine() {
        return showLine;
    }
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public PointD getEditEndPoint() {
        return editEndPoint;
    }

    public void setOnMoveListener(OnWaypointMovedListener l) { this.onMoveListener = l; }

    /**
     * Both lookups act only on the selected route and return -1 without one; the indices come from
     * Route.nextIndex and Route.nextIndexNear.
     */
    public int findWaypointIndex(double lon, double lat) {
        if(this.selectedRoute == null) return -1;

        return this.selectedRoute.nextIndex(lon, lat);
    }
    public int findSegmentIndex(double lon, double lat) {
        if(this.selectedRoute == null) return -1;

        return this.selectedRoute.nextIndexNear(lon, lat);
    }

    public Route getSelectedRoute() {
        return selectedRoute;
    }

    /**
     * Notifies onChangeListener on each call, even when the same route is set again.
     */
    public void setSelectedRoute(@NonNull Route route) {
        this.selectedRoute = route;
        if(onChangeListener != null) onChangeListener.onRouteChanged();
    }
    /**
     * Selects the first route with this name, or null when none matches; the listener is notified
     * either way.
     */
    public void selectRouteByName(String name){
        this.selectedRoute = findRoute(name);
        if(onChangeListener != null) onChangeListener.onRouteChanged();
    }
    public Integer getRouteCount() {
        return routes.size();
    }
    public Route getDraftRoute(){ return this.draftRoute; }

    public RouteType getRouteType() {
        return this.routeType;
    }

    /**
     * Iterator over the live list: its remove changes routes, and changing routes any other way
     * during iteration makes the LinkedList iterator throw ConcurrentModificationException.
     */
    public Iterator<Route> iterateRoutes() {
        return routes.iterator();
    }
    /**
     * Takes effect at the next insert or draft drop; existing points beyond the new limit are
     * kept.
     */
    public void setMaxWaypoints(int maxWaypoints) {
        this.maxWaypoints = maxWaypoints;
    }

    public void setEndIconOffset(PointF endIconOffset) {
        this.endIconOffset = endIconOffset;
    }
    public PointF getEndIconOffset() {
        return this.endIconOffset;
    }
    public void setStartIconOffset(PointF startIconOffset) {
        this.startIconOffset = startIconOffset;
    }
    public PointF getStartIconOffset(){
        return this.startIconOffset;
    }

    public EditMode getMode() {
        return mode;
    }
    public void setOnChangeListener(OnRouteChangedListener l) {
        this.onChangeListener = l;
    }
    public boolean isEditable() {
        return editable;
    }
    public void setEditable(boolean editable) {
        this.editable = editable;
    }
    public void setOnLimitListener(OnLimitReachedListener l) {
        this.onLimitListener = l;
    }

    /**
     * Anchor for drawRouteFromAnchor; null makes the selected route draw whole.
     */
    public void setAnchorPoint(PointD point) {
        this.startPt = point;
    }
    public PointD getAnchorPoint() {
        return this.startPt;
    }
    public PointD getEditStartPoint() {
        return this.editStartPoint;
    }
}
