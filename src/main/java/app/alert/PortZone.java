/*
 * Collects a zone's cell points as decimal-degree latitude and longitude arrays that can travel in
 * an Android Parcel. setNumberOfCellPoint sizes both arrays and rewinds the cursor, and each
 * addCoordinate call then fills the next slot of both arrays together. The Parcel constructor
 * reads fields in the same order writeToParcel writes them, after the base class's own fields.
 */
package app.alert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class PortZone extends BaseMessage {
    public static final Parcelable.Creator<PortZone> CREATOR = new Parcelable.Creator<PortZone>() {
        @Override
        public PortZone createFromParcel(Parcel source) {
            return new PortZone(source);
        }

        @Override
        public PortZone[] newArray(int size) {
            return new PortZone[size];
        }
    };
    public double[] longitudes;
    public double[] latitudes;
    /**
     * Next free slot in both arrays, so it equals the number of points added so far.
     */
    public int cellPointCursor = 0;
    public int cellNumber;
    public int numberOfCellPoint;

    public PortZone() {
    }

    public PortZone(Parcel in) {
        super(in);
        this.cellNumber = in.readInt();
        this.numberOfCellPoint = in.readInt();
        this.longitudes = in.createDoubleArray();
        this.latitudes = in.createDoubleArray();
        // Read last because writeToParcel writes it last; any change in read order would put
        // values into the wrong fields.
        this.cellPointCursor = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void addCoordinate(int latDegree, int latMinutes, int latSeconds, int lonDegree, int lonMinutes, int lonSeconds) {
        // Calls beyond the declared count, or before any count is set, are silently ignored.
        if (this.numberOfCellPoint > this.cellPointCursor) {
            // Degrees, minutes and seconds become decimal degrees, e.g. 10°30'36" gives 10 + 30/60
            // + 36/3600 = 10.51.
            this.longitudes[this.cellPointCursor] = lonDegree + lonMinutes / 60.0d + lonSeconds / 3600.0d;
            // The post-increment happens only here, after the longitude store, so both arrays
            // share one index.
            this.latitudes[this.cellPointCursor++] = latDegree + latMinutes / 60.0d + latSeconds / 3600.0d;
        }
    }

    public int getCellNumber() {
        return cellNumber;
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

    public void setCellNumber(int cellNumber) {
        this.cellNumber = cellNumber;
    }

    public void setNumberOfCellPoint(int numberOfCellPoint) {
        this.numberOfCellPoint = numberOfCellPoint;
        // Drops any earlier points by allocating fresh zero-filled arrays; a negative count throws
        // NegativeArraySizeException.
        this.cellPointCursor = 0;
        this.longitudes = new double[numberOfCellPoint];
        this.latitudes = new double[numberOfCellPoint];
    }

    @Override
    public String toString() {
        return "PortZone{" +
                "cellNumber=" + cellNumber +
                ", numberOfCellPoint=" + numberOfCellPoint +
                ", longitudes=" + Arrays.toString(longitudes) +
                ", latitudes=" + Arrays.toString(latitudes) +
                ", cellPointCursor=" + cellPointCursor +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, matching the Parcel constructor's super(in) call.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.cellNumber);
        dest.writeInt(this.numberOfCellPoint);
        dest.writeDoubleArray(this.longitudes);
        dest.writeDoubleArray(this.latitudes);
        dest.writeInt(this.cellPointCursor);
    }
}
