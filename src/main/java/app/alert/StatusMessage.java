/*
 * A message carrying one byte flag and one int count, moved through a Parcel after the base type
 * and timestamp.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusMessage extends BaseMessage {

    public StatusMessage() {
    }

    public byte flag;
    public int count;

    public int getCount() {
        return count;
    }

    public byte getFlag() {
        return flag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    /**
     * Reads flag then count, the order writeToParcel uses. Changing one side without the other
     * would read the byte and the int from the wrong positions.
     */
    public StatusMessage(Parcel in) {
        super(in);
        this.flag = in.readByte();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<StatusMessage> CREATOR = new Parcelable.Creator<StatusMessage>() {
        @Override
        public StatusMessage createFromParcel(Parcel parcel) {
            return new StatusMessage(parcel);
        }

        @Override
        public StatusMessage[] newArray(int i) {
            return new StatusMessage[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeByte(this.flag);
        parcel.writeInt(this.count);
    }
}
