/*
 * Declares the view holder for the twoText layout, with its ConstraintLayout and two TextViews,
 * plus static bind and inflate entry points. Each entry point ends in a ViewDataBinding call keyed
 * by AppResources.Layout.twoText and casts the binding it returns. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public abstract class TwoTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * rootLayout is taken as its own argument, apart from the root view handed to ViewDataBinding,
     * so the subclass decides which view fills each field.
     */
    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Binds a view tree already inflated from the twoText layout instead of inflating one.
     */
    public static TwoTextBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (TwoTextBinding) ViewDataBinding.bind(bindingComponent, root, AppResources.Layout.twoText);
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TwoTextBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.twoText, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with a null parent and attachToRoot false, so nothing
        // is attached.
        return (TwoTextBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.twoText, null, false, bindingComponent);
    }
}
