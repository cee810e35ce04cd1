/*
 * Binds a form layout with a spinner, a progress bar, ten detail texts and an included header,
 * passing views found by id to SpinnerFormBinding. mapBindings fills a 17-slot array from the
 * static tables, and the second constructor casts each entry by index into a superclass field. A
 * long dirty mask guarded by the instance lock tracks pending work: invalidateAll sets 0x2 and
 * header notifications set 0x1. executeBindings clears the mask and hands off to the header
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.DetailText;

public class ProgressFormBinding extends SpinnerFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: index 0 is the container, 1 is the included header, and 2 through 16
        // are the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The header include belongs to the view at index 0, and its binding goes into slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_fragment_header"}, new int[] {1}, new int[] {AppResources.Layout.fragmentHeaderLayout});

        // The indices here must match the casts in the second constructor; for example, spinner is
        // put at 5 and cast from bindings[5] as a Spinner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.contentLayout, 2);
        sViewsWithIds.put(AppResources.Id.spinnerText2, 3);
        sViewsWithIds.put(AppResources.Id.spinnerText1, 4);
        sViewsWithIds.put(AppResources.Id.spinner, 5);
        sViewsWithIds.put(AppResources.Id.spinnerDetail4, 6);
        sViewsWithIds.put(AppResources.Id.spinnerDetail9, 7);
        sViewsWithIds.put(AppResources.Id.spinnerDetail6, 8);
        sViewsWithIds.put(AppResources.Id.spinnerDetail2, 9);
        sViewsWithIds.put(AppResources.Id.spinnerDetail3, 10);
        sViewsWithIds.put(AppResources.Id.spinnerDetail5, 11);
        sViewsWithIds.put(AppResources.Id.spinnerDetail10, 12);
        sViewsWithIds.put(AppResources.Id.spinnerDetail8, 13);
        sViewsWithIds.put(AppResources.Id.spinnerDetail7, 14);
        sViewsWithIds.put(AppResources.Id.spinnerDetail1, 15);
        sViewsWithIds.put(AppResources.Id.progressBar, 16);
    }


    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public ProgressFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ProgressFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the header, matching the single
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (DetailText) bindings[15]
            , (DetailText) bindings[9]
            , (DetailText) bindings[10]
            , (DetailText) bindings[6]
            , (DetailText) bindings[11]
            , (DetailText) bindings[8]
            , (DetailText) bindings[14]
            , (DetailText) bindings[13]
            , (DetailText) bindings[7]
            , (DetailText) bindings[12]
            , (FragmentHeaderBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (ProgressBar) bindings[16]
            , (Spinner) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Links the header as a child binding so its rebind requests go through this parent.
        this.setContainedBinding(this.header);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(
            root
        );
        // Schedules the first bind of this binding and the header.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask, so a pending 0x1 is dropped; either value still makes
            // hasPendingBindings return true.
            mDirtyFlags = 2;
        }
        // The header is invalidated too, so its own views are refreshed in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's mask first, then asks the header.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        // Slot 0 is the header; notifications for other slots report false.
        case 0 :
            return onChangeHeader((FragmentHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(FragmentHeaderBinding HeaderBinding, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a mask of 0 becomes 1, so hasPendingBindings returns true until
                    // the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view value here depends on the flags, so the mask is cleared without being read;
            // the bits only served to report pending work.
            mDirtyFlags = 0;
        }
        // The header runs its own pending bindings.
        executeBindingsOn(header);
    }
}
