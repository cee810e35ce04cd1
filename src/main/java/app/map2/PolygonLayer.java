/*
 * Loads marker polygons from an XML asset, indexes them by label and by 5-degree grid cell, and
 * draws their outlines. PolygonLoadTask parses Polygon elements on a background thread and, while
 * holding the polygonsById lock, registers each one through addPolygon. It then swaps the
 * polygon's segments for shared PointPair nodes kept in nodesByKey, so a segment key used by
 * several polygons maps to one node that records every polygon touching it. findPolygonAt looks
 * only in the grid cell of the queried position, while findPolygonsCrossing and polygonsAlongRoute
 * scan every polygon's segments.
 */
package app.map2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.AsyncTask;

import ais.ChartView;
import ais.CyclicCounterAlt;
import ais.FeatureList;
import ais.PointD;
import ais.PointPair;
import ais.ToggleView;

import app.position.PositionListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

import nav.route.Route;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PolygonLayer extends ToggleView implements PositionListener
{
    /**
     * Grid cells keyed by GridCell.cellKey; a cell exists only once a polygon centred in it has
     * been added.
     */
    public HashMap<String, GridCell> cells = new HashMap<>();
    /**
     * Keyed by label; a later polygon with the same label replaces the earlier one here, but the
     * earlier one stays in its grid cell's list.
     */
    public HashMap<String, MarkerArea> polygonsById = new HashMap<>();
    public CyclicCounterAlt spatialIndex = new CyclicCounterAlt();

    @Override
    public void onFix(ChartView chartView, double lon, double lat, FeatureList resultList)
    {
        synchronized (polygonsById)
        {
        }
    }

    @Override
    public void onTimedFix(ChartView chartView, double lon, double lat, Date fixTime, FeatureList resultList)
    {

    }

    /**
     * Files the polygon in the cell holding the centre of its bounds, not in every cell it
     * overlaps; for example, a centre at (127.3, 35.9) files it in cell 125_35, which covers
     * longitudes 125 to 130 and latitudes 35 to 40.
     */
    public void addPolygon(MarkerArea polygon)
    {
        PointD center = polygon.getBounds().getCenter();
        String cellKey = GridCell.cellKey(center.X, center.Y);
        GridCell cell = getCell(cellKey);
        if (cell == null)
        {
            // new 5-degree grid cell starting at the snapped origin
            PointD cellOrigin = GridCell.cellOrigin(center.X, center.Y);
            cell = new GridCell();
            cell.minLon = cellOrigin.X;
            cell.minLat = cellOrigin.Y;
            cell.maxLon = cellOrigin.X + 5.0;
            cell.maxLat = cellOrigin.Y + 5.0;
            cells.put(cellKey, cell);
        }
        cell.addPolygon(polygon);
        polygonsById.put(polygon.getLabel(), polygon);
    }

    public Collection<MarkerArea> getPolygons()
    {
        return polygonsById.values();
    }

    /**
     * Shared segment nodes keyed by PointPair.getKey, filled by mergeNode during loading.
     */
    public HashMap<String, PointPair> nodesByKey = new HashMap<>();

    public HashMap<String, PointPair> getNodes() { return nodesByKey; }

    public MarkerArea getPolygonById(String id)
    {
        return polygonsById.get(id);
    }

    public GridCell getCell(String key)
    {
        if (cells.containsKey(key))
        {
            return cells.get(key);
        }
        return null;
    }
    public static GeoUtils.Line geoUtils = new GeoUtils.Line();

    /**
     * Tests the segment from (lon1, lat1) to (lon2, lat2) against every segment of every polygon;
     * a polygon counts once, at its first crossing segment, and results are keyed by label.
     */
    public Collection<MarkerArea> findPolygonsCrossing(double lon1, double lat1, double lon2, double lat2)
    {
        HashMap<String, MarkerArea> found = new HashMap<>();
        for (MarkerArea area: polygonsById.values())
        {
            for (PointPair lineSegment: area.getSegments())
            {
                if (geoUtils.crosses(lineSegment.first.X, lineSegment.first.Y, lineSegment.second.X, lineSegment.second.Y, lon1, lat1, lon2, lat2))
                {
                    if (!found.containsKey(area.getLabel()))
                    {
                        found.put(area.getLabel(), area);
                    }
                    // One crossing is enough to include the polygon, so its remaining segments are
                    // skipped.
                    break;
                }
            }
        }
        return found.values();
    }

    /**
     * Walks the route leg by leg: the first waypoint only primes previousWaypoint, and each later
     * one forms a leg with it, so a route with fewer than two waypoints yields an empty set. The
     * TreeSet orders results by MarkerArea's natural ordering and drops any that ordering judges
     * equal, so a polygon crossed by several legs appears once.
     */
    public Collection<MarkerArea> polygonsAlongRoute(Route route)
    {
        Iterator<Route.Waypoint> waypointIterator = route.waypointIterator();
        TreeSet<MarkerArea> found = new TreeSet<>();
        Route.Waypoint previousWaypoint = null;
        while (waypointIterator.hasNext())
        {
            if (previousWaypoint == null)
            {
                previousWaypoint = waypointIterator.next();
            }
            else
            {
                Route.Waypoint nextWaypoint = waypointIterator.next();
                Collection<MarkerArea> areas = findPolygonsCrossing(previousWaypoint.lon, previousWaypoint.lat,
                        nextWaypoint.lon, nextWaypoint.lat);
                found.addAll(areas);
                previousWaypoint = nextWaypoint;
            }
        }
        return found;
    }

    /**
     * Parses one XML stream of Polygon elements into MarkerArea objects; only the first stream
     * passed to execute is read.
     */
    public class PolygonLoadTask extends AsyncTask<InputStream,Integer,Integer>
    {
        @Override
        public Integer doInBackground(InputStream... inputStreams)
        {
            try
            {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc = db.parse(inputStreams[0]);
                doc.getDocumentElement().normalize();
                NodeList polygonNodeList = doc.getElementsByTagName("Polygon");
                for (int i = 0; i < polygonNodeList.getLength(); i++)
                {
                    Node polygonNode = polygonNodeList.item(i);
                    if (polygonNode.getNodeType() == Node.ELEMENT_NODE)
                    {
                        Element polygonElement = (Element) polygonNode;

                        MarkerArea polygon = new MarkerArea();
                        // The ID attribute becomes the label that keys polygonsById.
                        polygon.label = polygonElement.getAttribute("ID");

                        NodeList pointList = polygonElement.getElementsByTagName("Vertex");
                        for (int j=0; j<pointList.getLength(); j++)
                        {
                            Node pointNode = pointList.item(j);
                            if (pointNode.getNodeType() == Node.ELEMENT_NODE)
                            {
                                Element pointElement = (Element) pointNode;
                                PointD point = new PointD();
                                // Attribute names here are lowercase; a missing or malformed value
                                // aborts the rest of the parse, and polygons already added stay.
                                point.X = Double.parseDouble(pointElement.getAttribute("longitude"));
                                point.Y = Double.parseDouble(pointElement.getAttribute("latitude"));

                                polygon.addPoint(point);
                            }
                        }
                        synchronized (polygonsById)
                        {
                            // Registration and segment merging happen under the same lock that
                            // draw uses, so draw never sees a polygon whose segments are half
                            // replaced.
                            addPolygon(polygon);

                            // replace the polygon's segments with the shared nodes
                            ArrayList<PointPair> segments = polygon.segments;
                            ArrayList<PointPair> mergedSegments = new ArrayList<>();
                            // Each segment is replaced by the node already stored under its key,
                            // or becomes that stored node itself; either way the polygon is
                            // recorded on it.
                            segments.forEach((pointPair) -> mergeNode(polygon, mergedSegments, pointPair));
                            // Clearing and refilling the same list, rather than assigning a new
                            // one, keeps every holder of polygon.segments pointing at the merged
                            // nodes.
                            segments.clear();
                            segments.addAll(mergedSegments);
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    inputStreams[0].close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            // The result is always null.
            return null;
        }

        @Override
        public void onPostExecute(Integer result)
        {
            super.onPostExecute(result);

        }

        /**
         * Example: when two polygons share an edge whose keys match, the second polygon's segment
         * object is dropped and the first one's node records both polygons.
         */
        private void mergeNode(MarkerArea polygon, ArrayList<PointPair> mergedNodes, PointPair pointPair) {
            pointPair.updateKey();
            PointPair mergedNode = (PointPair) nodesOf(PolygonLayer.this).get(pointPair.getKey());
            if (mergedNode != null) {
                mergedNode.addCollision(polygon);
            } else {
                mergedNode = pointPair;
                mergedNode.addCollision(polygon);
                PolygonLayer.this.nodesByKey.put(mergedNode.getKey(), mergedNode);
            }
            mergedNodes.add(mergedNode);
        }
    }

    /**
     * Raw-typed view of the layer's node map; mergeNode casts its lookups back to PointPair.
     */
    public static HashMap nodesOf(PolygonLayer polygonLayer) {
        return polygonLayer.nodesByKey;
    }

    /**
     * Returns at once; polygons become available as the background task adds them, and an asset
     * that cannot be opened is only logged.
     */
    public void loadFromAssets(Context context, String assetsFileName)
    {
        try
        {
            InputStream is = context.getResources().getAssets().open(assetsFileName);
            (new PolygonLayer.PolygonLoadTask()).execute(is);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Looks only in the cell containing the position, so a polygon whose centre lies in a
     * neighbouring cell is not returned even if it covers the point.
     */
    public MarkerArea findPolygonAt(double longitude, double latitude)
    {
        GridCell cell = getCell(GridCell.cellKey(longitude, latitude));
        if (cell != null)
        {
            Iterator<MarkerArea> iter = cell.polygonIterator();
            while (iter.hasNext())
            {
                MarkerArea polygon = iter.next();
                if (polygon.contains(longitude, latitude))
                {
                    return polygon;
                }
            }
        }
        return null;
    }

    public void draw(ChartView chartView, Canvas canvas)
    {
        // Nothing is drawn while the layer is toggled off, and polygons whose bounds miss the view
        // are skipped.
        if (!visible) return;

        synchronized (polygonsById)
        {
            for (MarkerArea polygon: polygonsById.values())
            {
                if (chartView.intersectsBounds(polygon.getBounds()))
                {
                    drawPolygon(chartView, canvas, paint, polygon);
                }
            }
        }
    }

    /**
     * Passed in by draw; drawPolygon only sets its style, width and color and never resets it.
     */
    public Paint paint = new Paint();
    /**
     * A single path reused for every polygon and reset at the start of each drawPolygon.
     */
    public Path p = new Path();

    public void drawPolygon(ChartView chartView, Canvas canvas, Paint paint, MarkerArea polygon)
    {
        // Outlines are drawn only while the chart scale is below 10000000.
        if (chartView.getScale() < 10000000)
        {
            p.reset();
            PointF prev = null;
            PointD vertex = null;
            // Moves to point 0, draws lines through the remaining points, then back to point 0
            // when there are at least two points.
            for (int i = 1; i < polygon.getPointCount(); i++)
            {
                PointD prevVertex = polygon.getPoint(i - 1);
                vertex = polygon.getPoint(i);
                PointF pp = chartView.projectPoint(vertex.X, vertex.Y);
                if (prev == null)
                {
                    PointF prevPP = chartView.projectPoint(prevVertex.X, prevVertex.Y);
                    p.moveTo(prevPP.x, prevPP.y);
                }
                p.lineTo(pp.x, pp.y);
                prev = pp;
            }
            if (vertex != null)
            {
                PointD startVertex = polygon.getPoint(0);
                PointF pp = chartView.projectPoint(startVertex.X, startVertex.Y);
                p.lineTo(pp.x, pp.y);
            }

            paint.setStyle(Paint.Style.STROKE);
            // Closed polygons get a 5-pixel blue outline, others a 3-pixel red one.
            if (polygon.closed)
            {
                paint.setStrokeWidth(5.0f);
                paint.setColor(Color.BLUE);
            }
            else
            {
                paint.setStrokeWidth(3.0f);
                paint.setColor(Color.RED);
            }
            canvas.drawPath(p, paint);
        }
    }
}
