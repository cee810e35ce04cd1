package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the root of a layout that has no child views bound by id.
 */
public final class RootLayoutBinding implements b4.b_2 {
  @f.m0_2
  public final ConstraintLayout root;

  public RootLayoutBinding(@f.m0_2 ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public @f.m0_2 ConstraintLayout getRoot() {
    return root;
  }

  public static @f.m0_2 RootLayoutBinding bind(@f.m0_2 View rootView) {
    // The null check names the argument before the cast. A non-null view that is not a
    // ConstraintLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLayoutBinding((ConstraintLayout) rootView);
  }

  public static @f.m0_2 RootLayoutBinding inflate(@f.m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @f.m0_2 RootLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind gets the inflated root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(kr.co.beldalor.cymero.AppResources.Layout.ROOT_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
