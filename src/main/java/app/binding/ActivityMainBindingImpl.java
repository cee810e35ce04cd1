/*
 * Fills ActivityMainBinding from an existing view tree. The static tables tell
 * ViewDataBinding.mapBindings which of 15 slots each id'd view and the included footer go to, and
 * the constructor casts those slots into the parent's fields. Slot 0 holds the root, kept as
 * footerContainer. One long of dirty flags, always touched under synchronized(this), records what
 * needs rebinding: invalidateAll and footer field changes set bits, and executeBindings clears
 * them and rebinds the footer. No view properties are set by this class itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.JCenterButton;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
  
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  
  /**
   * Bit 0x1 marks a footer change and bit 0x2 a full invalidation; -1 sets every bit until the
   * constructor's invalidateAll overwrites it with 2.
   */
  public long dirtyFlags = -1L;
  
  @NonNull
  public final ConstraintLayout footerContainer;
  
  static {
    // the footer layout is included into the root view at slot 1
    sIncludes.setIncludes(0, new String[] { "layout_footer" }, new int[] { 1 }, new int[] { AppResources.Layout.layout_footer });
    sViewsWithIds = new SparseIntArray();
    // Slots do not follow field order: main_third_button goes to 8 and main_second_button to 9,
    // and the constructor reads each back by the same number.
    sViewsWithIds.put(AppResources.Id.main_root_layout, 2);
    sViewsWithIds.put(AppResources.Id.main_logo_image, 3);
    sViewsWithIds.put(AppResources.Id.main_back_button, 4);
    sViewsWithIds.put(AppResources.Id.main_bottom_bar, 5);
    sViewsWithIds.put(AppResources.Id.main_content_layout, 6);
    sViewsWithIds.put(AppResources.Id.main_first_button, 7);
    sViewsWithIds.put(AppResources.Id.main_third_button, 8);
    sViewsWithIds.put(AppResources.Id.main_second_button, 9);
    sViewsWithIds.put(AppResources.Id.main_fourth_button, 10);
    sViewsWithIds.put(AppResources.Id.main_sixth_button, 11);
    sViewsWithIds.put(AppResources.Id.main_right_frame, 12);
    sViewsWithIds.put(AppResources.Id.main_fifth_button, 13);
    sViewsWithIds.put(AppResources.Id.main_left_frame, 14);
  }
  
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns the slot array that the three-argument constructor
    // unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves local field 0 for the footer binding; every cast index here must
    // agree with the slot table above.
    super(bindingComponent, root, 1, (ImageButton)bindings[4], (JCenterButton)bindings[7], (JCenterButton)bindings[9], (JCenterButton)bindings[8], (JCenterButton)bindings[10], (JCenterButton)bindings[13], (JCenterButton)bindings[11], (FrameLayout)bindings[14], (FrameLayout)bindings[12], (ImageView)bindings[3], (ButtonBarBinding)bindings[1], (ConstraintLayout)bindings[5], (LinearLayout)bindings[6], (ConstraintLayout)bindings[2]);
    // Makes the footer a child of this binding so its rebinds run as part of this one's.
    setContainedBinding(this.footer);
    this.footerContainer = (ConstraintLayout)bindings[0];
    // Removes the tag the layout gave the root view; setRootTag then ties the root to this
    // binding.
    this.footerContainer.setTag(null);
    setRootTag(root);
    // Starts fully dirty so the first executeBindings pass runs.
    invalidateAll();
  }
  
  /**
   * Only footer field id 0 counts as a change: it ORs in bit 0x1 and returns true. Any other id
   * returns false and leaves the flags unchanged.
   */
  public final boolean onChangeFooter(ButtonBarBinding footer, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      } 
    }
    return false;
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on so the footer shares this binding's lifecycle.
    this.footer.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Pending if any dirty bit is set here or the footer has pending work; the flags are read
    // under the lock and the footer is asked outside it.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.footer.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment replaces rather than ORs: a pending 0x1 becomes 2, not 3.
      this.dirtyFlags = 2L;
    } 
    // Invalidates the footer before requesting a rebind of this binding.
    this.footer.invalidateAll();
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Flags are cleared before the footer rebinds, so a footer change raised during that pass
      // sets 0x1 again instead of being wiped.
      this.dirtyFlags = 0L;
    } 
    executeBindingsOn(this.footer);
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every variableId without storing the value.
    return true;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the footer, is observed.
    if (localFieldId != 0)
      return false; 
    return onChangeFooter((ButtonBarBinding)object, fieldId);
  }
}
