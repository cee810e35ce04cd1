package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds the image-and-title layout by looking up child views by id.
 */
public final class ImageTextBinding implements b4.b_2 {
  @f.m0_2
  public final ConstraintLayout root;

  @f.m0_2
  public final ImageView image;

  @f.m0_2
  public final TextView title;

  public ImageTextBinding(@f.m0_2 ConstraintLayout root, @f.m0_2 ImageView image, @f.m0_2 TextView title) {
    this.root = root;
    this.image = image;
    this.title = title;
  }

  @Override
  public @f.m0_2 ConstraintLayout getRoot() {
    return root;
  }

  public static @f.m0_2 ImageTextBinding bind(@f.m0_2 View rootView) {
    int id;
    // Every failed lookup leaves this block to the same error path. id still holds the id that
    // failed, so the message names the first missing view.
    missingId: {
      id = kr.co.beldalor.cymero.AppResources.Id.IMAGE;
      ImageView image = (ImageView) b4.c_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = kr.co.beldalor.cymero.AppResources.Id.TITLE;
      TextView title = (TextView) b4.c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ImageTextBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static @f.m0_2 ImageTextBinding inflate(@f.m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @f.m0_2 ImageTextBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always gets the inflated
    // root. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(kr.co.beldalor.cymero.AppResources.Layout.IMAGE_TEXT, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
