/*
 * A data holder for coordinates, sog and cog, a GPS time, counts, dop and the raw string they came
 * from. Every field starts at zero, false, null or the empty string. It is parcelled after the
 * base fields in a fixed order: the boolean is stored as a byte, and a missing gpsTime is marked
 * by a sentinel so null survives the round trip.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class VPASSMessage01 extends BaseMessage {

    public boolean active = false;
    public double lon = 0;
    public double lat = 0;
    public float sog = 0;
    public float cog = 0;
    public Date gpsTime = null;
    public int satCount = 0;
    public double dop = 0;
    public int stationCount = 0;
    public String rawData = "";

    public void setSatCount(int satCount) {
        this.satCount = satCount;
    }

    public void setSog(float sog) {
        this.sog = sog;
    }

    public void setStationCount(int stationCount) {
        this.stationCount = stationCount;
    }

    public float getCog() {
        return cog;
    }

    public double getDop() {
        return dop;
    }

    public Date getGpsTime() {
        return gpsTime;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getRawData() {
        return rawData;
    }

    public int getSatCount() {
        return satCount;
    }

    public float getSog() {
        return sog;
    }

    public int getStationCount() {
        return stationCount;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public VPASSMessage01(Parcel in) {
        super(in);
        // Any positive byte counts as active; writeToParcel only ever writes 1 or 0.
        this.active = in.readByte() > 0;
        this.lon = in.readDouble();
        this.lat = in.readDouble();
        this.sog = in.readFloat();
        this.cog = in.readFloat();
        long gpsTimeMillis = in.readLong();
        // Long.MIN_VALUE marks a null gpsTime, so a real time at epoch 0 stays distinct from null.
        this.gpsTime = gpsTimeMillis == Long.MIN_VALUE ? null : new Date(gpsTimeMillis);
        this.satCount = in.readInt();
        this.dop = in.readDouble();
        this.stationCount = in.readInt();
        this.rawData = in.readString();

    }

    public static final Parcelable.Creator<VPASSMessage01> CREATOR = new Parcelable.Creator<VPASSMessage01>() {
        @Override
        public VPASSMessage01 createFromParcel(Parcel parcel) {
            return new VPASSMessage01(parcel);
        }

        @Override
        public VPASSMessage01[] newArray(int i) {
            return new VPASSMessage01[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCog(float cog) {
        this.cog = cog;
    }

    public void setDop(double dop) {
        this.dop = dop;
    }

    public void setGpsTime(Date gpsTime) {
        this.gpsTime = gpsTime;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }


    public VPASSMessage01() {

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Field order here must match the Parcel constructor exactly: byte, two doubles, two
        // floats, long, int, double, int, then the string.
        super.writeToParcel(parcel, i);
        parcel.writeByte((byte) (this.active ? 1 : 0));
        parcel.writeDouble(this.lon);
        parcel.writeDouble(this.lat);
        parcel.writeFloat(this.sog);
        parcel.writeFloat(this.cog);
        // Writes the sentinel that the Parcel constructor maps back to null.
        parcel.writeLong(this.gpsTime != null ? this.gpsTime.getTime() : Long.MIN_VALUE);
        parcel.writeInt(this.satCount);
        parcel.writeDouble(this.dop);
        parcel.writeInt(this.stationCount);
        parcel.writeString(this.rawData);
    }

    @Override
    public String toString() {
        // Some labels differ from the field names (DOP, stationCnt). gpsTime prints through
        // Date.toString, or as null when unset.
        final StringBuilder sb = new StringBuilder("VPASSMessage01{");
        sb.append("active=").append(active);
        sb.append(", lon=").append(lon);
        sb.append(", lat=").append(lat);
        sb.append(", sog=").append(sog);
        sb.append(", cog=").append(cog);
        sb.append(", gpsTime=").append(gpsTime);
        sb.append(", satCount=").append(satCount);
        sb.append(", DOP=").append(dop);
        sb.append(", stationCnt=").append(stationCount);
        sb.append(", rawData='").append(rawData).append('\'');
        sb.append('}');
        return sb.toString();
    }


}
