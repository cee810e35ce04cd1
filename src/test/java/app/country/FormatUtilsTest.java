/*
 * Checks FormatUtils against the unit fields on the object DisplaySettings.getInstance() returns:
 * speeds and distances come out in the unit chosen there with one decimal, and coordinates come
 * out as hemisphere-letter degree, minute and second text. The test assigns each unit field before
 * the calls that depend on it.
 */
package app.country;

import static org.junit.Assert.assertEquals;

import ais.DisplaySettings;
import ais.Units;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormatUtilsTest {
    @Test
    public void speedAndDistanceFollowTheChosenUnits() {
        DisplaySettings settings = DisplaySettings.getInstance();
        settings.dateFormatStyle = Units.SpeedUnit.KMPerHour;
        // Worked example: 10 knots × 1.852 = 18.52 km/h, shown with one decimal as 18.5km/h.
        assertEquals("18.5km/h", FormatUtils.INSTANCE.formatSpeed(10));
        settings.dateFormatStyle = Units.SpeedUnit.NMPerHour;
        assertEquals("10.0kn", FormatUtils.INSTANCE.formatSpeed(10));

        settings.labelPosition = Units.DistanceUnit.KM;
        assertEquals("3.7km", FormatUtils.INSTANCE.formatDistanceByUnit(2));
        // 0.05 NM is 0.0926 km, so this small distance is shown in metres, 92.6m, rather than km.
        assertEquals("92.6m", FormatUtils.INSTANCE.formatDistanceByUnit(0.05));
        settings.labelPosition = Units.DistanceUnit.NM;
        assertEquals("2.0NM", FormatUtils.INSTANCE.formatDistanceByUnit(2));
    }

    @Test
    public void latitudeAndLongitudeAsDmsText() {
        assertEquals("N37°30’00.00”", FormatUtils.INSTANCE.formatLatitude(37.5));
        // The negative sign becomes S, and the fraction splits back into 52 minutes and 4.80
        // seconds.
        assertEquals("S33°52’04.80”", FormatUtils.INSTANCE.formatLatitude(-(33 + 52 / 60.0 + 4.8 / 3600)));
        assertEquals("W126°15’00.00”", FormatUtils.INSTANCE.formatLongitude(-126.25));
        // A longitude of exactly 180 yields an empty string rather than E or W text.
        assertEquals("", FormatUtils.INSTANCE.formatLongitude(180));
    }
}
