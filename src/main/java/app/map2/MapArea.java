/*
 * Describes one map area: polygon vertices, a separate list of line points, polygons cut out of
 * it, and pen and brush styling. addVertex and addLine both grow a single bounding box, where top
 * keeps the largest Y and bottom the smallest. contains checks in three steps: first that box,
 * then the excluded polygons, then an even-odd ray cast over the vertices alone. Fields are
 * public, so the setters and direct writes both change the same state.
 */
package app.map2;

import android.graphics.Path;

import ais.Bounds;
import ais.PointD;
import ais.Polygon;

import app.util.GeometryUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public class MapArea {
    /**
     * Null until the first vertex or line point is added; contains returns false while it is null.
     */
    public Bounds bounds;
    public int brushColor;
    public int brushStyle;
    public boolean visible;
    public double viewScale;
    public LinkedList<PointD> vertices = new LinkedList<>();
    public LinkedList<Polygon> exceptAreas = new LinkedList<>();
    /**
     * Line points widen bounds, but contains never tests them.
     */
    public LinkedList<PointD> lines = new LinkedList<>();
    /**
     * Stays null until allocatePoints sizes it from the vertex count.
     */
    public float[] points;
    public int penColor;
    public float penWidth;
    public String id;
    public String name;

    public enum AreaType {
        UNKNOWN,
        FISHINGZONE,
        PORT,
        CAUTION
    }

    public AreaType type = AreaType.UNKNOWN;
    public Path path = new Path();
    public String types = "";
    public float radius = 180f;

    public void setPenWidth(float penWidth) {
        this.penWidth = penWidth;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setViewScale(double viewScale) {
        this.viewScale = viewScale;
    }

    /**
     * The box grows with each point. For example, adding (0,0) and then (2,5) gives left 0, right
     * 2, top 5, bottom 0.
     */
    public void addVertex(PointD vertex) {
        vertices.add(vertex);
        if (bounds == null)
            bounds = new Bounds(vertex.X, vertex.Y, vertex.X, vertex.Y);
        else {
            bounds.left = Math.min(bounds.left, vertex.X);
            bounds.top = Math.max(bounds.top, vertex.Y);
            bounds.right = Math.max(bounds.right, vertex.X);
            bounds.bottom = Math.min(bounds.bottom, vertex.Y);
        }
    }

    public void addExceptArea(Polygon linearArea) {
        exceptAreas.add(linearArea);
    }

    /**
     * Shares the bounds update with addVertex, so a line point outside the polygon enlarges the
     * box that contains checks first.
     */
    public void addLine(PointD vertex) {
        lines.add(vertex);
        if (bounds == null)
            bounds = new Bounds(vertex.X, vertex.Y, vertex.X, vertex.Y);
        else {
            bounds.left = Math.min(bounds.left, vertex.X);
            bounds.top = Math.max(bounds.top, vertex.Y);
            bounds.right = Math.max(bounds.right, vertex.X);
            bounds.bottom = Math.min(bounds.bottom, vertex.Y);
        }
    }

    public Bounds getBounds() {
        return bounds;
    }

    public int getBrushColor() {
        return brushColor;
    }

    public int getBrushStyle() {
        return brushStyle;
    }

    public int getVertexCount() {
        return vertices.size();
    }

    public LinkedList<Polygon> getExceptAreas() {
        return exceptAreas;
    }

    public String getId() {
        return id;
    }

    public PointD getVertex(int index) {
        return vertices.get(index);
    }

    public Iterator<PointD> vertexIterator() {
        return vertices.iterator();
    }

    public LinkedList<PointD> getLines() {
        return lines;
    }

    public String getName() {
        return name;
    }

    public int getPenColor() {
        return penColor;
    }

    public float getPenWidth() {
        return penWidth;
    }

    public float getRadius() {
        return radius;
    }

    public String getTypes() {
        return types;
    }

    public boolean isVisible() {
        return visible;
    }

    public double getViewScale() {
        return viewScale;
    }

    /**
     * Order matters: the box test and the excluded areas are checked before the per-edge loop. A
     * point inside any excluded polygon is outside this area even if the ray cast would count it
     * inside.
     */
    public boolean contains(double x, double y) {
        boolean result = false;

        if (bounds == null) return false;

        // bottom is passed as the lower limit because it holds the smaller Y.
        boolean isInside = GeometryUtils.isInRange(x, bounds.left, bounds.right)
                && GeometryUtils.isInRange(y, bounds.bottom, bounds.top);

        boolean isInExceptArea = false;
        // Stops at the first excluded polygon that holds the point.
        for (int i = 0; i < exceptAreas.size(); i++) {
            if (exceptAreas.get(i).contains(x, y)) {

                isInExceptArea = true;
                break;
            }
        }

        if (!isInExceptArea && isInside) {

            // Even-odd ray casting over the polygon edges
            int j = vertices.size() - 1;
            // j trails i and starts at the last vertex, so the first edge joins the last vertex to
            // the first and closes the ring. With no vertices the loop does not run and the result
            // stays false.
            for (int i = 0; i < vertices.size(); i++) {

                PointD p1 = vertices.get(i);
                PointD p2 = vertices.get(j);
                // Selects edges that straddle the horizontal line through y. One test is strict
                // and one is not, so a vertex lying exactly on that line is counted once. It also
                // guarantees that p2.Y differs from p1.Y before the division below.
                if (p1.Y < y && p2.Y >= y || p2.Y < y && p1.Y >= y) {

                    // Finds the x where the edge crosses line y and toggles the result when the
                    // point lies left of it. Example: p1 (0,0), p2 (0,10) and point (-1,5) give a
                    // crossing at x 0; since -1 < 0, the result flips.
                    if (x < p1.X + (y - p1.Y) / (p2.Y - p1.Y) * (p2.X - p1.X)) {
                        result = !result;
                    }
                }
                j = i;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "Area{" +
                "list=" + vertices +
                ", exceptArea=" + exceptAreas +
                ", lines=" + lines +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", view=" + visible +
                ", penWidth=" + penWidth +
                ", penColor=" + penColor +
                ", brushStyle=" + brushStyle +
                ", brushColor=" + brushColor +
                ", rect=" + bounds +
                ", points=" + Arrays.toString(points) +
                ", type=" + type +
                ", path=" + path +
                ", types='" + types + '\'' +
                ", radius=" + radius +
                ", viewScale=" + viewScale +
                '}';
    }

    /**
     * Allocates four floats per vertex, so 5 vertices give 20. Vertices added later do not resize
     * the array.
     */
    public void allocatePoints() {
        this.points = new float[this.vertices.size() * 4];
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
    }

    public void setBrushStyle(int brushStyle) {
        this.brushStyle = brushStyle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }
}
