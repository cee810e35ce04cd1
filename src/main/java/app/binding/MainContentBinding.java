/*
 * Declares the typed views of the main content layout as an abstract data binding class: title and
 * subtitle texts, an included footer binding, three column layouts, a RecyclerView and seven
 * detail text views. Concrete instances are created by the data binding library for
 * AppResources.Layout.mainContent, and MainWithFooterBinding is one such subclass that fills every
 * field from its mapped views. The static inflate and bind overloads differ only in whether they
 * take a component; those without one read DataBindingUtil.getDefaultComponent() and delegate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.beldalor.cymero.AppResources;

public abstract class MainContentBinding extends ViewDataBinding  {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * footer is the binding of an included layout, not a View. MainWithFooterBinding registers it
     * with setContainedBinding and forwards invalidation, the lifecycle owner and execution to it.
     */
    @NonNull
    public final ButtonBarBinding footer;

    @NonNull
    public final LinearLayout firstColumn;

    @NonNull
    public final LinearLayout secondColumn;

    @NonNull
    public final LinearLayout thirdColumn;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView memoText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView statusText;

    /**
     * localFieldCount is the number of observable fields the subclass watches;
     * MainWithFooterBinding passes 1, for the footer.
     */
    public MainContentBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView subtitleText, ButtonBarBinding footer,
            LinearLayout firstColumn, LinearLayout secondColumn, LinearLayout thirdColumn,
            RecyclerView listView, TextView nameText, TextView phoneText, TextView emailText,
            TextView addressText, TextView memoText, TextView ageText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
        this.firstColumn = firstColumn;
        this.secondColumn = secondColumn;
        this.thirdColumn = thirdColumn;
        this.listView = listView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.addressText = addressText;
        this.memoText = memoText;
        this.ageText = ageText;
        this.statusText = statusText;
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The layout id selects the concrete subclass; with attachToParent true, the new root is
        // added to parent during inflation.
        return ViewDataBinding.<MainContentBinding>inflateInternal(inflater, AppResources.Layout.mainContent, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static MainContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MainContentBinding>inflateInternal(inflater, AppResources.Layout.mainContent, null, false, component);
    }

    public static MainContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding the library builds for view under the mainContent layout id, cast to
        // this type.
        return (MainContentBinding)bind(component, view, AppResources.Layout.mainContent);
    }
}
