package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import f.m0_2;
import f.o0_2;

import kr.co.beldalor.cymero.AppResources;

/**
 * Abstract binding for the item_summary layout. The seven text fields and rootLayout are final and
 * are set only in the constructor.
 */
public abstract class ItemSummaryBinding2 extends ViewDataBinding {
  @m0_2
  public final TextView fifthText;

  @m0_2
  public final TextView firstText;

  @m0_2
  public final TextView fourthText;

  @m0_2
  public final ConstraintLayout rootLayout;

  @m0_2
  public final TextView secondText;

  @m0_2
  public final TextView seventhText;

  @m0_2
  public final TextView sixthText;

  @m0_2
  public final TextView thirdText;

  /**
   * Views are stored by parameter name, and all seven text parameters share a type. A subclass
   * that passes them in the wrong order compiles and binds the wrong views.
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
   * Passes the value of n_2.i() as the component, so this takes the same path as
   * bindWithComponent.
   */
  public static ItemSummaryBinding2 bind(@m0_2 View view) {
    return bindWithComponent(view, androidx.databinding.n_2.i());
  }

  @Deprecated
  public static ItemSummaryBinding2 bindWithComponent(@m0_2 View view,
      @o0_2 Object bindingComponent) {
    // The cast throws ClassCastException if the binding returned for this view is of another type.
    return (ItemSummaryBinding2)ViewDataBinding.o(bindingComponent, view, AppResources.Layout.item_summary);
  }

  @m0_2
  public static ItemSummaryBinding2 inflate(@m0_2 LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.n_2.i());
  }

  @m0_2
  public static ItemSummaryBinding2 inflateWithParent(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, androidx.databinding.n_2.i());
  }

  @Deprecated
  @m0_2
  public static ItemSummaryBinding2 inflateWithParentAndComponent(
      @m0_2 LayoutInflater inflater, @o0_2 ViewGroup root, boolean attachToRoot,
      @o0_2 Object bindingComponent) {
    return (ItemSummaryBinding2)ViewDataBinding.k0(inflater, AppResources.Layout.item_summary, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @m0_2
  public static ItemSummaryBinding2 inflateWithComponent(@m0_2 LayoutInflater inflater,
      @o0_2 Object bindingComponent) {
    // With no parent and attachToRoot false, the root comes back without a parent.
    return (ItemSummaryBinding2)ViewDataBinding.k0(inflater, AppResources.Layout.item_summary, null, false, bindingComponent);
  }
}
