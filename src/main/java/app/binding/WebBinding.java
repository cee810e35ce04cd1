/*
 * Declares the data-binding holder for the web layout: an included ButtonBarBinding, an included
 * ImageButtonsBinding and a WebView, each in a final field set once by the constructor. The
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the web layout id. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.beldalor.cymero.AppResources;

public abstract class WebBinding extends ViewDataBinding {
    @NonNull
    public final ButtonBarBinding headerInclude;

    @NonNull
    public final ImageButtonsBinding footerInclude;

    @NonNull
    public final android.webkit.WebView webView;

    /**
     * The included bindings arrive already built. localFieldCount sizes the base class's field
     * tracking.
     */
    public WebBinding(Object view, View root, int localFieldCount
        , ButtonBarBinding headerInclude, ImageButtonsBinding footerInclude, WebView webView
    ) {
        super(view, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.webView = webView;
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
    ) {
        // The cast throws ClassCastException if the web layout maps to a binding of another type.
        return (WebBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.web, null, false, component);
    }

    @NonNull
    @Deprecated
    public static WebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component
    ) {
        // When attachToRoot is true, root must be non-null to receive the inflated view.
        return (WebBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.web, root, attachToRoot, component);
    }

    public static WebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the web layout, because the library finds the binding by that
        // layout id.
        return (WebBinding) ViewDataBinding.bind(component, view, AppResources.Layout.web);
    }
}
