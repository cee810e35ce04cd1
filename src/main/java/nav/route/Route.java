/*
 * Holds an ordered list of waypoints and keeps its bounding box, total length, bearings and turn
 * angles in step as points are added, inserted or removed. From these it derives each leg's
 * cross-track corridor, turn pivot and curve control points, used for drawing and for on-route
 * checks. appendWaypoint and insertWaypointOrdered set the turn angle of the previous leg, while
 * the insert and remove helpers call recomputeDistances to refresh bearings, turn angles and
 * length. computeCurves, also run by setClosed(true), uses the bearing stored on each waypoint,
 * which only recomputeDistances and the Parcel constructor set. It runs applyDefaultLeg,
 * computeLegPoints and computeLegCurves in that order because each step reads what the one before
 * it wrote. During navigation, updateMode, updateCurrentIndex and checkPassage move the shared
 * currentIndex and mode from a position fix, and nextIndex, nextIndexNear and distanceFromIndex
 * then read that index.
 */
package nav.route;

import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcel;
import android.util.Log;

import androidx.annotation.NonNull;

import ais.Bounds;
import ais.ChartView;
import ais.PointD;
import ais.Polygon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

public class Route implements Serializable {

    /**
     * Multiplier used by computeCurveControls: 1 keeps the control line at bearing minus 90, and
     * -1 flips it to bearing plus 90.
     */
    public static final float SIDE_STARBOARD = 1.0f;
    public static final float SIDE_PORT = -1.0f;
    public static final int STATE_NONE = 0;
    public static final int STATE_NORMAL = 1;
    public static final int STATE_BREAKAWAY = 2;

    public static final int INDEX_NONE = -1;

    /**
     * Leg sequence follows list position; insertWaypointOrdered re-sorts the list by each
     * waypoint's order field after adding.
     */
    public LinkedList<Waypoint> waypoints = new LinkedList<>();

    /**
     * Filled from the waypoints by pathPointIterator only while empty, so later waypoint edits are
     * not reflected until this list is cleared.
     */
    public LinkedList<PointD> pathPoints = new LinkedList<>();

    public String name;
    public String description;
    public boolean closed = false;

    /**
     * The box starts outside valid longitude and latitude so the first added point replaces every
     * limit; adds only widen it, and the removal methods never shrink it.
     */
    public double minX = 181.0;
    public double minY = 91.0;
    public double maxX = -181.0;
    public double maxY = -91.0;

    /**
     * Sum of leg distances, written only by recomputeDistances.
     */
    public double length = 0;
    public double margin = 0;

    /**
     * Shared by reference with every waypoint that applyDefaultLeg fills, so editing it changes
     * all of those legs at once.
     */
    public Leg defaultLeg = new Leg();
    public String label = "False";
    /**
     * Index of the waypoint that starts the leg being sailed; findLegContaining,
     * updateCurrentIndex and checkPassage write it, and nextIndex and nextIndexNear read it.
     */
    public int currentIndex = 0;
    /**
     * Written by updateMode.
     */
    public PassMode mode = PassMode.NORMAL;

    /**
     * Returns the waypoint after from, or the last waypoint when from is last (null for an empty
     * list); a waypoint not in the list gives index 0, the first.
     */
    public Waypoint nextWaypoint(Waypoint from) {
        int index = waypoints.indexOf(from) + 1;
        if (index >= waypoints.size()) {
            return lastWaypoint();
        }
        return waypoints.get(index);
    }

    /**
     * Ignores its coordinates and returns two past currentIndex, or -1 when that lies beyond the
     * list; e.g. currentIndex 1 with four waypoints gives 3, and with three waypoints gives -1.
     */
    public int nextIndexNear(double lon, double lat) {
        int nextIndex = nextIndex(lon, lat);

        if (nextIndex >= 0) {
            nextIndex++;
            if (nextIndex < waypoints.size()) {
                return nextIndex;
            }
        }
        return -1;
    }

    public int waypointCount() {
        return waypoints.size();
    }

    /**
     * The second waypoint, the first, and a waypoint not in the list all map to index 0 or below
     * and get firstWaypoint.
     */
    public Waypoint previousWaypoint(Waypoint from) {
        int index = waypoints.indexOf(from) - 1;
        if (index <= 0) {
            return firstWaypoint();
        }
        return waypoints.get(index);
    }


    /**
     * Remaining distance from the position through waypoint i to the end: position to waypoint i
     * plus every leg after it, e.g. i = 1 of four waypoints sums pos→1, 1→2 and 2→3. An index out
     * of range gives 0, and a two-point route or i on the last waypoint gives the straight
     * distance to the last waypoint.
     */
    public double distanceFromIndex(int i, double lon, double lat) {
        double total = 0;
        if (i < 0 || i >= waypoints.size()) {
            return 0;
        }
        if (waypoints.size() == 2 || i == waypoints.size() - 1) {
            Waypoint to = waypoints.getLast();
            total = GeoUtils.distanceNm(lon, lat, to.lon, to.lat);
        } else {
            for (int index = i; index < waypoints.size() - 1; index++) {
                Waypoint from = waypoints.get(index);
                Waypoint to = waypoints.get(index + 1);
                if (index == i) {
                    total += GeoUtils.distanceNm(lon, lat, from.lon, from.lat);
                }
                total += GeoUtils.distanceNm(from.lon, from.lat, to.lon, to.lat);
            }
        }
        return total;
    }

    public double getMargin() {
        return margin;
    }


    /**
     * Checks waypoints 1 through size minus 3 and returns true as soon as the position lies closer
     * to one of them than either cross-track limit of the preceding waypoint's leg; routes of
     * three or fewer waypoints give false.
     */
    public boolean isOutsideXtd(double lon, double lat) {
        for (int index = 1; index < waypoints.size() -2 ; index++) {
            Waypoint waypoint = waypoints.get(index);
            Waypoint previous = previousWaypoint(waypoint);
            double distance = GeoUtils.distanceNm(lon, lat, waypoint.lon, waypoint.lat);
            if (distance < previous.leg.starboardXtd || distance < previous.leg.portsideXtd) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests the position against the hulls from computeLegPoints in list order and stores the
     * first match as currentIndex.
     */
    public boolean findLegContaining(double lon, double lat) {
        for (Waypoint waypoint : waypoints) {
            if (GeoUtils.isPointInPolygon(lon, lat, waypoint.hull)) {
                currentIndex = waypoints.indexOf(waypoint);
                return true;
            }
        }
        return false;
    }

    /**
     * Short-circuits, so when a hull matches, currentIndex is updated and isOutsideXtd is not run.
     */
    public boolean isOnRoute(double lon, double lat) {
        return findLegContaining(lon, lat) || isOutsideXtd(lon, lat);
    }

    // Builds each leg's corridor from the cross-track limits on both sides of the track.
    public final void computeLegPoints() {
       for (Waypoint waypoint : waypoints) {
           // The last waypoint starts no leg, so it gets no geometry or hull.
           if (waypoint == lastWaypoint()) {
               continue;
           }

           Waypoint next = nextWaypoint(waypoint);
           // This is the stored bearing, which stays 0 until recomputeDistances sets it.
           double bearing = waypoint.bearing;
           LegGeometry geometry = new LegGeometry();
           // The corners sit perpendicular to the leg at both ends: bearing plus 90 offset by
           // starboardXtd, bearing minus 90 offset by portsideXtd, each scaled by
           // GeoUtils.kmPerNm. The far end reuses the same bearing, so the side edges stay
           // parallel.
           geometry.portStart = GeoUtils.destinationPoint(waypoint.lon, waypoint.lat, waypoint.leg.starboardXtd * GeoUtils.kmPerNm, bearing + 90.);
           geometry.starboardStart = GeoUtils.destinationPoint(waypoint.lon, waypoint.lat, waypoint.leg.portsideXtd * GeoUtils.kmPerNm, bearing - 90.);
           geometry.portEnd = GeoUtils.destinationPoint(next.lon, next.lat, waypoint.leg.starboardXtd * GeoUtils.kmPerNm, bearing + 90.);
           geometry.starboardEnd = GeoUtils.destinationPoint(next.lon, next.lat, waypoint.leg.portsideXtd * GeoUtils.kmPerNm, bearing - 90.);
           waypoint.geometry = geometry;

           // Corners go one side from start to end and then back along the other, so the polygon
           // edges do not cross.
           waypoint.hull = new Polygon();
           waypoint.hull.addPoint(geometry.portStart);
           waypoint.hull.addPoint(geometry.portEnd);
           waypoint.hull.addPoint(geometry.starboardEnd);
           waypoint.hull.addPoint(geometry.starboardStart);
       }
    }

    /**
     * Fills the pivot, turn, arc and control points of each leg whose next waypoint is not last,
     * reading geometry that computeLegPoints left on both this leg and the following leg.
     */
    public final void computeLegCurves() {
        for (Waypoint waypoint : waypoints) {
            Waypoint next = nextWaypoint(waypoint);
            Waypoint secondNext = nextWaypoint(next);
            double fromBearing, fromMBearing, toMBearing;
            // This also skips the last waypoint, since nextWaypoint returns it for itself.
            if (next == lastWaypoint()) {
                continue;
            }

            Leg leg = waypoint.leg;
            LegGeometry geometry = waypoint.geometry;
            // The turn radius comes from the leg after the turn, while the cross-track limits
            // compared below mostly come from the leg before it.
            double r = next.leg.radius;
            // Half the interior angle at the turn; e.g. a 60 degree turn gives (180 - 60) / 2 =
            // 60.
            double kappa = (180 - Math.abs(waypoint.turnAngle)) / 2.;
            fromBearing = GeoUtils.bearingBetween(waypoint.lon, waypoint.lat, next.lon, next.lat);
            fromMBearing = GeoUtils.bearingBetween(next.lon, next.lat, secondNext.lon, secondNext.lat);
            // Bearing from secondNext back to next, used to run lines along the outgoing leg
            // toward the turn.
            toMBearing = GeoUtils.bearingBetween(secondNext.lon, secondNext.lat, next.lon, next.lat);

            // A positive turn angle means the course swings clockwise, to starboard; the else
            // branch mirrors the construction for port.
            if (waypoint.turnAngle > 0) {
                // Pivot M is where a line parallel to the incoming leg, offset r toward bearing
                // plus 90, meets a ray from next at the outgoing bearing plus kappa.
                PointD from = GeoUtils.destinationPoint(waypoint.lon, waypoint.lat, r * GeoUtils.kmPerNm, fromBearing + 90);
                PointD to = next.toPoint();
                PointD M = GeoUtils.intersectionFromBearings(from, to, fromBearing, fromMBearing + kappa);
                geometry.pivot = M;
                geometry.portArcEnd = GeoUtils.intersectionFromBearings(geometry.starboardStart, M, fromBearing, fromBearing - 90);
                computeCurveControls(geometry, waypoint, next, fromBearing, fromMBearing, SIDE_STARBOARD);
                // Turn points lie due north of M, at r, r plus portsideXtd and r minus
                // starboardXtd.
                geometry.turnStart = GeoUtils.destinationPoint(M.X, M.Y, r * GeoUtils.kmPerNm, 0);
                geometry.turnMid = GeoUtils.destinationPoint(M.X, M.Y, r * GeoUtils.kmPerNm + leg.portsideXtd * GeoUtils.kmPerNm, 0);
                geometry.turnEnd = GeoUtils.destinationPoint(M.X, M.Y, r * GeoUtils.kmPerNm - leg.starboardXtd * GeoUtils.kmPerNm, 0);

                // The radius against the cross-track limit decides on which side the arc point lies.
                if (r > leg.starboardXtd) {
                    geometry.arcStart = GeoUtils.intersectionFromBearings(geometry.portStart, M, fromBearing, fromBearing + kappa);
                } else if (r < leg.starboardXtd) {
                    geometry.arcStart = GeoUtils.intersectionFromBearings(geometry.portStart, M, fromBearing, fromBearing - kappa);
                    geometry.turnEnd = null;
                } else {
                    geometry.arcStart = M;
                    geometry.turnEnd = null;
                }
                // Points on the outgoing side come from the following leg's corridor corners, run
                // back along that leg to the perpendicular through M.
                geometry.starboardArcEnd = GeoUtils.intersectionFromBearings(next.geometry.starboardEnd, M, toMBearing, fromMBearing - 90);
                // This is the same radius-versus-limit choice, but made against the outgoing leg's
                // starboard limit; when the two are equal, the point collapses onto M.
                if (r > next.leg.starboardXtd) {
                    geometry.starboardCurveEnd = GeoUtils.intersectionFromBearings(next.geometry.portEnd, M, toMBearing, fromMBearing - 90);
                } else if (r < next.leg.starboardXtd) {
                    geometry.starboardCurveEnd = GeoUtils.intersectionFromBearings(next.geometry.portEnd, M, toMBearing, fromMBearing + 90);
                } else {
                    geometry.starboardCurveEnd = M;
                }
            } else {
                // Mirrors the starboard case: the offset goes toward bearing minus 90, and the ray
                // from next runs at the outgoing bearing minus kappa.
                PointD from = GeoUtils.destinationPoint(waypoint.lon, waypoint.lat, r * GeoUtils.kmPerNm, fromBearing - 90);
                PointD to = next.toPoint();
                PointD M = GeoUtils.intersectionFromBearings(from, to, fromBearing, fromMBearing - kappa);
                geometry.pivot = M;
                geometry.arcStart = GeoUtils.intersectionFromBearings(geometry.portStart, M, fromBearing, fromBearing + 90);
                computeCurveControls(geometry, waypoint, next, fromBearing, fromMBearing, SIDE_PORT);

                geometry.turnStart = GeoUtils.destinationPoint(M.X, M.Y, r * GeoUtils.kmPerNm, 0);
                geometry.turnMid = GeoUtils.destinationPoint(M.X, M.Y, r * GeoUtils.kmPerNm - leg.portsideXtd * GeoUtils.kmPerNm, 0);
                // For port turns the portside limit is subtracted and the starboard one added, the
                // reverse of the starboard case.
                geometry.turnEnd = GeoUtils.destinationPoint(M.X, M.Y, r * GeoUtils.kmPerNm + leg.starboardXtd * GeoUtils.kmPerNm, 0);

                // The radius against the cross-track limit decides on which side the arc point lies.
                if (r > leg.portsideXtd) {
                    geometry.portArcEnd = GeoUtils.intersectionFromBearings(geometry.starboardStart, M, fromBearing, fromBearing - kappa);
                } else if (r < leg.portsideXtd) {
                    geometry.portArcEnd = GeoUtils.intersectionFromBearings(geometry.starboardStart, M, fromBearing, fromBearing + kappa);
                    geometry.turnMid = null;
                } else {
                    geometry.portArcEnd = M;
                    geometry.turnMid = null;
                }

                geometry.starboardCurveEnd = GeoUtils.intersectionFromBearings(next.geometry.portEnd, M, toMBearing, fromMBearing + 90);
                // Compared against the outgoing leg's portside limit; when the two are equal, the
                // point is M itself.
                if (r > next.leg.portsideXtd) {
                    geometry.starboardArcEnd = GeoUtils.intersectionFromBearings(next.geometry.starboardEnd, M, toMBearing, fromMBearing + 90);
                } else if (r < next.leg.portsideXtd) {
                    geometry.starboardArcEnd = GeoUtils.intersectionFromBearings(next.geometry.starboardEnd, M, toMBearing, fromMBearing - 90);
                } else {
                    geometry.starboardArcEnd = M;
                }
            }
        }
    }

    /**
     * Drops perpendiculars from the pivot onto both legs: startControl lands on the incoming track
     * through first, and endControl on the outgoing track through second. side flips the
     * perpendicular between bearing minus 90 and plus 90; geometry.pivot must already be set.
     */
    public final void computeCurveControls(LegGeometry geometry, Waypoint first, Waypoint second, double fromBearing, double fromMBearing, float side) {
        PointD from = first.toPoint();
        geometry.startControl = GeoUtils.intersectionFromBearings(from, geometry.pivot, fromBearing, fromBearing - 90 * side);
        PointD to = second.toPoint();
        geometry.endControl = GeoUtils.intersectionFromBearings(to, geometry.pivot, fromMBearing, fromMBearing - 90 * side);
    }

    /**
     * Per-leg construction points with lon as X and lat as Y. computeLegPoints fills the corners,
     * and computeLegCurves fills the pivot, turn, arc and control points; any field not written
     * stays null.
     */
    public static class LegGeometry implements Serializable {
        public Bounds legBounds;
        public Bounds arcBounds;
        public Bounds curveBounds;
        public PointD turnStart;
        public PointD turnEnd;
        public PointD turnMid;
        public PointD portStart;
        public PointD portEnd;
        public PointD starboardStart;
        public PointD starboardEnd;
        public PointD arcStart;
        public PointD arcMid;
        public PointD portArcEnd;
        public PointD curveMid;
        public PointD curveStart;
        public PointD curveEnd;
        public PointD starboardCurveEnd;
        public PointD starboardArcEnd;
        public PointD startControl;
        public PointD endControl;
        public PointD pivot;
    }

    /**
     * Gives each waypoint that has no leg the shared defaultLeg, so the corridor steps that follow
     * read a leg on every waypoint.
     */
    public final void applyDefaultLeg() {
        for (Waypoint waypoint : waypoints) {
            if (waypoint.leg == null) {
                waypoint.leg = defaultLeg;
            }
        }
    }

    /**
     * Through isOnRoute this also updates currentIndex when a hull contains the position.
     */
    public void updateMode(double lon, double lat) {
        mode = isOnRoute(lon, lat) ? PassMode.NORMAL : PassMode.BREAKAWAY;
    }

    /**
     * Finds the leg the position lies alongside. Waypoints are ranked by absolute cross-track
     * distance from the position to their own track, closest first, and the first one whose leg
     * contains the perpendicular foot of the position wins.
     */
    public void updateCurrentIndex(PointD road) {
        ArrayList<Waypoint> copyWaypoints = new ArrayList<>(waypoints);
        Comparator<Waypoint> waypointComparator = new Comparator<Waypoint>() {
            @Override
            public int compare(Waypoint o1, Waypoint o2) {
                // The last waypoint starts no leg, so it is pushed behind all others.
                if (o1.equals(lastWaypoint())) {
                    return 1;
                } else if (o2.equals(lastWaypoint())) {
                    return -1;
                }
                double c1 = GeoUtils.crossTrackDistance(road.X, road.Y, o1.lon, o1.lat, o1.bearing);
                double c2 = GeoUtils.crossTrackDistance(road.X, road.Y, o2.lon, o2.lat, o2.bearing);
                return Math.abs(c1) < Math.abs(c2) ? -1 : 1;
            }
        };
        copyWaypoints.sort(waypointComparator);
        for (int index = 0; index < waypointCount(); index++) {
            Waypoint current = copyWaypoints.get(index);
            Waypoint next = nextWaypoint(current);
            double bearing = GeoUtils.bearingBetween(current.lon, current.lat, next.lon, next.lat);
            // Foot of the perpendicular from road onto the leg's line.
            PointD midPoint = GeoUtils.pointAtPerpendicular(road, current.toPoint(), bearing);
            double distance = GeoUtils.distanceNm(current.lon, current.lat, next.lon, next.lat);
            double distanceFrom = GeoUtils.distanceNm(midPoint.X, midPoint.Y, current.lon, current.lat);
            double distanceTo = GeoUtils.distanceNm(midPoint.X, midPoint.Y, next.lon, next.lat);
            // The foot lies within the leg when its larger distance to either end is below the leg
            // length; e.g. for a leg of 10, a foot 3 and 7 from the ends passes, and a foot 12 and
            // 2 from them fails.
            if (distanceFrom > distanceTo) {
                if (distanceFrom < distance) {
                    currentIndex = waypoints.indexOf(current);
                    Log.i("Route", "Pass Index : " + waypoints.indexOf(current));
                    return;
                }
            } else {
                if (distanceTo < distance) {
                    currentIndex = waypoints.indexOf(current);
                    Log.i("Route", "Pass Index : " + waypoints.indexOf(current));
                    return;
                }
            }
        }

        // Fallback: walk the waypoints while the distance to road keeps shrinking, and take the
        // last one before it stops shrinking; e.g. distances 5, 3, 4 set currentIndex 1. If the
        // distances shrink all the way to the end, currentIndex is left unchanged.
        double distance = Double.MAX_VALUE;
        for (int i  = 0; i < waypointCount(); i++) {
            Waypoint current = waypoints.get(i);
            double d = GeoUtils.distanceNm(current.lon, current.lat, road.X, road.Y);
            if (!(distance > d)) {
                currentIndex = waypoints.indexOf(current) - 1;
                break;
            }
            distance = d;
        }
    }

    /**
     * Advances currentIndex by one once the position is past the line from the leg's pivot through
     * its start waypoint; legs without a pivot do not advance here.
     */
    public void checkPassage(double lon, double lat) {
        if (currentIndex < 0) {
            return;
        }

        Waypoint waypoint = waypointAt(currentIndex);
        LegGeometry geometry = waypoint.geometry;
        if (geometry != null && geometry.pivot != null) {
            // Signed cross-track distance from the pivot-to-waypoint line; its sign tells which
            // side of that line the position is on.
            double d = GeoUtils.crossTrackDistance(lon, lat, geometry.pivot.X, geometry.pivot.Y, GeoUtils.bearingBetween(geometry.pivot.X, geometry.pivot.Y, waypoint.toPoint().X, waypoint.toPoint().Y));
            Log.i("Route", "before pass Index : " + currentIndex + " pass :  " + d);

            // Port turns flip the sign, so the single test d > 0 serves both turn directions.
            if (waypoint.turnAngle < 0) {
                d *= -1;
            }

            if (d > 0) {
                currentIndex = currentIndex + 1;
                Log.i("Route", "Pass Index : " + currentIndex + " pass :  " + d);
            }
        }
    }

    /**
     * Sets the turn angle on the current second-to-last waypoint for a leg heading toward to, so
     * it must run before to is added, while the old last waypoint is still the turn point. E.g. an
     * incoming bearing of 350 and an outgoing bearing of 10 give -340, which normalizes to a 20
     * degree starboard turn.
     */
    public final void updateTurnAngle(Waypoint to) {
        if (waypoints.size() > 1) {
            int index = waypoints.size() - 1;
            Waypoint from0 = waypoints.get(index - 1);
            Waypoint to0 = waypoints.get(index);
            double bearingTo0 = GeoUtils.bearingBetween(from0.lon, from0.lat, to0.lon, to0.lat);
            float angle = (float) (GeoUtils.bearingBetween(to0.lon, to0.lat, to.lon, to.lat) - bearingTo0);
            // angle normalization
            if (angle < -180) {
                angle += 360;
            } else if (angle > 180) {
                angle -= 360;
            }
            from0.turnAngle = angle;
        }
    }


    public void setMargin(double margin) {
        this.margin = margin;
    }


    /**
     * Closing computes the curves and opening clears them; clearCurves leaves geometry and hulls
     * in place.
     */
    public Route setClosed(boolean closed) {
        this.closed = closed;
        if (closed) {
            computeCurves();
        } else {
            clearCurves();
        }
        return this;
    }

    public boolean isClosed() {
        return closed;
    }

    public Iterator<Waypoint> waypointIterator() {
        return this.waypoints.iterator();
    }

    public ListIterator<Waypoint> waypointListIterator() {
        return this.waypoints.listIterator();
    }

    public Iterator<PointD> pathPointIterator() {
        if (pathPoints.size() <= 0) {
            for (Waypoint waypoint : waypoints) {
                pathPoints.add(waypoint.toPoint());
            }
        }
        return this.pathPoints.iterator();
    }

    public void addPoint(double lon, double lat) {
        Waypoint to = new Waypoint(lon, lat);
        appendWaypoint(to);
    }

    /**
     * The given leg is shared, not copied, unlike in addPointWithLegAndOrder.
     */
    public void addPointWithLeg(double lon, double lat, Leg leg) {
        Waypoint to = new Waypoint(lon, lat);
        to.leg = leg;
        appendWaypoint(to);
    }

    public void addPointWithLegAndOrder(double lon, double lat, Leg leg, int order) {
        Waypoint to = new Waypoint(lon, lat);
        if (leg != null) {
            // The leg is copied so later edits to the caller's instance do not reach this
            // waypoint; a null leg leaves the waypoint's leg unset for applyDefaultLeg.
            to.leg = new Leg(leg);
        }
        to.order = order;
        insertWaypointOrdered(to, order);
    }

    /**
     * The turn angle is set before adding so updateTurnAngle still sees the old last waypoint;
     * bearing and length are not refreshed here.
     */
    public void appendWaypoint(Waypoint waypoint) {
        updateTurnAngle(waypoint);
        minX = Math.min(minX, waypoint.lon);
        minY = Math.min(minY, waypoint.lat);
        maxX = Math.max(maxX, waypoint.lon);
        maxY = Math.max(maxY, waypoint.lat);
        waypoints.add(waypoint);
    }

    /**
     * Adds the waypoint and re-sorts the list by order; an order that is already present is
     * ignored with no change to the route.
     */
    public void insertWaypointOrdered(Waypoint waypoint, int order) {
        // 중복
        if (containsOrder(order)) {
            return;
        }
        // The angle is measured against the last waypoint by list position before sorting, so it
        // reflects an append even if the sort later moves the waypoint.
        updateTurnAngle(waypoint);
        waypoint.order = order;
        minX = Math.min(minX, waypoint.lon);
        minY = Math.min(minY, waypoint.lat);
        maxX = Math.max(maxX, waypoint.lon);
        maxY = Math.max(maxY, waypoint.lat);
        waypoints.add(waypoint);
        waypoints.sort(new Comparator<Waypoint>() {
            @Override
            public int compare(Waypoint o1, Waypoint o2) {
                return o1.order > o2.order ? 1 : -1;
            }
        });
    }

    /**
     * Inserts a bare waypoint with no leg at index and refreshes bearings, turn angles and length;
     * routes with fewer than two waypoints are left unchanged, and an index outside 0 to size
     * makes LinkedList.add throw.
     */
    public boolean insertPoint(int index, PointD pointD) {
        if (waypoints.size() < 2) {
            return false;
        }
        minX = Math.min(minX, pointD.X);
        minY = Math.min(minY, pointD.Y);
        maxX = Math.max(maxX, pointD.X);
        maxY = Math.max(maxY, pointD.Y);
        Waypoint to = new Waypoint();
        to.lon = pointD.X;
        to.lat = pointD.Y;
        waypoints.add(index, to);
        recomputeDistances();
        return true;
    }

    /**
     * Places the new waypoint just before the last one, e.g. at index 2 in a three-point route.
     */
    public boolean insertPointBeforeEnd(PointD pointD) {
        if (waypoints.size() < 2) {
            return false;
        }
        minX = Math.min(minX, pointD.X);
        minY = Math.min(minY, pointD.Y);
        maxX = Math.max(maxX, pointD.X);
        maxY = Math.max(maxY, pointD.Y);
        Waypoint to = new Waypoint();
        to.lon = pointD.X;
        to.lat = pointD.Y;
        int index = waypoints.size() - 1;
        waypoints.add(index, to);
        recomputeDistances();
        return true;
    }

    /**
     * Walks each leg once: it adds the leg's distance to length and stores the leg's bearing on
     * its start waypoint. From the second leg on, it also stores the normalized turn at that start
     * on the waypoint before it. E.g. legs of 3 and 4 give a length of 7. The last waypoint's
     * bearing and the second-to-last waypoint's turn angle are not written, and a single waypoint
     * leaves length unchanged.
     */
    public Route recomputeDistances() {
        if (waypoints.size() > 1) {
            double total = 0.0;
            Waypoint previous = null;
            for (int i = 0; i < waypoints.size() - 1; i++) {
                if (i > 0) {
                    previous = waypoints.get(i - 1);
                }
                Waypoint from = waypoints.get(i);
                Waypoint to = waypoints.get(i + 1);
                total += GeoUtils.distanceNm(from.lon, from.lat, to.lon, to.lat);
                from.bearing = (float) GeoUtils.bearingBetween(from.lon, from.lat, to.lon, to.lat);
                if (previous != null) {
                    float previousBearing = (float) GeoUtils.bearingBetween(previous.lon, previous.lat, from.lon, from.lat);
                    float angle = from.bearing - previousBearing;
                    // angle normalization
                    if (angle < -180) {
                        angle += 360;
                    } else if (angle > 180) {
                        angle -= 360;
                    }
                    previous.turnAngle = angle;
                }
            }
            this.length = total;
        }
        return this;
    }

    /**
     * 이미 존재하는 order
     */
    public boolean containsOrder(int order) {
        for (Waypoint waypoint : waypoints) {
            if (waypoint.order == order) {
                return true;
            }
        }
        return false;
    }

    public final void clearCurves() {
        for (int i = 0; i < waypoints.size(); i++) {
            Waypoint waypoint = waypoints.get(i);
            waypoint.curve = null;
        }
    }

    /**
     * Fills CurveParams for every waypoint except the last. Each chord runs from the previous
     * leg's endControl to this leg's startControl, with the route's own first and last positions
     * standing in at the two ends.
     */
    public final void computeCurves() {
        applyDefaultLeg();
        computeLegPoints();
        computeLegCurves();
        for (Waypoint waypoint : waypoints) {
            if (waypoint == lastWaypoint()) {
                continue;
            }
            Waypoint previous = previousWaypoint(waypoint);
            CurveParams params = new CurveParams();
            waypoint.curve = params;
            PointD s = previous.geometry.endControl;
            PointD e = waypoint.geometry.startControl;
            // The first waypoint has no incoming leg, so its own position starts the chord.
            if (waypoint == firstWaypoint()) {
                s = firstWaypoint().toPoint();
            }
            // The leg into the last waypoint gets no startControl from computeLegCurves, so the
            // last position ends the chord.
            if (nextWaypoint(waypoint) == lastWaypoint()) {
                e = lastWaypoint().toPoint();
            }
            // The controls sit at one and two thirds of the chord; e.g. a 3 nm chord stores
            // chordLength 1 and places the controls 1 and 2 along it.
            double distance = GeoUtils.distanceNm(s.X, s.Y, e.X, e.Y) / 3.;
            double bearing = GeoUtils.bearingBetween(s.X, s.Y, e.X, e.Y);
            PointD i = GeoUtils.destinationPoint(s.X, s.Y, distance * GeoUtils.kmPerNm, bearing);
            PointD j = GeoUtils.destinationPoint(s.X, s.Y, 2 * distance * GeoUtils.kmPerNm, bearing);
            params.controlStart = i; // 시작 컨트롤
            params.controlEnd = j; // 종료 컨트롤
            params.chordLength = distance; // 시작 I, J 사이의 길이
            params.midPoint = GeoUtils.greatCircleMidpointCoords(s.X, s.Y, e.X, e.Y);
            params.bearing = bearing;
            params.step = 15;
        }
        // Second pass: places offsetPoint from each startControl, back toward the leg's start, by
        // controlOffset capped at chordLength; e.g. an offset of 0.15 with a chordLength of 0.1
        // moves 0.1. Legs that computeLegCurves skipped have no startControl and are passed over.
        for (int index = 0; index < waypoints.size() - 1; index++) {
            Waypoint waypoint = waypoints.get(index);
            Waypoint next = waypoints.get(index + 1);
            PointD center;
            double bearing;
            if (waypoint.geometry == null || waypoint.geometry.startControl == null) {
                continue;
            }
            CurveParams params = waypoint.curve;
            bearing = GeoUtils.bearingBetween(next.lon, next.lat, waypoint.lon, waypoint.lat);
            center = waypoint.geometry.startControl;
            double curvature = params.controlOffset;
            double chord = params.chordLength;
            if (curvature > chord) {
                curvature = chord;
            }
            params.offsetPoint = GeoUtils.destinationPoint(center.X, center.Y, curvature * GeoUtils.kmPerNm, bearing);
        }
    }

    /**
     * Removes by position without refreshing bearings, turn angles or length, unlike the other
     * removal methods.
     */
    public void removeAt(int index) {
        waypoints.remove(index);
    }

    /**
     * Matches coordinates exactly and removes only the first match.
     */
    public boolean removePoint(PointD pointD) {
        for (Waypoint waypoint : waypoints) {
            if (waypoint.lon == pointD.X && waypoint.lat == pointD.Y) {
                waypoints.remove(waypoint);
                recomputeDistances();
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the first and last waypoints, so it needs at least three.
     */
    public boolean removeSecondToLast() {
        if (waypoints.size() > 2) {
            waypoints.remove(waypoints.size() - 2);
            recomputeDistances();
            return true;
        }
        return false;
    }

    /**
     * Indices past the end clamp to the last waypoint, or to null when the list is empty; negative
     * indices reach LinkedList.get, which throws.
     */
    public Waypoint waypointAt(int index) {
        if (index >= waypoints.size()) {
            return lastWaypoint();
        }
        return waypoints.get(index);
    }


    /**
     * Returns the end index of the segment whose endpoints look furthest apart from the position,
     * by GeoUtils.angleDifference of the two bearings; a point lying between two ends sees them in
     * nearly opposite directions. The result suits inserting a point into that segment; fewer than
     * two waypoints, or no positive angle, give 0.
     */
    public int nearestSegmentIndex(ChartView chartView, double lon, double lat) {
        if (this.waypoints.size() < 2) {
            return 0;
        }
        Waypoint from;
        Waypoint to;
        new RectF();
        int nearest = -1;
        double minAngle = 0;
        for (int i = 0; i < waypoints.size() - 1; i++) {
            from = waypoints.get(i);
            to = waypoints.get(i + 1);
            double angle1 = GeoUtils.bearingBetween(lon, lat, from.lon, from.lat);
            double angle2 = GeoUtils.bearingBetween(lon, lat, to.lon, to.lat);
            double angle = GeoUtils.angleDifference(angle1, angle2);

            if (angle > minAngle) {
                nearest = i;
                minAngle = angle;
            }
        }
        return nearest + 1;
    }

    /**
     * Uses the same selection as nearestSegmentIndex and returns the screen rectangle spanned by
     * the two projected endpoints. Left and top come from the start, so the rectangle is not
     * sorted and left may exceed right.
     */
    public RectF nearestSegmentRect(ChartView chartView, double lon, double lat) {
        if (this.waypoints.size() < 2) {
            return null;
        }
        Waypoint from;
        Waypoint to;
        RectF fromRect = new RectF();
        RectF toRect = new RectF();
        int nearest = -1;
        double minAngle = 0;
        for (int i = 0; i < waypoints.size() - 1; i++) {
            from = waypoints.get(i);
            to = waypoints.get(i + 1);
            double angle1 = GeoUtils.bearingBetween(lon, lat, from.lon, from.lat);
            double angle2 = GeoUtils.bearingBetween(lon, lat, to.lon, to.lat);
            double angle = GeoUtils.angleDifference(angle1, angle2);

            if (angle > minAngle) {
                nearest = i;
                minAngle = angle;
            }
        }
        if (nearest >= 0) {
            from = waypoints.get(nearest);
            to = waypoints.get(nearest + 1);
            PointF p1 = chartView.projectPoint(from.lon, from.lat);
            PointF p2 = chartView.projectPoint(to.lon, to.lat);
            fromRect.left = p1.x;
            fromRect.top = p1.y;
            toRect.right = p2.x;
            toRect.bottom = p2.y;
        } else {
            return null;
        }
        return new RectF(fromRect.left, fromRect.top, toRect.right, toRect.bottom);
    }

    /**
     * Ignores the coordinates and depends only on currentIndex.
     */
    public int nextIndex(double lon, double lat) {
        if (currentIndex + 1 < waypoints.size()) {
            return currentIndex + 1;
        }
        return -1;
    }

    public double getLength() {
        return length;
    }

    public Waypoint firstWaypoint() {
        if (waypoints.size() > 0) {
            return waypoints.getFirst();
        }
        return null;
    }

    /**
     * A route with a single waypoint returns that waypoint as its last. An empty route returns null.
     */
    public Waypoint lastWaypoint() {
        if (waypoints.size() > 0) {
            return waypoints.getLast();
        }
        return null;
    }

    /**
     * Screen rectangle from the second-to-last waypoint to the last, unsorted like
     * nearestSegmentRect.
     */
    public RectF lastSegmentRect(ChartView chartView) {
        if (waypoints.size() < 2) {
            return null;
        }
        RectF rect = new RectF();
        Waypoint from = waypoints.get(waypoints.size() - 2);
        Waypoint to = waypoints.get(waypoints.size() - 1);
        PointF fromPoint = chartView.projectPoint(from.lon, from.lat);
        PointF toPoint = chartView.projectPoint(to.lon, to.lat);
        rect.left = fromPoint.x;
        rect.top = fromPoint.y;
        rect.right = toPoint.x;
        rect.bottom = toPoint.y;
        return rect;
    }

    public double getMaxY() {
        return maxY;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMinY() {
        return minY;
    }

    public double getMinX() {
        return minX;
    }

    /**
     * Top takes maxY and bottom takes minY, so north is up; returns null when there are no
     * waypoints.
     */
    public Bounds getBounds() {
        if (waypoints.size() > 0) {
            Bounds bounds = new Bounds();
            bounds.left = minX;
            bounds.top = maxY;
            bounds.right = maxX;
            bounds.bottom = minY;
            return bounds;
        }
        return null;
    }

    /**
     * Per-leg limits, each starting at 0.15; the copy constructor duplicates all seven fields.
     */
    public static class Leg implements Serializable {
        public double starboardXtd = 0.15;
        public double portsideXtd = 0.15;
        public double radius = 0.15;
        public int safetyContour = 0;
        public int safetyDepth = 0;
        public double speedMin = 0.0;
        public double speedMax = 0.0;

        public Leg() {
        }

        public Leg(Leg another) {
            this.starboardXtd = another.starboardXtd;
            this.portsideXtd = another.portsideXtd;
            this.radius = another.radius;
            this.safetyContour = another.safetyContour;
            this.safetyDepth = another.safetyDepth;
            this.speedMin = another.speedMin;
            this.speedMax = another.speedMax;
        }

        @Override
        public String toString() {
            return "Leg{" +
                    "starboardXtd=" + starboardXtd +
                    ", portsideXtd=" + portsideXtd +
                    ", radius=" + radius +
                    ", safetyContour=" + safetyContour +
                    ", safetyDepth=" + safetyDepth +
                    ", speedMin=" + speedMin +
                    ", speedMax=" + speedMax +
                    '}';
        }
    }

    /**
     * Curve data built by computeCurves; controlOffset defaults to 0.15 and is capped by
     * chordLength when offsetPoint is placed.
     */
    public static class CurveParams implements Serializable {
        public PointD startPoint;
        public PointD endPoint;
        public PointD apexPoint;
        public PointD leftPoint;
        public PointD rightPoint;
        public PointD centerPoint;
        public double chordLength;
        public PointD controlStart;
        public PointD controlEnd;
        public PointD offsetPoint;
        public PointD midPoint;
        public double step;
        public double bearing;
        public double controlOffset = 0.15;
    }

    /**
     * This is an inner class, so each waypoint holds its enclosing Route, and Java serialization
     * of a waypoint also writes that route.
     */
    public class Waypoint implements Serializable {
        public double lon;
        public double lat;
        public float bearing = 0.0f;
        public float legDistance = 0.0f;
        public float turnAngle = 0.0f;
        public float passDistance = 0.0f;
        /**
         * Stays -1 until insertWaypointOrdered or addPointWithLegAndOrder sets it.
         */
        public int order = -1;
        public Polygon hull;
        public LegGeometry geometry;
        public Leg leg;
        public CurveParams curve;

        public Waypoint() {
        }

        public Waypoint(double lon, double lat) {
            this.lon = lon;
            this.lat = lat;
        }

        /**
         * Reads lon, lat and bearing in that order, so the writer must use the same order; every
         * other field keeps its default.
         */
        public Waypoint(Parcel in) {
            lon = in.readDouble();
            lat = in.readDouble();
            bearing = in.readFloat();
        }

        /**
         * Replaces any existing leg with a fresh default one.
         */
        public Leg newLeg() {
            leg = new Leg();
            return leg;
        }

        public double distanceTo(double lon, double lat) {
            return GeoUtils.distanceNm(this.lon, this.lat, lon, lat);
        }

        public double distanceToPoint(PointD pointD) {
            if (pointD == null) return 0.0;
            return distanceTo(pointD.X, pointD.Y);
        }

        public double distanceToWaypoint(Waypoint waypoint) {
            if (waypoint == null) return 0.0;
            return GeoUtils.distanceNm(lon, lat, waypoint.lon, waypoint.lat);
        }

        public PointD toPoint() {
            PointD result = new PointD();
            result.X = lon;
            result.Y = lat;
            return result;
        }
    }

    /**
     * toString returns Korean display labels for each mode.
     */
    public enum PassMode {
        NORMAL, // 정상 운항
        BREAKAWAY; // 항로 이탈

        @NonNull
        @Override
        public String toString() {
            switch (this) {
                case NORMAL:
                    return "정상 운항";
                case BREAKAWAY:
                    return "항로 이탈";
                default:
                    return null;
            }
        }
    }
}
