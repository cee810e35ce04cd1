/*
 * Implements the main-web binding over a seven-slot array that mapBindings fills from the view
 * tree. Slot 0 is the root ConstraintLayout, slots 1 and 2 are the two included bindings, and
 * slots 3 to 6 are the views found by id. This binding holds no variables of its own. Its dirty
 * flags only record changes to the header (0x1), the footer (0x2) or a full invalidation (0x4).
 * executeBindings clears the flags and runs the footer's and then the header's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;

public class MainWebBindingImpl extends MainWebBinding {

  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 7 is the length of the bindings array and must equal the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Two includes inside the view at slot 0 fill slots 1 and 2, paired in order with the tags and
    // layout ids in these arrays.
    sIncludes.setIncludes(0, new String[] {"layout_header", "layout_footer"},
        new int[] {1, 2}, new int[] {kr.co.beldalor.cymero.AppResources.Layout.HEADER, kr.co.beldalor.cymero.AppResources.Layout.FOOTER});
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 3 to 6, which the constructor casts by the same numbers.
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.BODY_LAYOUT, 3);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.TAB_LAYOUT, 4);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.WEB_VIEW, 5);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.CONTENT_FRAME, 6);
  }
  // views
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  public MainWebBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public MainWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 covers the header as field 0 and the footer as field 1, which
    // matches the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (FrameLayout) bindings[6]
        , (ButtonBarBinding) bindings[2]
        , (ImageButtonsBinding) bindings[1]
        , (LinearLayout) bindings[3]
        , (TabLayout) bindings[4]
        , (WebView) bindings[5]
        );
    // Both included bindings are registered as children of this binding.
    setContainedBinding(this.header);
    setContainedBinding(this.footer);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 0x4 and invalidates both children.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks its own flags under the lock first, then asks each child without holding it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (footer.hasPendingBindings()) {
        return true;
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 sits above the two child bits; executeBindings does not test any bit, so any
        // non-zero value means a rebind is pending.
        mDirtyFlags = 4;
    }
    footer.invalidateAll();
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int localFieldId, @androidx.annotation.Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the header and field 1 the footer; any other id returns false.
        return onHeaderChanged((ButtonBarBinding) object, fieldId);
      case 1 :
        return onFooterChanged((ImageButtonsBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onHeaderChanged(ButtonBarBinding HeaderObj, int fieldId) {
    // Only fieldId 0 sets the header bit 0x1; other ids leave the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onFooterChanged(ImageButtonsBinding FooterObj, int fieldId) {
    // Only fieldId 0 sets the footer bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the lifecycle owner to both included bindings.
    this.footer.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears all bits without reading them, because nothing in this binding depends on which
        // bit was set.
        mDirtyFlags = 0;
    }
    // The footer runs before the header, following the same order used in hasPendingBindings and
    // invalidateAll.
    executeBindingsOn(this.footer);
    executeBindingsOn(this.header);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): footer
      flag mapping end*/
}
