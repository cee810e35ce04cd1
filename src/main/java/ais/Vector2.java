/*
 * Mutable 2D vector of doubles. The static operations build a new result and leave both inputs
 * unchanged; the methods ending in By overwrite this and return it for chaining. Multiply and
 * divide work per component, not as dot products.
 */
package ais;

public class Vector2 {

    public double x = 0.0;
    public double y = 0.0;

    public Vector2() {

    }

    public Vector2(double x, double y)
    {
        set(x, y);
    }

    /**
     * Stores the offset from (x1, y1) to (x2, y2); for example, (1, 2) to (4, 6) gives (3, 4).
     */
    public Vector2(double x1, double y1, double x2, double y2) {
        setFromPoints(x1, y1, x2, y2);
    }

    public static Vector2 divide(Vector2 l, Vector2 r) {
        Vector2 vector2 = new Vector2();
        // A zero component in r gives Infinity or NaN under double arithmetic, not an exception.
        vector2.x = l.x / r.x;
        vector2.y = l.y / r.y;
        return vector2;
    }


    public static Vector2 multiply(Vector2 l, Vector2 r) {
        Vector2 vector2 = new Vector2();
        vector2.x = l.x * r.x;
        vector2.y = l.y * r.y;
        return vector2;
    }

    public static Vector2 add(Vector2 l, Vector2 r) {
        Vector2 vector2 = new Vector2();
        vector2.x = l.x + r.x;
        vector2.y = l.y + r.y;
        return vector2;
    }

    public static Vector2 subtract(Vector2 l, Vector2 r) {
        Vector2 vector2 = new Vector2();
        vector2.x = l.x - r.x;
        vector2.y = l.y - r.y;
        return vector2;
    }

    /**
     * Same zero-component rule as divide, but the quotient replaces this.
     */
    public Vector2 divideBy(Vector2 r) {
        this.x = this.x / r.x;
        this.y = this.y / r.y;
        return this;
    }

    public double lengthSquared() {
        return x * x + y * y;
    }

    /**
     * For (3, 4), lengthSquared is 25 and length is 5.
     */
    public double length() {
        return Math.sqrt(this.lengthSquared());
    }

    public Vector2 scaleBy(double scaler) {
        this.x = this.x * scaler;
        this.y = this.y * scaler;
        return this;
    }

    public Vector2 multiplyBy(Vector2 r) {
        this.x = this.x * r.x;
        this.y = this.y * r.y;
        return this;
    }

    public Vector2 addBy(Vector2 r) {
        this.x = this.x + r.x;
        this.y = this.y + r.y;
        return this;
    }

    public void set(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public void setFromPoints(double x1, double y1, double x2, double y2) {
        // Order matters: the result is the second point minus the first.
        this.x = (x2 - x1);
        this.y = (y2 - y1);
    }

    public Vector2 subtractBy(Vector2 r) {
        this.x = this.x - r.x;
        this.y = this.y - r.y;
        return this;
    }
}
