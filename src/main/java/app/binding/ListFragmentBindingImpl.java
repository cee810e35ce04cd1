/*
 * Implements the list-fragment binding over a seven-slot array that mapBindings fills from the
 * view tree. Slot 0 is the root ConstraintLayout, slot 1 the included header binding, and slots 2
 * to 6 the views found by id. The constructor casts those slots into the base constructor,
 * registers the header as a contained binding and calls invalidateAll. mDirtyFlags is shared under
 * synchronized(this): bit 0x1 marks a header change and bit 0x2 a full invalidation.
 * executeBindings reads the LABEL string and pushes it into the header only when bit 0x2 is set,
 * then runs the header's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class ListFragmentBindingImpl extends ListFragmentBinding {

  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // 7 is the size of the bindings array and must match the count passed to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include inside the view at slot 0, tagged "layout_fragment_header", is bound with the
    // FRAGMENT_HEADER layout and stored in slot 1.
    sIncludes.setIncludes(0, new String[] {"layout_fragment_header"},
        new int[] {1}, new int[] {kr.co.beldalor.cymero.AppResources.Layout.FRAGMENT_HEADER});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array; the constructor reads slots 2 to 6 by these
    // same numbers.
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.CONTENT_LAYOUT, 2);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.FIRST_TEXT, 3);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.SECOND_TEXT, 4);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.RECYCLER_VIEW, 5);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.PROGRESS_BAR, 6);
  }
  // views
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  public ListFragmentBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // mapBindings walks the view tree once and returns the array that the three-argument
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 covers the header as observed field 0, which onFieldChange
    // handles. Slot 6, the ProgressBar, is passed third to match the base parameter order.
    super(bindingComponent, root, 1
        , (FragmentHeaderBinding) bindings[1]
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[5]
        );
    // Registers the header as a child binding of this one.
    setContainedBinding(this.header);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read on the root view, now that the view sits in its slot.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2, so the first executeBindings loads the label.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only mDirtyFlags is read under the lock; the header reports its own pending state.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone triggers the label
        // rebind.
        mDirtyFlags = 2;
    }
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
        // Local field 0 is the header registered by the constructor's field count; other ids
        // report no change.
        return onHeaderChanged((FragmentHeaderBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onHeaderChanged(FragmentHeaderBinding HeaderObj, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true. Any other field id leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to the included header, so both bindings use the same lifecycle.
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // Snapshots and clears the flags under the lock, so changes that arrive during this pass set
    // bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String headerTextResourcesString = null;

    // Bit 0x2L comes from invalidateAll() or the all-ones start value, so the label is refetched then, not on
    // header changes.
    if ((dirtyFlags & 0x2L) != 0) {
        headerTextResourcesString = getRoot().getResources().getString(kr.co.beldalor.cymero.AppResources.StringIds.LABEL);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Pushes the label string into the header binding through its text setter.
        header.setText(headerTextResourcesString);
    }
    // Runs the header's pending bindings after setText, so the new label applies in this same
    // pass.
    executeBindingsOn(this.header);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): null
      flag mapping end*/
}
