/*
 * Carries one ready flag that encode writes as a single 1/0 byte. The Parcel holds the same byte
 * after BaseMessage's data.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

public class ReadyRecord extends BaseMessage implements Encodable {

    public final static Parcelable.Creator<ReadyRecord> CREATOR = new Parcelable.Creator<ReadyRecord>() {
        @Override
        public ReadyRecord createFromParcel(Parcel parcel) {
            return new ReadyRecord(parcel);
        }

        @Override
        public ReadyRecord[] newArray(int size) {
            return new ReadyRecord[size];
        }
    };

    public boolean ready;

    /**
     * This is the only constructor, so instances are built only from a Parcel.
     */
    public ReadyRecord(Parcel parcel) {
        super(parcel);
        this.ready = parcel.readByte() >= 1;
    }

    @Override
    public void encode(ByteBuffer buffer) {
        // Writes 1 when ready and 0 otherwise, and advances the buffer by one.
        buffer.put((byte) (ready ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (ready ? 1 : 0));
    }
}
