/*
 * A vertex list kept together with its edge segments and a bounding box, where addPoint keeps the
 * segments as a closed ring. It supports point-in-polygon tests, Parcel transport of the vertices,
 * equality by ordered segments and a rough ordering by first vertex.
 */
package ais;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.GeometryUtils;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class Polygon implements Parcelable, Serializable, Comparable<Polygon> {
    public static final Creator<Polygon> CREATOR =
            new Creator<Polygon>() {
                @Override
                public Polygon createFromParcel(Parcel source) {
                    return new Polygon(source);
                }

                @Override
                public Polygon[] newArray(int size) {
                    return new Polygon[size];
                }
            };
    public ArrayList<PointD> points = new ArrayList<>();
    public ArrayList<PointPair> segments = new ArrayList<>();

    public Bounds bounds;
    public boolean closed = false;

    public Polygon(Parcel src) {
        // Replays addPoint for each point, so segments and bounds match a polygon built by hand.
        for (PointD p : src.createTypedArrayList(PointD.CREATOR)) {
            addPoint(p);
        }
    }

    public Polygon() {
    }

    public Polygon(PointD... points) {
        // Fills points only; segments stay empty and bounds stays null, unlike a polygon built
        // with addPoint.
        this.points.addAll(Arrays.asList(points));
    }

    public String label;

    public void addPoint(PointD point) {
        points.add(point);
        PointPair pp;
        // After A, B and C the segments read A-B, B-C, C-A, because each new point ends the old
        // closing segment and opens a new one back to the first point.
        if (segments.size() > 0) {
            segments.get(segments.size() - 1).setSecond(point);
            pp = new PointPair(point, points.get(0));
        } else {
            pp = new PointPair(point, point);
        }
        segments.add(pp);
        if (bounds == null) {
            bounds = new Bounds(point.X, point.Y, point.X, point.Y);
        } else {
            bounds.left = Math.min(bounds.left, point.X);
            // y grows upward here, so top tracks the largest Y and bottom the smallest.
            bounds.top = Math.max(bounds.top, point.Y);
            bounds.right = Math.max(bounds.right, point.X);
            bounds.bottom = Math.min(bounds.bottom, point.Y);
        }

    }

    @Override
    public int compareTo(Polygon o) {
        if (o.equals(this)) {
            return 0;
        }
        // Weighted difference of the first points, X times 10 plus Y times 1000, cut to int: (3,1)
        // against (1,1) gives 20. An empty point list throws.
        return (int) (((points.get(0).X - o.getPoints().get(0).X) * 10) + (points.get(0).Y - o.getPoints().get(0).Y) * 1000);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Bounds getBounds() {
        return bounds;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Segments are compared pairwise and the counts must match. A null or a non-Polygon
        // throws inside the try and yields false.
        try {
            ArrayList<PointPair> other = ((Polygon) obj).getSegments();
            boolean same = segments.size() == other.size();
            for (int i = 0; i < segments.size(); i++) {
                same = same && segments.get(i).equals(other.get(i));
            }
            return same;
        } catch (Exception ignored) {
        }
        return false;
    }

    public int getPointCount() {
        return points.size();
    }

    public ArrayList<PointPair> getSegments() {
        return segments;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public PointD getPoint(int i) {
        return points.get(i);
    }

    public Iterator<PointD> pointIterator() {
        return points.iterator();
    }

    public ArrayList<PointD> getPoints() {
        return points;
    }

    public int getSize() {
        return points.size();
    }

    // Ray casting point-in-polygon test, guarded by a bounding box check
    public boolean contains(double x, double y) {
        boolean ret = false;
        // Needs at least one addPoint call first, since bounds is null until then.
        boolean inX = GeometryUtils.isInRange(x, bounds.left, bounds.right);
        boolean inY = GeometryUtils.isInRange(y, bounds.bottom, bounds.top);
        if (inX && inY) {
            int i;
            int j;
            PointD p1, p2;
            for (i = 0, j = points.size() - 1; i < points.size(); j = i++) {
                p1 = points.get(i);
                p2 = points.get(j);
                // An edge counts only if one end is below y and the other at or above it. This
                // also skips horizontal edges, so the division below never divides by zero.
                if (((p1.Y < y) && (p2.Y >= y)) || ((p2.Y < y) && (p1.Y >= y))) {
                    if (x <
                            (p1.X + (y - p1.Y) / (p2.Y - p1.Y) * (p2.X - p1.X))) {
                        // Each crossing to the right of x flips the result: for the square
                        // (0,0),(2,0),(2,2),(0,2) and the point (1,1), only the edge at x 2 flips
                        // it, to true.
                        ret = !ret;
                    }

                }
            }
        }
        return ret;
    }

    @Override
    public String toString() {
        return "PolygonD{" +
                "list=" + points +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the points are written; label and closed are not carried across.
        dest.writeTypedList(points);
    }
}
