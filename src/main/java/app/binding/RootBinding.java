/*
 * Binds the root layout, which exposes no views as fields, so the class only provides the data
 * binding entry points. The inflate methods create the layout through the library, with or without
 * a parent, and the bind methods look up the binding for an existing view. Variants without a
 * component argument use the library's default.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RootBinding extends ViewDataBinding {
  /**
   * Passes straight to the library's constructor; there are no view fields to store.
   */
  public RootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.root, null, false, component);
  }

  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.root, root, attachToRoot, component);
  }

  public static RootBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RootBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from the root layout.
    return (RootBinding) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.root);
  }
}
