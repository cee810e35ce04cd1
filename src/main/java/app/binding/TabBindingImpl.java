/*
 * Concrete binding for the tab layout. sIncludes puts the included fragment header at slot 1 under
 * the root, and sViewsWithIds puts tab_layout and tab_web_view at slots 2 and 3. The header is
 * registered as a contained binding, so invalidation, pending checks and the lifecycle owner all
 * pass down to it. No variables are bound here, so executeBindings only clears the flags and runs
 * the header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.beldalor.cymero.AppResources;

public class TabBindingImpl extends TabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0 is the parent of the include, and slot 1 is where mapBindings stores the header
        // binding.
        sIncludes.setIncludes(0, new String[]{"layout_fragment_header"}, new int[]{1}, new int[]{AppResources.Layout.layout_fragment_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.tab_layout, 2);
        sViewsWithIds.put(AppResources.Id.tab_web_view, 3);
    }

    public TabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 must match the IncludedLayouts size and exceed the highest slot, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 means one local field, the header, which is case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (FragmentHeaderBinding) bindings[1]
                , (TabLayout) bindings[2]
                , (WebView) bindings[3]
        );
        // Making the header a contained binding routes its rebind requests through this binding.
        setContainedBinding(this.fragmentHeader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Instance initializers run before the rest of the constructor body, so the -1 here is
     * replaced by 0x2 in invalidateAll.
     */
    public long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, and 0x1 is set by onChangeFragmentHeader. Plain
            // assignment clears a pending 0x1.
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated as well, so it rebinds on the same pass.
        fragmentHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first. The header is then checked under its own
            // lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle.
        fragmentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentHeader((FragmentHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFragmentHeader(FragmentHeaderBinding FragmentHeader, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                // Sets bit 0x1 and returns true so a rebind is scheduled. Any other field id is
                // ignored.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No value here depends on the flags, so they are cleared without being read. Only the
            // header has bindings to execute.
            mDirtyFlags = 0;
        }
        executeBindingsOn(fragmentHeader);
    }
}
