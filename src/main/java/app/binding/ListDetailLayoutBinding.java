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

/**
 * Binding for the listDetail layout: thirteen DetailText fields named by position, plus container,
 * list, spinner, progress bar and title.
 */
public abstract class ListDetailLayoutBinding extends ViewDataBinding {
    @f.m0_2 public final LinearLayout container;
    @f.m0_2 public final ProgressBar progressBar;
    @f.m0_2 public final RecyclerView recyclerView;
    @f.m0_2 public final Spinner spinner;
    @f.m0_2 public final DetailText detailOne;
    @f.m0_2 public final DetailText detailTwo;
    @f.m0_2 public final DetailText detailThree;
    @f.m0_2 public final DetailText detailFour;
    @f.m0_2 public final DetailText detailFive;
    @f.m0_2 public final DetailText detailSix;
    @f.m0_2 public final TextView titleText;
    @f.m0_2 public final DetailText detailSeven;
    @f.m0_2 public final DetailText detailEight;
    @f.m0_2 public final DetailText detailNine;
    @f.m0_2 public final DetailText detailTen;
    @f.m0_2 public final DetailText detailEleven;
    @f.m0_2 public final DetailText detailTwelve;
    @f.m0_2 public final DetailText detailThirteen;
    /**
     * Parameters are positional, and thirteen of them share the DetailText type. Passing them out
     * of order compiles and runs, but the fields then point at the wrong views. titleText sits
     * between detailSix and detailSeven.
     */
    public ListDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ProgressBar progressBar, RecyclerView recyclerView, Spinner spinner,
            DetailText detailOne, DetailText detailTwo, DetailText detailThree, DetailText detailFour,
            DetailText detailFive, DetailText detailSix, TextView titleText, DetailText detailSeven,
            DetailText detailEight, DetailText detailNine, DetailText detailTen,
            DetailText detailEleven, DetailText detailTwelve, DetailText detailThirteen) {
        // _localFieldCount is passed through unchanged to ViewDataBinding.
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
    public static ListDetailLayoutBinding bind(@f.m0_2 View view) {
        // Uses the default component. The view must be the root of a listDetail layout for the
        // cast to hold.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListDetailLayoutBinding bindWithComponent(@f.m0_2 View view,
            @f.o0_2 Object bindingComponent) {
        return (ListDetailLayoutBinding)ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.listDetail);
    }

    @f.m0_2
    public static ListDetailLayoutBinding inflate(@f.m0_2 LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @f.m0_2
    public static ListDetailLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.m0_2
    public static ListDetailLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 ViewGroup root, boolean attachToRoot,
            @f.o0_2 Object bindingComponent) {
        return (ListDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.listDetail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @f.m0_2
    public static ListDetailLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root.
        return (ListDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.listDetail, null, false, bindingComponent);
    }
}
