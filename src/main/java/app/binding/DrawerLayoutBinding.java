/*
 * Holds typed references to seven views of the drawer layout and offers static ways to get a
 * binding, either by binding a view that already exists or by inflating the layout resource. Every
 * bind and inflate overload ends in one of two ViewDataBinding calls, bind or inflateInternal,
 * with the same drawer layout id, and casts the result back to this type. The overloads that take
 * no component argument look up DataBindingUtil's default component and pass it on to the
 * overloads that do.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Abstract, so a subclass must find the views and pass them to the constructor; each field is
 * final and is set only there.
 */
public abstract class DrawerLayoutBinding extends ViewDataBinding {
    @androidx.annotation.NonNull public final ImageButton backButton;
    @androidx.annotation.NonNull public final ImageView imageView;
    @androidx.annotation.NonNull public final ExpandableListView listView;
    @androidx.annotation.NonNull public final FrameLayout contentFrame;
    @androidx.annotation.NonNull public final DrawerLayout drawerLayout;
    @androidx.annotation.NonNull public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull public final ProgressBar progressBar;
    /**
     * Takes every view by position; _bindingComponent, _root and _localFieldCount go to
     * ViewDataBinding unchanged, and the subclass shown passes 0 for the field count.
     */
    public DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton, ImageView imageView, ExpandableListView listView,
            FrameLayout contentFrame, DrawerLayout drawerLayout, ConstraintLayout rootLayout,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.imageView = imageView;
        this.listView = listView;
        this.contentFrame = contentFrame;
        this.drawerLayout = drawerLayout;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }
    /**
     * Binds a view that was already inflated from the drawer layout, using the default component.
     */
    public static DrawerLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerLayoutBinding bindWithComponent(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object bindingComponent) {
        // The cast assumes that the drawer layout id resolves to a binding of this type.
        return (DrawerLayoutBinding)ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.drawer);
    }

    @androidx.annotation.NonNull
    public static DrawerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static DrawerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DrawerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object bindingComponent) {
        // With attachToRoot true the inflated hierarchy is added to root; with false, root only
        // supplies layout parameters.
        return (DrawerLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.drawer, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DrawerLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (DrawerLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.drawer, null, false, bindingComponent);
    }
}
