/*
 * Drawer callback for the third ocean-safety item; it opens the ocean safety tabs at index 2, the
 * ocean_safety_tab3 entry.
 */
package drawer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenOceanSafetyTab2Action extends Lambda implements Function0 {
    /**
     * Context captured when buildDrawerMenus made the item; a later setAppContext does not reach
     * it.
     */
    public final Context context;

    public OpenOceanSafetyTab2Action(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        DrawerMenuManager.instance.openOceanSafety(context, 2);
    }
}
