package app.util;

import ais.AppContext;

import android.util.DisplayMetrics;
import android.util.SizeF;
import android.util.TypedValue;

public class DisplayUtils {
    public static int dpToPixels(float dips) {
        return (int) ((((float) AppContext.getContext().getResources().getDisplayMetrics().densityDpi) / 160.0f) * dips);
    }

    // Screen size in centimetres.
    public static SizeF getPhysicalScreenSize() {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        float y = ((float) dm.heightPixels) / dm.ydpi;
        float x = ((float) dm.widthPixels) / dm.xdpi;
        float y2 = y * 2.54f;
        return new SizeF(2.54f * x, y2);
    }

    public static float mmToPixels(float mm) {
        return TypedValue.applyDimension(5, mm, AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static int dpToPixelsInt(float dip) {
        return (int) TypedValue.applyDimension(1, dip, AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static float dpToPixelsFloat(float dip) {
        return TypedValue.applyDimension(1, dip, AppContext.getContext().getResources().getDisplayMetrics());
    }

    public static float pxToSp(float px) {
        return px / (mmToPixels(1.0f) * 0.9445f);
    }
}
