package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GeoMathTest {
    @Test
    public void rhumbCourseAndDistanceMatchMercatorSailing() {
        // Bowditch's Mercator sailing example: 32°14.7'N 66°28.9'W to 36°58.0'N 75°46.0'W,
        // course 301.6°, distance 540.6 NM.
        double[] a = new double[1], s = new double[1], az = new double[1];
        GeoMath.solveInverse(32 + 14.7 / 60, -(66 + 28.9 / 60), 36 + 58.0 / 60, -(75 + 46.0 / 60), a, s, az);
        assertEquals(301.6, az[0], 0.05);
        assertEquals(540.6, s[0] / 1852.0, 0.1);
    }

    @Test
    public void meridionalPartsMatchTable() {
        // Meridional parts for the Clarke 1866 spheroid: 30° 1876.73, 60° 4507.18.
        assertEquals(1876.73, GeoMath.mercatorLat(30), 0.01);
        assertEquals(4507.18, GeoMath.mercatorLat(60), 0.01);
    }
}
