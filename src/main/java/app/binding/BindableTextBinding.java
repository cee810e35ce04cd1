/*
 * Declares the abstract data-binding base for the BINDABLE_TEXT layout, which exposes a
 * LinearLayout, a TextView and a bindable title string. The static factories cast the result of
 * ViewDataBinding.bind or inflateInternal to this type. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload that takes one. A
 * concrete subclass supplies setTitle, while getTitle only reads the mTitle field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BindableTextBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView textView;

  @androidx.databinding.Bindable
  public String mTitle;

  public BindableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView textView) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  /**
   * Abstract, so its effect comes from the concrete subclass; getTitle sees a new title only if
   * that implementation writes it into mTitle.
   */
  public abstract void setTitle(@androidx.annotation.Nullable String title);

  @androidx.annotation.Nullable
  public String getTitle() {
    return mTitle;
  }

  public static BindableTextBinding bind(@androidx.annotation.NonNull View view) {
    // Delegates to the two-argument bind with the default component, so both paths resolve the
    // binding for BINDABLE_TEXT.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindableTextBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding returns for the BINDABLE_TEXT layout id is
    // of this type.
    return (BindableTextBinding) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.BINDABLE_TEXT);
  }

  @androidx.annotation.NonNull
  public static BindableTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload below, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static BindableTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument overload, with the default component supplied.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static BindableTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding for the new view tree.
    return (BindableTextBinding) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.BINDABLE_TEXT, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static BindableTextBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    return (BindableTextBinding) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.BINDABLE_TEXT, null, false, component);
  }
}
