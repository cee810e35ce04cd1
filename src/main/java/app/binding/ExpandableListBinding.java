/*
 * Declares the view holder for the expandableList layout, holding its one ExpandableListView, plus
 * static bind and inflate entry points. Each entry point ends in a ViewDataBinding call keyed by
 * AppResources.Layout.expandableList and casts the binding it returns. The overloads without a
 * component argument fill in the default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public abstract class ExpandableListBinding extends ViewDataBinding {

    @NonNull
    public final ExpandableListView expandableList;

    /**
     * The list view arrives already looked up by the subclass. This constructor only forwards the
     * first three arguments to ViewDataBinding and stores the list view.
     */
    public ExpandableListBinding(Object bindingComponent, View root, int localFieldCount, ExpandableListView expandableList) {
        super(bindingComponent, root, localFieldCount);
        this.expandableList = expandableList;
    }

    public static ExpandableListBinding bind(@NonNull View root) {
        // Every non-deprecated entry point uses the value of DataBindingUtil.getDefaultComponent() as the binding component.
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpandableListBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        return (ExpandableListBinding) ViewDataBinding.bind(bindingComponent, root, AppResources.Layout.expandableList);
    }

    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root view gets no parent layout params and
        // stays unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ExpandableListBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.expandableList, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ExpandableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument overload called with a null parent and attachToRoot
        // false.
        return (ExpandableListBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.expandableList, null, false, bindingComponent);
    }
}
