/*
 * Drives ShipListFragment inside the map screen against a local server and reads rows by binding
 * them through the adapter, so assertions see exactly what the adapter bound. open() starts the
 * server from a data directory, logs in, shows the fragment and finds its RecyclerView. Server
 * replies arrive off the main thread, so each check polls with until() before reading. Tests cover
 * the list and search, paging with a generated 37-ship data file, favourite stars, recent ships
 * stored in Room, and the phone tab's call flow.
 */
package app.fragment;

import static app.fragment.Screens.row;
import static app.fragment.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.TargetListAdapter;
import app.cymero.net.ApiClient;
import app.obvovel.RecentShipData;
import app.phonecall.PhoneListDialog;
import com.google.android.material.tabs.TabLayout;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.room.AppDatabase;
import kr.co.beldalor.cymero.view.VMSActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import server.StandInServer;

/** The ship list on the map screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShipListFragmentTest {
    /**
     * All four are set by open(); the recent-ships test later replaces activity, fragment and list
     * with a second screen.
     */
    private StandInServer server;
    private VMSActivity activity;
    private ShipListFragment fragment;
    private RecyclerView list;

    /**
     * The server is started and the user logged in before the fragment is shown. The tests wait
     * for rows straight after this, so the list's first load must have a server and a session to
     * use.
     */
    private void open(Path data, String user, String auth) throws Exception {
        server = StandInServer.start(data);
        Screens.login(user, auth);
        activity = Screens.host();
        fragment = Screens.show(activity, new ShipListFragment());
        list = fragment.requireView().findViewById(R.id.tabs_list_view);
    }

    @After
    public void stop() {
        // server stays null when open() failed before StandInServer.start returned.
        if (server != null) server.stop();
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    /**
     * Each call creates and binds a new holder, so a holder taken before a change keeps the old
     * binding; tests call ship again after changes.
     */
    private TargetListAdapter.TargetViewHolder ship(int position) {
        return row(list, position);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // sixthText carries the ship name, as the expected names show.
        for (int i = 0; i < count(); i++) names.add(ship(i).getMBinding().sixthText.getText().toString());
        return names;
    }

    /**
     * In these tests tab 1 lists recent ships and tab 4 lists rows with phone numbers.
     */
    private void selectTab(int index) {
        TabLayout tabs = fragment.requireView().findViewById(R.id.tabs_tab_layout);
        tabs.getTabAt(index).select();
    }

    @Test
    public void listShowsTheServersShipsAndSearchNarrowsThem() throws Exception {
        open(Paths.get("stubs/server"), "user-one", "USR");
        // The stub data yields seven ships, listed in the order asserted below.
        until(() -> count() == 7);
        assertEquals(List.of("HANBADA", "DONGHAE STAR", "SEOHAE PIONEER", "JEJU BREEZE", "HANBADA II", "MOKPO GULL", "PACIFIC PEARL"), names());
        // fourthText joins MMSI, call sign, IMO and one more value with commas.
        assertEquals("440100001,DSAA1,9100001,70", ship(0).getMBinding().fourthText.getText().toString());
        assertEquals("정상수신", ship(0).getMBinding().fifthText.getText().toString());
        assertEquals("위치소실", ship(2).getMBinding().fifthText.getText().toString()); // its data's state is "1"

        search("hanbada");
        // The lower-case query matches HANBADA and HANBADA II, so matching ignores case.
        until(() -> count() == 2);
        assertEquals(List.of("HANBADA", "HANBADA II"), names());

        search("no such ship");
        // An empty result both clears the list and opens a dialog; waiting on both keeps the
        // message lookup from running before the dialog exists.
        until(() -> count() == 0 && ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("검색 결과가 없습니다.", message.getText().toString());
    }

    private void search(String text) {
        ((EditText) fragment.requireView().findViewById(R.id.tabs_search_edit)).setText(text);
        // The query is submitted by clicking the menu button after the text is set.
        fragment.requireView().findViewById(R.id.tabs_menu_button).performClick();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // a data file with 37 ships, so the 30-row pages end on the second
        Path dir = Files.createTempDirectory("standin");
        // The server also needs server.p12 in its data directory, so it is copied next to the
        // rewritten data.json.
        Files.copy(Paths.get("stubs/server/server.p12"), dir.resolve("server.p12"));
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        com.google.gson.JsonArray ships = data.getAsJsonArray("ships");
        // Adds 30 copies of the first ship with MMSIs 440200000 to 440200029 and names EXTRA 0 to
        // EXTRA 29, giving 7 + 30 = 37 ships.
        for (int i = 0; i < 30; i++) {
            com.google.gson.JsonObject copy = ships.get(0).deepCopy().getAsJsonObject();
            copy.addProperty("mmsi", String.valueOf(440200000 + i));
            copy.addProperty("name", "EXTRA " + i);
            ships.add(copy);
        }
        Files.writeString(dir.resolve("data.json"), data.toString());
        open(dir, "user-one", "USR");
        // The first page holds 30 rows, so seven ships remain for the next page.
        until(() -> count() == 30);
        Screens.idle(3500); // the scroll listener is attached after 3.5 s
        scrollToEnd();
        // 30 + 7 = 37 rows. The wait also needs row 36 to bind, so the second page's data is in
        // place before it is read.
        until(() -> count() == 37 && ship(36).getMBinding() != null);
        // The seven original ships come first, so position 29 is extra number 29 − 7 = 22, and
        // position 36 is EXTRA 29.
        assertEquals("EXTRA 22", ship(29).getMBinding().sixthText.getText().toString());
        assertEquals("EXTRA 23", ship(30).getMBinding().sixthText.getText().toString());
        assertEquals("EXTRA 29", ship(36).getMBinding().sixthText.getText().toString());

        // a search after paging starts again from its first page: all 35 hits show
        search("440");
        // "440" matches 35 ships, all 30 extras plus five of the original seven, so the search
        // again fills a first page of 30.
        until(() -> count() == 30);
        Screens.idle(100);
        scrollToEnd();
        until(() -> count() == 35);
        // Position 34 is the last of the 35 hits.
        assertEquals("EXTRA 29", ship(34).getMBinding().sixthText.getText().toString());
    }

    /**
     * Jumping to the top first makes the move to the last row a real scroll even if the list
     * already sits at the end.
     */
    private void scrollToEnd() {
        list.scrollToPosition(0);
        Screens.idle(100);
        list.scrollToPosition(count() - 1);
        Screens.idle(100);
    }

    /**
     * Reads the favourites straight from the server, bypassing the UI. The checked IOException is
     * wrapped because the method runs inside until()'s BooleanSupplier.
     */
    private List<String> favouritesOnServer() {
        List<String> mmsis = new ArrayList<>();
        try {
            for (List<String> r : ApiClient.apiService.getFavoritesList("user-one").execute().body().getResult().get(0).getData()) mmsis.add(r.get(0));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return mmsis;
    }

    @Test
    public void starAddsAndRemovesAFavouriteOnTheServer() throws Exception {
        open(Paths.get("stubs/server"), "user-one", "USR");
        until(() -> count() == 7);
        // user-one starts with 440100001 and 440100003 as favourites; row 1, DONGHAE STAR
        // (440100002), is not starred.
        TargetListAdapter.TargetViewHolder donghae = ship(1);
        assertFalse(donghae.getMBinding().firstText.isSelected());
        donghae.getMBinding().firstText.performClick();
        // The new favourite is appended, giving three entries with 440100002 last.
        until(() -> favouritesOnServer().size() == 3);
        assertEquals(List.of("440100001", "440100003", "440100002"), favouritesOnServer());
        Screens.idle(100);
        // The row is bound again after the looper runs, so the star reflects the updated state.
        assertTrue(ship(1).getMBinding().firstText.isSelected());

        TargetListAdapter.TargetViewHolder hanbada = ship(0);
        // HANBADA is already a favourite, so its star click removes it, leaving two.
        assertTrue(hanbada.getMBinding().firstText.isSelected());
        hanbada.getMBinding().firstText.performClick();
        until(() -> favouritesOnServer().size() == 2);
        assertEquals(List.of("440100003", "440100002"), favouritesOnServer());
    }

    @Test
    public void tappedShipIsKeptAsRecentAndOpensItsDetail() throws Exception {
        open(Paths.get("stubs/server"), "user-one", "USR");
        // The recent-ships table is emptied first, so getAll().get(0) can only be the row tapped
        // below.
        AppDatabase.Companion.getDatabase(activity).getShipDao().deleteAll();
        until(() -> count() == 7);
        ship(1).itemView.performClick();
        // Commits the detail fragment's pending transaction before it is looked up in the
        // container.
        activity.getSupportFragmentManager().executePendingTransactions();

        RecentShipData stored = AppDatabase.Companion.getDatabase(activity).getShipDao().getAll().get(0);
        // The stored recent entry keeps MMSI, name, call sign and IMO of the tapped row.
        assertEquals(List.of("440100002", "DONGHAE STAR", "DSAB2", "9100002"), List.of(stored.mmsi, stored.name, stored.callSign, stored.imo));
        TargetDetailFragment detail = (TargetDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_content_frag_container);
        assertEquals("440100002", detail.requireArguments().getString(TargetDetailFragment.EXTRA_MMSI));
        assertEquals("9100002", detail.requireArguments().getString(TargetDetailFragment.EXTRA_IMO));

        // a new list on a new screen shows it under "recent", with the IMO and call sign in place
        activity = Screens.host();
        fragment = Screens.show(activity, new ShipListFragment());
        list = fragment.requireView().findViewById(R.id.tabs_list_view);
        selectTab(1);
        until(() -> count() == 1);
        assertEquals("DONGHAE STAR", ship(0).getMBinding().sixthText.getText().toString());
        // Recent rows show three comma-joined fields, without the fourth value of server rows.
        assertEquals("440100002,DSAB2,9100002", ship(0).getMBinding().fourthText.getText().toString());
    }

    @Test
    public void phoneRowOffersItsNumbersAndCalls() throws Exception {
        open(Paths.get("stubs/server"), "user-one", "USR");
        // ACTION_CALL needs CALL_PHONE, so it is granted to the application before the call flow
        // runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        until(() -> count() == 7);
        selectTab(4);
        // The wait covers row 0's fifthText as well as the row count, so the click below hits a
        // row whose text is already set.
        until(() -> count() == 5 && ship(0).getMBinding().fifthText.getText().toString().equals("\uD83D\uDCDE"));

        ship(0).getMBinding().fifthText.performClick();
        PhoneListDialog numbers = (PhoneListDialog) ShadowDialog.getLatestDialog();
        RecyclerView numberList = numbers.findViewById(R.id.recycler_view);
        // This row offers two numbers; the second, 027000001, is the one called.
        assertEquals(2, numberList.getAdapter().getItemCount());
        PhoneListDialog.PhoneNumberAdapter.PhoneNumberViewHolder second = row(numberList, 1);
        assertEquals("027000001", second.getPhoneNumberView().getText().toString());

        second.getPhoneNumberView().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(100);
        // The started intent carries ACTION_CALL and a tel: URI built from the chosen number.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:027000001", call.getDataString());
    }
}
