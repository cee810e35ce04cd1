/*
 * Models a status report and moves it through an Android Parcel. It has the same fields as
 * PositionMessage except deviceId, keeps batteryLevel as an int, and has its own ReportType enum.
 * The Parcel constructor and writeToParcel first let the superclass handle its part. They then go
 * through three strings, seven ints, eight flag bytes, the battery level and report code as ints,
 * two doubles, two floats and one long, and both must keep this order. The int-taking setters
 * convert raw numbers into booleans and ReportType values.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class StatusMessage2 extends BaseMessage {
    /**
     * Android finds this public static field by its name to rebuild StatusMessage2 objects from a
     * Parcel; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<StatusMessage2> CREATOR = new Parcelable.Creator<StatusMessage2>() {
        @Override
        public StatusMessage2 createFromParcel(final Parcel in) {
            return new StatusMessage2(in);
        }

        @Override
        public StatusMessage2[] newArray(final int size) {
            return new StatusMessage2[size];
        }
    };

    /**
     * These three strings start null and are carried by writeString and readString, which pass
     * null through as null.
     */
    public String destinationId;
    public String senderId;
    public String constructorId;
    public int relayState;
    public int msgType;
    public int packetCount;
    public int link;
    public int child;
    public int dataLength;
    public int ariaIndex;
    public boolean invalidGPS;
    public boolean departureRequest;
    public boolean lowBattery;
    public boolean sosSituation;
    public boolean northSide;
    public boolean eastSide;
    public boolean arrivalRequest;
    public boolean arrivalState;
    /**
     * An int here, where PositionMessage uses a short; the getter and setter both pass it as an
     * int.
     */
    public int batteryLevel;
    /**
     * Typed with this class's own ReportType, not PositionMessage.ReportType, although both enums
     * share names and codes.
     */
    public ReportType messageHandler;
    public double longitude;
    public double latitude;
    public float sog;
    public float cog;
    /**
     * Null after the no-argument constructor, but always a Date after reading from a Parcel.
     */
    public Date time;

    /**
     * Sets the flag and counter defaults explicitly. relayState, link, child, batteryLevel and the
     * strings stay at the Java defaults of 0 and null. time starts null; writeToParcel then writes
     * 0.
     */
    public StatusMessage2() {
        super();
        msgType = 0;
        packetCount = 0;
        dataLength = 0;
        ariaIndex = 0;
        invalidGPS = false;
        departureRequest = false;
        lowBattery = false;
        sosSituation = false;
        northSide = true;
        eastSide = true;
        arrivalRequest = false;
        arrivalState = false;
        messageHandler = ReportType.NOTHING;
        time = null;
    }

    public StatusMessage2(final Parcel in) {
        // The superclass must read its own fields first, matching super.writeToParcel being the
        // first call in writeToParcel.
        super(in);
        msgType = 0;
        packetCount = 0;
        dataLength = 0;
        ariaIndex = 0;
        invalidGPS = false;
        departureRequest = false;
        lowBattery = false;
        sosSituation = false;
        northSide = true;
        eastSide = true;
        arrivalRequest = false;
        arrivalState = false;
        messageHandler = ReportType.NOTHING;
        time = null;

        // Only three strings with no deviceId, so this layout differs from the one PositionMessage
        // writes.
        destinationId = in.readString();
        senderId = in.readString();
        constructorId = in.readString();

        relayState = in.readInt();
        msgType = in.readInt();
        packetCount = in.readInt();
        link = in.readInt();
        child = in.readInt();
        dataLength = in.readInt();
        ariaIndex = in.readInt();

        // Any byte of 1 or more counts as true; writeToParcel writes only 1 or 0.
        invalidGPS = in.readByte() >= 1;
        departureRequest = in.readByte() >= 1;
        lowBattery = in.readByte() >= 1;
        sosSituation = in.readByte() >= 1;
        northSide = in.readByte() >= 1;
        eastSide = in.readByte() >= 1;
        arrivalRequest = in.readByte() >= 1;
        arrivalState = in.readByte() >= 1;

        batteryLevel = (short)in.readInt();

        // Unmatched codes, such as 0x06, come back as NOTHING.
        messageHandler = ReportType.fromCode(in.readInt());

        longitude = in.readDouble();
        latitude = in.readDouble();
        sog = in.readFloat();
        cog = in.readFloat();

        // A null time, written as 0, comes back as a Date at epoch millisecond 0 rather than null.
        time = new Date(in.readLong());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written data contains no file descriptors.
        return 0;
    }

    /**
     * @return the batteryLevel
     */
    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * @return the child
     */
    public int getChild() {
        return child;
    }

    /**
     * @return the cog
     */
    public float getCog() {
        return cog;
    }

    /**
     * @return the constructorId
     */
    public String getConstructorId() {
        return constructorId;
    }

    /**
     * @return the destinationId
     */
    public String getDestinationId() {
        return destinationId;
    }

    /**
     * @return the latitude
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @return the link
     */
    public int getLink() {
        return link;
    }

    /**
     * @return the longitude
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * @return the messageHandler
     */
    public ReportType getMessageHandler() {
        return messageHandler;
    }

    /**
     * @return the msgType
     */
    public int getMsgType() {
        return msgType;
    }

    /**
     * @return the packetCount
     */
    public int getPacketCount() {
        return packetCount;
    }

    /**
     * @return the relayState
     */
    public int getRelayState() {
        return relayState;
    }

    /**
     * @return the senderId
     */
    public String getSenderId() {
        return senderId;
    }

    /**
     * @return the sog
     */
    public float getSog() {
        return sog;
    }

    /**
     * @return the time
     */
    public Date getTime() {
        return time;
    }

    /**
     * @return the arrivalRequest
     */
    public boolean isArrivalRequest() {
        return arrivalRequest;
    }

    /**
     * @return the arrivalState
     */
    public boolean isArrivalState() {
        return arrivalState;
    }

    /**
     * @return the departureRequest
     */
    public boolean isDepartureRequest() {
        return departureRequest;
    }

    /**
     * @return the eastSide
     */
    public boolean isEastSide() {
        return eastSide;
    }

    /**
     * @return the invalidGPS
     */
    public boolean isInvalidGPS() {
        return invalidGPS;
    }

    /**
     * @return the lowBattery
     */
    public boolean isLowBattery() {
        return lowBattery;
    }

    /**
     * @return the northSide
     */
    public boolean isNorthSide() {
        return northSide;
    }

    /**
     * @return the sosSituation
     */
    public boolean isSosSituation() {
        return sosSituation;
    }

    /**
     * @param arrivalRequest the arrivalRequest to set
     */
    public void setArrivalRequest(final int arrivalRequest) {
        // Only exactly 1 gives true; any other int, such as 0, 2 or -1, gives false. The other
        // int-taking flag setters here follow the same rule.
        this.arrivalRequest = arrivalRequest == 1;
    }

    /**
     * @param arrivalState the arrivalState to set
     */
    public void setArrivalState(final int arrivalState) {
        this.arrivalState = arrivalState == 1;
    }

    /**
     * @param batteryLevel the batteryLevel to set
     */
    public void setBatteryLevel(final int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * @param child the child to set
     */
    public void setChild(final int child) {
        this.child = child;
    }

    /**
     * @param cog the cog to set
     */
    public void setCog(final float cog) {
        this.cog = cog;
    }

    /**
     * @param constructorId the constructorId to set
     */
    public void setConstructorId(final String constructorId) {
        this.constructorId = constructorId;
    }

    /**
     * @param departureRequest the departureRequest to set
     */
    public void setDepartureRequest(final int departureRequest) {
        this.departureRequest = departureRequest == 1;
    }

    /**
     * @param destinationId the destinationId to set
     */
    public void setDestinationId(final String destinationId) {
        this.destinationId = destinationId;
    }

    /**
     * @param eastSide the eastSide to set
     */
    public void setEastSide(final int eastSide) {
        this.eastSide = eastSide == 1;
    }

    /**
     * @param invalidGPS the invalidGPS to set
     */
    public void setInvalidGPS(final int invalidGPS) {
        this.invalidGPS = invalidGPS == 1;
    }

    /**
     * @param latitude the latitude to set
     */
    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    /**
     * @param link the link to set
     */
    public void setLink(final int link) {
        this.link = link;
    }

    /**
     * @param longitude the longitude to set
     */
    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    /**
     * @param lowBattery the lowBattery to set
     */
    public void setLowBattery(final int lowBattery) {
        this.lowBattery = lowBattery == 1;
    }

    /**
     * @param messageHandler the messageHandler to set
     */
    public void setMessageHandler(final int messageHandler) {
        // Stores the result of this class's ReportType.fromCode: 0x01 gives SOS_BUTTON, and an
        // unmatched code such as 0x04 gives NOTHING.
        this.messageHandler = ReportType.fromCode(messageHandler);
    }

    /**
     * @param msgType the msgType to set
     */
    public void setMsgType(final int msgType) {
        this.msgType = msgType;
    }

    /**
     * @param northSide the northSide to set
     */
    public void setNorthSide(final int northSide) {
        this.northSide = northSide == 1;
    }

    /**
     * @param packetCount the packetCount to set
     */
    public void setPacketCount(final int packetCount) {
        this.packetCount = packetCount;
    }

    /**
     * @param relayState the relayState to set
     */
    public void setRelayState(final int relayState) {
        this.relayState = relayState;
    }

    /**
     * @param senderId the senderId to set
     */
    public void setSenderId(final String senderId) {
        this.senderId = senderId;
    }

    /**
     * @param sog the sog to set
     */
    public void setSog(final float sog) {
        this.sog = sog;
    }

    /**
     * @param sosSituation the sosSituation to set
     */
    public void setSosSituation(final int sosSituation) {
        this.sosSituation = sosSituation == 1;
    }

    /**
     * @param time the time to set
     */
    public void setTime(final Date time) {
        this.time = time;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Unlike PositionMessage's toString, this one prints the three identifier strings first
        // and the coordinates near the end. A null string prints as 'null' inside the quotes.
        sb.append("VPASSMessage05{");
        sb.append("destinationId='").append(destinationId).append('\'');
        sb.append(", senderId='").append(senderId).append('\'');
        sb.append(", constructorId='").append(constructorId).append('\'');
        sb.append(", relayState=").append(relayState);
        sb.append(", msgType=").append(msgType);
        sb.append(", packetCount=").append(packetCount);
        sb.append(", link=").append(link);
        sb.append(", child=").append(child);
        sb.append(", dataLength=").append(dataLength);
        sb.append(", ariaIndex=").append(ariaIndex);
        sb.append(", invalidGPS=").append(invalidGPS);
        sb.append(", departureRequest=").append(departureRequest);
        sb.append(", lowBattery=").append(lowBattery);
        sb.append(", sosSituation=").append(sosSituation);
        sb.append(", northSide=").append(northSide);
        sb.append(", eastSide=").append(eastSide);
        sb.append(", arrivalRequest=").append(arrivalRequest);
        sb.append(", arrivalState=").append(arrivalState);
        sb.append(", batteryLevel=").append(batteryLevel);
        sb.append(", messageHandler=").append(messageHandler);
        sb.append(", longitude=").append(longitude);
        sb.append(", latitude=").append(latitude);
        sb.append(", sog=").append(sog);
        sb.append(", cog=").append(cog);
        sb.append(", time=").append(time);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Superclass fields go first, because the Parcel constructor reads them before its own
        // fields.
        super.writeToParcel(dest, flags);

        // Three strings in this order; the Parcel constructor reads them back in the same
        // sequence.
        dest.writeString(destinationId);
        dest.writeString(senderId);
        dest.writeString(constructorId);

        dest.writeInt(relayState);
        dest.writeInt(msgType);
        dest.writeInt(packetCount);
        dest.writeInt(link);
        dest.writeInt(child);
        dest.writeInt(dataLength);
        dest.writeInt(ariaIndex);

        // Each flag becomes a single byte of 1 or 0.
        dest.writeByte((byte)(invalidGPS ? 1 : 0));
        dest.writeByte((byte)(departureRequest ? 1 : 0));
        dest.writeByte((byte)(lowBattery ? 1 : 0));
        dest.writeByte((byte)(sosSituation ? 1 : 0));
        dest.writeByte((byte)(northSide ? 1 : 0));
        dest.writeByte((byte)(eastSide ? 1 : 0));
        dest.writeByte((byte)(arrivalRequest ? 1 : 0));
        dest.writeByte((byte)(arrivalState ? 1 : 0));

        dest.writeInt(batteryLevel);
        // NOTHING writes -1, which fromCode maps back to NOTHING when read.
        dest.writeInt(messageHandler.getCode());

        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeFloat(sog);
        dest.writeFloat(cog);

        // When time is null, as it is after the no-argument constructor, 0 is written.
        dest.writeLong(time != null ? time.getTime() : 0L);
    }

    /**
     * Same constants and codes as PositionMessage.ReportType but a separate type, so a value moves
     * between the two only through its code. Codes 0x04, 0x06, 0x07 and 0x08 have no entry.
     */
    public enum ReportType {
        SOS_BUTTON(0x01), RF_DETACH(0x02), TILT_SENSOR(0x03), TOUCH_BUTTON(0x05), PERIODIC(0x09), NON_REPORTED_DEPARTURE(
                0x0A), SLEEP(0x0B), USER_SOS_CANCEL(0x0C), SHOCK_SENSOR(0x0D), TILT_SENSOR_WHILE_SLEEP(0x0E), PERIODIC_WHILE_POWEROFF(
                0x0F), NOTHING(-1);

        public final int code;

        private ReportType(final int code) {
            this.code = code;
        }

        /**
         * Any value without a case, such as -1 or 0x07, falls out of the switch to NOTHING, so
         * every constant round-trips through getCode and fromCode.
         */
        public static ReportType fromCode(final int msg) {
            switch (msg) {
                case 0x01:
                    return SOS_BUTTON;
                case 0x02:
                    return RF_DETACH;
                case 0x03:
                    return TILT_SENSOR;
                case 0x05:
                    return TOUCH_BUTTON;
                case 0x09:
                    return PERIODIC;
                case 0x0A:
                    return NON_REPORTED_DEPARTURE;
                case 0x0B:
                    return SLEEP;
                case 0x0C:
                    return USER_SOS_CANCEL;
                case 0x0D:
                    return SHOCK_SENSOR;
                case 0x0E:
                    return TILT_SENSOR_WHILE_SLEEP;
                case 0x0F:
                    return PERIODIC_WHILE_POWEROFF;
            }
            return NOTHING;
        }

        public int getCode() {
            return code;
        }
    }
}
