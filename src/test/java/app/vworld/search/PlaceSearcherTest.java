package app.vworld.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaceSearcherTest {
    // The places the loopback search service knows: id, title, road address, x, y.
    private static final String[][] PLACES = {
            {"P1", "부산항 여객터미널", "부산광역시 동구 충장대로 206", "129.0456", "35.1167"},
            {"P2", "인천항 연안여객터미널", "인천광역시 중구 연안부두로 70", "126.5985", "37.4522"},
            {"P3", "부산 해양경찰서", "부산광역시 영도구 해양로 293", "129.0752", "35.0780"},
    };

    private HttpServer server;
    private final List<Map<String, String>> requests = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/req/search", exchange -> {
            Map<String, String> params = new HashMap<>();
            for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            requests.add(params);
            String body;
            if (!"TEST_KEY".equals(params.get("key"))) {
                body = "{\"response\":{\"status\":\"ERROR\",\"error\":{\"code\":\"INVALID_KEY\"}}}";
            } else {
                StringBuilder items = new StringBuilder();
                int count = 0;
                for (String[] p : PLACES) {
                    if (!p[1].contains(params.get("query"))) continue;
                    if (count++ > 0) items.append(',');
                    items.append("{\"id\":\"").append(p[0]).append("\",\"title\":\"").append(p[1])
                            .append("\",\"address\":{\"road\":\"").append(p[2]).append("\"},\"point\":{\"x\":\"")
                            .append(p[3]).append("\",\"y\":\"").append(p[4]).append("\"}}");
                }
                body = "{\"response\":{\"status\":\"OK\",\"page\":{\"total\":\"" + count + "\",\"current\":\"1\"},"
                        + "\"result\":{\"items\":[" + items + "]}}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private SearchResult search(String key, String query) throws InterruptedException {
        PlaceSearcher searcher = new PlaceSearcher();
        searcher.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        searcher.key = key;
        SearchResult[] result = new SearchResult[1];
        searcher.setListener(res -> result[0] = res);
        searcher.search(query);
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    @Test
    public void searchReturnsTheMatchingPlaces() throws Exception {
        SearchResult res = search("TEST_KEY", "부산");
        assertTrue(res.success);
        assertEquals(2, res.totalCount);
        assertEquals(2, res.items.size());
        PlaceItem first = res.items.get(0);
        assertEquals("P1", first.id);
        assertEquals("부산광역시 동구 충장대로 206", first.roadAddress);
        assertEquals(129.0456, first.x, 1e-9);
        assertEquals(35.1167, first.y, 1e-9);
        assertEquals("P3", res.items.get(1).id);

        Map<String, String> sent = requests.get(0);
        assertEquals("place", sent.get("type"));
        assertEquals("123.749428,32.032706,132.199128,38.817028", sent.get("bbox"));
        assertEquals("070103,01020207,06032000,020307,020308,06031000,050104", sent.get("category"));
    }

    @Test
    public void refusedSearchReportsFailure() throws Exception {
        SearchResult res = search("WRONG", "부산");
        assertFalse(res.success);
        assertEquals(0, res.items.size());
    }
}
