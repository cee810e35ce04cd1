/*
 * Carries a single int count, which is appended to the Parcel after BaseMessage's data and read
 * back in the same position.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class CountRecord extends BaseMessage {

    public final static Parcelable.Creator<CountRecord> CREATOR = new Parcelable.Creator<CountRecord>() {
        @Override
        public CountRecord createFromParcel(Parcel parcel) {
            return new CountRecord(parcel);
        }

        @Override
        public CountRecord[] newArray(int size) {
            return new CountRecord[size];
        }
    };

    public CountRecord() {

    }

    public CountRecord(Parcel parcel) {
        super(parcel);
        // count is declared further down, but as an int field with no initializer it is already 0
        // before this assignment replaces it.
        count = parcel.readInt();
    }

    public int count;

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in the same position that the Parcel constructor reads, right after the base
        // fields.
        dest.writeInt(count);
    }
}
