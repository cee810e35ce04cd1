/*
 * Navigation geometry built on degree-based trigonometry, with an optional sine lookup table that
 * the static initializer fills once. solveInverse finds the Mercator rhumb-line course, distance
 * and bearing between two positions and writes them into caller-supplied one-element arrays.
 * solveIntersection turns two range/bearing pairs into east/north vectors, takes their difference,
 * and measures the offset between the two positions against that direction. solveIntersection
 * passes the shared static scratch arrays to solveInverse, so all calls to it share that state.
 * Vec2 methods change the vector in place and return it so calls can be chained.
 */
package app.util;

import androidx.annotation.Nullable;

public class GeoMath {
    /**
     * This is 2^-23, the float machine epsilon. normalize uses it as a floor on length, and
     * solveIntersection uses it as the near-zero test.
     */
    public static final double EPSILON = 1.1920928955078125E-7d;
    /**
     * 360 degrees × 8 steps per degree.
     */
    public static final int SIN_TABLE_SIZE = 2880;
    // Sine values for 0..360 degrees in steps of 1/8 degree.
    public static final double[] SIN_TABLE = new double[SIN_TABLE_SIZE];
    public static final double TOLERANCE = 1.1920928955078125E-7d;
    /**
     * One-element output holders that solveIntersection passes to solveInverse.
     */
    public static double[] scratchA;
    public static double[] scratchB;
    public static double[] scratchC;

    public static class GeodesicResult {
        public double azimuth;
        public double distance;
    }

    public static class Vec2 {
        public double x;
        public double y;

        public Vec2() {
            set(0.0d, 0.0d);
        }

        public Vec2(double x, double y) {
            set(x, y);
        }

        public Vec2(double x1, double y1, double x2, double y2) {
            // Stores the vector that points from the first point to the second.
            setDifference(x1, y1, x2, y2);
        }

        public Vec2(Vec2 other) {
            set(other.x, other.y);
        }

        public static double xOf(Vec2 v) {
            return v.x;
        }

        public static double yOf(Vec2 v) {
            return v.y;
        }

        public void set(double x, double y) {
            this.x = x;
            this.y = y;
        }

        public void setDifference(double x1, double y1, double x2, double y2) {
            this.x = x2 - x1;
            this.y = y2 - y1;
        }

        public double length() {
            return Math.sqrt((this.x * this.x) + (this.y * this.y));
        }

        public double lengthSquared() {
            return (this.x * this.x) + (this.y * this.y);
        }

        public double dot(Vec2 other) {
            return (this.x * other.x) + (this.y * other.y);
        }

        // Angle between the two vectors in degrees.
        public double angleTo(Vec2 other) {
            double product = length() * other.length();
            double cosine = dot(other) / product;
            // Clamps the cosine into [-1, 1] so rounding cannot make acos return NaN;
            // 57.29577951308232 turns radians into degrees.
            return 57.29577951308232d * Math.acos((cosine > 1.0d || cosine < -1.0d) ? cosine < -1.0d ? -1.0d : 1.0d : cosine);
        }

        public Vec2 subtract(Vec2 arg) {
            // Changes this vector in place, and solveIntersection relies on that when it takes
            // delta from B.subtract(A).
            this.x -= arg.x;
            this.y -= arg.y;
            return this;
        }

        public Vec2 add(Vec2 arg) {
            this.x += arg.x;
            this.y += arg.y;
            return this;
        }

        public Vec2 scale(double s) {
            this.x *= s;
            this.y *= s;
            return this;
        }

        public Vec2 scaleXY(double sX, double sY) {
            this.x *= sX;
            this.y *= sY;
            return this;
        }

        public Vec2 setScaled(double s, Vec2 v) {
            this.x = v.x * s;
            this.y = v.y * s;
            return this;
        }

        public void normalize() {
            double size = length();
            // The floor keeps the division finite, and a zero vector stays zero because 0 /
            // EPSILON is 0.
            if (size < GeoMath.EPSILON) {
                size = GeoMath.EPSILON;
            }
            this.x /= size;
            this.y /= size;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Vec2)) {
                return false;
            }
            Vec2 other = (Vec2) o;
            // Coordinates are compared exactly, with no tolerance.
            if (this.x == other.x && this.y == other.y) {
                return true;
            }
            return false;
        }
    }

    static {
        for (int i = 0; i < SIN_TABLE_SIZE; i++) {
            // Fills the table through the exact path, because a table lookup is not possible while
            // the table is still being filled.
            SIN_TABLE[i] = sinDegrees(((double) i) * ((double) 0.125f), true);
        }
        scratchA = new double[1];
        scratchB = new double[1];
        scratchC = new double[1];
    }

    public static boolean approxEqual(double x, double y) {
        return Math.abs(x - y) <= TOLERANCE;
    }

    // Fills a with the course angle, s with the distance in metres and az with the bearing in degrees.
    public static boolean solveInverse(double lat0, double lon0, double lat1, double lon1, double[] a, double[] s, double[] az) {
        a[0] = 0.0d;
        s[0] = 0.0d;
        az[0] = 0.0d;
        // Coincident points return course, distance and bearing all zero.
        if (Math.abs(lat0 - lat1) < TOLERANCE && Math.abs(lon0 - lon1) < TOLERANCE) {
            return true;
        }
        double m0 = mercatorLat(lat0);
        double m1 = m0;
        if (!(Math.abs(lat0 - lat1) < TOLERANCE)) {
            m1 = mercatorLat(lat1);
        }
        double deltaLon = lon1 - lon0;
        int lonSign = 0;
        if (deltaLon > 0.0d) {
            lonSign = 1;
        } else if (deltaLon < 0.0d) {
            lonSign = -1;
        }
        double latSign = lat1 - lat0;
        int a90 = 0;
        if (latSign > 0.0d) {
            a90 = 1;
        } else if (latSign < 0.0d) {
            a90 = -1;
        }
        double absLon = Math.abs(lon1 - lon0);
        // Takes the shorter way across the antimeridian. For lon0 = 170 and lon1 = -170, the raw
        // delta is -340, so absLon becomes 20 and the sign flips to eastward.
        if (absLon > 180.0d) {
            absLon = 360.0d - absLon;
            lonSign *= -1;
        }
        if (Math.abs(lat0 - lat1) < TOLERANCE) {
            a[0] = 90.0d;
            // Along a parallel the course is 90, and the distance in nautical miles is degrees ×
            // 60 × cos(lat).
            s[0] = cosDegrees(lat0, true) * (absLon * 60.0d);
            a90 = 1;
        } else {
            // The course angle is the departure in minutes over the difference in meridional
            // parts. The distance is the latitude difference in minutes times sec(course).
            a[0] = arctanDegrees((absLon * 60.0d) / Math.abs(m0 - m1));
            s[0] = Math.abs(lat0 - lat1) * 60.0d;
            s[0] = secantDegrees(a[0], true) * s[0];
        }
        // Northward gives 360 ± course and southward gives 180 ∓ course. North-east with course 30
        // gives 390, which wraps to 30; south-east gives 150; due west gives 270.
        double az2 = (270.0d + (90.0d * ((double) a90))) + (a[0] * ((double) (lonSign * a90)));
        az[0] = az2;
        if (360.0d <= az2) {
            az[0] = az2 - 360.0d;
        }
        // Converts nautical miles to metres.
        s[0] = s[0] * 1852.0d;
        return true;
    }

    public static double arctanDegrees(double x) {
        return Math.toDegrees(Math.atan(x));
    }

    // Negative angles are always computed exactly; otherwise exact == false uses the sine table.
    public static synchronized double cosDegrees(double degrees, boolean exact) {
        if (degrees < 0.0d) {
            exact = true;
        }
        if (exact) {
            return Math.cos(Math.toRadians(degrees));
        }
        // Uses cos(x) = sin(x + 90) so the cosine can come from the table.
        return sinDegrees(90.0d + degrees, false);
    }

    public static double log10(double value) {
        return Math.log(value) / Math.log(10.0d);
    }

    // Mercator meridional distance for the given latitude.
    public static double mercatorLat(double lat) {
        double s = sinDegrees(lat, true);
        double ssq = s * s;
        // solveInverse divides longitude differences in minutes by differences of this value, so
        // the result is in the same unit.
        return (log10(tanDegrees((lat / 2.0d) + 45.0d)) * 7915.704468d) - ((23.268932d * s) + (0.0525d * ssq * s)) - (0.000213d * ssq * ssq * s);
    }

    public static double secantDegrees(double degrees, boolean exact) {
        return 1.0d / cosDegrees(degrees, exact);
    }

    // Negative angles are always computed exactly; otherwise exact == false uses the sine table.
    public static double sinDegrees(double degrees, boolean exact) {
        if (degrees < 0.0d) {
            exact = true;
        }
        if (exact) {
            return Math.sin(Math.toRadians(degrees));
        }
        // Rounds to the nearest 1/8 degree, and the modulo wraps angles of 360 or more. For 450°:
        // 3600 % 2880 = 720, which is 90°.
        return SIN_TABLE[((int) ((8.0d * degrees) + 0.5d)) % SIN_TABLE_SIZE];
    }

    public static double tanDegrees(double degrees) {
        return Math.tan(Math.toRadians(degrees));
    }

    public static GeodesicResult solveIntersection(double lon0, double lat0, double range0, double bearing0, double lon1, double lat1, double range1, double bearing1) {
        double bearing02 = bearing0;
        double bearing12 = bearing1;
        while (true) {
            // Subtracts 360 until the bearing is below 360; negative bearings are left as they
            // are.
            if (bearing02 < 360.0d) {
                break;
            }
            bearing02 -= 360.0d;
        }
        while (true) {
            if (bearing12 < 360.0d) {
                break;
            }
            bearing12 -= 360.0d;
        }
        Vec2 A = new Vec2();
        Vec2 B = new Vec2();
        Vec2 offset = new Vec2();
        // x is the east component (sine) and y is the north component (cosine), in the range's
        // units.
        A.set(sinDegrees(bearing02, true) * range0, cosDegrees(bearing02, true) * range0);
        B.set(sinDegrees(bearing12, true) * range1, cosDegrees(bearing12, true) * range1);
        Vec2 delta = B.subtract(A);
        solveInverse(lat0, lon0, lat1, lon1, scratchA, scratchB, scratchC);
        // Divides by 1852 to undo the metres conversion in solveInverse.
        scratchB[0] = scratchB[0] / 1852.0d;
        offset.set(sinDegrees(scratchC[0], true) * scratchB[0], cosDegrees(scratchC[0], true) * scratchB[0]);
        double deltaLen = delta.length();
        GeodesicResult soln = new GeodesicResult();
        // When delta is near zero length, the result keeps its default zeros.
        if (!approxEqual(deltaLen, EPSILON)) {
            delta.scale(1.0d / deltaLen);
            // The distance is the offset's component perpendicular to the unit delta, taken from a
            // 2D cross product. The azimuth field gets minus the offset's projection onto delta,
            // divided once more by the original length.
            soln.distance = Math.abs((offset.y * delta.x) - (offset.x * delta.y));
            soln.azimuth = -((delta.y * offset.y) + (delta.x * offset.x)) / deltaLen;
        }
        return soln;
    }
}
