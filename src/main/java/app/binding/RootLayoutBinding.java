/*
 * Builds a plain view binding for the ROOT_LAYOUT layout, whose only bound view is its
 * ConstraintLayout root. bind checks for null and wraps the view. inflate creates it without
 * attaching, adds it to the parent only on request, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  public RootLayoutBinding(@androidx.annotation.NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public @androidx.annotation.NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @androidx.annotation.NonNull RootLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null view would become a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLayoutBinding((ConstraintLayout) rootView);
  }

  public static @androidx.annotation.NonNull RootLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned view.
    return inflate(inflater, null, false);
  }

  public static @androidx.annotation.NonNull RootLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the parent; with
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(kr.co.beldalor.cymero.AppResources.Layout.ROOT_LAYOUT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
