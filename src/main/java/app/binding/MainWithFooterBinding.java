/*
 * Concrete binding for the main content layout with an included footer. The static tables tell
 * mapBindings where each view goes in a 15-slot array, and the second constructor hands those
 * slots to MainContentBinding in its field order. The included footer is tracked as local field 0,
 * so a change reported for it sets bit 0x1 in dirtyFlags, while invalidateAll sets the flags to 2.
 * Invalidation, the pending-bindings check, the lifecycle owner and executeBindings are each
 * forwarded to the footer, keeping the nested binding in step with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.beldalor.cymero.AppResources;

public class MainWithFooterBinding extends MainContentBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsIndex = new SparseIntArray();
    static {
        // Slot layout: slot 0 is the root, slot 1 is the footer included into the root (the
        // include registered at index 0), and slots 2 to 14 come from sViewsIndex, so the array
        // needs 15 entries.
        sIncludes = new IncludedLayouts(15);
        // Included Layouts
        sIncludes.setIncludes(0, new String[]{"layout_footer"}, new int[]{1}, new int[]{AppResources.Layout.layoutFooter});
        // Bound Views
        sViewsIndex.put(AppResources.Id.statusText, 2);
        sViewsIndex.put(AppResources.Id.addressText, 3);
        sViewsIndex.put(AppResources.Id.firstColumn, 4);
        sViewsIndex.put(AppResources.Id.nameText, 5);
        sViewsIndex.put(AppResources.Id.memoText, 6);
        sViewsIndex.put(AppResources.Id.secondColumn, 7);
        sViewsIndex.put(AppResources.Id.phoneText, 8);
        sViewsIndex.put(AppResources.Id.ageText, 9);
        sViewsIndex.put(AppResources.Id.thirdColumn, 10);
        sViewsIndex.put(AppResources.Id.emailText, 11);
        sViewsIndex.put(AppResources.Id.listView, 12);
        sViewsIndex.put(AppResources.Id.titleText, 13);
        sViewsIndex.put(AppResources.Id.subtitleText, 14);
    }


    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with 2.
     */
    public long dirtyFlags = -1;

    /**
     *
     * @param bindingComponent Binding component.
     * @param view The root of the layout hierarchy.
     */
    public MainWithFooterBinding(@Nullable DataBindingComponent bindingComponent,
                   @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsIndex));
    }

    public MainWithFooterBinding(DataBindingComponent bindingComponent, View view,
                        Object[] bindings) {
        // 1 is the count of observed local fields, matching the single footer case in
        // onFieldChange. Example: bindings[13] holds the view with id titleText (put at index 13
        // above) and is passed first, as titleText.
        super(bindingComponent, view, 1
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (ButtonBarBinding) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[10]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
        );
        // Registers the footer as a nested binding of this one, so it takes part in this binding's
        // lifecycle and rebind scheduling.
        setContainedBinding(this.footer);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout; every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFooter(ButtonBarBinding Footer, int fieldId) {
        // Field id 0 stands for any change of the included binding.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(footer);
    }
}
