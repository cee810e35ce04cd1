/*
 * Holds typed references to the progress bar, spinner and five DetailText views of the detail_form
 * layout, and offers static factories that either bind an already inflated view or inflate that
 * layout. Every factory ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the
 * detail_form layout id. The overloads without a binding component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, so a
 * concrete subclass must locate them in the view tree and pass them in.
 */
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

    public DetailFormBinding7(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar, Spinner spinner, DetailText titleText, DetailText subtitleText, DetailText descriptionText, DetailText footerText, DetailText noteText) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    /**
     * Expects the root of a view already inflated from detail_form. The real work happens in the
     * deprecated overload, which receives the default binding component.
     */
    public static DetailFormBinding7 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFormBinding7 bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DetailFormBinding7) ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.detail_form);
    }

    @NonNull
    public static DetailFormBinding7 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailFormBinding7 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToParent decides whether the inflated root is attached to viewGroup; bindingComponent
     * is passed on unchanged.
     */
    @Deprecated
    @NonNull
    public static DetailFormBinding7 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DetailFormBinding7) ViewDataBinding.inflateInternal(layoutInflater, kr.co.beldalor.cymero.AppResources.Layout.detail_form, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DetailFormBinding7 inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent and attachToParent false, so the root comes back detached.
        // Its XML layout params are not resolved against any parent.
        return (DetailFormBinding7) ViewDataBinding.inflateInternal(layoutInflater, kr.co.beldalor.cymero.AppResources.Layout.detail_form, null, false, bindingComponent);
    }
}
