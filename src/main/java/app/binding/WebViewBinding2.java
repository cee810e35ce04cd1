/*
 * View binding, without data binding, for a layout holding a web view, a content area, four
 * JButton views and two image buttons. bind looks each child up by id, stops at the first one
 * missing and reports it by resource name. Only when all eight are found does it build the
 * binding, casting the given view to the root LinearLayout. inflate creates the view tree from
 * R.layout.satellite_info and hands it to bind, so both paths share the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.beldalor.cymero.R;
import kr.co.beldalor.cymero.custom.JButton;

public final class WebViewBinding2 implements ViewBinding {
    /**
     * The same object that getRoot returns, kept with its concrete type.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final JButton closeButton;

    @NonNull
    public final JButton confirmButton;

    @NonNull
    public final JButton cancelButton;

    @NonNull
    public final JButton saveButton;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final WebView webView;

    public WebViewBinding2(@NonNull LinearLayout rootLayout, @NonNull JButton closeButton,
                           @NonNull JButton confirmButton, @NonNull JButton cancelButton,
                           @NonNull JButton saveButton, @NonNull ImageButton backButton,
                           @NonNull ImageButton nextButton, @NonNull LinearLayout contentLayout,
                           @NonNull WebView webView) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.contentLayout = contentLayout;
        this.webView = webView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static WebViewBinding2 bind(@NonNull View rootView) {
        // id always holds the id being looked up, so when a lookup fails it names the view that
        // was missing.
        int id = R.id.closeButton;
        // A null result ends the chain of checks and falls through to the exception below.
        JButton closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.confirmButton;
            JButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.cancelButton;
                JButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = R.id.saveButton;
                    JButton saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        id = R.id.backButton;
                        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
                        if (backButton != null) {
                            id = R.id.nextButton;
                            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
                            if (nextButton != null) {
                                id = R.id.contentLayout;
                                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = R.id.webView;
                                    WebView webView = ViewBindings.findChildViewById(rootView, id);
                                    if (webView != null) {
                                        // The cast throws ClassCastException if rootView is not a
                                        // LinearLayout.
                                        return new WebViewBinding2((LinearLayout) rootView, closeButton, confirmButton, cancelButton, saveButton, backButton, nextButton, contentLayout, webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If closeButton and confirmButton are found but cancelButton is not, id is
        // R.id.cancelButton and its resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached view tree that the caller places in a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent but never attaches, so layout parameters come from parent while
        // the returned view is the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.satellite_info, parent, false);
        if (attachToParent) {
            // Attaching after inflation still places the view in parent, while bind receives the
            // layout's root instead of the parent.
            parent.addView(root);
        }

        return WebViewBinding2.bind(root);
    }
}
