/*
 * Binding base for the two-button layout: it holds the two ImageButton views and one bindable
 * String, label, and provides bind and inflate factories that resolve to the imageButtons layout.
 * Reads go through getLabel. Writes are left to a subclass's setLabel, so the subclass can mark
 * the binding dirty and notify observers. Overloads without a component argument pass
 * DataBindingUtil's default component to the variants that take one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonsBinding extends ViewDataBinding {
    /**
     * Returns the value last stored; it is null until a label is set.
     */
    @androidx.annotation.Nullable public String getLabel(){return this.label;}
    @androidx.annotation.NonNull public final ImageButton firstButton;
    @androidx.annotation.NonNull public final ImageButton secondButton;
    /**
     * An implementation must store the value in label and schedule a rebind; the subclass shown
     * does both.
     */
    public abstract void setLabel(@androidx.annotation.Nullable String label);
    /**
     * Public and writable, but assigning it directly skips the dirty flag and the notification
     * that setLabel performs, so the bound view does not refresh until something else triggers a
     * rebind.
     */
    @androidx.databinding.Bindable public String label;
    public ImageButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton firstButton, ImageButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    public static ImageButtonsBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageButtonsBinding bindWithComponent(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Finds or creates the binding for an existing view of the imageButtons layout and casts
        // it to this type.
        return (ImageButtonsBinding)ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.imageButtons);
    }

    @androidx.annotation.NonNull
    public static ImageButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ImageButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ImageButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view.
        return (ImageButtonsBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.imageButtons, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ImageButtonsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching; the caller must insert the returned
        // root view itself.
        return (ImageButtonsBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.imageButtons, null, false, bindingComponent);
    }
}
