/*
 * Declares the binding for the item_text layout and exposes its single TextView. The bind and
 * inflate overloads reach ViewDataBinding.bind or inflateInternal with the item_text layout id,
 * using DataBindingUtil.getDefaultComponent() whenever the caller passes no component. The
 * constructor just stores the view that a subclass hands it.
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

public abstract class TextViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public TextViewBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }

    /**
     * Expects the root of an inflated item_text layout. The work happens in the deprecated
     * overload, which receives the default component.
     */
    public static TextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (TextViewBinding) ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.item_text);
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent decides whether the inflated root is attached to viewGroup, as with
     * LayoutInflater.inflate.
     */
    @Deprecated
    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (TextViewBinding) ViewDataBinding.inflateInternal(layoutInflater, kr.co.beldalor.cymero.AppResources.Layout.item_text, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the root is returned detached. Its XML
        // layout params are not applied against any parent.
        return (TextViewBinding) ViewDataBinding.inflateInternal(layoutInflater, kr.co.beldalor.cymero.AppResources.Layout.item_text, null, false, bindingComponent);
    }
}
