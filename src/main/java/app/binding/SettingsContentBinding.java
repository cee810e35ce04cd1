/*
 * Binds a settings layout with radio groups, a seek bar, a toggle, a list and text views, plus two
 * included layouts: a header and a footer. Views found by id are passed up to
 * SettingsLayoutBinding. mapBindings fills a 28-slot array, and the second constructor casts each
 * index into a superclass field. Observer slot 0 is the footer and slot 1 the header; their
 * whole-object change notifications set bits 0x1 and 0x2, while invalidateAll sets 0x4.
 * executeBindings clears the mask under the lock, writes the label string into the header when 0x4
 * was set, then runs the header's and footer's bindings in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.JImgButton;
import kr.co.beldalor.cymero.custom.NonScrollRecyclerView;

public class SettingsContentBinding extends SettingsLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-eight slots: index 0 is the container, 1 the header, 2 the footer, and 3 through
        // 27 the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The three arrays are parallel: "layout_header" goes to slot 1 with headerLayout, and
        // "layout_footer" goes to slot 2 with footerLayout.
        sIncludes.setIncludes(0, new String[] {"layout_header", "layout_footer"}, new int[] {1, 2}, new int[] {AppResources.Layout.headerLayout, AppResources.Layout.footerLayout});

        // The indices must match the constructor's casts; for example, settingsRootLayout is put
        // at 15 and cast from bindings[15] into the rootLayout parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.leftLayout, 3);
        sViewsWithIds.put(AppResources.Id.firstText, 4);
        sViewsWithIds.put(AppResources.Id.rightLayout, 5);
        sViewsWithIds.put(AppResources.Id.groupOne, 6);
        sViewsWithIds.put(AppResources.Id.radioOne, 7);
        sViewsWithIds.put(AppResources.Id.radioTwo, 8);
        sViewsWithIds.put(AppResources.Id.groupTwo, 9);
        sViewsWithIds.put(AppResources.Id.radioThree, 10);
        sViewsWithIds.put(AppResources.Id.radioFive, 11);
        sViewsWithIds.put(AppResources.Id.radioFour, 12);
        sViewsWithIds.put(AppResources.Id.middleLayout, 13);
        sViewsWithIds.put(AppResources.Id.toggleButton, 14);
        sViewsWithIds.put(AppResources.Id.settingsRootLayout, 15);
        sViewsWithIds.put(AppResources.Id.summaryText, 16);
        sViewsWithIds.put(AppResources.Id.seekBar, 17);
        sViewsWithIds.put(AppResources.Id.detailText, 18);
        sViewsWithIds.put(AppResources.Id.bottomLayout, 19);
        sViewsWithIds.put(AppResources.Id.subtitleText, 20);
        sViewsWithIds.put(AppResources.Id.valueText, 21);
        sViewsWithIds.put(AppResources.Id.secondText, 22);
        sViewsWithIds.put(AppResources.Id.thirdText, 23);
        sViewsWithIds.put(AppResources.Id.labelText, 24);
        sViewsWithIds.put(AppResources.Id.recyclerList, 25);
        sViewsWithIds.put(AppResources.Id.imageButton, 26);
        sViewsWithIds.put(AppResources.Id.frameContainer, 27);
    }


    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * -1L reads as fully dirty until the constructor's invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1L;

    public SettingsContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public SettingsContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slots 0 and 1, matching the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (JImgButton) bindings[26]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (FrameLayout) bindings[27]
            , (ButtonBarBinding) bindings[2]
            , (ImageButtonsBinding) bindings[1]
            , (ConstraintLayout) bindings[15]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[19]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[10]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[6]
            , (RadioGroup) bindings[9]
            , (NonScrollRecyclerView) bindings[25]
            , (SeekBar) bindings[17]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[20]
            , (ToggleButton) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            );
        // Both included bindings are linked as children so their rebind requests go through this
        // parent.
        this.setContainedBinding(this.footerBinding);
        this.setContainedBinding(this.headerBinding);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(
            root
        );
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the 0x4 bit that executeBindings checks for the label. Assigning it replaces
            // any pending 0x1 or 0x2.
            mDirtyFlags = 4;
        }
        // Both children are invalidated, so the whole screen rebinds in one pass.
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's mask, then the header, then the footer, returning at the first one
        // with pending work.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 routes to the footer and case 1 to the header; any other slot returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeFooter((ButtonBarBinding) object, fieldId);
        case 1 :
            return onChangeHeader((ImageButtonsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFooter(ButtonBarBinding FooterBinding, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a footer change; it keeps hasPendingBindings true until the
                    // next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeader(ImageButtonsBinding HeaderBinding, int fieldId) {
        // Works like onChangeFooter but sets 0x2, so header and footer changes stay distinct in
        // the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included layouts get the same owner as this binding.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during the bind mark the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the mask is 4, so the label is set. After only a header
        // change the mask is 2, and 2 & 4 is 0, so the label is left as is.
        if ((dirtyFlags & 0x4L) != 0) {
            headerBinding.setLabel(SettingsContentBinding.this.getRoot().getResources().getString(AppResources.StringIds.label));
        }
        // The header runs first, so it applies the label just set, and the footer follows.
        executeBindingsOn(headerBinding);
        executeBindingsOn(footerBinding);
    }
}
