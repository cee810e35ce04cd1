/*
 * Concrete binding for a web page layout with no variables. Four view ids map to slots 1 to 4
 * after the root in slot 0, and the constructor passes them to WebFormBinding. The instance then
 * only tracks a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.AppResources;

public class WebViewBinding extends WebFormBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =null;
        sViewsWithIds = new SparseIntArray();
        // Example: webInput maps to slot 2, so bindings[2] becomes the EditText passed first to
        // the parent constructor.
        sViewsWithIds.put(AppResources.Id.webContainer, 1);
        sViewsWithIds.put(AppResources.Id.webInput, 2);
        sViewsWithIds.put(AppResources.Id.webView, 3);
        sViewsWithIds.put(AppResources.Id.webProgress, 4);
    }
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    public WebViewBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is one more than the highest slot, 4, so every mapped view fits in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields, which is why onFieldChange returns false for
        // every call.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[4]
                , (WebView) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag and tags the root with this binding so the binding can be
        // found from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @androidx.annotation.Nullable Object variable) {
        // Accepts any variable id by returning true but stores nothing.
        return true;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole rebind: no view value is written.
            this.dirtyFlags = 0;
        }
    }
}
