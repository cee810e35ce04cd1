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

/**
 * Abstract data binding for the arrow_text layout: a root, a title, a subtitle and four JArrowText
 * views.
 */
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
     * Arguments run title, subtitle, root, then the first to fourth arrow texts.
     * ArrowTextBindingImpl passes slots 5, 6, 0 and 1 to 4 in that order.
     */
    public ArrowTextBinding(Object arrowTextBinding, View view, int i, TextView textView, TextView textView2, ConstraintLayout constraintLayout, JArrowText jArrowText, JArrowText jArrowText2, JArrowText jArrowText3, JArrowText jArrowText4) {
        super(arrowTextBinding, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.rootLayout = constraintLayout;
        this.firstArrowText = jArrowText;
        this.secondArrowText = jArrowText2;
        this.thirdArrowText = jArrowText3;
        this.fourthArrowText = jArrowText4;
    }

    @NonNull
    public static ArrowTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component held by DataBindingUtil.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrowTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ArrowTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The view is inflated with no parent and left unattached. The cast holds only if
        // arrow_text maps to a subclass of this type.
        return (ArrowTextBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.arrow_text, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static ArrowTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ArrowTextBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.Layout.arrow_text, viewGroup, z, obj);
    }

    public static ArrowTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArrowTextBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must come from arrow_text, or the cast does not hold.
        return (ArrowTextBinding) ViewDataBinding.bind(obj, view, AppResources.Layout.arrow_text);
    }
}
