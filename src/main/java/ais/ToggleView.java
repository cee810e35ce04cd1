/*
 * Adds a visibility flag, true by default, to WindReport, and logs every setVisible call at debug
 * level.
 */
package ais;

import android.util.Log;

public class ToggleView extends WindReport {

    public boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
        Log.d(this.getClass().getSimpleName(),"setView : " + visible);
    }
}
