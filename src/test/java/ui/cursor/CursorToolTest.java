package ui.cursor;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ais.PointD;
import app.map4.MapView;
import app.map4.TestChart;
import app.map5.Coordinate;

/** The keypad cursor stepped over the WMS chart (tiles from a loopback server). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class CursorToolTest {

    @Test
    public void keysMoveCursorRecentreClampAndDraw() throws Exception {
        try (TestChart t = new TestChart()) {
            MapView chart = t.chart;
            chart.onReady();
            chart.setZoom(chart.getMinZoom() + 4);
            chart.setTransformMatrix(new Coordinate(127.0, 37.0));
            chart.canZoom();
            t.settle();

            CursorTool tool = new CursorTool();
            List<PointD> heard = new ArrayList<>();
            tool.setListener(new CursorTool.CursorListener() {
                @Override public void onCursorMoved(PointD point) { heard.add(point); }
                @Override public boolean accept(PointD point) { return true; }
            });
            assertNull(heard.get(0));

            // From the default point (127 E, 37 N, the view centre): MORE right is 20 dp = 40 px at
            // xhdpi, DEFAULT up is 8 px towards the top of the screen, i.e. north.
            PointF home = chart.projectPoint(127.0, 37.0);
            assertFalse(tool.moveRight(chart, CursorTool.StepSize.MORE));
            assertFalse(tool.moveUp(chart, CursorTool.StepSize.DEFAULT));
            PointD c = tool.getCursorPoint();
            assertSame(c, heard.get(heard.size() - 1));
            PointF at = chart.projectPoint(c.X, c.Y);
            assertEquals(home.x + 40, at.x, 0.5);
            assertEquals(home.y - 8, at.y, 0.5);
            assertTrue(c.X > 127.0 && c.Y > 37.0);
            // The geo point under the cursor is the chart's own reading of that screen point.
            PointD under = chart.screenToGeo(at.x, at.y);
            assertEquals(under.X, c.X, 1e-6);
            assertEquals(under.Y, c.Y, 1e-6);
            tool.moveDownLeft(chart, CursorTool.StepSize.DEFAULT);
            at = chart.projectPoint(tool.getCursorPoint().X, tool.getCursorPoint().Y);
            assertEquals(home.x + 32, at.x, 0.5);
            assertEquals(home.y, at.y, 0.5);

            Bitmap shot = t.shot("cursor-brackets", canvas -> tool.draw(chart, canvas));
            float gap = app.util.DisplayUtils.mmToPixels(2f);
            assertEquals(0xFFFF9900, shot.getPixel(Math.round(at.x), Math.round(at.y - gap)));
            assertEquals(Color.BLUE, shot.getPixel(Math.round(at.x), Math.round(at.y)));
            tool.setStyle(CursorTool.CursorStyle.CURSOR1);
            shot = t.shot("cursor-crosshair", canvas -> tool.draw(chart, canvas));
            assertEquals(Color.RED, shot.getPixel(Math.round(at.x + 40), Math.round(at.y)));

            // MOST steps of 100 px to the right: the step that leaves the view recentres on the cursor.
            int steps = 0;
            while (!tool.moveRight(chart, CursorTool.StepSize.MOST)) steps++;
            PointD cur = tool.getCursorPoint();
            assertEquals(cur.X, chart.getTransformMatrix().X, 1e-6);
            assertEquals(cur.Y, chart.getTransformMatrix().Y, 1e-6);
            assertEquals(3, steps);

            // Past the chart's eastern limit (140 E) the cursor is held on it and the view stays.
            tool.setCursorPoint(new PointD(139.99, 37.0));
            tool.moveRight(chart, CursorTool.StepSize.MOST);
            assertEquals(140.0, tool.getCursorPoint().X, 0);

            // reset: no cursor, the view back on the default point.
            assertTrue(tool.reset(chart));
            assertNull(heard.get(heard.size() - 1));
            assertFalse(tool.hasCursorPoint());
            assertEquals(127.0, chart.getTransformMatrix().X, 1e-6);
            assertEquals(37.0, chart.getTransformMatrix().Y, 1e-6);
        }
    }
}
