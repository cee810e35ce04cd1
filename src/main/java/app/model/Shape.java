/*
 * Two drawable shapes with Korean display labels, plus a companion factory that maps an integer
 * index back to a shape.
 */
package app.model;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum Shape {
    TRIANGLE,
    CIRCLE;

    public static Shape[] all() {
        return new Shape[]{TRIANGLE, CIRCLE};
    }

    public final @NotNull String label() {
        switch (this) {
            case TRIANGLE:
                return "삼각형";
            case CIRCLE:
                return "원";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final @NotNull ShapeFactory Companion = new ShapeFactory();

    public static final class ShapeFactory {
        public final @NotNull Shape fromIndex(int index) {
            // Only 1 yields CIRCLE; 0 and every other index, including negatives and 2, fall back
            // to TRIANGLE.
            return index != 0 && index == 1 ? Shape.CIRCLE : Shape.TRIANGLE;
        }
    }
}
