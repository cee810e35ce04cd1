/*
 * Concrete binding for the five-button row. mapBindings walks the view tree and fills a six-slot
 * array, using sViewsWithIds to place each button, and the constructor hands those slots to the
 * superclass fields. The name variable is only stored, and executeBindings has no expressions, so
 * a rebind just clears dirtyFlags. invalidateAll, hasPendingBindings and executeBindings share
 * dirtyFlags under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.custom.JButton;

/**
 * ButtonBarBinding 상속
 */
public class ButtonRowBinding extends ButtonBarBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set and is replaced by invalidateAll in the constructor. Any nonzero
     * value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public ButtonRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root layout and 1 to 5 for the buttons listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by the ids given in the static block, not in order. firstButton was
        // mapped to 3, so bindings[3] becomes firstButton, and fifthButton comes from bindings[2].
        super(bindingComponent, root, 0, (JButton) bindings[3], (JButton) bindings[1], (JButton) bindings[5], (JButton) bindings[4], (JButton) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's tag once mapping is done; setRootTag then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 1 is the name variable
        if (1 == variableId) {
            // A value that is not a String throws ClassCastException here.
            this.setName((String) variable);
        } else {
            // Unknown ids leave the binding untouched and report false to the caller.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setName(@Nullable String name) {
        // Only stores the value; dirtyFlags stay as they are, so no rebind is requested.
        this.name = name;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Maps each button id to its slot in the mapBindings array. Slot 0, read as rootLayout,
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.secondButton, 1);
        sViewsWithIds.put(R.id.fifthButton, 2);
        sViewsWithIds.put(R.id.firstButton, 3);
        sViewsWithIds.put(R.id.fourthButton, 4);
        sViewsWithIds.put(R.id.thirdButton, 5);
    }
}
