/*
 * Converts between text and numeric geographic coordinates. Parsing finds a degree-minute-second
 * pair in free text, or failing that a degree-minute pair, then takes latitude first and longitude
 * from what is left. Each half is split into degrees, minutes and seconds by successive regex
 * finds and summed into signed decimal degrees in a PointD. Formatting goes the other way: a
 * signed double becomes a Dd, Dm or Dms coordinate object whose text fields hold the magnitude and
 * whose hemisphere letter holds the sign, with the style picked from the datum in MapConfig. The
 * inner coordinate classes are non-static, so formatting runs through one shared, lazily created
 * converter instance.
 */
package app.util;

import ais.MapConfig;
import ais.PointD;
import ais.Units.CoordinateFormat;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static entry points do all the work; an instance exists only because the non-static inner
 * coordinate classes can be created only from an enclosing CoordinateConverter.
 */
public class CoordinateConverter {

    /**
     * RegEx for pairs
     */
    public static String dmsPairRegex = "([ENWSenws]?\\s*\\d{1,3}\\s*(도|-|º|°|\\s)\\s*\\d{1,3}\\s*(분|-|'|’|\\s)\\s*\\d+(.\\d+)?(초|-|\"|”|\\s?)\\s*){2}";
    /**
     * Latitude inside a DMS pair, in two alternatives: an unsigned value anchored at the start of
     * the matched pair with 1 to 2 degree digits, or one led by N or S anywhere; the trailing
     * seconds mark is optional.
     */
    public static String dmsLatRegex = "^\\d{1,2}(도|-|º|°|\\s)\\s*\\d{1,2}(\\.\\d+)?(분|-|'|’|\\s)\\s*\\d+(\\.\\d+)?(초|-|”|\")?\\s*?|[NSns]\\s?\\d{1,2}(도|-|º|°|\\s)\\s*\\d{1,2}(\\.\\d+)?(분|-|'|’|\\s)\\s*\\d+(\\.\\d+)?(초|-|”|\")?";
    /**
     * Longitude counterpart with 1 to 3 degree digits and E or W; the unsigned alternative allows
     * leading whitespace because it is run on the remainder left after the latitude was cut off,
     * which usually starts with a space.
     */
    public static String dmsLonRegex = "^\\s*\\d{1,3}(도|-|º|°|\\s)\\s*\\d{1,2}(\\.\\d+)?(분|-|'|’|\\s)\\s*\\d+(\\.\\d+)?(초|-|”|\")?\\s*?|[EWew]\\s?\\d{1,3}(도|-|º|°|\\s)\\s*\\d{1,2}(\\.\\d+)?(분|-|'|’|\\s)\\s*\\d+(\\.\\d+)?(초|-|”|\")?";

    /**
     * Degree-minute pair: two coordinates of degrees, a separator, minutes with an optional
     * fraction, an optional minute mark and an optional comma; the second alternative accepts a
     * sign or hemisphere letter in front.
     */
    public static String dmPairRegex = "(\\d{1,3}(º|-|°|\\s)\\s*\\d+(\\.\\d+)?(분|'|’|\\s?)\\s*|[\\+\\-ENWSenws]?\\s*\\d{1,3}(º|-|°|\\s?)\\s*\\d+(\\.\\d+)?(분|'|’|\\s?)\\s*[,]?\\s*){2}";
    /**
     * Minute digits are unbounded here; the parser rejects 60 or more after extraction.
     */
    public static String dmLatRegex = "\\d{1,2}(º|-|°|\\s)\\s*\\d+(\\.\\d+)?(분|'|’|\\s?)\\s*[,]?|[\\+\\-NSns]\\s*\\d{1,2}(º|-|°|\\s)\\s*\\d+(\\.\\d+)?('|\\s?)\\s*[,]?";
    public static String dmLonRegex = "^\\s*\\d{1,3}(º|-|°|\\s)\\s*\\d+(\\.\\d+)?(분|'|’|\\s?)\\s*|[\\+\\-EWew]\\s*\\d{1,3}(º|-|°|\\s)\\s*\\d+(\\.\\d+)?('|\\s?)\\s*";

    /**
     * Decimal-degree patterns with an optional sign or hemisphere letter and an optional degree
     * sign.
     */
    public static String ddPairRegex = "(^\\d+(\\.\\d+)?(º|°|\\s*)|[\\+\\-ENWSenws]?\\s*\\d+(\\.\\d+)?(º|°|\\s*)){2}";
    public static String ddLatRegex = "^\\d{1,2}(\\.\\d+)?(º|°|\\s*,|\\s+)|[\\+\\-NSns]\\s*\\d{1,2}(\\.\\d+)?(º|°|\\s+)";
    public static String ddLonRegex = "^\\d+(\\.\\d+)?(º|°|\\s*)|[\\+\\-EWew]\\s*\\d+(\\.\\d+)?(º|°|\\s*)";

    /**
     * The last lookahead alternative can match nothing, so it never rejects; a match is leading
     * whitespace plus the digits and any fraction, and the parsers rely on find() order plus
     * cutting off each consumed prefix.
     */
    public static String degreesRegex = "\\s*\\d{1,3}(\\.\\d+)?(?=º|°|도|\\s*)";
    /**
     * Minutes take at most two integer digits, so a find on text starting with three digits stops
     * after two.
     */
    public static String minutesRegex = "\\s*\\d{1,2}(\\.\\d+)?(?='|분|’|\\s*)";
    /**
     * Seconds allow a fraction; the parsers read them as float and reject values over 60.
     */
    public static String secondsRegex = "\\s*\\d{1,3}(\\.\\d+)?(?=\"|초|”|\\s*)";

    // A west or south marker, or a minus sign, makes the value negative
    public static String hemisphereRegex = "([^0-9][-WSws]|^[-WSws])";

    /**
     * Base of the format chain; getFormat and both string methods return null here and are
     * overridden by each subclass, while value is shared by all.
     */
    public class Coordinate   {
        /**
         * Signed degrees exactly as passed to the constructor; the text fields of subclasses hold
         * only the magnitude.
         */
        public double value;

        public Coordinate() { }

        public Coordinate(double value) {
            this.value = value;
        }

        public CoordinateFormat getFormat()   { return null; }
        public double getValue() { return value; }
        @Override public String toString()       { return null; }
        public String toDegreeString() { return null; }
    }

    /**
     * Text fields are public and are filled by the formatting methods after construction, not by
     * the constructors.
     */
    public class DdCoordinate extends Coordinate  {
        /**
         * Letter N or S for latitudes, E or W for longitudes, set from the sign of the value by
         * the formatters.
         */
        public String hemisphere;
        /**
         * Already formatted, unsigned degree text; its digit count depends on which formatter
         * filled it.
         */
        public String degreesText;

        public DdCoordinate() {  }

        public DdCoordinate(double value) {
            super(value);
        }

        @Override public CoordinateFormat getFormat() {
            return CoordinateFormat.DD;
        }

        /**
         * Degrees only, without the hemisphere; if degreesText was never set, StringBuilder
         * appends the word null.
         */
        @Override
        public String toDegreeString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(degreesText).append("º");
            return stringBuilder.toString();
        }

        /**
         * Hemisphere then degrees, for example N and 37.25 give N37.25º.
         */
        @Override public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(hemisphere);
            stringBuilder.append(degreesText).append("º");
            return stringBuilder.toString();
        }
    }

    /**
     * Adds minutes to the Dd fields; hemisphere and degreesText are inherited and filled the same
     * way.
     */
    public class DmCoordinate extends DdCoordinate {
        public String minutesText;

        public DmCoordinate() {  }

        public DmCoordinate(double value) {
            super(value);
        }

        @Override public CoordinateFormat getFormat() { return CoordinateFormat.DM; }

        /**
         * For degrees 37 and minutes 30.9375 this gives 37º30.9375’.
         */
        @Override
        public String toDegreeString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(degreesText).append("º")
                    .append(minutesText).append("’");
            return stringBuilder.toString();
        }

        @Override public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(hemisphere);
            stringBuilder.append(degreesText).append("º")
                    .append(minutesText).append("’");
            return stringBuilder.toString();
        }
    }

    /**
     * Adds whole-second text; the DMS formatters fill all four text fields.
     */
    public class DmsCoordinate extends DmCoordinate  {
        public String secondsText;

        public DmsCoordinate() {  }

        public DmsCoordinate(double value) {
            super(value);
        }

        @Override
        public CoordinateFormat getFormat() { return CoordinateFormat.DMS; }

        @Override
        public String toDegreeString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(degreesText).append("º")
                    .append(minutesText).append("’")
                    .append(secondsText).append("”");
            return stringBuilder.toString();
        }

        /**
         * For hemisphere N, 37, 30 and 56 this gives N37º30’56”.
         */
        @Override public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(hemisphere);
            stringBuilder.append(degreesText).append("º")
                    .append(minutesText).append("’")
                    .append(secondsText).append("”");
            return stringBuilder.toString();
        }
    }

    /**
     * Set by whichever static wrapper runs first, then reused by all of them.
     */
    public static CoordinateConverter instance;

    /**
     * DD and DM use the variants whose decimal count follows the input, DMS shows whole seconds; a
     * datum outside these three yields null.
     */
    public static Coordinate formatLatitude(double value) {
        switch (MapConfig.getInstance().datum) {
            case DD  : return latitudeDd(value);
            case DM  : return latitudeDm(value);
            case DMS : return latitudeDms(value);
            default : break;
        }
        return null;
    }

    /**
     * DD here shows six fixed decimals and DM four fixed minute decimals, unlike formatLatitude.
     */
    public static Coordinate formatLatitudeAlt(double value) {
        switch (MapConfig.getInstance().datum) {
            case DD  : return latitudeDdFull(value);
            case DM  : return latitudeDmSimple(value);
            case DMS : return latitudeDms(value);
            default : break;
        }
        return null;
    }

    /**
     * DD uses a three-digit integer part with six decimals and DM four fixed minute decimals.
     */
    public static Coordinate formatLongitude(double value) {
        switch (MapConfig.getInstance().datum) {
            case DD  : return longitudeDd(value);
            case DM  : return longitudeDm(value);
            case DMS : return longitudeDms(value);
            default : break;
        }
        return null;
    }

    /**
     * DD and DM both take their decimal count from the input value; DMS is the same as
     * formatLongitude.
     */
    public static Coordinate formatLongitudeShort(double value) {
        switch (MapConfig.getInstance().datum) {
            case DD  : return longitudeDdShort(value);
            case DM  : return longitudeDmShort(value);
            case DMS : return longitudeDms(value);
            default : break;
        }
        return null;
    }

    /**
     * The bounds are inclusive or not as GeometryUtils.isInRange decides.
     */
    public static boolean isValidLongitude(double value) {
        return GeometryUtils.isInRange(value, -180, 180);
    }

    public static boolean isValidLatitude  (double value) {
        return GeometryUtils.isInRange(value, -90, 90);
    }

    /**
     * DMS is tried first; if it finds a pair but rejects a component it returns null, which lets
     * the DM parser retry the same text. A returned point may still hold 181 or 91 for a half that
     * was not found.
     */
    public static PointD parseCoordinate(String text) {
        PointD point = parseDmsPair(text);
        if (point != null) return point;
        point = parseDmPair(text);
        if (point != null) return point;
        return null;
    }

    // 181 and 91 lie outside the valid ranges and mark an unparsed longitude or latitude
    public static PointD parseNone(String text) { return null; }
    /**
     * The text argument is ignored; every call in this class passes null.
     */
    public static double parseLongitudeFallback(String text) { return 181D; }
    public static double parseLatitudeFallback(String text) { return 91D; }

    /**
     * With no hemisphere the sign comes from the text itself; E forces a positive and W a negative
     * result, any other string, lowercase included since the switch is case-sensitive, yields 181.
     * No range check is made; for example W with -122.5 gives -122.5.
     */
    public static double parseLongitudeDegrees(String hemisphere, String degrees)
    {
        // Needed before the switch, because switching on a null String throws
        // NullPointerException.
        if (hemisphere == null)
            return Double.valueOf(degrees);

        switch (hemisphere) {
            case "E": return   Math.abs(Double.valueOf(degrees));
            case "W": return - Math.abs(Double.valueOf(degrees)) ;
            default : break;
        }
        return parseLongitudeFallback(null);
    }

    /**
     * Degrees must be a whole number because of Integer.valueOf; minutes may carry a fraction. For
     * example null, -127 and 30 give -(127 + 0.5) = -127.5, and an out-of-range part gives 181.
     */
    public static double parseLongitudeDegMin(String hemisphere, String degrees, String minutes)
    {
        if (hemisphere == null) {

            int longitude = Integer.valueOf(degrees);
            // Minutes are made positive and turned into a fraction of a degree, so the 0 to 1
            // check allows up to 60 minutes.
            double minutesValue = Math.abs((double) Double.valueOf(minutes)/60);

            if (!GeometryUtils.isInRangeInt(longitude, -180, 180) ||
                    !GeometryUtils.isInRange(minutesValue, 0, 1)) return parseLongitudeFallback(null);

            // The sign is read from the text, not from the int, because -0 parses to 0; for -0 and
            // 30 this still gives -0.5.
            return !degrees.startsWith("-")
                    ? longitude + minutesValue
                    : -(Math.abs(longitude) + minutesValue);
        }
        else
        {
            switch (hemisphere) {
                case "E": {
                    // Abs means E wins over any minus in the text, so -127 with E is +127.
                    int degree = Math.abs(Integer.valueOf(degrees));
                    double min = Math.abs((double) Double.valueOf(minutes)/60);

                    if (!GeometryUtils.isInRangeInt(degree, -180, 180) ||
                            !GeometryUtils.isInRange(min, 0, 1)) return parseLongitudeFallback(null);

                    return degree + min;
                }
                case "W": {
                    // The degree is negated here, so the range check negates it back to test the
                    // magnitude and the minutes are subtracted; W, 122 and 15 give -122 - 0.25 =
                    // -122.25.
                    int degree = - Math.abs(Integer.valueOf(degrees));
                    double min = Math.abs((double) Double.valueOf(minutes)/60);

                    if (!GeometryUtils.isInRangeInt(-degree, -180, 180) ||
                            !GeometryUtils.isInRange(min, 0, 1)) return parseLongitudeFallback(null);

                    return degree - min;
                }
                default: break;
            }
        }
        return parseLongitudeFallback(null);
    }

    /**
     * Minutes must be whole because of Integer.valueOf, seconds may have a fraction; the seconds
     * bound 60 / 3600 allows up to 60 seconds. For example null, 127, 01 and 30 give 127 +
     * 0.016667 + 0.008333 = 127.025.
     */
    public static double parseLongitudeDms(String hemisphere, String degrees, String minutes, String seconds)
    {
        if (hemisphere == null) {
            int degree        = Integer.valueOf(degrees);
            double min        = Math.abs((double) Integer.valueOf(minutes)/60);
            double sec        = Math.abs(Double.valueOf(seconds)/3600);

            if (!GeometryUtils.isInRangeInt(degree, -180, 180) ||
                    !GeometryUtils.isInRange(min, 0, 1) ||
                    !GeometryUtils.isInRange(sec, 0, 60.0 / 3600))  return parseLongitudeFallback(null);

            // As in the degree-minute case, the text is checked for a leading minus so that -0
            // keeps its sign.
            return !degrees.startsWith("-")
                    ? degree + min + sec
                    : -(Math.abs(degree) + min + sec);
        }
        else
        {
            switch (hemisphere) {
                case "E": {
                    int degree = Math.abs(Integer.valueOf(degrees));
                    double min = Math.abs((double) Integer.valueOf(minutes)/60);
                    double sec = Math.abs(Double.valueOf(seconds)/3600);

                    if (!GeometryUtils.isInRangeInt(degree, -180, 180) ||
                            !GeometryUtils.isInRange(min, 0, 1) ||
                            !GeometryUtils.isInRange(sec, 0, 60.0 / 3600)) return parseLongitudeFallback(null);

                    return degree + min + sec;
                }
                case "W": {
                    // The magnitude is range-checked first and the whole sum negated afterwards.
                    int degree = Math.abs(Integer.valueOf(degrees));
                    double min = Math.abs((double) Integer.valueOf(minutes)/60);
                    double sec = Math.abs(Double.valueOf(seconds)/3600);

                    if (!GeometryUtils.isInRangeInt(degree, -180, 180) ||
                            !GeometryUtils.isInRange(min, 0, 1) ||
                            !GeometryUtils.isInRange(sec, 0, 60.0 / 3600)) return parseLongitudeFallback(null);

                    return -(degree + min + sec);
                }
                default: break;
            }
        }
        return parseLongitudeFallback(null);
    }

    /**
     * Same rules as the longitude version with N and S, falling back to 91.
     */
    public static double parseLatitudeDegrees(String hemisphere, String degrees)
    {
        if (hemisphere == null)
            return Double.valueOf(degrees);

        switch (hemisphere) {
            case "N": return Math.abs(Double.valueOf(degrees)) ;
            case "S": return - Math.abs(Double.valueOf(degrees)) ;
            default : break;
        }

        return parseLatitudeFallback(null);
    }

    /**
     * For example S, 33 and 52.5 give -(33 + 0.875) = -33.875; degrees outside -90 to 90 or
     * minutes beyond 60 give 91.
     */
    public static double parseLatitudeDegMin(String hemisphere, String degrees, String minutes)
    {
        if (hemisphere == null) {
            int latitude  = Integer.valueOf(degrees);
            double minutesValue
                    = Math.abs ((double) Double.valueOf(minutes)/60);

            if (!GeometryUtils.isInRangeInt(latitude, -90, 90) ||
                    !GeometryUtils.isInRange(minutesValue, 0, 1)) return parseLatitudeFallback(null);

            return !degrees.startsWith("-")
                    ? latitude + minutesValue
                    : - (Math.abs(latitude) + minutesValue);

        }
        else
        {
            switch (hemisphere) {
                case "N": {
                    int degree = Math.abs(Integer.valueOf(degrees));
                    double min = Math.abs((double) Double.valueOf(minutes)/60);

                    if (!GeometryUtils.isInRangeInt(degree, -90, 90) ||
                            !GeometryUtils.isInRange(min, 0, 1)) return parseLatitudeFallback(null);

                    return degree + min;
                }
                case "S" : {
                    int degree = Math.abs(Integer.valueOf(degrees));
                    double min = Math.abs((double) Double.valueOf(minutes)/60);

                    if (!GeometryUtils.isInRangeInt(degree, -90, 90) ||
                            !GeometryUtils.isInRange(min, 0, 1)) return parseLatitudeFallback(null);

                    return - (degree + min);
                }
                default: break;
            }
        }
        return parseLatitudeFallback(null);
    }

    /**
     * For example S, 33, 52 and 4.2 give -(33 + 0.866667 + 0.001167), about -33.867833; minutes
     * must be whole.
     */
    public static double parseLatitudeDms(String hemisphere, String degrees, String minutes, String seconds)
    {
        if (hemisphere == null) {
            int degree         = Integer.valueOf(degrees);
            double min         = Math.abs ((double) Integer.valueOf(minutes)/60);
            double sec         = Math.abs (Double.valueOf(seconds)/3600);

            if (!GeometryUtils.isInRangeInt(degree, -90, 90) ||
                    !GeometryUtils.isInRange(min, 0, 1)    ||
                    !GeometryUtils.isInRange(sec, 0, 60.0 / 3600)) return parseLatitudeFallback(null);

            return !degrees.startsWith("-")
                    ? degree + min + sec
                    : - (Math.abs(degree) + min + sec);

        }
        else
        {
            switch (hemisphere) {
                case "N": {
                    int degree = Math.abs(Integer.valueOf(degrees));
                    double min = Math.abs((double) Integer.valueOf(minutes)/60);
                    double sec = Math.abs (Double.valueOf(seconds)/3600);

                    if (!GeometryUtils.isInRangeInt(degree, -90, 90) ||
                            !GeometryUtils.isInRange(min, 0, 1) ||
                            !GeometryUtils.isInRange(sec, 0, 60.0 / 3600)) return parseLatitudeFallback(null);

                    return degree + min + sec;
                }
                case "S" : {
                    int degree = Math.abs(Integer.valueOf(degrees));
                    double min = Math.abs((double) Integer.valueOf(minutes)/60);
                    double sec = Math.abs(Double.valueOf(seconds)/3600);

                    if (!GeometryUtils.isInRangeInt(degree, -90, 90) ||
                            !GeometryUtils.isInRange(min, 0, 1) ||
                            !GeometryUtils.isInRange(sec, 0, 60.0 / 3600)) return parseLatitudeFallback(null);

                    return - (degree + min + sec);
                }
                default: break;
            }
        }

        return parseLatitudeFallback(null);
    }

    /**
     * Worked through for N37°30'45" E127°01'30": the latitude match is N37°30'45", giving 37 +
     * 30/60 + 45/3600 = 37.5125, and the remainder yields 127 + 1/60 + 30/3600 = 127.025. Any
     * rejected component returns null for the whole pair.
     */
    public static PointD parseDmsPair(String text)
    {
        Pattern pattern = Pattern.compile(dmsPairRegex);
        // The text must not be null, as trim() is called on it.
        text = text.trim();
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            // Only the matched pair is kept; text around it plays no further part.
            String coordinatePair = matcher.group();

            pattern = Pattern.compile(dmsLatRegex);
            matcher = pattern.matcher(coordinatePair);
            double latitude;

            if (matcher.find()) {
                // Cutting the latitude off first stops the longitude search from matching the
                // latitude's own digits.
                coordinatePair = coordinatePair.substring(matcher.end());

                String strPart = matcher.group();

                Matcher hemisphereMatcher = Pattern.compile(hemisphereRegex).matcher(strPart);
                // True only for a south, west or minus marker, so N and no marker both leave the
                // value positive.
                boolean hasHemisphere = hemisphereMatcher.find();
                int degree, min; float sec;

                pattern = Pattern.compile(degreesRegex);
                matcher = pattern.matcher(strPart);
                if(!matcher.find()) return parseNone(null);
                // The find skips a leading hemisphere letter and stops after the digits.
                degree = Integer.parseInt(matcher.group().trim());
                // An out-of-range part rejects the whole pair with null rather than a sentinel.
                if(degree > 90) return parseNone(null);

                // Each component is taken from what is left after the previous one, so minutes
                // never re-read the degree digits.
                strPart = strPart.substring(matcher.end());
                pattern = Pattern.compile(minutesRegex);
                matcher = pattern.matcher(strPart);
                if(!matcher.find()) return parseNone(null);
                min = Integer.parseInt(matcher.group().trim());
                // Minutes must be below 60, while seconds may equal 60 since only values above 60
                // are rejected.
                if(min >= 60) return parseNone(null);

                strPart = strPart.substring(matcher.end());
                pattern = Pattern.compile(secondsRegex);
                matcher = pattern.matcher(strPart);
                if (matcher.find()) {
                    sec = Float.parseFloat(matcher.group().trim());
                    if(sec > 60F) return parseNone(null);
                }
                else return parseNone(null);

                // The sum is built unsigned and then negated as a whole when a south marker was
                // seen.
                latitude = degree + (double) min / 60 + (double) sec / 60 / 60;
                latitude = hasHemisphere
                        ? - latitude
                        : + latitude;

                if(Math.abs(latitude) > 90) return parseNone(null);
            }
            else  latitude = 91;

            // Searches the remainder after the latitude, or the whole pair when no latitude part
            // was found and latitude holds 91.
            pattern = Pattern.compile(dmsLonRegex);
            matcher = pattern.matcher(coordinatePair);

            double longitude;

            if (matcher.find()) {

                // From here coordinatePair holds only the longitude text.
                coordinatePair = matcher.group();

                Matcher hemisphereMatcher = Pattern.compile(hemisphereRegex).matcher(coordinatePair);
                boolean hasHemisphere = hemisphereMatcher.find();


                int degree, min;
                float sec;

                pattern = Pattern.compile(degreesRegex);
                matcher = pattern.matcher(coordinatePair);
                if(!matcher.find()) return parseNone(null);
                degree = Integer.parseInt(matcher.group().trim());

                // Bound for longitude degrees, checked before minutes are read.
                if(degree > 180) return parseNone(null);

                coordinatePair = coordinatePair.substring(matcher.end());
                pattern = Pattern.compile(minutesRegex);
                matcher = pattern.matcher(coordinatePair);

                if(!matcher.find()) return parseNone(null);

                min = Integer.parseInt(matcher.group().trim());
                if(min >= 60) return parseNone(null);

                coordinatePair = coordinatePair.substring(matcher.end());
                pattern = Pattern.compile(secondsRegex);
                matcher = pattern.matcher(coordinatePair);

                if (matcher.find()) {
                    sec = Float.parseFloat(matcher.group().trim());
                    if(sec > 60F) return parseNone(null);
                }
                else return parseNone(null);

                // For 127, 1 and 30 this is 127 + 0.016667 + 0.008333 = 127.025 before the sign is
                // applied.
                longitude = degree + (double) min / 60 + (double) sec / 60 / 60;
                longitude = hasHemisphere
                        ? - longitude
                        : + longitude;

                if(Math.abs(longitude) > 180) return parseNone(null);
            }
            else longitude = 181;

            // Longitude comes first; a half that was not found appears as 181 or 91 rather than
            // making the result null.
            return new PointD(longitude,latitude);
        }

        // Null here means no DMS pair appeared anywhere in the text.
        return null;
    }

    /**
     * Same flow as the DMS parser without seconds; minutes may carry a fraction, so a latitude
     * part of 37 30.5 gives 37 + 30.5 / 60 = 37.508333.
     */
    public static PointD parseDmPair(String text)
    {
        Pattern pattern = Pattern.compile(dmPairRegex);
        text = text.trim();
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            String coordinatePair = matcher.group();

            pattern = Pattern.compile(dmLatRegex);
            matcher = pattern.matcher(coordinatePair);
            double latitude;
            if (matcher.find()) {

                coordinatePair = coordinatePair.substring(matcher.end());

                String strPart = matcher.group();

                Matcher hemisphereMatcher = Pattern.compile(hemisphereRegex).matcher(strPart);
                boolean hasHemisphere = hemisphereMatcher.find();
                int degree; double min;

                pattern = Pattern.compile(degreesRegex);
                matcher = pattern.matcher(strPart);
                if(!matcher.find()) return parseNone(null);
                degree = Integer.parseInt(matcher.group().trim());
                if(degree > 90) return parseNone(null);

                strPart = strPart.substring(matcher.end());
                pattern = Pattern.compile(minutesRegex);
                matcher = pattern.matcher(strPart);
                if(!matcher.find()) return parseNone(null);
                // Parsed as double, unlike the DMS parser, because degree-minute text carries
                // fractional minutes.
                min = Double.parseDouble(matcher.group().trim());
                if(min >= 60) return parseNone(null);

                latitude = degree + (double) min / 60;
                latitude = hasHemisphere
                        ? - latitude
                        : + latitude;

                // This bound is applied to the signed value after the hemisphere marker.
                if(latitude > 90) return parseNone(null);
            }
            else latitude = 91;

            pattern = Pattern.compile(dmLonRegex);
            matcher = pattern.matcher(coordinatePair);

            double longitude;

            if (matcher.find()) {
                coordinatePair = matcher.group();

                Matcher hemisphereMatcher = Pattern.compile(hemisphereRegex).matcher(coordinatePair);
                boolean hasHemisphere = hemisphereMatcher.find();

                int degree; double min;

                pattern = Pattern.compile(degreesRegex);
                matcher = pattern.matcher(coordinatePair);
                if(!matcher.find())  return parseNone(null);
                degree = Integer.parseInt(matcher.group().trim());
                if(degree > 180)  return parseNone(null);

                coordinatePair = coordinatePair.substring(matcher.end());

                pattern = Pattern.compile(minutesRegex);
                matcher = pattern.matcher(coordinatePair);
                if(!matcher.find()) return parseNone(null);
                min = Double.parseDouble(matcher.group().trim());
                if(min >= 60) return parseNone(null);

                // For 127 and 15.25 this is 127 + 0.254167 = 127.254167 before the sign.
                longitude = degree + (double) min / 60;
                longitude = hasHemisphere
                        ? - longitude
                        : + longitude;

                if(longitude > 180) return parseNone(null);
            }
            else  longitude = 181;

            // As in the DMS parser, a missing half holds 181 or 91.
            return new PointD(longitude,latitude);
        }

        return null;
    }

    /**
     * Each static wrapper creates the shared instance if needed and forwards to the matching
     * instance method.
     */
    static public DdCoordinate latitudeDd(double latitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.latDdRounded(latitude);
    }

    static public DdCoordinate latitudeDdFull(double latitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.latDdPlain(latitude);
    }

    static public DmsCoordinate latitudeDms(double latitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.latDmsPlain(latitude);
    }

    static public DmCoordinate latitudeDm(double latitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.latDmRounded(latitude);
    }

    static public DmCoordinate latitudeDmSimple(double latitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.latDmPlain(latitude);
    }

    /**
     * Forwards to the variant whose decimal count follows the input.
     */
    static public DdCoordinate longitudeDdShort(double longitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.lonDdRounded(longitude);
    }

    static public DdCoordinate longitudeDd(double longitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.lonDdPlain(longitude);
    }

    static public DmsCoordinate longitudeDms(double longitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.lonDmsPlain(longitude);
    }

    /**
     * Forwards to longitudeDmFull, which chooses minute decimals from the input value.
     */
    static public DmCoordinate longitudeDmShort(double longitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.longitudeDmFull(longitude);
    }

    static public DmCoordinate longitudeDm(double longitude) {
        if (instance==null) instance = new CoordinateConverter();
        return instance.lonDmPlain(longitude);
    }

    /**
     * Values of 180 or more give null; negatives are formatted by magnitude with W. For 5.25 the
     * fraction is 150000 units, giving 15 minutes; 5.25 needs two decimals, so the texts are 05,
     * 15.00 and E.
     */
    public final DmCoordinate longitudeDmFull(double longitude)
    {
        if (longitude < 180
                ) {
            DmCoordinate coordinate = new DmCoordinate(longitude);

            String minutes;
            String degrees;
            double _longitude = (Math.abs(longitude));
            // The cast truncates toward zero, giving the whole degrees of the magnitude.
            int _degrees = (int) (_longitude);
            // scale by 600000 to split the fraction of a degree off in whole units
            _longitude *= 600000;
            // Each unit is 1/600000 of a degree, which is 0.0001 minute, the finest step any
            // formatter here shows; 179.99 times 600000 is about 108 million and fits in an int.
            int newMinutes = ((int) _longitude) - ((_degrees) * 600000) ;
            // The product is computed in int, at most 599999 * 60, under 36 million, before
            // widening to double.
            double _minutes = (newMinutes) * 60;
            _minutes = _minutes / 600000;


            NumberFormat formatter;

            {
                // The decimal count comes from the degree value, not from the minutes: 127.5 gives
                // one decimal, so 30 minutes show as 30.0.
                if (longitude % 1 == 0)
                    formatter = new DecimalFormat("00");
                else if ((longitude * 10) % 1 == 0)
                    formatter = new DecimalFormat("00.0");
                else if ((longitude * 100) % 1 == 0)
                    formatter = new DecimalFormat("00.00");
                else if ((longitude * 1000) % 1 == 0)
                    formatter = new DecimalFormat("00.000");
                else
                    formatter = new DecimalFormat("00.0000");
            }


            // Pads to at least two digits: 5 becomes 05 and 127 stays 127.
            degrees = String.format("%02d", _degrees);
            minutes = formatter.format(_minutes );

            coordinate.degreesText = degrees;
            coordinate.minutesText = minutes;
            // Zero gets W as well as negatives.
            coordinate.hemisphere = longitude > 0
                    ? "E"
                    : "W";
            return coordinate;
        }
        else
            return null;
    }

    /**
     * Six fixed decimals with at least two integer digits, so 5.5 becomes 05.500000; zero and
     * negatives get S, and 90 or more gives null.
     */
    public final DdCoordinate latDdPlain(double latitude)
    {
        if (latitude < 90
                ) {
            DdCoordinate coordinate = new DdCoordinate(latitude);

            NumberFormat formatter =  new DecimalFormat("00.000000");

            String degrees = formatter.format(Math.abs(latitude));

            coordinate.degreesText = degrees;
            coordinate.hemisphere = latitude > 0
                    ? "N"
                    : "S";
            return coordinate;
        }
        else
            return null;
    }

    /**
     * Always four minute decimals; 37.515625 yields 37 and 30.9375.
     */
    public final DmCoordinate latDmPlain(double latitude)
    {
        if (latitude < 90
                ) {
            DmCoordinate coordinate = new DmCoordinate(latitude);

            String minutes;
            String degrees;

            double _latitude = (Math.abs(latitude));
            int _degrees = (int) (_latitude);
            _latitude *= 600000;
            int newMinutes = ((int) _latitude) - ((_degrees) * 600000) ;
            double _minutes = (newMinutes) * 60;
            _minutes = _minutes / 600000;

            NumberFormat formatter = new DecimalFormat("00.0000");

            {
                degrees = String.format("%02d", _degrees);
                minutes = formatter.format(_minutes );
            }

            coordinate.degreesText = degrees;
            coordinate.minutesText = minutes;
            coordinate.hemisphere = latitude > 0
                    ? "N"
                    : "S";
            return coordinate;
        }
        else
            return null;
    }

    /**
     * Whole seconds: for 37.515625 the fraction is 309375 units, times 60 gives 18562500, so 30
     * whole minutes remain with 562500, which is 56.25 seconds and prints as 56.
     */
    public final DmsCoordinate  latDmsPlain(double latitude)
    {
        if (latitude < 90
                ) {
            DmsCoordinate coordinate = new DmsCoordinate(latitude);

            String minutes;
            String degrees;
            String seconds;

            double _latitude = (Math.abs(latitude));
            int _degrees = (int) (_latitude);
            _latitude *= 600000;
            int newMinutes = ((int) _latitude) - ((_degrees) * 600000) ;
            // Multiplying by 60 turns degree units into minute units of the same scale, so
            // dividing by 600000 gives whole minutes and the remainder is the fractional minute.
            newMinutes *= 60;
            int _minutes = (newMinutes) / 600000;

            int newSeconds = newMinutes - (_minutes * 600000);
            double _seconds = (newSeconds) * 60;
            _seconds = _seconds / 600000;
            // The 00 formatter would print anything from 59.5 up as 60, so the seconds are zeroed
            // and carried into minutes, and 60 minutes carry into degrees.
            if (_seconds >= 59.5) {
                _seconds = 0;
                _minutes++;
                if (_minutes == 60) {
                    _minutes = 0;
                    _degrees++;
                }
            }

            NumberFormat formatter = new DecimalFormat("00");

            {
                // Plain %d here, so degrees below 10 are not padded, unlike the DM formatters.
                degrees = String.format("%d", _degrees);
                minutes = String.format("%02d", _minutes);
                seconds = formatter.format(_seconds);
            }

            coordinate.degreesText = degrees;
            coordinate.minutesText = minutes;
            coordinate.secondsText = seconds;
            coordinate.hemisphere = latitude > 0
                    ? "N"
                    : "S";
            return coordinate;
        }
        else
            return null;
    }

    /**
     * Uses as few decimals as the value needs up to three, otherwise six: 37.25 gives 37.25, 37
     * gives 37 and 5.5 gives 05.5.
     */
    public final DdCoordinate latDdRounded(double latitude)
    {
        if (latitude < 90
                ) {
            DdCoordinate coordinate = new DdCoordinate(latitude);

            NumberFormat formatter;

            {
                if (latitude % 1 == 0)
                    formatter = new DecimalFormat("00");
                else if ((latitude * 10) % 1 == 0)
                    formatter = new DecimalFormat("00.0");
                else if ((latitude * 100) % 1 == 0)
                    formatter = new DecimalFormat("00.00");
                else if ((latitude * 1000) % 1 == 0)
                    formatter = new DecimalFormat("00.000");
                else
                    formatter = new DecimalFormat("00.000000");
            }

            String degrees = formatter.format(Math.abs(latitude));

            coordinate.degreesText = degrees;
            coordinate.hemisphere = latitude > 0 ?
                    "N"
                    : "S";
            return coordinate;
        }
        else
            return null;
    }

    /**
     * The minute decimals follow the decimals of the degree value: 37.5 gives 37 and 30.0.
     */
    public final DmCoordinate latDmRounded(double latitude)
    {
        if (latitude < 90
                ) {
            DmCoordinate coordinate = new DmCoordinate(latitude);

            String minutes;
            String degrees;
            double _latitude = (Math.abs(latitude));
            int _degrees = (int) (_latitude);
            _latitude *= 600000;
            int newMinutes = ((int) _latitude) - ((_degrees) * 600000) ;
            double _minutes = (newMinutes) * 60;
            _minutes = _minutes / 600000;


            NumberFormat formatter;

                 if (latitude % 1 == 0)
                    formatter = new DecimalFormat("00");
                else if ((latitude * 10) % 1 == 0)
                    formatter = new DecimalFormat("00.0");
                else if ((latitude * 100) % 1 == 0)
                    formatter = new DecimalFormat("00.00");
                else if ((latitude * 1000) % 1 == 0)
                    formatter = new DecimalFormat("00.000");
                else
                    formatter = new DecimalFormat("00.0000");


            degrees = String.format("%02d", _degrees);
            minutes = formatter.format(_minutes );

            coordinate.degreesText = degrees;
            coordinate.minutesText = minutes;
            coordinate.hemisphere = latitude > 0
                    ? "N"
                    : "S";
            return coordinate;
        }
        else
            return null;
    }

    /**
     * Three integer digits and six decimals, so 5.5 becomes 005.500000.
     */
    public final DdCoordinate lonDdPlain(double longitude)
    {
        if (longitude < 180
                ) {
            DdCoordinate coordinate = new DdCoordinate(longitude);

            String degrees;
            NumberFormat formatter;

            {
                formatter = new DecimalFormat("000.000000");
            }

            degrees = formatter.format(Math.abs(longitude));

            coordinate.degreesText = degrees;
            coordinate.hemisphere = longitude > 0
                    ? "E"
                    : "W";
            return coordinate;
        }
        else
            return null;
    }


    /**
     * Same arithmetic as latDmPlain with the 180 bound and E or W.
     */
    public final DmCoordinate lonDmPlain(double longitude)
    {
        if (longitude < 180
                ) {
            DmCoordinate coordinate = new DmCoordinate(longitude);

            String minutes;
            String degrees;
            double _longitude = (Math.abs(longitude));
            int _degrees = (int) (_longitude);
            _longitude *= 600000;
            int newMinutes = ((int) _longitude) - ((_degrees) * 600000) ;
            double _minutes = (newMinutes) * 60;
            _minutes = _minutes / 600000;


            NumberFormat formatter;

            {
                formatter = new DecimalFormat("00.0000");
            }


            degrees = String.format("%02d", _degrees);
            minutes = formatter.format(_minutes );

            coordinate.degreesText = degrees;
            coordinate.minutesText = minutes;
            coordinate.hemisphere = longitude > 0
                    ? "E"
                    : "W";
            return coordinate;
        }
        else
            return null;
    }

    /**
     * Same arithmetic and seconds carry as latDmsPlain; 127.25 yields 127, 15 and 00 with E.
     */
    public final DmsCoordinate lonDmsPlain(double longitude)
    {
        if (longitude < 180
                ) {
            DmsCoordinate coordinate = new DmsCoordinate(longitude);

            String minutes;
            String degrees;
            String seconds;

            double _longitude = (Math.abs(longitude));
            int _degrees = (int) (_longitude);
            _longitude *= 600000;
            int newMinutes = ((int) _longitude) - ((_degrees) * 600000) ;
            newMinutes *= 60;
            int _minutes = (newMinutes) / 600000;

            int newSeconds = newMinutes - (_minutes * 600000);
            double _seconds = (newSeconds) * 60;
            _seconds = _seconds / 600000;
            if (_seconds >= 59.5) {
                _seconds = 0;
                _minutes++;
                if (_minutes == 60) {
                    _minutes = 0;
                    _degrees++;
                }
            }

            NumberFormat formatter = new DecimalFormat("00");

            {
                degrees = String.format("%d", _degrees);
                minutes = String.format("%02d", _minutes );
                seconds = formatter.format(_seconds);
            }

            coordinate.degreesText = degrees;
            coordinate.minutesText = minutes;
            coordinate.secondsText = seconds;
            coordinate.hemisphere = longitude > 0
                    ? "E"
                    : "W";
            return coordinate;
        }
        else
            return null;
    }

    /**
     * Three-digit integer part with decimals chosen like latDdRounded: 127.5 gives 127.5 and 5.5
     * gives 005.5.
     */
    public final DdCoordinate lonDdRounded(double longitude)
    {
        if (longitude < 180
                ) {
            DdCoordinate coordinate = new DdCoordinate(longitude);

            String degrees;
            NumberFormat formatter;

            {
                     if (longitude % 1 == 0)
                    formatter = new DecimalFormat("000");
                else if ((longitude * 10) % 1 == 0)
                    formatter = new DecimalFormat("000.0");
                else if ((longitude * 100) % 1 == 0)
                    formatter = new DecimalFormat("000.00");
                else if ((longitude * 1000) % 1 == 0)
                    formatter = new DecimalFormat("000.000");
                else
                    formatter = new DecimalFormat("000.000000");
            }

            degrees = formatter.format(Math.abs(longitude));

            coordinate.degreesText = degrees;
            coordinate.hemisphere = longitude > 0
                    ? "E"
                    : "W";
            return coordinate;
        }
        else
            return null;
    }
}
