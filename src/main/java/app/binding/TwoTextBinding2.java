package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import b4.b_2;
import b4.c_2;
import f.m0_2;
import f.o0_2;
import kr.co.beldalor.cymero.AppResources;

/**
 * View binding for two_text: a ConstraintLayout root that holds first_text and second_text.
 */
public final class TwoTextBinding2 implements b_2 {
    @m0_2
    public final TextView firstText;

    @m0_2
    public final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, since bind passes the root for both.
     */
    @m0_2
    public final ConstraintLayout rootLayout;

    @m0_2
    public final TextView secondText;

    public TwoTextBinding2(@m0_2 ConstraintLayout rootView, @m0_2 ConstraintLayout rootLayout, @m0_2 TextView firstText, @m0_2 TextView secondText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @m0_2
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @m0_2
    public View getRoot() {
        return rootView;
    }

    @m0_2
    public static TwoTextBinding2 inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static TwoTextBinding2 inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attaching happens separately. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(AppResources.Layout.two_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static TwoTextBinding2 bind(@m0_2 View rootView) {
        int id;
        missingId: {
            TextView firstText;
            TextView secondText;
            // The cast runs before any lookup, so a root of another type throws ClassCastException
            // instead of the missing-id error.
            ConstraintLayout cl = (ConstraintLayout) rootView;
            id = AppResources.Id.first_text;
            // id always holds the last id looked up, so the error names the first view that is
            // missing. second_text is sought only after first_text is found.
            firstText = (TextView) c_2.a(rootView, id);
            if (firstText != null) {
                id = AppResources.Id.second_text;
                secondText = (TextView) c_2.a(rootView, id);
                if (secondText != null) {
                    return new TwoTextBinding2(cl, cl, firstText, secondText);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
