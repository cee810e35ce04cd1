/*
 * Holds the views of the item_header layout through plain view binding, with no dirty flags or
 * rebinds. bind looks up the icon, title and divider by id under a root that must itself be a
 * ConstraintLayout. If a view is missing, it throws with the name of the first id it could not
 * find. The inflate forms inflate item_header and then bind the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Parameters come in a different order from the fields; bind passes the same view as rootView
   * and container.
   */
  public ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout container, @NonNull TextView title,
      @NonNull View divider) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.divider = divider;
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id = AppResources.Id.header_icon;
    ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      // The root is cast only once the icon exists; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout)rootView;
      id = AppResources.Id.header_title;
      TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        id = AppResources.Id.header_divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null)
          return new ItemHeaderBinding(container, icon, container, title, divider); 
      }
    }
    // id still holds the last id tried, so the message names exactly that view: header_title when
    // the icon was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params, then adds the view
    // itself; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.Layout.item_header, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return this.rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same view as getRootLayout.
    return this.rootLayout;
  }
}
