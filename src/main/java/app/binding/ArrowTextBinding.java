/*
 * Declares the data-binding holder for the arrow_text layout: four JArrowText views, a title and a
 * subtitle TextView, and the ConstraintLayout root, each set once in a final field by the
 * constructor. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the arrow_text layout id. The object returned is the binding class the
 * data-binding library maps to that layout, cast to this type. Overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.JArrowText;

public abstract class ArrowTextBinding extends ViewDataBinding {
    @NonNull
    public final JArrowText firstArrowText;

    @NonNull
    public final JArrowText fourthArrowText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final JArrowText secondArrowText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final JArrowText thirdArrowText;

    @NonNull
    public final TextView titleText;

    /**
     * Subclasses pass views they have already located. localFieldCount goes to ViewDataBinding,
     * which sizes its observable-field tracking by it.
     */
    public ArrowTextBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView subtitleText, ConstraintLayout rootLayout, JArrowText firstArrowText, JArrowText secondArrowText, JArrowText thirdArrowText, JArrowText fourthArrowText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.firstArrowText = firstArrowText;
        this.secondArrowText = secondArrowText;
        this.thirdArrowText = thirdArrowText;
        this.fourthArrowText = fourthArrowText;
    }

    @NonNull
    public static ArrowTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent, so the returned root is not attached to any view.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrowTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArrowTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // A null parent with false means the root is neither attached nor given layout params from
        // a parent. The cast throws ClassCastException if arrow_text maps to a binding of another
        // type.
        return (ArrowTextBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.arrow_text, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ArrowTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, viewGroup must be non-null, because the inflated root is
        // added to it.
        return (ArrowTextBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.arrow_text, viewGroup, attachToParent, bindingComponent);
    }

    public static ArrowTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArrowTextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from the arrow_text layout, because the library looks up the binding
        // class by that layout id.
        return (ArrowTextBinding) ViewDataBinding.bind(bindingComponent, view, AppResources.Layout.arrow_text);
    }
}
