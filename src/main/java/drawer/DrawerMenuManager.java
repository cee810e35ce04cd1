/*
 * Builds and holds the app's navigation drawer: six top-level menus whose submenu items carry
 * no-argument callbacks, and each callback calls back into one of this class's open methods. Those
 * methods assemble titles and URLs and pass them to WebActivity.launcher as one page or as a set
 * of tabs opened at a chosen index. All state sits in static fields shared through the single
 * instance: the menu list, the last context and the web fragment. initialize builds the menus only
 * while the list is empty. refreshDrawerMenus clears the list and rebuilds it from the stored
 * context, so the role check made during the build runs again. Small helpers for alert dialogs and
 * toasts sit alongside.
 */
package drawer;

import app.adapter.UserTypeHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import constants.LoginUrls;

import app.model.UserRole;

import java.util.ArrayList;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.DataManager;
import kr.co.beldalor.cymero.model.DrawerItem;
import kr.co.beldalor.cymero.model.DrawerMenu;
import kr.co.beldalor.cymero.model.TabData;
import kr.co.beldalor.cymero.view.WebActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.CommonWebFragment;

public final class DrawerMenuManager {
    /**
     * The action classes reach the open methods through this object; because every field it
     * touches is static, any other instance would see the same menus and context.
     */
    @NotNull
    public static final DrawerMenuManager instance = new DrawerMenuManager();

    /**
     * Top-level menus in display order; getDrawerMenus returns this same list, not a copy, so a
     * caller holding it sees every clear and rebuild; within this class only refreshDrawerMenus
     * empties it.
     */
    @NotNull
    public static final ArrayList<DrawerMenu> drawerMenus = new ArrayList<>();

    /**
     * Context last passed to initialize or setAppContext; refreshDrawerMenus does nothing while it
     * is null.
     */
    @Nullable
    public static Context appContext;
    /**
     * Within this class it is only assigned, by initialize, after the menus exist.
     */
    public static CommonWebFragment commonWebFragment;

    @NotNull
    public final ArrayList<DrawerMenu> getDrawerMenus() {
        return drawerMenus;
    }

    @Nullable
    public final Context getAppContext() {
        return appContext;
    }

    /**
     * The context is stored before the empty check, so a second call with a different context
     * updates appContext but keeps the items built on the first call, whose actions still hold the
     * first context; refreshDrawerMenus rebuilds them with the new one.
     */
    public final void initialize(@NotNull Context context, @NotNull CommonWebFragment fragment) {
        appContext = context;
        if (drawerMenus.isEmpty()) {
            buildDrawerMenus(context);
        }
        commonWebFragment = fragment;
    }

    /**
     * Appends six menus without clearing the list first, so a second call on a filled list adds
     * every menu again; initialize guards with isEmpty and refreshDrawerMenus clears beforehand.
     * Each action keeps the context given here, and each passes a fixed or role-based tab index,
     * so submenu order must follow the tab order in the matching open method.
     */
    public final void buildDrawerMenus(Context context) {
        // Menu 1: search vessel/company tabs
        String drawer1Title = context.getString(AppResources.StringIds.drawer1);
        DrawerMenu drawer1 = new DrawerMenu(new DrawerItem(drawer1Title));
        drawer1.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer1_sub1),
                new OpenSearchVesselCompanyTab0Action(context)));
        drawer1.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer1_sub2),
                new OpenSearchVesselCompanyTab1Action(context)));

        // Menu 2: weather info tabs
        String drawer2Title = context.getString(AppResources.StringIds.drawer2);
        DrawerMenu drawer2 = new DrawerMenu(new DrawerItem(drawer2Title));
        drawer2.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer2_sub1),
                new OpenWeatherInfoTab0Action(context)));
        drawer2.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer2_sub2),
                new OpenWeatherInfoTab1Action(context)));
        drawer2.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer2_sub3),
                new OpenWeatherInfoTab2Action(context)));
        drawer2.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer2_sub4),
                new OpenWeatherInfoTab3Action(context)));
        drawer2.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer2_sub5),
                new OpenWeatherInfoTab4Action(context)));

        // Menu 3: ocean safety tabs
        String drawer3Title = context.getString(AppResources.StringIds.drawer3);
        // Submenu strings go sub6, sub4, sub3, sub5 to match openOceanSafety's tab list tab6,
        // tab4, tab3, tab5; for example the second item passes index 1, which selects the tab4
        // entry.
        DrawerMenu drawer3 = new DrawerMenu(new DrawerItem(drawer3Title));
        drawer3.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer3_sub6),
                new OpenOceanSafetyTab0Action(context)));
        drawer3.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer3_sub4),
                new OpenOceanSafetyTab1Action(context)));
        drawer3.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer3_sub3),
                new OpenOceanSafetyTab2Action(context)));
        drawer3.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer3_sub5),
                new OpenOceanSafetyTab3Action(context)));

        // Menu 4: ocean safety statistics tabs
        String drawer4Title = context.getString(AppResources.StringIds.drawer4);
        DrawerMenu drawer4 = new DrawerMenu(new DrawerItem(drawer4Title));
        drawer4.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer4_sub1),
                new OpenOceanStatisticsTab0Action(context)));
        drawer4.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer4_sub2),
                new OpenOceanStatisticsTab1Action(context)));
        drawer4.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer4_sub3),
                new OpenOceanStatisticsTab2Action(context)));
        drawer4.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer4_sub4),
                new OpenOceanStatisticsTab3Action(context)));

        // Menu 5: pirate info tabs
        String drawer5Title = context.getString(AppResources.StringIds.drawer5);
        DrawerMenu drawer5 = new DrawerMenu(new DrawerItem(drawer5Title));
        drawer5.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer5_sub2),
                new OpenPirateInfoTab0Action(context)));
        // The role is read once, at build time, so a NORMAL user sees four pirate items and anyone
        // else sees five; a later role change shows only after refreshDrawerMenus.
        if (DataManager.getUser().getUserType() != UserRole.NORMAL) {
            drawer5.addSubMenu(new DrawerItem(
                    context.getString(AppResources.StringIds.drawer5_sub3),
                    new OpenPirateInfoTab1Action(context)));
        }
        // This and the next two items compute their index from the role at click time, because
        // openPirateInfo inserts tab9 at index 1 for non-NORMAL users; for example this one passes
        // 1 for NORMAL and 2 otherwise, and both select tab6.
        drawer5.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer5_sub5),
                new OpenPirateInfoByUserTypeAction(context)));
        drawer5.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer5_sub7),
                new OpenPirateInfoByUserTypeAltAction(context)));
        drawer5.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer5_sub6),
                new OpenPirateInfoTabByUserTypeAction(context)));

        // Menu 6: CYMERO web pages
        String drawer6Title = context.getString(AppResources.StringIds.drawer6);
        DrawerMenu drawer6 = new DrawerMenu(new DrawerItem(drawer6Title));
        drawer6.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer6_sub1),
                new OpenCymeroWebPage0Action(context)));
        drawer6.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer6_sub2),
                new OpenCymeroWebPage1Action(context)));
        drawer6.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer6_sub3),
                new OpenCymeroWebPage2Action(context)));
        drawer6.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer6_sub4),
                new OpenCymeroWebPage3Action(context)));
        drawer6.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer6_sub5),
                new OpenCymeroWebPage4Action(context)));
        drawer6.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer6_sub6),
                new OpenCymeroWebPage5Action(context)));
        drawer6.addSubMenu(new DrawerItem(
                context.getString(AppResources.StringIds.drawer6_sub7),
                new OpenCymeroWebPage6Action(context)));

        // The menus enter the list only after all six are assembled, and this order of adds gives
        // their positions, index 0 for drawer1 up to index 5 for drawer6.
        drawerMenus.add(drawer1);
        drawerMenus.add(drawer2);
        drawerMenus.add(drawer3);
        drawerMenus.add(drawer4);
        drawerMenus.add(drawer5);
        drawerMenus.add(drawer6);
    }

    public final void setAppContext(@Nullable Context context) {
        appContext = context;
    }

    // Rebuilds the menus from the stored context
    public final void refreshDrawerMenus() {
        // With no stored context the current list stays as it is; otherwise the clear has to come
        // first, since buildDrawerMenus only appends.
        if (appContext != null) {
            drawerMenus.clear();
            buildDrawerMenus(appContext);
        }
    }

    /**
     * Index n opens CYMERO page n+1; for example, 3 opens cymeroPage4Url. Any index outside 0..6
     * opens nothing. The order matches drawer6's submenu order.
     */
    public final void openCymeroWebPage(@NotNull Context context, int index) {
        // Every case passes the same cymero title and true as the last argument; only the URL
        // differs.
        switch (index) {
            case 0:
                WebActivity.launcher.open(context,
                        context.getString(AppResources.StringIds.cymero),
                        LoginUrls.cymeroPage1Url, true);
                break;
            case 1:
                WebActivity.launcher.open(context,
                        context.getString(AppResources.StringIds.cymero),
                        LoginUrls.cymeroPage2Url, true);
                break;
            case 2:
                WebActivity.launcher.open(context,
                        context.getString(AppResources.StringIds.cymero),
                        LoginUrls.cymeroPage3Url, true);
                break;
            case 3:
                WebActivity.launcher.open(context,
                        context.getString(AppResources.StringIds.cymero),
                        LoginUrls.cymeroPage4Url, true);
                break;
            case 4:
                WebActivity.launcher.open(context,
                        context.getString(AppResources.StringIds.cymero),
                        LoginUrls.cymeroPage5Url, true);
                break;
            case 5:
                WebActivity.launcher.open(context,
                        context.getString(AppResources.StringIds.cymero),
                        LoginUrls.cymeroPage6Url, true);
                break;
            case 6:
                WebActivity.launcher.open(context,
                        context.getString(AppResources.StringIds.cymero),
                        LoginUrls.cymeroPage7Url, true);
                break;
        }
    }

    /** The main screen's buttons: each opens its page in the web screen. */
    public static void openNotice(@NotNull Context context) {
        openMainPage(context, LoginUrls.noticeUrl);
    }

    public static void openQna(@NotNull Context context) {
        openMainPage(context, LoginUrls.qnaUrl);
    }

    public static void openPoint(@NotNull Context context) {
        openMainPage(context, LoginUrls.pointUrl);
    }

    public static void openMenu(@NotNull Context context) {
        openMainPage(context, LoginUrls.menuUrl);
    }

    public static void openAlarm(@NotNull Context context) {
        openMainPage(context, LoginUrls.alarmUrl);
    }

    /**
     * All five main-screen pages share the cymero title and the trailing true, unlike
     * openShipInfo, which passes false.
     */
    private static void openMainPage(Context context, String url) {
        WebActivity.launcher.open(context, context.getString(AppResources.StringIds.cymero), url, true);
    }

    /**
     * Sets only a message and one OK button, with no title; onOkClick is an empty listener, so
     * pressing OK just closes the dialog through AlertDialog's default dismissal on a button
     * press.
     */
    public final void showAlertMessage(@NotNull Context context, @NotNull String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, DrawerMenuManager::onOkClick);
        builder.show();
    }

    /**
     * Builds a fresh four-tab list on every call; with the order tab6, tab4, tab3, tab5, index 0
     * shows tab6 and index 3 shows tab5.
     */
    public final void openOceanSafety(@NotNull Context context, int index) {
        ArrayList<TabData> tabs = new ArrayList<>();
        tabs.add(new TabData(context.getString(AppResources.StringIds.ocean_safety_tab6), LoginUrls.oceanSafetyTab6Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.ocean_safety_tab4), LoginUrls.oceanSafetyTab4Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.ocean_safety_tab3), LoginUrls.oceanSafetyTab3Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.ocean_safety_tab5), LoginUrls.oceanSafetyTab5Url));

        WebActivity.launcher.openWithTabs(
                context,
                tabs,
                context.getString(AppResources.StringIds.ocean_safety),
                index);
    }

    /**
     * Five tabs in numeric order, so index n selects weather_info_tab n+1; for example
     * OpenWeatherInfoTab2Action passes 2 and gets tab3.
     */
    public final void openWeatherInfo(@NotNull Context context, int index) {
        ArrayList<TabData> tabs = new ArrayList<>();
        tabs.add(new TabData(context.getString(AppResources.StringIds.weather_info_tab1), LoginUrls.weatherInfoTab1Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.weather_info_tab2), LoginUrls.weatherInfoTab2Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.weather_info_tab3), LoginUrls.weatherInfoTab3Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.weather_info_tab4), LoginUrls.weatherInfoTab4Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.weather_info_tab5), LoginUrls.weatherInfoTab5Url));

        WebActivity.launcher.openWithTabs(
                context,
                tabs,
                context.getString(AppResources.StringIds.weather_info),
                index);
    }

    /**
     * The list depends on the role at call time: a NORMAL user gets tab5, tab6, tab7, tab8 at
     * indices 0 to 3, and anyone else gets tab5, tab9, tab6, tab7, tab8 at 0 to 4. A fixed index
     * can therefore mean different tabs for different roles.
     */
    public final void openPirateInfo(@NotNull Context context, int index) {
        ArrayList<TabData> tabs = new ArrayList<>();
        tabs.add(new TabData(context.getString(AppResources.StringIds.pirate_info_tab5), LoginUrls.pirateInfoTab5Url));
        // The role here comes from UserTypeHelper, while buildDrawerMenus reads
        // DataManager.getUser() directly; the menu items and this tab list line up only when both
        // report the same role.
        if (UserTypeHelper.fetchUserType(DataManager.Companion) != UserRole.NORMAL) {
            tabs.add(new TabData(context.getString(AppResources.StringIds.pirate_info_tab9), LoginUrls.pirateInfoTab9Url));
        }
        tabs.add(new TabData(context.getString(AppResources.StringIds.pirate_info_tab6), LoginUrls.pirateInfoTab6Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.pirate_info_tab7), LoginUrls.pirateInfoTab7Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.pirate_info_tab8), LoginUrls.pirateInfoTab8Url));

        WebActivity.launcher.openWithTabs(
                context,
                tabs,
                context.getString(AppResources.StringIds.pirate_info),
                index);
    }

    /**
     * Four tabs in numeric order, so index n selects ocean_safety_statistics_tab n+1, following
     * the same pattern as openWeatherInfo.
     */
    public final void openOceanSafetyStatistics(@NotNull Context context, int index) {
        ArrayList<TabData> tabs = new ArrayList<>();
        tabs.add(new TabData(context.getString(AppResources.StringIds.ocean_safety_statistics_tab1), LoginUrls.oceanSafetyStatisticsTab1Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.ocean_safety_statistics_tab2), LoginUrls.oceanSafetyStatisticsTab2Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.ocean_safety_statistics_tab3), LoginUrls.oceanSafetyStatisticsTab3Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.ocean_safety_statistics_tab4), LoginUrls.oceanSafetyStatisticsTab4Url));

        WebActivity.launcher.openWithTabs(
                context,
                tabs,
                context.getString(AppResources.StringIds.ocean_safety_statistics),
                index);
    }

    /**
     * Two tabs, so index 0 opens tab1 and index 1 opens tab2, matching drawer1's two items.
     */
    public final void openSearchVesselCompany(@NotNull Context context, int index) {
        ArrayList<TabData> tabs = new ArrayList<>();
        tabs.add(new TabData(context.getString(AppResources.StringIds.search_vessel_company_tab1), LoginUrls.searchVesselCompanyTab1Url));
        tabs.add(new TabData(context.getString(AppResources.StringIds.search_vessel_company_tab2), LoginUrls.searchVesselCompanyTab2Url));

        WebActivity.launcher.openWithTabs(
                context,
                tabs,
                context.getString(AppResources.StringIds.search_vessel_company),
                index);
    }

    /**
     * Opens one fixed page with the shipInfo_open title rather than a tab set, and passes false as
     * the last argument where every other web open in this class passes true.
     */
    public final void openShipInfo(@NotNull Context context, int index) {
        WebActivity.launcher.open(context,
                context.getString(AppResources.StringIds.shipInfo_open),
                LoginUrls.shipInfoOpenUrl,
                false);
    }

    public static void onOkClick(DialogInterface dialogInterface, int which) {
    }

    public static final void onDialogClick(DialogInterface dialogInterface, int which) {
    }

    public final void showToast(@NotNull Context context, @NotNull String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // Default-argument bridges: bit 2 of the mask selects index 0
    public static void openWeatherInfo$default(
            DrawerMenuManager manager, Context context, int index, int mask, Object marker) {
        // For example, a mask of 2 with index 4 opens tab 0, while a mask of 0 keeps 4; other bits
        // in the mask leave the index alone.
        if ((mask & 2) != 0) {
            index = 0;
        }
        manager.openWeatherInfo(context, index);
    }

    public static void openOceanSafety$default(
            DrawerMenuManager manager, Context context, int index, int mask, Object marker) {
        // A mask with the value-2 bit set always lands on the tab6 entry, the first in
        // openOceanSafety's list.
        if ((mask & 2) != 0) {
            index = 0;
        }
        manager.openOceanSafety(context, index);
    }

    public static void openPirateInfo$default(
            DrawerMenuManager manager, Context context, int index, int mask, Object marker) {
        // A default index of 0 selects tab5 for every role, because the role-dependent tab9 is
        // inserted after it.
        if ((mask & 2) != 0) {
            index = 0;
        }
        manager.openPirateInfo(context, index);
    }

    public static void openOceanSafetyStatistics$default(
            DrawerMenuManager manager, Context context, int index, int mask, Object marker) {
        // With the value-2 bit set this opens the first statistics tab; otherwise the caller's
        // index goes through unchanged.
        if ((mask & 2) != 0) {
            index = 0;
        }
        manager.openOceanSafetyStatistics(context, index);
    }

    public static void openSearchVesselCompany$default(
            DrawerMenuManager manager, Context context, int index, int mask, Object marker) {
        // With the value-2 bit set this opens the first vessel/company tab, tab1.
        if ((mask & 2) != 0) {
            index = 0;
        }
        manager.openSearchVesselCompany(context, index);
    }

    public static void openShipInfo$default(
            DrawerMenuManager manager, Context context, int index, int mask, Object marker) {
        // Whatever mask is given, openShipInfo opens the same single page.
        if ((mask & 2) != 0) {
            index = 0;
        }
        manager.openShipInfo(context, index);
    }

    public static void openCymeroWebPage$default(
            DrawerMenuManager manager, Context context, int index, int mask, Object marker) {
        // With the value-2 bit set this opens cymeroPage1Url, the switch's case 0.
        if ((mask & 2) != 0) {
            index = 0;
        }
        manager.openCymeroWebPage(context, index);
    }
}
