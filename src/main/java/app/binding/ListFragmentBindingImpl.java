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

/**
 * Concrete binding for the list fragment layout. It tracks one included header, plus one bit that
 * reloads the header text.
 */
public class ListFragmentBindingImpl extends ListFragmentBinding {

  @f.o0_2
  public static final ViewDataBinding.i_2 sIncludes;
  @f.o0_2
  public static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: 0 is the root, 1 the included header, and 2 to 6 the views listed below. These
    // indexes must match the casts in the constructor.
    sIncludes = new ViewDataBinding.i_2(7);
    sIncludes.a(0, new String[] {"layout_fragment_header"},
        new int[] {1}, new int[] {kr.co.beldalor.cymero.AppResources.Layout.FRAGMENT_HEADER});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.CONTENT_LAYOUT, 2);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.FIRST_TEXT, 3);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.SECOND_TEXT, 4);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.RECYCLER_VIEW, 5);
    sViewsWithIds.put(kr.co.beldalor.cymero.AppResources.Id.PROGRESS_BAR, 6);
  }
  // views
  @f.m0_2
  public final ConstraintLayout rootLayout;

  public ListFragmentBindingImpl(@f.o0_2 androidx.databinding.l_2 bindingComponent, @f.m0_2 View root) {
    // The 7 here must equal the slot count declared in sIncludes.
    this(bindingComponent, root, ViewDataBinding.o0(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public ListFragmentBindingImpl(androidx.databinding.l_2 bindingComponent, View root, Object[] bindings) {
    // Local field count 1: the header is the only watched field and is case 0 in v0.
    super(bindingComponent, root, 1
        , (ImageButtonBinding) bindings[1]
        , (LinearLayout) bindings[2]
        , (ProgressBar) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[5]
        );
    U0(this.header);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    X0(root);
    l0();
  }

  @Override
  public boolean j0() {
    synchronized(this) {
        // The header is checked after the lock is released, so the lock never covers the child.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.j0()) {
        return true;
    }
    return false;
  }

  @Override
  public void l0() {
    synchronized(this) {
        // Only bit 0x2L is set, which is the bit t() tests before reloading the header text.
        mDirtyFlags = 2;
    }
    header.l0();
    J0();
  }

  @Override
  public boolean u1(int localFieldId, @f.o0_2 Object variable) {
    return true;
  }

  @Override
  public boolean v0(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onHeaderChanged((ImageButtonBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onHeaderChanged(ImageButtonBinding HeaderObj, int fieldId) {
    // Only fieldId 0 sets the header bit. Any other id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void V0(@f.o0_2 LifecycleOwner lifecycleOwner) {
    super.V0(lifecycleOwner);
    this.header.V0(lifecycleOwner);
  }

  @Override
  public void t() {
    // Flags are read and cleared together under the lock, so a bit set by another thread after
    // this lands in the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String headerTextResourcesString = null;

    // Bit 0x2L comes from l0() or the all-ones start value, so the label is refetched then, not on
    // header changes.
    if ((dirtyFlags & 0x2L) != 0) {
        headerTextResourcesString = getRoot().getResources().getString(kr.co.beldalor.cymero.AppResources.StringIds.LABEL);
    }
    if ((dirtyFlags & 0x2L) != 0) {
        header.setText(headerTextResourcesString);
    }
    this.header.u();
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): header
      flag 1 (0x2L): null
      flag mapping end*/
}
