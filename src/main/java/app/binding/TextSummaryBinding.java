/*
 * Concrete binding for a summary layout of seven TextViews under a ConstraintLayout root, with no
 * variables. The View constructor maps the root to slot 0 and summaryFirstText through
 * summarySeventhText to slots 1 to 7 of an eight-slot array. The array constructor passes the
 * seven views to StatusBinding and keeps the root. A dirty-flag word under the instance lock holds
 * whether executeBindings still has to run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public class TextSummaryBinding extends StatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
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

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public TextSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public TextSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is StatusBinding's parameter order, not slot order. After slot 1
        // (summaryFirstText) comes slot 5, which holds summaryFifthText, and slot 2
        // (summarySecondText) is passed last.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the flag, and
            // hasPendingBindings then returns false.
            dirtyFlags = 0L;
        }
    }

}
