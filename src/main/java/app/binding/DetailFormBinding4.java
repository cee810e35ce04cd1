/*
 * Holds typed references to the views of the detail_form_4 layout: a container, a progress bar, a
 * spinner and eleven DetailText views. The static inflate methods create the layout through the
 * data binding library, and the bind methods attach to a view that is already inflated. Both
 * return an instance whose fields the constructor fills, so callers read the fields instead of
 * looking views up by id. The overloads without a component argument pass the library's default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.custom.DetailText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DetailFormBinding4 extends ViewDataBinding {
  /**
   * Stores each view argument in its final field. The arguments after _localFieldCount must keep
   * this order, since the types alone don't tell detailText1 from detailText11.
   */
  public DetailFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ProgressBar progressBar, Spinner spinner, DetailText detailText1,
      DetailText detailText2, DetailText detailText3, DetailText detailText4, DetailText detailText5,
      DetailText detailText6, DetailText detailText7, DetailText detailText8, DetailText detailText9,
      DetailText detailText10, DetailText detailText11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.spinner = spinner;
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
  }

  /**
   * Every view field is set once in the constructor and annotated non-null, so callers read it
   * without a null check.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final DetailText detailText1;

  @NonNull
  public final DetailText detailText2;

  @NonNull
  public final DetailText detailText3;

  @NonNull
  public final DetailText detailText4;

  @NonNull
  public final DetailText detailText5;

  @NonNull
  public final DetailText detailText6;

  @NonNull
  public final DetailText detailText7;

  @NonNull
  public final DetailText detailText8;

  @NonNull
  public final DetailText detailText9;

  @NonNull
  public final DetailText detailText10;

  @NonNull
  public final DetailText detailText11;

  @NonNull
  public static DetailFormBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is created detached and gets no parent layout
    // parameters until the caller adds it to one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailFormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.detail_form_4, null, false, component);
  }

  @NonNull
  public static DetailFormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailFormBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.detail_form_4, root, attachToRoot, component);
  }

  public static DetailFormBinding4 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailFormBinding4 bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view inflated from detail_form_4 and casts it to this type.
    return (DetailFormBinding4) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.detail_form_4);
  }
}
