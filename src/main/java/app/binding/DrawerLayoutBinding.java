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
 * Binding for the drawer layout. All seven view fields are final and set once in the constructor.
 */
public abstract class DrawerLayoutBinding extends ViewDataBinding {
    @f.m0_2 public final ImageButton backButton;
    /**
     * Filled from the view whose ID is drawerImage, not one named imageView.
     */
    @f.m0_2 public final ImageView imageView;
    @f.m0_2 public final ExpandableListView listView;
    @f.m0_2 public final FrameLayout contentFrame;
    @f.m0_2 public final DrawerLayout drawerLayout;
    /**
     * An inner ConstraintLayout found by its ID, not the layout's root view.
     * DrawerLayoutBindingImpl keeps the root separately as rootLayout2.
     */
    @f.m0_2 public final ConstraintLayout rootLayout;
    @f.m0_2 public final ProgressBar progressBar;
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
    public static DrawerLayoutBinding bind(@f.m0_2 View view) {
        // Uses the default component. The view must be the root of a drawer layout for the cast to
        // hold.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerLayoutBinding bindWithComponent(@f.m0_2 View view,
            @f.o0_2 Object bindingComponent) {
        return (DrawerLayoutBinding)ViewDataBinding.bind(bindingComponent, view, kr.co.beldalor.cymero.AppResources.Layout.drawer);
    }

    @f.m0_2
    public static DrawerLayoutBinding inflate(@f.m0_2 LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @f.m0_2
    public static DrawerLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @f.m0_2
    public static DrawerLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 ViewGroup root, boolean attachToRoot,
            @f.o0_2 Object bindingComponent) {
        // The other inflate overloads reach this one through the default component.
        return (DrawerLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.drawer, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @f.m0_2
    public static DrawerLayoutBinding inflate(@f.m0_2 LayoutInflater inflater,
            @f.o0_2 Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached root.
        return (DrawerLayoutBinding)ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.drawer, null, false, bindingComponent);
    }
}
