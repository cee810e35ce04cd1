/*
 * Axis-aligned rectangle stored as four public edge values, with top as the smaller y so height is
 * bottom minus top. It hands out corners as new PointD objects, tests point membership and
 * compares boxes field by field. It prints the edges in left, top, right, bottom order, the same
 * order the four-argument constructor takes.
 */
package app.map5;

import ais.PointD;

import androidx.annotation.NonNull;

import java.util.Locale;


public class BoundingBox {


    public double top;
    public double left;
    public double right;
    public double bottom;

    public BoundingBox() {
    }
    public BoundingBox(final double L, final double T, final double R, final double B) {
        left = L;
        top = T;
        right = R;
        bottom = B;
    }

    public int tileSize() {
        return 256;
    }

    public final PointD bottomLeft() {
        PointD pt = new PointD();
        pt.X = left;
        pt.Y = bottom;
        return pt;
    }

    public final PointD bottomRight() {
        PointD pt = new PointD();
        pt.X = right;
        pt.Y = bottom;
        return pt;
    }

    public final PointD cornerPoint(Corner which) {
        switch (which) {
            case TOPLEFT:
                return bottomLeft();
            case TOPRIGHT:
                return bottomRight();
            case BOTTOMLEFT: {
                return topLeft();
            }
            case BOTTOMRIGHT:
                return topRight();

        }
        return null;
    }

    /**
     * Half-open test: left and top edges count as inside, right and bottom as outside. With edges
     * 0,0,10,10 the point (0,0) is in and (10,5) is out, so a shared edge of two adjacent boxes
     * belongs to one box only.
     */
    public final boolean contains(final PointD pt) {
        return (left <= pt.X && pt.X < right && top <= pt.Y && pt.Y < bottom);
    }

    public final double height() {
        return bottom - top;
    }

    /**
     * Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==; a null
     * box is never the same.
     */
    public boolean sameAs(final BoundingBox box) {
        if (null == box) return false;
        if (Double.compare(left, box.left) != 0) return false;
        if (Double.compare(top, box.top) != 0) return false;
        if (Double.compare(right, box.right) != 0) return false;
        if (Double.compare(bottom, box.bottom) != 0) return false;
        return true;
    }

    @Override
    @NonNull
    public String toString() {
        // Prints seven decimals per edge, comma separated, e.g. left 1.5 prints as 1.5000000.
        // Locale.ROOT keeps the decimal mark a point whatever the device setting.
        final int decimals = 7;
        String format = "%." + decimals + "f";
        return String.format(Locale.ROOT, format, new Object[]{Double.valueOf(left)})
                + ","
                + String.format(Locale.ROOT, format,
                new Object[]{Double.valueOf(top)})
                + ","
                + String.format(Locale.ROOT, format,
                new Object[]{Double.valueOf(right)})
                + ","
                + String.format(Locale.ROOT, format,
                new Object[]{Double.valueOf(bottom)});
    }

    /**
     * Appends the given text after the edges with one more comma, e.g.
     * 1.0000000,2.0000000,3.0000000,4.0000000,7 for sNumber 7.
     */
    public String describeWith(final String sNumber) {
        return toString() + "," + sNumber;
    }

    public final BoundingBox intersect(final BoundingBox box) {
        return null;
    }

    public final PointD topLeft() {
        PointD pt = new PointD();
        pt.X = left;
        pt.Y = top;
        return pt;
    }

    public final PointD topRight() {
        PointD pt = new PointD();
        pt.X = right;
        pt.Y = top;
        return pt;
    }

    public final double width() {
        return right - left;
    }

    /**
     * Named corner points.
     */
    public enum Corner {TOPLEFT, TOPRIGHT, BOTTOMLEFT, BOTTOMRIGHT}
}
