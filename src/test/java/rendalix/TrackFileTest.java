/*
 * Writes three tracks with GmtFiles.writeTracks, one of them without points, and reads them back.
 * The test checks the header (type, generated flag, name, record count) and then each point's
 * position, time, speed and course, plus the track length. A second test checks that
 * addPointWithTolerance refuses a point closer than the tolerance to the last point. A third draws
 * a four-point track with TrackOverlay on a TestChart and checks the line, the start icon and the
 * untouched chart by pixel.
 */
package rendalix;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.map4.MapView;
import app.map4.TestChart;
import app.track.Track;
import app.track.TrackOverlay;
import app.track.TrackPoint;

/**
 * Tracks are written to a .gtd file and read back; the tolerance rule of addPointWithTolerance;
 * a track drawn by TrackOverlay on the chart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class TrackFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final long T0 = 1765843200000L; // 2025-12-16 00:00 UTC

    /**
     * Stamps each point at T0 plus the given number of minutes, so the time round-trip has exact
     * values to compare.
     */
    static TrackPoint point(double lon, double lat, int minute) {
        TrackPoint p = new TrackPoint(lon, lat);
        p.time = new Date(T0 + minute * 60000L);
        return p;
    }

    @Test
    public void tracksRoundTripThroughGtd() throws Exception {
        Track trip = new Track("trip");
        trip.sourceName = "GPS";
        trip.setTitle("Busan out");
        trip.setColor(2);
        for (int i = 0; i < 4; i++) {
            TrackPoint p = point(129.0425 + 0.01 * i, 35.1 - 0.005 * i, 10 * i);
            p.speedOverGround = 8.5f + i;
            p.courseOverGround = 120.3f;
            // addPoint returns the index of the added point, here 0 to 3.
            assertEquals(i, trip.addPoint(p));
        }
        // A track with no points; it is written alongside the others but must not appear in the
        // file.
        Track none = new Track("none");
        none.sourceName = "AIS";
        Track buoy = new Track("buoy");
        buoy.sourceName = "AIS";
        buoy.addPoint(point(128.5, 34.75, 5));
        ArrayList<Track> tracks = new ArrayList<>();
        tracks.add(trip);
        tracks.add(none);
        tracks.add(buoy);
        String path = new File(tmp.getRoot(), "tracks/day").getPath();
        // With the third argument true, the file is expected at path + "_generated" +
        // TrackFile.EXTENSION, with a header flagged as generated.
        assertTrue(GmtFiles.writeTracks(path, tracks, true));

        String file = path + "_generated" + TrackFile.EXTENSION;
        GmtFiles.TrackHeader header = GmtFiles.readHeader(file);
        assertEquals(GmtFiles.TrackHeader.FileType.TRACK, header.getType());
        assertTrue(header.isGenerated());
        // The header name is the last segment of the path, "day".
        assertEquals("day", header.getName());
        assertEquals("a track without points is left out", 2, header.getRecordCount());

        Iterator<Track> it = GmtFiles.readTracks(file);
        // The tracks come back in written order with the empty one dropped: trip first, then buoy.
        Track back = it.next();
        Track last = it.next();
        assertFalse(it.hasNext());
        assertEquals("AIS", last.sourceName);
        // buoy never had a title set, and it reads back as null.
        assertNull(last.getTitle());
        assertEquals(34.75, last.getFirstPoint().latitude, 1.0 / 360000);
        assertEquals("GPS", back.sourceName);
        assertEquals("Busan out", back.getTitle());
        assertEquals(2, back.getColor());
        assertEquals(4, back.getPointCount());
        for (int i = 0; i < 4; i++) {
            TrackPoint a = trip.getPoint(i), b = back.getPoint(i);
            assertEquals(a.longitude, b.longitude, 1.0 / 360000);
            assertEquals(a.latitude, b.latitude, 1.0 / 360000);
            assertEquals(a.time.getTime(), b.time.getTime());
            assertEquals(a.speedOverGround, b.speedOverGround, 0.1);
            // Course and speed are compared to within 0.1.
            assertEquals(120.3, b.courseOverGround, 0.1);
        }
        // The length computed from the read points must match the original's to 1e-3.
        assertEquals(trip.getLength(), back.getLength(), 1e-3);
    }

    @Test
    public void addPointWithToleranceSkipsPointsWithinTolerance() {
        Track track = new Track("t");
        // The first point is always kept and gets index 0.
        assertEquals(0, track.addPointWithTolerance(point(129.0, 35.0, 0), 0.1));
        // 0.05' of latitude = 0.05 NM from the last point: within 0.1 NM, refused
        assertEquals(-1, track.addPointWithTolerance(point(129.0, 35.0 + 0.05 / 60, 1), 0.1));
        assertEquals(1, track.getPointCount());
        // one NM north is kept and adds its length
        assertEquals(1, track.addPointWithTolerance(point(129.0, 35.0 + 1.0 / 60, 2), 0.1));
        // The kept point is one minute of latitude north, so the track length becomes 1.0 NM.
        assertEquals(1.0, track.getLength(), 0.01);
    }

    @Test
    public void trackOverlayDrawsTrackOnChart() throws Exception {
        try (TestChart t = new TestChart()) {
            MapView chart = t.chart;
            chart.onReady();
            chart.setZoom(chart.getMinZoom() + 4);
            t.settle();
            double cx = chart.getTransformMatrix().X, cy = chart.getTransformMatrix().Y;

            TrackOverlay overlay = new TrackOverlay();
            Track track = new Track("trip");
            track.setColor(Color.RED);
            for (int i = 0; i < 4; i++)
                track.addPoint(point(cx - 0.3 + 0.2 * i, cy - 0.1 + 0.1 * (i % 2), 10 * i));
            overlay.addTrack(track);
            overlay.startIcon = icon(Color.GREEN);
            overlay.endIcon = icon(Color.YELLOW);

            Bitmap shot = t.shot("track-overlay", canvas -> overlay.drawTracks(chart, canvas));
            // All four points are drawn at this zoom.
            assertEquals(4, overlay.getDrawnPointCount());
            PointF a = chart.projectPoint(cx - 0.1, cy), b = chart.projectPoint(cx + 0.1, cy - 0.1);
            // a and b are the second and third points, so the midpoint of that segment must be
            // red.
            assertEquals("line", Color.RED, shot.getPixel((int) (a.x + b.x) / 2, (int) (a.y + b.y) / 2));
            PointF start = chart.projectPoint(cx - 0.3, cy - 0.1);
            // The start icon is drawn on top of the line's end, so the first point's pixel is
            // green.
            assertEquals("start icon", Color.GREEN, shot.getPixel((int) start.x, (int) start.y));
            // 60 px below the second point only the chart shows.
            assertEquals("chart", Color.BLUE, shot.getPixel((int) a.x, (int) a.y + 60));
        }
    }

    /**
     * A solid 16x16 bitmap of one colour, so a single pixel sample identifies it.
     */
    static Bitmap icon(int color) {
        Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        icon.eraseColor(color);
        return icon;
    }
}
