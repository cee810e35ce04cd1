package ais;

/**
 * Base of the chart views: the enabled flag that the view and its tile renderers share.
 */
public class WindReport {

    public boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
