/*
 * Declares the typed view fields of the settings layout and the static entry points that create a
 * binding for it. The constructor passes the component, root and observer slot count to
 * ViewDataBinding, then stores the views and included bindings it is handed; a concrete subclass
 * supplies them from its mapped view array. Every bind and inflate overload ends in either
 * ViewDataBinding.bind on an existing view or ViewDataBinding.inflateInternal on the
 * settingsLayout resource. Each uses the default component when none is given and casts the result
 * to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kr.co.beldalor.cymero.AppResources;
import kr.co.beldalor.cymero.custom.JImgButton;
import kr.co.beldalor.cymero.custom.NonScrollRecyclerView;

/**
 * Holds only the fields and factories; dirty tracking and rebinding live in the concrete subclass.
 */
public abstract class SettingsLayoutBinding extends ViewDataBinding {
  /**
   * The included footer's own binding; its views are reached through it rather than through fields
   * here.
   */
  @NonNull
  public final ButtonBarBinding footerBinding;
  /**
   * The included header's own binding, which the subclass also uses to set the label text.
   */
  @NonNull
  public final ImageButtonsBinding headerBinding;
  @NonNull
  public final JImgButton imageButton;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final LinearLayout leftLayout;
  @NonNull
  public final LinearLayout middleLayout;
  @NonNull
  public final LinearLayout rightLayout;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final RadioButton radioOne;
  @NonNull
  public final RadioButton radioTwo;
  @NonNull
  public final RadioButton radioThree;
  @NonNull
  public final RadioButton radioFour;
  @NonNull
  public final RadioButton radioFive;
  @NonNull
  public final RadioGroup groupOne;
  @NonNull
  public final RadioGroup groupTwo;
  @NonNull
  public final NonScrollRecyclerView recyclerList;
  @NonNull
  public final TextView detailText;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView summaryText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final ToggleButton toggleButton;

  /**
   * Parameter order differs from field order and must stay in step with the subclass's positional
   * argument list. Several parameters share a type, such as the TextViews and RadioButtons, so a
   * swap would compile but store the wrong view.
   */
  public SettingsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JImgButton imageButton
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , FrameLayout frameContainer
        , ButtonBarBinding footerBinding
        , ImageButtonsBinding headerBinding
        , ConstraintLayout rootLayout
        , LinearLayout leftLayout
        , LinearLayout middleLayout
        , LinearLayout rightLayout
        , ConstraintLayout bottomLayout
        , RadioButton radioOne
        , RadioButton radioTwo
        , RadioButton radioThree
        , RadioButton radioFour
        , RadioButton radioFive
        , RadioGroup groupOne
        , RadioGroup groupTwo
        , NonScrollRecyclerView recyclerList
        , SeekBar seekBar
        , TextView valueText
        , TextView labelText
        , TextView subtitleText
        , ToggleButton toggleButton
        , TextView detailText
        , TextView summaryText
  ) {
    // _localFieldCount sizes the table of observed objects whose slots the subclass's
    // onFieldChange switches on.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.frameContainer = frameContainer;
    this.footerBinding = footerBinding;
    this.headerBinding = headerBinding;
    this.rootLayout = rootLayout;
    this.leftLayout = leftLayout;
    this.middleLayout = middleLayout;
    this.rightLayout = rightLayout;
    this.bottomLayout = bottomLayout;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.recyclerList = recyclerList;
    this.seekBar = seekBar;
    this.valueText = valueText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.toggleButton = toggleButton;
    this.detailText = detailText;
    this.summaryText = summaryText;
  }

  public static SettingsLayoutBinding bind(@NonNull View root) {
    // Uses the default component from DataBindingUtil and goes through the two-argument overload.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsLayoutBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Binds an already inflated root as settingsLayout; the cast holds only if that layout yields
    // a subclass of this type.
    return (SettingsLayoutBinding) ViewDataBinding.bind(bindingComponent, root, AppResources.Layout.settingsLayout);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and, through the two-argument overload, no parent and
    // no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true and root is non-null, LayoutInflater adds the new view to root;
    // otherwise root only supplies layout parameters, if given.
    return (SettingsLayoutBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.settingsLayout, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the returned view stands alone.
    return (SettingsLayoutBinding) ViewDataBinding.inflateInternal(inflater, AppResources.Layout.settingsLayout, null, false, bindingComponent);
  }
}
