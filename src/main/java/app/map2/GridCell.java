/*
 * Buckets marker polygons into 5-degree longitude and latitude cells: cellOrigin snaps a position
 * down to its cell's south-west corner, and cellKey turns that corner into a map key. Each cell
 * keeps its polygons in a list, together with half-open bounds that contains tests against.
 */
package app.map2;

import ais.PointD;

import java.util.Iterator;
import java.util.LinkedList;

public class GridCell
{
    public LinkedList<MarkerArea> polygons = new LinkedList<>();
    public double minLon;
    public double minLat;
    public double maxLon;
    public double maxLat;

    public static String cellKey(double lon, double lat)
    {
        PointD cellOrigin = cellOrigin(lon, lat);
        // Example: lon 12.7 and lat -3.2 snap to origin (10, -5) and give the key 10_-5.
        return String.format("%d_%d", (int)cellOrigin.X, (int)cellOrigin.Y);
    }

    // snaps a position to the origin of its 5-degree cell
    public static PointD cellOrigin(double lon, double lat)
    {
        PointD cellOrigin = new PointD();
        int startLon = (int)Math.floor(lon);
        int startLat = (int)Math.floor(lat);
        // floorMod keeps the remainder non-negative, so negative positions also snap downward:
        // floor(-7.5) is -8, -8 mod 5 is 2, giving -10.
        cellOrigin.X = startLon - Math.floorMod(startLon, 5);
        cellOrigin.Y = startLat - Math.floorMod(startLat, 5);
        return cellOrigin;
    }

    public void addPolygon(MarkerArea polygon)
    {
        polygons.add(polygon);
    }

    /**
     * Removes only the last polygon whose label matches, searching from the end, and reports
     * whether one was found.
     */
    public boolean removePolygonById(String polygonId)
    {
        for (int i = polygons.size()-1; i >= 0; i--)
        {
            if (polygons.get(i).getLabel().equals(polygonId))
            {
                polygons.remove(i);
                return true;
            }
        }
        return false;
    }

    public LinkedList<MarkerArea> getPolygons()
    {
        return polygons;
    }

    public Iterator<MarkerArea> polygonIterator() { return polygons.iterator(); }

    public double getMaxLat()
    {
        return maxLat;
    }

    public double getMaxLon()
    {
        return maxLon;
    }

    public double getMinLat()
    {
        return minLat;
    }

    public double getMinLon()
    {
        return minLon;
    }

    public boolean contains(double lon, double lat)
    {
        // Lower edges are inclusive and upper edges exclusive, so a point on a shared border
        // belongs to exactly one cell.
        return ((minLon <= lon) && (lon < maxLon) &&
                (minLat <= lat) && (lat < maxLat));
    }

    public void setMaxLat(double maxLat)
    {
        this.maxLat = maxLat;
    }

    public void setMaxLon(double maxLon)
    {
        this.maxLon = maxLon;
    }

    public void setMinLat(double minLat)
    {
        this.minLat = minLat;
    }

    public void setMinLon(double minLon)
    {
        this.minLon = minLon;
    }
}
