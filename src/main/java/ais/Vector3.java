/*
 * 3D vector of doubles. Most operations return a new Vector3 and leave this unchanged, though
 * normalize can return this itself. angle measures the angle from this to another vector, signed
 * by a reference normal, and rotate turns a vector about an axis by a given number of degrees.
 */
package ais;

import org.jetbrains.annotations.NotNull;

public class Vector3 {

    public double x;
    public double y;
    public double z;

    public Vector3() {

    }
    public Vector3(Vector3 toCopy) {
        this.x = toCopy.x;
        this.y = toCopy.y;
        this.z = toCopy.z;
    }

    public Vector3(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    //Anticlockwise angle between two vectors
    public double angle(Vector3 a, Vector3 normal)
    {
        double sign = 1;

        if (normal != null) {
            Vector3 cross = this.cross(a);
            // Written as !(>= 0), this also flips the sign when the product is NaN. With a null
            // normal, the result stays in [0, π].
            if (!(cross.dot(normal)>=0)) {
                sign = -1;
            }
        }
        // atan2 of the cross length and the dot gives the angle. For example, this (1,0,0) and a
        // (0,1,0) give π/2 with normal (0,0,1), and -π/2 with normal (0,0,-1).
        return Math.atan2(this.cross(a).length() * sign, this.dot(a));
    }

    public Vector3 cross(Vector3 a)
    {

        // Right-handed: (1,0,0) cross (0,1,0) is (0,0,1).
        return new Vector3((y * a.z) - (z * a.y), (z * a.x) - (x * a.z), (x * a.y) - (y * a.x));
    }

    public Vector3 divide(double scaler)
    {
        return new Vector3(this.x/scaler, this.y/scaler, this.z/scaler);
    }


    public double dot(Vector3 a)
    {
        return (this.x * a.x) + (this.y * a.y) + (this.z * a.z) ;
    }

    public double length() {
        return Math.sqrt((this.x * this.x) + (this.y * this.y) + (this.z * this.z));
    }

    public Vector3 subtract(Vector3 a)
    {
        return new Vector3(this.x - a.x, this.y - a.y, this.z - a.z);
    }

    public Vector3 negate() {
        return new Vector3(this.x * -1, this.y * -1 , this.z * -1);
    }

    public Vector3 add(Vector3 a)
    {
        return new Vector3(this.x + a.x, this.y + a.y, this.z + a.z);
    }

    // Rotates the normalized vector about the normalized axis by theta degrees
    public Vector3 rotate(Vector3 axis, double theta) {
        theta = Math.toRadians(theta);
        // Because this is normalized first, the result has unit length for any non-zero input.
        Vector3 v = this.normalize();
        axis = axis.normalize();
        double sin = Math.sin(theta);
        double cos = Math.cos(theta);
        double cos1 = 1d - cos;
        double _a = cos1 * axis.x * axis.x;
        double _b = cos1 * axis.y * axis.y;
        double _c = cos1 * axis.z * axis.z;
        double a = cos1 * axis.x * axis.y;
        double b = sin * axis.z;
        double c = cos1 * axis.x * axis.z;
        double d = sin * axis.y;
        double e = cos1 * axis.y * axis.z;
        double f = sin * axis.x;
        // These are the rows of the axis-angle rotation matrix. Positive theta turns by the
        // right-hand rule, so (1,0,0) rotated about (0,0,1) by 90 becomes about (0,1,0).
        double[] row0 = new double[] {_a + cos, a - b, c + d};
        double[] row1 = new double[] {a + b, _b + cos, e - f};
        double[] row2 = new double[] {c - d, e + f, _c + cos};
        v = new Vector3(
                row0[0] * v.x + row0[1] * v.y + row0[2] * v.z,
                row1[0] * v.x + row1[1] * v.y + row1[2] * v.z,
                row2[0] * v.x + row2[1] * v.y + row2[2] * v.z
        );
        return v;
    }

    public Vector3 scale(double scaler)
    {
        return new Vector3(this.x * scaler, this.y * scaler, this.z * scaler);
    }

    public Vector3 normalize()
    {
        double length = this.length();

        // A unit or zero vector is returned as this itself, not a copy; the zero case also avoids
        // dividing by zero.
        if (length == 1) {
            return this;
        }

        if (length == 0) {
            return this;
        }

        return new Vector3(this.x / length, this.y / length, this.z / length);
    }

    @Override
    @NotNull
    public String toString() {
        // %,3f groups thousands and keeps the default six decimals, so 1234.5 prints as
        // 1,234.500000 in a comma-grouping locale.
        return String.format("[%,3f , %,3f , %,3f]", x, y, z);
    }
}
