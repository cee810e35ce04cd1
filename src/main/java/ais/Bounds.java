/*
 * An axis-aligned rectangle in which y grows upward, so top is numerically greater than bottom. It
 * offers strict containment and overlap tests and a lazily cached center point.
 */
package ais;

import java.io.Serializable;

public class Bounds implements Serializable {
    public double left, top, right, bottom;

    /**
     * Filled in by getCenter and replaced by updateCenter; changing the edges does not refresh it
     * by itself.
     */
    public PointD center = null;

    public Bounds() {
    }

    public Bounds(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public PointD getCenter() {
        if (center == null) {
            center = new PointD();
            center.X = (left + right) / 2;
            center.Y = (top + bottom) / 2;
        }
        return center;
    }

    public boolean contains(double x, double y) {
        // The comparisons are strict, so points on an edge are excluded: with left 0 and right 10,
        // an x of 0 or 10 returns false.
        return (left < x && right > x && top > y && bottom < y);

    }

    public boolean containsPoint(PointD p) {
        return (left < p.X && right > p.X && top > p.Y && bottom < p.Y);

    }

    public boolean intersects(double left, double top, double right, double bottom) {
        // Rectangles whose edges only touch do not count, since every comparison is strict.
        return (this.left < right && this.right > left && this.top > bottom && this.bottom < top);
    }

    public boolean overlaps(Bounds other) {
        return (left < other.right && right > other.left && top > other.bottom && bottom < other.top);
    }


    @Override
    public String toString() {
        return "RectD{" +
                "bottom=" + bottom +
                ", left=" + left +
                ", right=" + right +
                ", top=" + top +
                '}';
    }

    public void updateCenter() {
        center = new PointD();
        center.X = (left + right) / 2;
        center.Y = (top + bottom) / 2;
    }
}
