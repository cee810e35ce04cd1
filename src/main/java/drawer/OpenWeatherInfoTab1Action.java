/*
 * Drawer callback for the second weather item; it opens the weather info tabs at index 1, which is
 * the weather_info_tab2 entry.
 */
package drawer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenWeatherInfoTab1Action extends Lambda implements Function0 {
    public final Context context;

    public OpenWeatherInfoTab1Action(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // The side effect runs first, and Unit is returned for the Kotlin caller.
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        DrawerMenuManager.instance.openWeatherInfo(context, 1);
    }
}
