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
 * View binding for single_text: a ConstraintLayout root that holds the view with id label.
 */
public final class SingleTextBinding2 implements b_2 {
    @m0_2
    public final TextView label;

    @m0_2
    public final ConstraintLayout rootView;

    public SingleTextBinding2(@m0_2 ConstraintLayout rootView, @m0_2 TextView label) {
        this.rootView = rootView;
        this.label = label;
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
    public static SingleTextBinding2 inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static SingleTextBinding2 inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attaching happens separately. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(AppResources.Layout.single_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static SingleTextBinding2 bind(@m0_2 View rootView) {
        int id;
        missingId: {
            id = AppResources.Id.label;
            // A null result counts as a missing view and ends in the NullPointerException naming
            // its resource.
            TextView label = (TextView) c_2.a(rootView, id);
            if (label == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new SingleTextBinding2((ConstraintLayout) rootView, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
