/*
 * Builds the tab_layout binding and keeps it in step with the included header binding. The static
 * tables reserve slot 1 of 8 for the header and slots 2 to 7 for views found by id. The
 * constructor passes those slots to the parent, registers the header as a contained binding and
 * requests a rebind. Invalidation, pending checks, the lifecycle owner and execution are each
 * forwarded to the header, so the two rebind together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TabLayoutBindingImpl extends TabLayoutBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  // bit 0: the included header changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  static {
    // Slot 0 is the root, slot 1 the header, and slots 2 to 7 the id-mapped views. The include
    // sits under slot 0 and is inflated from layout_fragment_header.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"layout_fragment_header"}
    , new int[] {1}
    , new int[] {kr.co.beldalor.cymero.AppResources.Layout.layout_fragment_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.linear_layout, 2);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.subtitle_text, 3);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.title_text, 4);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.progress_bar, 5);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.frame_layout, 6);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.tab_layout, 7);
  }

  public TabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public TabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 gives the single local field id 0, which onFieldChange treats as
    // the header.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[6]
        , (FragmentHeaderBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.setContainedBinding(this.header);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the header observes on the same lifecycle as this binding.
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The header is checked even when this binding's flags are 0, so pending work in the header
    // alone keeps this true.
    if(this.header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 1 (value 2); bit 0 is left for header field changes.
      mDirtyFlags = 2;
    }
    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeaderChanged((FragmentHeaderBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onHeaderChanged(FragmentHeaderBinding HeaderBinding,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Example: flags are 0 and the header reports field 0, so the flags become 0 | 1 = 1.
            // Returning true tells the library the change counts, and the next executeBindings
            // clears it.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the header's pending bindings in the same pass, after this binding's flags are cleared.
    executeBindingsOn(this.header);
  }
}
