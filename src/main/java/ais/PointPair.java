/*
 * Holds an unordered pair of PointD values with a string key and a sorted set of Polygon objects
 * recorded as collisions. equals, compareTo and updateKey treat (a, b) and (b, a) alike, putting
 * the point with larger X, then larger Y, first. Only the two-point constructor, the Parcel
 * constructor and explicit updateKey calls recompute the key, so after the no-argument constructor
 * or either setter the caller must call updateKey. Parceling carries only the two points.
 */
package ais;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.TreeSet;

public class PointPair implements Parcelable, Serializable, Comparable<PointPair> {

    public PointD first, second;
    /**
     * Stays empty until updateKey runs.
     */
    public String key = "";
    public TreeSet<Polygon> collisions;

    public PointPair() {
        this.first = new PointD();
        this.second = new PointD();
        this.collisions = new TreeSet<>();
    }

    public PointPair(PointD first, PointD second) {
        this.first = first;
        this.second = second;
        this.collisions = new TreeSet<>();
        updateKey();
    }

    /**
     * Only the points are restored. collisions starts empty and key is rebuilt from the points.
     */
    public PointPair(Parcel in) {
        first = in.readParcelable(PointD.class.getClassLoader());
        second = in.readParcelable(PointD.class.getClassLoader());
        collisions = new TreeSet<>();
        updateKey();
    }

    public static final Creator<PointPair> CREATOR = new Creator<PointPair>() {
        @Override
        public PointPair createFromParcel(Parcel in) {
            return new PointPair(in);
        }

        @Override
        public PointPair[] newArray(int size) {
            return new PointPair[size];
        }
    };

    public void addCollision(Polygon collision) {
        this.collisions.add(collision);
    }

    /**
     * Equal pairs, in either order, give 0. Otherwise the pairs are ordered by their points taken
     * in key order: larger X first, ties broken by larger Y.
     */
    @Override
    public int compareTo(PointPair other) {
        if(this.equals(other)) {
            return 0;
        }
        // For (1,5)-(3,2) against (3,2)-(0,0) the arrays are [3,2,1,5] and [3,2,0,0]; the first
        // difference is 1 against 0, so this pair sorts after the other.
        double[] a = canonical(this), b = canonical(other);
        for (int i = 0; i < a.length; i++) {
            int c = Double.compare(a[i], b[i]);
            if (c != 0) return c;
        }
        return 0;
    }

    private static double[] canonical(PointPair p) {
        int cx = Double.compare(p.first.X, p.second.X);
        // When both points are identical, firstHigh is true, so first is used as hi.
        boolean firstHigh = cx > 0 || (cx == 0 && Double.compare(p.first.Y, p.second.Y) >= 0);
        PointD hi = firstHigh ? p.first : p.second;
        PointD lo = firstHigh ? p.second : p.first;
        return new double[] {hi.X, hi.Y, lo.X, lo.Y};
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getKey() {

        return key;
    }

    @Override
    public boolean equals(@NonNull Object o) {
        try {
            // A null or non-PointPair argument throws on the cast or the field access, and the
            // catch turns that into false.
            PointPair other = (PointPair) o;

            // the pair is unordered: (a, b) equals (b, a)
            if(other.first.equals(this.first) && other.second.equals(this.second) ||
                    other.first.equals(this.second) && other.second.equals(this.first))
                return true;
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public TreeSet<Polygon> getCollisions() {
        return collisions;
    }

    public void updateKey() {

        StringBuilder sb = new StringBuilder();
        // Uses the same ordering as canonical: first (1.0,5.0) with second (3.0,2.0) gives
        // "3.0_2.0_1.0_5.0", and the reversed pair gives the same key.
        if(this.first.X > this.second.X || (!(this.first.X < this.second.X) && this.first.Y >= this.second.Y)) {

            sb.append(this.first.X);
            sb.append("_");
            sb.append(this.first.Y);
            sb.append("_");
            sb.append(this.second.X);
            sb.append("_");
            sb.append(this.second.Y);
        } else {
            sb.append(this.second.X);
            sb.append("_");
            sb.append(this.second.Y);
            sb.append("_");
            sb.append(this.first.X);
            sb.append("_");
            sb.append(this.first.Y);
        }
        this.key = sb.toString();
    }

    /**
     * Neither setter refreshes key.
     */
    public void setSecond(PointD second) {
        this.second = second;
    }

    public void setFirst(PointD first) { this.first = first; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, first then second, must match the read order in the Parcel constructor.
        dest.writeParcelable(first, flags);
        dest.writeParcelable(second, flags);
    }
}
