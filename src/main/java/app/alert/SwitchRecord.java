/*
 * Carries one enabled flag. encode writes it as 1 or 2, while the Parcel stores it as 1 or 0 after
 * BaseMessage's data.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

public class SwitchRecord extends BaseMessage implements Encodable {

    public final static Parcelable.Creator<SwitchRecord> CREATOR = new Parcelable.Creator<SwitchRecord>() {
        @Override
        public SwitchRecord createFromParcel(Parcel parcel) {
            return new SwitchRecord(parcel);
        }

        @Override
        public SwitchRecord[] newArray(int size) {
            return new SwitchRecord[size];
        }
    };

    public boolean enabled = false;

    public SwitchRecord() {}

    public SwitchRecord(Parcel parcel) {
        super(parcel);

        // Bytes 1 to 127 read as enabled; writeToParcel only writes 0 or 1 here.
        this.enabled = parcel.readByte() >= 1;
    }

    // encoded as 1 when enabled, 2 when disabled
    @Override
    public void encode(ByteBuffer buffer) {
        // There is no 0 on the wire, unlike the Parcel form; a full buffer throws
        // BufferOverflowException.
        buffer.put((byte) (enabled ? 1 : 2));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel uses 0/1, not encode's 1/2, so the two byte forms must not be mixed.
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
