/*
 * Wraps the header layout's root LinearLayout and its title and subtitle TextViews. The binding is
 * built either by inflating the layout or by finding both TextViews under an existing root. Both
 * inflate overloads end in bind, which throws with the missing view's resource name rather than
 * returning a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.beldalor.cymero.AppResources;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout linearRoot;

    @androidx.annotation.NonNull
    public final TextView titleView;

    @androidx.annotation.NonNull
    public final TextView subtitleView;

    public HeaderBinding(@androidx.annotation.NonNull LinearLayout linearRoot, @androidx.annotation.NonNull TextView titleView,
            @androidx.annotation.NonNull TextView subtitleView) {
        this.linearRoot = linearRoot;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        return linearRoot;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return linearRoot;
    }

    @androidx.annotation.NonNull
    public static app.binding.HeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static app.binding.HeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                    @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater take layout params from it.
        // Attaching is then done by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(AppResources.Layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static app.binding.HeaderBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed. For
        // example, if titleView is found but subtitleView is not, the message names subtitleView.
        missingId: {
            id = AppResources.Id.titleView;
            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = AppResources.Id.subtitleView;
            TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // rootView is cast without a check, so bind requires a LinearLayout root.
            return new app.binding.HeaderBinding((LinearLayout) rootView, titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
