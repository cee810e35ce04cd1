package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import b4.b_2;
import b4.c_2;
import f.m0_2;
import f.o0_2;
import kr.co.beldalor.cymero.AppResources;

/**
 * View binding for the list layout. It needs a LinearLayout root that holds a RecyclerView with
 * the id recycler_view.
 */
public final class ListBinding implements b_2 {
    @m0_2
    public final LinearLayout rootView;

    @m0_2
    public final RecyclerView recyclerView;

    public ListBinding(@m0_2 LinearLayout rootView, @m0_2 RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @m0_2
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    @m0_2
    public View getRoot() {
        return rootView;
    }

    @m0_2
    public static ListBinding inflate(@m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @m0_2
    public static ListBinding inflate(@m0_2 LayoutInflater inflater, @o0_2 ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only, and attaching happens separately. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(AppResources.Layout.list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @m0_2
    public static ListBinding bind(@m0_2 View rootView) {
        int id;
        missingId: {
            id = AppResources.Id.recycler_view;
            // A null result counts as a missing view and leads to the NullPointerException below.
            RecyclerView recyclerView = (RecyclerView) c_2.a(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ListBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
