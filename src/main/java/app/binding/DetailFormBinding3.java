/*
 * Binds a detail form layout with one included header, passing views found by id up to
 * DetailFormBinding2. The static tables map the header include and each view id to a slot in a
 * 26-entry array. mapBindings fills that array, and the second constructor casts each slot into
 * the superclass fields. Dirty state is a long bitmask guarded by the instance lock: invalidateAll
 * sets 0x2 and header notifications set 0x1. executeBindings clears the mask and, when 0x2 was
 * set, writes the title string into the header before running the header's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.DetailText;

public class DetailFormBinding3 extends DetailFormBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-six slots: index 0 is the outer container, 1 is the included header, and 2
        // through 25 are the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The view at index 0 includes the header layout under the tag name shown, and its binding
        // is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_fragment_header"}, new int[]{1}, new int[]{AppResources.Layout.fragmentHeaderLayout});
        // Each put maps a view id to a bindings index, and the second constructor's casts rely on
        // these exact indices; for example, frame goes to 24 and is cast from bindings[24] as a
        // FrameLayout. Changing one side means changing the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.secondLayout, 2);
        sViewsWithIds.put(AppResources.Id.textView1, 3);
        sViewsWithIds.put(AppResources.Id.textView2, 4);
        sViewsWithIds.put(AppResources.Id.detailText11, 5);
        sViewsWithIds.put(AppResources.Id.detailText10, 6);
        sViewsWithIds.put(AppResources.Id.detailText1, 7);
        sViewsWithIds.put(AppResources.Id.detailText18, 8);
        sViewsWithIds.put(AppResources.Id.detailText8, 9);
        sViewsWithIds.put(AppResources.Id.detailText17, 10);
        sViewsWithIds.put(AppResources.Id.detailText12, 11);
        sViewsWithIds.put(AppResources.Id.detailText9, 12);
        sViewsWithIds.put(AppResources.Id.detailText15, 13);
        sViewsWithIds.put(AppResources.Id.detailText2, 14);
        sViewsWithIds.put(AppResources.Id.detailText7, 15);
        sViewsWithIds.put(AppResources.Id.detailText16, 16);
        sViewsWithIds.put(AppResources.Id.firstLayout, 17);
        sViewsWithIds.put(AppResources.Id.detailText6, 18);
        sViewsWithIds.put(AppResources.Id.detailText14, 19);
        sViewsWithIds.put(AppResources.Id.detailText13, 20);
        sViewsWithIds.put(AppResources.Id.detailText4, 21);
        sViewsWithIds.put(AppResources.Id.detailText5, 22);
        sViewsWithIds.put(AppResources.Id.detailText3, 23);
        sViewsWithIds.put(AppResources.Id.frame, 24);
        sViewsWithIds.put(AppResources.Id.rootLayout, 25);
    }


    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * Starts at -1L so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 2.
     */
    public long mDirtyFlags = -1L;

    public DetailFormBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the found views placed at the
        // indices from the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public DetailFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the header, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[24]
                , (FragmentHeaderBinding) bindings[1]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[25]
                , (DetailText) bindings[7]
                , (DetailText) bindings[14]
                , (DetailText) bindings[23]
                , (DetailText) bindings[21]
                , (DetailText) bindings[22]
                , (DetailText) bindings[18]
                , (DetailText) bindings[15]
                , (DetailText) bindings[9]
                , (DetailText) bindings[12]
                , (DetailText) bindings[6]
                , (DetailText) bindings[5]
                , (DetailText) bindings[11]
                , (DetailText) bindings[20]
                , (DetailText) bindings[19]
                , (DetailText) bindings[13]
                , (DetailText) bindings[16]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (DetailText) bindings[10]
                , (DetailText) bindings[8]
        );
        // Links the included header to this binding so its rebind requests go through this parent.
        setContainedBinding(this.header);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the header title is set once the layout is ready.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if any of this binding's bits are set; otherwise the answer
            // falls to the header's own state.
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing it, so a pending 0x1 is dropped, while 0x2 is
            // the bit that forces the title write.
            mDirtyFlags = 2;
        }
        // The header is invalidated as well, so its views rebind in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the bind sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // For example, after invalidateAll the mask is 2, and 2 & 2 is non-zero, so the title
            // is set. After only a header change the mask is 1, and 1 & 2 is 0, so this is
            // skipped.
            header.setText(this.getRoot().getResources().getString(AppResources.StringIds.title));
        }
        // Runs after setText so the header's pass applies the new text.
        executeBindingsOn(header);
    }

    public final boolean onChangeHeader(FragmentHeaderBinding header, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 marks the header as changed, which keeps hasPendingBindings true until
                // the next executeBindings clears the mask.
                mDirtyFlags |= 1;
            }
            // True tells the caller the change was handled; any other field id returns false.
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header observes with the same lifecycle as this
        // binding.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header reserved by the constructor's field count of 1; notifications for
        // any other slot return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((FragmentHeaderBinding) object, fieldId);
        }
        return false;
    }

}
