/*
 * Binds a layout that places two included layouts around a WebView, building on
 * WebFragmentBindingBase, which exposes the included bindings as header and content. sIncludes
 * directs mapBindings to put the two includes in slots 1 and 2 under the root, and sViewsWithIds
 * puts web_view in slot 3. Invalidation, pending checks and the lifecycle owner all cascade from
 * this binding to content and header. executeBindings sets a label on content from a string
 * resource, then runs both children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.beldalor.cymero.AppResources;

public class HeaderFooterWebBinding extends WebFragmentBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // 4 is the slot count: the root, two includes and the web view. setIncludes(0, ...)
        // declares both includes as children of slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_header", "layout_footer"},
                new int[] {1, 2},
                new int[] {AppResources.Layout.layout_header, AppResources.Layout.layout_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.web_view, 3);
    }

    public HeaderFooterWebBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 must equal the IncludedLayouts size and exceed the highest slot, which
        // is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public HeaderFooterWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 gives one local field per included binding, matching cases 0 and
        // 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ButtonBarBinding) bindings[2]
            , (ImageButtonsBinding) bindings[1]
            , (WebView) bindings[3]
            );
        // Registering each child as a contained binding routes its rebind requests through this
        // binding, so the whole tree refreshes together.
        setContainedBinding(this.header);
        setContainedBinding(this.content);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Instance initializers run right after super returns and before the constructor's
     * invalidateAll. So this -1 is set first and then overwritten with 0x4, even though the field
     * is declared below the constructor.
     */
    public long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit that drives the label. Bits 0x1 and 0x2 come from
            // onChangeHeader and onChangeFooter. Assigning here, rather than OR-ing, drops those
            // two bits.
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated too, so after a full invalidation both included layouts also
        // report pending work.
        content.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. Each child is checked afterwards under that
            // child's own lock, and the first one found pending short-circuits the rest.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids 0 and 1 are the two fields declared by the constructor's count
                // of 2.
                return onChangeHeader((ButtonBarBinding) object, fieldId);
            case 1 :
                return onChangeFooter((ImageButtonsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(ButtonBarBinding Header, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            // Sets bit 0x1 and returns true so the library schedules a rebind. Other field ids
            // return false and leave the flags untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooter(ImageButtonsBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same as onChangeHeader, but records the change in bit 0x2.
                    mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change arriving during the bind sets
            // fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content1 = null;
        // Only a full invalidation reloads the string. If dirtyFlags is 0x1 (a header change
        // alone), neither block runs and content keeps its last label.
        if ((dirtyFlags & 0x4L) != 0) {

                content1 = getRoot().getResources().getString(AppResources.StringIds.header_footer_web_title);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.content.setLabel(content1);
        }
        // The children run after the label is set, so content binds with the new value in this
        // same pass.
        executeBindingsOn(content);
        executeBindingsOn(header);
    }
}
