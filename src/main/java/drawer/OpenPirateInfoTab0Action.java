/*
 * Drawer callback for the first pirate item; it opens the pirate info tabs at index 0, which is
 * pirate_info_tab5 for every role, because tab9 is inserted after it.
 */
package drawer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPirateInfoTab0Action extends Lambda implements Function0 {
    public final Context context;

    public OpenPirateInfoTab0Action(Context context) {
        // An arity of 0 marks this as a Kotlin no-argument function.
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        DrawerMenuManager.instance.openPirateInfo(context, 0);
    }
}
