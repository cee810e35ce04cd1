/*
 * Gives typed access to the web_form layout's text input, container, progress bar and web view. A
 * subclass passes the views to the constructor. The static inflate and bind methods reach that
 * instance through the data binding library, using the default component unless one is supplied.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WebFormBinding extends ViewDataBinding {
  /**
   * Stores each view in its field; subclasses must pass them in this parameter order.
   */
  public WebFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, LinearLayout container, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.container = container;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public final EditText inputText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as a WebView so callers can load content and change its settings without a cast.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public static WebFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view without a parent and leaves it detached.
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.web_form, null, false, component);
  }

  @NonNull
  public static WebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.web_form, root, attachToRoot, component);
  }

  public static WebFormBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebFormBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from web_form, cast to this type.
    return (WebFormBinding) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.web_form);
  }
}
