/*
 * Concrete binding for the spinner-and-details layout: it maps seven ids to array slots, passes
 * the progress bar, the spinner and five DetailText views to DetailFormBinding7, and keeps the
 * outer ConstraintLayout itself. It has no variables, so its single dirty bit only tracks whether
 * a rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.custom.DetailText;

public class SpinnerDetailLayoutBinding extends DetailFormBinding7 {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes read in the three-argument constructor; slot 0 has
        // no entry and is read as the root layout.
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.detailSpinner, 1);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.firstDetail, 2);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.secondDetail, 3);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.thirdDetail, 4);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.fourthDetail, 5);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.fifthDetail, 6);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.progressBar, 7);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public SpinnerDetailLayoutBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 8 covers slots 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SpinnerDetailLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes progressBar (slot 7) and the spinner (slot 1) first. The DetailText views follow
        // in slot order 5, 3, 2, 4, 6, that is fourthDetail, secondDetail, firstDetail,
        // thirdDetail, fifthDetail; the parent's parameter order decides which field each one
        // becomes.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[7]
            , (Spinner) bindings[1]
            , (DetailText) bindings[5]
            , (DetailText) bindings[3]
            , (DetailText) bindings[2]
            , (DetailText) bindings[4]
            , (DetailText) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this sets dirtyFlags from -1 to 0x1 and requests
        // the first rebind.
        invalidateAll();
    }
    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views; clearing the bit ends the pending rebind.
            dirtyFlags = 0L;
        }
    }
}
