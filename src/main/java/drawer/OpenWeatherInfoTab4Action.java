/*
 * Drawer callback for the fifth weather item; it opens the weather info tabs at index 4, the
 * weather_info_tab5 entry and the last of the five.
 */
package drawer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenWeatherInfoTab4Action extends Lambda implements Function0 {
    public final Context context;

    public OpenWeatherInfoTab4Action(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Runs the action, then returns Unit, as the Kotlin no-argument function type requires.
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        DrawerMenuManager.instance.openWeatherInfo(context, 4);
    }
}
