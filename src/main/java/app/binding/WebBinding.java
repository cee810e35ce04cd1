package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import f.m0_2;
import f.o0_2;
import kr.co.beldalor.cymero.AppResources;

/**
 * Abstract data binding for the web layout: an included header, an included footer and a web view.
 */
public abstract class WebBinding extends ViewDataBinding {
    @m0_2
    public final ButtonBarBinding headerInclude;

    @m0_2
    public final ImageButtonsBinding footerInclude;

    @m0_2
    public final android.webkit.WebView webView;

    /**
     * localFieldCount is the number of observed fields. WebBindingImpl passes 2, one for each
     * include.
     */
    public WebBinding(Object view, View root, int localFieldCount
        , ButtonBarBinding headerInclude, ImageButtonsBinding footerInclude, WebView webView
    ) {
        super(view, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.webView = webView;
    }

    @m0_2
    public static WebBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static WebBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    @Deprecated
    public static WebBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object component
    ) {
        // The cast holds only if the web layout maps to a subclass of this type.
        return (WebBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.web, null, false, component);
    }

    @m0_2
    @Deprecated
    public static WebBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot, @o0_2 Object component
    ) {
        return (WebBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.web, root, attachToRoot, component);
    }

    public static WebBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebBinding bind(@m0_2 View view, @o0_2 Object component) {
        // The view must come from the web layout, or the cast does not hold.
        return (WebBinding) ViewDataBinding.bind(component, view, AppResources.Layout.web);
    }
}
