/*
 * Builds the family-ship web page address from LoginConfig's web host.
 */
package login;

import config.LoginConfig;

public final class WebUrls {
    public static final String FAMILY_SHIP_URL = LoginConfig.WEB_HOST + "/web/familyShip";
}
