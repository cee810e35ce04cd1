/*
 * Binds a text layout whose root ConstraintLayout includes a header binding and two TextViews
 * found by id, and sets the header's text from a string resource. mapBindings fills a four-slot
 * array from the static tables. The second constructor unpacks that array into
 * TextFragmentBindingBase, registers the header as a child and calls invalidateAll. In
 * executeBindings, flag bits set under the instance lock decide whether the title is written, and
 * every pass also runs the header's own bindings.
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

public class TextFragmentBinding extends TextFragmentBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the root, the included layout_fragment_header lands in slot 1, and the two
        // text views take slots 2 and 3, giving 4 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0,
                new String[] {"layout_fragment_header"},
                new int[] {1},
                new int[] {kr.co.beldalor.cymero.R.layout.layout_fragment_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.text_fragment_second, 2);
        sViewsWithIds.put(kr.co.beldalor.cymero.R.id.text_fragment_first, 3);
    }

    public TextFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TextFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the first text view before the second, so slot 3 (text_fragment_first)
        // comes ahead of slot 2 (text_fragment_second). The 1 is the observed field count, with
        // the header as field 0.
        super(bindingComponent, root, 1
            , (FragmentHeaderBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Routes the header's rebind requests through this binding.
        setContainedBinding(this.header);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header too means both bindings owe a pass after a full reset.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending header keeps this binding pending even when its own flags are clear.
        if (header.hasPendingBindings()) {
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
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                    // Bit 0x1 schedules a pass but does not by itself rewrite the title; only 0x2
                    // does that.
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
            // Swapping the flags out under the lock keeps changes made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags of 0x2 from invalidateAll set the header text. Flags of 0x1 from a
        // header change skip it, and only the header is rebound below.
        if ((dirtyFlags & 0x2L) != 0) {

            this.header.setText(getRoot().getResources().getString(kr.co.beldalor.cymero.R.string.text_fragment_title));
        }
        executeBindingsOn(header);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
