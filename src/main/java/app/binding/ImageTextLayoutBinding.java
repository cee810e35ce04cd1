package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the imageText layout. All four view fields are final and set once in the
 * constructor.
 */
public abstract class ImageTextLayoutBinding extends ViewDataBinding {
    @f.m0_2 public final ImageView imageView;
    @f.m0_2 public final View bodyView;
    @f.m0_2 public final ConstraintLayout rootLayout;
    @f.m0_2 public final TextView titleText;
    public ImageTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, View bodyView, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.bodyView = bodyView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
    /**
     * Uses the default binding component. The cast below expects the view to be the root of an
     * imageText layout.
     */
    public static ImageTextLayoutBinding bind(@f.m0_2 View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageTextLayoutBinding bindWithComponent(@f.m0_2 View view,
            @f.o0_2 Object bindingComponent) {
        return (ImageTextLayoutBinding)ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.imageText);
    }

    @f.m0_2
    public static ImageTextLayoutBinding inflate(@f.m0_2 LayoutInflater inflater) {
        // Delegates with no parent, so the new root is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @f.m0_2
    public static ImageTextLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.m0_2
    public static ImageTextLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 ViewGroup root, boolean attachToRoot,
            @f.o0_2 Object bindingComponent) {
        return (ImageTextLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.imageText, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @f.m0_2
    public static ImageTextLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 Object bindingComponent) {
        // With a null parent and attachToRoot false, the returned root view stays detached; the
        // caller must add it to a hierarchy.
        return (ImageTextLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.imageText, null, false, bindingComponent);
    }
}
