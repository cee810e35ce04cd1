/*
 * Styles a plain Button as a sign-in button from a size code and a color scheme code. selectColor
 * maps scheme 0, 1 or 2 to the first, second or third value given. applyStyle uses it to choose
 * the background drawable, tint and text colors, then sets the text according to size.
 * applyStyleFrom reads both codes from a Request.
 */
package app.service;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DeviceProperties;

/** A styled sign-in button. */
public final class SignInButton extends Button {

  public SignInButton(Context context) {
    this(context, null);
  }

  public SignInButton(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.buttonStyle);
  }

  /**
   * Throws for any scheme outside 0 to 2; every caller here passes the dark value again for scheme
   * 2.
   */
  public static int selectColor(int colorScheme, int light, int dark, int status) {
    switch (colorScheme) {
      case 0:
        return light;
      case 1:
        return dark;
      case 2:
        return status;
      default:
        throw new IllegalStateException("Unknown color scheme: " + colorScheme);
    }
  }

  public final void applyStyle(Resources resources, int buttonSize, int colorScheme) {
    this.setTypeface(Typeface.DEFAULT_BOLD);
    this.setTextSize(14.0F);
    // Converts 48 dp to pixels, rounded to the nearest integer. At density 2.0, 48*2+0.5 gives 96.
    // The same value is used as the minimum width, so the button is at least square.
    int minHeight = (int) (48.0F * resources.getDisplayMetrics().density + 0.5F);
    this.setMinHeight(minHeight);
    this.setMinWidth(minHeight);

    int iconLight = com.google.android.gms.base.R.drawable.common_google_signin_btn_icon_light;
    int iconDark = com.google.android.gms.base.R.drawable.common_google_signin_btn_icon_dark;
    // The icon-only background is chosen first and kept only for size 2; sizes 0 and 1 replace it
    // with the text background.
    int backgroundRes = selectColor(colorScheme, iconLight, iconDark, iconDark);

    int textButtonLight = com.google.android.gms.base.R.drawable.common_google_signin_btn_text_light;
    int textButtonDark = com.google.android.gms.base.R.drawable.common_google_signin_btn_text_dark;
    int textButtonRes = selectColor(colorScheme, textButtonLight, textButtonDark, textButtonDark);
    switch (buttonSize) {
      case 0:
      case 1:
        backgroundRes = textButtonRes;
        break;
      case 2:
        break;
      default:
        // An unknown size throws here, before any drawable is loaded.
        throw new IllegalStateException("Unknown button size: " + buttonSize);
    }
    Drawable background = resources.getDrawable(backgroundRes);
    background.setTintList(resources.getColorStateList(com.google.android.gms.base.R.color.common_google_signin_btn_tint));
    // SRC_ATOP draws the tint only over the drawable's own opaque pixels, so transparent areas
    // stay transparent.
    background.setTintMode(PorterDuff.Mode.SRC_ATOP);
    this.setBackgroundDrawable(background);

    int textLight = com.google.android.gms.base.R.color.common_google_signin_btn_text_light;
    int textDark = com.google.android.gms.base.R.color.common_google_signin_btn_text_dark;
    int textColor = selectColor(colorScheme, textLight, textDark, textDark);
    ColorStateList textColors = resources.getColorStateList(textColor);
    this.setTextColor(Preconditions.checkNotNull(textColors));
    String text;
    switch (buttonSize) {
      case 0:
        text = resources.getString(com.google.android.gms.base.R.string.common_signin_button_text);
        this.setText(text);
        break;
      case 1:
        text = resources.getString(com.google.android.gms.base.R.string.common_signin_button_text_long);
        this.setText(text);
        break;
      case 2:
        // Size 2 shows only the icon, so the text is cleared.
        this.setText(null);
        break;
      default:
        throw new IllegalStateException("Unknown button size: " + buttonSize);
    }

    // Removing the transformation method keeps the text's case exactly as given by the string
    // resource.
    this.setTransformationMethod(null);
    if (DeviceProperties.isWearable(this.getContext())) {
      // Gravity.LEFT | Gravity.CENTER_VERTICAL
      this.setGravity(19);
    }
  }

  public final void applyStyleFrom(Resources resources, Request request) {
    this.applyStyle(resources, request.getButtonSize(), request.getColorScheme());
  }
}
