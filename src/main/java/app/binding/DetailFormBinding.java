/*
 * Binds the detail form layout to a fixed set of views and carries no data variables. The View
 * constructor has the library map tagged and id-bearing views into a 21-slot array, where slot 0
 * is the root and slots 1 to 20 follow sViewsWithIds. The array constructor then hands those views
 * to FormBinding and keeps the root. A dirty-flag word, guarded by the instance lock, is the only
 * state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.DetailText;

public class DetailFormBinding extends FormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is left for the root, so
     * numbering starts at 1 and ends at 20.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(AppResources.Id.formSpinner, 1);
        sViewsWithIds.put(AppResources.Id.formFirstDetail, 2);
        sViewsWithIds.put(AppResources.Id.formSecondDetail, 3);
        sViewsWithIds.put(AppResources.Id.formThirdDetail, 4);
        sViewsWithIds.put(AppResources.Id.formFourthDetail, 5);
        sViewsWithIds.put(AppResources.Id.formFifthDetail, 6);
        sViewsWithIds.put(AppResources.Id.formSixthDetail, 7);
        sViewsWithIds.put(AppResources.Id.formSeventhDetail, 8);
        sViewsWithIds.put(AppResources.Id.formRow, 9);
        sViewsWithIds.put(AppResources.Id.formEighthDetail, 10);
        sViewsWithIds.put(AppResources.Id.formNinthDetail, 11);
        sViewsWithIds.put(AppResources.Id.formTenthDetail, 12);
        sViewsWithIds.put(AppResources.Id.formEleventhDetail, 13);
        sViewsWithIds.put(AppResources.Id.formTwelfthDetail, 14);
        sViewsWithIds.put(AppResources.Id.formThirteenthDetail, 15);
        sViewsWithIds.put(AppResources.Id.formFourteenthDetail, 16);
        sViewsWithIds.put(AppResources.Id.formFifteenthDetail, 17);
        sViewsWithIds.put(AppResources.Id.formSixteenthDetail, 18);
        sViewsWithIds.put(AppResources.Id.formSeventeenthDetail, 19);
        sViewsWithIds.put(AppResources.Id.formProgress, 20);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so a fresh binding reports pending work. The constructor
     * replaces it with 1 through invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DetailFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public DetailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FormBinding's parameter order, not slot order. For example, formRow was
        // put at slot 9, so bindings[9] goes first as the LinearLayout, and formEighthDetail at
        // slot 10 is the first DetailText passed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (ProgressBar) bindings[20], (Spinner) bindings[1], (DetailText) bindings[10], (DetailText) bindings[17], (DetailText) bindings[19], (DetailText) bindings[18], (DetailText) bindings[11], (DetailText) bindings[13], (DetailText) bindings[16], (DetailText) bindings[12], (DetailText) bindings[14], (DetailText) bindings[15], (DetailText) bindings[7], (DetailText) bindings[3], (DetailText) bindings[8], (DetailText) bindings[5], (DetailText) bindings[6], (DetailText) bindings[4], (DetailText) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then ties the root view
        // to this binding.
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
            dirtyFlags = 0L;
        }
    }

}
