/*
 * Holds a list of map areas read from an XML asset, answers position queries against them and
 * draws them onto a chart canvas. loadFromAssets opens the asset and hands the stream to
 * AreaLoadTask, which parses each Area element on a background thread, builds a MapArea from its
 * attributes, Point elements and ExceptArea outlines, and appends it through addArea. beginLoad
 * and endLoad bracket each parse, and when the pending count drops back to zero, resetAreas calls
 * allocatePoints on every area. The areas list is the shared state: addArea, setArea, onFix,
 * findHitArea, findAreaById and draw lock on it while reading or changing it.
 */
package app.map2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;

import ais.ChartView;
import ais.FeatureInfo;
import ais.FeatureList;
import ais.PointD;
import ais.Polygon;
import ais.ToggleView;

import app.map5.Config;
import app.position.PositionListener;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AreaLayer extends ToggleView implements PositionListener
{
    /**
     * Serves as the lock object as well as the storage; getAreas and areaIterator hand out this
     * live list itself.
     */
    public LinkedList<MapArea> areas = new LinkedList<>();
    /**
     * Count of parses begun but not yet finished; endLoad never lets it go below zero.
     */
    public int pendingLoads = 0;
    public Paint paint = new Paint();
    /**
     * Copied into FeatureInfo.name for every hit that onFix reports; setTag replaces it.
     */
    public String tag = AreaLayer.class.getSimpleName();

    @Override
    public void onFix(ChartView chartView, double lon, double lat, FeatureList resultList)
    {
        synchronized (areas)
        {
            // A hidden layer adds nothing to resultList.
            if (!visible) return;

            // Every area containing the fix adds its own entry, so overlapping areas yield several
            // results.
            for (int i = 0; i < areas.size(); i++)
            {
                MapArea area = areas.get(i);
                if (area.contains(lon, lat))
                {
                    FeatureInfo info = new FeatureInfo();
                    info.name = tag;
                    info.address = area.getName();
                    resultList.add(info);
                }
            }
        }
    }

    /**
     * Timed fixes add nothing for this layer.
     */
    @Override
    public void onTimedFix(ChartView chartView, double lon, double lat, Date fixTime, FeatureList resultList)
    {

    }

    public void addArea(MapArea area)
    {
        synchronized (areas)
        {
            areas.add(area);
        }
    }

    /**
     * Called at the start of each background parse, so endLoad can tell when the last of several
     * overlapping loads has finished.
     */
    public void beginLoad()
    {
        pendingLoads += 1;
    }

    public void endLoad()
    {
        // Example: with two loads running, the first endLoad takes the count from 2 to 1 and does
        // nothing more, and the second takes it from 1 to 0 and triggers resetAreas. An endLoad
        // with the count already at zero leaves it at zero and still calls resetAreas.
        if (pendingLoads > 0) pendingLoads -= 1;

        // once every pending load has finished, rebuild the areas
        if (pendingLoads == 0)
        {
            resetAreas();
        }
    }

    /**
     * Returns the first area in list order whose bounds box and then exact shape both contain the
     * point, or null; areas without bounds are skipped.
     */
    public MapArea findHitArea(double sLongitude, double sLatitude)
    {
        synchronized (areas)
        {
            for (int i = 0; i < areas.size(); i++)
            {
                MapArea area = areas.get(i);
                // The bounds test runs first, so the full contains test is only paid for areas
                // whose box holds the point.
                if ((area.getBounds() != null) && area.getBounds().contains(sLongitude, sLatitude))
                {
                    if (area.contains(sLongitude, sLatitude)) return area;
                }
            }
        }
        return null;
    }

    /**
     * Linear search by id in which the first match in list order wins and null means none; each
     * stored area's id must be non-null, since equals is called on it.
     */
    public MapArea findAreaById(String id)
    {
        synchronized (areas)
        {
            for (int i = 0; i < areas.size(); i++)
            {
                MapArea area = areas.get(i);
                if (area.getId().equals(id)) return area;
            }
        }
        return null;
    }

    public Collection<MapArea> getAreas()
    {
        return areas;
    }

    public Iterator<MapArea> areaIterator() { return areas.iterator(); }

    /**
     * Parses one XML stream into MapArea objects and adds them to the enclosing layer; only the
     * first stream passed to execute is read.
     */
    public class AreaLoadTask extends AsyncTask<InputStream,Integer,Integer>
    {
        @Override
        public Integer doInBackground(InputStream... inputStreams)
        {
            // Paired with endLoad in the finally block, so the count is restored even when parsing
            // throws.
            beginLoad();
            try
            {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();
                Document doc = db.parse(inputStreams[0]);
                doc.getDocumentElement().normalize();
                // getElementsByTagName searches the whole tree, so Area elements at any depth are
                // taken, in document order.
                NodeList areaNodeList = doc.getElementsByTagName("Area");
                for (int i = 0; i < areaNodeList.getLength(); i++)
                {
                    Node areaNode = areaNodeList.item(i);
                    if (areaNode.getNodeType() == Node.ELEMENT_NODE)
                    {
                        Element areaElement = (Element) areaNode;

                        MapArea area = new MapArea();
                        // getAttribute yields an empty string for an absent attribute instead of
                        // throwing, so for a missing attribute the numeric parses below throw and
                        // fall to their defaults.
                        area.id = areaElement.getAttribute("ID");
                        try
                        {
                            area.name = areaElement.getAttribute("Name");
                        }
                        catch (Exception e)
                        {

                        }
                        try
                        {
                            // Boolean.parseBoolean returns false without throwing for a missing
                            // View attribute or any text other than true in any letter case, so
                            // such areas start hidden.
                            area.visible = Boolean.parseBoolean(areaElement.getAttribute("View"));
                        }
                        catch (Exception e)
                        {
                            area.visible = true;
                        }
                        try
                        {
                            // A missing or non-numeric PenWidth leaves penWidth at whatever
                            // MapArea sets by default.
                            area.penWidth = Float.parseFloat(areaElement.getAttribute("PenWidth"));
                        }
                        catch (Exception e)
                        {

                        }
                        try
                        {
                            // RGB from PenColor, alpha from PenAlpha in the top byte
                            int r = Integer.parseInt(areaElement.getAttribute("PenColor")) & 0xFFFFFF;
                            int a = Integer.parseInt(areaElement.getAttribute("PenAlpha"));
                            area.penColor = r | a * 0x1000000 + r;
                        }
                        catch (Exception e)
                        {
                            // An unparseable PenColor or PenAlpha falls back to opaque black.
                            area.penColor = Color.BLACK;
                        }
                        try
                        {
                            // A brushStyle of 0 means no fill: drawArea fills the outline only
                            // when this is non-zero.
                            area.brushStyle = Integer.parseInt(areaElement.getAttribute("BrushStyle"));
                        }
                        catch (Exception e)
                        {
                            area.brushStyle = 0;
                        }
                        try
                        {
                            area.brushColor = Integer.parseInt(areaElement.getAttribute("BrushColor"));
                        }
                        catch (Exception e)
                        {
                            area.brushColor = 0;
                        }
                        try
                        {
                            // ViewScale is read as an integer; 0 means the area is drawn at every
                            // scale, any other value only while the chart scale is below it.
                            area.viewScale = Integer.parseInt(areaElement.getAttribute("ViewScale"));
                        }
                        catch (Exception e)
                        {
                            area.viewScale = 0.0;
                        }
                        try
                        {
                            // The Type text decides how Point elements are stored: exactly line
                            // makes a polyline, anything else a polygon outline.
                            area.types = areaElement.getAttribute("Type");
                        }
                        catch (Exception e)
                        {
                            area.types = "";
                        }
                        NodeList pointList = areaElement.getElementsByTagName("Point");
                        for (int j=0; j<pointList.getLength(); j++)
                        {
                            Node pointNode = pointList.item(j);
                            // Points nested directly in an ExceptArea belong to a hole and are
                            // skipped here, because the search above also finds them; the loop
                            // below reads them.
                            if ((pointNode.getNodeType() == Node.ELEMENT_NODE) &&
                                !"ExceptArea".equals(pointNode.getParentNode().getNodeName()))
                            {
                                Element pointElement = (Element) pointNode;
                                PointD point = new PointD();
                                // A missing or malformed coordinate throws out of the whole parse,
                                // ending the load with the areas added so far.
                                point.X = Double.parseDouble(pointElement.getAttribute("Longitude"));
                                point.Y = Double.parseDouble(pointElement.getAttribute("Latitude"));
                                if (area.types.equals("line"))
                                {
                                    area.addLine(point);
                                }
                                else
                                {
                                    area.addVertex(point);
                                }
                            }
                        }
                        // Each ExceptArea becomes one hole polygon built from its direct element
                        // children; their tag names are not checked, and only their Longitude and
                        // Latitude attributes are read.
                        NodeList exceptList = areaElement.getElementsByTagName("ExceptArea");
                        for (int j=0; j<exceptList.getLength(); j++)
                        {
                            Node exceptAreaNode = exceptList.item(j);
                            NodeList exceptPointList = exceptAreaNode.getChildNodes();
                            Polygon exceptArea = new Polygon();
                            for (int k=0; k<exceptPointList.getLength(); k++)
                            {
                                Node pointNode = exceptPointList.item(k);
                                if (pointNode.getNodeType() == Node.ELEMENT_NODE)
                                {
                                    Element pointElement = (Element) pointNode;
                                    PointD point = new PointD();
                                    point.X = Double.parseDouble(pointElement.getAttribute("Longitude"));
                                    point.Y = Double.parseDouble(pointElement.getAttribute("Latitude"));

                                    exceptArea.addPoint(point);
                                }
                            }
                            area.addExceptArea(exceptArea);
                        }
                        // The area joins the shared list only once fully built, under the list's
                        // lock.
                        addArea(area);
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
                    // The stream is closed here whether or not parsing succeeded; failures to
                    // close are ignored.
                    inputStreams[0].close();
                }
                catch (Exception e)
                {

                }
                // Runs on the background thread, so any resetAreas it triggers also runs there.
                endLoad();
            }
            // The result is always null and nothing reads it.
            return null;
        }
    }

    /**
     * Returns at once, and the areas appear later as the background task adds them; an asset that
     * cannot be opened is only logged. As AsyncTask requires, execute has to be called on the main
     * thread.
     */
    public void loadFromAssets(Context context, String assetsFileName)
    {
        try
        {
            InputStream is = context.getResources().getAssets().open(assetsFileName);
            AreaLoadTask task = new AreaLoadTask();
            task.execute(is);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same containment test as onFix, without the bounds shortcut or the lock, and
     * returns the first containing area or null.
     */
    public MapArea findAreaAt(double longitude, double latitude)
    {
        for (int i = 0; i < areas.size(); i ++)
        {
            MapArea area = areas.get(i);
            if (area.contains(longitude, latitude))
            {
                return area;
            }
        }
        return null;
    }

    /**
     * Has each area rebuild its point storage after loading; endLoad calls it once no loads
     * remain.
     */
    public void resetAreas()
    {
        for (int i = 0; i < areas.size(); i++)
        {
            MapArea area = areas.get(i);
            area.allocatePoints();
        }
    }

    public void draw(ChartView chartView, Canvas canvas)
    {
        // Nothing is drawn while the layer is toggled off.
        if (!visible) return;

        synchronized (areas)
        {
            for (int i = 0; i < areas.size(); i++)
            {
                MapArea area = areas.get(i);
                // Areas typed line are drawn as open polylines and all others as closed, possibly
                // filled outlines; both kinds are skipped when their bounds miss the visible
                // chart.
                if (area.getTypes().equals("line"))
                {
                    if (chartView.intersectsBounds(area.getBounds()))
                    {
                        drawLine(chartView, canvas, paint, area);
                    }
                }
                else
                {
                    if (chartView.intersectsBounds(area.getBounds()))
                    {
                        drawArea(chartView, canvas, paint, area);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the area's own path from its vertices on every call, then fills, strokes and cuts
     * holes on the given canvas.
     */
    public void drawArea(ChartView chartView, Canvas canvas, Paint paint, MapArea area)
    {
        if (!area.isVisible()) return;

        // Example: with viewScale 50000 the area shows at chart scale 20000 but not at 50000 or
        // above, while viewScale 0 shows it at every scale.
        if ((chartView.getScale() < area.getViewScale()) ||
            (area.getViewScale() == 0))
        {
            // paint.reset clears the xfermode left from the previous call, so the fill and stroke
            // below draw normally.
            area.path.reset();
            paint.reset();
            PointF prev = null;
            PointD vertex = null;
            // Starts at 1 so each step has a previous vertex, and the first pass also moves to
            // vertex 0; with fewer than two vertices nothing is added and vertex stays null.
            for (int i = 1; i < area.getVertexCount(); i++)
            {
                PointD prevVertex = area.getVertex(i - 1);
                vertex = area.getVertex(i);
                PointF pp = chartView.projectPoint(vertex.X, vertex.Y);
                if (prev == null)
                {
                    PointF prevPP = chartView.projectPoint(prevVertex.X, prevVertex.Y);
                    area.path.moveTo(prevPP.x, prevPP.y);
                }
                area.path.lineTo(pp.x, pp.y);
                prev = pp;
            }
            // Closes the ring back to vertex 0 whenever at least two vertices were drawn.
            if (vertex != null)
            {
                PointD startVertex = area.getVertex(0);
                PointF pp = chartView.projectPoint(startVertex.X, startVertex.Y);
                area.path.lineTo(pp.x, pp.y);
            }

            if (area.getBrushStyle() != 0)
            {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(area.getBrushColor());
                canvas.drawPath(area.path, paint);
            }

            paint.setStyle(Paint.Style.STROKE);
            // The XML pen width is multiplied by Config.maxScale to get pixels; for example,
            // PenWidth 2 with maxScale 1.5 gives a 3-pixel stroke.
            paint.setStrokeWidth(area.getPenWidth() * Config.maxScale);
            paint.setColor(area.getPenColor());
            canvas.drawPath(area.path, paint);

            // cut the excluded areas out of what was drawn
            paint.setStyle(Paint.Style.FILL);
            // DST_OUT erases the destination wherever the source paints, so each hole clears fill,
            // stroke and anything else already on the canvas beneath it. The paint keeps this mode
            // after the method returns.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            for (Polygon exceptArea : area.getExceptAreas())
            {
                // Hole paths are built fresh and not closed explicitly; filling a path closes it
                // implicitly.
                Path path = new Path();
                ArrayList<PointD> exceptVertexes = exceptArea.getPoints();
                for (int j = 0; j < exceptVertexes.size(); j++)
                {
                    PointD vertex2 = exceptVertexes.get(j);
                    PointF vertexPos = chartView.projectPoint(vertex2.X, vertex2.Y);
                    float x = vertexPos.x;
                    float y = vertexPos.y;
                    if (j == 0)
                    {
                        path.moveTo(x, y);
                    }
                    else
                    {
                        path.lineTo(x, y);
                    }
                }
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Strokes each pair of consecutive points in the area's line list as a separate segment; a
     * list of one point draws nothing.
     */
    public void drawLine(ChartView chartView, Canvas canvas, Paint paint, MapArea area)
    {
        if (!area.isVisible()) return;

        if ((chartView.getScale() < area.getViewScale()) ||
            (area.getViewScale() == 0))
        {
            paint.reset();
            if (area.getBrushStyle() != 0)
            {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(area.getBrushColor());
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(area.getPenWidth() * Config.maxScale);
            paint.setColor(area.getPenColor());
            LinkedList<PointD> areaLines = area.getLines();
            // Null or empty line lists return before any drawing.
            if ((areaLines == null) || areaLines.size() < 1) return;
            PointF p0 = null;
            for (int i = 0; i < areaLines.size()-1; i++)
            {
                PointD pt = areaLines.get(i);
                PointD pt2 = areaLines.get(i+1);
                // Only the first point is projected here; later segments reuse the previous end
                // point, so each point is projected once.
                if (p0 == null)
                {
                    p0 = chartView.projectPoint(pt.X, pt.Y);
                }
                PointF p1 = chartView.projectPoint(pt2.X, pt2.Y);
                canvas.drawLine(p0.x, p0.y, p1.x, p1.y, paint);
                p0 = p1;
            }
        }
    }

    /**
     * Replaces the area at index under the lock; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void setArea(int index, MapArea area)
    {
        synchronized (areas)
        {
            areas.set(index, area);
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public AreaLayer setTag(String tag)
    {
        this.tag = tag;
        return this;
    }
}
