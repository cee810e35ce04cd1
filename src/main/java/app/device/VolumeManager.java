/*
 * Keeps a process-wide volume level in five steps from mute to full and sends its percentage to
 * the VolumeController. The shared object comes from getInstance and starts with the level read
 * from DisplaySettings. setLevel, updateLevel, cycleLevelUp, increaseLevel and decreaseLevel
 * change the level and apply it at once; only the cycle, increase and decrease paths then notify
 * listeners, in registration order.
 */
package app.device;

import android.content.Context;

import androidx.annotation.NonNull;

import ais.DisplaySettings;
import ais.VolumeController;

import java.util.ArrayList;

public class VolumeManager
{
    /**
     * Declaration order drives getIndex and getPercent alike: indexes 0 to 4 and percentages 0,
     * 25, 50, 75 and 100.
     */
    public enum VolumeLevel { LEVEL1, LEVEL2, LEVEL3, LEVEL4, LEVEL5;
        public int getIndex() {
            switch (this) {
                case LEVEL1:
                    return 0;
                case LEVEL2:
                    return 1;
                case LEVEL3:
                    return 2;
                case LEVEL4:
                    return 3;
            }
            // Only LEVEL5 gets here, since it has no case above.
            return 4;
        }
        /**
         * Any index outside 0 to 4 falls back to LEVEL4, which is 75 percent; the receiver
         * constant does not affect the result.
         */
        public VolumeLevel fromIndex(int _index) {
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
         * LEVEL1 gives 0, the mute step, and LEVEL5 takes the default branch for 100.
         */
        public int getPercent()
        {
            switch(this) {
                case LEVEL1: return 0;
                case LEVEL2: return 25;
                case LEVEL3: return 50;
                case LEVEL4: return 75;
                default: return 100;
            }
        }

        @Override @NonNull public String toString() {
            switch(this)
            {
                case LEVEL1: return "음소거";
                case LEVEL2: return "25%";
                case LEVEL3: return "50%";
                case LEVEL4: return "75%";
                case LEVEL5: return "100%";
                default: return null;
            }
        }
    }

    public interface VolumeListener {
        void onVolumeChanged(VolumeLevel _lvl);
    }

    /**
     * Assigned on the first getInstance call and returned unchanged afterwards.
     */
    public static VolumeManager instance = null;
    /**
     * Registration order is kept; a listener added twice is called twice, and remove takes out
     * only the first match.
     */
    public ArrayList<VolumeListener> listeners = null;
    /**
     * Read by applyVolume on every change and switched on by the step methods, so it must be
     * non-null before any of them runs.
     */
    public VolumeLevel level = null;

    public VolumeManager()
    {
        listeners = new ArrayList<VolumeListener>();
        this.level = DisplaySettings.getInstance().getLevel();
    }

    public void addListener(VolumeListener _listener)
    { listeners.add(_listener); }

    public void removeListener(VolumeListener _listener)
    { listeners.remove(_listener); }

    public VolumeLevel getLevel()
    { return level; }

    public static VolumeManager getInstance()
    {
        if( instance == null ) {
            instance = new VolumeManager();
        }
        return instance;
    }

    /**
     * Sends the level's percentage, for example 50 for LEVEL3, through the controller obtained
     * from this context on each apply.
     */
    public void applyVolume(Context ctx) { VolumeController.initInstance(ctx).setVolume(3, level.getPercent()); }
    /**
     * Stores and applies the level without notifying listeners; setLevel below does the same.
     */
    public void updateLevel(Context ctx, VolumeLevel lev) { level = lev; applyVolume(ctx); }
    public void setLevel(Context ctx, VolumeLevel lev) { level = lev; applyVolume(ctx); }
    /**
     * Wraps from LEVEL5 to LEVEL1, so cycling from full volume mutes it; the volume is set before
     * listeners are told.
     */
    public void cycleLevelUp(Context ctx) {
        switch (level) {
            case LEVEL1:
                level = VolumeLevel.LEVEL2;
                break;
            case LEVEL2:
                level = VolumeLevel.LEVEL3;
                break;
            case LEVEL3:
                level = VolumeLevel.LEVEL4;
                break;
            case LEVEL4:
                level = VolumeLevel.LEVEL5;
                break;
            case LEVEL5:
                level = VolumeLevel.LEVEL1;
                break;
        }
        applyVolume(ctx);
        notifyListeners(level);
    }
    /**
     * Returns false at LEVEL5 and leaves volume and listeners untouched; every other level moves
     * up one step and returns true.
     */
    public boolean increaseLevel(Context ctx)
    {
        switch(level) {
            case LEVEL1:
                level = VolumeLevel.LEVEL2;
                break;
            case LEVEL2:
                level = VolumeLevel.LEVEL3;
                break;
            case LEVEL3:
                level = VolumeLevel.LEVEL4;
                break;
            case LEVEL4:
                level = VolumeLevel.LEVEL5;
                break;
            case LEVEL5:
                return false;
        }
        applyVolume(ctx);
        notifyListeners(level);
        return true;
    }
    /**
     * Returns false at LEVEL1, the mute step, without applying or notifying; otherwise lowers one
     * step, for example LEVEL3 at 50 percent to LEVEL2 at 25 percent.
     */
    public boolean decreaseLevel(Context ctx)
    {
        switch(this.level)
        {
            case LEVEL1: return false;
            case LEVEL2: this.level = VolumeLevel.LEVEL1; break;
            case LEVEL3: this.level = VolumeLevel.LEVEL2; break;
            case LEVEL4: this.level = VolumeLevel.LEVEL3; break;
            case LEVEL5: this.level = VolumeLevel.LEVEL4; break;
        }
        applyVolume(ctx);
        notifyListeners(level);
        return true;
    }

    /**
     * Listeners run in list order on the calling thread; size is checked on each pass, so one
     * registered during a callback also runs.
     */
    public final void notifyListeners(VolumeLevel _level)
    {
        for(int i=0; i < this.listeners.size(); ++i)
        {
            this.listeners.get(i).onVolumeChanged(_level);
        }
    }
}
