/*
 * Carries one locked flag, false by default, and parcels it as a single byte after BaseMessage's
 * data.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class LockRecord extends BaseMessage {

    public final static Parcelable.Creator<LockRecord> CREATOR = new Parcelable.Creator<LockRecord>() {
        @Override
        public LockRecord createFromParcel(Parcel parcel) {
            return new LockRecord(parcel);
        }

        @Override
        public LockRecord[] newArray(int size) {
            return new LockRecord[size];
        }
    };

    public boolean locked = false;

    public LockRecord() {

    }

    public LockRecord(Parcel parcel) {
        super(parcel);
        // Bytes 1 to 127 read as locked; writeToParcel only writes 0 or 1.
        locked = parcel.readByte() >= 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (locked ? 1 : 0));
    }
}
