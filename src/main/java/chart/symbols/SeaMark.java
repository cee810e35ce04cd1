/*
 * Extends GmlFeature with a feature type, an x/y offset with horizontal and vertical alignment,
 * and a display priority. Property pairs arrive through putProperty: "offset" and "feature" are
 * parsed here into typed fields, and every other key passes to the superclass. The three nested
 * enums turn exact, case-sensitive strings into constants and fall back to a default (CENTER or
 * Base) for anything unrecognized, so their parsing fails only on a null string.
 */
package chart.symbols;

import app.feature.GmlFeature;
import util.NumberParser;

public class SeaMark extends GmlFeature {
    public enum HorizontalAlignment {
        START, END, CENTER;

        /**
         * Matching is exact and case-sensitive: "Start" gives START, but "start", " Start" or any
         * other text falls to the default and gives CENTER. A null argument throws
         * NullPointerException from the String switch.
         */
        public static HorizontalAlignment fromString(String str) {
            switch (str) {
                case "Start":
                    return START;
                case "End":
                    return END;
                case "Center":
                default:
                    return CENTER;
            }
        }
    }

    public enum VerticalAlignment {
        TOP, BOTTOM, CENTER, BASELINE;

        /**
         * Same rule as HorizontalAlignment.fromString, applied to the fourth offset part: only
         * "Top", "Bottom" and "Baseline" pick their own constants, so "baseline" or "Middle"
         * yields CENTER.
         */
        public static VerticalAlignment fromString(String align) {
            switch (align) {
                case "Top":
                    return TOP;
                case "Bottom":
                    return BOTTOM;
                case "Baseline":
                    return BASELINE;
                case "Center":
                default:
                    return CENTER;
            }
        }
    }

    /**
     * Each constant name matches, one for one, the string fromString accepts for it, and Base also
     * serves as the fallback for unknown values.
     */
    public enum FeatureType {
        Base,
        BeaconCardinal,
        BeaconIsolatedDanger,
        BeaconLateral,
        BeaconSafeWater,
        BeaconSpecialPurposeGeneral,
        BuoyInstallation,
        BuoyIsolatedDanger,
        BuoyLateral,
        BuoySafeWater,
        BuoySpecialPurposeGeneral,
        CurrentNonGravitational,
        Daymark,
        DepthNoBottomFound,
        DistanceMark,
        FogSignal,
        LightAirObstruction,
        LightFloat,
        LightFogDetector,
        LightVessel,
        Pile,
        RadarReflector,
        RadarStation,
        RadarTransponderBeacon,
        RadioStation,
        RescueStation,
        Retroreflector,
        SeaAreaNamedWaterArea,
        SignalStationTraffic,
        SignalStationWarning,
        Spring,
        TextPlacement,
        UnderwaterAwashRock,
        WindTurbine;

        /**
         * Base and unknown strings both return Base, so a typo such as "Buoylateral" silently
         * becomes Base instead of failing; only null throws. A constant added to the enum needs a
         * case here too, or it can never be parsed.
         */
        public static FeatureType fromString(String str) {
            switch (str) {
                case "BeaconCardinal":
                    return BeaconCardinal;
                case "BeaconIsolatedDanger":
                    return BeaconIsolatedDanger;
                case "BeaconLateral":
                    return BeaconLateral;
                case "BeaconSafeWater":
                    return BeaconSafeWater;
                case "BeaconSpecialPurposeGeneral":
                    return BeaconSpecialPurposeGeneral;
                case "BuoyInstallation":
                    return BuoyInstallation;
                case "BuoyIsolatedDanger":
                    return BuoyIsolatedDanger;
                case "BuoyLateral":
                    return BuoyLateral;
                case "BuoySafeWater":
                    return BuoySafeWater;
                case "BuoySpecialPurposeGeneral":
                    return BuoySpecialPurposeGeneral;
                case "CurrentNonGravitational":
                    return CurrentNonGravitational;
                case "Daymark":
                    return Daymark;
                case "DepthNoBottomFound":
                    return DepthNoBottomFound;
                case "DistanceMark":
                    return DistanceMark;
                case "FogSignal":
                    return FogSignal;
                case "LightAirObstruction":
                    return LightAirObstruction;
                case "LightFloat":
                    return LightFloat;
                case "LightFogDetector":
                    return LightFogDetector;
                case "LightVessel":
                    return LightVessel;
                case "Pile":
                    return Pile;
                case "RadarReflector":
                    return RadarReflector;
                case "RadarStation":
                    return RadarStation;
                case "RadarTransponderBeacon":
                    return RadarTransponderBeacon;
                case "RadioStation":
                    return RadioStation;
                case "RescueStation":
                    return RescueStation;
                case "Retroreflector":
                    return Retroreflector;
                case "SeaAreaNamedWaterArea":
                    return SeaAreaNamedWaterArea;
                case "SignalStationTraffic":
                    return SignalStationTraffic;
                case "SignalStationWarning":
                    return SignalStationWarning;
                case "Spring":
                    return Spring;
                case "TextPlacement":
                    return TextPlacement;
                case "UnderwaterAwashRock":
                    return UnderwaterAwashRock;
                case "WindTurbine":
                    return WindTurbine;
                case "Base":
                default:
                    return Base;
            }
        }

        /**
         * @return 이 FeatureType 이 나타내는 해도표식을 한글로 설명한 텍스트 라벨
         * */
        public String getLabel() {
            // Every constant has its own case; Base and the default branch share one label, so a
            // constant added without a case here also gets that label.
            switch (this) {
                case BeaconCardinal:
                    return "방위입표";
                case BeaconIsolatedDanger:
                    return "고립장애물입표";
                case BeaconLateral:
                    return "측방표지입표";
                case BeaconSafeWater:
                    return "안전수역입표";
                case BeaconSpecialPurposeGeneral:
                    return "특수입표";
                case BuoyInstallation:
                    return "대형계선부표";
                case BuoyIsolatedDanger:
                    return "고립장애부표";
                case BuoyLateral:
                    return "측방향부표";
                case BuoySafeWater:
                    return "안전수역부표";
                case BuoySpecialPurposeGeneral:
                    return "특수목적부표";
                case CurrentNonGravitational:
                    return "해류도";
                case Daymark:
                    return "주간항로표지";
                case DepthNoBottomFound:
                    return "깊이 - 바닥을 찾을수 없음.";
                case DistanceMark:
                    return "거리표지";
                case FogSignal:
                    return "무신호";
                case LightAirObstruction:
                    return "항공 장애";
                case LightFloat:
                    return "등선";
                case LightFogDetector:
                    return "암개탐지등";
                case LightVessel:
                    return "등대선";
                case Pile:
                    return "파일";
                case RadarReflector:
                    return "레이다 반사체";
                case RadarStation:
                    return "레이다 국";
                case RadarTransponderBeacon:
                    return "자동무선 레이다표지";
                case RadioStation:
                    return "무선국";
                case RescueStation:
                    return "구조대";
                case Retroreflector:
                    return "역반사기";
                case SeaAreaNamedWaterArea:
                    return "해역";
                case SignalStationTraffic:
                    return "교통신호소";
                case SignalStationWarning:
                    return "신호소, 경고";
                case Spring:
                    return "해저용수";
                case TextPlacement:
                    return "텍스트 배치";
                case UnderwaterAwashRock:
                    return "노간출암";
                case WindTurbine:
                    return "풍력 터빈";
                case Base:
                default:
                    return "기타";
            }
        }
    }

    /**
     * Starts as Base and is replaced by each "feature" property, so the last one received wins.
     */
    public FeatureType featureType;
    /**
     * offsetX and offsetY stay 0.0f until a valid four-part offset arrives.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Tells an explicit offset of "0,0,..." apart from no offset at all, since both leave offsetX
     * and offsetY at 0.
     */
    public boolean offsetSet;
    public HorizontalAlignment horizontalAlignment;
    public VerticalAlignment verticalAlignment;
    /**
     * Stored as given to the constructor; nothing in this class reads or changes it afterwards.
     */
    public int displayPriority;

    /**
     * Sets every field to its default, so a SeaMark that never receives an offset or feature
     * property still has CENTER alignment on both axes and type Base.
     */
    public SeaMark(String id, int displayPriority) {
        super(id);
        this.displayPriority = displayPriority;
        offsetSet = false;
        offsetX = 0.0f;
        offsetY = 0.0f;
        horizontalAlignment = HorizontalAlignment.CENTER;
        verticalAlignment = VerticalAlignment.CENTER;
        featureType = FeatureType.Base;
    }

    @Override
    public void putProperty(String key, String value) {
        if (key.equals("offset")) {
            String[] parts = value.split(",");
            // Only exactly four comma-separated parts are accepted: "1.5,-2,Start,Top" sets
            // offsetX 1.5, offsetY -2, START and TOP, while any other count leaves all offset
            // fields unchanged. String.split drops trailing empty parts, so "1,2,Start," yields
            // three parts and is ignored. Parts are not trimmed, so in "1,2, Start,Top" the
            // alignment " Start" maps to CENTER.
            if (parts.length == 4) {
                offsetX = NumberParser.parseFloat(parts[0], 0);
                offsetY = NumberParser.parseFloat(parts[1], 0);
                horizontalAlignment = HorizontalAlignment.fromString(parts[2]);
                verticalAlignment = VerticalAlignment.fromString(parts[3]);
                // Set only after all four parts are stored; nothing in this class sets it back to
                // false.
                offsetSet = true;
            }
        } else if (key.equals("feature")) {
            featureType = FeatureType.fromString(value);
        } else {
            super.putProperty(key, value);
        }
    }

    public FeatureType getFeatureType() {
        return featureType;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    /**
     * @return 이 해도표식에 offset 속성이 설정되어 있으면 true, 그렇지 않으면 false.
     * */
    public boolean isOffsetSet() {
        return offsetSet;
    }
}
