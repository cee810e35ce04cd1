/*
 * Draws text labels for places at their map positions on a ChartView, showing only places whose
 * level matches the current scale unless showAllLevels is set. Places are read from XML files
 * registered per level, parsed on a background AsyncTask and added into levelGroups, which maps
 * each level to a LevelBucket of grid cells. Drawing and tap lookup both walk level, then cell,
 * then place, and skip cells that lie off screen or do not hold the tapped point. addPlace, clear,
 * both removals, draw and findPlaceAt all hold the levelGroups lock, so loading can overlap with
 * drawing. File paths are registered with setFilePath before loadFiles is called.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;

import ais.ChartView;
import ais.DisplaySettings;
import ais.PointD;
import ais.ToggleView;

import app.map5.Config;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 여러 위치에 텍스트를 표시하는 오버레이.
 */
public class PlaceOverlay extends ToggleView{

    public static final String TAG = "a";

    public final boolean hidden = false;
    /** 텍스트 강조 */
    public boolean showOutline = true;
    /** 모든 레벨 표시 */
    public boolean showAllLevels = false;

    /** 파일명 목록 */
    public LinkedHashMap<Integer, String> filePaths = new LinkedHashMap<Integer, String>();
    public ZoomLevel zoomLevel;

    /**
     * Scale thresholds for levels 1 to 5, from widest to closest. levelForDistance tests them in
     * this order, and any scale below distanceLevel5 maps to level 6.
     */
    public double distanceLevel1 = 1500000;
    public double distanceLevel2 = 350000;

    public double distanceLevel3 = 90000;

    public double distanceLevel4 = 30000;

    public double distanceLevel5 = 7500;

    /** 레벨 별 POI */
    public final HashMap<Integer, LevelBucket> levelGroups = new HashMap<Integer, LevelBucket>();
    /**
     * Stroke paint for label outlines, set up by setShowOutline. textPaint holds the fill, and
     * findPlaceAt also resizes it.
     */
    public final Paint outlinePaint = new Paint();
    public final Paint textPaint = new Paint();
    public final Paint bitmapPaint = new Paint();

    /** Text Measurement 용 임시 변수 */
    public final Rect textBounds = new Rect();

    /**
     * Base size before textSizeFor applies Config.maxScale and the symbol-size factor.
     */
    public int textSize = 22;
    public int outlineColor = Color.WHITE;
    public int textColor = Color.BLACK;

    public int drawCount = 0;

    public static String getTag() {
        return TAG;
    }

    /**
     * Sizes the fill paint to textSize times Config.maxScale, then calls setShowOutline so the
     * stroke paint starts at the same size.
     */
    public PlaceOverlay() {
        super();
        textPaint.setTextSize(textSize * Config.maxScale);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(this.textColor);
        setShowOutline(showOutline);
    }

    /** 표시하고자 하는 레벨에 따라 표시되는 거리(scale)를 설정한다. */
    public void setDistances(double level1, double level2, double level3, double level4, double level5){
        // levelForDistance checks these from level 1 downward and stops at the first one the scale
        // reaches, so each value must be lower than the one before it or the later levels can
        // never be chosen.
        distanceLevel1 = level1;
        distanceLevel2 = level2;
        distanceLevel3 = level3;
        distanceLevel4 = level4;
        distanceLevel5 = level5;
    }

    /**
     * Besides storing the flag, this reapplies the full stroke setup to outlinePaint: a 3-pixel
     * stroke, bold, left-aligned, in outlineColor. drawCell reads showOutline to decide whether
     * that paint is drawn under the fill text.
     */
    public void setShowOutline(boolean value) {
        showOutline = value;
        outlinePaint.setTextAlign(Paint.Align.LEFT);
        outlinePaint.setTextSize(textSize * Config.maxScale);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3);
        outlinePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        outlinePaint.setAntiAlias(true);
        outlinePaint.setColor(outlineColor);
    }

    //******************************************************************************
    /** 글씨 색을 설정한다. */
    public void setTextColor(int color) {
        textColor = color;
        textPaint.setColor(color);
    }

    /** 글씨 크기를 설정한다. */
    public void setTextSize(int size) {
        // Only the field changes. The paints pick up the new size on the next draw or findPlaceAt,
        // through textSizeFor.
        textSize = size;
    }

    /**
     * Tests the thresholds from largest to smallest. With the defaults, a scale of 400000 is below
     * 1500000 but at least 350000, which gives level 2; 5000 is below every threshold, which gives
     * level 6.
     */
    public int levelForDistance(double distance){
        int level = 6;
        if(distance >= distanceLevel1){ level = 1;}
        else if(distance >= distanceLevel2){ level = 2;}
        else if(distance >= distanceLevel3){ level = 3;}
        else if(distance >= distanceLevel4){ level = 4;}
        else if(distance >= distanceLevel5){ level = 5;}

        return level;
    }

    //******************************************************************************
    /** 장소를 해당 레벨 그룹의 셀에 추가한다. */
    public void addPlace(final Place poi) {
        // Holding the lock makes the check-then-create step atomic for both the bucket and the
        // cell. Concurrent addPlace calls therefore cannot each create a bucket for the same level
        // or a cell for the same key.
        synchronized (levelGroups) {
            LevelBucket levelBucket = levelGroups.get(poi.getLevel());
            if (levelBucket == null) {
                levelBucket = new LevelBucket(poi.getLevel());
                levelGroups.put(poi.getLevel(), levelBucket);
            }

            // keyFor snaps the coordinate the same way create does, so this key matches the key of
            // the cell create would build. For example, x 127.3 and y 37.7 snap to (127.0, 37.5),
            // giving the key 1270_375.
            String key = GridCell.keyFor(poi.getLocation().getX(), poi.getLocation().getY());
            GridCell gridCell = levelBucket.getCell(key);
            if (gridCell == null) {
                gridCell = GridCell.create(poi.getLocation().getX(), poi.getLocation().getY());
                levelBucket.addCell(gridCell);
            }
            gridCell.addPlace(poi);
        }
    }

    /** 레벨에 대한 POI 파일 위치를 설정한다.
     * @param level
     * @param filePath
     */
    public void setFilePath(ZoomLevel level, String filePath){
        // 파일명 등록
        synchronized (filePaths) {
            // Keyed by level number 1 to 6. openFiles puts the stream for key k at index k-1, and
            // the loader turns index i back into level i+1, so a file's places get the level it
            // was registered under. Registering a level again replaces its path.
            filePaths.put(level.getLevel(), filePath);
        }
    }

    public void clear() {
        // Drops every bucket along with its cells and places. Registered file paths are kept, so
        // loadFiles can fill the overlay again.
        synchronized (levelGroups) {
            levelGroups.clear();
        }
    }

    /** 모든 그룹에서 해당 장소를 검색해서 없애줍니다. */
    public void removeMatchingPlaces(final Place place) {
        // Matches by id only, across every level and cell. removePlaceById removes one place with
        // that id from the cell's list, and the loop then leaves that cell: the list changed under
        // its iterator, and the iterator's next call would throw. A cell that holds the id twice
        // loses one copy per call.
        synchronized (levelGroups) {
            for (LevelBucket levelBucket : levelGroups.values()) {
                if (levelBucket == null) continue;
                Iterator<GridCell> cellIterator = levelBucket.cellIterator();
                while (cellIterator.hasNext()){
                    GridCell gridCell = cellIterator.next();
                    if(gridCell == null) continue;
                    Iterator<Place> placeIterator = gridCell.placeIterator();
                    while(placeIterator.hasNext()){
                        Place p = placeIterator.next();
                        if(p == null) continue;
                        if(p.getId().equals(place.getId())){
                            gridCell.removePlaceById(place.getId());
                            // 목록이 바뀌었으므로 이 셀의 순회를 멈춘다.
                            break;
                        }
                    }
                }
            }
            return;
        }
    }

    /** 현재 텍스트 크기 설정에 따른 어노테이션의 글씨크기를 반환한다. */
    public float textSizeFor(DisplaySettings.SymbolSize value) {
        // Scales textSize by Config.maxScale and a size factor: SMALL uses 0.8, BIG uses 1.3 and
        // every other size uses 1. With textSize 22, SMALL gives 17.6 times Config.maxScale. Each
        // branch overwrites the starting value.
        float result = (this.textSize);
        switch (value) {
            case SMALL: {
                result = this.textSize * Config.maxScale * 0.8f;
                break;
            }
            case BIG: {
                result = this.textSize * Config.maxScale * 1.3f;
                break;
            }
            default: {
                result = this.textSize * Config.maxScale;
                break;
            }
        }
        return (result);
    }

    public final int maxFileIndex() {
        // Returns the largest registered level key, or 0 when no path is registered. openFiles
        // uses it as the length of its stream array.
        int res = 0;
        for (Object obj : filePaths.keySet()) {
            res = Math.max(res, (Integer) obj);
        }
        return res;
    }

    /** 스크린상 위치에 해당하는 Place를 반환한다.
     * @param view
     * @param screenPt
     * @return
     */
    public Place findPlaceAt(final ChartView view,
                             final PointF screenPt) {
        Place result = null;
        if (view == null) return (null);

        // Uses the same size as draw, so hit boxes match the labels as drawn.
        final float fontsize = textSizeFor(DisplaySettings.getInstance().symbolSizeB);
        textPaint.setTextSize(fontsize);

        // Converts the tap to geographic coordinates, because cell bounds are kept in that space.
        final PointD where =
                view.screenToGeo(screenPt.x, screenPt.y);
        synchronized (levelGroups) {
            // Buckets come from a HashMap, so when labels from several shown levels overlap, which
            // place is returned is not fixed. The first hit ends the search.
            for (LevelBucket group : levelGroups.values()) {
                if(showAllLevels) {
                    result = findPlaceInGroup(view, screenPt, group, textPaint, where);
                }
                else if(group.getLevel() == levelForDistance(view.getScale())){
                    result = findPlaceInGroup(view, screenPt, group, textPaint, where);
                }
                if (result != null) {
                    return (result);
                }
            }
        }
        return (result);
    }


    /** findPlaceInGroup.
     * 스크린상 위치에 해당하는 Place를 그룹 안에서 찾아 반환한다.
     * @param view
     * @param screenPt
     * @param group
     * @param textPaint
     * @param where
     * @return
     */
    public Place findPlaceInGroup(
            final ChartView view,
            final PointF screenPt,
            final LevelBucket group,
            final Paint textPaint,
            final PointD where) {
        if(group == null) return (null);

        // Only cells whose bounds contain the geographic tap point are searched. A label is hit
        // only when the tap also falls inside the cell that holds its anchor coordinate.
        Iterator<GridCell> cellIterator = group.cellIterator();
        while (cellIterator.hasNext()) {
            GridCell cell = cellIterator.next();

            if (cell.contains(where.X, where.Y)) {
                Iterator<Place> placeIterator = cell.placeIterator();
                while (placeIterator.hasNext()) {
                    Place p = placeIterator.next();
                    // 텍스트가 그려지는 기준점
                    PointF start = view.projectPoint(p.getLocation().getX(), p.getLocation().getY());
                    // 텍스트가 차지하는 사각 영역 (기준점과는 상대적인 좌표이다.)
                    textPaint.getTextBounds(p.getLabel(), 0, p.getLabel().length(), textBounds);
                    // 텍스트의 절대위치 (textBounds 를 기준점만큼 옮김)
                    start.x -= textBounds.width() / 2.0f;
                    // Centres the label horizontally on the projected point and moves the baseline
                    // down by half the text height. drawCell places labels the same way, so the
                    // box tested here lies over the drawn text.
                    start.y = start.y + textBounds.height() / 2.0f;
                    // textBounds is a single field shared with drawCell. It is refilled for each
                    // place before being shifted to its screen position.
                    textBounds.offset((int) start.x, (int) start.y);

                    // The tap is truncated to int to match the integer Rect. The first place whose
                    // box holds the tap is returned.
                    if (textBounds.contains((int)screenPt.x, (int)screenPt.y)) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    public Iterator<LevelBucket> groups(){
        // Returns an iterator over the live bucket map without taking the levelGroups lock, unlike
        // draw and findPlaceAt.
        return this.levelGroups.values().iterator();
    }

    public boolean isShowAllLevels() {
        return showAllLevels;
    }

    //******************************************************************************
    /** draw 이전에 파일을 읽습니다. */
    public void loadFiles(){
        // Opens the registered files on the calling thread and hands the streams to an
        // XmlLoadTask, which parses them in the background. Places appear in later draws as they
        // are added. An exception while starting is printed and the load is skipped.
        try{
            InputStream[] inputStreams = openFiles();

            if(inputStreams == null || inputStreams.length <= 0) return;

            XmlLoadTask task = new XmlLoadTask();
            task.execute(inputStreams);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /** 주어진 InputStream 들을 읽는다. */
    public void loadStreams(InputStream[] inputStreams){
        // The array index sets the level: the stream at index i loads as level i+1, and null
        // entries are skipped.
        if(inputStreams == null || inputStreams.length <= 0) return;
        XmlLoadTask task = new XmlLoadTask();
        task.execute(inputStreams);
    }

    /** FileInputStream 을 열어놓는다. */
    public final FileInputStream[] openFiles(){
        // Each stream goes to index key-1 in an array sized by the largest key. A slot stays null
        // where a level has no file or its file failed to open. With paths for levels 1 and 3, the
        // array is [file1, null, file3].
        if(filePaths.isEmpty()) return null;
        FileInputStream[] inputStreams = new FileInputStream[maxFileIndex()];

        for(Map.Entry<Integer, String> entry : filePaths.entrySet()){
            try{
                int index = entry.getKey();
                inputStreams[index - 1] = new FileInputStream(entry.getValue());
            }catch(FileNotFoundException fe){
                // A missing file is only logged. Its slot stays null and the loader skips it.
                Log.d(TAG, fe.getMessage());
            }
        }
        return inputStreams;
    }

    /** 모든 그룹에서 같은 ID 의 장소를 지운다.
     * @param place
     */
    public void removePlace(final Place place) {
        // Removes places by id in every level and cell in the same way as removeMatchingPlaces. It
        // leaves each cell after the first removal there, because that cell's iterator can no
        // longer be used.
        synchronized (levelGroups){
            for (LevelBucket levelBucket : levelGroups.values()) {
                Iterator<GridCell> iterator = levelBucket.cellIterator();
                while (iterator.hasNext()){
                    GridCell gridCell = iterator.next();
                    if(gridCell == null) continue;
                    Iterator<Place> placeIterator = gridCell.placeIterator();
                    while(placeIterator.hasNext()){
                        Place p = placeIterator.next();
                        if(p == null) continue;
                        if(p.getId().equals(place.getId())){
                            gridCell.removePlaceById(place.getId());
                            // 목록이 바뀌었으므로 이 셀의 순회를 멈춘다.
                            break;
                        }
                    }
                }
            }
        }
    }


    /*
     * AsyncTask
     * 파일을 읽습니다.
     */
    public class XmlLoadTask extends AsyncTask<InputStream, Integer, Integer>{
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Expects Features elements that contain Point elements, each with a Name and a Location
         * holding x and y. Each stream is handled on its own: a parse failure is printed, places
         * already added from that stream stay, the stream is closed in finally, and the loop moves
         * on to the next stream. The return value is always null.
         */
        @Override
        public Integer doInBackground(InputStream... par) {
            InputStream stream = null;
            for(int i=0, size = par.length; i < size; i++){
                try{
                    if(par[i] != null){
                        stream = par[i];
                    }
                    else continue;
                    DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                    Document doc = dBuilder.parse(stream);
                    doc.getDocumentElement().normalize();

                    NodeList nList = doc.getElementsByTagName("Features");

                    for(int temp = 0; temp < nList.getLength(); temp++){
                        Node nNode = nList.item(temp);
                        if(nNode.getNodeType() == Node.ELEMENT_NODE){
                            Element featureNode = (Element)nNode;
                            // nameList : point 목록을 구한다.
                            NodeList nameList = featureNode.getElementsByTagName("Point");

                            for(int a = 0; a < nameList.getLength(); a++){
                                Node n = nameList.item(a);
                                Place place = new Place();
                                place.setLevel((i + 1)); // 파일의 순서가 레벨이 된다.
                                if(n.getNodeType() == Node.ELEMENT_NODE){
                                    Element pointElement = (Element) n;
                                    // Only the first Name is read. A Point with no Name throws,
                                    // which ends parsing of the whole stream.
                                    place.setLabel(pointElement.getElementsByTagName("Name").item(0).getTextContent());

                                    Node eN = pointElement.getElementsByTagName("Location").item(0);
                                    Element location = (Element)eN;

                                    if(eN.getNodeType() == Node.ELEMENT_NODE){
                                        Node xN = location.getElementsByTagName("x").item(0);
                                        Element xe = (Element)xN;
                                        // Double.parseDouble throws on a malformed number, which
                                        // also ends that stream's parsing.
                                        place.getLocation().setX(Double.parseDouble(xe.getTextContent()));

                                        Node yN = location.getElementsByTagName("y").item(0);
                                        Element ye = (Element)yN;
                                        place.getLocation().setY(Double.parseDouble(ye.getTextContent()));
                                    }

                                    // Each place is added as soon as it is parsed, so a draw
                                    // during loading shows only part of the set.
                                    PlaceOverlay.this.addPlace(place);
                                }
                            }
                        }
                    }

                    Log.d(TAG, "place.xml reading( "+i+ " )....");
                }catch(Exception ex){
                    ex.printStackTrace();
                }finally{
                    // Closing in finally releases the stream even when parsing fails. Resetting
                    // stream to null matters because a later null entry still runs this finally
                    // block through continue, and it would otherwise close the previous stream a
                    // second time.
                    if(stream != null){
                        try{
                            stream.close();
                        }catch(Exception ce){
                            ce.printStackTrace();
                        }
                        stream = null;
                    }
                }
            }
            Log.d(TAG, "place.xml all complete ....");
            return null;
        }

        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
        }
    }

    // 렌더 레벨과 그린 수를 보여준다.
    public final void drawStats(Canvas canvas, Paint paint, int level) {
        // Sets the given paint to red, 32 times Config.maxScale and centred. The level line is
        // drawn with textPaint and the count line with this paint, both at fixed screen positions.
        paint.setColor(android.graphics.Color.RED);
        paint.setTextSize(32 * Config.maxScale);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);

        canvas.drawText("render Level :" +  level, 150, 75, textPaint);
        canvas.drawText("Count : " + drawCount, 150, 120,  paint);
    }

    public void draw(ChartView view, Canvas canvas) {
        if (view == null) return;

        // 그린 수
        this.drawCount = 0;

        // The paints are rebuilt on every frame from the current symbol size, so a change to that
        // setting or to textSize shows on the next draw.
        final float fontsize = textSizeFor(DisplaySettings.getInstance().symbolSizeB);

        textPaint.setTextSize(fontsize);
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);

        outlinePaint.setTextSize(textSizeFor(DisplaySettings.getInstance().symbolSizeB));
        outlinePaint.setColor(outlineColor);

        // Unless showAllLevels is set, only the bucket whose level equals levelForDistance of the
        // view scale is drawn. The lock keeps the loader from adding cells while this loop
        // iterates.
        synchronized (levelGroups) {
            for (LevelBucket group : levelGroups.values()) {
                if(showAllLevels){
                    drawGroup(view, canvas, textPaint, group);
                }else {
                    if(group.getLevel() == levelForDistance(view.getScale()))
                        drawGroup(view, canvas, textPaint, group);
                }
            }
        }
    }

    /** 그룹 별로 그린다.. 그룹은 레벨을 의미함
     * @param view
     * @param canvas
     * @param textPaint
     * @param group
     */
    public final void drawGroup(ChartView view,
                          Canvas canvas,
                          Paint textPaint,
                          LevelBucket group) {
        // Iterates the bucket's cells without the LevelBucket lock. draw calls it while holding
        // levelGroups, the lock that addPlace also takes.
        Iterator<GridCell> cellIterator = group.cellIterator();
        if(cellIterator == null){ return; }
        while(cellIterator.hasNext()){
            GridCell cell = cellIterator.next();
            drawCell(view, canvas, textPaint, cell);
        }
    }

    /** 셀 별로 그린다.
     * @param view
     * @param canvas
     * @param textPaint
     * @param cell
     */
    public final void drawCell(ChartView view,
                         Canvas canvas,
                         Paint textPaint,
                         GridCell cell){
        // 화면에 해당 범위가 없으면 skip.
        if(!view.intersectsRect(cell.getMinX(), cell.getMinY(), cell.getMaxX(), cell.getMaxY())) return;

        Iterator<Place> placeIterator = cell.placeIterator();
        if(placeIterator == null) return;

        while(placeIterator.hasNext()){
            Place place = placeIterator.next();
            // Places outside the visible area are skipped even when their cell overlaps it.
            if (!view.containsPoint(place.getLocation().getX(), place.getLocation().getY())) continue;

            // 보여주기 전략
            if(!showAllLevels){
                // Each place is also filtered by its own level, using the same rule draw applies
                // to buckets.
                if(place.getLevel() != levelForDistance(view.getScale()))
                    continue;
            }

            final PointF ptStart = view.projectPoint(
                    place.getLocation().getX(), place.getLocation().getY()
            );

            // Each label sits between save and restore, with restore in finally, so the canvas
            // save count stays balanced even if drawing a label throws.
            canvas.save();
            try {
                // TextBounds 는 (0,0) 좌표를 기준으로 하기 때문에 기준점을 옮긴다.
                textPaint.getTextBounds(place.getLabel(), 0, place.getLabel().length(),textBounds);
                // For example, a label 100 by 20 pixels projected at (300, 200) is drawn starting
                // at (250, 210).
                ptStart.x -= (textBounds .width() / 2.0f);
                ptStart.y = ptStart.y + (textBounds .height() / 2.0f);

                // The stroke outline is drawn first so the fill text lands on top of it.
                if (showOutline) {
                    canvas.drawText(place.getLabel(), ptStart.x, ptStart.y, outlinePaint);
                }

                canvas.drawText(place.getLabel(), ptStart.x, ptStart.y, textPaint);
            } finally {
                canvas.restore();
            }
        }
    }

    public void setShowAllLevels(final boolean value) {
        // Read by draw, drawCell and findPlaceAt on their next call.
        showAllLevels = value;
    }

    public void setOutlineColor(int outlineColor) {
        // Updates the paint right away as well; draw also reapplies outlineColor on every frame.
        this.outlineColor = outlineColor;
        outlinePaint.setColor(outlineColor);
    }

    /**
     * 데이터가 그려질 레벨별 Level의 Distance 를 설정합니다.
     *
     * @param level
     * @param distance
     */
    public void setLevelDistance(ZoomLevel level, double distance){
        // LEVEL6 has no threshold, so it matches no case and nothing changes. It is the level used
        // for scales below distanceLevel5.
        switch (level){
            case LEVEL1: distanceLevel1 = distance; break;
            case LEVEL2: distanceLevel2 = distance; break;
            case LEVEL3: distanceLevel3 = distance; break;
            case LEVEL4: distanceLevel4 = distance; break;
            case LEVEL5: distanceLevel5 = distance; break;
        }
    }

    public static enum ZoomLevel {
        LEVEL1, LEVEL2,LEVEL3, LEVEL4, LEVEL5, LEVEL6;

        private ZoomLevel() {}

        /**
         * Returns the level number from 1 to 6. LEVEL1 has no case and keeps the starting value 1.
         */
        public int getLevel(){
            int level = 1;
            switch (this){
                case LEVEL2: level = 2; break;
                case LEVEL3: level = 3; break;
                case LEVEL4: level = 4; break;
                case LEVEL5: level = 5; break;
                case LEVEL6: level = 6; break;
            }
            return level;
        }

    }

}
