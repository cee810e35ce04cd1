/*
 * A PointD that carries an extra boolean flag, true by default. The flag is written to a Parcel
 * and read back after the inherited point data.
 */
package ais;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

public class FlaggedPointD extends PointD {
    @RequiresApi(api = 29)
    public static final Parcelable.Creator<FlaggedPointD> CREATOR = new Parcelable.Creator<FlaggedPointD>() {
        @Override
        @RequiresApi(api = 29)
        public FlaggedPointD createFromParcel(Parcel source) {
            return new FlaggedPointD(source);
        }

        @Override
        public FlaggedPointD[] newArray(int size) {
            return new FlaggedPointD[size];
        }
    };

    public FlaggedPointD() {
        super();
        flag = true;
    }

    public FlaggedPointD(double longitude, double latitude) {
        super(longitude, latitude);
        flag = true;
    }

    public FlaggedPointD(double longitude, double latitude, boolean flag) {
        super(longitude, latitude);
        this.flag = flag;
    }

    @RequiresApi(api = 29)
    public FlaggedPointD(Parcel in) {
        // The superclass fields must be read first, because writeToParcel writes them before the
        // flag.
        super(in);
        flag = in.readBoolean();
    }

    public boolean flag = true;

    public void setPoint(double longitude, double latitude, boolean flag) {
        set(longitude, latitude);
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as an int 1 or 0; readBoolean on the reading side treats any nonzero int as
        // true.
        dest.writeInt(flag ? 1 : 0);
    }

    @Override
    public String toString() {
        // The flag is left out of the text.
        return "PointD{" +
                "x=" + X +
                ", y=" + Y +
                '}';
    }
}
