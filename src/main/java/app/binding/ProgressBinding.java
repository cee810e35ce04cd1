/*
 * Declares the view holder for the progress layout, which exposes a single ProgressBar, together
 * with static bind and inflate entry points. Each of them finishes in a ViewDataBinding call keyed
 * by AppResources.Layout.progress and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public abstract class ProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

    /**
     * Binds an already inflated progress layout, using DataBindingUtil.getDefaultComponent() as
     * the component.
     */
    public static ProgressBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (ProgressBinding) ViewDataBinding.bind(bindingComponent, root, AppResources.Layout.progress);
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, through the deprecated two-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the binding component to DataBindingUtil.getDefaultComponent(); the deprecated overload takes it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id picks which concrete binding the library creates, and the cast to
        // ProgressBinding relies on that.
        return (ProgressBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.progress, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent, so the layout's root keeps no parent layout params and is not
        // attached.
        return (ProgressBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.progress, null, false, bindingComponent);
    }
}
