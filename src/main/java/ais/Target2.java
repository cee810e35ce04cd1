/*
 * Models one tracked target as a mutable record. A Target2 owns a DynamicInfo for position and
 * motion, a StaticInfo for identity and dimensions, and an AnalysisArea derived from both. All
 * three are non-static inner classes that read the owning target's fields. Each info part carries
 * its own received time, and getLastUpdated merges the two. Alert flags and display flags are
 * plain state set by callers; at construction, only activate reads a global default, from
 * DisplaySettings.
 */
package ais;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import geodesy.LocationManager2;
import kr.dorronia.eyeframework.basic.library.GeoUtils;

public class Target2 {

    /**
     * Empty until set; the no-argument constructor leaves it this way.
     */
    public String targetId = "";
    public ShipType2 shipType;
    public boolean view;
    public DynamicInfo dynamicInfo;
    public StaticInfo staticInfo;
    public TargetState state;
    /**
     * A TargetType kept apart from StaticInfo.fishingType, which uses FishingType; nothing here
     * keeps the two in step.
     */
    public TargetType fishingType = TargetType.UNKNOWN;

    public boolean exceedTcpa;
    public boolean dangerNoticed;
    /**
     * Holds milliseconds from System.currentTimeMillis when dangerNoticed is set through
     * setDangerNoticed, otherwise 0.
     */
    public long dangerNoticedTimestamp;
    public boolean activate;

    public boolean isExceedTcpa() {
        return exceedTcpa;
    }

    public boolean isDangerNoticed() {
        return dangerNoticed;
    }

    public long getDangerNoticedTimestamp() {
        return dangerNoticedTimestamp;
    }

    public boolean pinned;
    public AnalysisArea analysisArea;

    /**
     * Each target gets its own DynamicInfo, StaticInfo and AnalysisArea. activate follows
     * DisplaySettings.defaultActivate as read at this moment, so changing that setting later does
     * not affect existing targets.
     */
    public Target2() {
        shipType = ShipType2.UNKNOWN_TYPE;
        view = true;
        dynamicInfo = new DynamicInfo();
        staticInfo = new StaticInfo();
        state = TargetState.NORMAL;
        analysisArea = new AnalysisArea();
        exceedTcpa = false;
        dangerNoticed = false;
        dangerNoticedTimestamp = 0;
        activate = false;
        pinned = false;

        if(DisplaySettings.getInstance().defaultActivate){
            this.activate = true;
        }
    }

    /**
     * Same setup as the no-argument constructor plus the id; a new field needs its default set in
     * both constructors.
     */
    public Target2(String targetId) {
        this.targetId = targetId;
        shipType = ShipType2.UNKNOWN_TYPE;
        view = true;
        dynamicInfo = new DynamicInfo();
        staticInfo = new StaticInfo();
        state = TargetState.NORMAL;
        analysisArea = new AnalysisArea();
        exceedTcpa = false;
        dangerNoticed = false;
        dangerNoticedTimestamp = 0;
        activate = false;
        pinned = false;

        if(DisplaySettings.getInstance().defaultActivate){
            this.activate = true;
        }
    }

    public TargetType getFishingType() {
        return fishingType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Returns the later of the two received times, the only one present, or null if neither is
     * set. When the times are equal, before is false and the dynamic time is returned. For
     * example, a dynamic time received 5 s after the static one gives the dynamic time.
     */
    public Date getLastUpdated() {
        if (dynamicInfo.getReceivedTime() != null && staticInfo.getReceivedTime() != null) {
            if (dynamicInfo.receivedTime.before(staticInfo.receivedTime)) {
                return staticInfo.receivedTime;
            } else {
                return dynamicInfo.receivedTime;
            }
        } else if (dynamicInfo.getReceivedTime() != null) {
            return dynamicInfo.getReceivedTime();
        } else if (staticInfo.getReceivedTime() != null) {
            return staticInfo.getReceivedTime();
        } else
            return null;
    }

    public TargetState getState() {
        return state;
    }

    public ShipType2 getShipType() {
        return shipType;
    }

    public boolean isActivate() {
        return activate;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isView() {
        return view;
    }

    public void setActivate(boolean activate) {
        this.activate = activate;
    }

    public void setFishingType(TargetType fishingType) {
        this.fishingType = fishingType;
    }

    /**
     * Setting true restamps with the current time even if the flag was already true; setting false
     * resets the stamp to 0.
     */
    public void setDangerNoticed(boolean dangerNoticed) {
        this.dangerNoticed = dangerNoticed;
        this.dangerNoticedTimestamp = dangerNoticed?System.currentTimeMillis():0;
    }

    /**
     * Changes only the stamp and leaves dangerNoticed untouched.
     */
    public void setDangerNoticedTimestamp(long dangerNoticedTimestamp) {
        this.dangerNoticedTimestamp = dangerNoticedTimestamp;
    }

    public void setExceedTcpa(boolean exceedTcpa) {
        this.exceedTcpa = exceedTcpa;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setState(TargetState state) {
        this.state = state;
    }

    public void setShipType(ShipType2 shipType) {
        this.shipType = shipType;
    }

    public void setView(boolean view) {
        this.view = view;
    }

    /**
     * shipType, fishingType and pinned are left out of the text.
     */
    @Override
    public String toString() {
        return "Target{" +
                "id='" + targetId + '\'' +
                ", view=" + view +
                ", dynamicInfo=" + dynamicInfo +
                ", staticInfo=" + staticInfo +
                ", state=" + state +
                ", analysisArea=" + analysisArea +
                ", exceedTcpa=" + exceedTcpa +
                ", dangerNoticed=" + dangerNoticed +
                ", dangerNoticedTimestamp=" + dangerNoticedTimestamp +
                ", activate=" + activate +
                '}';
    }

    public enum TargetState {
        NORMAL,
        LOST
    }

    public enum ShipType2 {
        CLASS_A, CLASS_B, VPASS, SART, ATON, BASE_STATION, SAR, SAR_VESSEL, LTEM, UNKNOWN_TYPE
    }

    /**
     * LEISURE_BOAT and UNKNOWN have no case of their own and share the default label.
     */
    public enum FishingType {
        FISHING, NOTFISHING, LEISURE_BOAT, UNKNOWN ;
        @Override
        public String toString() {
            switch (this) {
                case FISHING:
                    return "어선";
                case NOTFISHING:
                    return "비어선";
                default:
                    return "알 수 없음";
            }

        }

    }

    /**
     * As a non-static inner class it needs an enclosing Target2, and toString reads that target's
     * targetId.
     */
    public class StaticInfo {

        public String callSign;
        public int length;
        public int width;
        public String extendedName;
        public String eta;
        /**
         * Defaults to "-" rather than null, and copyFrom does not carry it over.
         */
        public String destination = "-";
        public int typeCode;//선박 타입 코드
        public String imoNumber;
        public String cargo;
        public int navigationStatus = 0;
        public int positionAccuracy = 0;
        public boolean dteReady = false;
        public int dimensionBow = 0;
        public int dimensionStern = 0;
        public int dimensionPort = 0;
        public int dimensionStarboard = 0;
        public int draught;
        public int persons;
        public Date receivedTime;
        public String name = ""; //선박명
        /**
         * Keyed by Locale.getLanguage, so Locale.KOREA and Locale.KOREAN share the key "ko".
         * Because the map is final, copyFrom can only add or overwrite entries, never remove them.
         */
        public final HashMap<String, String> localizedNames = new HashMap<>(); //다국어 지원 선박명
        public FishingType fishingType = FishingType.UNKNOWN;

        public StaticInfo() {
        }

        /**
         * Copies identity, dimensions, eta and received time. name, destination, cargo,
         * navigationStatus, positionAccuracy, dteReady and fishingType keep their current values.
         * localizedNames is merged, so a language present here but absent in the source survives.
         */
        public void copyFrom(StaticInfo staticInfo) {
            this.callSign = staticInfo.callSign;
            this.persons = staticInfo.persons;
            this.localizedNames.putAll(staticInfo.localizedNames);
            this.extendedName = staticInfo.extendedName;
            this.dimensionBow = staticInfo.dimensionBow;
            this.dimensionStern = staticInfo.dimensionStern;
            this.dimensionPort = staticInfo.dimensionPort;
            this.dimensionStarboard = staticInfo.dimensionStarboard;
            this.draught = staticInfo.draught;
            this.eta = staticInfo.eta;
            this.length = staticInfo.length;
            this.width = staticInfo.width;
            this.typeCode = staticInfo.typeCode;
            this.imoNumber = staticInfo.imoNumber;
            this.receivedTime = staticInfo.receivedTime;
        }

        public Date getReceivedTime() {
            return receivedTime;
        }

        public void setReceivedTime(Date receivedTime) {
            this.receivedTime = receivedTime;
        }

        public String getImoNumber() {
            return imoNumber;
        }

        public void setImoNumber(String imoNumber) {
            this.imoNumber = imoNumber;
        }

        public void setNavigationStatus(int navigationStatus) {
            this.navigationStatus = navigationStatus;
        }

        public int getNavigationStatus() {
            return navigationStatus;
        }

        public void setPositionAccuracy(int positionAccuracy) {
            this.positionAccuracy = positionAccuracy;
        }

        public int getPositionAccuracy() {
            return positionAccuracy;
        }

        public void setDteReady(boolean dteReady) {
            this.dteReady = dteReady;
        }

        public boolean isDteReady() {
            return dteReady;
        }

        public void setCallSign(String callSign) {
            this.callSign = callSign;
        }

        public void setCargo(String cargo) {
            this.cargo = cargo;
        }

        public String getCallSign() {
            return callSign;
        }

        public String getCargo() {
            return cargo;
        }

        public int getDimensionBow() {
            return dimensionBow;
        }

        public int getDimensionStern() {
            return this.dimensionStern;
        }

        public int getDimensionPort() {
            return dimensionPort;
        }

        public int getDimensionStarboard() {
            return dimensionStarboard;
        }

        public void setDimensionBow(int dimensionBow) {
            this.dimensionBow = dimensionBow;
        }

        public void setDimensionStern(int dimensionStern) {
            this.dimensionStern = dimensionStern;
        }

        public void setDimensionPort(int dimensionPort) {
            this.dimensionPort = dimensionPort;
        }

        public void setDimensionStarboard(int dimensionStarboard) {
            this.dimensionStarboard = dimensionStarboard;
        }

        /**
         * With useDefaultName on, returns name. Otherwise it returns the name stored for the
         * device language, falling back to name when none is stored.
         */
        public String getDisplayName() {
            if(DisplaySettings.getInstance().useDefaultName){
                return name;
            } else {
                if(localizedNames.containsKey(Locale.getDefault().getLanguage())) {
                    return localizedNames.get(Locale.getDefault().getLanguage());
                } else
                    return name;
            }
        }

        public int getDraught() {
            return draught;
        }

        public int getPersons() {
            return persons;
        }

        public void setDraught(int draught) {
            this.draught = draught;
        }

        public void setPersons(int persons) {
            this.persons = persons;
        }

        public String getName() {
            return name;
        }

        /**
         * Unlike getDisplayName, this returns "" rather than name when the language has no entry;
         * a null locale means the default locale.
         */
        public String getLocalizedName(Locale locale) {
            if(locale != null) {
                if(this.localizedNames.containsKey(locale.getLanguage()))
                    return this.localizedNames.get(locale.getLanguage());
                else
                    return "";
            } else {
                if(this.localizedNames.containsKey(Locale.getDefault().getLanguage()))
                    return this.localizedNames.get(Locale.getDefault().getLanguage());
                else
                    return "";
            }
        }

        public String getEta() {
            return eta;
        }

        public String getDestination() {
            return destination;
        }

        public FishingType getFishingType() {
            return fishingType;
        }

        public int getTypeCode() {
            return typeCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Replaces any earlier name stored for the same language.
         */
        public void setLocalizedName(Locale locale, String name) {
            if(locale != null) {
                this.localizedNames.put(locale.getLanguage(), name);
            } else {
                this.localizedNames.put(Locale.getDefault().getLanguage(), name);
            }
        }

        public void setEta(String eta) {
            this.eta = eta;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public void setFishingType(FishingType fishingType) {
            this.fishingType = fishingType;

        }

        public void setTypeCode(int typeCode) {
            this.typeCode = typeCode;
        }

        @Override
        public String toString() {

            // Uses the default-language name, else name, whatever useDefaultName says.
            String disPlayNameTmp = localizedNames.get(Locale.getDefault().getLanguage());
            if(disPlayNameTmp == null)
                disPlayNameTmp = name;
            return "StaticInfo{" +
                    "id='" + targetId + '\'' +
                    ", name=" + disPlayNameTmp +
                    ", name_ext=" + extendedName +
                    ", callSign=" + callSign +
                    '}';
        }
    }

    /**
     * Also a non-static inner class; setCollisionInfo reads its longitude and latitude, and
     * AnalysisArea reads its cog.
     */
    public class DynamicInfo { //동적 정보 - 위치, 속도 등

        /**
         * 181 and 91 lie just outside the valid longitude and latitude ranges, so until a position
         * is set these coordinates can never be a real position.
         */
        public double longitude = 181;//경도
        public double latitude = 91;//위도
        public double sog = 0.0;//선박속도
        public double cog = 511;//실제 선박 이동 방향(COG)
        public double heading = 511;//기수방향(HDG, 511은 없는경우)
        public int rateOfTurn = 0; //회전각
        public int onPosition = 0;
        public Obstacle collisionInfo;
        public Date receivedTime; //업데이트 수신 시간

        public DynamicInfo() {
        }

        public double getCog() {
            return cog;
        }

        public Obstacle getCollisionInfo() {
            return collisionInfo;
        }

        public void setCog(double cog) {
            this.cog = cog;
        }


        /**
         * Looks up the level by its declaration index in AlertLevel.values(); an index outside
         * that range throws ArrayIndexOutOfBoundsException.
         */
        public void setCollisionInfoByIndex(String name, int alerteVoyageLevel, double left, double top, double angle) {
            AlertLevel alertLevel = AlertLevel.values()[alerteVoyageLevel];
            setCollisionInfo(name, alertLevel, left, top, angle);
        }

        public void setCollisionInfo(String name, AlertLevel alertVoyageLevel, double left, double top, double angle) {

            // Without a location from LocationManager2 nothing happens and any earlier
            // collisionInfo stays. Otherwise collisionInfo is replaced by a new Obstacle on every
            // call.
            if(LocationManager2.getInstance().getCurrentLocation() != null) {

                collisionInfo = new Obstacle();
                collisionInfo.setName(name);

                // A level without a case here sets no severity on the new Obstacle.
                switch (alertVoyageLevel) {
                    case INFORMATION:
                        collisionInfo.setSeverity(Obstacle.Severity.CONCERN);
                        break;
                    case CAUTION:
                        collisionInfo.setSeverity(Obstacle.Severity.CAUTION);
                        break;
                    case ALARM:
                        collisionInfo.setSeverity(Obstacle.Severity.DANGER);
                        break;
                }

                // left and top take this target's current longitude and latitude, while the
                // caller's left and top go into right and bottom. Longitude and latitude must
                // therefore be updated before this call for the Obstacle to carry the new
                // position.
                collisionInfo.setLeft(longitude);
                collisionInfo.setTop(latitude);
                collisionInfo.setRight(left);
                collisionInfo.setBottom(top);
                collisionInfo.setAngle(angle);

                // The priority is the bearing from the LocationManager2 location to this target,
                // narrowed to float.
                double bearingBetween = GeoUtils.bearingBetween(LocationManager2.getInstance().getCurrentLocation().getLongitude(), LocationManager2.getInstance().getCurrentLocation().getLatitude(), longitude, latitude);
                collisionInfo.setPriority((float) bearingBetween);
            }
        }

        public void clearCollisionInfo() {
            collisionInfo = null;
        }

        public Date getReceivedTime() {
            return receivedTime;
        }

        public void setCollisionInfo(Obstacle collisionInfo) {
            this.collisionInfo = collisionInfo;
        }

        public void setReceivedTime(Date receivedTime) {
            this.receivedTime = receivedTime;
        }

        public double getHeading() {
            return heading;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getOnPosition() {
            return onPosition;
        }

        public int getRateOfTurn() {
            return rateOfTurn;
        }

        public double getSog() {
            return sog;
        }

        /**
         * Copies position, speed, courses, turn rate and received time; onPosition and
         * collisionInfo keep their current values.
         */
        public void copyFrom(DynamicInfo dynamicInfo) {
            this.longitude = dynamicInfo.longitude;
            this.latitude = dynamicInfo.latitude;
            this.sog = dynamicInfo.sog;
            this.cog = dynamicInfo.cog;
            this.heading = dynamicInfo.heading;
            this.rateOfTurn = dynamicInfo.rateOfTurn;
            this.receivedTime = dynamicInfo.receivedTime;
        }

        public void setHeading(double heading) {
            this.heading = heading;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setOnPosition(int onPosition) {
            this.onPosition = onPosition;
        }

        public void setRateOfTurn(int rateOfTurn) {
            this.rateOfTurn = rateOfTurn;
        }

        public void setSog(double sog) {
            this.sog = sog;
        }

        @Override
        public String toString() {
            return "DynamicInfo{" +
                    "longitude='" + longitude +
                    ", latitude=" + latitude +
                    ", sog=" + sog +
                    ", cog=" + cog +
                    ", hdg=" + heading +
                    ", rot=" + rateOfTurn +
                    ", onPosition=" + onPosition +
                    ", collisionInfo=" + collisionInfo +
                    ", receivedTime=" + receivedTime +
                    '}';
        }

        /**
         * Overwrites the motion fields and received time, then the Obstacle's angle, right and
         * bottom. collisionInfo must already be non-null, since its setters are called directly,
         * and its left and top are not refreshed.
         */
        public void update(Date receivedTime, double longitude, double latitude, double cog,
                           double heading, double sog,
                           double angle, double left, double top) {
            this.receivedTime = receivedTime;
            this.longitude = longitude;
            this.latitude = latitude;
            this.cog = cog;
            this.heading = heading;
            this.sog = sog;

            collisionInfo.setAngle(angle);
            collisionInfo.setRight(left);
            collisionInfo.setBottom(top);
        }
    }

    /**
     * Builds an area ahead of the target: two end points abeam on either side of the position,
     * each carried forward along cog to a projection point. It reads the enclosing target's
     * staticInfo and dynamicInfo.
     */
    public class AnalysisArea {
        public double range;
        public PointD leftProjection;
        public PointD rightProjection;
        public PointD leftEnd, rightEnd;
        /**
         * Default 12, the same value that setResolution(5) would store.
         */
        public int resolution;

        public AnalysisArea() {
            this.leftProjection = new PointD();
            this.rightProjection = new PointD();
            leftEnd = new PointD();
            rightEnd = new PointD();
            resolution = 12;
        }

        /**
         * Expects dimensionPort, dimensionStarboard and cog to be set and setRange to have been
         * called; otherwise the field range is still its initial 0.
         */
        public void updateArea(double longitude, double latitude) {

            double projectionLength = staticInfo.dimensionPort + staticInfo.dimensionStarboard;

            // This local range shadows the field and only sets how far the ends lie from the
            // position. It is five times the beam scaled by kmPerMeter; for example, a 6 m plus 4
            // m beam gives 10 × kmPerMeter × 5.
            double range = projectionLength * GeoUtils.kmPerMeter * 5;

            // The ends lie at right angles to cog: with cog 0, the left end is at bearing -90 and
            // the right end at 90.
            this.setLeftEnd(GeoUtils.destinationPoint(longitude, latitude, range, dynamicInfo.cog - 90));
            this.setRightEnd(GeoUtils.destinationPoint(longitude, latitude, range, dynamicInfo.cog + 90));

            PointD leftNBF = leftEnd;
            // Projections move each end forward along cog by the field range from setRange, not by
            // the local beam-based distance.
            this.setLeftProjection(GeoUtils.destinationPoint(leftNBF.X, leftNBF.Y, this.range, dynamicInfo.cog));
            this.setRightProjection(GeoUtils.destinationPoint(rightEnd.X, rightEnd.Y, this.range, dynamicInfo.cog));

        }

        public double getRange() {
            return range;
        }

        public PointD getLeftEnd() {
            return leftEnd;
        }

        public PointD getLeftProjection() {
            return leftProjection;
        }

        public PointD getRightEnd() {
            return rightEnd;
        }

        public PointD getRightProjection() {
            return rightProjection;
        }

        /**
         * Stores one resolution step converted by kmPerNm: with resolution 12, a range of 24
         * stores 2 × kmPerNm. It uses the resolution current at the call, so call setResolution
         * first.
         */
        public void setRange(double range) {
            this.range = (range / resolution) * GeoUtils.kmPerNm;
        }

        /**
         * Stores 60 divided by the argument in integer arithmetic: 5 gives 12 and 7 gives 8. An
         * argument of 0 throws ArithmeticException. An argument above 60 stores 0, after which
         * setRange yields infinity or NaN.
         */
        public void setResolution(int resolution) {
            this.resolution = 60 / resolution;
        }

        public void setLeftEnd(PointD leftEnd) {
            this.leftEnd = leftEnd;
        }

        public void setLeftProjection(PointD leftProjection) {
            this.leftProjection = leftProjection;
        }

        public void setRightEnd(PointD rightEnd) {
            this.rightEnd = rightEnd;
        }

        public void setRightProjection(PointD rightProjection) {
            this.rightProjection = rightProjection;
        }
    }
}
