package app.map3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ais.EngineMapView;
import app.map.GridLayer;
import app.map5.Coordinate;
import kr.dorronia.eyeframework.view.mapview.EyeMapView;
import markers.Marker;
import markers.MarkerOverlay;

/** The engine-backed chart in a map view over the base-map engine, driven as MapLayout drives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ZoomMapViewTest {

    static Bitmap shot(EyeMapView view, String name) throws Exception {
        view.showLayer(ais.MapLayout.LayerType.MAP);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return b;
    }

    @Test
    public void scaleStepsClampPinchPanAndDraw() throws Exception {
        EyeMapView view = new EyeMapView(RuntimeEnvironment.getApplication());
        EngineMapView base = new EngineMapView(RuntimeEnvironment.getApplication());
        view.setBaseMapView(base);
        ZoomMapView map = new ZoomMapView();
        view.setMap(map);
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        map.setTransformMatrix(new Coordinate(127.0, 37.0));
        map.onScale(100000);
        map.onReady();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(127.0, base.getOrigin().X, 0);
        assertEquals(100000, base.scale, 0);

        // Zoom buttons step along the ladder; the engine follows.
        view.zoomIn();
        assertEquals(95400, map.getScale(), 0);
        view.zoomOut();
        view.zoomOut();
        assertEquals(137400, map.getScale(), 0);
        assertEquals(137400, base.scale, 0);
        // Clamped to 1100..3999999, also when stepping off either end.
        map.onScale(500);
        assertEquals(1100, map.getScale(), 0);
        view.zoomIn();
        assertEquals(1100, map.getScale(), 0);
        map.onScale(5e6);
        view.zoomOut();
        assertEquals(3999999, map.getScale(), 0);
        // Centres outside 120..140 E, 25..46 N are held on the limits.
        map.setTransformMatrix(new Coordinate(150, 20));
        assertEquals(140, base.getOrigin().X, 0);
        assertEquals(25, base.getOrigin().Y, 0);

        // A pinch from 100 to 200 px halves the scale.
        map.setTransformMatrix(new Coordinate(127.0, 37.0));
        map.onScale(200000);
        view.startZoom(100);
        view.updateZoom(200);
        view.endZoom(200);
        assertEquals(100000, map.getScale(), 1e-6);
        // In realtime mode the engine follows the fingers: 100 -> 150 px is 1:66667 before release.
        map.onVisibilityChanged(true);
        assertTrue(base.isRenderRealtime());
        view.startZoom(100);
        view.updateZoom(150);
        assertEquals(100000 / 1.5, base.scale, 1e-6);
        assertTrue(base.isScaling());
        view.endZoom(150);
        assertEquals(100000 / 1.5, map.getScale(), 1e-6);
        assertTrue(base.isIdle());
        map.onVisibilityChanged(false);
        map.onScale(100000);

        // A 100 px drag to the right puts the old centre 100 px right of the view centre.
        view.startMove(360, 640);
        view.onMoveDrag(410, 640);
        view.onMoveDrag(460, 640);
        view.endMove(460, 640);
        PointF old = map.projectPoint(127.0, 37.0);
        assertEquals(460, old.x, 0.5);
        assertEquals(640, old.y, 0.5);
        assertTrue(map.getTransform().X < 127.0);

        // The engine's picture of 128 E at 1:2M, drawn as rendered and again after 1:1M is set
        // but before the engine renders anew: the overlay is then shown at double size.
        map.setTransformMatrix(new Coordinate(127.5, 37.0));
        map.onScale(2e6);
        map.canZoom();
        shadowOf(Looper.getMainLooper()).idle();
        float x128 = map.projectPoint(128.0, 37.0).x;
        Bitmap now = shot(view, "zoommap-rendered");
        assertEquals(Color.DKGRAY, now.getPixel(Math.round(x128), 300));
        assertEquals(Color.rgb(170, 211, 223), now.getPixel(Math.round(x128) + 10, 300));
        // The grid and a marker find the view's bounds and draw on it too.
        Bitmap layers = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        GridLayer grid = new GridLayer();
        grid.gridStep = grid.unitStep;
        grid.drawGrid(map, new Canvas(layers));
        MarkerOverlay markers = new MarkerOverlay(RuntimeEnvironment.getApplication());
        Bitmap icon = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        icon.eraseColor(Color.WHITE);
        markers.addBitmap(icon);
        markers.addBitmapId(Color.BLUE);
        markers.setSelectedBitmap(icon);
        markers.addMarker(new Marker(127.5, 37.0, 0, "m", "id"));
        markers.drawClusters(map, new Canvas(layers));
        try (FileOutputStream out = new FileOutputStream("target/zoommap-layers.png")) {
            layers.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PointF marker = map.projectPoint(127.5, 37.0);
        assertEquals(Color.BLUE, layers.getPixel(Math.round(marker.x), Math.round(marker.y)));
        assertEquals(Color.RED & 0xFFFFFF, layers.getPixel(Math.round(x128), 300) & 0xFFFFFF);
        map.onScale(1e6);
        Bitmap stale = shot(view, "zoommap-stale");
        assertEquals(Color.DKGRAY, stale.getPixel(Math.round(360 + 2 * (x128 - 360)), 300));
        assertEquals(map.projectPoint(128.0, 37.0).x, 360 + 2 * (x128 - 360), 0.5);
    }
}
