/*
 * Holds one position fix with its id, sensor, time, selection flag and motion values, and can be
 * passed through an Android Parcel.
 */
package app.track;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class TrackPoint implements Parcelable {
    public int sensor;
    public int pointId;
    public double longitude;
    public double latitude;
    public Date time;

    public boolean selected = false;
    public float speedOverGround;//speed over ground
    public float courseOverGround;//course over ground
    public float heading;

    public TrackPoint() {}

    public TrackPoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them: two ints, then two doubles,
     * then three floats. Changing either side alone shifts every later field. Time and selection
     * are not in the parcel, so a point built here has a null time, which addPoint rejects until a
     * time is set.
     */
    public TrackPoint(Parcel src) {
        pointId = src.readInt();
        sensor = src.readInt();

        longitude = src.readDouble();
        latitude = src.readDouble();
        speedOverGround = src.readFloat();
        courseOverGround = src.readFloat();
        heading = src.readFloat();
    }

    /**
     * Android uses this to rebuild single points and arrays when reading a parcel.
     */
    public static final Creator<TrackPoint> CREATOR = new Creator<TrackPoint>() {
        @Override
        public TrackPoint createFromParcel(Parcel in) {
            return new TrackPoint(in);
        }

        @Override
        public TrackPoint[] newArray(int size) {
            return new TrackPoint[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dst, int flags) {
        dst.writeInt(pointId);
        dst.writeInt(sensor);

        dst.writeDouble(longitude);
        dst.writeDouble(latitude);
        dst.writeFloat(speedOverGround);
        dst.writeFloat(courseOverGround);
        dst.writeFloat(heading);
    }

    @Override
    public String toString() {
        // Includes time and the selection flag for logging, even though neither travels through
        // the parcel.
        return "TrackPoint{" +
                "id='" + pointId + '\'' +
                ", sensor=" + sensor +
                ", datetime=" + time +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", sog=" + speedOverGround +
                ", cog=" + courseOverGround +
                ", hdg=" + heading +
                ", isSelected=" + selected +
                '\'' +
                '}';
    }
}
