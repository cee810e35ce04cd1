package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the main web layout's views for a concrete subclass. Each field is final and is set once
 * in the constructor.
 */
public abstract class MainWebBinding extends ViewDataBinding {
  @f.m0_2
  public final FrameLayout contentFrame;

  @f.m0_2
  public final ImageButtonsBinding footer;

  @f.m0_2
  public final ButtonBarBinding header;

  @f.m0_2
  public final LinearLayout bodyLayout;

  @f.m0_2
  public final TabLayout tabLayout;

  @f.m0_2
  public final WebView webView;

  /**
   * header is a ButtonBarBinding and footer is an ImageButtonsBinding. Subclasses pass them by
   * position, so the parameter order must match the subclass call.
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
   * Uses the component from androidx.databinding.n_2.i(). The deprecated overload takes the
   * component explicitly.
   */
  public static MainWebBinding bind(@f.m0_2 View view) {
    return bind(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static MainWebBinding bind(@f.m0_2 View view, @f.o0_2 Object component) {
    // The cast throws ClassCastException unless the result is a MainWebBinding, so the layout id
    // must stay MAIN_WEB.
    return (MainWebBinding) ViewDataBinding.o(component, view, kr.co.beldalor.cymero.AppResources.Layout.MAIN_WEB);
  }

  @f.m0_2
  public static MainWebBinding inflate(@f.m0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.n_2.i());
  }

  @f.m0_2
  public static MainWebBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @f.m0_2
  @Deprecated
  public static MainWebBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot, @f.o0_2 Object component) {
    return (MainWebBinding) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.MAIN_WEB, root, attachToRoot, component);
  }

  @f.m0_2
  @Deprecated
  public static MainWebBinding inflate(@f.m0_2 LayoutInflater inflater, @f.o0_2 Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return (MainWebBinding) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.MAIN_WEB, null, false, component);
  }
}
