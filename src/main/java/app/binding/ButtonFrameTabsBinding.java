/*
 * Declares the binding for a screen made of a tab strip, a content frame, one plain button and two
 * nested bindings, header and footer, for included layouts. The static bind and inflate overloads
 * turn R.layout.button_frame_tabs into a concrete binding through the data binding library and
 * cast the result. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. The subclass fills
 * the final fields once in its constructor, so callers reach views through them rather than by id
 * lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import kr.co.beldalor.cymero.R;

public abstract class ButtonFrameTabsBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final FrameLayout frame;

    /**
     * header and footer are bindings, not views; their own fields expose the views of the included
     * layouts.
     */
    @NonNull
    public final ButtonBarBinding header;

    @NonNull
    public final ImageButtonsBinding footer;

    @NonNull
    public final TabLayout tabLayout;

    public ButtonFrameTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button button, FrameLayout frame, ButtonBarBinding header, ImageButtonsBinding footer,
                                  TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.frame = frame;
        this.header = header;
        this.footer = footer;
        this.tabLayout = tabLayout;
    }

    public static ButtonFrameTabsBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ButtonFrameTabsBinding bind(@NonNull View root,
                                              @Nullable Object bindingComponent) {
        // Binds an existing view tree, which must already have been inflated from
        // button_frame_tabs for the cast to hold.
        return (ButtonFrameTabsBinding) bind(bindingComponent, root, R.layout.button_frame_tabs);
    }

    @NonNull
    public static ButtonFrameTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonFrameTabsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonFrameTabsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // When attachToRoot is true the inflated layout is added to root, which then must not be
        // null.
        return (ButtonFrameTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_frame_tabs, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ButtonFrameTabsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from a container, and the
        // caller attaches it later.
        return (ButtonFrameTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_frame_tabs, null, false, bindingComponent);
    }
}
