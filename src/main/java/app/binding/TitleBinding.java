/*
 * Abstract data binding class exposing the single TextView of the title layout. The static inflate
 * and bind methods give AppResources.Layout.title to ViewDataBinding, which creates the concrete
 * subclass; overloads without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    public TitleBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the component overload, which inflates with a null parent and does not
        // attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The layout id selects the concrete binding; attachToParent true adds the root to parent
        // during inflation.
        return ViewDataBinding.<TitleBinding>inflateInternal(inflater, AppResources.Layout.title, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<TitleBinding>inflateInternal(inflater, AppResources.Layout.title, null, false, component);
    }

    public static TitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleBinding bind(@NonNull View view, @Nullable Object component
    ) {
        // Returns the library's binding for view as the title layout, cast to this type.
        return (TitleBinding)bind(component, view, AppResources.Layout.title);
    }
}
