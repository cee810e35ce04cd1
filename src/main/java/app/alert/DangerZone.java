/*
 * Builds a zone from an id, an object type and value, and a list of cell points given in degrees,
 * minutes and seconds but stored as decimal values in two parallel arrays. Callers must call
 * setNumberOfCellPoint first, which allocates both arrays and resets the cursor, then addCellPoint
 * once per point; points past the declared count are dropped. The whole state, cursor included,
 * round-trips through a Parcel after the base fields.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * 危险区域对象
 */
public class DangerZone extends BaseMessage {

    public int zoneId;
    public byte objectType;
    public int objectValue;
    public int numberOfCellPoint;
    public double[] longitudes;
    public double[] latitudes;
    /**
     * Index of the next slot addCellPoint fills, which is also the number of points stored so far.
     */
    public int cellPointCursor = 0;

    public int getZoneId() {
        return zoneId;
    }

    public double[] getLatitudes() {
        return latitudes;
    }

    public double[] getLongitudes() {
        return longitudes;
    }


    public int getNumberOfCellPoint() {
        return numberOfCellPoint;
    }


    public byte getObjectType() {
        return objectType;
    }

    public int getObjectValue() {
        return objectValue;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setNumberOfCellPoint(int numberOfCellPoint) {
        this.numberOfCellPoint = numberOfCellPoint;
        this.cellPointCursor = 0;
        // Replaces any earlier arrays, so points added before this call are lost.
        longitudes = new double[this.numberOfCellPoint];
        latitudes = new double[this.numberOfCellPoint];
    }

    public void addCellPoint(int latDegree, int latMinutes, int latSeconds, int longDegree, int longMinutes, int longSeconds) {
        // Ignores points once the cursor reaches the declared count. A zone whose count was never
        // set has count 0, so every call returns here instead of touching null arrays.
        if (this.numberOfCellPoint <= this.cellPointCursor) {
            return;
        }
        // Converts degrees, minutes and seconds to one decimal value, e.g. 121, 30, 36 gives 121 +
        // 30/60.0 + 36/3600.0 = 121.51. The .0d divisors force floating-point division; integer
        // division would drop the minutes and seconds.
        this.longitudes[this.cellPointCursor] = longDegree + longMinutes / 60.0d + longSeconds / 3600.0d;
        // The cursor is advanced only after the latitude write, so both arrays receive the same
        // index.
        this.latitudes[this.cellPointCursor++] = latDegree + latMinutes / 60.0d + latSeconds / 3600.0d;
    }
    public void setObjectType(byte objectType) {
        this.objectType = objectType;
    }

    public void setObjectValue(int objectValue) {
        this.objectValue = objectValue;
    }

    public DangerZone() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The cursor is restored too, so
     * later addCellPoint calls continue where they stopped, and a null array written by
     * writeDoubleArray comes back as null.
     */
    public DangerZone(Parcel in) {
        super(in);
        this.zoneId = in.readInt();
        this.objectType = in.readByte();
        this.objectValue = in.readInt();
        this.numberOfCellPoint = in.readInt();
        this.longitudes = in.createDoubleArray();
        this.latitudes = in.createDoubleArray();
        this.cellPointCursor = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DangerZone> CREATOR = new Parcelable.Creator<DangerZone>() {
        @Override
        public DangerZone createFromParcel(Parcel parcel) {
            return new DangerZone(parcel);
        }

        @Override
        public DangerZone[] newArray(int i) {
            return new DangerZone[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.zoneId);
        parcel.writeByte(this.objectType);
        parcel.writeInt(this.objectValue);
        parcel.writeInt(this.numberOfCellPoint);
        parcel.writeDoubleArray(this.longitudes);
        parcel.writeDoubleArray(this.latitudes);
        parcel.writeInt(this.cellPointCursor);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DangerZone{");
        sb.append("id=").append(zoneId);
        sb.append(", objectType=").append(objectType);
        sb.append(", objectValue=").append(objectValue);
        sb.append(", numberOfCellPoint=").append(numberOfCellPoint);
        sb.append(", longitudes=").append(Arrays.toString(longitudes));
        sb.append(", latitudes=").append(Arrays.toString(latitudes));
        sb.append(", cellPointCursor=").append(cellPointCursor);
        sb.append('}');
        return sb.toString();
    }
}
