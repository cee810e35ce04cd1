/*
 * A message holding one signed byte. It can parcel that byte after the base fields, or write it
 * raw into a ByteBuffer through encode.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

/**
 * 字节值的消息
 */
public class ByteValueMessage extends BaseMessage implements Encodable {
    public byte value;

    @Override
    public void encode(ByteBuffer buffer) {
        // Writes exactly one byte at the buffer's position and advances it by one; a full buffer
        // throws BufferOverflowException.
        buffer.put(this.value);
    }

    public ByteValueMessage(Parcel in) {
        super(in);
        this.value = in.readByte();
    }

    public ByteValueMessage() {
    }

    public static final Parcelable.Creator<ByteValueMessage> CREATOR = new Parcelable.Creator<ByteValueMessage>() {
        @Override
        public ByteValueMessage createFromParcel(Parcel parcel) {
            return new ByteValueMessage(parcel);
        }

        @Override
        public ByteValueMessage[] newArray(int i) {
            return new ByteValueMessage[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Appended after the base fields, matching the read order in the Parcel constructor.
        parcel.writeByte(this.value);
    }
}
