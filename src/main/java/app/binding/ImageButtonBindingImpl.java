/*
 * A concrete binding for fragment_header that pushes the text variable into its TextView. setText
 * stores the value, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings later takes and clears the flags under the object lock. If either bit was set,
 * it copies text into the TextView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageButtonBindingImpl extends FragmentHeaderBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray viewsIdMap;

    public long dirtyFlags;

    static {
        viewsIdMap = new SparseIntArray();
        // The image button is found by id and placed in slot 2 of the bindings array. Slots 0 and
        // 1 hold the root layout and the text view without an id entry here, which is why
        // mapBindings is asked for 3 slots.
        viewsIdMap.put(kr.co.beldalor.cymero.AppResources.Id.image_button, 2);
    }

    public ImageButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsIdMap));
    }

    public ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[2]);
        // All bits are set until invalidateAll below narrows the flags to 2, so the first
        // executeBindings always writes the text.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the id that setText reports through notifyPropertyChanged. Any other id
        // is ignored and reported as not set.
        if (1 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        // Mask 3 covers both the setText bit (1) and the invalidateAll bit (2). For example, flags
        // of 2 after construction still update the view, while flags of 0 skip it.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
