/*
 * One parsed place hit: id, title, road address and point coordinates.
 */
package app.vworld.search;

public class PlaceItem {
    public String id;
    public String title;
    public String roadAddress;
    public double x;
    public double y;
}
