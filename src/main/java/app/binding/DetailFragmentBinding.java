/*
 * Binds a detail layout whose root ConstraintLayout includes a header binding and holds fifteen
 * more views found by id, and keeps the header's title text in step through dirty flags. The
 * static tables tell mapBindings where each view lands in a 17-slot array, and the second
 * constructor unpacks that array into the superclass. invalidateAll and onChangeHeader set flag
 * bits under the instance lock, and requestRebind schedules executeBindings. executeBindings takes
 * and clears those bits, writes the title when bit 0x2 is set and then forwards to the header
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DetailFragmentBinding extends DetailPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0 holds the root, and the include inside it, layout_fragment_header, goes to slot
        // 1. The fifteen sViewsWithIds entries below fill slots 2 to 16, so 17 slots are needed.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
                0,
                new String[] {"layout_fragment_header"},
                new int[] {1},
                new int[] {kr.co.beldalor.cymero.R.layout.layout_fragment_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_title, 2);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_value, 3);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_unit, 4);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_name, 5);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_date, 6);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_code, 7);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_note, 8);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_status, 9);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_amount, 10);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_owner, 11);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_label, 12);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_count, 13);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_rate, 14);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_total, 15);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.field_header, 16);
    }

    public DetailFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 passed here must equal the highest slot index in the tables above plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, with the header binding as field 0. Each
        // slot is cast to the type of the superclass parameter in that position, so a reordered
        // slot or argument either throws a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 1
            , (FragmentHeaderBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[16]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[5]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[7]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[12]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[3]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[4]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[8]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[11]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[15]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[2]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[6]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[13]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[14]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[9]
            , (kr.co.beldalor.cymero.custom.DetailText) bindings[10]
            );
        // Registers the included header as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includedBinding);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any earlier bits, because 0x2 alone makes the next pass
                // rewrite the title.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, since hasPendingBindings checks its pending state
        // separately.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts even when this binding's own flags are clear.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its observed values follow that lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((FragmentHeaderBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(FragmentHeaderBinding Header, int fieldId) {
        // 0 means every field of the header changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 only marks the binding as pending. executeBindings checks just 0x2
                    // for the title and forwards to the header on every pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x2, so the title is set from the
        // string resource. After a header change alone they are 0x1, so the title is left as it is
        // and only the header is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.includedBinding.setText(getRoot().getResources().getString(kr.co.beldalor.cymero.R.string.detail_fragment_title));
        }
        // Runs the header's pending bindings in this same pass rather than waiting for the
        // header's own scheduled rebind.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
