/*
 * Keeps chart markers in two indexes at once, a map from marker id to marker and a map from grid
 * key to MarkerCluster, and draws and hit-tests them on a ChartView canvas. Each add, create, move
 * and remove path computes the key with MarkerCluster.keyFor from marker coordinates and updates
 * both maps. Drawing walks the clusters and skips cells outside the view. It draws one icon for a
 * crowded cluster when the chart scale exceeds zoomThreshold, and otherwise draws each marker.
 * Icons come from bitmaps by icon index and are tinted with bitmapIds by colour index.
 */
package markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import ais.ChartView;
import ais.CyclicCounterAlt;
import ais.DisplaySettings;
import ais.PointD;
import ais.ToggleView;

import app.map5.Config;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class MarkerOverlay extends ToggleView {

    // Result of a marker toggle: whether a marker was added or deleted
    public static class MarkerEdit {
        /**
         * toggleMarker fills marker for both types: the newly created marker for ADD and the
         * removed one for DELETE.
         */
        public enum EditType { ADD, DELETE };
        public EditType type;
        public Marker marker; // not filled by previewToggle for ADD
    }

    /**
     * Keyed by MarkerCluster.keyFor of member coordinates; removing markers leaves an emptied
     * cluster in this map, and clearAll empties it.
     */
    public final HashMap<String,MarkerCluster> clusters = new HashMap<String, MarkerCluster>();
    /**
     * Keyed by marker id; createMarker and createMarkerWithId loop over this map to pick an id not
     * already present.
     */
    public final HashMap<String,Marker> markers = new HashMap<String, Marker>();

    public CyclicCounterAlt idGenerator = new CyclicCounterAlt();

    /**
     * Indexed by each marker's icon index; bitmapIds holds the colours passed to
     * PorterDuffColorFilter and is indexed by the marker's colour index.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    public ArrayList<Integer> extraIds = new ArrayList<Integer>();
    public ArrayList<Integer> bitmapIds = new ArrayList<Integer>();
    /**
     * Stays -1 until the first addBitmap sets it to 0; every newly created marker takes this value
     * as its icon index.
     */
    public int bitmapIndex = -1;

    // 선택된 마커.
    public Marker selectedMarker = null;
    public int selectedBitmapIndex = -1;

    // 마커가 그려지기 시작하면 클러스터 별 그룹으로 그려진다
    // 따라서, 클러스터가 그려지기 시작하는 줌 레벨을 정해야 함
    public double zoomThreshold = 1955320;

    public Bitmap selectedBitmap = null;
    public Rect textBounds = new Rect();

    //마커 이름 보일지에 대한 부분
    public boolean labelsEnabled = true;
	
    /**
     * A cluster icon replaces individual markers only when a cluster holds more than this count,
     * i.e. 11 or more.
     */
    public static final int CLUSTER_MIN_COUNT = 10;

    public static final String TAG = MarkerOverlay.class.getSimpleName();

    public Context context;

    public MarkerOverlay()
    {
    }

    public MarkerOverlay(Context context) {
        this.context = context;
    }

    // 
    // 지도상 positions 문제 없도록 0.5 단위 그리드에 맞춤
    //
    public final PointD snapToGrid(double x, double y) {
        PointD result = new PointD();

        // Example: (127.3, 37.7) becomes (127.0, 37.5); a fraction of exactly 0.5 rounds up.
        double x1 = Math.floor(x), y1 = Math.floor(y);
        double y2 = y - y1;

        result.X = (x - x1 >= 0.5) ? x1 + 0.5 : x1;
        result.Y = (y2 >= 0.5) ? y1 + 0.5 : y1;

        return result;
    }

    //해당 화면 좌표에 있는 마커 반환
    public Marker findMarkerAtPoint(ChartView chartView, PointF p)
    {
        // Converts the tap to chart coordinates to pick a single grid cluster. It then tests
        // whether each member's projected position falls inside a box the size of that marker's
        // scaled bitmap, centred on the tap. Only the tap's own cell is searched, so a marker just
        // across a cell edge is not found.
        float scale = 1;

        if (chartView == null)
            return null;

        double s = chartView.getScale();

        // Same zoom steps as drawClusters; e.g. chart scale 50000 gives 0.75, and NORMAL symbols
        // then divide by 1.5 to give 0.5.
        if (s < 30000)
            scale = 1;
        else if (s < 65000)
            scale = 0.75f;
        else
            scale = 0.5f;

        if (DisplaySettings.getInstance().symbolSizeA == DisplaySettings.SymbolSize.BIG)
        {
        }
        else if (DisplaySettings.getInstance().symbolSizeA == DisplaySettings.SymbolSize.NORMAL)
        {
            scale /= 1.5f;
        }
        else if (DisplaySettings.getInstance().symbolSizeA == DisplaySettings.SymbolSize.SMALL)
        {
            scale /= 2;
        }
        else
        {
            // Any other symbol size gives scale 0, which shrinks the box to a point, so only an
            // exact projected hit counts.
            scale = 0;
        }

        PointD wp = chartView.screenToGeo(p.x, p.y);

        MarkerCluster cluster = getCluster(MarkerCluster.keyFor(wp.X, wp.Y));
        if (cluster == null) return null;

        RectF r = new RectF();

        // 찾았다..! r 범위안에 있다면
        Marker markerHit = null;

        for (Iterator<Marker> it = cluster.markerIterator(); it.hasNext(); )
        {
            Marker m = it.next();

            Bitmap b = getMarkerBitmap(m);
            PointF q = chartView.projectPoint(m.getX(), m.getY());

            float w = b.getWidth() * scale / 2;
            float h = b.getHeight() * scale / 2;

            // The box is built around the tap point p, not around the marker, so w and h act as a
            // tolerance on each side.
            r.left = p.x - w;
            r.top = p.y - h;
            r.right = p.x + w;
            r.bottom = p.y + h;

            if (r.contains(q.x, q.y))
            {
                markerHit = m;
                // The first match in cluster order wins.
                break;
            }
        }

        return markerHit;
    }


    /**
     * Uses the same single-cell lookup, but with a fixed square of 20 pixels on each side of c's
     * projected point, independent of bitmap size and zoom.
     */
    public Marker findMarkerNear(ChartView chartView, PointD c)
    {
        Marker markerHit = null;

        // 화면 좌표로 변환
        PointF q = chartView.projectPoint(c.X, c.Y);

        MarkerCluster cluster = getCluster(MarkerCluster.keyFor(c.X,c.Y));
        if (cluster == null)
            return null;

        RectF r = new RectF();

        // 찾았다..! r 범위안에 있다면
        int MARGIN = 20; // Marker touch margin, 심볼 영역 이외에도 걸리게
        r.left = q.x - MARGIN;
        r.top = q.y - MARGIN;
        r.right = q.x + MARGIN;
        r.bottom = q.y + MARGIN;

        for (Iterator<Marker> it = cluster.markerIterator(); it.hasNext(); )
        {
            Marker m = it.next();

            PointF qq = chartView.projectPoint(m.getX(), m.getY());

            if (r.contains(qq.x, qq.y))
            {
                markerHit = m;
                break;
            }
        }

        return markerHit;
    }

    public Marker getMarker(String key)
    {
        synchronized (markers) {
            if (markers.containsKey(key))
                return markers.get(key);
            else
                return null;
        }
    }


    public Iterator<Marker> markerIterator()
    {
        return markers.values().iterator();
    }

    public int getBitmapIndex()
    {
        return bitmapIndex;
    }

    public int getMarkerCount()
    {
        synchronized (markers) {
            return markers.size();
        }
    }

    // Removes the marker near c if there is one, else adds a new one
    public MarkerEdit toggleMarker(ChartView chartview, PointD c, int shape, int fill)
    {
        // A marker within the touch margin of c is deleted; otherwise a marker is created at c.
        Marker m = findMarkerNear(chartview, c);
        MarkerEdit me = new MarkerEdit();

        if (m == null)
        {
            // The new marker sits at the exact point c; the grid is used only to choose its
            // cluster.
            m = createMarker(c.X, c.Y, shape, fill);
            me.type = MarkerEdit.EditType.ADD;
        }
        else
        {
            // Removes by id from both the cluster and the id map; m is still returned to the
            // caller.
            removeMarker(m.getMarkerId());
            me.type = MarkerEdit.EditType.DELETE;
        }
        me.marker = m;
        return me;
    }

    /**
     * Makes the same decision as toggleMarker without changing any state, so a caller can show
     * what a tap would do.
     */
    public MarkerEdit previewToggle(ChartView chartview, PointD c, int shape, int fill)
    {

        Marker m = findMarkerNear(chartview, c);
        MarkerEdit me = new MarkerEdit();

        if (m == null)
        {
            me.type = MarkerEdit.EditType.ADD;
        }
        else
        {
            me.type = MarkerEdit.EditType.DELETE;
            me.marker = m;
        }
        return me;
    }

    public boolean areLabelsEnabled()
    {
        return labelsEnabled;
    }

    public void registerMarker(Marker m)
    {
        // Add to the cluster
        String key = MarkerCluster.keyFor(m.getX(), m.getY());
        MarkerCluster cluster = getCluster(key);
        if (cluster == null)
        {
            PointD p = MarkerCluster.snapToGrid(m.getX(), m.getY());

            cluster = new MarkerCluster();
            cluster.setMinX(Math.min(p.X, p.X + 0.5));
            cluster.setMinY(Math.min(p.Y, p.Y + 0.5));
            cluster.setMaxX(Math.max(p.X, p.X + 0.5));
            cluster.setMaxY(Math.max(p.Y, p.Y + 0.5));

            // Stored under the keyFor key while the cluster's own key field stays null, so getKey
            // on this cluster returns null.
            clusters.put(key, cluster);
        }
        cluster.addMarker(m);

        // Add to the dictionary
        markers.put(m.getMarkerId(), m);
    }

    public void drawClusters(ChartView chartView, Canvas g)
    {
        // The size of the marker drawing depends on the zoom level
        float scale = 1;

        // Below 30000 markers draw at full size, below 65000 at three quarters, otherwise at half
        // size.
        double s = chartView.getScale();

        if (s < 30000)
            scale = 1;
        else if (s < 65000)
            scale = 0.75f;
        else
            scale = 0.5f;

        Paint p = new Paint();
        Matrix m = new Matrix();

        Paint tp = new Paint();
        tp.setStyle(Paint.Style.FILL);
        tp.setColor(Color.BLACK);
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        // Text size scales with Config.maxScale. These Paint and Matrix objects are shared by
        // every cluster in this pass, and the colour filter is replaced for each drawn item.
        tp.setTextSize(Config.maxScale*20);
        tp.setAntiAlias(true);

        for (MarkerCluster cluster : clusters.values())
        {
            drawCluster(chartView, g, p, tp, m, s, scale, cluster);
        }
    }

    public void drawClusterIcon(ChartView chartView, Canvas g, Paint p, Paint tp, Matrix m, float scale, MarkerCluster cluster)
    {
        // The icon goes at the cluster's averaged center, drawn with the representative's bitmap
        // and colour.
        if (!chartView.containsPoint(cluster.getCenter().X, cluster.getCenter().Y)) return;

        // 클러스터는 대표 마커의 비트맵으로 그림
        Marker mf = cluster.getRepresentative();

        Bitmap clusterBitmap = getMarkerBitmap(mf);
        if (clusterBitmap == null) return;

        ColorFilter filter = new PorterDuffColorFilter(getBitmapId(mf.getColorIndex()), PorterDuff.Mode.SRC_ATOP);
        p.setColorFilter(filter);

        PointF q = chartView.projectPoint(cluster.getCenter().X, cluster.getCenter().Y);

        // The half-size is taken from selectedBitmap, so setSelectedBitmap must be called before
        // any cluster icon is drawn.
        float w = selectedBitmap.getWidth() * scale / 2;
        float h = selectedBitmap.getHeight() * scale / 2;

        // Scaling comes before translating, so the bitmap's top-left lands at q minus half the
        // scaled size, which centres the icon on q.
        m.reset();
        m.postScale(scale, scale);
        m.postTranslate(q.x - w, q.y - h);

        g.drawBitmap(clusterBitmap, m, p);
    }


    public void drawMarker(ChartView chartView, Canvas g, Paint p, Paint tp, Matrix m, float scale, Marker mf)
    {
        // Each marker does its own visibility test, because drawCluster only checks the whole
        // cell.
        if (!chartView.containsPoint(mf.getX(), mf.getY())) return;

        Bitmap bitmap = getMarkerBitmap(mf);
        if (bitmap == null)
            return;

        ColorFilter filter = new PorterDuffColorFilter(getBitmapId(mf.getColorIndex()), PorterDuff.Mode.SRC_ATOP);
        p.setColorFilter(filter);

        PointF q = chartView.projectPoint(mf.getX(), mf.getY());

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // Symbol size adjusts the zoom scale: from 1, NORMAL gives about 0.667 and SMALL gives
        // 0.5; any other value gives 0, which draws the bitmap with no size.
        if (DisplaySettings.getInstance().symbolSizeA == DisplaySettings.SymbolSize.BIG)
        {
        }
        else if (DisplaySettings.getInstance().symbolSizeA == DisplaySettings.SymbolSize.NORMAL)
        {
            scale /= 1.5f;
        }
        else if (DisplaySettings.getInstance().symbolSizeA == DisplaySettings.SymbolSize.SMALL)
        {
            scale /= 2;
        }
        else
        {
            scale = 0;
        }

        // Half of the scaled bitmap, e.g. a 48-pixel icon at scale 0.5 gives 12.
        float halfW = w * scale / 2;
        float halfH = h * scale / 2;

        m.reset();
        m.postScale(scale, scale);
        m.postTranslate(q.x - halfW, q.y - halfH);

        g.drawBitmap(bitmap, m, p);

        // 마커 이름
        if (areLabelsEnabled())
            if (mf.getName()!=null && !mf.getName().isEmpty())
            {
                tp.setColor(Color.BLACK);

                String text = mf.getName();

                // measure text width
                tp.getTextBounds(text, 0, text.length(), textBounds);

                // Centres the label under the icon: x moves left by half the measured text width,
                // and the baseline sits one text height below the icon's bottom edge.
                g.drawText(mf.getName(), // String text
                        q.x - textBounds.width() / 2.0f, // float x
                        q.y + halfH + textBounds.height(), // float y
                        tp); // Paint paint
            }
    }

    public void drawCluster(ChartView chartView, Canvas g, Paint p, Paint tp, Matrix m, double s, float scale, MarkerCluster c)
    {
        // The whole cluster is skipped when its cell rectangle misses the view.
        if (!chartView.intersectsRect(c.getMinX(), c.getMinY(), c.getMaxX(), c.getMaxY()))
            return;

        Iterator<Marker> markerI = c.markerIterator();

        // An icon needs both a scale above zoomThreshold and more than CLUSTER_MIN_COUNT markers;
        // otherwise every member is drawn on its own.
        if (s > zoomThreshold && c.getMarkerCount() > CLUSTER_MIN_COUNT)
            drawClusterIcon(chartView, g, p, tp, m, scale, c);
        else
            for (; markerI.hasNext(); )
                drawMarker(chartView, g, p, tp, m, scale, markerI.next());
    }

    public void drawSelectedMarker(ChartView chartView, Canvas g)
    {
        if (selectedMarker == null)
            return;

        // Starts from scale 1 regardless of zoom, so only the symbol-size setting inside
        // drawMarker reduces the selected marker.
        float scale = 1;

        Paint p = new Paint();

        Paint tp = new Paint();
        Matrix m = new Matrix();

        tp.setStyle(Paint.Style.FILL);
        tp.setColor(Color.BLACK);
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        tp.setTextSize(Config.maxScale*20);
        tp.setAntiAlias(true);

        drawMarker(chartView, g, p, tp, m, scale, selectedMarker);
    }

    public void setSelectedBitmap(Bitmap selectedBitmap)
    {
        this.selectedBitmap = selectedBitmap;
    }

    public void setLabelsEnabled(boolean labelsEnabled)
    {
        this.labelsEnabled = labelsEnabled; // 설정값으로 표시
    }

    public void setSelectedMarker(Marker m)
    {
        selectedMarker = m;
    }


    /**
     * Finds the stored marker with e's id, removes it from the cluster at the stored marker's old
     * coordinates, then registers e at e's own coordinates.
     */
    public void moveMarker(Marker e)
    {
        Marker oldm = markers.get(e.getMarkerId());

        if (oldm != null)
        {
            // Remove the old marker reference
            MarkerCluster cluster = getCluster(MarkerCluster.keyFor(oldm.getX(), oldm.getY()));
            if (cluster != null)
            {
                cluster.removeMarkerById(oldm.getMarkerId());
            }
            markers.remove(oldm.getMarkerId());
        }

        addMarker(e);
    }

    public Marker createMarker(double x, double y, int shape, int fill)
    {
        // The id is this timestamp pattern followed by the counter's next text, and the counter
        // advances until the id map has no such key.
        DateFormat form = new SimpleDateFormat("yyyyMMddss");
        DateFormat formHour = new SimpleDateFormat("yyyyMMddHH");
        Date date = new Date();
        // The name is a fixed prefix followed by the date-and-hour stamp.
        String name = "\ub9c8\ud06c_" + formHour.format(date);

        String id = form.format(date) + idGenerator.nextText();
        while (markers.containsKey(id))
            id = form.format(date) + idGenerator.nextText();
        Marker m = new Marker(x, y, getBitmapIndex(), name, id);
        m.createdDate = date;
        m.shape = shape;
        m.fill = fill;

        MarkerCluster cluster = getCluster(MarkerCluster.keyFor(x,y));
        if (cluster == null)
        {
            cluster = MarkerCluster.createForPoint(x, y);
            clusters.put(cluster.getKey(), cluster);
        }
        cluster.addMarker(m);
        markers.put(m.markerId, m);

        return m;
    }

    /**
     * The id argument is passed in the constructor position where createMarker passes its name,
     * and the stored id is generated the same way as in createMarker.
     */
    public Marker createMarkerWithId(String id, double x, double y, int shape, int fill)
    {
        DateFormat form = new SimpleDateFormat("yyyyMMddss");
        DateFormat formTime = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();

        String idr = form.format(date) + idGenerator.nextText();
        while (markers.containsKey(idr))
            idr = form.format(date) + idGenerator.nextText();
        Marker m = new Marker(x, y, getBitmapIndex(), id, idr);
        m.createdDate = date;
        m.shape = shape;
        m.fill = fill;

        // Add to the cluster
        MarkerCluster cluster = getCluster(MarkerCluster.keyFor(x,y));
        if (cluster == null)
        {
            cluster = MarkerCluster.createForPoint(x, y);
            clusters.put(cluster.getKey(), cluster);
        }
        cluster.addMarker(m);
        markers.put(m.markerId, m);

        return m;
    }

    public void addMarker(Marker m)
    {
        MarkerCluster cluster = getCluster(MarkerCluster.keyFor(m.getX(),m.getY()));

        // Add to the cluster container
        if (cluster == null)
        {
            cluster = MarkerCluster.createForPoint(m.getX(), m.getY());
            clusters.put(cluster.getKey(), cluster);
        }
        cluster.addMarker(m);

        // Add to the dictionary
        markers.put(m.getMarkerId(), m);
    }

    /**
     * Each call sets bitmapIndex back to 0, so new markers use the first bitmap no matter how many
     * have been added.
     */
    public void addBitmap(Bitmap bitmap)
    {
        synchronized (bitmaps) {
            bitmaps.add(bitmap);
        }
        bitmapIndex = 0;
    }

    public void addBitmapId(int id)
    {
        synchronized (bitmapIds) {
            bitmapIds.add(id);
        }
        selectedBitmapIndex = 0;
    }

    public void addExtraId(int id)
    {
        synchronized (extraIds) {
            extraIds.add(id);
        }
    }

    public void clearAll()
    {
        // Bitmaps and both id lists are kept.
        clusters.clear();
        markers.clear();
    }

    public void removeMarker(String markerId)
    {
        // The cluster is located from the stored entry's coordinates, not from anything the caller
        // passes.
        Marker m = markers.get(markerId);
        if (m == null) return;

        MarkerCluster cluster = getCluster(MarkerCluster.keyFor(m.getX(), m.getY()));
        if (cluster != null)
        {
            cluster.removeMarkerById(markerId);
        }
        markers.remove(markerId);
    }

    public void deleteMarker(Marker m){
        // The cluster is located from the passed marker's own coordinates, unlike removeMarker,
        // which uses the stored entry.
        MarkerCluster cluster = getCluster(MarkerCluster.keyFor(m.getX(), m.getY()));
        if (cluster != null)
        {
            cluster.removeMarkerById(m.getMarkerId());
        }

        markers.remove(m.getMarkerId());
    }

    public Bitmap getBitmap(int id)
    {
        return bitmaps.get(id);
    }

    public Bitmap getMarkerBitmap(Marker m) {
        // Throws IndexOutOfBoundsException when the icon index is out of range, e.g. -1 for a
        // marker created before any addBitmap.
        return bitmaps.get(m.getIconIndex());
    }

    public Iterator<Bitmap> bitmapIterator()
    {
        return bitmaps.iterator();
    }

    public ArrayList<Bitmap> getBitmaps()
    {
        return bitmaps;
    }

    public int getBitmapId(int id)
    {
        return bitmapIds.get(id);
    }

    public int indexOfBitmapId(int id)
    {
        return bitmapIds.indexOf(id);
    }

    public Iterator<Integer> bitmapIdIterator()
    {
        return bitmapIds.iterator();
    }

    public ArrayList<Integer> getBitmapIds()
    {
        return bitmapIds;
    }

    public int getMarkerBitmapId(Marker m) {
        return bitmapIds.get(m.getColorIndex());
    }

    public int getExtraId(int id)
    {
        return extraIds.get(id);
    }

    public Iterator<Integer> extraIdIterator()
    {
        return extraIds.iterator();
    }

    public ArrayList<Integer> getExtraIds()
    {
        return extraIds;
    }

    /**
     * Returns null when no cluster exists; each caller in this class then either creates a cluster
     * or stops.
     */
    public MarkerCluster getCluster(String key) {
        if (clusters.containsKey(key))
            return clusters.get(key);
        else
            return null;
    }
}
