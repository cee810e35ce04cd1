/*
 * Declares the abstract data-binding base for the MAIN_WEB layout: a FrameLayout, two included
 * bindings typed ButtonBarBinding and ImageButtonsBinding, a LinearLayout, a Material TabLayout
 * and a WebView. MainWebBindingImpl extends it and fills the fields from the array that
 * mapBindings builds. The static bind and inflate methods resolve the binding for the MAIN_WEB
 * layout id through ViewDataBinding and cast it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class MainWebBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  /**
   * A nested binding whose own fields hold the footer's views; MainWebBindingImpl observes it as
   * local field 1.
   */
  @androidx.annotation.NonNull
  public final ImageButtonsBinding footer;

  /**
   * A nested binding for the header; MainWebBindingImpl observes it as local field 0.
   */
  @androidx.annotation.NonNull
  public final ButtonBarBinding header;

  @androidx.annotation.NonNull
  public final LinearLayout bodyLayout;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final WebView webView;

  /**
   * Parameter order is contentFrame, header, footer, bodyLayout, tabLayout, webView. This differs
   * from the field order, so a subclass must follow this list.
   */
  public MainWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ButtonBarBinding header, ImageButtonsBinding footer,
      LinearLayout bodyLayout, TabLayout tabLayout, WebView webView) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.header = header;
    this.footer = footer;
    this.bodyLayout = bodyLayout;
    this.tabLayout = tabLayout;
    this.webView = webView;
  }

  /**
   * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). The deprecated overload takes the
   * component explicitly.
   */
  public static MainWebBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainWebBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes that ViewDataBinding returns a binding of this type for the MAIN_WEB layout
    // id.
    return (MainWebBinding) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.MAIN_WEB);
  }

  @androidx.annotation.NonNull
  public static MainWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static MainWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static MainWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates MAIN_WEB under root, attached only when attachToRoot is true, and
    // binds the new tree.
    return (MainWebBinding) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.MAIN_WEB, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static MainWebBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must place the returned root view.
    return (MainWebBinding) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.MAIN_WEB, null, false, component);
  }
}
