/*
 * Connects the label variable to the title TextView of the two-button layout. setLabel, which
 * setVariable also uses, stores the label and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings later takes and clears the flags under the object lock and writes the label into
 * the TextView when either bit is set. The two buttons are found through an id table; the root and
 * title views are read from slots 0 and 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ImageButtonsBindingImpl extends ImageButtonsBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the buttons are found by id; slots 0 and 1 have no entry here and are read in the
        // constructor.
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.firstButton, 2);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.secondButton, 3);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView titleText;

    public ImageButtonsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 4 covers slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImageButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings writes the initial label even if it is still
        // null.
        invalidateAll();
    }
    // bit 0x1: label changed, bit 0x2: full rebind requested
    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, but a pending 0x1 is still honoured because
            // executeBindings tests both bits with the mask 0x3.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the label property, the same id that setLabel notifies. A value that is not a
        // String fails the cast with a ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so nothing here
        // ever triggers a rebind.
        return false ;
    }

    @Override
    public void setLabel(@androidx.annotation.Nullable String Label) {
        super.label = Label;
        synchronized(this) {
            // Set under the lock so the bit cannot be lost while executeBindings reads and zeroes
            // the flags.
            dirtyFlags |= 0x1L;
        }
        // Tells property observers that id 1 changed, then requests the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step; a setLabel that arrives after this
            // sets 0x1 again and schedules another pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String Label = super.label;
        // Example: after the constructor (0x2) and setLabel("A") the flags are 0x3, so 0x3 & 0x3
        // is non-zero and the title shows A. With flags 0 the view is left untouched.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, Label);
        }
    }
}
