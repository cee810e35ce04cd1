package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

public class SingleTextBinding extends TitleBinding {

    @o0_2
    public static final ViewDataBinding.i_2 sIncludes = null;
    @o0_2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.Id.singleText, 1);
    }

    @m0_2
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public SingleTextBinding(@o0_2 l_2 bindingComponent, @m0_2 View root) {
        this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SingleTextBinding(l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // bindings[0] must be the LinearLayout root; any other root type throws ClassCastException
        // on the cast above.
        rootLayout.setTag(null);
        X0(root);
        l0();
    }

    @Override
    public boolean j0() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void l0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        J0();
    }

    @Override
    public boolean u1(int i, @o0_2 Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean v0(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void t() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
