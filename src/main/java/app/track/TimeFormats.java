/*
 * Shared date formats, from full date and time down to minutes and seconds, that Track.drawLabels
 * picks from to show only what changed since the previous label.
 */
package app.track;

import java.text.SimpleDateFormat;

public class TimeFormats {
    /**
     * SimpleDateFormat instances are not synchronized, so these shared formatters should be used
     * from only one thread at a time.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
    public static final SimpleDateFormat dayTimeFormat = new SimpleDateFormat("dd HH:mm:ss");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    public static final SimpleDateFormat minuteSecondFormat = new SimpleDateFormat("mm:ss");
}
