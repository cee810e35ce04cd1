/*
 * Holds typed references to the views of the form layout (a container, a progress bar, a spinner
 * and seventeen DetailText fields) for use with the data binding library. The class is abstract.
 * Instances come from inflate or bind, which pass the layout resource AppResources.Layout.form to
 * ViewDataBinding. The library then builds the concrete binding for that layout, and the subclass
 * constructor fills these fields. Each overload without a component argument reads
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, so every path
 * ends in inflateInternal or the library's bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.DetailText;

public abstract class FormBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final DetailText detailOne;

    @NonNull
    public final DetailText detailTwo;

    @NonNull
    public final DetailText detailThree;

    @NonNull
    public final DetailText detailFour;

    @NonNull
    public final DetailText detailFive;

    @NonNull
    public final DetailText detailSix;

    @NonNull
    public final DetailText detailSeven;

    @NonNull
    public final DetailText detailEight;

    @NonNull
    public final DetailText detailNine;

    @NonNull
    public final DetailText detailTen;

    @NonNull
    public final DetailText detailEleven;

    @NonNull
    public final DetailText detailTwelve;

    @NonNull
    public final DetailText detailThirteen;

    @NonNull
    public final DetailText detailFourteen;

    @NonNull
    public final DetailText detailFifteen;

    @NonNull
    public final DetailText detailSixteen;

    @NonNull
    public final DetailText detailSeventeen;

    /**
     * Called by the concrete subclass with views it has already located. bindingComponent and
     * localFieldCount pass straight to ViewDataBinding, and each view argument is stored once in
     * its final field, in declaration order.
     */
    public FormBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, ProgressBar progressBar, Spinner spinner, DetailText detailOne,
            DetailText detailTwo, DetailText detailThree, DetailText detailFour,
            DetailText detailFive, DetailText detailSix, DetailText detailSeven,
            DetailText detailEight, DetailText detailNine, DetailText detailTen,
            DetailText detailEleven, DetailText detailTwelve, DetailText detailThirteen,
            DetailText detailFourteen, DetailText detailFifteen, DetailText detailSixteen,
            DetailText detailSeventeen) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailSix = detailSix;
        this.detailSeven = detailSeven;
        this.detailEight = detailEight;
        this.detailNine = detailNine;
        this.detailTen = detailTen;
        this.detailEleven = detailEleven;
        this.detailTwelve = detailTwelve;
        this.detailThirteen = detailThirteen;
        this.detailFourteen = detailFourteen;
        this.detailFifteen = detailFifteen;
        this.detailSixteen = detailSixteen;
        this.detailSeventeen = detailSeventeen;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and, through the two-argument overload, a null parent with no
        // attaching, so the caller must add the returned root view to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The layout id tells the library which concrete binding to create; when attachToParent is
        // true, the inflated root is added to parent as part of inflation.
        return ViewDataBinding.<FormBinding>inflateInternal(inflater, AppResources.Layout.form, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FormBinding>inflateInternal(inflater, AppResources.Layout.form, null, false, component);
    }

    public static FormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding for AppResources.Layout.form and the result is cast to
        // this type; the view passed in is expected to be the root of that layout.
        return (FormBinding)bind(component, view, AppResources.Layout.form);
    }
}
