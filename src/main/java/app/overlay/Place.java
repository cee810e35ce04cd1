/*
 * A labelled point of interest with an id, a timestamp and an integer display level. PlaceOverlay
 * groups places first by level, then by the grid cell of their coordinate, and matches them by id
 * for removal.
 */
package app.overlay;

public class Place {
    /**
     * 인덱스 키
     */
    public String id;
    /**
     * 메세지
     */
    public String label;

    /**
     * 좌표
     */
    public Coordinate location = new Coordinate();

    /**
     * 타임스탬프
     */
    public long timestamp;
    /**
     * POI 레벨 (실제 Scale이 아님)
     */
    public int level;

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getLevel(){ return level; }

    public Coordinate getLocation(){ return location; }

    public String getLabel() {
        return label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLocation(Coordinate location) {
        this.location = location;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Coordinate is an inner (non-static) class, so each instance is created through a Place. Its
     * setters return this, so x and y can be set in one chained call.
     */
    public class Coordinate {
        /**
         * 좌표
         */
        public double x = 0.0;
        public double y = 0.0;

        public Coordinate(){

        }

        public Coordinate(double x, double y){
            this.x = x;
            this.y = y;
        }
        public double getX() {
            return x;
        }

        public double getY() {
            return y;
        }

        public Coordinate setX(double x) {
            this.x = x;
            return this;
        }

        public Coordinate setY(double y) {
            this.y = y;
            return this;
        }
    }
}
