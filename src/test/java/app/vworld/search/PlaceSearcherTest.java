/*
 * Runs PlaceSearcher against the local server and checks the SearchResult passed to its listener.
 * It covers matching places with their title, road address and x/y, a refusal for a wrong key, and
 * a failure for an error status. search builds a fresh searcher for each query and points it at
 * baseUrl. It then polls up to 500 times, 10 ms apart, idling the main looper so the listener can
 * run.
 */
package app.vworld.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** The place search against the server stand-in, whose data holds places near its vessels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlaceSearcherTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(Paths.get("stubs/server"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The hosts setting points the service's host at this machine; the stand-in answers plain http on its port. */
    private String baseUrl = "http://api.vworld.kr:" + StandInServer.TARGET_PORT + "/";

    private SearchResult search(String key, String query) throws InterruptedException {
        PlaceSearcher searcher = new PlaceSearcher();
        searcher.baseUrl = baseUrl;
        // A null key leaves the searcher's own default key in place.
        if (key != null) searcher.key = key;
        // A one-element array so the listener lambda can store the result; it stays null if no
        // answer comes in about 5 s.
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
        // The server's data holds two places matching this query, in this order.
        SearchResult res = search(null, "부산");
        assertTrue(res.success);
        assertEquals(2, res.totalCount);
        assertEquals(2, res.items.size());
        PlaceItem first = res.items.get(0);
        assertEquals("부산항 국제여객터미널", first.title);
        assertEquals("부산광역시 동구 충장대로 206", first.roadAddress);
        assertEquals(129.0456, first.x, 1e-9);
        assertEquals(35.1167, first.y, 1e-9);
        assertEquals("부산 해양경찰서", res.items.get(1).title);

        res = search(null, "통영");
        assertEquals(1, res.items.size());
        assertEquals("통영항 여객선터미널", res.items.get(0).title);
    }

    @Test
    public void refusedSearchReportsFailure() throws Exception {
        // A key the server refuses must still reach the listener, as a failed result with no
        // items.
        SearchResult res = search("WRONG", "부산");
        assertFalse(res.success);
        assertEquals(0, res.items.size());
    }

    @Test
    public void errorStatusReportsFailure() throws Exception {
        // The stand-in answers 404 with no JSON body for a path it does not serve.
        baseUrl += "missing/";
        SearchResult res = search(null, "부산");
        assertFalse(res.success);
        assertEquals(0, res.items.size());
    }
}
