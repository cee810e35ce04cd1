/*
 * Holds a process-wide screen brightness level in five steps, seeded from the stored display
 * settings, and writes it into an Activity window's brightness attribute. Callers reach the one
 * shared object through getInstance and change the level with setLevel, updateLevel, cycleLevelUp,
 * increaseLevel or decreaseLevel, each of which pushes the new value to the window through
 * applyBrightness. Only the cycle, increase and decrease paths then tell the registered listeners,
 * in the order they were added.
 */
package app.device;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import ais.DisplaySettings;

import java.util.ArrayList;

public class BrightnessManager
{
    /**
     * Five ordered steps; getIndex follows declaration order, so LEVEL1 is index 0 and LEVEL5 is
     * index 4.
     */
    public enum BrightnessLevel { LEVEL1, LEVEL2, LEVEL3, LEVEL4, LEVEL5;

        public int getSteps()
        {
            switch(this)
            {
                case LEVEL1: return 2;
                case LEVEL2: return 2;
                case LEVEL3: return 3;
                case LEVEL4: return 3;
                case LEVEL5: return 4;
                default: return 1;
            }
        }
        public int getIndex() {
            switch (this) {
                case LEVEL1: return 0;
                case LEVEL2: return 1;
                case LEVEL3:
                    return 2;
                case LEVEL4:
                    return 3;
            }
            // Reached only by LEVEL5, which has no case above.
            return 4;
        }
        /**
         * Maps 0 to 4 back to a level; any other value, such as -1 or 7, yields LEVEL4. The
         * constant it is called on plays no part in the result.
         */
        public BrightnessLevel fromIndex(int _index) {
            switch (_index) {
                case 0: return LEVEL1;
                case 1: return LEVEL2;
                case 2: return LEVEL3;
                case 3:
                    return LEVEL4;
                case 4: return LEVEL5;
            }
            return LEVEL4;
        }


        /**
         * Fraction in the 0 to 1 range that WindowManager.LayoutParams.screenBrightness takes;
         * LEVEL5 reaches the default branch and gets full brightness 1.0.
         */
        public float getScreenBrightness()
        {
            switch(this)
            {
                case LEVEL1: return 0.1f;
                case LEVEL2: return 0.15f;
                case LEVEL3: return 0.2f;
                case LEVEL4: return 0.3f;
                default: return 1.0f;
            }
        }

        /**
         * Each of the five constants has its own case, so the default branch is never taken.
         */
        @Override @NonNull public String toString() {
            switch(this)
            {
                case LEVEL1: return "매우 어둡게";
                case LEVEL2: return "약간 어둡게";
                case LEVEL3: return "보통";
                case LEVEL4: return "약간 밝게";
                case LEVEL5: return "매우 밝게";
                default: return null;
            }
        }
    }

    public interface BrightnessListener { void onLevelChanged(BrightnessLevel _level); }
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    public static BrightnessManager instance = null;
    /**
     * Kept in insertion order; a listener added twice is called twice, and remove drops only its
     * first entry.
     */
    public ArrayList<BrightnessListener> listeners = null;
    /**
     * Read by applyBrightness and switched on by the step methods, so it must be non-null before
     * any of them runs.
     */
    public BrightnessLevel level = null;

    public BrightnessManager()
    {
        listeners = new ArrayList<BrightnessListener>();
        level = DisplaySettings.getInstance().brightnessLevel;
    }

    public void addListener(BrightnessListener _listener)
    { listeners.add(_listener); }

    public void removeListener(BrightnessListener _listener)
    { listeners.remove(_listener); }

    public BrightnessLevel getLevel()
    { return level; }

    /**
     * Builds the manager on the first call, reading the stored level at that moment; later calls
     * return the same object.
     */
    public static BrightnessManager getInstance()
    {
        if( instance == null ) {
            instance = new BrightnessManager();
        }
        return instance;
    }

    /**
     * The context must be an Activity because it is cast to one. The window attributes are
     * fetched, the brightness field replaced and the attributes set back so the window applies it;
     * for LEVEL3 the window gets 0.2.
     */
    public void applyBrightness(Context context) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams layout = activity.getWindow().getAttributes();
        layout.screenBrightness = level.getScreenBrightness();
        activity.getWindow().setAttributes(layout);
    }

    /**
     * Stores and applies the level without notifying listeners; setLevel below does the same.
     */
    public void updateLevel(Context ctx, BrightnessLevel lev) { level = lev; applyBrightness(ctx); }
    public void setLevel(Context ctx, BrightnessLevel lev) { level = lev; applyBrightness(ctx); }
    /**
     * Moves up one step and wraps from LEVEL5 to LEVEL1, so repeated calls run 1, 2, 3, 4, 5, 1;
     * the window is updated before listeners hear of it.
     */
    public void cycleLevelUp(Context ctx)
    {
        switch(level)
        {
            case LEVEL1: level = BrightnessLevel.LEVEL2; break;
            case LEVEL2: level = BrightnessLevel.LEVEL3; break;
            case LEVEL3: level = BrightnessLevel.LEVEL4; break;
            case LEVEL4: level = BrightnessLevel.LEVEL5; break;
            case LEVEL5: level = BrightnessLevel.LEVEL1; break;
        }
        applyBrightness(ctx);
        notifyListeners(level);
    }
    /**
     * At LEVEL5 returns false before applying or notifying, so nothing changes; every other level
     * moves up one step and returns true.
     */
    public boolean increaseLevel(Context ctx)
    {
        switch(level) {
            case LEVEL1:
                level = BrightnessLevel.LEVEL2;
                break;
            case LEVEL2:
                level = BrightnessLevel.LEVEL3;
                break;
            case LEVEL3:
                level = BrightnessLevel.LEVEL4;
                break;
            case LEVEL4:
                level = BrightnessLevel.LEVEL5;
                break;
            case LEVEL5:
                return false;
        }
        applyBrightness(ctx);
        notifyListeners(level);
        return true;
    }
    /**
     * At LEVEL1 returns false with no change or notification; otherwise lowers one step, for
     * example LEVEL4 at 0.3 to LEVEL3 at 0.2, applies it and notifies.
     */
    public boolean decreaseLevel(Context ctx)
    {
        switch(level)
        {
            case LEVEL1: return false;
            case LEVEL2: level = BrightnessLevel.LEVEL1; break;
            case LEVEL3: level = BrightnessLevel.LEVEL2; break;
            case LEVEL4: level = BrightnessLevel.LEVEL3; break;
            case LEVEL5: level = BrightnessLevel.LEVEL4; break;
        }
        applyBrightness(ctx);
        notifyListeners(level);
        return true;
    }

    /**
     * Size is re-read on each pass, so a listener registered during a callback is also called in
     * the same round.
     */
    public final void notifyListeners(BrightnessLevel _level)
    {
        for(int i=0; i < this.listeners.size(); ++i)
        { this.listeners.get(i).onLevelChanged(_level); }
    }
}
