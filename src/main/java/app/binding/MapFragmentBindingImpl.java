/*
 * Builds the map_fragment binding from an inflated view tree and tracks whether a rebind is
 * pending. The static block maps each view id to a slot in an array of 23 entries. The first
 * constructor has the library fill that array by walking the tree, and the second hands the slots
 * to the parent constructor in its parameter order. There are no variables or observed fields, so
 * a rebind only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MapFragmentBindingImpl extends MapFragmentBinding {
  /**
   * Null because no included binding layouts are declared.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout rootLayout;

  // bit 0: full rebind requested
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot 0 is kept for the root view, so ids use slots 1 to 22; mapBindings is asked for 23
    // slots to cover them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.layout_top, 1);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button2, 2);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.status_text, 3);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button1, 4);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.layout_overlay, 5);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.map_title_text, 6);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.map_subtitle_text, 7);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.layout_left, 8);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.map_view, 9);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.layout_middle, 10);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button6, 11);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button7, 12);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.layout_panel, 13);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button9, 14);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button3, 15);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.layout_right, 16);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button10, 17);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button8, 18);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button11, 19);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.layout_bottom, 20);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button4, 21);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.button5, 22);
  }

  public MapFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  public MapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first view parameter is button1, which the table puts in slot 4, so bindings[4] comes
    // first. Each cast must use the slot the table gives that id, or a field receives the wrong
    // view or the cast fails.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.ImageButton) bindings[15]
        , (android.widget.ImageButton) bindings[21]
        , (android.widget.ImageButton) bindings[22]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.ImageButton) bindings[12]
        , (android.widget.ImageButton) bindings[18]
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.ImageButton) bindings[17]
        , (android.widget.ImageButton) bindings[19]
        , (kr.dorronia.eyeframework.view.mapview.EyeMapView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // Slot 0 holds the root, which has no entry in the id table.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag, then records this binding on the root so a later bind call on the
    // same view returns this instance.
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until the
    // first executeBindings.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * Stores nothing: the value is ignored and the call returns true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to the parent is 0, so no change is acted on.
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so clearing the flags is the whole rebind and makes
    // hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
