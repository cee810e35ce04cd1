package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

public class ExpandableListItemBinding extends ExpandableListBinding {

    @o0_2
    public static final ViewDataBinding.i_2 sIncludes = null;
    @o0_2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.Id.expandableList, 1);
    }

    @m0_2
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public ExpandableListItemBinding(@o0_2 l_2 bindingComponent, @m0_2 View root) {
        this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ExpandableListItemBinding(l_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ExpandableListView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        X0(root);
        // dirtyFlags starts as -1 with every bit set, and l0 narrows it to 1 before J0 runs.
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
        return true;
    }

    @Override
    public boolean v0(int localFieldId, Object object, int fieldId) {
        // Always returns false, whatever field changed.
        return false;
    }

    @Override
    public void t() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
