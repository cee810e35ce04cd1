package config;

/**
 * Web pages opened from the footer and the settings screen. The host is the web server that also
 * serves the login pages (see login.LoginHelper).
 */
public final class LoginConfig {
    public static final String WEB_HOST = "https://app.service.example:8084";

    /** Home page, opened from the footer's first button. */
    public static final String HOME_URL = WEB_HOST + "/web/home";

    /** Public data page; the settings screen appends ?userId=. */
    public static final String PUB_DATA_URL = WEB_HOST + "/web/pubData";
}
