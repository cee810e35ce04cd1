package app.login;

import login.LoginHelper;

import config.LoginConfig;

/** Login and logout pages of the login screen. */
public final class Resources2 {
    public static final String loginPageUrl = LoginHelper.LOGIN_URL;

    public static final String logoutPageUrl = LoginConfig.WEB_HOST + "/logout";
}
