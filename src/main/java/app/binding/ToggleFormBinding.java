/*
 * Holds the views of the toggleForm layout through plain view binding, without data-binding
 * variables. inflate inflates the layout and hands the view to bind. bind looks up ten required
 * children by id in a fixed order and, if all are present, builds an immutable holder around them
 * and the ConstraintLayout root. If any child is missing, bind stops at the first one and throws
 * with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public final class ToggleFormBinding implements ViewBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ToggleButton toggleButton;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the views as given without checking them. bind is the path that verifies each one
     * exists.
     */
    public ToggleFormBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull ToggleButton toggleButton, @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow, @NonNull LinearLayout fourthRow, @NonNull Spinner spinner, @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootLayout = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.toggleButton = toggleButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static ToggleFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root has no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with false even when attaching, so the parent only supplies layout params here
        // and the view is added below. An attachToRoot of true needs a non-null root for that
        // addView call.
        View view = inflater.inflate(AppResources.Layout.toggleForm, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ToggleFormBinding bind(@NonNull View root) {
        int id = AppResources.Id.firstButton;
        // Any missing child view leaves this block with its id still in "id"
        missingId:
        {
            // Lookups run in field order and the first null wins. For example, if both buttons,
            // the toggle and all four rows are found but the spinner is not, id holds
            // AppResources.Id.spinner at the break, and the title and subtitle are never searched.
            Button firstButton = (Button) ViewBindings.findChildViewById(root, id);

            if (firstButton == null) {
                break missingId;
            }

            id = AppResources.Id.secondButton;
            Button secondButton = (Button) ViewBindings.findChildViewById(root, id);
            if (secondButton == null) {
                break missingId;
            }

            id = AppResources.Id.toggleButton;
            ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(root, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = AppResources.Id.firstRow;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (firstRow == null) {
                break missingId;
            }

            id = AppResources.Id.secondRow;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (secondRow == null) {
                break missingId;
            }

            id = AppResources.Id.thirdRow;
            LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = AppResources.Id.fourthRow;
            LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
            if (fourthRow == null) {
                break missingId;
            }

            id = AppResources.Id.spinner;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(root, id);
            if (spinner == null) {
                break missingId;
            }

            id = AppResources.Id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. root must itself be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new ToggleFormBinding((ConstraintLayout) root, firstButton, secondButton, toggleButton, firstRow, secondRow, thirdRow, fourthRow, spinner, titleText, subtitleText);
        }

        // The message joins the fixed prefix with the full resource name of the missing id, taken
        // from the root's Resources.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same ConstraintLayout as getRootLayout, typed as View for the ViewBinding
        // contract.
        return rootLayout;
    }
}
