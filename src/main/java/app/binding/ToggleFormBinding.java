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

import b4.b_2;
import b4.c_2;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

/**
 * Plain view holder for the toggleForm layout. Every field is looked up once in bind and never
 * changes, and there is no dirty tracking.
 */
public final class ToggleFormBinding implements b_2 {

    @m0_2
    public final Button firstButton;

    @m0_2
    public final Button secondButton;

    @m0_2
    public final ToggleButton toggleButton;

    @m0_2
    public final LinearLayout firstRow;

    @m0_2
    public final LinearLayout secondRow;

    @m0_2
    public final LinearLayout thirdRow;

    @m0_2
    public final LinearLayout fourthRow;

    @m0_2
    public final Spinner spinner;

    @m0_2
    public final TextView titleText;

    @m0_2
    public final TextView subtitleText;

    @m0_2
    public final ConstraintLayout rootLayout;

    public ToggleFormBinding(@m0_2 ConstraintLayout root, @m0_2 Button firstButton, @m0_2 Button secondButton, @m0_2 ToggleButton toggleButton, @m0_2 LinearLayout firstRow, @m0_2 LinearLayout secondRow, @m0_2 LinearLayout thirdRow, @m0_2 LinearLayout fourthRow, @m0_2 Spinner spinner, @m0_2 TextView titleText, @m0_2 TextView subtitleText) {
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

    @m0_2
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @m0_2
    public static ToggleFormBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static ToggleFormBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot) {
        // Inflated with attachToRoot false, so the parent only supplies layout params; the view is
        // then added by hand, once. Passing attachToRoot true with a null root throws
        // NullPointerException at addView.
        View view = inflater.inflate(AppResources.Layout.toggleForm, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @m0_2
    public static ToggleFormBinding bind(@m0_2 View root) {
        int id = AppResources.Id.firstButton;
        // Any missing child view leaves this block with its id still in "id"
        missingId:
        {
            // Lookups run in field order and stop at the first null, so only the first missing
            // view is reported even if several are absent.
            Button firstButton = (Button) c_2.a(root, id);

            if (firstButton == null) {
                break missingId;
            }

            id = AppResources.Id.secondButton;
            Button secondButton = (Button) c_2.a(root, id);
            if (secondButton == null) {
                break missingId;
            }

            id = AppResources.Id.toggleButton;
            ToggleButton toggleButton = (ToggleButton) c_2.a(root, id);
            if (toggleButton == null) {
                break missingId;
            }

            id = AppResources.Id.firstRow;
            LinearLayout firstRow = (LinearLayout) c_2.a(root, id);
            if (firstRow == null) {
                break missingId;
            }

            id = AppResources.Id.secondRow;
            LinearLayout secondRow = (LinearLayout) c_2.a(root, id);
            if (secondRow == null) {
                break missingId;
            }

            id = AppResources.Id.thirdRow;
            LinearLayout thirdRow = (LinearLayout) c_2.a(root, id);
            if (thirdRow == null) {
                break missingId;
            }

            id = AppResources.Id.fourthRow;
            LinearLayout fourthRow = (LinearLayout) c_2.a(root, id);
            if (fourthRow == null) {
                break missingId;
            }

            id = AppResources.Id.spinner;
            Spinner spinner = (Spinner) c_2.a(root, id);
            if (spinner == null) {
                break missingId;
            }

            id = AppResources.Id.titleText;
            TextView titleText = (TextView) c_2.a(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.Id.subtitleText;
            TextView subtitleText = (TextView) c_2.a(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException, even though every child was found.
            return new ToggleFormBinding((ConstraintLayout) root, firstButton, secondButton, toggleButton, firstRow, secondRow, thirdRow, fourthRow, spinner, titleText, subtitleText);
        }

        // Reached only through a break, so id names the one lookup that came back null. For
        // example, a missing spinner reports the spinner id's resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @m0_2
    public View getRoot() {
        // Returns the same object as getRootLayout, widened to View.
        return rootLayout;
    }
}
