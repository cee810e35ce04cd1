/*
 * Concrete binding for the map layout, whose root includes a footer layout. A static table maps 44
 * view ids to slots 2 to 45, the footer's binding lands in slot 1 and the root in slot 0, and the
 * constructor hands these slots to MapBinding. The footer is the one observed field, so
 * invalidation, pending-binding checks, the lifecycle owner and rebinds are all forwarded to it.
 * dirtyFlags uses bit 0x2 for a full invalidation and bit 0x1 for a footer change. executeBindings
 * clears both bits and then runs the footer's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kr.co.beldalor.cymero.AppResources;
import kr.dorronia.eyeframework.view.mapview.EyeMapView;

public class MainMapBinding extends MapBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 46 is the slot count. setIncludes says the view in slot 0, the root, includes the layout
        // named layout_footer, and that layout's child binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(
                0,
                new String[] {"layout_footer"},
                new int[] {1},
                new int[] {AppResources.Layout.layout_footer});
        // Slots 0 and 1 are taken by the root and the footer, so id'd views start at 2. A new id
        // needs a new slot, a larger count, and a matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.Id.panelLayout1, 2);
        sViewsWithIds.put(AppResources.Id.button2, 3);
        sViewsWithIds.put(AppResources.Id.textView5, 4);
        sViewsWithIds.put(AppResources.Id.button1, 5);
        sViewsWithIds.put(AppResources.Id.constraintLayout2, 6);
        sViewsWithIds.put(AppResources.Id.textView2, 7);
        sViewsWithIds.put(AppResources.Id.textView3, 8);
        sViewsWithIds.put(AppResources.Id.textView4, 9);
        sViewsWithIds.put(AppResources.Id.linearLayout9, 10);
        sViewsWithIds.put(AppResources.Id.mapView, 11);
        sViewsWithIds.put(AppResources.Id.panelLayout2, 12);
        sViewsWithIds.put(AppResources.Id.button8, 13);
        sViewsWithIds.put(AppResources.Id.button9, 14);
        sViewsWithIds.put(AppResources.Id.button7, 15);
        sViewsWithIds.put(AppResources.Id.constraintLayout3, 16);
        sViewsWithIds.put(AppResources.Id.gridLayout, 17);
        sViewsWithIds.put(AppResources.Id.linearLayout4, 18);
        sViewsWithIds.put(AppResources.Id.imageView8, 19);
        sViewsWithIds.put(AppResources.Id.linearLayout3, 20);
        sViewsWithIds.put(AppResources.Id.imageView1, 21);
        sViewsWithIds.put(AppResources.Id.linearLayout1, 22);
        sViewsWithIds.put(AppResources.Id.imageView7, 23);
        sViewsWithIds.put(AppResources.Id.linearLayout2, 24);
        sViewsWithIds.put(AppResources.Id.imageView4, 25);
        sViewsWithIds.put(AppResources.Id.linearLayout8, 26);
        sViewsWithIds.put(AppResources.Id.imageView6, 27);
        sViewsWithIds.put(AppResources.Id.linearLayout5, 28);
        sViewsWithIds.put(AppResources.Id.imageView2, 29);
        sViewsWithIds.put(AppResources.Id.linearLayout6, 30);
        sViewsWithIds.put(AppResources.Id.imageView5, 31);
        sViewsWithIds.put(AppResources.Id.linearLayout7, 32);
        sViewsWithIds.put(AppResources.Id.imageView3, 33);
        sViewsWithIds.put(AppResources.Id.button4, 34);
        sViewsWithIds.put(AppResources.Id.button11, 35);
        sViewsWithIds.put(AppResources.Id.button3, 36);
        sViewsWithIds.put(AppResources.Id.linearLayout10, 37);
        sViewsWithIds.put(AppResources.Id.button12, 38);
        sViewsWithIds.put(AppResources.Id.button10, 39);
        sViewsWithIds.put(AppResources.Id.button13, 40);
        sViewsWithIds.put(AppResources.Id.constraintLayout1, 41);
        sViewsWithIds.put(AppResources.Id.button5, 42);
        sViewsWithIds.put(AppResources.Id.button6, 43);
        sViewsWithIds.put(AppResources.Id.textView1, 44);
        sViewsWithIds.put(AppResources.Id.frameContainer, 45);
    }

    public MainMapBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 46 must match the size given to IncludedLayouts and exceed the highest slot, 45.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    public MainMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding there is one local observed field, index 0, which
        // onFieldChange routes to the footer. Arguments follow MapBinding's parameter order: for
        // example, button1 comes from slot 5 because its id was mapped to 5. Slot 1 is cast to
        // ButtonBarBinding because mapBindings stores the included layout's binding there, not a
        // View.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[3]
                , (ImageButton) bindings[36]
                , (ImageButton) bindings[34]
                , (ImageButton) bindings[42]
                , (ImageButton) bindings[43]
                , (ImageButton) bindings[15]
                , (ImageButton) bindings[13]
                , (ImageButton) bindings[14]
                , (ImageButton) bindings[39]
                , (ImageButton) bindings[35]
                , (ImageButton) bindings[38]
                , (ImageButton) bindings[40]
                , (EyeMapView) bindings[11]
                , (FrameLayout) bindings[45]
                , (GridLayout) bindings[17]
                , (ImageView) bindings[21]
                , (ImageView) bindings[29]
                , (ImageView) bindings[33]
                , (ImageView) bindings[25]
                , (ImageView) bindings[31]
                , (ImageView) bindings[27]
                , (ImageView) bindings[23]
                , (ImageView) bindings[19]
                , (ButtonBarBinding) bindings[1]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[28]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[26]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[12]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[37]
                , (ConstraintLayout) bindings[41]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[44]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                );
        // Registers this as the footer's containing binding. It must come after super, because
        // footer is only assigned inside MapBinding's constructor.
        this.setContainedBinding(footer);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag and tags the root with this binding so the binding can be
        // found from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll also invalidates the footer, so both bind on the first pass.
        invalidateAll();
    }
    /**
     * Starts as -1. The constructor's invalidateAll overwrites it with 2 before any other read.
     */
    public long dirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        // Invalidating the footer before requesting the rebind means its bindings are pending when
        // executeBindings reaches executeBindingsOn(footer).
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
        // Pending work in the footer counts as pending here, because this binding's rebind is what
        // runs it.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the footer observes with the same owner as this binding.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer, the only field allowed by the count of 1 in the
        // constructor. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFooter((ButtonBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutFooter(ButtonBarBinding LayoutFooter, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which makes ViewDataBinding request a rebind.
        // Example: after invalidateAll the flags are 0x2, a footer notice makes them 0x3, and
        // executeBindings resets them to 0. Other field ids leave the flags unchanged and return
        // false.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id without storing a value, because no variable feeds
        // executeBindings.
        return true;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the footer runs, so a footer change flagged during that run
            // is kept for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(footer);
    }
}
