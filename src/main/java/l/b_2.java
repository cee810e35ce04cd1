/*
 * Declares an abstract contract whose subclasses supply the view, menu, inflater, two text values
 * and the setters for them, while the base class itself keeps only a tag object and a boolean
 * flag. q and h store and return the tag, and t and j do the same for the flag; l defaults to
 * false and m to true. The nested a_2 interface defines four callbacks that each receive the b_2
 * instance, three of them with a Menu and one with a MenuItem.
 */
package l;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.RestrictTo;

public abstract class b_2 {
    public Object X;
    public boolean Y;

    public abstract void c();

    public abstract View d();

    public abstract Menu e();

    public abstract MenuInflater f();

    public abstract CharSequence g();

    public Object h() {
        return X;
    }

    public abstract CharSequence i();

    public boolean j() {
        return Y;
    }

    public abstract void k();

    public boolean l() {
        return false;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public boolean m() {
        return true;
    }

    public abstract void n(View view);

    public abstract void o(int resId);

    public abstract void p(CharSequence text);

    public void q(Object tag) {
        X = tag;
    }

    public abstract void r(int resId);

    public abstract void s(CharSequence text);

    public void t(boolean optional) {
        Y = optional;
    }

    public interface a_2 {
        boolean a(b_2 mode, Menu menu);

        boolean b(b_2 mode, Menu menu);

        void c(b_2 mode);

        boolean d(b_2 mode, MenuItem item);
    }
}
