/*
 * Carries eleven int slots, value0 through value10, which have no named meaning in this code, and
 * moves them through a Parcel after the base type and timestamp. The Parcel constructor and
 * writeToParcel must list the slots in the same order. Adding a slot means adding it to both at
 * the same position; otherwise every later slot is read from the wrong offset.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class IntRecordMessage extends BaseMessage {

    /**
     * Every slot defaults to 0, so a message built with the no-arg constructor parcels as eleven
     * zeros.
     */
    public int value0 = 0;
    public int value1 = 0;
    public int value2 = 0;
    public int value3 = 0;
    public int value4 = 0;
    public int value5 = 0;
    public int value6 = 0;
    public int value7 = 0;
    public int value8 = 0;
    public int value9 = 0;
    public int value10 = 0;

    public IntRecordMessage() {

    }

    public IntRecordMessage(Parcel in) {
        super(in);
        this.value0 = in.readInt();
        this.value1 = in.readInt();
        this.value2 = in.readInt();
        this.value3 = in.readInt();
        this.value4 = in.readInt();
        this.value5 = in.readInt();
        this.value6 = in.readInt();
        this.value7 = in.readInt();
        this.value8 = in.readInt();
        this.value9 = in.readInt();
        this.value10 = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntRecordMessage> CREATOR = new Parcelable.Creator<IntRecordMessage>() {
        @Override
        public IntRecordMessage createFromParcel(Parcel parcel) {
            return new IntRecordMessage(parcel);
        }

        @Override
        public IntRecordMessage[] newArray(int i) {
            return new IntRecordMessage[i];
        }
    };


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(value0);
        parcel.writeInt(value1);
        parcel.writeInt(value2);
        parcel.writeInt(value3);
        parcel.writeInt(value4);
        parcel.writeInt(value5);
        parcel.writeInt(value6);
        parcel.writeInt(value7);
        parcel.writeInt(value8);
        parcel.writeInt(value9);
        parcel.writeInt(value10);
    }


}
