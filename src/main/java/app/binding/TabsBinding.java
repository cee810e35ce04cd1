/*
 * Abstract base for bindings of the tabs layout. It holds a content frame, a progress bar, a tab
 * strip and the nested binding of the included header, each set once by the constructor. Static
 * factories route through ViewDataBinding, so the concrete class mapped to the tabs layout is what
 * gets built. They use DataBindingUtil's default component unless one is passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import kr.co.beldalor.cymero.AppResources;

/**
 * Abstract holder for the tabs layout views. includedLayout is a nested FragmentHeaderBinding, not a
 * View.
 */
public abstract class TabsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final FrameLayout contentFrame;

    @androidx.annotation.NonNull
    public final FragmentHeaderBinding includedLayout;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final TabLayout tabLayout;

    /**
     * Arguments are taken by position and stored as given. _localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame, FragmentHeaderBinding includedLayout, ProgressBar progressBar
        , TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
    }

    public static TabsBinding bind(@androidx.annotation.NonNull View view) {
        // Delegates to bindWith with the default component from DataBindingUtil.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabsBinding bindWith(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only if the binding class registered for the tabs layout extends
        // TabsBinding.
        return (TabsBinding) ViewDataBinding.bind(component, view, AppResources.Layout.tabs);
    }

    @androidx.annotation.NonNull
    public static TabsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TabsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout params. With attachToRoot true the view is also added to root, so
        // root must then be non-null.
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabsBinding inflateWith(@androidx.annotation.NonNull LayoutInflater inflater,
                                          @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                          @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the tabs layout and returns the binding it creates for the new
        // root.
        return (TabsBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.tabs, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static TabsBinding inflateWith(@androidx.annotation.NonNull LayoutInflater inflater,
                                          @androidx.annotation.Nullable Object component) {
        // With no parent and no attach, the returned root is detached and gets no layout params
        // from a parent.
        return (TabsBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.tabs, null, false, component);
    }
}
