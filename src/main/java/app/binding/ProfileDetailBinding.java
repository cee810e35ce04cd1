/*
 * Concrete binding for a list-and-detail layout whose root is a ConstraintLayout. mapBindings
 * fills a 19-slot array, slot 0 with the root and slots 1 to 18 with the views listed in
 * sViewsIndex, and the second constructor passes those to ListDetailLayoutBinding. There are no
 * included layouts, no variables and no observed fields, so the only state is dirtyFlags.
 * invalidateAll marks it dirty and requests a rebind, and executeBindings just clears it without
 * setting any view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.DetailText;

public class ProfileDetailBinding extends ListDetailLayoutBinding  {

    /**
     * Null because the layout includes no other layouts; mapBindings accepts null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsIndex = new SparseIntArray();
    static {
        sViewsIndex.put(AppResources.Id.spinner, 1);
        sViewsIndex.put(AppResources.Id.detailThirteen, 2);
        sViewsIndex.put(AppResources.Id.detailEight, 3);
        sViewsIndex.put(AppResources.Id.detailTwelve, 4);
        sViewsIndex.put(AppResources.Id.detailTen, 5);
        sViewsIndex.put(AppResources.Id.detailEleven, 6);
        sViewsIndex.put(AppResources.Id.detailSeven, 7);
        sViewsIndex.put(AppResources.Id.detailNine, 8);
        sViewsIndex.put(AppResources.Id.container, 9);
        sViewsIndex.put(AppResources.Id.detailOne, 10);
        sViewsIndex.put(AppResources.Id.detailThree, 11);
        sViewsIndex.put(AppResources.Id.detailSix, 12);
        sViewsIndex.put(AppResources.Id.detailFour, 13);
        sViewsIndex.put(AppResources.Id.detailFive, 14);
        sViewsIndex.put(AppResources.Id.detailTwo, 15);
        sViewsIndex.put(AppResources.Id.listTitle, 16);
        sViewsIndex.put(AppResources.Id.recyclerView, 17);
        sViewsIndex.put(AppResources.Id.progressBar, 18);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    /**
     *
     * @param bindingComponent Binding component.
     * @param view The root of the layout hierarchy.
     */
    public ProfileDetailBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View view) {
        // 19 is one slot for the root plus the 18 ids registered above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsIndex));
    }

    public ProfileDetailBinding(DataBindingComponent bindingComponent, View view,
                                 Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false. Example:
        // bindings[9] is the view with id container and is passed first; bindings[16] is the
        // TextView listTitle, passed between detailSix (bindings[12]) and detailSeven
        // (bindings[7]).
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[9]
                , (ProgressBar) bindings[18]
                , (RecyclerView) bindings[17]
                , (Spinner) bindings[1]
                , (DetailText) bindings[10]
                , (DetailText) bindings[15]
                , (DetailText) bindings[11]
                , (DetailText) bindings[13]
                , (DetailText) bindings[14]
                , (DetailText) bindings[12]
                , (TextView) bindings[16]
                , (DetailText) bindings[7]
                , (DetailText) bindings[3]
                , (DetailText) bindings[8]
                , (DetailText) bindings[5]
                , (DetailText) bindings[6]
                , (DetailText) bindings[4]
                , (DetailText) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view once mapping is done; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 is the only flag value this binding uses; any nonzero value makes
            // hasPendingBindings true until executeBindings runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
