/*
 * Turns raw values into display text and back: distances, speeds, degree-minute-second coordinates
 * and dates, along with coordinate range checks, RecyclerView visible-position lookups, a root
 * check, a map theme string and text measurements. It holds no state of its own. The distance and
 * speed formatters read their unit from DisplaySettings.getInstance() on each call, and
 * getThemeString reads the static MapState fields, so every result follows those settings as they
 * stand at call time. The date helpers build a new SimpleDateFormat on each call and catch
 * exceptions, returning null or a fallback instead of failing.
 */
package app.country;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ais.DisplaySettings;
import ais.Units;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.map5.Coordinate;

import drawer.MapState;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import kr.dorronia.eyeframework.basic.library.GeoUtils;

import kotlin.NoWhenBranchMatchedException;

public final class FormatUtils {

    /**
     * Shared instance for callers; since the class keeps no fields, one instance serves everyone.
     */
    @NotNull
    public static final FormatUtils INSTANCE = new FormatUtils();

    /**
     * Both bounds are exclusive and one degree wider than the real ranges, so a longitude of 180.5
     * passes while 181 fails.
     */
    public final boolean isValidCoordinate(double longitude, double latitude) {
        return longitude < 181 && longitude > -181 && latitude < 91 && latitude > -91;
    }

    /**
     * Uses the same exclusive bounds as isValidCoordinate, with X as longitude and Y as latitude.
     */
    public final boolean isValidLocation(@NotNull Coordinate coordinate) {
        double longitude = coordinate.X;
        if (longitude < 181 && longitude > -181) {
            double latitude = coordinate.Y;
            if (latitude < 91 && latitude > -91) {
                return true;
            }
        }
        return false;
    }

    public final int getFirstVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager itemManager;
        // Returns 0 when there is no view, no layout manager, or a manager that is not a
        // LinearLayoutManager, so callers never see an exception here.
        if (recyclerView != null && (itemManager = recyclerView.getLayoutManager()) != null && (itemManager instanceof LinearLayoutManager)) {
            return ((LinearLayoutManager) itemManager).findFirstVisibleItemPosition();
        }
        return 0;
    }

    /**
     * Computed as last minus first, so positions 3 through 7 give 4. With an empty list both
     * lookups return RecyclerView.NO_POSITION (-1), the difference is 0, and the clamp keeps the
     * result at zero or above.
     */
    public final int getVisibleItemCount(@Nullable RecyclerView recyclerView) {
        int first = getFirstVisiblePosition(recyclerView);
        return Math.max(0, getLastVisiblePosition(recyclerView) - first);
    }

    public final int getLastVisiblePosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager itemManager;
        if (recyclerView != null && (itemManager = recyclerView.getLayoutManager()) != null && (itemManager instanceof LinearLayoutManager)) {
            return ((LinearLayoutManager) itemManager).findLastVisibleItemPosition();
        }
        return 0;
    }

    // Distances below 0.1 are shown in the smaller unit
    @Nullable
    public final String formatDistance(double distance) {
        // 0.05 becomes "50.00" followed by unitMeter, and 2.5 becomes "2.50" followed by unitKm.
        return (distance < 0.1 ? new StringBuilder().append(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(1000 * distance)}, 1))).append(GeoUtils.unitMeter) : new StringBuilder().append(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(distance)}, 1))).append(GeoUtils.unitKm)).toString();
    }

    @Nullable
    public final String formatDistanceByUnit(double distance) {
        // The input is in nautical miles: the NM branch prints it as it is, and the KM branch
        // converts it with GeoUtils.kmPerNm.
        double kmDistance;
        Units.DistanceUnit distanceUnit = DisplaySettings.getInstance().labelPosition;
        // With no unit set, the result is an empty string rather than an exception, unlike
        // formatSpeed.
        if (distanceUnit == null) {
            return "";
        }
        switch (distanceUnit) {
            case NM:
                return String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(distance)}, 1)) + GeoUtils.unitNm;
            case KM:
                kmDistance = distance * GeoUtils.kmPerNm;
                // Below 0.1 km the value is shown in metres with one decimal. For example, a
                // kmDistance of 0.05 becomes "50.0" followed by unitMeter.
                return (kmDistance < 0.1 ?
                        new StringBuilder().append(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(kmDistance * 1000)}, 1)))
                                .append(GeoUtils.unitMeter) :
                                new StringBuilder().append(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(kmDistance)}, 1)))
                                        .append(GeoUtils.unitKm)).toString();
            default:
                return "";
        }
    }

    @Nullable
    public final String formatSpeed(double speed) {
        // The input is in knots. A null unit and an unmatched unit both throw
        // NoWhenBranchMatchedException.
        Units.SpeedUnit speedUnit = DisplaySettings.getInstance().dateFormatStyle;
        if (speedUnit == null) {
            throw new NoWhenBranchMatchedException();
        }
        switch (speedUnit) {
            case KMPerHour:
                // Converts knots to km/h at 1.852, so 10 knots gives "18.5" followed by unitKmh.
                return new StringBuilder().append(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(speed * 1.852d)}, 1))).append(GeoUtils.unitKmh).toString();
            case NMPerHour:
                return new StringBuilder().append(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(speed)}, 1))).append(GeoUtils.unitKnot).toString();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Degrees, minutes and seconds, worked out from the fraction of a degree scaled by 600000
    @NotNull
    public final String formatLatitude(double latitude) {
        // Rejects 90 and above, and NaN as well, because every comparison with NaN is false.
        // Negative input takes its hemisphere from the sign.
        if (!(latitude < 90)) {
            return "";
        }
        double abs = Math.abs(latitude);
        int degrees = (int) abs;
        // The fraction of a degree is truncated to units of 1/600000 and then multiplied by 60.
        // For 37.5: 22500000 - 22200000 = 300000, times 60 gives 18000000, so minutes = 30. The
        // seconds are then (18000000 - 18000000) * 60 / 600000.0 = 0, and the result is
        // "N37°30’00.00”". The largest intermediate, about 36 million, still fits in an int.
        int scaledFraction = ((int) (abs * 600000.0) - degrees * 600000) * 60;
        int minutes = scaledFraction / 600000;
        // The pattern always prints at least two integer digits and exactly two decimals for the
        // seconds.
        NumberFormat format = new DecimalFormat("##00.00");
        String degreeText = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(degrees)}, 1));
        String minuteText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1));
        String secondText = format.format((scaledFraction - 600000 * minutes) * 60 / 600000.0);
        // Exactly 0.0 is not greater than zero, so it is labelled "S".
        String hemisphere = latitude > 0.0 ? "N" : "S";
        return new StringBuilder().append(hemisphere).append(degreeText).append("\u00b0").append(minuteText).append("\u2019").append(secondText).append("\u201d").toString();
    }

    @NotNull
    public final String formatLongitude(double longitude) {
        // Same arithmetic as formatLatitude with a 180 limit. For 180 itself abs * 600000 is
        // 108000000, which fits in an int.
        if (!(longitude < 180)) {
            return "";
        }
        double abs = Math.abs(longitude);
        int degrees = (int) abs;
        int scaledFraction = ((int) (abs * 600000.0) - degrees * 600000) * 60;
        int minutes = scaledFraction / 600000;
        NumberFormat format = new DecimalFormat("##00.00");
        String degreeText = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf(degrees)}, 1));
        String minuteText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1));
        String secondText = format.format((scaledFraction - 600000 * minutes) * 60 / 600000.0);
        // Exactly 0.0 is labelled "W".
        String hemisphere = longitude > 0.0 ? "E" : "W";
        return new StringBuilder().append(hemisphere).append(degreeText).append("\u00b0").append(minuteText).append("\u2019").append(secondText).append("\u201d").toString();
    }

    // Rooted if built with test keys, Superuser is installed or "su" can be started
    public final boolean isDeviceRooted() {
        String tags = Build.TAGS;
        // The test-keys match is case-sensitive because ignoreCase is false.
        if (tags != null && StringsKt.contains(tags, "test-keys", false)) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        try {
            // If "su" cannot be started, exec throws and the method returns false. If it does
            // start, the streams are closed and the process destroyed, and the result is true even
            // when closing a stream throws.
            Process process = Runtime.getRuntime().exec("su");
            try {
                process.getOutputStream().close();
                process.getInputStream().close();
                process.getErrorStream().close();
            } catch (Exception ignored) {
            } finally {
                process.destroy();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Map display parameters for the current display category and brightness
    @NotNull
    public final String getThemeString() {
        String s;
        // Each category gets its own displaycategory value (1, 2 or 3). Within a category, only
        // the NIGHT brightness changes ColorScheme, to 2; every other brightness uses 0.
        switch (MapState.displayCategory) {
            case BASE:
                switch (MapState.brightness) {
                    case NIGHT:
                        s = "(texton:1,displaycategory:1,lighton:1,ColorScheme:2,Text:0)";
                        break;
                    default:
                        s = "(texton:1,displaycategory:1,lighton:1,ColorScheme:0,Text:0)";
                        break;
                }
                break;
            case STANDARD:
                switch (MapState.brightness) {
                    case NIGHT:
                        s = "(texton:1,displaycategory:2,lighton:1,ColorScheme:2,Text:0)";
                        break;
                    default:
                        s = "(texton:1,displaycategory:2,lighton:1,ColorScheme:0,Text:0)";
                        break;
                }
                break;
            case OTHER:
                switch (MapState.brightness) {
                    case NIGHT:
                        s = "(texton:1,displaycategory:3,lighton:1,ColorScheme:2,Text:0)";
                        break;
                    default:
                        s = "(texton:1,displaycategory:3,lighton:1,ColorScheme:0,Text:0)";
                        break;
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return s;
    }

    /**
     * Any text that Double.parseDouble rejects, such as "" or "abc", yields the default.
     */
    public final double parseDoubleOr(@NotNull String value, double defaultValue) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public final float parseFloatOr(@NotNull String value, float defaultValue) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Unlike the double and float variants, this one also prints the stack trace before returning
     * the default.
     */
    public final int parseIntOr(@NotNull String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Types 0 to 5 select fixed patterns. Any other number falls back to the no-argument
     * SimpleDateFormat, which uses the default locale's pattern. All of them use the default time
     * zone.
     */
    public final SimpleDateFormat getDateFormat(int type) {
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
                return new SimpleDateFormat();
        }
    }

    @Nullable
    public final Date parseDate(@NotNull String value, int type) {
        try {
            return getDateFormat(type).parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    @NotNull
    public final String formatDate(@NotNull Date value, @NotNull String pattern) {
        // Passes "-" as the fallback, so an invalid pattern gives "-" rather than an exception.
        return formatDateOrDefault(value, pattern, "-");
    }

    @Nullable
    public final Date parseDateWithPattern(@NotNull String value, @NotNull String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(value);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Bit 4 of mask marks the third argument as omitted, in which case the fallback becomes "-".
     */
    public static /* synthetic */ String formatDateOrDefault$default(FormatUtils formatUtils, Date date, String pattern, String fallback, int mask, Object obj) {
        if ((mask & 4) != 0) {
            fallback = "-";
        }
        return formatUtils.formatDateOrDefault(date, pattern, fallback);
    }

    @NotNull
    public final String formatDateOrDefault(@Nullable Date date, @NotNull String pattern, @NotNull String fallback) {
        if (date == null) {
            return fallback;
        }
        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException, and the catch turns that into the fallback.
            return new SimpleDateFormat(pattern).format(date);
        } catch (Exception e) {
            return fallback;
        }
    }

    public final int getTextWidth(@NotNull String text, @NotNull Paint paint) {
        Rect bounds = new Rect();
        // getTextBounds measures the tight bounds of the drawn glyphs, not the advance width, so
        // spaces at either end add little or nothing.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    public final int getTextHeight(@NotNull String text, @NotNull Paint paint) {
        Rect bounds = new Rect();
        // This is the glyph height, so "a" measures shorter than "A" with the same Paint.
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
