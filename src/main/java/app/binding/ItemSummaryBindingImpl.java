package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

public class ItemSummaryBindingImpl extends ItemSummaryBinding2 {
  @o0_2
  public static final ViewDataBinding.i_2 sIncludes = null;
  
  @o0_2
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts with every bit set. The constructor's call to l0 replaces it with 1.
   */
  public long dirtyFlags = -1L;
  
  static {
    // view id -> slot in the bindings array
    sViewsWithIds.put(AppResources.Id.summary_text6, 1);
    sViewsWithIds.put(AppResources.Id.summary_text3, 2);
    sViewsWithIds.put(AppResources.Id.summary_text4, 3);
    sViewsWithIds.put(AppResources.Id.summary_text5, 4);
    sViewsWithIds.put(AppResources.Id.summary_text1, 5);
    sViewsWithIds.put(AppResources.Id.summary_text2, 6);
    sViewsWithIds.put(AppResources.Id.summary_text7, 7);
  }
  
  public ItemSummaryBindingImpl(@o0_2 l_2 bindingComponent, @m0_2 View root) {
    // Eight slots: slot 0 holds the root, and slots 1 to 7 hold the ids mapped above. This count
    // must grow with sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  
  public ItemSummaryBindingImpl(l_2 bindingComponent, View root, Object[] bindings) {
    // Indexes follow the slot map, not field order. For example, firstText reads slot 5
    // (summary_text1) and sixthText reads slot 1 (summary_text6).
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[7]);
    this.rootLayout.setTag(null);
    X0(root);
    l0();
  }
  
  @Override
  public boolean j0() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void l0() {
    synchronized (this) {
      // Replaces any earlier value with a single bit, including the initial -1.
      this.dirtyFlags = 1L;
    } 
    J0();
  }
  
  @Override
  public void t() {
    synchronized (this) {
      // Clears all bits under the same lock that j0 reads under.
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean u1(int variableId, @o0_2 Object variable) {
    // Returns true for any variable id and stores nothing.
    return true;
  }
  
  @Override
  public boolean v0(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, since the constructor passes a local field count of 0, so no
    // change is ever reported.
    return false;
  }
}
