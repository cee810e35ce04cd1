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

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.JCenterButton;

/**
 * Abstract binding for activity_main. The included footer is held as a nested ButtonBarBinding
 * rather than as a view.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @m0_2
  public final ImageButton backButton;

  @m0_2
  public final ConstraintLayout bottomBar;

  @m0_2
  public final LinearLayout contentLayout;

  /**
   * The footer's own views are reached through this binding, not through fields here.
   */
  @m0_2
  public final ButtonBarBinding footer;

  @m0_2
  public final JCenterButton fourthButton;

  @m0_2
  public final JCenterButton fifthButton;

  @m0_2
  public final JCenterButton firstButton;

  @m0_2
  public final FrameLayout leftFrame;

  @m0_2
  public final ImageView logoImage;

  @m0_2
  public final ConstraintLayout rootLayout;

  @m0_2
  public final FrameLayout rightFrame;

  @m0_2
  public final JCenterButton secondButton;

  @m0_2
  public final JCenterButton sixthButton;

  @m0_2
  public final JCenterButton thirdButton;

  /**
   * Parameter order differs from field declaration order. Six parameters are JCenterButton and two
   * are FrameLayout, so a swapped pair still compiles and binds the wrong view.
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
   * Passes the value of n_2.i() as the component, the same as the other overloads without a
   * component.
   */
  public static ActivityMainBinding bind(@m0_2 View view) {
    return bindWithComponent(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static ActivityMainBinding bindWithComponent(@m0_2 View view,
      @o0_2 Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this view is not an
    // ActivityMainBinding.
    return (ActivityMainBinding)ViewDataBinding.o(bindingComponent, view, AppResources.Layout.activity_main);
  }

  @m0_2
  public static ActivityMainBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.n_2.i());
  }

  @m0_2
  public static ActivityMainBinding inflateWithParent(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @Deprecated
  @m0_2
  public static ActivityMainBinding inflateWithParentAndComponent(
      @m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot,
      @o0_2 Object bindingComponent) {
    // root and attachToRoot are passed through unchanged.
    return (ActivityMainBinding)ViewDataBinding.k0(inflater, AppResources.Layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @m0_2
  public static ActivityMainBinding inflateWithComponent(@m0_2 LayoutInflater inflater,
      @o0_2 Object bindingComponent) {
    // No parent and no attach, so the returned root has no parent.
    return (ActivityMainBinding)ViewDataBinding.k0(inflater, AppResources.Layout.activity_main, null, false, bindingComponent);
  }
}
