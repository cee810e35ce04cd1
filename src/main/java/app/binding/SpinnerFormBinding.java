/*
 * Declares the abstract data-binding base for the SPINNER_FORM layout: an included
 * FragmentHeaderBinding, a LinearLayout, a ProgressBar, a Spinner, two TextViews and ten
 * DetailText views. The constructor only stores each argument in its final field. The static bind
 * and inflate methods resolve the binding for the SPINNER_FORM layout id through ViewDataBinding
 * and cast the result. The overloads without a component use DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated overloads that take one.
 */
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

public abstract class SpinnerFormBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  /**
   * A nested binding for the included header layout, reached through its own fields rather than as
   * a View.
   */
  @androidx.annotation.NonNull
  public final FragmentHeaderBinding header;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final Spinner spinner;

  @androidx.annotation.NonNull
  public final TextView textView1;

  @androidx.annotation.NonNull
  public final TextView textView2;

  /**
   * DetailText is a custom view type from the app package; detailText1 to detailText10 each hold
   * one instance from the layout.
   */
  @androidx.annotation.NonNull
  public final DetailText detailText1;

  /**
   * Fields follow the string order of their names, so detailText10 is declared before detailText2.
   */
  @androidx.annotation.NonNull
  public final DetailText detailText10;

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

  /**
   * The ten DetailText arguments come first in numeric order, followed by header, contentLayout,
   * progressBar, spinner, textView1 and textView2. Same-typed arguments can be swapped without a
   * compile error, so callers must keep this exact order.
   */
  public SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DetailText detailText1, DetailText detailText2, DetailText detailText3, DetailText detailText4,
      DetailText detailText5, DetailText detailText6, DetailText detailText7, DetailText detailText8,
      DetailText detailText9, DetailText detailText10, FragmentHeaderBinding header,
      LinearLayout contentLayout, ProgressBar progressBar, Spinner spinner, TextView textView1,
      TextView textView2) {
    // _localFieldCount tells ViewDataBinding how many observed local fields the subclass tracks.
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
   * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). The deprecated overload takes the
   * component explicitly.
   */
  public static SpinnerFormBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerFormBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes that ViewDataBinding returns a binding of this type for the SPINNER_FORM
    // layout id.
    return (SpinnerFormBinding) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.SPINNER_FORM);
  }

  @androidx.annotation.NonNull
  public static SpinnerFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static SpinnerFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static SpinnerFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates SPINNER_FORM under root, attached only when attachToRoot is true,
    // and binds the new tree.
    return (SpinnerFormBinding) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.SPINNER_FORM, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static SpinnerFormBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a hierarchy.
    return (SpinnerFormBinding) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.SPINNER_FORM, null, false, component);
  }
}
