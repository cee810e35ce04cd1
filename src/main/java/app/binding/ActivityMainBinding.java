/*
 * Declares the typed view holder for the activity_main layout. It has fourteen final fields:
 * thirteen views plus the included footer's own binding, all set once by the constructor. The
 * static factories either bind an existing view tree or inflate the layout. Each factory without a
 * component argument forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). That twin hands the layout id to ViewDataBinding and
 * casts the binding it returns, so that binding must be a subclass of this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.JCenterButton;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding for the included footer, not a view; the subclass registers it as a contained
   * binding so it is rebound together with this one.
   */
  @NonNull
  public final ButtonBarBinding footer;

  @NonNull
  public final JCenterButton fourthButton;

  @NonNull
  public final JCenterButton fifthButton;

  @NonNull
  public final JCenterButton firstButton;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final ImageView logoImage;

  /**
   * Despite the name, a child view found by id in the layout, not the view that getRoot() returns;
   * the subclass fills it from slot 2, while the root is slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final JCenterButton secondButton;

  @NonNull
  public final JCenterButton sixthButton;

  @NonNull
  public final JCenterButton thirdButton;

  /**
   * Stores each argument as given. Subclasses must pass views in this parameter order, which
   * differs from the field order: the third view argument becomes secondButton. _localFieldCount
   * is the number of observed local fields the subclass tracks through onFieldChange.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, JCenterButton firstButton, JCenterButton secondButton, JCenterButton thirdButton, JCenterButton fourthButton, JCenterButton fifthButton, JCenterButton sixthButton, FrameLayout leftFrame, FrameLayout rightFrame, ImageView logoImage, ButtonBarBinding footer, ConstraintLayout bottomBar, LinearLayout contentLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.logoImage = logoImage;
    this.footer = footer;
    this.bottomBar = bottomBar;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Passes the value of DataBindingUtil.getDefaultComponent() as the component, the same as the other overloads without a
   * component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes ViewDataBinding builds an ActivityMainBinding subclass for activity_main;
    // any other result throws ClassCastException.
    return (ActivityMainBinding)ViewDataBinding.bind(bindingComponent, view, AppResources.Layout.activity_main);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component; the parent and attach flag pass through unchanged.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // ViewDataBinding both inflates activity_main and creates the binding for it; attachToRoot
    // decides whether the new view is added to root.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, AppResources.Layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the parent-taking form with root null and attachToRoot false.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, AppResources.Layout.activity_main, null, false, bindingComponent);
  }
}
