/*
 * Pair of double values X and Y that can travel through an Android Parcel. CREATOR rebuilds an
 * instance with the Parcel constructor, and setCoordinates overwrites both values in place.
 */
package app.map5;

import android.os.Parcel;
import android.os.Parcelable;

public class Coordinate implements Parcelable {

    public static final Creator<Coordinate> CREATOR = new Creator<Coordinate>() {
        @Override
        public Coordinate createFromParcel(Parcel in) {
            return new Coordinate(in);
        }

        @Override
        public Coordinate[] newArray(int size) {
            return new Coordinate[size];
        }
    };

    public double X;
    public double Y;

    public Coordinate() {
        this.X = 181;
        this.Y = 91;
    }

    public Coordinate(double x, double y) {
        this.X = x;
        this.Y = y;
    }

    /**
     * Reads X then Y, the same order writeToParcel writes them; changing only one of the two
     * orders would swap the values after transfer.
     */
    public Coordinate(Parcel in) {
        X = in.readDouble();
        Y = in.readDouble();
    }

    public void setCoordinates(double x, double y) {
        this.X = x;
        this.Y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(X);
        dest.writeDouble(Y);
    }
}
