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
 * Abstract holder for the tabs layout views. includedLayout is a nested ImageButtonBinding, not a
 * View.
 */
public abstract class TabsBinding extends ViewDataBinding {
    @f.m0_2
    public final FrameLayout contentFrame;

    @f.m0_2
    public final ImageButtonBinding includedLayout;

    @f.m0_2
    public final ProgressBar progressBar;

    @f.m0_2
    public final TabLayout tabLayout;

    /**
     * Views must arrive in this order. A subclass that reorders its casts would fail with
     * ClassCastException, since all four types differ.
     */
    public TabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame, ImageButtonBinding includedLayout, ProgressBar progressBar
        , TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.includedLayout = includedLayout;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
    }

    public static TabsBinding bind(@f.m0_2 View view) {
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabsBinding bindWith(@f.m0_2 View view, @f.o0_2 Object component) {
        // The cast relies on the tabs layout resolving to a TabsBinding subclass.
        return (TabsBinding) ViewDataBinding.bind(component, view, AppResources.Layout.tabs);
    }

    @f.m0_2
    public static TabsBinding inflate(@f.m0_2 LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @f.m0_2
    public static TabsBinding inflate(@f.m0_2 LayoutInflater inflater,
                                      @f.o0_2 ViewGroup root, boolean attachToRoot) {
        // root must be non-null when attachToRoot is true.
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.m0_2
    public static TabsBinding inflateWith(@f.m0_2 LayoutInflater inflater,
                                          @f.o0_2 ViewGroup root, boolean attachToRoot,
                                          @f.o0_2 Object component) {
        // All inflate overloads reach inflateInternal with the tabs layout id.
        return (TabsBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.tabs, root, attachToRoot, component);
    }

    @Deprecated
    @f.m0_2
    public static TabsBinding inflateWith(@f.m0_2 LayoutInflater inflater,
                                          @f.o0_2 Object component) {
        return (TabsBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.tabs, null, false, component);
    }
}
