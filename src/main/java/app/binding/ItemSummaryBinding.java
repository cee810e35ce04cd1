/*
 * Gives typed access to the views of the item summary layout through the view binding library
 * rather than data binding: a ConstraintLayout root, three LinearLayout rows and six TextView
 * values. Both inflate overloads inflate AppResources.Layout.itemSummary and pass the root to
 * bind. bind finds each required child by id and builds the binding, or throws
 * NullPointerException naming the first id it could not find. Once built, the object only holds
 * its references, and getRoot returns the ConstraintLayout given at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.beldalor.cymero.AppResources;

public final class ItemSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final TextView valueFive;

    @NonNull
    public final TextView valueSix;

    public ItemSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
            @NonNull LinearLayout thirdRow, @NonNull TextView valueOne,
            @NonNull TextView valueTwo, @NonNull TextView valueThree,
            @NonNull TextView valueFour, @NonNull TextView valueFive,
            @NonNull TextView valueSix) {
        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root layout attributes are not resolved against
        // any container and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching, so that bind always receives the
        // layout's own root; inflating with true would return parent instead. The parent is still
        // passed so the root's layout params are generated for it.
        View root = inflater.inflate(AppResources.Layout.itemSummary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSummaryBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first one missing is reported by its resource name.
        int id;
        // Labeled block: every failed lookup breaks out with id still set to the view just
        // searched for, so the code after the block reports that exact id. Reaching the return
        // means all nine views were found.
        missingId: {
            id = AppResources.Id.firstRow;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when no child has this id.
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = AppResources.Id.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = AppResources.Id.thirdRow;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = AppResources.Id.valueOne;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = AppResources.Id.valueTwo;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = AppResources.Id.valueThree;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = AppResources.Id.valueFour;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = AppResources.Id.valueFive;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            id = AppResources.Id.valueSix;
            TextView valueSix = ViewBindings.findChildViewById(rootView, id);
            if (valueSix == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other view type fails this cast with
            // ClassCastException, and only after all nine lookups have succeeded.
            return new ItemSummaryBinding((ConstraintLayout) rootView, firstRow, secondRow,
                    thirdRow, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix);
        }
        // Example: if valueThree is absent, the block exits at that check with id equal to
        // AppResources.Id.valueThree, and getResourceName turns it into the full
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
