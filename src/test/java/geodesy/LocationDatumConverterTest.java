package geodesy;

import static org.junit.Assert.assertEquals;

import ais.PointD;

import org.junit.Test;

public class LocationDatumConverterTest {
    // Expected WGS84 positions for Tokyo-datum (Bessel) inputs, worked out with the published
    // NIMA TR8350.2 shift for the Tokyo datum in South Korea (dX -147, dY 506, dZ 687 m, each
    // +-2 m).
    private static final double[][] BESSEL_TO_WGS84 = {
            // Bessel lat, lon            WGS84 lat, lon
            {37.5665, 126.978, 37.5692786, 126.9758841},   // Seoul
            {35.1, 129.04, 35.1031127, 129.0377567},       // Busan
            {34.0, 126.5, 34.0031984, 126.4980211},        // off the south-west coast
    };

    private static double metres(double lat, double dLat, double dLon) {
        double north = dLat * 111000.0;
        double east = dLon * 111000.0 * Math.cos(Math.toRadians(lat));
        return Math.hypot(north, east);
    }

    @Test
    public void besselToWgs84AndBackMatchesPublishedShift() {
        for (double[] p : BESSEL_TO_WGS84) {
            PointD wgs = LocationDatumConverter.toLatLng(p[1], p[0]);
            assertEquals("to WGS84 at " + p[0], 0.0, metres(p[0], wgs.Y - p[2], wgs.X - p[3]), 5.0);

            Location2 location = new Location2();
            location.setLatitude(p[2]);
            location.setLongitude(p[3]);
            LocationDatumConverter.toTokyoLocation(location);
            assertEquals("to Bessel at " + p[0], 0.0, metres(p[0], location.getLatitude() - p[0], location.getLongitude() - p[1]), 5.0);

            PointD back = CoordinateConverter.toLatLngTokyo(wgs.X, wgs.Y);
            assertEquals("round trip at " + p[0], 0.0, metres(p[0], back.Y - p[0], back.X - p[1]), 0.5);
        }
    }
}
