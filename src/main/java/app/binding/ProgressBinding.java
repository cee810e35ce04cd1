package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.n_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

/**
 * Abstract holder for the progress layout that exposes only its progress bar, which the subclass
 * supplies.
 */
public abstract class ProgressBinding extends ViewDataBinding {

    @m0_2
    public final ProgressBar progressBar;

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

    public static ProgressBinding bind(@m0_2 View root) {
        return bind(root, n_2.i());
    }

    @Deprecated
    public static ProgressBinding bind(@m0_2 View root, @o0_2 Object bindingComponent) {
        return (ProgressBinding) ViewDataBinding.o(bindingComponent, root, AppResources.Layout.progress);
    }

    @m0_2
    public static ProgressBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, n_2.i());
    }

    @m0_2
    public static ProgressBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot) {
        // Defaults the binding component to n_2.i(); the deprecated overload takes it explicitly.
        return inflate(inflater, root, attachToRoot, n_2.i());
    }

    @Deprecated
    @m0_2
    public static ProgressBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot, @o0_2 Object bindingComponent) {
        // Cast unchecked: a binding of another class throws ClassCastException.
        return (ProgressBinding) ViewDataBinding.k0(inflater, AppResources.Layout.progress, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @m0_2
    public static ProgressBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object bindingComponent) {
        return (ProgressBinding) ViewDataBinding.k0(inflater, AppResources.Layout.progress, null, false, bindingComponent);
    }
}
