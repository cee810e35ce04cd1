package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import f.m0_2;
import f.o0_2;
import kr.co.beldalor.cymero.AppResources;

/**
 * Abstract data binding for the tab layout: an included fragment header, a TabLayout and a
 * WebView.
 */
public abstract class TabBinding extends ViewDataBinding {
    @m0_2
    public final TabLayout tabLayout;

    @m0_2
    public final WebView webView;

    @m0_2
    public final ImageButtonBinding fragmentHeader;

    /**
     * Arguments run header, tab layout, web view. TabBindingImpl passes slots 1, 2 and 3, with
     * localFieldCount 1 for the header include.
     */
    public TabBinding(Object component, View root, int localFieldCount, ImageButtonBinding fragmentHeader, TabLayout tabLayout, WebView webView) {
        super(component, root, localFieldCount);
        this.fragmentHeader = fragmentHeader;
        this.tabLayout = tabLayout;
        this.webView = webView;
    }

    @m0_2
    public static TabBinding inflate(@m0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    public static TabBinding inflate(@m0_2 LayoutInflater layoutInflater, @o0_2 ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass the default component. The deprecated ones take the
        // component as a plain Object.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @m0_2
    @Deprecated
    public static TabBinding inflate(@m0_2 LayoutInflater layoutInflater, @o0_2 Object component) {
        return (TabBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.tab, null, false, component);
    }

    @m0_2
    @Deprecated
    public static TabBinding inflate(@m0_2 LayoutInflater layoutInflater, @o0_2 ViewGroup root, boolean attachToRoot, @o0_2 Object component) {
        return (TabBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.tab, root, attachToRoot, component);
    }

    public static TabBinding bind(@m0_2 View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabBinding bind(@m0_2 View view, @o0_2 Object component) {
        // The view must come from the tab layout, or the cast does not hold.
        return (TabBinding) ViewDataBinding.bind(component, view, AppResources.Layout.tab);
    }
}
