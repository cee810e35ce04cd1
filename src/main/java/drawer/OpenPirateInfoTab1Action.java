/*
 * Drawer callback that opens the pirate info tabs at index 1, which is pirate_info_tab9 for a
 * non-NORMAL user; buildDrawerMenus adds this item only for non-NORMAL users.
 */
package drawer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPirateInfoTab1Action extends Lambda implements Function0 {
    /**
     * Context captured when buildDrawerMenus created this item.
     */
    public final Context context;

    public OpenPirateInfoTab1Action(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        DrawerMenuManager.instance.openPirateInfo(context, 1);
    }
}
