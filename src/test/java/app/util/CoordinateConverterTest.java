/*
 * Checks CoordinateConverter.parseCoordinate against the text forms it accepts, with latitude
 * first and longitude second, and checks the latitudeDms and longitudeDms formatters. The parser
 * returns a PointD with Y as latitude and X as longitude, negative for S and W, and null when no
 * position is found. Each expected value is worked out as degrees + minutes/60 + seconds/3600.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ais.PointD;

import org.junit.Test;

public class CoordinateConverterTest {
    @Test
    public void parsesDmsTextInItsWrittenForms() {
        PointD p = CoordinateConverter.parseCoordinate("N37°30'15\" E127°02'30\"");
        assertEquals(37 + 30 / 60.0 + 15 / 3600.0, p.Y, 1e-9);
        assertEquals(127 + 2 / 60.0 + 30 / 3600.0, p.X, 1e-9);

        // Padded parts and decimal seconds.
        p = CoordinateConverter.parseCoordinate("S 33° 52' 4.8\" W 151° 12' 36.5\"");
        assertEquals(-(33 + 52 / 60.0 + 4.8 / 3600.0), p.Y, 1e-6);
        assertEquals(-(151 + 12 / 60.0 + 36.5 / 3600.0), p.X, 1e-6);

        // Degrees and decimal minutes.
        p = CoordinateConverter.parseCoordinate("37° 30.5' 127° 15.25'");
        assertEquals(37 + 30.5 / 60.0, p.Y, 1e-9);
        assertEquals(127 + 15.25 / 60.0, p.X, 1e-9);

        // Degrees and minutes with hemispheres, as the class writes them.
        p = CoordinateConverter.parseCoordinate("S33º52.080’ W151º12.6000’");
        // 33 + 52.080/60 = 33.868 and 151 + 12.6/60 = 151.21, both negated for S and W.
        assertEquals(-33.868, p.Y, 1e-9);
        assertEquals(-151.21, p.X, 1e-9);
        p = CoordinateConverter.parseCoordinate("N35º06.0’ E129º02.4000’");
        // 35 + 6.0/60 = 35.1 and 129 + 2.4/60 = 129.04.
        assertEquals(35.1, p.Y, 1e-9);
        assertEquals(129.04, p.X, 1e-9);

        // Unmarked degrees, minutes and seconds split by spaces.
        p = CoordinateConverter.parseCoordinate("37 30 15.5 127 15 30");
        assertEquals(37 + 30 / 60.0 + 15.5 / 3600.0, p.Y, 1e-6);
        assertEquals(127 + 15 / 60.0 + 30 / 3600.0, p.X, 1e-6);

        assertNull(CoordinateConverter.parseCoordinate("no position here"));
    }

    @Test
    public void parsesDmPairsSplitByAComma() {
        for (String text : new String[] {"37-30.5, 127-15.25", "37 30.5, 127 15.25"}) {
            PointD p = CoordinateConverter.parseCoordinate(text);
            // 30.5/60 = 0.508333 and 15.25/60 = 0.254167; a hyphen or a space separates degrees
            // from minutes.
            assertEquals(text, 37.508333, p.Y, 1e-6);
            assertEquals(text, 127.254167, p.X, 1e-6);
        }
        PointD p = CoordinateConverter.parseCoordinate("37°30.25', 127°15.5'");
        // 30.25/60 = 0.504167 and 15.5/60 = 0.258333.
        assertEquals(37.504167, p.Y, 1e-6);
        assertEquals(127.258333, p.X, 1e-6);
    }

    @Test
    public void formatsDmsText() {
        // 37.5125° is 37° 30.75', so 30' 45"; for -127.25 the sign becomes W and 15' 0" is printed
        // with two-digit seconds.
        assertEquals("N37º30’45”", CoordinateConverter.latitudeDms(37.5125).toString());
        assertEquals("W127º15’00”", CoordinateConverter.longitudeDms(-127.25).toString());
    }

    @Test
    public void carriesSecondsThatRoundToSixtyIntoTheMinutes() {
        // 37.49999 is 37º29'59.964", which shows as 30' rather than 29'60".
        assertEquals("N37º30’00”", CoordinateConverter.latitudeDms(37.49999).toString());
    }
}
