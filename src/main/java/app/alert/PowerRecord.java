/*
 * Carries one powered flag. encode and writeToParcel both store it as a single byte, 1 for powered
 * and 0 for off.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

public class PowerRecord extends BaseMessage implements Encodable {

    public final static Parcelable.Creator<PowerRecord> CREATOR = new Parcelable.Creator<PowerRecord>() {
        @Override
        public PowerRecord createFromParcel(Parcel parcel) {
            return new PowerRecord(parcel);
        }

        @Override
        public PowerRecord[] newArray(int size) {
            return new PowerRecord[size];
        }
    };

    public boolean powered = false;

    public PowerRecord() {

    }

    public PowerRecord(Parcel parcel) {
        super(parcel);
        // Any byte from 1 to 127 reads as powered, and 0 or a negative byte reads as off.
        powered = parcel.readByte() >= 1;
    }

    @Override
    public void encode(ByteBuffer buffer) {
        // Advances the buffer by one byte; a full buffer throws BufferOverflowException.
        buffer.put((byte) (powered ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isPowered() {
        return powered;
    }

    public void setPowered(boolean powered) {
        this.powered = powered;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Same 0/1 byte as encode, placed after BaseMessage's data.
        dest.writeByte((byte) (powered ? 1 : 0));
    }
}
