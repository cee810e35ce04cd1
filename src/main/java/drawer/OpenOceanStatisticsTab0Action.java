/*
 * Drawer callback for the first statistics item; it opens the ocean safety statistics tabs at
 * index 0, the ocean_safety_statistics_tab1 entry.
 */
package drawer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenOceanStatisticsTab0Action extends Lambda implements Function0 {
    public final Context context;

    public OpenOceanStatisticsTab0Action(Context context) {
        // An arity of 0 marks this as a Kotlin function that takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        DrawerMenuManager.instance.openOceanSafetyStatistics(context, 0);
    }
}
