package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.ByteBuffer;

/**
 * Header of one cell; encode writes it as 8 bytes.
 */
public class PortCellHeader extends BaseMessage implements Encodable {
    public static final Parcelable.Creator<PortCellHeader> CREATOR = new Parcelable.Creator<PortCellHeader>() {
        @Override
        public PortCellHeader createFromParcel(Parcel source) {
            return new PortCellHeader(source);
        }

        @Override
        public PortCellHeader[] newArray(int size) {
            return new PortCellHeader[size];
        }
    };
    public int cellNumber;
    public int cellPointCount;
    public boolean flagged;
    public int rangeValue;
    public int scale;
    public int highNibble;
    public int lowNibble;
    public int checksum;

    public PortCellHeader() {
    }

    /**
     * Field order must mirror writeToParcel; flagged travels as a byte, 1 or 0.
     */
    public PortCellHeader(Parcel in) {
        super(in);
        this.cellNumber = in.readInt();
        this.cellPointCount = in.readInt();
        this.flagged = in.readByte() >= 1;
        this.rangeValue = in.readInt();
        this.scale = in.readInt();
        this.highNibble = in.readInt();
        this.lowNibble = in.readInt();
        this.checksum = in.readInt();
    }

    /**
     * Writes 8 bytes at the buffer's position, so at least 8 must remain or ByteBuffer throws
     * BufferOverflowException. cellNumber and cellPointCount go big-endian and keep only their low
     * 16 bits, e.g. 0x12345 is sent as 0x23 0x45. Each nibble keeps only its low 4 bits, so
     * highNibble 0xA with lowNibble 0x3 gives 0xA3. Scale and checksum keep only their low 8 bits.
     * A flagged range value goes with its top bit set, e.g. 5 as 0x85.
     */
    @Override
    public void encode(ByteBuffer buffer) {
        //put cell number
        buffer.put((byte) ((cellNumber >> 8) & 0xFF));
        buffer.put((byte) (cellNumber & 0xFF));

        //put cell point count
        buffer.put((byte) ((cellPointCount >> 8) & 0xFF));
        buffer.put((byte) (cellPointCount & 0xFF));

        //put range value
        buffer.put((byte) (flagged ? rangeValue | 0x80 : rangeValue));

        //put scale
        buffer.put((byte) scale);

        //put high and low nibble in one byte
        buffer.put((byte) (((highNibble << 4) & 0xF0) + (lowNibble & 0xF)));

        //put checksum
        buffer.put((byte) checksum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCellNumber() {
        return cellNumber;
    }

    public int getRangeValue() {
        return rangeValue;
    }

    public int getCellPointCount() {
        return cellPointCount;
    }

    public int getChecksum() {
        return checksum;
    }

    public int getHighNibble() {
        return highNibble;
    }

    public int getScale() {
        return scale;
    }

    public int getLowNibble() {
        return lowNibble;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setCellNumber(int cellNumber) {
        this.cellNumber = cellNumber;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setRangeValue(int rangeValue) {
        this.rangeValue = rangeValue;
    }

    public void setCellPointCount(int cellPointCount) {
        this.cellPointCount = cellPointCount;
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public void setHighNibble(int highNibble) {
        this.highNibble = highNibble;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cellNumber);
        dest.writeInt(this.cellPointCount);
        dest.writeByte((byte) (this.flagged ? 1 : 0));
        dest.writeInt(this.rangeValue);
        dest.writeInt(this.scale);
        dest.writeInt(this.highNibble);
        dest.writeInt(this.lowNibble);
        dest.writeInt(this.checksum);
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setLowNibble(int lowNibble) {
        this.lowNibble = lowNibble;
    }
}
