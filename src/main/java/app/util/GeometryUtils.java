/*
 * Static helpers for Android graphics geometry and plain number work: distance, plus angle and
 * point-at-angle conversions that share an up-is-zero angle convention, hit-testing a point
 * against a stroked path, overflow-aware floor and ceiling, and clamp, range, gcd and lcm helpers.
 */
package app.util;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

public class GeometryUtils {

    public static float distance(PointF from, PointF to) {
        // A missing point counts as zero distance rather than an error.
        if (from == null || to == null) {
            return 0.0f;
        }

        return (float) Math.sqrt(
                (to.x - from.x) * (to.x - from.x)
                        + (to.y - from.y) * (to.y - from.y)
        );
    }

    // Point at the given distance from the origin; an angle of 0 points up
    public static PointF getPointAtAngle(PointF origin, float angle, float radius) {
        PointF result = new PointF();
        // Subtracting 90 measures the angle clockwise from up on a y-down screen: angle 90 with
        // radius 10 at origin (0, 0) gives shifted 0 and the point (10, 0).
        double shifted = angle - 90.0;
        result.x = (float) Math.cos(Math.toRadians(shifted)) * radius + origin.x;
        result.y = radius * (float) Math.sin(Math.toRadians(shifted)) + origin.y;
        return result;
    }

    public static PointF transformPoint(Matrix matrix, PointF point) {
        return null;
    }

    // Walks the path and checks whether the point lies within half the width of it
    public static boolean isPointOnPath(Path path, PointF point, float width) {
        // A null path or a non-positive width never matches; a null point with a valid path throws
        // NullPointerException.
        if (path == null || width <= 0.0f) {
            return false;
        }
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float halfWidth = width / 2.0f;
        float offset = 0.0f;
        float[] position = {0.0f, 0.0f};
        RectF bounds = new RectF();
        // Samples every width / 4 along the path and tests a square of side width around each
        // sample: width 8 gives squares reaching 4 each way, spaced 2 apart, so neighbouring
        // squares overlap. A zero-length path still tests its start once.
        while (offset <= length) {
            pathMeasure.getPosTan(offset, position, null);
            float x = position[0];
            float y = position[1];
            bounds.set(x - halfWidth, y - halfWidth, x + halfWidth, y + halfWidth);
            if (bounds.contains(point.x, point.y)) {
                return true;
            }
            offset += halfWidth / 2.0f;
        }
        return false;
    }

    public static long ceilToLong(double value) {
        // Values past the long range clamp to Long.MIN_VALUE or Long.MAX_VALUE, NaN becomes 0, and
        // the cast truncates toward zero; the next line adds 1 when a fraction was cut off, so 2.3
        // gives 3 while -2.3 stays -2.
        long result = value > 9.223372036854776E18d ? Long.MAX_VALUE : value < -9.223372036854776E18d ? Long.MIN_VALUE : (long) value;
        return value > (double) result ? result + 1 : result;
    }

    public static long ceilToLong(float value) {
        long result = value > 9.223372E18f ? Long.MAX_VALUE : value < -9.223372E18f ? Long.MIN_VALUE : (long) value;
        return value > (float) result ? result + 1 : result;
    }

    public static double clampDouble(double value, double min, double max) {
        // If min exceeds max the result is always max, because Math.min is applied last.
        return Math.min(Math.max(value, min), max);
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.min(Math.max(value, min), max);
    }

    public static int clampInt(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static long clampLong(long value, long min, long max) {
        return Math.min(Math.max(value, min), max);
    }

    public static long floorToLong(double value) {
        long result = value > 9.223372036854776E18d ? Long.MAX_VALUE : value < -9.223372036854776E18d ? Long.MIN_VALUE : (long) value;
        // Mirrors ceilToLong but subtracts 1 when the value lies below the truncated result: -2.3
        // gives -2 and then -3, while 2.3 stays 2.
        return value < (double) result ? result - 1 : result;
    }

    public static long floorToLong(float value) {
        long result = value > 9.223372E18f ? Long.MAX_VALUE : value < -9.223372E18f ? Long.MIN_VALUE : (long) value;
        return value < (float) result ? result - 1 : result;
    }

    public static double fractionalPart(double value) {
        // The remainder keeps the sign of value, so -2.25 gives -0.25, not 0.75.
        return value % 1.0d;
    }

    public static float fractionalPartFloat(float value) {
        return value % 1.0f;
    }

    public static int gcd(int a, int b) {
        // Euclid's loop: gcd(12, 18) steps through (18, 12), (12, 6) and (6, 0), and returns 6; a
        // b of 0 or below returns a as it stands.
        while (b > 0) {
            int remainder = a % b;
            a = b;
            b = remainder;
        }
        return a;
    }

    public static boolean isInRange(double value, double min, double max) {
        return min <= value && value <= max;
    }

    public static boolean isInRangeFloat(float value, float min, float max) {
        return min <= value && value <= max;
    }

    public static boolean isInRangeInt(int value, int min, int max) {
        return min <= value && value <= max;
    }

    public static boolean isStrictlyInRange(long value, long min, long max) {
        return min < value && value < max;
    }

    public static int lcm(int a, int b) {
        // Dividing before multiplying keeps the intermediate smaller: lcm(4, 6) = 6 / 2 * 4 = 12;
        // when both are 0 the division throws ArithmeticException.
        return b / gcd(a, b) * a;
    }


    public static float getAngle(PointF centerPoint, PointF point) {
        // atan2 gives degrees in (-180, 180], so the result lies in (-90, 270]. This matches
        // getPointAtAngle: a point straight above the center on screen gives 0, and one to its
        // left gives 270.
        float angle = (float) Math.toDegrees(Math.atan2(point.y - centerPoint.y, point.x - centerPoint.x));

        float BEARING_NORTH = 90.0f;

        return angle + BEARING_NORTH;
    }
}
