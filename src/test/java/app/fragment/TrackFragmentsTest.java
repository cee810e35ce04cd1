/*
 * Hosts track-related fragments in an EmptyActivity and checks what each one sends out: fragment
 * results from the two term pickers, RxBus events from the track list and the typhoon chooser.
 * host() adds a fragment with a back-stack entry and runs the transaction at once, so its views
 * exist on return. The track list reads a TrackRequest registered through
 * DataManager.setMapController; the typhoon test needs the server from stubs/server for its list.
 */
package app.fragment;

import static app.track2.TrackRequestTest.waitFor;
import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.event.RxBus;
import app.map5.Coordinate;
import app.track2.TrackRequest;
import app.track2.Vessel;
import io.reactivex.disposables.Disposable;
import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.custom.EmptyActivity;
import kr.co.beldalor.cymero.model.TyphoonInfo;
import kr.dorronia.eyeframework.view.mapview.EyeMapView;
import server.StandInServer;

/** The track term pickers, the track list (go to, delete) and the typhoon chooser. */
@RunWith(RobolectricTestRunner.class)
public class TrackFragmentsTest {

    static FragmentActivity host(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
        // executePendingTransactions makes the commit take effect now, so callers can find views
        // and adapters immediately.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    static FragmentActivity host(Fragment fragment) {
        return host(Robolectric.buildActivity(EmptyActivity.class).setup().get(), fragment);
    }

    static List<Bundle> results(FragmentActivity activity, String key) {
        List<Bundle> results = new ArrayList<>();
        // Results go to a list tied to the activity's lifecycle; tests read the newest entry after
        // each click.
        activity.getSupportFragmentManager().setFragmentResultListener(key, activity, (k, b) -> results.add(b));
        return results;
    }

    static void clickFirstRow(RecyclerView rows) {
        // A RecyclerView creates children only on layout, so it is measured and laid out at
        // 720×1000 before getChildAt(0) is used.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1000);
        rows.getChildAt(0).performClick();
    }

    @Test
    public void pickersReturnTheChosenTerm() {
        TrackDateFragment picker = TrackDateFragment.newInstance();
        List<Bundle> terms = results(host(picker), TrackDateFragment.Companion.getTAG());
        List<Integer> codes = new ArrayList<>();
        // The three options answer 0, 5 and -1 in turn; the last, -1, is the cancel choice.
        for (int id : new int[]{R.id.summary_text3, R.id.summary_text7, R.id.summary_text6}) {
            picker.requireView().findViewById(id).performClick();
            codes.add(terms.get(terms.size() - 1).getInt("result"));
        }
        assertEquals(List.of(0, 5, -1), codes);
        assertTrue("cancel leaves the picker open", picker.isAdded());

        TrackCustomDateFragment custom = TrackCustomDateFragment.newInstance();
        List<Bundle> ranges = results(host(custom), TrackCustomDateFragment.Companion.getTAG());
        long now = System.currentTimeMillis();
        custom.requireView().findViewById(R.id.subtitle_text).performClick();
        // subtitle_text answers a 12-hour range ending now (12 × 3,600,000 ms), checked within 61
        // s to allow for the clock moving.
        assertEquals(now - 12 * 3_600_000L, ranges.get(0).getLong("from_date"), 61_000);
        assertEquals(now, ranges.get(0).getLong("to_date"), 61_000);
        custom.requireView().findViewById(R.id.title_text).performClick();
        // title_text's result carries no from_date.
        assertFalse(ranges.get(1).containsKey("from_date"));
    }

    @Test
    public void trackListGoesToTheTrackAndDeletesIt() {
        FragmentActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        // One vessel with the user's credentials is stored in this request; registering it with
        // DataManager makes it the one the list shows.
        TrackRequest tracks = new TrackRequest(new EyeMapView(activity));
        tracks.setUserId("user-one");
        tracks.setSessionKey("key-one");
        Vessel vessel = new Vessel();
        vessel.mmsi = "440100004";
        vessel.longitude = 126.5312;
        vessel.latitude = 33.5097;
        tracks.store.add(vessel);
        DataManager.Companion.setMapController(tracks);
        List<Object> moves = new CopyOnWriteArrayList<>();
        Disposable sub = RxBus.INSTANCE.getSubject("GO_LOCATION_MAP").subscribe(moves::add);

        TrackSearchFragment list = TrackSearchFragment.newInstance();
        host(activity, list);
        assertEquals(1, list.getAdapter().getItemCount());
        // Selecting the row comes first; firstText then publishes GO_LOCATION_MAP with X as
        // longitude, Y as latitude and zoom 12.
        clickFirstRow(list.binding.recyclerView);
        list.binding.firstText.performClick();
        Bundle move = (Bundle) moves.get(0);
        Coordinate at = move.getParcelable("location");
        assertEquals(126.5312, at.X, 1e-9);
        assertEquals(33.5097, at.Y, 1e-9);
        assertEquals(12, move.getInt("zoom"));

        // A second list on the same activity; secondText on the selected row removes the track
        // from the request and from its own adapter.
        TrackSearchFragment list2 = TrackSearchFragment.newInstance();
        host(activity, list2);
        clickFirstRow(list2.binding.recyclerView);
        list2.binding.secondText.performClick();
        assertTrue(tracks.getTracks().isEmpty());
        assertEquals(0, list2.getAdapter().getItemCount());
        // Disposing the subscription and stopping the request keeps them from receiving events
        // after this test.
        sub.dispose();
        tracks.stop();
    }

    @Test
    public void typhoonChosenFromTheListIsLoaded() throws Exception {
        StandInServer server = StandInServer.start(Paths.get("stubs/server"));
        // try/finally stops the server even when an assertion fails.
        try {
            List<Object> loads = new CopyOnWriteArrayList<>();
            Disposable sub = RxBus.INSTANCE.getSubject("LOAD_TYPHOON").subscribe(loads::add);
            TyphoonFragment typhoons = TyphoonFragment.newInstance();
            host(typhoons);
            // Load before the list has come loads nothing and keeps the chooser open
            typhoons.binding.textView2.performClick();
            assertTrue(loads.isEmpty() && typhoons.isAdded());
            // waitFor, shared with TrackRequestTest, polls until the server's two typhoons fill
            // the spinner.
            waitFor(() -> typhoons.binding.spinner.getCount() == 2);
            assertEquals(2, typhoons.binding.spinner.getCount());
            typhoons.binding.spinner.setSelection(0);
            // The display name "2023-6 KHANUN" corresponds to year "2023" and seq "6" in the
            // published Bundle.
            assertEquals("2023-6 KHANUN", ((TyphoonInfo) typhoons.binding.spinner.getSelectedItem()).getDispName());
            typhoons.binding.textView2.performClick();
            Bundle load = (Bundle) loads.get(0);
            assertEquals("2023", load.getString("year"));
            assertEquals("6", load.getString("seq"));
            sub.dispose();
        } finally {
            server.stop();
        }
    }
}
