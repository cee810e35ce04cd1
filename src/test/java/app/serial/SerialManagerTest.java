/*
 * Uses a temporary file as the serial device to check reading and writing. The file starts with
 * two CRLF-ended lines and a trailing fragment. The listener should get exactly the two complete
 * lines, and text sent through the manager should be added after the existing bytes.
 */
package app.serial;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ais.DataFormat;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerialManagerTest {

    @Test
    public void linesFromTheDeviceArriveAndQueuedLinesAreWritten() throws Exception {
        File device = File.createTempFile("tty", ".dev");
        device.deleteOnExit();
        // The trailing "$GP" has no line end, so it must not be delivered as a line.
        Files.write(device.toPath(), "$GPGGA,1*00\r\n!AIVDM,2*00\r\n$GP".getBytes(StandardCharsets.US_ASCII));
        List<String> got = Collections.synchronizedList(new ArrayList<>());
        SerialManager manager = new SerialManager().setListener(new DataListener() {
            public void onBytes(String path, byte[] buffer) {}
            public void onString(String path, String line) { got.add(line); }
        });
        manager.openConnection(device.getPath(), 9600, DataFormat.DATA_STRING).startReader();

        long until = System.currentTimeMillis() + 3000;
        // The loop idles the main looper so listener callbacks can run, and stops after two lines
        // or 3 s.
        while (got.size() < 2 && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        manager.sendString(device.getPath(), "PING");
        // Gives the write time to reach the file before the reader is stopped.
        Thread.sleep(200);
        manager.stopReader();

        assertEquals(List.of("$GPGGA,1*00", "!AIVDM,2*00"), got);
        // PING lands right after the leftover "$GP", so the write appends with CRLF and leaves the
        // earlier bytes as they were.
        assertEquals("$GPGGA,1*00\r\n!AIVDM,2*00\r\n$GPPING\r\n",
                new String(Files.readAllBytes(device.toPath()), StandardCharsets.US_ASCII));
    }
}
