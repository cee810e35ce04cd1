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
     * channel travels only through encode. The parcel carries code alone, so a record read back
     * has channel 0.
     */
    public int channel;

    public CodeRecord() {

    }

    public CodeRecord(Parcel parcel) {
        super(parcel);
        code = parcel.readString();
    }

    // three bytes of the numeric code, big-endian, followed by the channel byte
    @Override
    public void encode(ByteBuffer buffer) {
        // code must hold a decimal integer, or parseInt throws NumberFormatException, which also
        // happens for null. Only the low 24 bits are sent: "70000" becomes 0x01 0x11 0x70, and
        // values above 16777215 lose their top bits.
        int value = Integer.parseInt(code);
        buffer.put((byte) ((value >> 16) & 0xFF));
        buffer.put((byte) ((value >> 8) & 0xFF));
        buffer.put((byte) ((value) & 0xFF));
        // Only the low byte is kept, so channel 300 is sent as 0x2C. The buffer needs four bytes
        // remaining.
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
