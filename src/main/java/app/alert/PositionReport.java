/*
 * A position record with coordinates, speed, course, status, a time of day and free text,
 * parcelled after the base fields. The int setters scale raw values before storing them:
 * coordinates are divided by 600000 and speed and course by 10, so the getters return the scaled
 * values.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.Date;

public class PositionReport extends BaseMessage {

    public double longitude;//经度
    public double latitude;//纬度
    public float speed;//速度
    public float course;//航向;
    public int status;//状态
    public Date time;
    public String text;


    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public Date getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getCourse() {
        return course;
    }

    public float getSpeed() {
        return speed;
    }

    public void setLatitude(int value) {
        // Divides by 600000.0, e.g. 72900000 / 600000.0 = 121.5; the .0 keeps the division in
        // floating point so the fraction is not lost.
        this.latitude = (value / 600000.0);
    }

    public void setCourse(int course) {
        // Divides by 10 after the float cast, e.g. a raw course of 2705 becomes 270.5f.
        this.course = ((float) course) / 10.0f;
    }

    public void setLongitude(int value) {
        this.longitude = (value / 600000.0);
    }

    public void setSpeed(int value) {
        this.speed = ((float) (value)) / 10.0f;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }


    //hh:mm:ss
    public void setTimeOfDay(byte hour, byte minute, byte second) {
        // Starts from the current date and time, so the date and the milliseconds come from when
        // the setter runs and only hour, minute and second are replaced. Example: 8, 30, 0 gives
        // today at 08:30:00 plus the current milliseconds.
        Calendar cl = Calendar.getInstance();
        cl.set(Calendar.HOUR_OF_DAY, hour);
        cl.set(Calendar.MINUTE, minute);
        cl.set(Calendar.SECOND, second);
        this.time = cl.getTime();
    }

    public PositionReport() {

    }

    /**
     * Reads time right after the base fields, matching writeToParcel. A null time is written as 0,
     * so it comes back as a Date at epoch 0 rather than as null.
     */
    public PositionReport(Parcel in) {
        super(in);
        this.time = new Date(in.readLong());
        this.status = in.readInt();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.speed = in.readFloat();
        this.course = in.readFloat();
        this.text = in.readString();

    }

    public static final Parcelable.Creator<PositionReport> CREATOR = new Parcelable.Creator<PositionReport>() {
        @Override
        public PositionReport createFromParcel(Parcel parcel) {
            return new PositionReport(parcel);
        }

        @Override
        public PositionReport[] newArray(int i) {
            return new PositionReport[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeLong(this.time != null ? this.time.getTime() : 0L);
        parcel.writeInt(this.status);
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.latitude);
        parcel.writeFloat(this.speed);
        parcel.writeFloat(this.course);
        parcel.writeString(this.text);
    }
}
