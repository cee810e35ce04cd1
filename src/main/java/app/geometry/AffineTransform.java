/*
 * Builds and inverts a 2D affine transform stored as six doubles. setTransform fills it from a
 * rotation in degrees, two scales, two shear offsets and a translation. determinant measures the
 * linear part, and setInverseOf uses it to write the inverse of another transform into this one.
 */
package app.geometry;

public class AffineTransform {

    /**
     * Entries 0 to 3 hold the linear part and entries 4 and 5 the translation; getElement throws
     * for an index outside 0 to 5.
     */
    public double matrix[] = new double[6];

    public void setTransform(double tx, double ty, double sx, double sy, double theta, double shx, double shy) {

        // With theta 0, sx 2 and sy 3, the matrix becomes 2, 0, 0, 3, 2*shx+tx, 3*shy+ty.
        double sinT = Math.sin(Math.toRadians(theta));
        double cosT = Math.cos(Math.toRadians(theta));

        this.matrix[0] = sx * cosT;
        this.matrix[1] = sy * sinT;

        this.matrix[2] = -sx * sinT;
        this.matrix[3] = sy * cosT;

        this.matrix[4] = shx * sx * cosT - shy * sx * sinT + tx;
        this.matrix[5] = shy * sy * cosT + shx * sy * sinT + ty;
    }

    public final double determinant() {
        return this.matrix[0] * this.matrix[3] - this.matrix[1] * this.matrix[2];
    }

    public double getElement(int n) {
        return this.matrix[n];
    }

    public void setInverseOf(AffineTransform affineTransform) {
        double D = affineTransform.determinant();

        double m00 = affineTransform.getElement(0);
        double m01 = affineTransform.getElement(1);

        double m10 = affineTransform.getElement(2);
        double m11 = affineTransform.getElement(3);

        double m20 = affineTransform.getElement(4);
        double m21 = affineTransform.getElement(5);

        // Every entry is divided by the source determinant, so a zero determinant gives infinite
        // or NaN entries rather than an exception; inverting 2, 0, 0, 3 gives 0.5, 0, 0, about
        // 0.333.
        this.matrix[0] = (m11) / D;
        this.matrix[1] = (-m01) / D;

        this.matrix[2] = (-m10) / D;
        this.matrix[3] = (m00) / D;

        this.matrix[4] = (m10 * m21 - m11 * m20) / D;
        this.matrix[5] = -(m00 * m21 - m01 * m20) / D;
    }
}
