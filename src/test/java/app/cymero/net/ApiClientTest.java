/*
 * Each test gets its own server, started from stubs/server before the test and stopped after it.
 * Calls run synchronously through execute() on the shared ApiClient.apiService and
 * TargetApiClient.targetApi instances. column0 turns list responses into the first cell of each
 * row, so one assertion can compare a whole page.
 */
package app.cymero.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import kr.co.beldalor.cymero.api.apiModel.DoubleListResult;
import kr.co.beldalor.cymero.api.apiModel.ResAisInfo;
import kr.co.beldalor.cymero.api.apiModel.StringResult;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.StandInServer;

/** The app's own clients (pinned CA, host name from the hosts-file setting) against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(Paths.get("stubs/server"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads only the first result block and the first cell of each of its rows, which holds the
     * MMSI in these lists. A block with no rows gives an empty list.
     */
    private static List<String> column0(DoubleListResult result) {
        List<String> values = new ArrayList<>();
        for (List<String> row : result.getResult().get(0).getData()) values.add(row.get(0));
        return values;
    }

    @Test
    public void shipListSearchPagingAndFavouritesRoundTrip() throws Exception {
        ApiService api = ApiClient.apiService;
        // "hanbada" is in two ships' names; pages of one row each
        assertEquals(List.of("440100001"), column0(api.getShipList("user-three", "2", "0", "1", "hanbada", "0").execute().body()));
        assertEquals(List.of("440100005"), column0(api.getShipList("user-three", "2", "1", "1", "hanbada", "0").execute().body()));
        // A page index past the two matches returns an empty data list rather than failing.
        assertEquals(List.of(), column0(api.getShipList("user-three", "2", "2", "1", "hanbada", "0").execute().body()));

        StringResult added = api.insertFavorite("user-three", "440100002").execute().body();
        assertEquals("Success", added.getResult().get(0).getData());
        // The new favourite comes after the stored 440100004 here, while the favourite-filtered
        // ship list below orders the same two the other way.
        assertEquals(List.of("440100004", "440100002"), column0(api.getFavoritesList("user-three").execute().body()));
        // historyFlag 1 lists only the favourites
        assertEquals(List.of("440100002", "440100004"), column0(api.getShipList("user-three", "2", "0", "30", "", "1").execute().body()));
        // The delete response is not inspected; its effect is checked through the favourites list
        // that follows.
        api.deleteFavorite("user-three", "440100004").execute();
        assertEquals(List.of("440100002"), column0(api.getFavoritesList("user-three").execute().body()));
    }

    @Test
    public void targetServerAnswersAisInfoAsXml() throws Exception {
        // Arguments are user id, key and MMSI. The body parses into header, dynamic and static
        // parts.
        ResAisInfo info = TargetApiClient.targetApi.getAisInfo("user-one", "key-one", "440100004").execute().body();
        assertEquals("440100004", info.getHeader().getMMSI());
        assertEquals(126.5312, info.getDynamic().getLongitude(), 1e-9);
        assertEquals("JEJU BREEZE", info.getStatic().getName());
        // an unknown user gets no header, so the app falls back to the lost-target lookup
        assertTrue(TargetApiClient.targetApi.getAisInfo("nobody", "", "440100004").execute().body().getHeader() == null);
    }
}
