package drawer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Drawer callback bound to a context. Invoking it opens CYMERO page index 3, which is
 * cymeroPage4Url.
 */
public final class OpenCymeroWebPage3Action extends Lambda implements Function0 {
    public final Context context;

    public OpenCymeroWebPage3Action(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        DrawerMenuManager.instance.openCymeroWebPage(context, 3);
    }
}
