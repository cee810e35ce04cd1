/*
 * Binds a layout with no variables or observed fields to the views its parent binding class
 * expects. A static table maps fourteen view ids to slots in the array that
 * ViewDataBinding.mapBindings fills, and the constructor casts each slot to its view type. After
 * construction the instance tracks only a dirty flag: invalidateAll sets it and executeBindings
 * clears it. A rebind therefore changes no view state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.DetailText;

public class DetailFormBinding5 extends DetailFormBinding4 {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the root
        // view, so the fourteen ids fill slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.detailSpinner, 1);
        sViewsWithIds.put(AppResources.Id.detailText10, 2);
        sViewsWithIds.put(AppResources.Id.detailText2, 3);
        sViewsWithIds.put(AppResources.Id.detailText1, 4);
        sViewsWithIds.put(AppResources.Id.detailText11, 5);
        sViewsWithIds.put(AppResources.Id.detailContainer, 6);
        sViewsWithIds.put(AppResources.Id.detailText5, 7);
        sViewsWithIds.put(AppResources.Id.detailText6, 8);
        sViewsWithIds.put(AppResources.Id.detailText3, 9);
        sViewsWithIds.put(AppResources.Id.detailText7, 10);
        sViewsWithIds.put(AppResources.Id.detailText9, 11);
        sViewsWithIds.put(AppResources.Id.detailText4, 12);
        sViewsWithIds.put(AppResources.Id.detailText8, 13);
        sViewsWithIds.put(AppResources.Id.detailProgress, 14);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public DetailFormBinding5(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root once and fills an array of 15 slots. The count must be larger
        // than every slot number in sViewsWithIds, so it stays one above the highest, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public DetailFormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // detailSpinner is slot 1 in the table, so bindings[1] is cast to Spinner and passed
        // third. The 0 is the number of observed fields, which matches onFieldChange never
        // handling one.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[14]
                , (Spinner) bindings[1]
                , (DetailText) bindings[4]
                , (DetailText) bindings[3]
                , (DetailText) bindings[9]
                , (DetailText) bindings[12]
                , (DetailText) bindings[7]
                , (DetailText) bindings[8]
                , (DetailText) bindings[10]
                , (DetailText) bindings[13]
                , (DetailText) bindings[11]
                , (DetailText) bindings[2]
                , (DetailText) bindings[5]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 is the root. Its tag, which mapBindings used to find it, is cleared, and the root
        // is then tagged with this binding so the binding can be fetched from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings drops it to 0, which is the value hasPendingBindings tests.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // Each access to dirtyFlags after construction holds the instance lock, so a set and a
        // clear cannot interleave.
        synchronized(this) {
            dirtyFlags = 1;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id by returning true but stores nothing, because executeBindings
        // writes no view values.
        return true;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. After this, hasPendingBindings returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
