package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

/**
 * Abstract binding for fragment_tabs. All fourteen view fields are final and are assigned only in
 * the constructor.
 */
public abstract class FragmentTabsBinding extends ViewDataBinding {
  @m0_2
  public final ImageButton backButton;

  @m0_2
  public final LinearLayout bottomBar;

  @m0_2
  public final FrameLayout contentFrame;

  @m0_2
  public final ConstraintLayout headerLayout;

  @m0_2
  public final RecyclerView listView;

  @m0_2
  public final ImageButton menuButton;

  @m0_2
  public final ProgressBar progressBar;

  @m0_2
  public final ConstraintLayout rootLayout;

  @m0_2
  public final EditText searchEdit;

  @m0_2
  public final TextView subtitleText;

  @m0_2
  public final TabItem tabItem;

  @m0_2
  public final TabLayout tabLayout;

  @m0_2
  public final TextView titleText;

  @m0_2
  public final LinearLayout topBar;

  /**
   * Parameter order is not field order. Pairs share a type: two ImageButtons, two LinearLayouts,
   * two TextViews and two ConstraintLayouts. A swapped pair compiles and binds the wrong view.
   */
  public FragmentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageButton menuButton, LinearLayout topBar, TextView titleText, EditText searchEdit, FrameLayout contentFrame, TextView subtitleText, LinearLayout bottomBar, ConstraintLayout headerLayout, ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView listView, TabLayout tabLayout, TabItem tabItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.topBar = topBar;
    this.titleText = titleText;
    this.searchEdit = searchEdit;
    this.contentFrame = contentFrame;
    this.subtitleText = subtitleText;
    this.bottomBar = bottomBar;
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.listView = listView;
    this.tabLayout = tabLayout;
    this.tabItem = tabItem;
  }

  /**
   * Passes the value of n_2.i() as the component, matching the overloads that take one explicitly.
   */
  public static FragmentTabsBinding bind(@m0_2 View view) {
    return bindWithComponent(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static FragmentTabsBinding bindWithComponent(@m0_2 View view,
      @o0_2 Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this view is of another type.
    return (FragmentTabsBinding)ViewDataBinding.o(bindingComponent, view, AppResources.Layout.fragment_tabs);
  }

  @m0_2
  public static FragmentTabsBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.n_2.i());
  }

  @m0_2
  public static FragmentTabsBinding inflateWithParent(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @Deprecated
  @m0_2
  public static FragmentTabsBinding inflateWithParentAndComponent(
      @m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot,
      @o0_2 Object bindingComponent) {
    // root and attachToRoot are forwarded unchanged.
    return (FragmentTabsBinding)ViewDataBinding.k0(inflater, AppResources.Layout.fragment_tabs, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @m0_2
  public static FragmentTabsBinding inflateWithComponent(@m0_2 LayoutInflater inflater,
      @o0_2 Object bindingComponent) {
    // Inflates with no parent and no attach, so the root is returned unattached.
    return (FragmentTabsBinding)ViewDataBinding.k0(inflater, AppResources.Layout.fragment_tabs, null, false, bindingComponent);
  }
}
