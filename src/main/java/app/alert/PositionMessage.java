/*
 * Models a position report and moves it through an Android Parcel: coordinates, speed and course,
 * identifier strings, counters, status flags, a battery level, a report kind and a timestamp. The
 * Parcel constructor and writeToParcel first let the superclass handle its part. They then go
 * through four strings, seven ints, eight flag bytes, the battery level and report code as ints,
 * two doubles, two floats and one long. Both sides must keep exactly this order. The int-taking
 * flag setters and setMessageHandler turn raw numbers into booleans and ReportType values, and a
 * static counter is shared by all instances.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class PositionMessage extends BaseMessage {
    /**
     * Android looks this public static field up by name to rebuild PositionMessage objects from a
     * Parcel; createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<PositionMessage> CREATOR = new Parcelable.Creator<PositionMessage>() {
        @Override
        public PositionMessage createFromParcel(final Parcel in) {
            return new PositionMessage(in);
        }

        @Override
        public PositionMessage[] newArray(final int size) {
            return new PositionMessage[size];
        }
    };

    public double longitude;
    public double latitude;
    public float sog;
    public float cog;
    public String destinationId;
    public String senderId;
    public String constructorId;
    public String deviceId;
    public int relayState = 0;
    public int msgType = 0;
    public int packetCount = 0;
    public int link;
    public int child;
    public int dataLength = 0;
    public int ariaIndex = 0;
    public boolean invalidGPS = false;
    public boolean departureRequest = false;
    public boolean lowBattery = false;
    public boolean sosSituation = false;
    /**
     * Unlike every other flag here, northSide and eastSide start true.
     */
    public boolean northSide = true;
    public boolean eastSide = true;
    public boolean arrivalRequest = false;
    public boolean arrivalState = false;
    /**
     * Kept as a short but carried in the Parcel as an int.
     */
    public short batteryLevel;
    /**
     * Starts at NOTHING, so a report whose kind was never set is written with code -1.
     */
    public ReportType messageHandler = ReportType.NOTHING;
    /**
     * Null after the no-argument constructor, but never null after reading from a Parcel.
     */
    public Date time;
    /**
     * Static, so one value is shared by every PositionMessage and is not part of the Parcel data;
     * incrementCounter adds one per call.
     */
    public static int counter = 0;

    public static void incrementCounter() {
        counter++;
    }

    /**
     * Leaves the identifier strings and time null and every numeric field at its declared default.
     */
    public PositionMessage() {
        super();
    }

    public PositionMessage(final Parcel in) {
        // The superclass must read its own fields before anything here, matching
        // super.writeToParcel being the first call in writeToParcel.
        super(in);

        // Four strings in this order, deviceId last; StatusMessage2 reads only the first three, so
        // the two Parcel layouts differ.
        destinationId = in.readString();
        senderId = in.readString();
        constructorId = in.readString();
        deviceId = in.readString();

        relayState = in.readInt();
        msgType = in.readInt();
        packetCount = in.readInt();
        link = in.readInt();
        child = in.readInt();
        dataLength = in.readInt();
        ariaIndex = in.readInt();

        // Any byte of 1 or more reads as true; writeToParcel writes only 1 or 0, so each flag
        // comes back exactly as it was written.
        invalidGPS = in.readByte() >= 1;
        departureRequest = in.readByte() >= 1;
        lowBattery = in.readByte() >= 1;
        sosSituation = in.readByte() >= 1;
        northSide = in.readByte() >= 1;
        eastSide = in.readByte() >= 1;
        arrivalRequest = in.readByte() >= 1;
        arrivalState = in.readByte() >= 1;

        // Narrowing back to short undoes the widening in writeToParcel, so any short round-trips
        // unchanged: -5 is written as int -5 and read back as short -5.
        batteryLevel = (short)in.readInt();

        // A code that no ReportType matches, such as 0x04, comes back as NOTHING rather than
        // failing.
        messageHandler = ReportType.fromCode(in.readInt());

        longitude = in.readDouble();
        latitude = in.readDouble();
        sog = in.readFloat();
        cog = in.readFloat();

        // Always yields a Date: a null time, written as 0, comes back as a Date at epoch
        // millisecond 0 rather than null.
        time = new Date(in.readLong());
    }

    /**
     * Returns 0 because the written data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return the ariaIndex
     */
    public int getAriaIndex() {
        return ariaIndex;
    }

    /**
     * @return the batteryLevel
     */
    public short getBatteryLevel() {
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
     * @return the dataLength
     */
    public int getDataLength() {
        return dataLength;
    }

    /**
     * @return the deviceId
     */
    public String getDeviceId() {
        return deviceId;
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
     * @param ariaIndex the ariaIndex to set
     */
    public void setAriaIndex(final int ariaIndex) {
        this.ariaIndex = ariaIndex;
    }

    /**
     * @param arrivalRequest the arrivalRequest to set
     */
    public void setArrivalRequest(final int arrivalRequest) {
        // Only exactly 1 gives true; 0, 2 or -1 all give false. The other int-taking flag setters
        // in this class follow the same rule.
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
    public void setBatteryLevel(final short batteryLevel) {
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
     * @param id the deviceId to set
     */
    public void setDeviceId(final String id) {
        deviceId = id;
    }

    /**
     * @param dataLength the dataLength to set
     */
    public void setDataLength(final int dataLength) {
        this.dataLength = dataLength;
    }

    /**
     * @param departureRequest the departureRequest to set
     */
    public void setDepartureRequest(final int departureRequest) {
        this.departureRequest = departureRequest == 1;
    }

    /**
     * @param senderId the senderId to set
     */
    public void setSenderId(final String senderId) {
        this.senderId = senderId;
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
        // Maps the raw code through ReportType.fromCode, so 0x09 stores PERIODIC and an unmatched
        // code such as 0x06 stores NOTHING.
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
     * @param destinationId the destinationId to set
     */
    public void setDestinationId(final String destinationId) {
        this.destinationId = destinationId;
    }

    /**
     * @param relayState the relayState to set
     */
    public void setRelayState(final int relayState) {
        this.relayState = relayState;
    }

    /**
     * @param constructorId the constructorId to set
     */
    public void setConstructorId(final String constructorId) {
        this.constructorId = constructorId;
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
        // Prints the coordinates, counters, flags, battery level, report kind and time. deviceId
        // is labelled id, and the other three identifier strings are not printed. A null time
        // prints as null.
        final StringBuilder sb = new StringBuilder();
        sb.append("VPASSMessage03{");
        sb.append("longitude=").append(longitude);
        sb.append(", latitude=").append(latitude);
        sb.append(", sog=").append(sog);
        sb.append(", cog=").append(cog);
        sb.append(", relayState=").append(relayState);
        sb.append(", msgType=").append(msgType);
        sb.append(", packetCount=").append(packetCount);
        sb.append(", link=").append(link);
        sb.append(", child=").append(child);
        sb.append(", dataLength=").append(dataLength);
        sb.append(", ariaIndex=").append(ariaIndex);
        sb.append(", id='").append(deviceId).append('\'');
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
        sb.append(", time=").append(time);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Superclass fields go first, because the Parcel constructor reads them in that position
        // before its own fields.
        super.writeToParcel(dest, flags);

        // Parcel.writeString also carries null, so unset identifiers come back as null.
        dest.writeString(destinationId);
        dest.writeString(senderId);
        dest.writeString(constructorId);
        dest.writeString(deviceId);

        dest.writeInt(relayState);
        dest.writeInt(msgType);
        dest.writeInt(packetCount);
        dest.writeInt(link);
        dest.writeInt(child);
        dest.writeInt(dataLength);
        dest.writeInt(ariaIndex);

        // Each flag becomes one byte of 1 or 0, which the Parcel constructor reads back with a
        // test of 1 or more.
        dest.writeByte((byte)(invalidGPS ? 1 : 0));
        dest.writeByte((byte)(departureRequest ? 1 : 0));
        dest.writeByte((byte)(lowBattery ? 1 : 0));
        dest.writeByte((byte)(sosSituation ? 1 : 0));
        dest.writeByte((byte)(northSide ? 1 : 0));
        dest.writeByte((byte)(eastSide ? 1 : 0));
        dest.writeByte((byte)(arrivalRequest ? 1 : 0));
        dest.writeByte((byte)(arrivalState ? 1 : 0));

        // The short is widened to int here and cast back to short when read.
        dest.writeInt(batteryLevel);
        // NOTHING writes -1, which fromCode maps back to NOTHING.
        dest.writeInt(messageHandler.getCode());

        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeFloat(sog);
        dest.writeFloat(cog);

        // When time was never set, which is the state after the no-argument constructor, 0 is
        // written.
        dest.writeLong(time != null ? time.getTime() : 0L);
    }

    /**
     * Maps report codes to kinds. Codes 0x04, 0x06, 0x07 and 0x08 have no entry, and NOTHING, with
     * code -1, stands for an absent or unmatched code.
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
         * Returns the constant whose code equals msg. Any other value, including -1, falls out of
         * the switch to NOTHING, so fromCode(x.getCode()) gives back x for every constant.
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
