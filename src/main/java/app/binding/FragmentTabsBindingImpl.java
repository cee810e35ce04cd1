/*
 * Fills FragmentTabsBinding from a view tree. The id table tells ViewDataBinding.mapBindings which
 * of 14 slots each view goes to, with slot 0 being the root, and the constructor casts the slots
 * into the parent's fields. There are no includes, variables or observed fields. The dirty flag
 * therefore only records whether invalidateAll has run since the last executeBindings, which
 * clears it and sets nothing on the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public class FragmentTabsBindingImpl extends FragmentTabsBinding {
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
    sViewsWithIds.put(AppResources.Id.tabs_header_layout, 1);
    // tabs_back_button lands in slot 2, which the constructor passes on as backButton.
    sViewsWithIds.put(AppResources.Id.tabs_back_button, 2);
    sViewsWithIds.put(AppResources.Id.tabs_search_edit, 3);
    sViewsWithIds.put(AppResources.Id.tabs_menu_button, 4);
    sViewsWithIds.put(AppResources.Id.tabs_tab_layout, 5);
    sViewsWithIds.put(AppResources.Id.tabs_tab_item, 6);
    sViewsWithIds.put(AppResources.Id.tabs_bottom_bar, 7);
    sViewsWithIds.put(AppResources.Id.tabs_subtitle_text, 8);
    sViewsWithIds.put(AppResources.Id.tabs_top_bar, 9);
    sViewsWithIds.put(AppResources.Id.tabs_title_text, 10);
    sViewsWithIds.put(AppResources.Id.tabs_list_view, 11);
    sViewsWithIds.put(AppResources.Id.tabs_root_layout, 12);
    sViewsWithIds.put(AppResources.Id.tabs_progress_bar, 13);
  }
  
  public FragmentTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root at 0 and the thirteen mapped ids at 1 to 13.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  
  public FragmentTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0 since nothing is observed; contentFrame receives slot 0, the root.
    super(bindingComponent, root, 0, (ImageButton)bindings[2], (ImageButton)bindings[4], (LinearLayout)bindings[9], (TextView)bindings[10], (EditText)bindings[3], (FrameLayout)bindings[0], (TextView)bindings[8], (LinearLayout)bindings[7], (ConstraintLayout)bindings[1], (ConstraintLayout)bindings[12], (ProgressBar)bindings[13], (RecyclerView)bindings[11], (TabLayout)bindings[5], (TabItem)bindings[6]);
    // Removes the layout's tag from the root; setRootTag then links the root to this binding.
    this.contentFrame.setTag(null);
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
      // Sets the single dirty bit, so hasPendingBindings reports true until executeBindings runs.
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
