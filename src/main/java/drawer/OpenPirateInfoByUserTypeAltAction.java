/*
 * Drawer callback that opens the pirate info tabs at index 2 for a NORMAL user and at index 3
 * otherwise; both select pirate_info_tab7, since tab9 shifts later tabs by one.
 */
package drawer;

import app.adapter.UserTypeHelper;

import android.content.Context;

import app.model.UserRole;

import kr.co.beldalor.cymero.DataManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPirateInfoByUserTypeAltAction extends Lambda implements Function0 {
    public final Context context;

    public OpenPirateInfoByUserTypeAltAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        // The role is checked at click time, with the same UserTypeHelper call that openPirateInfo
        // uses to build its list.
        DrawerMenuManager.instance.openPirateInfo(
                context,
                UserTypeHelper.fetchUserType(DataManager.Companion) == UserRole.NORMAL ? 2 : 3);
    }
}
