/*
 * Implements an action mode drawn by an ActionBarContextView: title, subtitle, the title-optional
 * flag and the custom view are written to and read from that view, while menu preparation and item
 * clicks are forwarded to the supplied ActionMode.Callback. The constructor builds the mode's
 * MenuBuilder on the view's context and registers this object as its callback, so item selections
 * and mode changes come back here. String resource ids are resolved with the separately passed
 * context, and finish notifies the callback at most once.
 */
package l;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class e_2 extends ActionMode implements MenuBuilder.Callback {
    /**
     * Held weakly so this mode does not keep the custom view alive; getCustomView returns null
     * once the view is collected.
     */
    public WeakReference<View> N3;
    /**
     * Set by the first finish call and never cleared.
     */
    public boolean O3;
    public Context Z;
    public ActionBarContextView L3;
    public ActionMode.Callback M3;
    public MenuBuilder Q3;
    public boolean P3;

    public e_2(Context context, ActionBarContextView view, ActionMode.Callback callback, boolean closable) {
        Z = context;
        L3 = view;
        M3 = callback;
        MenuBuilder menu = new MenuBuilder(view.getContext());
        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, used as the menu's default show-as-action value.
        menu.setDefaultShowAsAction(1);
        Q3 = menu;
        menu.setCallback(this);
        P3 = closable;
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
        return M3.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(@NonNull MenuBuilder menu) {
        // Re-runs onPrepareActionMode before showing the overflow, so the overflow reflects the
        // callback's current menu state.
        invalidate();
        L3.showOverflowMenu();
    }

    @Override
    public void finish() {
        // Only the first call notifies the callback
        if (O3) {
            return;
        }
        O3 = true;
        M3.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        WeakReference<View> reference = N3;
        return reference != null ? reference.get() : null;
    }

    @Override
    public Menu getMenu() {
        return Q3;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is created on every call.
        return new SupportMenuInflater(L3.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return L3.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return L3.getTitle();
    }

    @Override
    public void invalidate() {
        M3.onPrepareActionMode(this, Q3);
    }

    @Override
    public boolean isTitleOptional() {
        return L3.isTitleOptional();
    }

    @Override
    public boolean isUiFocusable() {
        // Returns the closable flag given to the constructor.
        return P3;
    }

    @Override
    public void setCustomView(View view) {
        L3.setCustomView(view);
        N3 = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        setSubtitle(Z.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence text) {
        L3.setSubtitle(text);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(Z.getString(resId));
    }

    @Override
    public void setTitle(CharSequence text) {
        L3.setTitle(text);
    }

    @Override
    public void setTitleOptionalHint(boolean optional) {
        super.setTitleOptionalHint(optional);
        L3.setTitleOptional(optional);
    }

    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

    public void onCloseSubMenu(SubMenuBuilder subMenu) {}

    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // An empty sub-menu is still reported as handled, but no popup opens.
        if (!subMenu.hasVisibleItems()) {
            return true;
        }
        // Show the sub-menu in a popup anchored to the context view
        new MenuPopupHelper(L3.getContext(), subMenu).show();
        return true;
    }
}
