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

/**
 * Holds the second detail form's views: a header include, a frame, two layouts, a root layout, two
 * text views and eighteen DetailText rows.
 */
public abstract class DetailFormBinding2 extends ViewDataBinding {
  @f.m0_2
  public final FrameLayout frame;

  @f.m0_2
  public final LinearLayout firstLayout;

  @f.m0_2
  public final ImageButtonBinding header;

  @f.m0_2
  public final LinearLayout secondLayout;

  /**
   * The root layout is a field here, so subclasses must pass it to the constructor.
   */
  @f.m0_2
  public final ConstraintLayout rootLayout;

  /**
   * The DetailText fields are declared in string order (1, 10 to 18, then 2 to 9), not numeric
   * order.
   */
  @f.m0_2
  public final DetailText detailText1;

  @f.m0_2
  public final DetailText detailText10;

  @f.m0_2
  public final DetailText detailText11;

  @f.m0_2
  public final DetailText detailText12;

  @f.m0_2
  public final DetailText detailText13;

  @f.m0_2
  public final DetailText detailText14;

  @f.m0_2
  public final DetailText detailText15;

  @f.m0_2
  public final DetailText detailText16;

  @f.m0_2
  public final DetailText detailText17;

  @f.m0_2
  public final DetailText detailText18;

  @f.m0_2
  public final DetailText detailText2;

  @f.m0_2
  public final DetailText detailText3;

  @f.m0_2
  public final DetailText detailText4;

  @f.m0_2
  public final DetailText detailText5;

  @f.m0_2
  public final DetailText detailText6;

  @f.m0_2
  public final DetailText detailText7;

  @f.m0_2
  public final DetailText detailText8;

  @f.m0_2
  public final DetailText detailText9;

  @f.m0_2
  public final TextView textView1;

  @f.m0_2
  public final TextView textView2;

  /**
   * Parameters are not in field order, and detailText17 and detailText18 come after textView2.
   * Views are passed by position, and the eighteen DetailText parameters share one type, so a
   * misplaced argument compiles but shows in the wrong row.
   */
  public DetailFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageButtonBinding header, LinearLayout firstLayout,
      LinearLayout secondLayout, ConstraintLayout rootLayout, DetailText detailText1,
      DetailText detailText2, DetailText detailText3, DetailText detailText4, DetailText detailText5,
      DetailText detailText6, DetailText detailText7, DetailText detailText8, DetailText detailText9,
      DetailText detailText10, DetailText detailText11, DetailText detailText12,
      DetailText detailText13, DetailText detailText14, DetailText detailText15,
      DetailText detailText16, TextView textView1, TextView textView2, DetailText detailText17,
      DetailText detailText18) {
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
   * Uses the component from androidx.databinding.n_2.i(). The deprecated overload takes the
   * component explicitly.
   */
  public static DetailFormBinding2 bind(@f.m0_2 View view) {
    return bind(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static DetailFormBinding2 bind(@f.m0_2 View view, @f.o0_2 Object component) {
    // The cast throws ClassCastException unless the result is a DetailFormBinding2, so the layout
    // id must stay DETAIL_FORM2.
    return (DetailFormBinding2) ViewDataBinding.o(component, view, kr.co.beldalor.cymero.AppResources.Layout.DETAIL_FORM2);
  }

  @f.m0_2
  public static DetailFormBinding2 inflate(@f.m0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.n_2.i());
  }

  @f.m0_2
  public static DetailFormBinding2 inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @f.m0_2
  @Deprecated
  public static DetailFormBinding2 inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot, @f.o0_2 Object component) {
    return (DetailFormBinding2) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.DETAIL_FORM2, root, attachToRoot, component);
  }

  @f.m0_2
  @Deprecated
  public static DetailFormBinding2 inflate(@f.m0_2 LayoutInflater inflater, @f.o0_2 Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return (DetailFormBinding2) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.DETAIL_FORM2, null, false, component);
  }
}
