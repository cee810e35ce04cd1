/*
 * Declares the typed view holder for the fragment_tabs layout. It has fourteen final view fields,
 * among them a TabLayout with a TabItem, a search EditText, a ProgressBar and a RecyclerView list,
 * all set once by the constructor. The static factories bind an existing view or inflate the
 * layout. Those without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * matching overload. That overload hands fragment_tabs to ViewDataBinding and casts the binding it
 * returns to this type.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public abstract class FragmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * The layout's top view: the subclass fills it from slot 0, the root passed to mapBindings, so
   * it is the same view as getRoot().
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Despite the name, a descendant of contentFrame filled from a mapped id, not the root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TabItem tabItem;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Stores each argument as given. Subclasses pass views in this parameter order, which is not the
   * field order: the fifth view argument becomes searchEdit and the sixth becomes contentFrame.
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
   * Passes the value of DataBindingUtil.getDefaultComponent() as the component, matching the overloads that take one explicitly.
   */
  public static FragmentTabsBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabsBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes ViewDataBinding builds a FragmentTabsBinding subclass for fragment_tabs;
    // any other result throws ClassCastException.
    return (FragmentTabsBinding)ViewDataBinding.bind(bindingComponent, view, AppResources.Layout.fragment_tabs);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container layout params.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabsBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabsBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // ViewDataBinding inflates fragment_tabs and creates the binding in one call; attachToRoot
    // decides whether the view is added to root.
    return (FragmentTabsBinding)ViewDataBinding.inflateInternal(inflater, AppResources.Layout.fragment_tabs, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentTabsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the parent-taking form with root null and attachToRoot false.
    return (FragmentTabsBinding)ViewDataBinding.inflateInternal(inflater, AppResources.Layout.fragment_tabs, null, false, bindingComponent);
  }
}
