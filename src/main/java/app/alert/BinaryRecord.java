/*
 * Carries one open flag. It can be parceled after BaseMessage's data, and encode writes it into a
 * ByteBuffer as a single byte.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

public class BinaryRecord extends BaseMessage implements Encodable {

    public final static Parcelable.Creator<BinaryRecord> CREATOR = new Parcelable.Creator<BinaryRecord>() {
        @Override
        public BinaryRecord createFromParcel(Parcel parcel) {
            return new BinaryRecord(parcel);
        }

        @Override
        public BinaryRecord[] newArray(int size) {
            return new BinaryRecord[size];
        }
    };

    public boolean open;

    public BinaryRecord() {

    }

    public BinaryRecord(Parcel parcel) {
        super(parcel);
        open = parcel.readByte() >= 1;
    }

    @Override
    public void encode(ByteBuffer buffer) {
        // Writes 1 for open and 0 otherwise at the buffer's current position and advances it by
        // one. A buffer with no room left throws BufferOverflowException.
        buffer.put((byte) (open ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean status) {
        this.open = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Uses the same 0/1 byte as encode, placed after BaseMessage's fields.
        dest.writeByte((byte) (open ? 1 : 0));
    }
}
