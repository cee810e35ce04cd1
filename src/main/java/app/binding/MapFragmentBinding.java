/*
 * Exposes the map_fragment layout's views as typed fields: eleven image buttons, a map view, seven
 * layout containers and three text views. A concrete subclass finds the views and passes them to
 * the constructor, which stores them. The static inflate and bind methods go through the data
 * binding library to build or find that instance for the map_fragment layout. Overloads without a
 * component argument use the library's default component, while the deprecated ones take it
 * explicitly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.dorronia.eyeframework.view.mapview.EyeMapView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MapFragmentBinding extends ViewDataBinding {
  /**
   * Stores each view argument in the field of the same name. Callers pass the views by position,
   * so swapping two ImageButton or two ConstraintLayout arguments would compile and bind the wrong
   * view.
   */
  public MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4,
      ImageButton button5, ImageButton button6, ImageButton button7, ImageButton button8,
      ImageButton button9, ImageButton button10, ImageButton button11, EyeMapView mapView,
      ConstraintLayout layoutTop, ConstraintLayout layoutMiddle, LinearLayout layoutLeft,
      LinearLayout layoutRight, ConstraintLayout layoutBottom, ConstraintLayout layoutOverlay,
      ConstraintLayout layoutPanel, TextView titleText, TextView subtitleText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.button10 = button10;
    this.button11 = button11;
    this.mapView = mapView;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.layoutBottom = layoutBottom;
    this.layoutOverlay = layoutOverlay;
    this.layoutPanel = layoutPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  /**
   * Buttons are numbered only by position; which control each one is depends on the id the
   * subclass maps to it.
   */
  @NonNull
  public final ImageButton button1;

  @NonNull
  public final ImageButton button2;

  @NonNull
  public final ImageButton button3;

  @NonNull
  public final ImageButton button4;

  @NonNull
  public final ImageButton button5;

  @NonNull
  public final ImageButton button6;

  @NonNull
  public final ImageButton button7;

  @NonNull
  public final ImageButton button8;

  @NonNull
  public final ImageButton button9;

  @NonNull
  public final ImageButton button10;

  @NonNull
  public final ImageButton button11;

  /**
   * Held as its own type, EyeMapView, so callers can use its map methods without a cast.
   */
  @NonNull
  public final EyeMapView mapView;

  /**
   * The seven containers are split between ConstraintLayout and LinearLayout. If the layout
   * changes a container's type, this field and the subclass cast must change with it.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  @NonNull
  public final ConstraintLayout layoutPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates map_fragment with no parent and does not attach it, leaving placement to the
    // caller.
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.map_fragment, null, false, component);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the caller supply the parent and decide whether the view is attached to it immediately.
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.map_fragment, root, attachToRoot, component);
  }

  public static MapFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from map_fragment, cast to this type.
    return (MapFragmentBinding) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.map_fragment);
  }
}
