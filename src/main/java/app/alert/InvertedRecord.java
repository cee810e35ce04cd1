/*
 * Carries a closed flag. The byte that encode writes is the reverse of the byte kept in the
 * Parcel. There is no no-argument constructor, so instances come only from a Parcel.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

public class InvertedRecord extends BaseMessage implements Encodable {

    public final static Parcelable.Creator<InvertedRecord> CREATOR = new Parcelable.Creator<InvertedRecord>() {
        @Override
        public InvertedRecord createFromParcel(Parcel parcel) {
            return new InvertedRecord(parcel);
        }

        @Override
        public InvertedRecord[] newArray(int size) {
            return new InvertedRecord[size];
        }
    };

    public boolean closed = false;

    public InvertedRecord(Parcel parcel) {
        super(parcel);
        // Reads the Parcel byte in its plain sense: 1 to 127 means closed.
        this.closed = parcel.readByte() >= 1;
    }

    @Override
    public void encode(ByteBuffer buffer) {
        // Closed gives 0 and open gives 1, the reverse of writeToParcel.
        buffer.put((byte) (closed ? 0 : 1)); //for inverting
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The Parcel keeps the plain sense, 1 for closed, so the Parcel constructor can read it
        // without inverting.
        dest.writeByte((byte) (closed ? 1 : 0));
    }
}
