package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the list fragment layout's views for a concrete subclass. Each field is final and is set
 * once in the constructor.
 */
public abstract class ListFragmentBinding extends ViewDataBinding {
  @f.m0_2
  public final LinearLayout contentLayout;

  @f.m0_2
  public final TextView firstText;

  @f.m0_2
  public final ImageButtonBinding header;

  @f.m0_2
  public final ProgressBar progressBar;

  @f.m0_2
  public final RecyclerView recyclerView;

  @f.m0_2
  public final TextView secondText;

  /**
   * Parameters are not in field order. Subclasses pass views by position, and firstText and
   * secondText share a type, so swapping them still compiles.
   */
  public ListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButtonBinding header, LinearLayout contentLayout, ProgressBar progressBar, TextView firstText,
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
   * Uses the component from androidx.databinding.n_2.i(). The deprecated overload takes the
   * component explicitly.
   */
  public static ListFragmentBinding bind(@f.m0_2 View view) {
    return bind(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static ListFragmentBinding bind(@f.m0_2 View view, @f.o0_2 Object component) {
    // The cast throws ClassCastException unless the result is a ListFragmentBinding, so the layout
    // id must stay LIST_FRAGMENT.
    return (ListFragmentBinding) ViewDataBinding.o(component, view, kr.co.beldalor.cymero.AppResources.Layout.LIST_FRAGMENT);
  }

  @f.m0_2
  public static ListFragmentBinding inflate(@f.m0_2 LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.n_2.i());
  }

  @f.m0_2
  public static ListFragmentBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @f.m0_2
  @Deprecated
  public static ListFragmentBinding inflate(@f.m0_2 LayoutInflater inflater,
      @f.o0_2 ViewGroup root, boolean attachToRoot, @f.o0_2 Object component) {
    return (ListFragmentBinding) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.LIST_FRAGMENT, root, attachToRoot, component);
  }

  @f.m0_2
  @Deprecated
  public static ListFragmentBinding inflate(@f.m0_2 LayoutInflater inflater, @f.o0_2 Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return (ListFragmentBinding) ViewDataBinding.k0(inflater, kr.co.beldalor.cymero.AppResources.Layout.LIST_FRAGMENT, null, false, component);
  }
}
