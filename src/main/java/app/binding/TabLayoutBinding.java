/*
 * Gives typed access to the tab_layout views, including the included header, which is held as a
 * nested FragmentHeaderBinding rather than a plain view. A subclass finds the views and passes
 * them to the constructor. The static inflate and bind methods obtain that instance through the
 * data binding library, using the default component when none is passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TabLayoutBinding extends ViewDataBinding {
  /**
   * Arguments follow the field order of this class. titleText and subtitleText share a type, so
   * the compiler would not catch them being swapped.
   */
  public TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, FragmentHeaderBinding header, LinearLayout linearLayout,
      ProgressBar progressBar, TabLayout tabLayout, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.header = header;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A binding of its own, so its views are reached through it, for example header.getRoot() for
   * its top view.
   */
  @NonNull
  public final FragmentHeaderBinding header;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.tab_layout, null, false, component);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the caller choose the parent and whether the new view is attached to it immediately.
    return ViewDataBinding.inflateInternal(inflater, kr.co.beldalor.cymero.AppResources.Layout.tab_layout, root, attachToRoot, component);
  }

  public static TabLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library returns for a view inflated from tab_layout.
    return (TabLayoutBinding) ViewDataBinding.bind(component, view, kr.co.beldalor.cymero.AppResources.Layout.tab_layout);
  }
}
