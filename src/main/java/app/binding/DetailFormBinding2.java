/*
 * Declares the abstract data-binding base for the DETAIL_FORM2 layout: a FrameLayout, two
 * LinearLayouts, a ConstraintLayout, an included FragmentHeaderBinding, eighteen DetailText views
 * and two TextViews. A subclass passes every view through one long constructor that only stores
 * them in final fields. The static bind and inflate methods resolve the binding for the
 * DETAIL_FORM2 layout id through ViewDataBinding and cast it to this type. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.custom.DetailText;

public abstract class DetailFormBinding2 extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final FrameLayout frame;

  @androidx.annotation.NonNull
  public final LinearLayout firstLayout;

  /**
   * A nested binding for an included layout, not a View, so its views are reached through its own
   * fields.
   */
  @androidx.annotation.NonNull
  public final FragmentHeaderBinding header;

  @androidx.annotation.NonNull
  public final LinearLayout secondLayout;

  /**
   * Held in this class as one of the named views; it is not the _root passed to the constructor.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout rootLayout;

  /**
   * DetailText is a custom view type from the app package; each of the eighteen fields holds one
   * instance from the layout.
   */
  @androidx.annotation.NonNull
  public final DetailText detailText1;

  /**
   * Fields are declared in string order of their names, so detailText10 to detailText18 come
   * before detailText2 here, but the constructor takes them in a different order.
   */
  @androidx.annotation.NonNull
  public final DetailText detailText10;

  @androidx.annotation.NonNull
  public final DetailText detailText11;

  @androidx.annotation.NonNull
  public final DetailText detailText12;

  @androidx.annotation.NonNull
  public final DetailText detailText13;

  @androidx.annotation.NonNull
  public final DetailText detailText14;

  @androidx.annotation.NonNull
  public final DetailText detailText15;

  @androidx.annotation.NonNull
  public final DetailText detailText16;

  @androidx.annotation.NonNull
  public final DetailText detailText17;

  @androidx.annotation.NonNull
  public final DetailText detailText18;

  @androidx.annotation.NonNull
  public final DetailText detailText2;

  @androidx.annotation.NonNull
  public final DetailText detailText3;

  @androidx.annotation.NonNull
  public final DetailText detailText4;

  @androidx.annotation.NonNull
  public final DetailText detailText5;

  @androidx.annotation.NonNull
  public final DetailText detailText6;

  @androidx.annotation.NonNull
  public final DetailText detailText7;

  @androidx.annotation.NonNull
  public final DetailText detailText8;

  @androidx.annotation.NonNull
  public final DetailText detailText9;

  @androidx.annotation.NonNull
  public final TextView textView1;

  @androidx.annotation.NonNull
  public final TextView textView2;

  /**
   * Parameter order differs from field order: header comes before firstLayout, and textView1 and
   * textView2 sit between detailText16 and detailText17. Many arguments share a type, so a caller
   * that swaps two of them still compiles but wires the wrong view into a field.
   */
  public DetailFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, FragmentHeaderBinding header, LinearLayout firstLayout,
      LinearLayout secondLayout, ConstraintLayout rootLayout, DetailText detailText1,
      DetailText detailText2, DetailText detailText3, DetailText detailText4, DetailText detailText5,
      DetailText detailText6, DetailText detailText7, DetailText detailText8, DetailText detailText9,
      DetailText detailText10, DetailText detailText11, DetailText detailText12,
      DetailText detailText13, DetailText detailText14, DetailText detailText15,
      DetailText detailText16, TextView textView1, TextView textView2, DetailText detailText17,
      DetailText detailText18) {
    // _localFieldCount tells ViewDataBinding how many observed local fields the subclass tracks.
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.firstLayout = firstLayout;
    this.header = header;
    this.secondLayout = secondLayout;
    this.rootLayout = rootLayout;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.detailText4 = detailText4;
    this.detailText5 = detailText5;
    this.detailText6 = detailText6;
    this.detailText7 = detailText7;
    this.detailText8 = detailText8;
    this.detailText9 = detailText9;
    this.detailText10 = detailText10;
    this.detailText11 = detailText11;
    this.detailText12 = detailText12;
    this.detailText13 = detailText13;
    this.detailText14 = detailText14;
    this.detailText15 = detailText15;
    this.detailText16 = detailText16;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.detailText17 = detailText17;
    this.detailText18 = detailText18;
  }

  /**
   * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). The deprecated overload takes the
   * component explicitly.
   */
  public static DetailFormBinding2 bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailFormBinding2 bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes that ViewDataBinding returns a binding of this type for the DETAIL_FORM2
    // layout id.
    return (DetailFormBinding2) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.DETAIL_FORM2);
  }

  @androidx.annotation.NonNull
  public static DetailFormBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with no parent and
    // no attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DetailFormBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DetailFormBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates DETAIL_FORM2 under root, attached only when attachToRoot is true,
    // and binds the new tree.
    return (DetailFormBinding2) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.DETAIL_FORM2, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DetailFormBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return (DetailFormBinding2) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.DETAIL_FORM2, null, false, component);
  }
}
