/*
 * Abstract base for bindings of the map layout. It holds one final reference per id'd view plus
 * the footer's nested binding, all set once by the constructor. Its static factories go through
 * ViewDataBinding, so the concrete class registered for the map layout is what gets created. bind
 * and inflate use DataBindingUtil's default component, while bindWith and inflateWith take an
 * explicit one. A subclass such as MainMapBinding supplies each reference from the array that
 * mapBindings fills.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.AppResources;
import kr.dorronia.eyeframework.view.mapview.EyeMapView;

public abstract class MapBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageButton button1;

    @androidx.annotation.NonNull
    public final ImageButton button2;

    @androidx.annotation.NonNull
    public final ImageButton button3;

    @androidx.annotation.NonNull
    public final ImageButton button4;

    @androidx.annotation.NonNull
    public final ImageButton button5;

    @androidx.annotation.NonNull
    public final ImageButton button6;

    @androidx.annotation.NonNull
    public final ImageButton button7;

    @androidx.annotation.NonNull
    public final ImageButton button8;

    @androidx.annotation.NonNull
    public final ImageButton button9;

    @androidx.annotation.NonNull
    public final ImageButton button10;

    @androidx.annotation.NonNull
    public final ImageButton button11;

    @androidx.annotation.NonNull
    public final ImageButton button12;

    @androidx.annotation.NonNull
    public final ImageButton button13;

    @androidx.annotation.NonNull
    public final EyeMapView mapView;

    @androidx.annotation.NonNull
    public final FrameLayout frameContainer;

    @androidx.annotation.NonNull
    public final GridLayout gridLayout;

    @androidx.annotation.NonNull
    public final ImageView imageView1;

    @androidx.annotation.NonNull
    public final ImageView imageView2;

    @androidx.annotation.NonNull
    public final ImageView imageView3;

    @androidx.annotation.NonNull
    public final ImageView imageView4;

    @androidx.annotation.NonNull
    public final ImageView imageView5;

    @androidx.annotation.NonNull
    public final ImageView imageView6;

    @androidx.annotation.NonNull
    public final ImageView imageView7;

    @androidx.annotation.NonNull
    public final ImageView imageView8;

    /**
     * This is the included layout's binding, not a View, and its views are reached through it. It
     * rebinds along with this binding when a subclass registers it as contained, as MainMapBinding
     * does.
     */
    @androidx.annotation.NonNull
    public final ButtonBarBinding footer;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout1;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout2;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout3;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout4;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout5;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout6;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout7;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout8;

    @androidx.annotation.NonNull
    public final ConstraintLayout panelLayout1;

    @androidx.annotation.NonNull
    public final ConstraintLayout panelLayout2;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout9;

    @androidx.annotation.NonNull
    public final LinearLayout linearLayout10;

    @androidx.annotation.NonNull
    public final ConstraintLayout constraintLayout1;

    @androidx.annotation.NonNull
    public final ConstraintLayout constraintLayout2;

    @androidx.annotation.NonNull
    public final ConstraintLayout constraintLayout3;

    @androidx.annotation.NonNull
    public final TextView textView1;

    @androidx.annotation.NonNull
    public final TextView textView2;

    @androidx.annotation.NonNull
    public final TextView textView3;

    @androidx.annotation.NonNull
    public final TextView textView4;

    @androidx.annotation.NonNull
    public final TextView textView5;

    /**
     * Views are passed by position and many share a type. Swapping two ImageButton or LinearLayout
     * parameters still compiles but binds the wrong views, so this order and every subclass call
     * must change together. _localFieldCount is the number of observed fields that ViewDataBinding
     * tracks for the subclass.
     */
    public MapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton button1, ImageButton button2, ImageButton button3, ImageButton button4
        , ImageButton button5, ImageButton button6, ImageButton button7, ImageButton button8
        , ImageButton button9, ImageButton button10, ImageButton button11, ImageButton button12
        , ImageButton button13, EyeMapView mapView, FrameLayout frameContainer
        , GridLayout gridLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3
        , ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7
        , ImageView imageView8, ButtonBarBinding footer, LinearLayout linearLayout1, LinearLayout linearLayout2
        , LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5
        , LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8
        , ConstraintLayout panelLayout1, ConstraintLayout panelLayout2
        , LinearLayout linearLayout9, LinearLayout linearLayout10, ConstraintLayout constraintLayout1
        , ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, TextView textView1
        , TextView textView2, TextView textView3, TextView textView4, TextView textView5
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
        this.mapView = mapView;
        this.frameContainer = frameContainer;
        this.gridLayout = gridLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.footer = footer;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.panelLayout1 = panelLayout1;
        this.panelLayout2 = panelLayout2;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    public static MapBinding bind(@androidx.annotation.NonNull View view) {
        // Delegates to bindWith with whatever default component is set on DataBindingUtil.
        return bindWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapBinding bindWith(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // ViewDataBinding.bind looks up the binding class registered for the map layout id and
        // builds it on view. The cast relies on that class extending MapBinding.
        return (MapBinding) ViewDataBinding.bind(component, view, AppResources.Layout.map);
    }

    @androidx.annotation.NonNull
    public static MapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, the same as inflate(inflater, null,
        // false).
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static MapBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                     boolean attachToRoot) {
        // root supplies layout params. With attachToRoot true the view is also added to root, so
        // root must then be non-null.
        return inflateWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MapBinding inflateWith(@androidx.annotation.NonNull LayoutInflater inflater,
                                         @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
                                         @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates the map layout and returns the binding created for the new
        // root, so the caller gets the views and their binding from one call.
        return (MapBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.map, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static MapBinding inflateWith(@androidx.annotation.NonNull LayoutInflater inflater,
                                         @androidx.annotation.Nullable Object component) {
        // No parent is given, so the root's layout_ attributes get no layout params from a parent,
        // and the view is left detached.
        return (MapBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.map, null, false, component);
    }
}
