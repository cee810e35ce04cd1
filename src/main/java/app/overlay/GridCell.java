package app.overlay;

import ais.PointD;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 계산 범위를 제한시키기 위한 격자 셀.<br>
 * GridCell 은 key 에 따라 저장된다.
 */
public class GridCell {
    /**
     * 해시맵에서 키 부분이 된다.<br/>
     */
    public String key;
    /**
     * 셀의 최소 좌표
     */
    public double minX;
    public double minY;
    /**
     * 셀의 최대 좌표
     */
    public double maxX;
    public double maxY;

    /**
     * Insertion order is draw order, so later labels are painted over earlier ones.
     */
    public LinkedList<Place> points = new LinkedList<Place>();

    /** GridCell 을 생성함.
     * @param x
     * @param y
     * @return
     */
    public static GridCell create(double x, double y){
        // The bounds come from the same snapped origin as the key, so each key names one half-unit
        // square running from the origin to the origin plus 0.5 on both axes.
        PointD adjusted = snapToCell(x,y);
        GridCell gridCell = new GridCell();
        gridCell.key = keyOf(adjusted);
        gridCell.minX = Math.min(adjusted.X, adjusted.X + 0.5);
        gridCell.minY = Math.min(adjusted.Y, adjusted.Y + 0.5);
        gridCell.maxX = Math.max(adjusted.X, adjusted.X + 0.5);
        gridCell.maxY = Math.max(adjusted.Y, adjusted.Y + 0.5);
        return gridCell;
    }

    /** GridCell Key를 반환함.
     * @param x
     * @param y
     * @return
     */
    public static String keyFor(double x, double y){
        PointD adjusted = snapToCell(x, y);
        return keyOf(adjusted);
    }

    /**
     * 셀 기준점으로 키 문자열을 만든다.
     * @param value
     * @return
     */
    public static String keyOf(PointD value){
        // Example: origin (127.0, 37.5) gives "1270_375". The factor 10 keeps the half step as an
        // integer.
        return String.format("%d", (int)(value.X * 10))
                + "_"
                + String.format("%d", (int)(value.Y * 10));
    }

    /** 좌표를 0.5 단위의 셀 기준점으로 맞춘다.
     * @param x
     * @param y
     * @return
     */
    public static PointD snapToCell(double x, double y){
        PointD adjusted = new PointD();
        // int 소수점 버림
        double xInteger = Math.floor(x);
        double yInteger = Math.floor(y);

        double yDecimal = y - yInteger;
        // snapToCell 은 GridCell 영역 파악용이다.
        adjusted.X = (x - xInteger) > 0.5 ? xInteger + 0.5 : xInteger;
        adjusted.Y = yDecimal > 0.5 ? yInteger + 0.5 : yInteger;
        return adjusted;
    }

    public void addPlace(Place place){
        synchronized (points){
            points.add(place);
        }
    }

    /** 레이블 명칭이 동일하면 지웁니다.
     * @param label
     * @return
     */
    public boolean removePlaceByLabel(String label){
        // Scans from the end, removes only the last matching place, and returns whether one was
        // removed.
        synchronized (points){
            for(int i=points.size()-1; i>=0; i--){
                Place p = points.get(i);
                if(p.getLabel().equals(label)){
                    p = points.remove(i);
                    return true;
                }
            }
        }
        return false;
    }


    /** ID 가 동일하면 지웁니다.
     * @param id
     * @return
     */
    public boolean removePlaceById(String id){
        // Same rule, matched on id. Stored ids must be non-null.
        synchronized (points){
            for(int i=points.size()-1; i>=0; i--){
                Place p = points.get(i);
                if(p.getId().equals(id)){
                    p = points.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    public double getMinX() {
        return minX;
    }

    public double getMinY() {
        return minY;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMaxY() { return maxY; }

    public String getKey() {
        return key;
    }

    public Iterator<Place> placeIterator(){
        return points.iterator();
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /* 좌표가 셀 내부에 포함되는지 여부 확인 */
    public boolean contains(double x, double y){
        // Both edges are inclusive, so a point on a shared border, such as x 127.5, lies in two
        // neighbouring cells.
        return ((minX <= x &&  x <= maxX)
                &&
                (minY <= y && y <= maxY));
    }

}
