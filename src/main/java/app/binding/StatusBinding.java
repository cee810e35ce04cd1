/*
 * Abstract data binding class holding seven TextView references for the status layout. Instances
 * come from the static inflate and bind methods, which pass AppResources.Layout.status to
 * ViewDataBinding. The library then creates the concrete subclass, and that subclass supplies the
 * views to the constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.AppResources;

public abstract class StatusBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    /**
     * Stores each view once in its final field; bindingComponent and localFieldCount go unchanged
     * to ViewDataBinding.
     */
    public StatusBinding(Object bindingComponent, View root, int localFieldCount,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText, TextView sixthText, TextView seventhText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    @NonNull
    public static StatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // With attachToParent true, the inflated root is added to parent during inflation; the
        // layout id decides which concrete binding comes back.
        return ViewDataBinding.<StatusBinding>inflateInternal(inflater, AppResources.Layout.status, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static StatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<StatusBinding>inflateInternal(inflater, AppResources.Layout.status, null, false, component);
    }

    public static StatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StatusBinding bind(@NonNull View view, @Nullable Object component
    ) {
        // view should be the root of the status layout; the library's result is cast to
        // StatusBinding.
        return (StatusBinding)bind(component, view, AppResources.Layout.status);
    }
}
