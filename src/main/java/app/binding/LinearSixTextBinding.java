/*
 * Binds a layout with a LinearLayout root and six required TextViews. inflate inflates the layout
 * and passes the root to bind, which looks up each view by id and builds the binding only when all
 * six are present. The first missing view stops the lookups and causes a throw that names that
 * view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.beldalor.cymero.R;

public final class LinearSixTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textFifth;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textSixth;

  @NonNull
  public final TextView textThird;

  public LinearSixTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textFifth, @NonNull TextView textFirst,
      @NonNull TextView textFourth, @NonNull TextView textSecond,
      @NonNull TextView textSixth, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.textFifth = textFifth;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textSixth = textSixth;
    this.textThird = textThird;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearSixTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearSixTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root. Attaching is done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_linear_six_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearSixTextBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order fifth, first, fourth, second, sixth, third, and the first
    // absent view decides the message. For example, if both text_first_id and text_third_id are
    // missing, text_fifth_id is found, the search stops at text_first_id and only that name is
    // reported.
    missingId: {
      id = R.id.text_fifth_id;
      TextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.text_first_id;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_fourth_id;
      TextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.text_second_id;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_sixth_id;
      TextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.text_third_id;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, which matches the lookups rather than first
      // to sixth. All six are TextViews, so a swapped pair still compiles but binds the wrong
      // views.
      return new LinearSixTextBinding((LinearLayout) rootView, textFifth, textFirst, textFourth,
          textSecond, textSixth, textThird);
    }
    // This is reached only through a break, so id still holds the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
