/*
 * Declares the data-binding holder for the tab layout: a TabLayout, a WebView and an included
 * FragmentHeaderBinding, each held in a final field. All inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the tab layout id. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent(). The concrete class returned is
 * whatever the library maps to that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.beldalor.cymero.AppResources;

public abstract class TabBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final WebView webView;

    @NonNull
    public final FragmentHeaderBinding fragmentHeader;

    /**
     * The included header binding arrives already built. localFieldCount sizes the base class's
     * field tracking.
     */
    public TabBinding(Object component, View root, int localFieldCount, FragmentHeaderBinding fragmentHeader, TabLayout tabLayout, WebView webView) {
        super(component, root, localFieldCount);
        this.fragmentHeader = fragmentHeader;
        this.tabLayout = tabLayout;
        this.webView = webView;
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent, so nothing is attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // The cast throws ClassCastException if the tab layout maps to a binding of another type.
        return (TabBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.tab, null, false, component);
    }

    @NonNull
    @Deprecated
    public static TabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be non-null to receive the inflated view.
        return (TabBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.tab, root, attachToRoot, component);
    }

    public static TabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from the tab layout, because the library looks up the binding by that
        // layout id.
        return (TabBinding) ViewDataBinding.bind(component, view, AppResources.Layout.tab);
    }
}
