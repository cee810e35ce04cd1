/*
 * Holds the icon and title of the item_search layout through plain view binding. bind finds both
 * by id under a root that must be a ConstraintLayout and throws with the name of the first one
 * missing. The inflate forms inflate item_search and then bind it.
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

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id = AppResources.Id.search_icon;
    // Views are looked up icon first, then title, and bind stops at the first null.
    ImageView icon = (ImageView)ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = AppResources.Id.search_title;
      TextView title = (TextView)ViewBindings.findChildViewById(rootView, id);
      // The root is cast only here, after both children are found.
      if (title != null)
        return new ItemSearchBinding((ConstraintLayout)rootView, icon, title); 
    }
    // Names search_icon when the icon was missing, or search_title when only the title was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
  
  @NonNull
  public static ItemSearchBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.Layout.item_search, parent, false);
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
    // Same view as getRootLayout returns.
    return this.rootLayout;
  }
}
