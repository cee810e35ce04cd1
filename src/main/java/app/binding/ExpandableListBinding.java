package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.n_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

/**
 * Abstract holder for the expandableList layout that exposes only the list view. Subclasses such
 * as ExpandableListItemBinding pass that view in.
 */
public abstract class ExpandableListBinding extends ViewDataBinding {

    @m0_2
    public final ExpandableListView expandableList;

    public ExpandableListBinding(Object bindingComponent, View root, int localFieldCount, ExpandableListView expandableList) {
        super(bindingComponent, root, localFieldCount);
        this.expandableList = expandableList;
    }

    public static ExpandableListBinding bind(@m0_2 View root) {
        // Every non-deprecated entry point uses the value of n_2.i() as the binding component.
        return bind(root, androidx.databinding.n_2.i());
    }

    @Deprecated
    public static ExpandableListBinding bind(@m0_2 View root, @o0_2 Object bindingComponent) {
        // The result is cast unchecked, so a binding of another class throws ClassCastException
        // here.
        return (ExpandableListBinding) ViewDataBinding.o(bindingComponent, root, AppResources.Layout.expandableList);
    }

    @m0_2
    public static ExpandableListBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, n_2.i());
    }

    @m0_2
    public static ExpandableListBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, n_2.i());
    }

    @Deprecated
    @m0_2
    public static ExpandableListBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot, @o0_2 Object bindingComponent) {
        return (ExpandableListBinding) ViewDataBinding.k0(inflater, AppResources.Layout.expandableList, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @m0_2
    public static ExpandableListBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object bindingComponent) {
        return (ExpandableListBinding) ViewDataBinding.k0(inflater, AppResources.Layout.expandableList, null, false, bindingComponent);
    }
}
