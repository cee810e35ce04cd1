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
 * View binding for item_header. It is built by looking up each child by id, and every child is
 * required.
 */
public final class ItemHeaderBinding implements b_2 {
  @m0_2
  public final View divider;

  @m0_2
  public final ImageView icon;

  @m0_2
  public final TextView title;

  @m0_2
  public final ConstraintLayout rootLayout;

  @m0_2
  public final ConstraintLayout container;

  public ItemHeaderBinding(@m0_2 ConstraintLayout rootView, @m0_2 ImageView icon,
      @m0_2 ConstraintLayout container, @m0_2 TextView title,
      @m0_2 View divider) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.divider = divider;
  }

  @m0_2
  public static ItemHeaderBinding bind(@m0_2 View rootView) {
    // id of the view currently looked up, reported if it is missing
    int id = AppResources.Id.header_icon;
    // id is reassigned before each lookup, in the order icon, title, divider. The exception
    // therefore names the first view that is missing.
    ImageView icon = (ImageView)c_2.a(rootView, id);
    if (icon != null) {
      // The root is stored as both rootLayout and container. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout)rootView;
      id = AppResources.Id.header_title;
      TextView title = (TextView)c_2.a(rootView, id);
      if (title != null) {
        id = AppResources.Id.header_divider;
        View divider = c_2.a(rootView, id);
        if (divider != null)
          return new ItemHeaderBinding(container, icon, container, title, divider); 
      }
    }
    // Reached only when a lookup returned null, so id holds that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @m0_2
  public static ItemHeaderBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @m0_2
  public static ItemHeaderBinding inflateWithParent(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, but attaching is left to addView. A null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(AppResources.Layout.item_header, parent, false);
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
