/*
 * Carries one checked flag, false by default, and parcels it as a single byte after BaseMessage's
 * data.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckRecord extends BaseMessage {
    public boolean checked = false;

    public final static Parcelable.Creator<CheckRecord> CREATOR = new Parcelable.Creator<CheckRecord>() {
        @Override
        public CheckRecord createFromParcel(Parcel parcel) {
            return new CheckRecord(parcel);
        }

        @Override
        public CheckRecord[] newArray(int size) {
            return new CheckRecord[size];
        }
    };

    public CheckRecord() {

    }

    public CheckRecord(Parcel parcel) {
        super(parcel);
        // Bytes 1 to 127 count as checked; writeToParcel only writes 0 or 1, so a round trip keeps
        // the flag.
        checked = parcel.readByte() >= 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
