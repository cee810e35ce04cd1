/*
 * Carries a numeric code string and a channel number. Only the code string crosses the Parcel.
 * encode packs the first eight digits of the code and the low byte of the channel into four bytes.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

public class CodeRecord extends BaseMessage implements Encodable {

    public final static Parcelable.Creator<CodeRecord> CREATOR = new Parcelable.Creator<CodeRecord>() {
        @Override
        public CodeRecord createFromParcel(Parcel parcel) {
            return new CodeRecord(parcel);
        }

        @Override
        public CodeRecord[] newArray(int size) {
            return new CodeRecord[size];
        }
    };

    public String code;
    /**
     * Only encode reads channel, and it keeps just the low 8 bits, so 300 goes out as 0x2C.
     */
    public int channel;

    public CodeRecord() {

    }

    public CodeRecord(Parcel parcel) {
        super(parcel);
        // Only code is read back here, matching writeToParcel, so a rebuilt object starts with
        // channel 0. A null string from the Parcel makes a later encode throw
        // NullPointerException.
        code = parcel.readString();
    }

    // three bytes of the code packed into 4, 6 and 14 bits as buildCodePacket packs it, followed by
    // the channel byte
    @Override
    public void encode(ByteBuffer buffer) {
        // code must hold at least 8 decimal digits, or substring or parseInt throws. "10512345"
        // (1, 05 and 12345) becomes 0x11 0x70 0x39.
        int value = (Integer.parseInt(code.substring(0, 1)) & 0xF) << 20
                | (Integer.parseInt(code.substring(1, 3)) & 0x3F) << 14 | Integer.parseInt(code.substring(3, 8)) & 0x3FFF;
        // Each part is masked before it is shifted, so an out-of-range part is cut instead of
        // spilling into its neighbour. A middle pair of 70 keeps 70 & 0x3F = 6, and a last part of
        // 20000 keeps 20000 & 0x3FFF = 3616. Digits past the eighth are ignored, and a non-digit
        // throws NumberFormatException. The first byte written holds bits 16 to 23.
        buffer.put((byte) ((value >> 16) & 0xFF));
        buffer.put((byte) ((value >> 8) & 0xFF));
        buffer.put((byte) ((value) & 0xFF));
        buffer.put((byte) (channel & 0xFF));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public int getChannel() {
        return channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(code);
    }
}
