/*
 * Public holder of a visibility flag and four edge values.
 */
package app.map5;

public class ViewState {
    public boolean visible;
    public double top;
    public double right;
    public double bottom;
    public double left;
}
