/*
 * Fixed web page addresses, each made by joining LoginConfig.WEB_HOST with a path under /web/.
 * Being compile-time constant strings, they are copied into the code that uses them, so a change
 * to WEB_HOST reaches that code only when it is recompiled.
 */
package constants;

import config.LoginConfig;

/** Web pages of the drawer menu and the main screen's buttons, one path each on the web host. */
public final class LoginUrls {
    /**
     * Each constant is the host plus /web/ plus its own name without the Url suffix. For example,
     * cymeroPage1Url gives the path /web/cymeroPage1. New pages follow the same pattern.
     */
    public static final String cymeroPage1Url = LoginConfig.WEB_HOST + "/web/cymeroPage1";
    public static final String cymeroPage2Url = LoginConfig.WEB_HOST + "/web/cymeroPage2";
    public static final String cymeroPage3Url = LoginConfig.WEB_HOST + "/web/cymeroPage3";
    public static final String cymeroPage4Url = LoginConfig.WEB_HOST + "/web/cymeroPage4";
    public static final String cymeroPage5Url = LoginConfig.WEB_HOST + "/web/cymeroPage5";
    public static final String cymeroPage6Url = LoginConfig.WEB_HOST + "/web/cymeroPage6";
    public static final String cymeroPage7Url = LoginConfig.WEB_HOST + "/web/cymeroPage7";
    /**
     * Numbered tabs of one group, continuing the name-to-path pattern above.
     */
    public static final String oceanSafetyTab3Url = LoginConfig.WEB_HOST + "/web/oceanSafetyTab3";
    public static final String oceanSafetyTab4Url = LoginConfig.WEB_HOST + "/web/oceanSafetyTab4";
    public static final String oceanSafetyTab5Url = LoginConfig.WEB_HOST + "/web/oceanSafetyTab5";
    public static final String oceanSafetyTab6Url = LoginConfig.WEB_HOST + "/web/oceanSafetyTab6";
    /**
     * Tabs 1 to 4 of the statistics group, each with its number at the end of the path.
     */
    public static final String oceanSafetyStatisticsTab1Url = LoginConfig.WEB_HOST + "/web/oceanSafetyStatisticsTab1";
    public static final String oceanSafetyStatisticsTab2Url = LoginConfig.WEB_HOST + "/web/oceanSafetyStatisticsTab2";
    public static final String oceanSafetyStatisticsTab3Url = LoginConfig.WEB_HOST + "/web/oceanSafetyStatisticsTab3";
    public static final String oceanSafetyStatisticsTab4Url = LoginConfig.WEB_HOST + "/web/oceanSafetyStatisticsTab4";
    /**
     * Tabs 5 to 9 of this group, numbered the same way in name and path.
     */
    public static final String pirateInfoTab5Url = LoginConfig.WEB_HOST + "/web/pirateInfoTab5";
    public static final String pirateInfoTab6Url = LoginConfig.WEB_HOST + "/web/pirateInfoTab6";
    public static final String pirateInfoTab7Url = LoginConfig.WEB_HOST + "/web/pirateInfoTab7";
    public static final String pirateInfoTab8Url = LoginConfig.WEB_HOST + "/web/pirateInfoTab8";
    public static final String pirateInfoTab9Url = LoginConfig.WEB_HOST + "/web/pirateInfoTab9";
    /**
     * Two numbered tabs of the search group.
     */
    public static final String searchVesselCompanyTab1Url = LoginConfig.WEB_HOST + "/web/searchVesselCompanyTab1";
    public static final String searchVesselCompanyTab2Url = LoginConfig.WEB_HOST + "/web/searchVesselCompanyTab2";
    /**
     * The only page in the file whose name and path end in neither a tab nor a page number.
     */
    public static final String shipInfoOpenUrl = LoginConfig.WEB_HOST + "/web/shipInfoOpen";
    /**
     * Tabs 1 to 5 of the weather group.
     */
    public static final String weatherInfoTab1Url = LoginConfig.WEB_HOST + "/web/weatherInfoTab1";
    public static final String weatherInfoTab2Url = LoginConfig.WEB_HOST + "/web/weatherInfoTab2";
    public static final String weatherInfoTab3Url = LoginConfig.WEB_HOST + "/web/weatherInfoTab3";
    public static final String weatherInfoTab4Url = LoginConfig.WEB_HOST + "/web/weatherInfoTab4";
    public static final String weatherInfoTab5Url = LoginConfig.WEB_HOST + "/web/weatherInfoTab5";
    /**
     * From here on, each constant is a single page with a one-word path, still matching its
     * constant's name minus Url.
     */
    public static final String noticeUrl = LoginConfig.WEB_HOST + "/web/notice";
    public static final String qnaUrl = LoginConfig.WEB_HOST + "/web/qna";
    public static final String pointUrl = LoginConfig.WEB_HOST + "/web/point";
    public static final String menuUrl = LoginConfig.WEB_HOST + "/web/menu";
    public static final String alarmUrl = LoginConfig.WEB_HOST + "/web/alarm";
}
