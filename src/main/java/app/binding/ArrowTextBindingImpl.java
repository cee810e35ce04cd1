/*
 * Concrete binding for arrow_text. The static sViewsWithIds table tells
 * ViewDataBinding.mapBindings which array slot each child view goes to; slot 0 holds the root. The
 * constructor then passes slots 1 to 6 to the base class in that class's own parameter order. The
 * layout has no variables, so the dirty flags only record whether a rebind is pending, and
 * executeBindings just clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.JArrowText;

public class ArrowTextBindingImpl extends ArrowTextBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings. The
     * constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers must match the indexes read in the three-argument constructor. For example,
        // title_text is slot 5 and becomes the titleText argument.
        sparseIntArray.put(kr.co.beldalor.cymero.AppResources.Id.first_arrow_text, 1);
        sViewsWithIds.put(AppResources.Id.second_arrow_text, 2);
        sViewsWithIds.put(AppResources.Id.third_arrow_text, 3);
        sViewsWithIds.put(AppResources.Id.fourth_arrow_text, 4);
        sViewsWithIds.put(AppResources.Id.title_text, 5);
        sViewsWithIds.put(AppResources.Id.subtitle_text, 6);
    }

    public ArrowTextBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six ids registered above.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ArrowTextBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(dataBindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[6], (ConstraintLayout) bindings[0], (JArrowText) bindings[1], (JArrowText) bindings[2], (JArrowText) bindings[3], (JArrowText) bindings[4]);
        this.rootLayout.setTag((Object) null);
        // setRootTag stores this binding on the root so the library's bind lookups can find it
        // again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit used. Any nonzero value makes hasPendingBindings report true
            // until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no change is ever routed here, so it always reports that nothing
        // changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no values to push to the views, so resetting the flags only ends the
            // pending state.
            this.mDirtyFlags = 0;
        }
    }
}
