/*
 * Declares the typed holder for the item_summary layout: a ConstraintLayout root and seven
 * TextViews, stored once by the constructor. The static factories either bind an existing view or
 * inflate item_summary through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Each result is cast to
 * this type, so ViewDataBinding must produce a subclass of it for item_summary.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.beldalor.cymero.AppResources;

public abstract class ItemSummaryBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  /**
   * Filled by the subclass from slot 0, so it is the binding's root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView thirdText;

  /**
   * Views arrive root first, then first to seventh text in order, and each is stored in the field
   * of the same name; subclasses must keep that order.
   */
  public ItemSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  /**
   * Passes the value of DataBindingUtil.getDefaultComponent() as the component, so this takes the same path as
   * bindWithComponent.
   */
  public static ItemSummaryBinding2 bind(@NonNull View view) {
    return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSummaryBinding2 bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes ViewDataBinding builds an ItemSummaryBinding2 subclass for item_summary;
    // any other result throws ClassCastException.
    return (ItemSummaryBinding2)ViewDataBinding.bind(bindingComponent, view, AppResources.Layout.item_summary);
  }

  @NonNull
  public static ItemSummaryBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSummaryBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; root and attachToRoot pass through unchanged.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSummaryBinding2 inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // ViewDataBinding inflates item_summary and creates the binding in one call; attachToRoot
    // decides whether the view is added to root.
    return (ItemSummaryBinding2)ViewDataBinding.inflateInternal(inflater, AppResources.Layout.item_summary, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemSummaryBinding2 inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the parent-taking form with root null and attachToRoot false.
    return (ItemSummaryBinding2)ViewDataBinding.inflateInternal(inflater, AppResources.Layout.item_summary, null, false, bindingComponent);
  }
}
