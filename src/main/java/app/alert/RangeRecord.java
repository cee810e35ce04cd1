/*
 * Carries a start and an end int and parcels them in that order after BaseMessage's data.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class RangeRecord extends BaseMessage {

    public final static Parcelable.Creator<RangeRecord> CREATOR = new Parcelable.Creator<RangeRecord>() {
        @Override
        public RangeRecord createFromParcel(Parcel parcel) {
            return new RangeRecord(parcel);
        }

        @Override
        public RangeRecord[] newArray(int size) {
            return new RangeRecord[size];
        }
    };

    public int start;
    public int end;

    public RangeRecord() {

    }

    /**
     * Reads start before end, in the same order writeToParcel writes them; swapping either side
     * would exchange the two values.
     */
    public RangeRecord(Parcel parcel) {
        super(parcel);
        this.start = parcel.readInt();
        this.end = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    /**
     * Both setters store their value as given, and nothing checks start against end, so start may
     * be greater than end.
     */
    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(start);
        dest.writeInt(end);
    }
}
