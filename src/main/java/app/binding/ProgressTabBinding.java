/*
 * Concrete binding for a tabbed screen with a progress bar and one included header binding.
 * mapBindings fills five slots, the constructor links the header through setContainedBinding, and
 * a change on local field 0 sets bit 1 of dirtyFlags. executeBindings snapshots and clears the
 * flags under the lock, and sets the header label text only when the invalidated bit is present.
 * It then runs the header's own pending bindings in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import kr.co.beldalor.cymero.R;

public class ProgressTabBinding extends TabsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    // 1: header changed, 2: invalidated
    public long dirtyFlags = -1L;

    public ProgressTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the top-level view, 1 for the header binding, 2 for the tab layout, 3
        // for the content frame and 4 for the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ProgressTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included header, which onFieldChange reads as field 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[3], (FragmentHeaderBinding) bindings[1], (ProgressBar) bindings[4], (TabLayout) bindings[2]);
        this.setContainedBinding(this.includedLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidated bit, which is what makes the next executeBindings reapply
            // the label.
            this.dirtyFlags = 2L;
        }

        // The header is invalidated too, so both rebind on the next pass.
        this.includedLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // A pending header alone keeps this binding pending.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included header shares this binding's lifecycle owner.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeHeader((FragmentHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeHeader(FragmentHeaderBinding HeaderObj, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and set no bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing inside the lock lets changes that arrive during the rebind
            // set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // After construction the flags are 2, so the label is set. If only the header changed, the
        // flags are 1, 1 & 2 is 0, and the text is left as it is.
        if ((dirtyFlags & 2L) != 0L) {
            this.includedLayout.setText(this.getRoot().getResources().getString(R.string.headerLabel));
        }

        // Runs the header's pending bindings in this pass, after the label has been set.
        executeBindingsOn(this.includedLayout);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include tagged layout_fragment_header under slot 0 becomes slot 1, cast to
        // FragmentHeaderBinding.
        sIncludes.setIncludes(0, new String[]{"layout_fragment_header"}, new int[]{1}, new int[]{R.layout.layout_fragment_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentTabLayout, 2);
        sViewsWithIds.put(R.id.contentFrame, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }
}
