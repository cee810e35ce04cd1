/*
 * Holds one position fix (longitude, latitude, speed, course, accuracy, time and the provider that
 * produced it) and lets it travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must stay in step: they move the same fields in the same order, and the provider
 * goes as its enum ordinal.
 */
package geodesy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Location2 implements Parcelable {
    public enum Provider {
        INTERNAL_GPS, NETWORK, WIFI, EXTERNAL_GPS, VPASS, ENAV, NMEA, AIS, AIS_GPS, VIRTUAL, MAP_TEST;

        /**
         * Gives each provider a one-byte code, 0x00 to 0x09 in declaration order; MAP_TEST has no
         * case and gets the fallback (byte)0xFF, which as a signed Java byte is -1.
         */
        public byte getCode() {
            switch(this) {
                case INTERNAL_GPS:
                    return 0x00;
                case NETWORK:
                    return 0x01;
                case WIFI:
                    return 0x02;
                case EXTERNAL_GPS:
                    return 0x03;
                case VPASS:
                    return 0x04;
                case ENAV:
                    return 0x05;
                case NMEA:
                    return 0x06;
                case AIS:
                    return 0x07;
                case AIS_GPS:
                    return 0x08;
                case VIRTUAL:
                    return 0x09;
            }
            return (byte)0xFF;
        }
    }

    public Provider provider;
    /**
     * Defaults of 181 and 91 lie outside the valid longitude and latitude ranges, so an object
     * made by the no-argument constructor holds no real position until both are set.
     */
    public double longitude = 181;
    public double latitude = 91;
    public float speed = 0;
    public float course = 0;
    public float accuracy = 511;
    /**
     * Set to the moment of construction; the Parcel constructor replaces it with the stored
     * millisecond value.
     */
    public Date time = new Date();

    /**
     * Keeps every field default; provider stays null until set.
     */
    public Location2() {
    }

    public Location2(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public Location2(double longitude, double latitude, Provider provider) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.provider = provider;
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; accuracy is not in the
     * parcel, so it comes back as its default of 511.
     */
    public Location2(Parcel p) {
        this.longitude = p.readDouble();
        this.latitude = p.readDouble();
        this.speed = p.readFloat();
        this.course = p.readFloat();
        this.time = new Date(p.readLong());
        // The stored int is an index into Provider.values(), so the order of the enum constants
        // decides which provider a stored value maps back to.
        this.provider = Provider.values()[p.readInt()];
    }

    public int describeContents() {
        return 0;
    }

    public float getAccuracy() {
        return this.accuracy;
    }

    public float getCourse() {
        return this.course;
    }

    public double getLatitude() {
        return latitude;
    }

    public Provider getProvider() {
        return provider;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return speed;
    }

    public Date getTime() {
        return this.time;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setProvider(Provider type) {
        this.provider = type;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "Location{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", speedOfGround=" + speed +
                ", courseOfGround=" + course +
                ", dateTime=" + time +
                ", locationType=" + provider +
                '}';
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeDouble(this.longitude);
        p.writeDouble(this.latitude);
        p.writeFloat(this.speed);
        p.writeFloat(this.course);
        p.writeLong(this.time.getTime());
        p.writeInt(this.provider.ordinal());
    }

    public static final Parcelable.Creator<Location2> CREATOR = new Parcelable.Creator<Location2>() {
        public Location2 createFromParcel(Parcel p) {
            return new Location2(p);
        }

        public Location2[] newArray(int size) {
            return new Location2[size];
        }
    };
}
