/*
 * Declares the typed view holder for the detailPanel layout and the static ways to get one. Each
 * bind and inflate overload ends in a ViewDataBinding call keyed by
 * AppResources.Layout.detailPanel, which creates the concrete subclass for that layout, and the
 * result is cast back to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.DetailText;

/**
 * Abstract holder for the detailPanel layout: an included FragmentHeaderBinding, a progress bar and
 * fourteen DetailText fields. All are final and set once by the subclass constructor.
 */
public abstract class DetailPanelBinding extends ViewDataBinding {

    @NonNull
    public final FragmentHeaderBinding includedBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final DetailText firstDetail;

    @NonNull
    public final DetailText secondDetail;

    @NonNull
    public final DetailText thirdDetail;

    @NonNull
    public final DetailText fourthDetail;

    @NonNull
    public final DetailText fifthDetail;

    @NonNull
    public final DetailText sixthDetail;

    @NonNull
    public final DetailText seventhDetail;

    @NonNull
    public final DetailText eighthDetail;

    @NonNull
    public final DetailText ninthDetail;

    @NonNull
    public final DetailText tenthDetail;

    @NonNull
    public final DetailText eleventhDetail;

    @NonNull
    public final DetailText twelfthDetail;

    @NonNull
    public final DetailText thirteenthDetail;

    @NonNull
    public final DetailText fourteenthDetail;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding, then stores each view
     * as given. Callers must keep this parameter order, because the types alone do not tell the
     * fourteen DetailText views apart.
     */
    public DetailPanelBinding(Object bindingComponent, View root, int localFieldCount, FragmentHeaderBinding includedBinding, ProgressBar progressBar, DetailText firstDetail, DetailText secondDetail, DetailText thirdDetail, DetailText fourthDetail, DetailText fifthDetail, DetailText sixthDetail, DetailText seventhDetail, DetailText eighthDetail, DetailText ninthDetail, DetailText tenthDetail, DetailText eleventhDetail, DetailText twelfthDetail, DetailText thirteenthDetail, DetailText fourteenthDetail) {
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

    /**
     * Attaches to a view tree already inflated from the detailPanel layout rather than inflating a
     * new one.
     */
    public static DetailPanelBinding bind(@NonNull View root) {
        // The value of DataBindingUtil.getDefaultComponent() is the binding component for every non-deprecated entry point.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailPanelBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
        // The layout id selects which binding class the library builds for root, and the cast to
        // this type relies on that choice.
        return (DetailPanelBinding) ViewDataBinding.bind(bindingComponent, root, AppResources.Layout.detailPanel);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the layout's root gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root the parent supplies layout params, and attachToRoot then decides
        // whether the inflated view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DetailPanelBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.detailPanel, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return (DetailPanelBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.detailPanel, null, false, bindingComponent);
    }
}
