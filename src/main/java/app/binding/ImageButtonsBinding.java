package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the imageButtons layout. The bindable label is held here and applied to the title by
 * the subclass.
 */
public abstract class ImageButtonsBinding extends ViewDataBinding {
    @f.o0_2 public String getLabel(){return this.label;}
    @f.m0_2 public final ImageButton firstButton;
    @f.m0_2 public final ImageButton secondButton;
    /**
     * In ImageButtonsBindingImpl this stores the label, sets dirty bit 0x1 and requests a rebind.
     */
    public abstract void setLabel(@f.o0_2 String label);
    /**
     * Writing this field directly instead of calling setLabel sets no dirty bit and requests no
     * rebind, so the title keeps its old text.
     */
    @androidx.databinding.Bindable public String label;
    public ImageButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton firstButton, ImageButton secondButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    public static ImageButtonsBinding bind(@f.m0_2 View view) {
        // Uses the default component. The view must be the root of an imageButtons layout for the
        // cast to hold.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageButtonsBinding bindWithComponent(@f.m0_2 View view,
            @f.o0_2 Object bindingComponent) {
        return (ImageButtonsBinding)ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.imageButtons);
    }

    @f.m0_2
    public static ImageButtonsBinding inflate(@f.m0_2 LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @f.m0_2
    public static ImageButtonsBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.m0_2
    public static ImageButtonsBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 ViewGroup root, boolean attachToRoot,
            @f.o0_2 Object bindingComponent) {
        return (ImageButtonsBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.imageButtons, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @f.m0_2
    public static ImageButtonsBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root view.
        return (ImageButtonsBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.imageButtons, null, false, bindingComponent);
    }
}
