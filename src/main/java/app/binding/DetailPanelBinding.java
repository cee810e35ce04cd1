package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.n_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.DetailText;

/**
 * Abstract holder for the detailPanel layout: an included ImageButtonBinding, a progress bar and
 * fourteen DetailText fields. All are final and set once by the subclass constructor.
 */
public abstract class DetailPanelBinding extends ViewDataBinding {

    /**
     * The included layout is exposed as its own binding object rather than as a view.
     */
    @m0_2
    public final ImageButtonBinding includedBinding;

    @m0_2
    public final ProgressBar progressBar;

    @m0_2
    public final DetailText firstDetail;

    @m0_2
    public final DetailText secondDetail;

    @m0_2
    public final DetailText thirdDetail;

    @m0_2
    public final DetailText fourthDetail;

    @m0_2
    public final DetailText fifthDetail;

    @m0_2
    public final DetailText sixthDetail;

    @m0_2
    public final DetailText seventhDetail;

    @m0_2
    public final DetailText eighthDetail;

    @m0_2
    public final DetailText ninthDetail;

    @m0_2
    public final DetailText tenthDetail;

    @m0_2
    public final DetailText eleventhDetail;

    @m0_2
    public final DetailText twelfthDetail;

    @m0_2
    public final DetailText thirteenthDetail;

    @m0_2
    public final DetailText fourteenthDetail;

    /**
     * Parameters are assigned to fields by position. A subclass passing two DetailText views in
     * swapped positions compiles but fills the wrong fields, since only types are checked.
     */
    public DetailPanelBinding(Object bindingComponent, View root, int localFieldCount, ImageButtonBinding includedBinding, ProgressBar progressBar, DetailText firstDetail, DetailText secondDetail, DetailText thirdDetail, DetailText fourthDetail, DetailText fifthDetail, DetailText sixthDetail, DetailText seventhDetail, DetailText eighthDetail, DetailText ninthDetail, DetailText tenthDetail, DetailText eleventhDetail, DetailText twelfthDetail, DetailText thirteenthDetail, DetailText fourteenthDetail) {
        super(bindingComponent, root, localFieldCount);
        this.includedBinding = includedBinding;
        this.progressBar = progressBar;
        this.firstDetail = firstDetail;
        this.secondDetail = secondDetail;
        this.thirdDetail = thirdDetail;
        this.fourthDetail = fourthDetail;
        this.fifthDetail = fifthDetail;
        this.sixthDetail = sixthDetail;
        this.seventhDetail = seventhDetail;
        this.eighthDetail = eighthDetail;
        this.ninthDetail = ninthDetail;
        this.tenthDetail = tenthDetail;
        this.eleventhDetail = eleventhDetail;
        this.twelfthDetail = twelfthDetail;
        this.thirteenthDetail = thirteenthDetail;
        this.fourteenthDetail = fourteenthDetail;
    }

    public static DetailPanelBinding bind(@m0_2 View root) {
        // The value of n_2.i() is the binding component for every non-deprecated entry point.
        return bind(root, n_2.i());
    }

    @Deprecated
    public static DetailPanelBinding bind(@m0_2 View root, @o0_2 Object bindingComponent) {
        return (DetailPanelBinding) ViewDataBinding.o(bindingComponent, root, AppResources.Layout.detailPanel);
    }

    @m0_2
    public static DetailPanelBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, n_2.i());
    }

    @m0_2
    public static DetailPanelBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, n_2.i());
    }

    @Deprecated
    @m0_2
    public static DetailPanelBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot, @o0_2 Object bindingComponent) {
        // Cast unchecked: a binding of another class for this layout throws ClassCastException.
        return (DetailPanelBinding) ViewDataBinding.k0(inflater, AppResources.Layout.detailPanel, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @m0_2
    public static DetailPanelBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 Object bindingComponent) {
        // Behaves like the four-argument inflate with no parent and attachToRoot false.
        return (DetailPanelBinding) ViewDataBinding.k0(inflater, AppResources.Layout.detailPanel, null, false, bindingComponent);
    }
}
