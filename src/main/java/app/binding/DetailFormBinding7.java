package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.custom.DetailText;

/**
 * Binding for the detail_form layout: a progress bar, a spinner and five DetailText views.
 */
public abstract class DetailFormBinding7 extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final DetailText titleText;
    @NonNull
    public final DetailText subtitleText;
    @NonNull
    public final DetailText descriptionText;
    @NonNull
    public final DetailText footerText;
    @NonNull
    public final DetailText noteText;

    /**
     * The five DetailText arguments are assigned in order to title, subtitle, description, footer
     * and note, so callers passing views by position must keep that order.
     */
    public DetailFormBinding7(Object obj, View view, int i, ProgressBar progressBar, Spinner spinner, DetailText detailText, DetailText detailText2, DetailText detailText3, DetailText detailText4, DetailText detailText5) {
        super(obj, view, i);
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.titleText = detailText;
        this.subtitleText = detailText2;
        this.descriptionText = detailText3;
        this.footerText = detailText4;
        this.noteText = detailText5;
    }

    /**
     * Binds an existing detail_form root with the default binding component; the view must come
     * from that layout for the cast to hold.
     */
    public static DetailFormBinding7 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFormBinding7 bind(@NonNull View view, @Nullable Object obj) {
        return (DetailFormBinding7) ViewDataBinding.bind(obj, view, kr.co.beldalor.cymero.AppResources.Layout.detail_form);
    }

    @NonNull
    public static DetailFormBinding7 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailFormBinding7 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z decides whether the inflated root is attached to viewGroup; obj is passed on as the
     * binding component.
     */
    @Deprecated
    @NonNull
    public static DetailFormBinding7 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DetailFormBinding7) ViewDataBinding.inflateInternal(layoutInflater, kr.co.beldalor.cymero.AppResources.Layout.detail_form, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and never attaches the result to a container.
     */
    @Deprecated
    @NonNull
    public static DetailFormBinding7 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DetailFormBinding7) ViewDataBinding.inflateInternal(layoutInflater, kr.co.beldalor.cymero.AppResources.Layout.detail_form, null, false, obj);
    }
}
