/*
 * Groups markers into half-unit grid cells: a point is snapped down to the nearest multiple of 0.5
 * on each axis, the snapped corner becomes a text key, and the cell spans from that corner to 0.5
 * beyond it. Each cluster keeps its markers in insertion order, with their averaged center and a
 * representative marker, both refreshed by updateCenter after every add or removal. keyFor(x, y)
 * gives the same key as gridKey(snapToGrid(x, y)), so a caller can find a marker's cluster from
 * its coordinates alone.
 */
package markers;

import ais.ChartView;
import ais.PointD;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MarkerCluster {

    /**
     * Grid key of the covered cell; createForPoint sets it, and a cluster built with the plain
     * constructor keeps it null.
     */
    public String key;

    /**
     * Cell bounds; contains treats the min edges as inclusive and the max edges as exclusive, so
     * two cells that share an edge never both claim a point.
     */
    public double minX;
    public double minY;
    public double maxX;
    public double maxY;

    /**
     * Mean of the member coordinates; it keeps its last value when the list becomes empty, because
     * updateCenter returns early.
     */
    public PointD center = new PointD();
    public Marker representative = null;


    public final LinkedList<Marker> markers = new LinkedList<Marker>();

    public static MarkerCluster createForPoint(double x, double y)
    {
        PointD p = MarkerCluster.snapToGrid(x, y);
        MarkerCluster cluster = new MarkerCluster();

        cluster.key = MarkerCluster.gridKey(p);
        // Because 0.5 is positive, min is always the snapped corner p and max is always p + 0.5 on
        // each axis.
        cluster.setMinX(Math.min(p.X, p.X + 0.5));
        cluster.setMinY(Math.min(p.Y, p.Y + 0.5));
        cluster.setMaxX(Math.max(p.X, p.X + 0.5));
        cluster.setMaxY(Math.max(p.Y, p.Y + 0.5));

        return cluster;
    }

    public static String keyFor(double x, double y)
    {
        // Example: (127.3, 37.7) snaps to (127.0, 37.5), and times ten truncated gives the key
        // "1270_375".
        PointD p = snapToGrid(x, y);
        // 그리드상에서 부합성 맞춥니다
        return String.format("%d", (int)(p.X * 10)) + "_" +
                String.format("%d", (int)(p.Y * 10));
    }

    /**
     * The (int) cast is exact here because snapped values are multiples of 0.5, so ten times them
     * is a whole multiple of 5.
     */
    public static String gridKey(PointD snap) {
        return String.format("%d", (int)(snap.X * 10)) + "_" +
                String.format("%d", (int)(snap.Y * 10));
    }

    /**
     * floor gives the whole part, and a remainder of 0.5 or more lifts the corner by half;
     * negative inputs follow the same rule, e.g. -0.3 has floor -1 and remainder 0.7, so it snaps
     * to -0.5.
     */
    public static PointD snapToGrid(double x, double y) {
        PointD result = new PointD();

        double x1 = Math.floor(x), y1 = Math.floor(y);
        double y2 = y - y1;

        result.X = (x - x1 >= 0.5) ? x1 + 0.5 : x1;
        result.Y = (y2 >= 0.5) ? y1 + 0.5 : y1;

        return result;
    }

    public void addMarker(Marker m)
    {
        markers.add(m);
        updateCenter();
    }

    /**
     * Recomputes the center as the plain mean over every member, e.g. markers at (1, 1) and (2, 3)
     * give (1.5, 2.0).
     */
    public final void updateCenter()
    {
        // On an empty list, center and representative keep their previous values instead of being
        // reset.
        if (markers.size() < 1)
            return;

        double x=0, y=0;
        for (int i=0; i<markers.size(); i++)
        {
            x += markers.get(i).getX();
            y += markers.get(i).getY();
        }
        x /= markers.size();
        y /= markers.size();

        // Average the marker latlons to compute the center
        center.X = x;
        center.Y = y;

        // Make sure first element is ALWAYS representative
        representative = markers.get(0);
    }

    // Return true if the marker was found and removed
    public boolean removeMarkerById(String mid)
    {
        // Runs backwards so removing by index does not skip the next entry; entries with no id are
        // dropped along the way and the center is then recomputed.
        for (int i=markers.size() - 1; i>=0; i--)
        {
            // Null entries are skipped and stay in the list.
            Marker ref = markers.get(i);
            if (ref != null)
                if (ref.getMarkerId() == null)
                    // 아이디가 없는 마커는 정리
                    markers.remove(i);
                else if (ref.getMarkerId().equals(mid)) // Assume refs are unique
                {
                    markers.remove(i);
                    // Recomputing after the removal keeps center and representative from still
                    // reflecting the removed marker.
                    updateCenter();
                    return true;
                }
        }

        // Recomputed even when nothing matched, because id-less entries may have been dropped
        // during the loop.
        updateCenter();
        return false;
    }

    public PointD getCenter()
    {
        return center;
    }

    public int getMarkerCount()
    {
        return markers.size();
    }

    public Iterator<Marker> markerIterator() {

        synchronized (markers) {
            return markers.iterator();
        }
    }

    public String getKey()
    {
        return key;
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

    public Marker getRepresentative() {
        return representative;
    }

    /**
     * Tests each member with chart.containsPoint and returns a new list, so the caller can change
     * the result without touching the cluster.
     */
    public List<Marker> getVisibleMarkers(ChartView chart)
    {
        ArrayList<Marker> result = new ArrayList<Marker>();

        synchronized (markers) {
            for (Marker m : markers) {
                if (chart.containsPoint(m.getX(), m.getY())) {
                    result.add(m);
                }
            }
            return result;
        }
    }

    // Check to see if a x-y point is in this cluster
    public boolean contains(double x, double y)
    {
        if (minX<=x && x < maxX && minY<=y && y<maxY)
            return true;
        else
            return false;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

}
