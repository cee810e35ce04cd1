/*
 * Holds a value as an int but encodes it as a single byte, while the parcel keeps the full int
 * after the base fields.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

public class UnsignedByteMessage extends BaseMessage implements Encodable {

    public int value;

    @Override
    public void encode(ByteBuffer buffer) {
        // Masks to the low 8 bits, so 200 is written as 0xC8 and 300 as 0x2C. The parcel still
        // holds the full int, so encode and parcel can disagree for values above 255.
        byte ba = (byte) (value & 0xFF);
        buffer.put(ba);
    }

    public UnsignedByteMessage() {
    }

    public UnsignedByteMessage(Parcel in) {
        super(in);
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<UnsignedByteMessage> CREATOR = new Parcelable.Creator<UnsignedByteMessage>() {
        @Override
        public UnsignedByteMessage createFromParcel(Parcel parcel) {
            return new UnsignedByteMessage(parcel);
        }

        @Override
        public UnsignedByteMessage[] newArray(int i) {
            return new UnsignedByteMessage[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.value);
    }
}
