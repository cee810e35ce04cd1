/*
 * Runs the virtual position simulator and the line feeder under Robolectric, polling the main
 * looper so their posted callbacks reach the listeners. It checks the first simulated fix and that
 * the feeder loops its input.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import geodesy.Location2;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimulatedSourcesTest {
    @Test
    public void simulatorStepsAlongItsBearing() throws Exception {
        VirtualSimulator simulator = new VirtualSimulator();
        List<Location2> fixes = new ArrayList<>();
        simulator.setListener(fixes::add);
        simulator.setInterval(20);
        simulator.setDistance(3600);  // 1 km a tick
        simulator.setLocation(129.0, 35.0);
        simulator.setOrientation(90, 0);  // screen angle 90 is due north
        // Polls up to 100 times, 10 ms apart, idling the main looper each round so work posted to
        // it runs, and stops once a fix is in.
        for (int i = 0; i < 100 && fixes.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        simulator.setHasPosition(false);

        Location2 first = fixes.get(0);
        // One kilometre north on a 6371 km sphere raises latitude by toDegrees(1/6371), about
        // 0.00899 degrees, and leaves longitude unchanged.
        assertEquals(35.0 + Math.toDegrees(1 / 6371.0), first.latitude, 1e-9);
        assertEquals(129.0, first.longitude, 1e-9);
        assertEquals(0f, first.course, 0f);
        assertEquals(Location2.Provider.VIRTUAL, first.provider);
    }

    @Test
    public void feederRepeatsItsLinesFromTheStart() throws Exception {
        List<String> lines = new ArrayList<>();
        LineFeeder feeder = new LineFeeder()
                .setInputStream(new ByteArrayInputStream("$GPGGA,1\n$GPRMC,2\n".getBytes(StandardCharsets.US_ASCII)))
                .setListener(lines::add);
        Thread thread = new Thread(feeder);
        thread.start();
        // Three lines are needed because only the third shows the stream starting over; up to 400
        // rounds of 10 ms allow time for it.
        for (int i = 0; i < 400 && lines.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        thread.interrupt();
        thread.join(2000);
        assertTrue(lines.size() >= 3);
        // Lines that end in \n in the input come back ending in \r\n.
        assertEquals(List.of("$GPGGA,1\r\n", "$GPRMC,2\r\n", "$GPGGA,1\r\n"), lines.subList(0, 3));
    }
}
