/*
 * Static date helpers built on Calendar and SimpleDateFormat: fixed-unit gaps between two dates,
 * Calendar-based shifting, formatting with a fallback, parsing chosen by text length or by a
 * numeric type code, and splitting a fractional hour count into parts. parse reuses the shared
 * format constants below, while format, getDateFormat and the parseWith methods build a new
 * SimpleDateFormat on each call. All Calendar and formatter work uses the default time zone and
 * locale.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class DateUtils {
    public static final int HOURS_PER_DAY = 24;
    public static final int MINUTES_PER_DAY = 1440;
    public static final int MINUTES_PER_HOUR = 60;
    public static final int SECONDS_PER_DAY = 86400;
    public static final int SECONDS_PER_HOUR = 3600;
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60000;
    public static final int MILLIS_PER_HOUR = 3600000;
    /**
     * 24 * 60 * 60 * 1000; ONE_DAY_MILLIS holds the same value.
     */
    public static final int MILLIS_PER_DAY = 86400000;
    public static final int ONE_DAY_MILLIS = 86400000;

    public static final DateUtils INSTANCE = new DateUtils();
    /**
     * Shared instances read by parse; each pattern's length equals the text length that selects
     * it.
     */
    public static final SimpleDateFormat COMPACT_DATE_TIME_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss");
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat DATE_TIME_MILLIS_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public static final SimpleDateFormat COMPACT_MINUTE_FORMAT = new SimpleDateFormat("yyyyMMddHHmm");
    public static final SimpleDateFormat COMPACT_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat COMPACT_MONTH_FORMAT = new SimpleDateFormat("yyyyMM");
    public static final SimpleDateFormat ISO_BASIC_FORMAT = new SimpleDateFormat("yyyyMMdd'T'HHmmss");

    // Hours, minutes and seconds of a fractional hour value
    public static class TimeParts {
        public int hours = 0;
        public int minutes = 0;
        public int seconds = 0;
    }

    // Short Korean weekday name
    public static String getDayOfWeekName(Date date) {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; any other value yields an
        // empty string.
        switch (getDayOfWeek(date)) {
            case 1:
                return "\uc77c";
            case 2:
                return "\uc6d4";
            case 3:
                return "\ud654";
            case 4:
                return "\uc218";
            case 5:
                return "\ubaa9";
            case 6:
                return "\uae08";
            case 7:
                return "\ud1a0";
            default:
                return "";
        }
    }

    /**
     * Argument order doesn't matter because each helper takes the absolute gap; units other than
     * the five listed, such as MICROSECONDS, give -1.
     */
    public static int getDifference(TimeUnit timeUnit, Date date, Date other) {
        switch (timeUnit) {
            case DAYS:
                return daysBetween(date, other);
            case HOURS:
                return hoursBetween(date, other);
            case MINUTES:
                return minutesBetween(date, other);
            case SECONDS:
                return secondsBetween(date, other);
            case MILLISECONDS:
                return millisBetween(date, other);
            default:
                return -1;
        }
    }

    public static String format(Date date, String pattern) {
        return format(date, pattern, "-");
    }

    /**
     * A null date, or a pattern that SimpleDateFormat rejects, gives the fallback instead of an
     * exception.
     */
    public static String format(Date date, String pattern, String fallback) {
        if (date == null) {
            return fallback;
        }
        try {
            return new SimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /**
     * Counts whole 24-hour blocks of elapsed milliseconds, not calendar dates, so two times 30
     * hours apart give 1.
     */
    public static int daysBetween(Date date, Date other) {
        return (int) (Math.abs(date.getTime() - other.getTime()) / MILLIS_PER_DAY);
    }

    public static int getDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DATE);
    }

    public static int getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Type codes 0 to 5 give a new formatter and other codes give null; a null Integer throws
     * NullPointerException when the switch unboxes it.
     */
    public static SimpleDateFormat getDateFormat(Integer type) {
        switch (type) {
            case 0:
                return new SimpleDateFormat("yyyyMMddHHmmss");
            case 1:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            case 2:
                return new SimpleDateFormat("yyyyMMddHHmm");
            case 3:
                return new SimpleDateFormat("yyyyMMdd");
            case 4:
                return new SimpleDateFormat("yyyy-MM-dd");
            case 5:
                return new SimpleDateFormat("yyyyMM");
            default:
                return null;
        }
    }

    public static DateUtils getInstance() {
        return INSTANCE;
    }

    // Formats a fractional hour count as hours and minutes
    public static String formatHours(Double value) {
        // Example: 1.75 gives hours 1 and minutes (0.75 * 60) = 45, so the hour part, a space,
        // then the minute part. Below one hour the hour part is left out, and when both whole
        // counts are 0, as for 0.01, a fixed text replaces the result.
        int hours = value.intValue();
        String text = hours > 0 ? hours + "\uc2dc\uac04 " : "";
        int minutes = (int) ((value - hours) * 60.0);
        String result = text + minutes + "\ubd84";
        if (hours == 0 && minutes == 0) {
            return "\uc7a0\uc2dc\ud6c4";
        }
        return result;
    }

    /**
     * Each part is truncated, not rounded: 2.5625 gives hours 2, then 0.5625 * 60 = 33.75, so
     * minutes 33, then 0.75 * 60 = 45 seconds.
     */
    public static TimeParts toTimeParts(Double value) {
        TimeParts parts = new TimeParts();
        parts.hours = value.intValue();
        double minutes = (value - parts.hours) * 60.0;
        parts.minutes = (int) minutes;
        parts.seconds = (int) ((minutes - parts.minutes) * 60.0);
        return parts;
    }

    public static int hoursBetween(Date date, Date other) {
        return (int) (Math.abs(date.getTime() - other.getTime()) / MILLIS_PER_HOUR);
    }

    /**
     * The gap is clamped to Integer.MAX_VALUE before the cast, so gaps beyond about 24.8 days all
     * return that maximum instead of wrapping.
     */
    public static int millisBetween(Date date, Date other) {
        return (int) Math.min(Math.abs(date.getTime() - other.getTime()), Integer.MAX_VALUE);
    }

    public static long absDifference(long value, long other) {
        return Math.abs(value - other);
    }

    public static int minutesBetween(Date date, Date other) {
        // Integer division truncates, so times 119 seconds apart give 1 minute.
        return (int) (Math.abs(date.getTime() - other.getTime()) / MILLIS_PER_MINUTE);
    }

    public static int secondsBetween(Date date, Date other) {
        return (int) (Math.abs(date.getTime() - other.getTime()) / MILLIS_PER_SECOND);
    }

    public static Date addDays(Date date, Integer amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries into larger fields and accepts negative amounts, so one day after
        // the last day of a month lands on the first of the next; a null amount throws when
        // unboxed.
        calendar.add(Calendar.DATE, amount.intValue());
        return calendar.getTime();
    }

    public static Date addHours(Date date, Integer amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, amount.intValue());
        return calendar.getTime();
    }

    public static Date addMillis(Date date, Integer amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MILLISECOND, amount.intValue());
        return calendar.getTime();
    }

    public static Date addMinutes(Date date, Integer amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, amount.intValue());
        return calendar.getTime();
    }

    public static Date addSeconds(Date date, Integer amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.SECOND, amount.intValue());
        return calendar.getTime();
    }

    public static Date addYears(Date date, Integer amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // When the resulting month is shorter, Calendar pins the day, so February 29 plus one year
        // becomes February 28.
        calendar.add(Calendar.YEAR, amount.intValue());
        return calendar.getTime();
    }

    /**
     * Both ends are inclusive through the equals checks; any null argument gives false, and when
     * start is after end only a date equal to one end passes.
     */
    public static boolean isBetween(Date date, Date start, Date end) {
        return date != null && start != null && end != null && (date.equals(start) || date.equals(end) || (date.after(start) && date.before(end)));
    }

    // Picks the format from the length of the text
    public static Date parse(String text) throws ParseException {
        DateFormat format;
        // Length picks the format: 10 characters means yyyy-MM-dd and 19 means yyyy-MM-dd
        // HH:mm:ss, while 29 fits an ISO text with milliseconds and a +hh:mm offset, which goes to
        // parseIso8601.
        switch (text.length()) {
            case 6:
                format = COMPACT_MONTH_FORMAT;
                break;
            case 8:
                format = COMPACT_DATE_FORMAT;
                break;
            case 10:
                format = DATE_FORMAT;
                break;
            case 12:
                format = COMPACT_MINUTE_FORMAT;
                break;
            case 14:
                format = COMPACT_DATE_TIME_FORMAT;
                break;
            case 15:
                format = ISO_BASIC_FORMAT;
                break;
            case 19:
                format = DATE_TIME_FORMAT;
                break;
            case 23:
                format = DATE_TIME_MILLIS_FORMAT;
                break;
            case 29:
                return parseIso8601(text);
            default:
                // Any other length falls back to a SimpleDateFormat using the default locale's
                // pattern.
                format = new SimpleDateFormat();
                break;
        }
        return format.parse(text);
    }

    /**
     * Builds a pattern from the text itself: the date, then 'T' or a space at index 10 followed by
     * the time, optional .SSS at indexes 19 to 22, and then a zone suffix.
     */
    public static Date parseIso8601(String text) throws ParseException {
        if (text == null || text.isEmpty()) {
            throw new ParseException("Empty string", 0);
        }
        StringBuilder pattern = new StringBuilder("yyyy-MM-dd");
        int offset = 19;
        // Checking the length before charAt(10) and substring(19) keeps both in bounds; shorter
        // texts lack a full time part.
        if (text.length() < 19) {
            throw new ParseException("Time is needed.", 11);
        }
        if (text.charAt(10) == 'T') {
            pattern.append("'T'HH:mm:ss");
        } else if (text.charAt(10) == ' ') {
            pattern.append(" HH:mm:ss");
        } else {
            throw new ParseException("Wrong separator", 10);
        }
        // The length test ensures that substring(19, 23) exists; when milliseconds are present the
        // zone starts at 23 instead of 19.
        if (text.substring(19).length() >= 4 && Pattern.matches("[.]\\d{3}", text.substring(19, 23))) {
            pattern.append(".SSS");
            offset = 23;
        }
        String zone = text.substring(offset);
        // An empty zone adds no zone letter, so the text is read in the default time zone; "Z",
        // "+09" or "+0900" take X, and "+09:00" takes XXX.
        if (!zone.equals("")) {
            if (zone.equals("Z") || Pattern.matches("[+|-]\\d{2}", zone) || Pattern.matches("[+|-]\\d{4}", zone)) {
                pattern.append("X");
            } else if (Pattern.matches("[+|-]\\d{2}[:]\\d{2}", zone)) {
                pattern.append("XXX");
            } else {
                if (!Pattern.matches("[A-Z]{3}", zone)) {
                    // Three capital letters take pattern letter Z; anything else is rejected, with
                    // the zone's start as the error position.
                    throw new ParseException("Wrong timezone", offset);
                }
                pattern.append("Z");
            }
        }
        return new SimpleDateFormat(pattern.toString()).parse(text);
    }

    /**
     * Only ParseException is caught and turned into null; an unknown type code also gives null.
     */
    public static Date parseWithType(String text, Integer type) {
        try {
            DateFormat format = getDateFormat(type);
            if (format == null) {
                return null;
            }
            return format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unparseable text gives null, but an invalid pattern throws IllegalArgumentException from the
     * constructor, and that is not caught.
     */
    public static Date parseWithPattern(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
