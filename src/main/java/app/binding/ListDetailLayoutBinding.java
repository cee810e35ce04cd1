/*
 * Typed holder for the list-and-detail layout: a container, a progress bar, a RecyclerView, a
 * Spinner, a title TextView and thirteen DetailText views, all final and set once by the
 * constructor. The bind and inflate factories resolve the listDetail layout through
 * ViewDataBinding and cast the result to this type. Overloads without a component argument use
 * DataBindingUtil's default component. No variables or setters are declared, so the class exposes
 * views only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.beldalor.cymero.custom.DetailText;

public abstract class ListDetailLayoutBinding extends ViewDataBinding {
    /**
     * There are eighteen view fields in all, and a subclass must supply each one because the class
     * is abstract.
     */
    @androidx.annotation.NonNull public final LinearLayout container;
    @androidx.annotation.NonNull public final ProgressBar progressBar;
    @androidx.annotation.NonNull public final RecyclerView recyclerView;
    @androidx.annotation.NonNull public final Spinner spinner;
    /**
     * The DetailText fields are told apart only by name, so their order in the constructor call
     * decides which view each one refers to.
     */
    @androidx.annotation.NonNull public final DetailText detailOne;
    @androidx.annotation.NonNull public final DetailText detailTwo;
    @androidx.annotation.NonNull public final DetailText detailThree;
    @androidx.annotation.NonNull public final DetailText detailFour;
    @androidx.annotation.NonNull public final DetailText detailFive;
    @androidx.annotation.NonNull public final DetailText detailSix;
    /**
     * titleText sits between detailSix and detailSeven, matching its place in the constructor's
     * parameter list.
     */
    @androidx.annotation.NonNull public final TextView titleText;
    @androidx.annotation.NonNull public final DetailText detailSeven;
    @androidx.annotation.NonNull public final DetailText detailEight;
    @androidx.annotation.NonNull public final DetailText detailNine;
    @androidx.annotation.NonNull public final DetailText detailTen;
    @androidx.annotation.NonNull public final DetailText detailEleven;
    @androidx.annotation.NonNull public final DetailText detailTwelve;
    @androidx.annotation.NonNull public final DetailText detailThirteen;
    /**
     * Eighteen positional view arguments follow the three that go to ViewDataBinding. Thirteen of
     * them share the type DetailText, so passing two of those in swapped positions still compiles
     * but leaves each field pointing at the other's view.
     */
    public ListDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ProgressBar progressBar, RecyclerView recyclerView, Spinner spinner,
            DetailText detailOne, DetailText detailTwo, DetailText detailThree, DetailText detailFour,
            DetailText detailFive, DetailText detailSix, TextView titleText, DetailText detailSeven,
            DetailText detailEight, DetailText detailNine, DetailText detailTen,
            DetailText detailEleven, DetailText detailTwelve, DetailText detailThirteen) {
        // The three leading arguments are handed to ViewDataBinding unchanged before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailSix = detailSix;
        this.titleText = titleText;
        this.detailSeven = detailSeven;
        this.detailEight = detailEight;
        this.detailNine = detailNine;
        this.detailTen = detailTen;
        this.detailEleven = detailEleven;
        this.detailTwelve = detailTwelve;
        this.detailThirteen = detailThirteen;
    }
    /**
     * Uses the default component and delegates to bindWithComponent.
     */
    public static ListDetailLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDetailLayoutBinding bindWithComponent(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Finds or creates the binding for a view inflated from the listDetail layout; the cast
        // assumes that layout maps to this class.
        return (ListDetailLayoutBinding)ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.listDetail);
    }

    @androidx.annotation.NonNull
    public static ListDetailLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ListDetailLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot along with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ListDetailLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot true the inflated hierarchy is added to root. With false, root only
        // provides layout parameters, and a null root provides none.
        return (ListDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.listDetail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ListDetailLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Fixes root to null and attachToRoot to false, so the caller must attach the returned
        // view.
        return (ListDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.listDetail, null, false, bindingComponent);
    }
}
