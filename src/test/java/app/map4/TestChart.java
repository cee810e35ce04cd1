/*
 * Sets up a map view over a local WMS server for the map tests. The constructor starts an HTTP
 * server that answers every request with the same blue PNG tile and records each request's path
 * and query. It points the URL system property at that server before building the MapView, then
 * attaches the view and lays it out at 720x1280. waitFor and settle pump the main looper until
 * tiles are in. shot renders the view to a bitmap and a file, and close stops the server and puts
 * the property back.
 */
package app.map4;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

import kr.dorronia.eyeframework.view.mapview.EyeMapView;

/**
 * The WMS chart on a 720x1280 map view for map tests: blue tiles come from a loopback server
 * (through the cymero.wms.url setting), whose queries are kept.
 */
public class TestChart implements AutoCloseable {

    /**
     * The server thread appends here while the test thread reads and clears it, so a copy-on-write
     * list is used.
     */
    public final List<String> queries = new CopyOnWriteArrayList<>();
    public final MapView chart;
    public final EyeMapView view;
    final HttpServer server;
    final String wmsSetting;

    public TestChart() throws Exception {
        // The PNG is encoded once and the same bytes are sent for every tile.
        Bitmap tile = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        tile.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        tile.compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port on the loopback address. The real port is read
        // back when the property is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the raw path, then ?, then the raw query. A request without a query is
            // recorded with the text null after the ?.
            queries.add(exchange.getRequestURI().getRawPath() + "?" + exchange.getRequestURI().getRawQuery());
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Keeps the previous value so close can restore it, or clear it if there was none.
        wmsSetting = System.getProperty("cymero.wms.url");
        System.setProperty("cymero.wms.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/geoserver/wms");
        // The property is set before this constructor runs. The map test then finds getWmsUrl
        // pointing at the loopback server.
        chart = new MapView("");
        // The map test expects LAYERS=chart in the tile queries.
        chart.setPassword("chart");
        view = new EyeMapView(RuntimeEnvironment.getApplication());
        view.setMap(chart);
        // Exact 720x1280 measurement makes the view match the bitmaps that shot creates.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        ais.AppContext.setContext(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until done, for at most 5 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 s. It does not fail on a timeout; callers assert
        // afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One last idle runs any work posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the requested tiles are in. */
    public void settle() throws InterruptedException {
        waitFor(() -> chart.wmsLayer.tileCount() == 0);
    }

    /** Draws the view, then part over it, and saves the picture as target/name.png. */
    public Bitmap shot(String name, Consumer<Canvas> part) throws Exception {
        Bitmap shot = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        view.draw(canvas);
        part.accept(canvas);
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return shot;
    }

    @Override
    public void close() {
        server.stop(0);
        if (wmsSetting == null) System.clearProperty("cymero.wms.url");
        else System.setProperty("cymero.wms.url", wmsSetting);
    }
}
