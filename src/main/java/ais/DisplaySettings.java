/*
 * Holds the chart display preferences as public mutable fields, along with the enums those fields
 * take. Each field gets a default from the constructor or from a field initializer. getInstance
 * hands out one shared object. The screen-lock flag and PIN are not kept in fields; they are read
 * and written through PrefHelper on each call, so they persist apart from this object. A busy flag
 * is guarded by its own lock object so that several threads can toggle it.
 */
package ais;

import android.graphics.Color;

import app.device.BrightnessManager;
import app.device.VolumeManager;

import java.text.SimpleDateFormat;

public class DisplaySettings {
    /**
     * Set lazily by getInstance. It is public and non-final, so assigning it elsewhere changes
     * what later getInstance calls return.
     */
    public static DisplaySettings instance;
    /**
     * Both this initializer and the constructor set the value to true, so it starts true either
     * way.
     */
    public boolean enabled = true;

    public Units.CoordinateFormat datum;

    public Units.DistanceUnit labelPosition;

    public Units.SpeedUnit dateFormatStyle;

    public NavArea navArea;

    public IconSize iconSize;

    public MapStyle mapStyle;

    public MapBrightness mapBrightness;

    public MapTheme mapTheme;

    public int moveRange;

    public TideType tideType;

    public NavMode navMode;

    public MotionMode motionMode;

    public LineWeight linePenWeight;

    /**
     * The constructor sets this to 1.0f on its own. It is not derived from linePenWeight, whose
     * NORMAL value would give 3.0f from getWidth.
     */
    public float lineWidth;

    public int precision;

    public SimpleDateFormat dateTimeFormat;

    public SimpleDateFormat dateFormat;

    public SimpleDateFormat timeFormat;

    public float textSize;

    public int iconPadding;

    public boolean showGrid;

    public boolean showLabels;

    public boolean showTrack;

    public SymbolSize symbolSizeA;

    public SymbolSize symbolSizeB;

    public boolean flagA;

    public boolean flagB;

    public int zoomIndex;

    public double rangeA;

    public double rangeB;

    public double rangeC;

    public double rangeD;

    public double rangeE;

    public double rangeF;

    public double rangeG;

    public double rangeH;

    public boolean showHeading;

    public boolean showCourse;

    public boolean showSpeed;

    public boolean showDepth;

    public boolean showRange;

    public boolean showBearing;

    public boolean showCompass;

    public boolean showHud;

    public int warnColor;

    public int warnLevel;

    public int alarmColor;

    public int alarmLevel;

    public boolean muted;

    public int alarmDelay;

    public boolean showAlerts;

    public boolean showTrails;

    public boolean showDebug;

    public boolean showAxis;

    public boolean showRuler;

    public boolean showNorth;

    public boolean showCross;

    public boolean showSounding;

    public boolean showContour;

    public boolean showTide;

    public boolean showStream;

    public boolean showTarget;

    public int angleStep;

    public int fullCircle;

    public int fadeSteps;

    public int rotateSteps;

    public boolean smoothing;

    public int zoomSteps;

    public boolean autoZoom;

    public int trackCount;
    // Target and own-ship drawing switches read by ShipOverlayRenderer, Target2 and ThumbnailCache.
    public boolean showTargetHull = true, showVectors = true, showTargetVector = true, showTargetPrediction = false;
    public boolean showRangeTicks = false, showHeadingChevron = true, showTargetRangeTicks = false, showTargetHeading = true;
    public boolean showOwnRing = false, showOwnHull = true, showOwnVectors = true, showCourseLine = true, showOwnPrediction = false;
    public boolean showSpeedLabel = true, hideAis = false, hideVpass = false, hideLtem = false;
    public boolean defaultActivate = false, useDefaultName = true;
    public int tickCount = 6, vectorMinutes = 6;
    public int lostTimeoutSeconds = 60, removeTimeoutSeconds = 300;
    /**
     * These are static, so the text scale and the four scale factors are shared by every
     * DisplaySettings object, not only the one from getInstance.
     */
    public static int textScale = 4;
    public static float scaleFactorA = 0.5f;
    public static float scaleFactorB = 0.5f;
    public static float scaleFactorC = 0.5f;
    public static float scaleFactorD = 0.5f;

    /**
     * Preference keys for the lock state and the PIN. Changing either string leaves values stored
     * under the old key unreachable.
     */
    public final static String PREF_IS_LOCK = "PREF_IS_LOCK";
    public final static String PREF_PIN_CODE = "PREF_PIN_CODE";
    public static final int FLAG_OFF = 0;
    public static final int LEVEL_MEDIUM = 3;
    public static final int LEVEL_HIGH = 5;
    public BrightnessManager.BrightnessLevel brightnessLevel;
    public VolumeManager.VolumeLevel volumeLevel;
    public String label;
    public boolean compact;
    public String title;
    /**
     * Shared by the five symbolStyle fields. The constructor sets symbolStyleC to CLASSIC and the
     * other four to STANDARD.
     */
    public enum SymbolStyle {
        STANDARD,
        CLASSIC
    }
    public SymbolStyle symbolStyleA;
    public ShipSymbol shipSymbol;
    public LabelPosition labelAlign;
    public SymbolStyle symbolStyleB;
    public SymbolStyle symbolStyleC;
    public SymbolStyle symbolStyleD;
    public SymbolStyle symbolStyleE;
    public Datum geodeticDatum;
    public enum RenderQuality {        // 渲染方式
        LOW,
        NORMAL,
        HIGH,
        REALTIME
    }

    public enum MapTheme {
        STANDARD,
        CLASSIC,
        GMT
    }
    public enum MapBrightness {
        DAY, NIGHT, DUSK, AUTO
    }

    public enum MapStyle {
        BASE,
        STANDARD,
        OTHER
    }

    public enum IconSize {
        NONE,
        BIG,
        SMALL
    }

    public enum NavArea {
        LAND,
        SEA
    }

    public enum MotionMode {
        TRUE_MOTION,
        RELATIVE_MOTION
    }

    public enum DateFormatStyle {       // 日期格式
        /**
         * toString returns the same pattern the constructor gives dateTimeFormat, so printing
         * STANDARD yields "yyyy-MM-dd HH:mm:ss".
         */
        STANDARD {
            @Override
            public String toString() {
                return "yyyy-MM-dd HH:mm:ss";
            }
        };

    }
    public enum NavMode {
        VPASS,
        ENAV
    }

    public enum TideType {
        TIDENORMAL,
        TIDE7,
        TIDE8
    }

    public enum Datum {
        WGS84,
        BESSEL
    }

    public enum ShipSymbol {
        STANDARD,
        POINT,
        IMAGE,
        TRIANGLE
    }

    public enum LabelPosition {
        CENTER,
        BELOW
    }

    public enum SymbolSize {
        SMALL,
        NORMAL,
        BIG
    }

    public enum LineWeight {
        THIN,
        NORMAL,
        BOLD;
        /**
         * THIN gives 1.0f and BOLD gives 5.0f. NORMAL falls to the default branch and gives 3.0f,
         * and so would any constant added later without its own case.
         */
        public float getWidth() {
            switch (this) {
                case THIN:
                    return 1.0f;
                case BOLD:
                    return 5.0f;
                default:
                    return 3.0f;
            }
        }
    }

    /**
     * The body runs after the field initializers. A field set in both places, such as enabled,
     * ends with the constructor's value. The target and own-ship switches, tickCount,
     * vectorMinutes and the timeouts are not touched here, so they keep their initializer values.
     */
    public DisplaySettings() {
        this.enabled = true;
        this.datum = Units.CoordinateFormat.DM;
        this.labelPosition = Units.DistanceUnit.NM;
        this.dateFormatStyle = Units.SpeedUnit.NMPerHour;
        this.navArea = NavArea.SEA;
        this.iconSize = IconSize.SMALL;
        this.mapStyle = MapStyle.BASE;
        this.mapBrightness = MapBrightness.DAY;
        this.mapTheme = MapTheme.CLASSIC;
        this.moveRange = 3;
        this.symbolStyleA = SymbolStyle.STANDARD;
        this.shipSymbol = ShipSymbol.STANDARD;
        this.labelAlign = LabelPosition.CENTER;
        this.symbolStyleB = SymbolStyle.STANDARD;
        this.symbolStyleC = SymbolStyle.CLASSIC;
        this.symbolStyleD = SymbolStyle.STANDARD;
        this.symbolStyleE = SymbolStyle.STANDARD;
        this.geodeticDatum = Datum.WGS84;
        this.tideType = TideType.TIDENORMAL;
        this.navMode = NavMode.ENAV;
        this.motionMode = MotionMode.RELATIVE_MOTION;
        this.linePenWeight = LineWeight.NORMAL;
        this.lineWidth = 1.0f;
        this.precision = 5;
        // Each instance builds its own three formatters. dateTimeFormat joins the dateFormat and
        // timeFormat patterns with a space, so all three render one moment consistently.
        this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.timeFormat = new SimpleDateFormat("HH:mm:ss");
        this.textSize = 10.0f;
        this.iconPadding = 10;
        this.showGrid = true;
        this.showLabels = true;
        this.showTrack = false;
        this.symbolSizeA = SymbolSize.NORMAL;
        this.symbolSizeB = SymbolSize.SMALL;
        this.flagA = false;
        this.flagB = false;
        this.zoomIndex = 0;
        this.rangeA = 488830;
        this.rangeB = 120000;
        this.rangeC = 180000;
        this.rangeD = 15275;
        this.rangeE = 1955321;
        this.rangeF = 5955320;
        this.rangeG = 420;
        this.rangeH = 350;
        this.showHeading = true;
        this.showCourse = false;
        this.showSpeed = false;
        this.showDepth = true;
        this.showRange = false;
        this.showBearing = true;
        this.showCompass = true;
        this.showHud = false;
        this.warnColor = Color.RED;
        this.warnLevel = 0;
        this.alarmColor = -50682;
        this.alarmLevel = 4;
        this.muted = false;
        this.alarmDelay = 5;
        this.showAlerts = true;
        this.showTrails = true;
        this.showDebug = false;
        this.showAxis = false;
        this.showRuler = false;
        this.showNorth = false;
        this.showCross = false;
        this.showSounding = true;
        this.showContour = true;
        this.showTide = true;
        this.showStream = true;
        this.showTarget = true;
        this.angleStep = 180;
        this.fullCircle = 360;
        this.fadeSteps = 6;
        this.rotateSteps = 6;
        this.smoothing = true;
        this.zoomSteps = 3;
        this.autoZoom = true;
        this.trackCount = 2;
        this.brightnessLevel = BrightnessManager.BrightnessLevel.LEVEL4;
        this.volumeLevel = VolumeManager.VolumeLevel.LEVEL4;
        this.label = null;
        this.compact = true;
        this.title = null;
        // busyLock is declared below but assigned here, so it is non-null before isBusy or setBusy
        // can run on any object built by this constructor.
        this.busyLock = new Object();
        this.busy = false;
    }
    public Object busyLock;
    public boolean busy;
    /**
     * Creates the object on the first call and returns that same object on every later call, as
     * long as instance is not reassigned.
     */
    public static DisplaySettings getInstance() {
        if (instance == null) {
            instance = new DisplaySettings();
        }
        return instance;
    }
    /**
     * Reads under busyLock, the same monitor setBusy writes under, so a reader sees the value most
     * recently written by another thread.
     */
    public boolean isBusy() {
        synchronized (busyLock) {
            return busy;
        }
    }
    public void setBusy(boolean value) {
        synchronized (busyLock) {
            busy = value;
        }
    }
    /**
     * Reads PREF_IS_LOCK through PrefHelper with the application context on every call, passing
     * false as the fallback. Nothing is cached in this object.
     */
    public boolean isLocked() {
        return PrefHelper.getBoolean2(AppContext.getContext(), PREF_IS_LOCK, false);
    }

    /**
     * Same lookup pattern as isLocked, with null as the fallback. Callers must allow for a null
     * PIN when none has been stored.
     */
    public String getPinCode() {
        return PrefHelper.getString2(AppContext.getContext(), PREF_PIN_CODE, null);
    }

    /**
     * Writes straight to preferences rather than to a field, so the next isLocked call reads the
     * new value back from there.
     */
    public void setLocked(boolean locked) {
        PrefHelper.putBoolean(AppContext.getContext(), PREF_IS_LOCK, locked);
    }

    /**
     * Stores the PIN under PREF_PIN_CODE. getPinCode returns whatever string was last written
     * here.
     */
    public void setPinCode(String pinCode) {
        PrefHelper.putString(AppContext.getContext(), PREF_PIN_CODE, pinCode);
    }

    /**
     * Only records the level in volumeLevel. No VolumeManager call is made, so the device volume
     * is not changed by this setter.
     */
    public void setLevel(VolumeManager.VolumeLevel level) {
        this.volumeLevel = level;
    }

    public VolumeManager.VolumeLevel getLevel() {
        return this.volumeLevel;
    }

    /**
     * Each constant carries a number equal to its ordinal plus one. For example,
     * LENGTH3.getLength() returns 3 while LENGTH3.ordinal() is 2.
     */
    public enum LengthOption {
        LENGTH1(1),
        LENGTH2(2),
        LENGTH3(3),
        LENGTH4(4),
        LENGTH5(5),
        LENGTH6(6);
        public final int length;

        LengthOption(int length) {
            this.length = length;
        }

        public int getLength() {
            return length;
        }
    }
}
