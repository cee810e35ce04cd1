/*
 * Builds a plain view binding, with no data binding, for the IMAGE_TEXT layout: a ConstraintLayout
 * root holding an ImageView and a TextView. bind looks up each child by id and builds the binding
 * only if both exist. Otherwise it throws a NullPointerException that names the first id it could
 * not find. inflate creates the view without attaching it, optionally adds it to the parent, then
 * calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView image;

  @androidx.annotation.NonNull
  public final TextView title;

  public ImageTextBinding(@androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull ImageView image, @androidx.annotation.NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.title = title;
  }

  @Override
  public @androidx.annotation.NonNull ConstraintLayout getRoot() {
    return root;
  }

  public static @androidx.annotation.NonNull ImageTextBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // For example, if IMAGE is found but TITLE is not, id equals TITLE when the code below builds
    // the error message.
    missingId: {
      id = kr.co.beldalor.cymero.AppResources.Id.IMAGE;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = kr.co.beldalor.cymero.AppResources.Id.TITLE;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root of the inflated layout is a ConstraintLayout; any other view
      // type raises ClassCastException here.
      return new ImageTextBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @androidx.annotation.NonNull ImageTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static @androidx.annotation.NonNull ImageTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs. If attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(kr.co.beldalor.cymero.AppResources.Layout.IMAGE_TEXT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
