package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.custom.DetailText;

/**
 * Holds the spinner form's views: a header include, a content layout, a spinner, a progress bar,
 * two text views and ten DetailText rows.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {
  @f.m0_2
  public final LinearLayout contentLayout;

  @f.m0_2
  public final ImageButtonBinding header;

  @f.m0_2
  public final ProgressBar progressBar;

  @f.m0_2
  public final Spinner spinner;

  @f.m0_2
  public final TextView textView1;

  @f.m0_2
  public final TextView textView2;

  /**
   * The DetailText fields are declared in string order (1, 10, then 2 to 9), not numeric order.
   */
  @f.m0_2
  public final DetailText detailText1;

  @f.m0_2
  public final DetailText detailText10;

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

  /**
   * The ten DetailText views come first, then the rest. Views are passed by position, so swapping
   * same-typed arguments (ten DetailText, two TextView) compiles but binds the wrong view.
   */
  public SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailText detailText1, DetailText detailText2, DetailText detailText3, DetailText detailText4,
      DetailText detailText5, DetailText detailText6, DetailText detailText7, DetailText detailText8,
      DetailText detailText9, DetailText detailText10, ImageButtonBinding header,
      LinearLayout contentLayout, ProgressBar progressBar, Spinner spinner, TextView textView1,
      TextView textView2) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.textView1 = textView1;
    this.textView2 = textView2;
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
  }

  /**
   * Uses the component from androidx.databinding.n_2.i(). The deprecated overload takes the
   * component explicitly.
   */
  public static SpinnerFormBinding bind(@f.m0_2 View view) {
    return bind(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static SpinnerFormBinding bind(@f.m0_2 View view, @f.o0_2 Object component) {
    // The cast throws ClassCastException unless the result is a SpinnerFormBinding, so the layout
    // id must stay SPINNER_FORM.
    return (SpinnerFormBinding) ViewDataBinding.o(component, view, kr.co.beldalor.cymero.AppResources.Layout.SPINNER_FORM);
  }

  @f.m0_2
  public static SpinnerFormBinding inflate(@f.m0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.n_2.i());
  }

  @f.m0_2
  public static SpinnerFormBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @f.m0_2
  @Deprecated
  public static SpinnerFormBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot, @f.o0_2 Object component) {
    return (SpinnerFormBinding) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.SPINNER_FORM, root, attachToRoot, component);
  }

  @f.m0_2
  @Deprecated
  public static SpinnerFormBinding inflate(@f.m0_2 LayoutInflater inflater, @f.o0_2 Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return (SpinnerFormBinding) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.SPINNER_FORM, null, false, component);
  }
}
