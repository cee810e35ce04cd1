/*
 * Concrete binding for the detail form whose top-level view is a ConstraintLayout. mapBindings
 * fills a 20-slot array using sViewsWithIds, with slot 0 being the top-level view. The constructor
 * passes slots 1 to 19 to the superclass in field order rather than slot order. There are no
 * variables or observed fields, so the dirtyFlags cycle of invalidateAll, hasPendingBindings and
 * executeBindings only tracks whether a rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.custom.DetailText;

public class DetailFormConstraintBinding extends DetailFormBinding6 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public DetailFormConstraintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: 0 for the top-level view and 1 to 19 for the ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public DetailFormConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is the slot its id was given in the static block. detailFirst was mapped
        // to 3, so bindings[3] is the fifth argument, and R.id.root at slot 10 becomes the root
        // field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[10], (ProgressBar) bindings[19], (Spinner) bindings[1], (Spinner) bindings[11], (DetailText) bindings[3], (DetailText) bindings[7], (DetailText) bindings[6], (DetailText) bindings[14], (DetailText) bindings[15], (DetailText) bindings[13], (DetailText) bindings[16], (DetailText) bindings[17], (DetailText) bindings[18], (DetailText) bindings[12], (DetailText) bindings[9], (DetailText) bindings[5], (DetailText) bindings[4], (DetailText) bindings[8], (DetailText) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the top-level view's tag after mapping; setRootTag then attaches this binding to
        // that view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field is registered to report changes here.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so executing only clears the pending state.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. For example, progressBar at 19 is the view
        // handed to the progress field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner1, 1);
        sViewsWithIds.put(R.id.detailFifteenth, 2);
        sViewsWithIds.put(R.id.detailFirst, 3);
        sViewsWithIds.put(R.id.detailThirteenth, 4);
        sViewsWithIds.put(R.id.detailTwelfth, 5);
        sViewsWithIds.put(R.id.detailThird, 6);
        sViewsWithIds.put(R.id.detailSecond, 7);
        sViewsWithIds.put(R.id.detailFourteenth, 8);
        sViewsWithIds.put(R.id.detailEleventh, 9);
        sViewsWithIds.put(R.id.root, 10);
        sViewsWithIds.put(R.id.spinner2, 11);
        sViewsWithIds.put(R.id.detailTenth, 12);
        sViewsWithIds.put(R.id.detailSixth, 13);
        sViewsWithIds.put(R.id.detailFourth, 14);
        sViewsWithIds.put(R.id.detailFifth, 15);
        sViewsWithIds.put(R.id.detailSeventh, 16);
        sViewsWithIds.put(R.id.detailEighth, 17);
        sViewsWithIds.put(R.id.detailNinth, 18);
        sViewsWithIds.put(R.id.progressBar, 19);
    }
}
