/*
 * Declares the binding for the fragment_header layout: a typed reference to its image button plus
 * one bindable String, text. The setter for text is left abstract, so a subclass decides how the
 * value reaches the views. All the static bind and inflate overloads end in ViewDataBinding.bind
 * or inflateInternal with the fragment_header layout id. They substitute
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHeaderBinding extends ViewDataBinding {

    /**
     * Read through getText(). Writes should go through setText, because a direct write to the
     * field neither marks the binding dirty nor schedules a rebind.
     */
    @Bindable
    public String text;

    @NonNull
    public final ImageButton imageButton;

    public FragmentHeaderBinding(Object bindingComponent, View view, int localFieldCount, ImageButton imageButton) {
        super(bindingComponent, view, localFieldCount);
        this.imageButton = imageButton;
    }

    public static FragmentHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHeaderBinding) ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.fragment_header);
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent decides whether the inflated root is attached to viewGroup, as with
     * LayoutInflater.inflate; bindingComponent is passed on unchanged.
     */
    @Deprecated
    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, kr.co.beldalor.cymero.AppResources.Layout.fragment_header, viewGroup, attachToParent, bindingComponent);
    }

    @Nullable
    public String getText() {
        return this.text;
    }

    /**
     * Implementations store the value in text and refresh the bound views; ImageButtonBindingImpl
     * does this by setting a dirty bit and requesting a rebind.
     */
    public abstract void setText(@Nullable String str);

    @Deprecated
    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with no parent and attachToParent false.
        return (FragmentHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, kr.co.beldalor.cymero.AppResources.Layout.fragment_header, null, false, bindingComponent);
    }
}
