/*
 * Declares the binding for a form of fifteen DetailText views, two spinners, a progress bar and a
 * LinearLayout named root, all tied to R.layout.fragment_data_type5_grid2. A subclass resolves
 * those views from the inflated tree and passes them to the constructor, which stores each in a
 * final field so callers reach views without id lookups. The static bind and inflate overloads go
 * through the data binding library, which builds the binding for that layout, and they cast the
 * result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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

import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.custom.DetailText;

public abstract class DetailFormBinding6 extends ViewDataBinding {
    /**
     * A view inside the layout, separate from the binding's getRoot(). In the constraint subclass
     * it is a child LinearLayout, while the top-level view is a ConstraintLayout.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * The subclass fills this field from the view with id progressBar, so the field name and the
     * layout id differ.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final Spinner spinner2;

    /**
     * The fifteen DetailText fields run from first to fifteenth in the constructor's parameter
     * order.
     */
    @NonNull
    public final DetailText detailFirst;

    @NonNull
    public final DetailText detailSecond;

    @NonNull
    public final DetailText detailThird;

    @NonNull
    public final DetailText detailFourth;

    @NonNull
    public final DetailText detailFifth;

    @NonNull
    public final DetailText detailSixth;

    @NonNull
    public final DetailText detailSeventh;

    @NonNull
    public final DetailText detailEighth;

    @NonNull
    public final DetailText detailNinth;

    @NonNull
    public final DetailText detailTenth;

    @NonNull
    public final DetailText detailEleventh;

    @NonNull
    public final DetailText detailTwelfth;

    @NonNull
    public final DetailText detailThirteenth;

    @NonNull
    public final DetailText detailFourteenth;

    @NonNull
    public final DetailText detailFifteenth;

    /**
     * Views are assigned by position. All fifteen DetailText parameters share one type, so
     * swapping two arguments compiles and silently swaps the fields.
     */
    public DetailFormBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout root, ProgressBar progress, Spinner spinner1, Spinner spinner2,
                              DetailText detailFirst, DetailText detailSecond, DetailText detailThird, DetailText detailFourth,
                              DetailText detailFifth, DetailText detailSixth, DetailText detailSeventh, DetailText detailEighth,
                              DetailText detailNinth, DetailText detailTenth, DetailText detailEleventh, DetailText detailTwelfth,
                              DetailText detailThirteenth, DetailText detailFourteenth, DetailText detailFifteenth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.progress = progress;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.detailFirst = detailFirst;
        this.detailSecond = detailSecond;
        this.detailThird = detailThird;
        this.detailFourth = detailFourth;
        this.detailFifth = detailFifth;
        this.detailSixth = detailSixth;
        this.detailSeventh = detailSeventh;
        this.detailEighth = detailEighth;
        this.detailNinth = detailNinth;
        this.detailTenth = detailTenth;
        this.detailEleventh = detailEleventh;
        this.detailTwelfth = detailTwelfth;
        this.detailThirteenth = detailThirteenth;
        this.detailFourteenth = detailFourteenth;
        this.detailFifteenth = detailFifteenth;
    }

    public static DetailFormBinding6 bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailFormBinding6 bind(@NonNull View root,
                                          @Nullable Object bindingComponent) {
        // The layout id picks the binding class, so the cast holds only when the view tree came
        // from fragment_data_type5_grid2.
        return (DetailFormBinding6) bind(bindingComponent, root, R.layout.fragment_data_type5_grid2);
    }

    @NonNull
    public static DetailFormBinding6 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailFormBinding6 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailFormBinding6 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, adding it to root when attachToRoot is true, and
        // returns the binding for the inflated tree.
        return (DetailFormBinding6) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_data_type5_grid2, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DetailFormBinding6 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object bindingComponent) {
        // With no parent and no attach, the caller adds the returned root view to a container
        // itself.
        return (DetailFormBinding6) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_data_type5_grid2, null, false, bindingComponent);
    }
}
