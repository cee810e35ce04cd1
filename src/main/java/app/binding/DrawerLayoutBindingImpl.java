/*
 * Finds the drawer layout's views through a table from view ids to slots in an eight-element
 * array. It hands seven of them to the parent constructor and keeps the outer layout from slot 0
 * in its own field. The layout has no variables, so the dirty flag only records that a rebind was
 * requested, and executeBindings has nothing to apply beyond clearing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerLayoutBindingImpl extends DrawerLayoutBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indexes read in the three-argument constructor. Slot 0
        // has no entry and is read there as the outer layout. The view with id drawerImage lands
        // in slot 5 and becomes the imageView field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.drawerLayout, 1);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.contentFrame, 2);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.rootLayout, 3);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.progressBar, 4);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.drawerImage, 5);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.backButton, 6);
        sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.listView, 7);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout2;

    public DrawerLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is the array size, one more than the highest slot (7) in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DrawerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[6]
            , (ImageView) bindings[5]
            , (ExpandableListView) bindings[7]
            , (FrameLayout) bindings[2]
            , (DrawerLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (ProgressBar) bindings[4]
            );
        // Two ConstraintLayouts coexist: this one comes from slot 0, and the inherited rootLayout
        // field comes from the id rootLayout in slot 3.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Attaches this binding to the root view; invalidateAll then sets the single dirty bit and
        // requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1, with all bits set. Java runs this initializer before the constructor body, so
     * the constructor's call to invalidateAll replaces it with 0x1.
     */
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
            // Any set bit means a rebind is still pending.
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
            // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings false
            // until the next invalidation.
            dirtyFlags = 0L;
        }
    }
}
