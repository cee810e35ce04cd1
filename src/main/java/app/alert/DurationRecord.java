/*
 * Carries one duration. The setter stores it multiplied by 10, and the stored value goes through
 * the Parcel unchanged.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class DurationRecord extends BaseMessage {

    public final static Parcelable.Creator<DurationRecord> CREATOR = new Parcelable.Creator<DurationRecord>() {
        @Override
        public DurationRecord createFromParcel(Parcel parcel) {
            return new DurationRecord(parcel);
        }

        @Override
        public DurationRecord[] newArray(int size) {
            return new DurationRecord[size];
        }
    };

    public int duration;

    public DurationRecord() {

    }

    public DurationRecord(Parcel parcel) {
        super(parcel);
        // Reads back the value that was already scaled and does not divide it, so a parceled 50
        // stays 50.
        duration = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDuration() {
        return duration;
    }

    // stored scaled by 10
    public void setDuration(int duration) {
        // setDuration(5) stores 50, and getDuration then returns 50. Any argument above 214748364
        // overflows int and wraps to a wrong sign or value.
        this.duration = duration * 10;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(duration);
    }
}
