package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b4.b_2;
import b4.c_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

/**
 * View binding for item_search. icon and title are required, and the root must be a
 * ConstraintLayout.
 */
public final class ItemSearchBinding implements b_2 {
  @m0_2
  public final ImageView icon;

  @m0_2
  public final TextView title;

  @m0_2
  public final ConstraintLayout rootLayout;

  public ItemSearchBinding(@m0_2 ConstraintLayout rootView, @m0_2 ImageView icon,
      @m0_2 TextView title) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.title = title;
  }

  @m0_2
  public static ItemSearchBinding bind(@m0_2 View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id = AppResources.Id.search_icon;
    // id is reassigned before each lookup, so the exception names the first missing view, checking
    // icon before title.
    ImageView icon = (ImageView)c_2.a(rootView, id);
    if (icon != null) {
      id = AppResources.Id.search_title;
      TextView title = (TextView)c_2.a(rootView, id);
      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      if (title != null)
        return new ItemSearchBinding((ConstraintLayout)rootView, icon, title); 
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
  
  @m0_2
  public static ItemSearchBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
  
  @m0_2
  public static ItemSearchBinding inflateWithParent(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, but attaching is done with addView. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(AppResources.Layout.item_search, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }
  
  @m0_2
  public ConstraintLayout getRootLayout() {
    return this.rootLayout;
  }
  
  @Override
  @m0_2
  public View getRoot() {
    return this.rootLayout;
  }
}
