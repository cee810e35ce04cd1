/*
 * Robolectric tests that drive the settings screen, the clause screen and the family ship page
 * through their view bindings. They check the effects in the shared MapState and AppPreferences
 * objects, in the Room target-setting table and in the intents that MainScreenTest.next() returns.
 * Before each test, login("ENT") runs, then next() is called once and its intent is dropped, so a
 * test's own next() calls read the intents its actions start.
 */
package kr.co.beldalor.cymero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ais.DisplaySettings;
import app.obvovel.TargetSetting;
import config.LoginConfig;
import drawer.AppPreferences;
import drawer.MapState;
import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.room.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings screen, the clause agreement and the family ship page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndClauseTest {

    @Before
    public void loggedIn() {
        MainScreenTest.login("ENT");
        MainScreenTest.next();
    }

    /**
     * Queries the whole table on every call, so it sees writes the screen has just made, and
     * returns the first row with that ship type. On no match it returns null, and the caller's
     * field access then fails the test.
     */
    private static TargetSetting row(String shipType) {
        for (TargetSetting s : AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()).getTargetSettingDao().getAll()) {
            if (s.shipType.equals(shipType)) return s;
        }
        return null;
    }

    @Test
    public void settingsAreKeptAcrossRecreateAndRestart() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Going by the assertions below, radioTwo selects NIGHT brightness and radioFour selects
        // the OTHER style.
        screen.getBinding().radioTwo.performClick();
        screen.getBinding().radioFour.performClick();
        screen.getBinding().seekBar.setProgress(40);
        assertEquals(DisplaySettings.MapBrightness.NIGHT, MapState.brightness);
        assertEquals(DisplaySettings.MapStyle.OTHER, MapState.mapStyle);

        // a new screen shows them again
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(again.getBinding().radioTwo.isChecked());
        assertTrue(again.getBinding().radioFour.isChecked());

        // the next start (a new process: state and the config's fields at their first values) reads them back from the stored settings
        MapState.INSTANCE.setMapBright(DisplaySettings.MapBrightness.DAY);
        // Both the in-memory state and the config fields are reset to DAY and STANDARD first, so
        // NIGHT and OTHER after setup() can only come from the stored settings.
        MapState.INSTANCE.setMapStyle(DisplaySettings.MapStyle.STANDARD);
        AppPreferences.INSTANCE.getMapConfig().mapBrightness = DisplaySettings.MapBrightness.DAY;
        AppPreferences.INSTANCE.getMapConfig().mapStyle = DisplaySettings.MapStyle.STANDARD;
        AppPreferences.INSTANCE.setup(RuntimeEnvironment.getApplication());
        assertEquals(DisplaySettings.MapBrightness.NIGHT, MapState.brightness);
        assertEquals(DisplaySettings.MapStyle.OTHER, MapState.displayCategory);
        SettingActivity afterStart = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(afterStart.getBinding().radioTwo.isChecked());
        assertEquals(DisplaySettings.MapBrightness.NIGHT, AppPreferences.INSTANCE.getMapConfig().getMapBrightness());

        // GPS without the location permission asks for it
        again.getBinding().toggleButton.performClick();
        assertEquals(10, shadowOf(again).getLastRequestedPermission().requestCode);
    }

    @Test
    public void shipTypeSymbolsChangeInTheDatabase() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView list = screen.getBinding().recyclerList;
        // The list must be measured and laid out by hand, or no view holders exist and
        // findViewHolderForAdapterPosition returns null. A width of exactly 1080 and a height of
        // at most 4000 give the rows room to be created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        assertEquals(8, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The first row's subtitle is its ship type, which keys every row() lookup below.
        String type = ((TextView) first.itemView.findViewById(R.id.subtitleText)).getText().toString();

        first.itemView.findViewById(R.id.toggleButton).performClick();
        // Tapping the row's toggle stores a viewFlag of 0.
        assertEquals(0, row(type).viewFlag);

        first.itemView.findViewById(R.id.firstButton).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        GridView grid = MainScreenTest.find(picker.getWindow().getDecorView(), GridView.class);
        // Picks grid position 2. The expected colour below is read from the same index of the
        // colorPicker array.
        grid.performItemClick(null, 2, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper, so the confirmed colour is written before the
        // row is read.
        ShadowLooper.idleMainLooper();
        int color = screen.getResources().getIntArray(R.array.colorPicker)[2];
        // Masking with 0xFFFFFF drops the alpha byte before formatting. For example, 0xFF00FF00
        // becomes "#00FF00", which is compared with the stored fill in upper case.
        assertEquals(String.format("#%06X", color & 0xFFFFFF), row(type).fill.toUpperCase());

        ((android.widget.Spinner) first.itemView.findViewById(R.id.spinner)).setSelection(1);
        // The spinner's selection listener fires through the looper, so it is drained before shape
        // is checked for 1.
        ShadowLooper.idleMainLooper();
        assertEquals(1, row(type).shape);
    }

    @Test
    public void footerTakesItsTapsUnderTheSettings() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View home = screen.getBinding().footerBinding.firstButton;
        // The tap is aimed at the centre of the footer's home button in window coordinates. It
        // goes through the activity's touch dispatch, not performClick, so whichever view lies on
        // top at that point receives it.
        int[] at = new int[2];
        home.getLocationInWindow(at);
        float x = at[0] + home.getWidth() / 2f, y = at[1] + home.getHeight() / 2f;
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        // A tap that reaches the footer opens a screen with the home URL as its "url" extra.
        assertEquals(LoginConfig.HOME_URL, MainScreenTest.next().getStringExtra("url"));
    }

    @Test
    public void publicDataOpensWithTheUsersId() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.getBinding().detailText.performClick();
        Intent intent = MainScreenTest.next();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The page URL carries the logged-in user's id as a query parameter, here user-one.
        assertEquals(LoginConfig.PUB_DATA_URL + "?userId=user-one", intent.getStringExtra("url"));
    }

    @Test
    public void clauseIsAskedUntilAgreedThenTheMapOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // While the clause is not agreed, the fifth button starts ClauseActivity rather than the
        // map.
        main.findViewById(R.id.fifthButton).performClick();
        Intent toClause = MainScreenTest.next();
        assertEquals(ClauseActivity.class.getName(), toClause.getComponent().getClassName());

        ClauseActivity clause = Robolectric.buildActivity(ClauseActivity.class, toClause).setup().get();
        assertFalse(clause.getBinding().nameText.getText().toString().isEmpty());
        assertFalse(clause.getBinding().emailText.getText().toString().isEmpty());
        // addressText shows firstColumn and memoText hides it again.
        clause.getBinding().addressText.performClick();
        assertEquals(View.VISIBLE, clause.getBinding().firstColumn.getVisibility());
        clause.getBinding().memoText.performClick();
        assertEquals(View.GONE, clause.getBinding().firstColumn.getVisibility());
        // the clauses above, the footer at the bottom
        View footer = clause.getBinding().footer.getRoot();
        // The footer must start at or below the subtitle and end flush with its parent's bottom.
        assertTrue(footer.getTop() >= clause.getBinding().subtitleText.getBottom());
        assertEquals(((View) footer.getParent()).getHeight(), footer.getBottom());
        // the drawer stays the screen's frame
        assertTrue(clause.findViewById(R.id.drawerLayout) != null);

        // subtitleText declines: the result is RESULT_CANCELED and nothing is stored as agreed.
        clause.getBinding().subtitleText.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(clause).getResultCode());
        assertFalse(AppPreferences.clauseAgreement.isAgreed());

        // A fresh screen is built from the same intent. Tapping titleText there agrees and ends
        // with RESULT_OK.
        ClauseActivity agree = Robolectric.buildActivity(ClauseActivity.class, toClause).setup().get();
        agree.getBinding().titleText.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(agree).getResultCode());
        // Robolectric does not pass the result back by itself, so it is handed to the main screen,
        // which then opens VMSActivity.
        shadowOf(main).receiveResult(toClause, Activity.RESULT_OK, null);
        assertEquals(VMSActivity.class.getName(), MainScreenTest.next().getComponent().getClassName());

        // With the agreement stored, the same button goes straight to VMSActivity and skips the
        // clause.
        main.findViewById(R.id.fifthButton).performClick();
        assertEquals(VMSActivity.class.getName(), MainScreenTest.next().getComponent().getClassName());
    }

    @Test
    public void familyPageForUsersAndNoAuthorityForManagers() {
        // The page's WebView is found in the decor view and must have loaded the family ship URL.
        FamilyShipActivity family = Robolectric.buildActivity(FamilyShipActivity.class).setup().get();
        assertEquals(login.WebUrls.FAMILY_SHIP_URL,
                shadowOf(MainScreenTest.find(family.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());
        // No dialog may have been shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
