/*
 * Concrete binding for the tabbed screen that nests two child bindings for included layouts.
 * mapBindings fills six slots from sIncludes and sViewsWithIds. The constructor links header and
 * footer to this binding with setContainedBinding, and onFieldChange turns a change on local field
 * 0 or 1 into a dirtyFlags bit. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to both children, so the parent and children are refreshed, queried
 * and given an owner together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

import kr.co.beldalor.cymero.R;

public class HeaderFooterTabBinding extends ButtonFrameTabsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    // 1: header changed, 2: footer changed, 4: invalidated
    public long dirtyFlags = -1L;

    public HeaderFooterTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the top-level view, 1 and 2 for the included bindings, and 3 to 5 for
        // the tab layout, frame and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HeaderFooterTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2, matching local fields 0 and 1 in onFieldChange. The include named
        // layout_header lands in slot 1 and is cast to the footer type, while layout_footer in
        // slot 2 becomes header.
        super(bindingComponent, root, 2, (Button) bindings[5], (FrameLayout) bindings[4], (ButtonBarBinding) bindings[2], (ImageButtonsBinding) bindings[1], (TabLayout) bindings[3]);
        // Links the child to this binding, so a rebind the child requests is routed through this
        // one.
        this.setContainedBinding(this.header);
        this.setContainedBinding(this.footer);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with the invalidated bit. The children are then
            // invalidated so the whole tree rebinds.
            this.dirtyFlags = 4L;
        }

        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are checked first; otherwise a pending child alone keeps the tree pending.
        if (this.footer.hasPendingBindings()) {
            return true;
        } else {
            if (this.header.hasPendingBindings()) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children receive the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header binding and local field 1 is the footer; any other
                // id is ignored.
                return this.onChangeButtons((ButtonBarBinding) object, fieldId);
            case 1:
                return this.onChangeFooter((ImageButtonsBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeButtons(ButtonBarBinding ButtonsObj, int fieldId) {
        // Only fieldId 0 sets bit 1; any other field id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeFooter(ImageButtonsBinding FooterObj, int fieldId) {
        // Applies the same rule as onChangeButtons but sets bit 2 for the footer.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, since this layout binds no expressions of
            // its own.
            this.dirtyFlags = 0L;
        }

        // Runs each child's pending bindings in the same pass, footer first.
        executeBindingsOn(this.footer);
        executeBindingsOn(this.header);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Under root slot 0, the include tagged layout_header goes to slot 1 and layout_footer to
        // slot 2, each inflated from the layout id at the same position.
        sIncludes.setIncludes(0, new String[]{"layout_header", "layout_footer"}, new int[]{1, 2}, new int[]{R.layout.layout_header, R.layout.layout_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.button, 5);
    }
}
