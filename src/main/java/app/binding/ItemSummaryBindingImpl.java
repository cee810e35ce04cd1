/*
 * Fills ItemSummaryBinding2 from a view tree. ViewDataBinding.mapBindings places the root at slot
 * 0 and the seven text views at slots 1 to 7 from the id table, and the constructor casts them
 * into the parent's fields. With no variables, includes or observed fields, the dirty flag only
 * records that invalidateAll ran, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public class ItemSummaryBindingImpl extends ItemSummaryBinding2 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Only bit 0x1 is used; -1 until the constructor's invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1L;
  
  static {
    // view id -> slot in the bindings array
    sViewsWithIds.put(AppResources.Id.summary_text6, 1);
    // Slots do not follow the id suffixes: summary_text6 is slot 1 and summary_text3 slot 2, and
    // the constructor sends slot 1 to sixthText.
    sViewsWithIds.put(AppResources.Id.summary_text3, 2);
    sViewsWithIds.put(AppResources.Id.summary_text4, 3);
    sViewsWithIds.put(AppResources.Id.summary_text5, 4);
    sViewsWithIds.put(AppResources.Id.summary_text1, 5);
    sViewsWithIds.put(AppResources.Id.summary_text2, 6);
    sViewsWithIds.put(AppResources.Id.summary_text7, 7);
  }
  
  public ItemSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus seven mapped texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  public ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0; summary_text1 in slot 5 becomes firstText, and slot 0 becomes rootLayout.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[7]);
    // Removes the layout's tag from the root; setRootTag then links the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets the single dirty bit, so hasPendingBindings stays true until executeBindings runs.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass; no expressions are bound.
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variableId and keeps nothing.
    return true;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no local fields, so no change is ever handled.
    return false;
  }
}
