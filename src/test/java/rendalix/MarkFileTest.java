/*
 * Creates two markers through MarkerOverlay.createMarker, writes them with GmtFiles.writeMarks to
 * a path without extension, and reads them back from that path plus MarkFile.EXTENSION. The reader
 * must return the markers in written order with name, comment, position, icon, colour and time
 * intact. A marker whose comment was never set must come back with a null comment.
 */
package rendalix;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import markers.Marker;
import markers.MarkerOverlay;

/**
 * Marks made on the overlay are written to a .gmd file and read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarkFileTest {

    /**
     * A fresh temporary folder for each test keeps the written files isolated between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void marksRoundTripThroughGmd() throws Exception {
        MarkerOverlay overlay = new MarkerOverlay();
        // createMarker also adds each marker to overlay.markers, as the size check below shows.
        Marker dock = overlay.createMarker(129.0425, 35.1, 0, 0);
        dock.name = "Dock";
        dock.comment = "fuel";
        dock.icon = 3;
        dock.color = 2;
        Marker reef = overlay.createMarker(128.5, 34.75, 0, 0);
        reef.name = "Reef";
        assertEquals(2, overlay.markers.size());

        ArrayList<Marker> marks = new ArrayList<>();
        marks.add(dock);
        marks.add(reef);
        // The nested "marks/trip" path has no extension; the writer's return value must be true.
        String path = new File(tmp.getRoot(), "marks/trip").getPath();
        assertTrue(GmtFiles.writeMarks(path, marks, false));

        // The file is read from the path with MarkFile.EXTENSION appended.
        Iterator<Marker> it = GmtFiles.readMarks(path + MarkFile.EXTENSION);
        assertNotNull(it);
        Marker a = it.next();
        assertEquals("Dock", a.name);
        assertEquals("fuel", a.comment);
        // The tolerance of 1/360000 degree is 0.01 arc-second.
        assertEquals(35.1, a.latitude, 1.0 / 360000);
        assertEquals(129.0425, a.longitude, 1.0 / 360000);
        assertEquals(3, a.icon);
        assertEquals(2, a.color);
        // Times must match to the millisecond.
        assertEquals(dock.time.getTime(), a.time.getTime());
        Marker b = it.next();
        assertEquals("Reef", b.name);
        // Reef never had a comment set, and the test expects null rather than an empty string
        // back.
        assertNull(b.comment);
        assertEquals(34.75, b.latitude, 1.0 / 360000);
        assertFalse(it.hasNext());
    }
}
