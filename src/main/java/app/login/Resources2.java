package app.login;

import login.LoginHelper;

import config.LoginConfig;

/** Pages of the login screen: a logged-in user's page (it offers logout) and the logged-out user's login form. */
public final class Resources2 {
    public static final String loginPageUrl = LoginConfig.WEB_HOST + "/logout";

    public static final String logoutPageUrl = LoginHelper.LOGIN_URL;
}
