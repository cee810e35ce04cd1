package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the bindable text layout's views and a title variable that the subclass applies.
 */
public abstract class BindableTextBinding extends ViewDataBinding {
  @f.m0_2
  public final LinearLayout contentLayout;

  @f.m0_2
  public final TextView textView;

  /**
   * Backing value for getTitle, which may be null. setTitle is abstract, so the subclass decides
   * when the value is stored and shown.
   */
  @androidx.databinding.c_2
  public String mTitle;

  public BindableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, TextView textView) {
    // Subclasses pass contentLayout and textView by position, in this order.
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  public abstract void setTitle(@f.o0_2 String title);

  @f.o0_2
  public String getTitle() {
    return mTitle;
  }

  public static BindableTextBinding bind(@f.m0_2 View view) {
    return bind(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static BindableTextBinding bind(@f.m0_2 View view, @f.o0_2 Object component) {
    // The cast throws ClassCastException unless the result is a BindableTextBinding, so the layout
    // id must stay BINDABLE_TEXT.
    return (BindableTextBinding) ViewDataBinding.o(component, view, kr.co.beldalor.cymero.AppResources.Layout.BINDABLE_TEXT);
  }

  @f.m0_2
  public static BindableTextBinding inflate(@f.m0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.n_2.i());
  }

  @f.m0_2
  public static BindableTextBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @f.m0_2
  @Deprecated
  public static BindableTextBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot, @f.o0_2 Object component) {
    return (BindableTextBinding) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.BINDABLE_TEXT, root, attachToRoot, component);
  }

  @f.m0_2
  @Deprecated
  public static BindableTextBinding inflate(@f.m0_2 LayoutInflater inflater, @f.o0_2 Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return (BindableTextBinding) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.BINDABLE_TEXT, null, false, component);
  }
}
