/*
 * Mutable pair of doubles X and Y that can travel in a Parcel or through Java serialization.
 * writeToParcel writes X then Y, and the Parcel constructor reads them back in that same order.
 */
package ais;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PointD
    implements Parcelable, Serializable
{
  public double X;
  public double Y;

  public PointD() {
    this.X = 0;
    this.Y = 0;
  }

  public PointD(double x, double y) {
    this.X = x;
    this.Y = y;
  }

  public PointD(Parcel parcel) {
    this.X = parcel.readDouble();
    this.Y = parcel.readDouble();
  }

  public void set(double x, double y) {
    this.X = x;
    this.Y = y;
  }

  @Override
  public String toString() {
    return "PointD" +
        "{x=" + this.X +
        ", y=" + this.Y +
        "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A non-PointD argument fails the cast, and a null argument fails on point.X; both exceptions
   * are caught and give false. Values compare with ==, so NaN never equals itself while 0.0 equals
   * -0.0.
   */
  @Override
  public boolean equals(@NonNull Object obj) {
    try {
      PointD point = (PointD) obj;

      return this.X == point.X &&
          this.Y == point.Y;

    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeDouble(this.X);
    parcel.writeDouble(this.Y);
  }

  public static final Parcelable.Creator<PointD> CREATOR
      = new Parcelable.Creator<PointD>() {

    @Override
    public PointD createFromParcel(Parcel in) {
      return new PointD(in);
    }

    @Override
    public PointD[] newArray(int size) {
      return new PointD[size];
    }
  };
}
