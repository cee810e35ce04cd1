/*
 * Adapts the drawer adapter's two-argument item callback into a call that closes the owning
 * activity's drawer; the clicked item and position are cast but otherwise ignored.
 */
package kr.co.beldalor.cymero.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kr.co.beldalor.cymero.model.DrawerItem;

import org.jetbrains.annotations.Nullable;

public final class DrawerItemClick extends Lambda implements Function2 {
    public final BaseDrawerActivity activity;

    public DrawerItemClick(BaseDrawerActivity activity) {
       super(2);
       this.activity = activity;
    }

    public final void onItemClick(@Nullable DrawerItem child, int childPosition) {
       this.activity.closeDrawer();
    }

    @Override
    public Object invoke(Object item, Object position) {
       // Arguments are cast before use, so an item that is not a DrawerItem or a position that is
       // not a Number throws ClassCastException.
       this.onItemClick((DrawerItem) item, ((Number) position).intValue());
       return Unit.INSTANCE;
    }
}
