/*
 * Declares the header binding and two text views of the text fragment layout, along with the
 * static factories that produce a binding for it. The inflate overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads, which inflate
 * layout_text_fragment through inflateInternal. bind builds the binding for an existing view in
 * the same way. Each factory casts its result to this type, so the layout's binding must be a
 * subclass of it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextFragmentBindingBase extends ViewDataBinding {

    @NonNull
    public final FragmentHeaderBinding header;
    @NonNull
    public final android.widget.TextView textFragmentFirst;
    @NonNull
    public final android.widget.TextView textFragmentSecond;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The three views are
     * stored as passed, already found by the caller.
     */
    public TextFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FragmentHeaderBinding header, android.widget.TextView textFragmentFirst, android.widget.TextView textFragmentSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.textFragmentFirst = textFragmentFirst;
        this.textFragmentSecond = textFragmentSecond;
    }

    @NonNull
    public static TextFragmentBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TextFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TextFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates layout_text_fragment and returns its binding; the cast throws
        // ClassCastException if that binding is not of this type.
        return (TextFragmentBindingBase)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, kr.co.beldalor.cymero.R.layout.layout_text_fragment, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TextFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Forwards all arguments unchanged, so the component given here, not the default one,
        // builds the binding.
        return (TextFragmentBindingBase)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, kr.co.beldalor.cymero.R.layout.layout_text_fragment, root, attachToRoot, bindingComponent);
    }

    public static TextFragmentBindingBase bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextFragmentBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Calls ViewDataBinding's static bind with the layout id to build the binding for a view
        // already inflated from layout_text_fragment.
        return (TextFragmentBindingBase)bind(bindingComponent, view, kr.co.beldalor.cymero.R.layout.layout_text_fragment);
    }
}
