package l;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.m_2;
import androidx.appcompat.widget.ActionBarContextView;

import f.m0_2;

import java.lang.ref.WeakReference;

/**
 * Implementation of b_2 that forwards title, subtitle and custom view to an ActionBarContextView.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class e_2 extends b_2 implements androidx.appcompat.view.menu.e_2.a_2 {
    public WeakReference<View> N3;
    public boolean O3;
    public Context Z;
    public ActionBarContextView L3;
    public b_2.a_2 M3;
    public androidx.appcompat.view.menu.e_2 Q3;
    public boolean P3;

    public e_2(Context context, ActionBarContextView view, b_2.a_2 callback, boolean closable) {
        Z = context;
        L3 = view;
        M3 = callback;
        androidx.appcompat.view.menu.e_2 menu = new androidx.appcompat.view.menu.e_2(view.getContext());
        menu.w = 1;
        Q3 = menu;
        menu.X(this);
        // Reported by m().
        P3 = closable;
    }

    @Override
    public boolean a(@m0_2 androidx.appcompat.view.menu.e_2 menu, @m0_2 MenuItem item) {
        return M3.d(this, item);
    }

    @Override
    public void b(@m0_2 androidx.appcompat.view.menu.e_2 menu) {
        // Refreshes the menu through the callback before calling o() on the view.
        k();
        L3.o();
    }

    @Override
    public void c() {
        // Only the first call notifies the callback
        if (O3) {
            return;
        }
        O3 = true;
        M3.c(this);
    }

    @Override
    public View d() {
        // The custom view is weakly held, so this returns null when none was set or it has been
        // collected.
        WeakReference<View> reference = N3;
        return reference != null ? reference.get() : null;
    }

    @Override
    public Menu e() {
        return Q3;
    }

    @Override
    public MenuInflater f() {
        // A new inflater on every call.
        return new g_2(L3.getContext());
    }

    @Override
    public CharSequence g() {
        return L3.getSubtitle();
    }

    @Override
    public CharSequence i() {
        return L3.getTitle();
    }

    @Override
    public void k() {
        M3.b(this, Q3);
    }

    @Override
    public boolean l() {
        return L3.s();
    }

    @Override
    public boolean m() {
        return P3;
    }

    @Override
    public void n(View view) {
        L3.setCustomView(view);
        // A null view clears the reference, so d() then returns null.
        N3 = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void o(int resId) {
        p(Z.getString(resId));
    }

    @Override
    public void p(CharSequence text) {
        L3.setSubtitle(text);
    }

    @Override
    public void r(int resId) {
        s(Z.getString(resId));
    }

    @Override
    public void s(CharSequence text) {
        L3.setTitle(text);
    }

    @Override
    public void t(boolean optional) {
        // Keeps b_2's flag in step with the view, so j() still reports it.
        Y = optional;
        L3.setTitleOptional(optional);
    }

    public void u(androidx.appcompat.view.menu.e_2 menu, boolean allMenusAreClosing) {}

    public void v(m_2 subMenu) {}

    public boolean w(m_2 subMenu) {
        // Reports handled without showing anything when no item is visible.
        if (!subMenu.hasVisibleItems()) {
            return true;
        }
        // Show the sub-menu in a popup anchored to the context view
        new androidx.appcompat.view.menu.i_2(L3.getContext(), subMenu).l();
        return true;
    }
}
