/*
 * Finds the image-and-text layout's views through an id table, passes them up, and attaches this
 * binding to the root view. The layout has no variables, so a single dirty bit records only that a
 * rebind was requested, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ImageTextLayoutBindingImpl extends ImageTextLayoutBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 has no entry; the constructor reads it as the root ConstraintLayout.
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.titleText, 1);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.imageView, 2);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.bodyView, 3);
    }

    public ImageTextLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Array size 4 covers slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImageTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The root view is reached through the inherited rootLayout field, because slot 0 was
        // passed to the parent constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this leaves dirtyFlags at 0x1 rather than the
        // initial -1.
        invalidateAll();
    }
    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into views; clearing the bit is all a rebind does here.
            dirtyFlags = 0L;
        }
    }
}
