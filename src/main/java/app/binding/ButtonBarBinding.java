/*
 * Declares a binding for a row of five JButton views plus a bindable name string, along with the
 * factories that produce it from the footer layout. Every bind and inflate overload ends in the
 * data binding library, which walks or inflates the layout and returns the binding class built for
 * R.layout.layout_footer; the result is then cast to this type. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.custom.JButton;

public abstract class ButtonBarBinding extends ViewDataBinding {
    /**
     * Holds the last value given to setName, and getName reads it directly. Each subclass decides
     * whether setting it refreshes any view.
     */
    @Bindable
    public String name;

    @NonNull
    public final JButton firstButton;

    @NonNull
    public final JButton secondButton;

    @NonNull
    public final JButton thirdButton;

    @NonNull
    public final JButton fourthButton;

    @NonNull
    public final JButton fifthButton;

    /**
     * The subclass resolves the five buttons from its mapped views and hands them in here.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            JButton firstButton, JButton secondButton, JButton thirdButton, JButton fourthButton,
                            JButton fifthButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    @Deprecated
    public static ButtonBarBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The layout id selects which binding class is built, so the cast holds only when the view
        // tree came from layout_footer.
        return (ButtonBarBinding) bind(bindingComponent, root, R.layout.layout_footer);
    }

    public static ButtonBarBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return (ButtonBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_footer, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ButtonBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_footer, null, false, bindingComponent);
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    public abstract void setName(@Nullable String name);
}
