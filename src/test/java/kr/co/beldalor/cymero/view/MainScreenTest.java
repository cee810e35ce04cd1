/*
 * Checks the main screen's routing under Robolectric, using performClick and direct listener
 * calls: each button, footer button and drawer item must start a given activity with given extras
 * or raise a given alert. Started intents are read back through next(), which removes them from
 * the application shadow's queue, and dialogs through alertText(), which resets the dialog record,
 * so each assertion sees only what the last action did. Login state is set directly on DataManager
 * with an auth code (ENT, USR or NOR). @Before clears the user and drains one queued intent. next,
 * alertText, login and find are shared with the other screen tests.
 */
package kr.co.beldalor.cymero.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import config.LoginConfig;
import constants.LoginUrls;
import drawer.DrawerMenuManager;
import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.model.DrawerItem;
import kr.co.beldalor.cymero.model.DrawerMenu;
import kr.co.beldalor.cymero.model.TabData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's buttons, footer, drawer and the web screen they open. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Pops the oldest started-activity intent, or returns null when none is queued.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String alertText() {
        // The latest dialog is cast to AppCompat's AlertDialog, so a platform dialog would fail
        // the cast. The reset makes the next call return null unless a new dialog opens.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowDialog.reset();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    static void login(String auth) {
        // The same fixed user id and name each time; only the auth code varies.
        DataManager.Companion.login("user-one", auth, "0", "pw", "User One", "Y");
    }

    @Before
    public void loggedOut() {
        DataManager.Companion.getUser().clear();
        // Discards one intent left queued from before this test.
        next();
    }

    private static void assertOpens(Class<?> screen, String url) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null url skips the extra check, for screens opened without a url.
        if (url != null) assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void buttonsOpenTheirPagesAndLoginGatedOnesAsk() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_first_button).performClick();
        assertOpens(WebActivity.class, LoginUrls.noticeUrl);
        main.findViewById(R.id.main_second_button).performClick();
        assertOpens(WebActivity.class, LoginUrls.menuUrl);
        main.findViewById(R.id.main_third_button).performClick();
        assertOpens(WebActivity.class, LoginUrls.qnaUrl);
        main.findViewById(R.id.main_fourth_button).performClick();
        assertOpens(WebActivity.class, LoginUrls.alarmUrl);

        String needLogin = main.getString(R.string.message_need_login);
        main.findViewById(R.id.main_fifth_button).performClick();
        // Logged out, the fifth and sixth buttons only alert, and no intent is queued.
        assertEquals(needLogin, alertText());
        main.findViewById(R.id.main_sixth_button).performClick();
        assertEquals(needLogin, alertText());
        assertNull(next());

        login("ENT");
        main.findViewById(R.id.main_fifth_button).performClick();
        assertOpens(FamilyShipActivity.class, null);
        main.findViewById(R.id.main_sixth_button).performClick();
        assertOpens(WebActivity.class, LoginUrls.pointUrl);

        // A USR login lacks the authority for the fifth button, so it alerts instead of opening.
        login("USR");
        main.findViewById(R.id.main_fifth_button).performClick();
        assertEquals(main.getString(R.string.message_no_authority), alertText());
    }

    @Test
    public void footerOpensItsScreensAndFollowsTheLoginState() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View footer = main.getWindow().getDecorView();
        footer.findViewById(R.id.firstButton).performClick();
        assertOpens(WebActivity.class, LoginConfig.HOME_URL);
        footer.findViewById(R.id.secondButton).performClick();
        // The second footer button starts MainActivity itself.
        assertOpens(MainActivity.class, null);
        footer.findViewById(R.id.thirdButton).performClick();
        assertOpens(LoginActivity.class, null);
        footer.findViewById(R.id.fourthButton).performClick();
        assertEquals(main.getString(R.string.message_need_login), alertText());
        footer.findViewById(R.id.fifthButton).performClick();
        assertEquals(main.getString(R.string.message_need_login), alertText());

        login("ENT");
        // A screen built after login is used for the footer label check.
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.mypage),
                ((TextView) again.findViewById(R.id.thirdButton).findViewById(R.id.header_title)).getText().toString());
        again.findViewById(R.id.fourthButton).performClick();
        assertOpens(SettingActivity.class, null);
        // every screen with the footer
        for (Class<? extends Activity> screen : List.of(WebActivity.class, ClauseActivity.class, VMSActivity.class)) {
            // Each of these screens is built with no intent extras and must still show my page for
            // the logged-in user; the simple name in the message points at the screen that fails.
            Activity other = Robolectric.buildActivity(screen).setup().get();
            assertEquals(screen.getSimpleName(), main.getString(R.string.mypage),
                    ((TextView) other.findViewById(R.id.thirdButton).findViewById(R.id.header_title)).getText().toString());
        }
    }

    @Test
    public void drawerItemsOpenTheirPagesAndTabs() {
        login("ENT");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerMenuManager.instance.refreshDrawerMenus();
        ArrayList<DrawerMenu> menus = DrawerMenuManager.drawerMenus;
        // An ENT user gets six groups; the size of the group at index 4 is kept to compare with a
        // NOR user below.
        assertEquals(6, menus.size());
        int pirateForCompany = menus.get(4).getArrSubMenus().size();

        // opens the drawer on the right (throws if the layout has no drawer there)
        main.findViewById(R.id.main_back_button).performClick();
        ExpandableListView list = main.findViewById(R.id.listView);
        // Group 1 is expanded and the looper idled so its children are laid out; the item's
        // listener is then invoked directly.
        list.expandGroup(1);
        ShadowLooper.idleMainLooper();
        // the weather group's second item opens the weather tabs at index 1
        menus.get(1).getArrSubMenus().get(1).getListener().invoke();
        Intent intent = next();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 would show that the index extra was missing.
        assertEquals(1, intent.getIntExtra("index", -1));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked")
        ArrayList<TabData> data = (ArrayList<TabData>) intent.getSerializableExtra("tabs");
        // The fragment is found by its tag CommonWebFragment, and its first WebView that is not
        // gone must have loaded the URL of tab 1.
        WebView webView = find(web.getSupportFragmentManager().findFragmentByTag("CommonWebFragment").getView(), WebView.class);
        assertEquals(data.get(1).getUrl(), shadowOf(webView).getLastLoadedUrl());
        TabLayout fragmentTabs = find(web.getSupportFragmentManager().findFragmentByTag("CommonWebFragment").getView(), TabLayout.class);
        // The tab bar has five tabs, and the first one's text is the title of tab 0 in the
        // intent's list.
        assertEquals(5, fragmentTabs.getTabCount());
        assertEquals(data.get(0).getTitle(), fragmentTabs.getTabAt(0).getText().toString());
        // the header's back leaves the page
        web.findViewById(R.id.web_header).findViewById(R.id.firstButton).performClick();
        assertTrue(web.isFinishing());

        assertPirateLabelsNameTheirTabs();

        login("NOR");
        DrawerMenuManager.instance.refreshDrawerMenus();
        // NOR sees one item fewer in group 4 than ENT.
        assertEquals(pirateForCompany - 1, DrawerMenuManager.drawerMenus.get(4).getArrSubMenus().size());
        assertPirateLabelsNameTheirTabs();
    }

    /** Each item of the pirate group opens the tab its label names. */
    @SuppressWarnings("unchecked")
    private static void assertPirateLabelsNameTheirTabs() {
        // Each listener is invoked directly and its intent popped. The item passes if its name
        // ends with the title of the tab at the intent's index.
        for (DrawerItem item : DrawerMenuManager.drawerMenus.get(4).getArrSubMenus()) {
            item.getListener().invoke();
            Intent intent = next();
            String tab = ((ArrayList<TabData>) intent.getSerializableExtra("tabs")).get(intent.getIntExtra("index", -1)).getTitle();
            assertTrue(item.getName() + " opens " + tab, item.getName().endsWith(tab));
        }
    }

    /** The first view of the type in the tree that is not gone itself. */
    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first over the children in index order. A GONE match is skipped, but its children
        // are still searched, and INVISIBLE views count; returns null when nothing matches.
        if (type.isInstance(view) && view.getVisibility() != View.GONE) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pageCallsOpenTheMapAndLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A client built on the main activity alone; open passes a null WebView for these calls.
        app.webview2.JsWebViewClient client = new app.webview2.JsWebViewClient(main);
        // The query holds three fields separated by |: an id, then the longitude and latitude,
        // which reach the map as the lon and lat string extras.
        LoginTest.open(client, null, "jscall://callShipLocation?440100001|129.0756|35.1028");
        Intent map = next();
        assertEquals(VMSActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("129.0756", map.getStringExtra("lon"));
        assertEquals("35.1028", map.getStringExtra("lat"));
        LoginTest.open(client, null, "jscall://bannerUrl?https://app.service.example:8084/web/banner");
        // bannerUrl hands its URL to an outside ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, next().getAction());
    }

    /** A file-chooser result reaching a recreated family-ship screen, which holds no callback. */
    @Test
    public void familyShipTakesAFileChooserResultWithNoCallbackPending() {
        FamilyShipActivity family = Robolectric.buildActivity(FamilyShipActivity.class).setup().get();
        // Request code 0 with RESULT_OK and an empty intent must neither throw nor finish the
        // screen.
        shadowOf(family).callOnActivityResult(0, Activity.RESULT_OK, new Intent());
        assertTrue(!family.isFinishing());
    }

    @Test
    public void twoBackPressesLeave() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only warns. The second, with no time passing on the paused looper,
        // finishes the screen.
        main.handleBackPress();
        assertTrue(!main.isFinishing());
        main.handleBackPress();
        assertTrue(main.isFinishing());
    }
}
