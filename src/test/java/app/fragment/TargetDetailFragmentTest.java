/*
 * Opens TargetDetailFragment for an MMSI and IMO on a new map screen and checks its base, spec and
 * safety pages against a local server, logged in as user-one before every test. tab() selects a
 * tab, applies the pending transaction and polls until the expected page class sits in the frame.
 * safety() goes through the detail's tab 2, the TargetDetailSafeFragment, and then through that
 * page's own tabs, indices 0 to 4: inspection history, manage, security, accident and the KrKst
 * page. Fields are DetailText views read through their binding's firstText.
 */
package app.fragment;

import static app.fragment.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import app.country.CountryNames;
import app.event.RxBus;
import com.google.android.material.tabs.TabLayout;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.custom.DetailText;
import kr.co.beldalor.cymero.view.VMSActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.StandInServer;

/** The target detail: base, spec and the five safety pages, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TargetDetailFragmentTest {
    private StandInServer server;
    private VMSActivity activity;
    private TargetDetailFragment detail;

    /**
     * Login happens before any open(), so every detail request runs as user-one with USR rights.
     */
    @Before
    public void start() throws Exception {
        server = StandInServer.start(Paths.get("stubs/server"));
        Screens.login("user-one", "USR");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A new activity on each call, so the second open in the safety test starts on a fresh screen.
     */
    private void open(String mmsi, String imo) {
        activity = Screens.host();
        detail = Screens.show(activity, TargetDetailFragment.create(mmsi, imo));
    }

    private static String text(Fragment page, int id) {
        return ((DetailText) page.requireView().findViewById(id)).getBinding().firstText.getText().toString();
    }

    /** Selects a tab and returns the page it puts into the frame (the detail's, or the safety page's own). */
    private Fragment tab(Fragment parent, int tabLayout, int index, int frame, Class<?> pageClass) {
        ((TabLayout) parent.requireView().findViewById(tabLayout)).getTabAt(index).select();
        parent.getChildFragmentManager().executePendingTransactions();
        // The transaction alone may not leave the requested page in the frame yet, so the lookup
        // polls for the expected class.
        until(() -> pageClass.isInstance(parent.getChildFragmentManager().findFragmentById(frame)));
        return parent.getChildFragmentManager().findFragmentById(frame);
    }

    private Fragment safety(int index, Class<?> pageClass) {
        Fragment safe = tab(detail, R.id.tab_layout, 2, R.id.frame_layout, TargetDetailSafeFragment.class);
        return tab(safe, R.id.fragmentTabLayout, index, R.id.contentFrame, pageClass);
    }

    private static Spinner spinner(Fragment page, int id) {
        return page.requireView().findViewById(id);
    }

    @Test
    public void basePageShowsTheAisCardAndSpecPageTheParticulars() {
        List<Object> selected = new ArrayList<>();
        // Subscribes before open so the later SELECT_TARGET publication is captured at index 0.
        RxBus.INSTANCE.getSubject("SELECT_TARGET").subscribe(selected::add);
        open("440100001", "9100001");
        Fragment base = detail.getChildFragmentManager().findFragmentById(R.id.frame_layout);
        // Base fields fill in asynchronously; the name is the signal that the AIS data has
        // arrived.
        until(() -> text(base, R.id.detailText11).equals("HANBADA"));
        assertEquals("440100001", text(base, R.id.detailText10));
        assertEquals("9100001", text(base, R.id.detailText8));
        // The expected country is looked up for 440, the first three digits of MMSI 440100001.
        assertEquals(CountryNames.instance.getCountryName(440), text(base, R.id.detailText17));
        assertEquals("12.3 Knot", text(base, R.id.detailText15));
        assertEquals(base.getString(R.string.normal), text(base, R.id.detailText16));
        // The activity's selected target gets a ship id from the server separately, so it needs
        // its own wait.
        until(() -> "SHIP0001".equals(activity.getSelectedTarget().getShipId()));
        assertEquals("440100001", activity.getSelectedTarget().getMmsi());
        assertEquals("9100001", activity.getSelectedTarget().getImo());

        base.requireView().findViewById(R.id.textView1).performClick();
        // The published Bundle carries the MMSI under "mmsi" and the IMO under "key".
        Bundle shown = (Bundle) selected.get(0);
        assertEquals("440100001", shown.getString("mmsi"));
        assertEquals("9100001", shown.getString("key"));

        Fragment spec = tab(detail, R.id.tab_layout, 1, R.id.frame_layout, TargetDetailSpecFragment.class);
        until(() -> text(spec, R.id.field_title).equals("HANBADA"));
        assertEquals("45000 ton", text(spec, R.id.field_status));
        assertEquals("229 m", text(spec, R.id.field_owner));
        assertEquals("32 m", text(spec, R.id.field_amount));
        assertEquals("19 m", text(spec, R.id.field_label));
        // with nothing on the back stack the page's back leaves the map screen
        spec.requireView().findViewById(R.id.image_button).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void safetyPagesShowTheShipsRecordsAndTheChosenEntry() {
        open("440100001", "9100001");
        Fragment checks = safety(0, TargetDetailSafeInspectHistoryFragment.class);
        // Two findings in spinner2 mean the first record's data has loaded; spinner1 lists the two
        // records.
        until(() -> spinner(checks, R.id.spinner2).getCount() == 2);
        assertEquals(2, spinner(checks, R.id.spinner1).getCount());
        assertEquals("20230314", text(checks, R.id.detailFirst));
        assertEquals("Fire doors not closing", text(checks, R.id.detailFifth));
        // spinner2 picks a finding within the current record; spinner1 picks the record.
        spinner(checks, R.id.spinner2).setSelection(1);
        until(() -> text(checks, R.id.detailFifth).equals("Lifebuoy light missing"));
        // The second record is an FSCIN entry dated 20230402 with no findings, so spinner2
        // empties.
        spinner(checks, R.id.spinner1).setSelection(1);
        until(() -> text(checks, R.id.detailFirst).equals("20230402"));
        assertEquals("FSCIN", text(checks, R.id.detailEleventh));
        until(() -> spinner(checks, R.id.spinner2).getCount() == 0); // FSCIN found nothing: PSC's findings go
        // With no finding to select, the finding text is blank.
        assertEquals("", text(checks, R.id.detailFifth));

        Fragment ism = safety(1, TargetDetailSafeManageFragment.class);
        until(() -> text(ism, R.id.detailSix).equals("Choi"));
        assertEquals("ISM-0001", text(ism, R.id.detailEight));
        // Only requires at least one list row, not an exact count.
        until(() -> ((androidx.recyclerview.widget.RecyclerView) ism.requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() >= 1);

        Fragment isps = safety(2, TargetDetailSafeSecurityFragment.class);
        until(() -> text(isps, R.id.formTenthDetail).equals("Yoon"));
        assertEquals("ISPS-0001", text(isps, R.id.formSecondDetail));

        Fragment surveys = safety(4, TargetDetailSafeKrKstFragment.class);
        until(() -> text(surveys, R.id.fifthDetail).equals("Hull and machinery in satisfactory condition"));
        // Two surveys; selecting the second replaces both the remarks and the dates.
        assertEquals(2, spinner(surveys, R.id.detailSpinner).getCount());
        assertEquals("20230105", text(surveys, R.id.fourthDetail));
        assertEquals("20240105", text(surveys, R.id.firstDetail));
        spinner(surveys, R.id.detailSpinner).setSelection(1);
        until(() -> text(surveys, R.id.fifthDetail).equals("Ballast tank coating renewed"));
        assertEquals("20240110", text(surveys, R.id.fourthDetail));

        // A second ship on a new screen, because 440100001's data is not used for the accident
        // page.
        open("440100003", "9100003");
        Fragment accidents = safety(3, TargetDetailSafeAccidentFragment.class);
        until(() -> text(accidents, R.id.detailText4).equals("Poor lookout"));
        assertEquals("A-001", text(accidents, R.id.detailText10));
        assertEquals("Contact with moored barge in fog", text(accidents, R.id.detailText8));
    }

    @Test
    public void trackOfAShipOutOfViewStandsAtTheShipWhileItLoads() {
        // SEOHAE PIONEER, far from the map's view and with no track points: the track list's 위치로 이동 goes to the ship
        open("440100003", "9100003");
        Fragment base = detail.getChildFragmentManager().findFragmentById(R.id.frame_layout);
        // A value containing 126 in detailText9 shows the position has loaded before the track
        // list is opened.
        until(() -> text(base, R.id.detailText9).contains("126"));
        base.requireView().findViewById(R.id.textView2).performClick();
        // The view is created only after the click above, so it is awaited before being clicked.
        until(() -> activity.findViewById(R.id.summary_text3) != null);
        activity.findViewById(R.id.summary_text3).performClick();
        // The first track entry takes the ship's own position, longitude 126.5972 and latitude
        // 37.4563, while the track loads.
        until(() -> !activity.tracks.getTracks().isEmpty() && activity.tracks.getTracks().get(0).longitude == 126.5972);
        assertEquals(37.4563, activity.tracks.getTracks().get(0).latitude, 1e-9);
    }

    @Test
    public void shipWithoutRecordsShowsItsVpassAndEmptySafetyPages() {
        open("440100004", "9100004");
        Fragment base = detail.getChildFragmentManager().findFragmentById(R.id.frame_layout);
        // 440100004 has no safety records; its base page shows firstLayout, visible once the Jeju
        // Fisheries value is in.
        until(() -> text(base, R.id.detailText13).equals("Jeju Fisheries"));
        assertEquals(View.VISIBLE, base.requireView().findViewById(R.id.firstLayout).getVisibility());

        // Both arrays are indexed like the safety tabs; the accident and KrKst pages both use
        // detailSpinner.
        int[] spinners = {R.id.spinner1, R.id.spinner, R.id.formSpinner, R.id.detailSpinner, R.id.detailSpinner};
        Class<?>[] pages = {TargetDetailSafeInspectHistoryFragment.class, TargetDetailSafeManageFragment.class,
                TargetDetailSafeSecurityFragment.class, TargetDetailSafeAccidentFragment.class, TargetDetailSafeKrKstFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // The count taken before each tab makes the wait detect a new toast rather than the
            // previous page's.
            int toasts = ShadowToast.shownToastCount();
            Fragment page = safety(i, pages[i]);
            until(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(page.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
            assertEquals(0, spinner(page, spinners[i]).getCount());
        }
        // After five failed loads, the detail is still attached.
        assertTrue(detail.isAdded());
    }
}
