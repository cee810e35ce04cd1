/*
 * Plain mutable record of a name, an offset, a scale and a start and an end PointD.
 */
package measure;

import ais.PointD;

public class TrackRecord {
    public String name;
    public double offset;
    public double scale;
    public PointD start;
    public PointD end;
}
