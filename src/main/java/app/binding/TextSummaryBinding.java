package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

public class TextSummaryBinding extends StatusBinding {

    @o0_2
    public static final ViewDataBinding.i_2 sIncludes = null;
    @o0_2
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.Id.summaryFirstText, 1);
        sViewsWithIds.put(AppResources.Id.summarySecondText, 2);
        sViewsWithIds.put(AppResources.Id.summaryThirdText, 3);
        sViewsWithIds.put(AppResources.Id.summaryFourthText, 4);
        sViewsWithIds.put(AppResources.Id.summaryFifthText, 5);
        sViewsWithIds.put(AppResources.Id.summarySixthText, 6);
        sViewsWithIds.put(AppResources.Id.summarySeventhText, 7);
    }

    @m0_2
    public final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so j0 reports dirty until t clears it.
     */
    public long dirtyFlags = -1L;

    public TextSummaryBinding(@o0_2 l_2 bindingComponent, @m0_2 View root) {
        this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TextSummaryBinding(l_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow StatusBinding's constructor parameters, not slot order. For example,
        // the second one is bindings[5], the view registered as summaryFifthText.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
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
        // J0 runs only after the monitor is released.
        J0();
    }

    @Override
    public boolean u1(int i, @o0_2 Object variable) {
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
