package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.n_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

/**
 * Abstract holder for the twoText layout. Unlike ExpandableListBinding, it also keeps the
 * ConstraintLayout root, which the subclass passes in with the two text views.
 */
public abstract class TwoTextBinding extends ViewDataBinding {

    @m0_2
    public final ConstraintLayout rootLayout;

    @m0_2
    public final TextView firstText;

    @m0_2
    public final TextView secondText;

    /**
     * firstText and secondText share a type and are positional, so a subclass can swap them
     * without a compile error.
     */
    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static TwoTextBinding bind(@m0_2 View root) {
        return bind(root, n_2.i());
    }

    @Deprecated
    public static TwoTextBinding bind(@m0_2 View root, @o0_2 Object bindingComponent) {
        // Unchecked cast: the binding produced for this view must be a TwoTextBinding, or
        // ClassCastException is thrown.
        return (TwoTextBinding) ViewDataBinding.o(bindingComponent, root, AppResources.Layout.twoText);
    }

    @m0_2
    public static TwoTextBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, n_2.i());
    }

    @m0_2
    public static TwoTextBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, n_2.i());
    }

    @Deprecated
    @m0_2
    public static TwoTextBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot, @o0_2 Object bindingComponent) {
        return (TwoTextBinding) ViewDataBinding.k0(inflater, AppResources.Layout.twoText, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @m0_2
    public static TwoTextBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object bindingComponent) {
        return (TwoTextBinding) ViewDataBinding.k0(inflater, AppResources.Layout.twoText, null, false, bindingComponent);
    }
}
