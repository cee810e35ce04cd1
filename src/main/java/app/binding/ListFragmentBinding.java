/*
 * Declares the abstract data-binding base for the LIST_FRAGMENT layout: an included
 * FragmentHeaderBinding, a LinearLayout, a ProgressBar, two TextViews and a RecyclerView.
 * ListFragmentBindingImpl extends it and supplies the views from the array that mapBindings
 * builds. The static bind and inflate methods resolve the binding for the LIST_FRAGMENT layout id
 * through ViewDataBinding and cast it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragmentBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView firstText;

  /**
   * A nested binding for the included header layout; ListFragmentBindingImpl observes it as local
   * field 0.
   */
  @androidx.annotation.NonNull
  public final FragmentHeaderBinding header;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView secondText;

  /**
   * The argument order is header, contentLayout, progressBar, firstText, secondText, recyclerView.
   * This is not the field order, and the two TextView parameters can be swapped without a compile
   * error.
   */
  public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentHeaderBinding header, LinearLayout contentLayout, ProgressBar progressBar, TextView firstText,
      TextView secondText, RecyclerView recyclerView) {
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the component from androidx.databinding.DataBindingUtil.getDefaultComponent(). The deprecated overload takes the
   * component explicitly.
   */
  public static ListFragmentBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast assumes that ViewDataBinding returns a binding of this type for the LIST_FRAGMENT
    // layout id.
    return (ListFragmentBinding) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.LIST_FRAGMENT);
  }

  @androidx.annotation.NonNull
  public static ListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with the default component, ending in inflateInternal with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // inflateInternal inflates LIST_FRAGMENT into root, attached only when attachToRoot is true,
    // and binds the result.
    return (ListFragmentBinding) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.LIST_FRAGMENT, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static ListFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root view.
    return (ListFragmentBinding) ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.LIST_FRAGMENT, null, false, component);
  }
}
