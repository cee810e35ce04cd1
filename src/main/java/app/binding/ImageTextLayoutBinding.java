/*
 * Typed holder for the image-and-text layout: an image, a generic body view, the root
 * ConstraintLayout and a title TextView, all fixed at construction. Static bind and inflate
 * methods get the binding either from an existing view or by inflating the imageText layout. Every
 * path ends in ViewDataBinding.bind or inflateInternal, followed by a cast to this type. Overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull public final ImageView imageView;
    /**
     * Typed as a plain View, so callers must cast it to use anything more specific.
     */
    @androidx.annotation.NonNull public final View bodyView;
    @androidx.annotation.NonNull public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull public final TextView titleText;
    /**
     * Arguments are positional; the subclass passes slot 0 as rootLayout, so this field is the
     * layout's own root view.
     */
    public ImageTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, View bodyView, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.bodyView = bodyView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
    /**
     * Delegates to bindWithComponent with the default component.
     */
    public static ImageTextLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextLayoutBinding bindWithComponent(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes that the imageText layout id maps to a binding of this type.
        return (ImageTextLayoutBinding)ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.imageText);
    }

    @androidx.annotation.NonNull
    public static ImageTextLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ImageTextLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ImageTextLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // root and attachToRoot are passed to inflateInternal unchanged.
        return (ImageTextLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.imageText, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ImageTextLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Fixes root to null and attachToRoot to false, so the returned view is detached.
        return (ImageTextLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.imageText, null, false, bindingComponent);
    }
}
