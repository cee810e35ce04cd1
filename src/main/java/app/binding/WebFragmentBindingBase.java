/*
 * Declares two included bindings and a WebView for the web fragment layout, along with static
 * factories that produce its binding. Overloads without a component supply DataBindingUtil's
 * default component and delegate to the deprecated ones. Those inflate layout_web_fragment through
 * inflateInternal or, for bind, build the binding for an existing view, and each result is cast to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebFragmentBindingBase extends ViewDataBinding {

    @NonNull
    public final ButtonBarBinding header;
    @NonNull
    public final ImageButtonsBinding content;
    @NonNull
    public final WebView webView;

    /**
     * The two included bindings and the WebView are stored as passed. _localFieldCount tells the
     * base class how many observed fields a subclass tracks.
     */
    public WebFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ButtonBarBinding header, ImageButtonsBinding content, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.content = content;
        this.webView = webView;
    }

    @NonNull
    public static WebFragmentBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false inflate the layout detached; the cast throws ClassCastException
        // if the layout's binding is not of this type.
        return (WebFragmentBindingBase)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, kr.co.beldalor.cymero.R.layout.layout_web_fragment, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WebFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Forwards all four arguments unchanged, so the component passed here, not the default
        // one, builds the binding.
        return (WebFragmentBindingBase)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, kr.co.beldalor.cymero.R.layout.layout_web_fragment, root, attachToRoot, bindingComponent);
    }

    public static WebFragmentBindingBase bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebFragmentBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds the binding for a view already inflated from layout_web_fragment, using the given
        // component.
        return (WebFragmentBindingBase)bind(bindingComponent, view, kr.co.beldalor.cymero.R.layout.layout_web_fragment);
    }
}
