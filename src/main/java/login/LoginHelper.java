package login;

import config.LoginConfig;

public final class LoginHelper {
    /** Login page that the hidden web fragment loads for auto-login. */
    public static final String LOGIN_URL = LoginConfig.WEB_HOST + "/login";
}
