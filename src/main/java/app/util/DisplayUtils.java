/*
 * Converts density-independent pixels, millimetres and text sizes into device pixels, and reports
 * the physical screen size. Every method reads the current display metrics through the context
 * held by AppContext.
 */
package app.util;

import ais.AppContext;

import android.util.DisplayMetrics;
import android.util.SizeF;
import android.util.TypedValue;

public class DisplayUtils {
    public static int dpToPixels(float dips) {
        // Scales by densityDpi over the 160-dpi baseline and then truncates. For example, 10 dp at
        // 480 dpi gives 3 × 10 = 30 px.
        return (int) ((((float) AppContext.getContext().getResources().getDisplayMetrics().densityDpi) / DisplayMetrics.DENSITY_DEFAULT) * dips);
    }

    // Screen size in centimetres.
    public static SizeF getPhysicalScreenSize() {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        float y = dm.heightPixels / dm.ydpi;
        float x = dm.widthPixels / dm.xdpi;
        // Pixels divided by dots per inch give inches on each axis, and 2.54 turns them into
        // centimetres; the width comes first.
        return new SizeF(2.54f * x, y * 2.54f);
    }

    public static float mmToPixels(float mm) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, mm, AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static int dpToPixelsInt(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static float dpToPixelsFloat(float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static float pxToSp(float px) {
        // Divides by 0.9445 times the pixels in one millimetre. If 1 mm is 10 px, then 18.89 px
        // gives 18.89 / 9.445 = 2.
        return px / (mmToPixels(1.0f) * 0.9445f);
    }
}
