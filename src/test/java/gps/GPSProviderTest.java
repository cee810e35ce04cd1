/*
 * Feeds fixes at one position to GPSProvider.updateLocation and checks which fix lastLocation
 * keeps. lastLocation is static and shared, so each test clears it first. A fix is dropped when it
 * reports speed but has not moved over the elapsed time.
 */
package gps;

import static org.junit.Assert.assertSame;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GPSProviderTest {
    /**
     * Builds a fix at 35.1, 129.04 with the given time in ms and speed in m/s.
     */
    private static Location fix(long time, float speedMps) {
        Location location = new Location("gps");
        location.setLatitude(35.1);
        location.setLongitude(129.04);
        location.setTime(time);
        location.setSpeed(speedMps);
        return location;
    }

    @Test
    public void fixThatDidNotMoveAsItsSpeedSaysIsDropped() {
        GPSProvider.lastLocation = null;
        Location first = fix(0, 0f);
        GPSProvider.INSTANCE.updateLocation(first);
        assertSame(first, GPSProvider.lastLocation);

        // Zero speed and no movement agree, so this fix replaces the first.
        Location still = fix(1_000, 0f);
        GPSProvider.INSTANCE.updateLocation(still);
        assertSame(still, GPSProvider.lastLocation);

        // 5 m/s (9.7 kn) for 10 s, yet no movement at all.
        GPSProvider.INSTANCE.updateLocation(fix(11_000, 5f));
        assertSame(still, GPSProvider.lastLocation);
    }

    @Test
    public void fixThatMovedAsItsSpeedSaysIsKept() {
        GPSProvider.lastLocation = null;
        GPSProvider.INSTANCE.updateLocation(fix(0, 5f));

        // 5 m/s for 10 s: 50 m north.
        Location moved = fix(10_000, 5f);
        // One degree of latitude is about 111,195 m, so 50/111,195 degrees moves the fix 50 m
        // north, matching 5 m/s over 10 s.
        moved.setLatitude(35.1 + 50 / 111_195.0);
        GPSProvider.INSTANCE.updateLocation(moved);
        assertSame(moved, GPSProvider.lastLocation);
    }
}
