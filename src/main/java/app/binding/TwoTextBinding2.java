/*
 * View-binding holder for the two_text layout: a ConstraintLayout root holding two TextViews,
 * firstText and secondText. bind casts the root, looks up the two views in order, and builds the
 * holder only if both are found. Otherwise it throws NullPointerException naming the first id that
 * was missing. The inflate overloads inflate without attaching and add the root to a parent only
 * on request.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kr.co.beldalor.cymero.AppResources;

public final class TwoTextBinding2 implements ViewBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView secondText;

    /**
     * When built through bind, rootView and rootLayout are the same object.
     */
    public TwoTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns rootView, typed as ConstraintLayout.
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root. If attachToParent is
        // true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(AppResources.Layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            TextView firstText;
            TextView secondText;
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException before missing ids are checked.
            ConstraintLayout cl = (ConstraintLayout) rootView;
            id = AppResources.Id.first_text;
            firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText != null) {
                // id is reassigned before each lookup so the error names the view that was
                // missing. If first_text exists but second_text does not, the message names
                // second_text.
                id = AppResources.Id.second_text;
                secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (secondText != null) {
                    // The same root is passed both as rootView and as rootLayout.
                    return new TwoTextBinding2(cl, cl, firstText, secondText);
                }
            }
            break missingId;
        }
        // Reached when either lookup returns null. getResourceName gives the full
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
