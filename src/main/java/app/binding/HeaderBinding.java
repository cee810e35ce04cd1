package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.beldalor.cymero.AppResources;

/**
 * Binds the header layout by looking up views by id rather than through data binding.
 */
public final class HeaderBinding implements b4.b_2 {
    @f.m0_2
    public final LinearLayout linearRoot;

    @f.m0_2
    public final TextView titleView;

    @f.m0_2
    public final TextView subtitleView;

    public HeaderBinding(@f.m0_2 LinearLayout linearRoot, @f.m0_2 TextView titleView,
            @f.m0_2 TextView subtitleView) {
        this.linearRoot = linearRoot;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Same view as getRoot(), typed as LinearLayout.
     */
    @f.m0_2
    public LinearLayout getRootLayout() {
        return linearRoot;
    }

    @f.m0_2
    @Override
    public View getRoot() {
        return linearRoot;
    }

    @f.m0_2
    public static app.binding.HeaderBinding inflate(@f.m0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @f.m0_2
    public static app.binding.HeaderBinding inflate(@f.m0_2 LayoutInflater inflater,
                                                    @f.o0_2 ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach false and added by hand, so root is always the inflated
        // view and never the parent. A true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(AppResources.Layout.header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @f.m0_2
    public static app.binding.HeaderBinding bind(@f.m0_2 View rootView) {
        // id holds the last id looked up, so the exception names the first view that was missing.
        int id;
        missingId: {
            id = AppResources.Id.titleView;
            TextView titleView = (TextView) b4.c_2.a(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = AppResources.Id.subtitleView;
            TextView subtitleView = (TextView) b4.c_2.a(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the inflated layout is not a LinearLayout.
            return new app.binding.HeaderBinding((LinearLayout) rootView, titleView, subtitleView);
        }
        // Reached only when a lookup returns null. The error message carries the resource name of
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
