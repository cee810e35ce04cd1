/*
 * A named rectangular area with a rotation angle, a priority and a severity. Sorting a collection
 * of obstacles orders them from most to least severe.
 */
package ais;

public class Obstacle implements Comparable<Obstacle> {
    public double left, top, right, bottom;
    public double angle;
    public float priority;

    public String name;

    /**
     * NONE unless set; compareTo reads its ordinal, so a null here throws when obstacles are
     * compared.
     */
    public Severity severity = Severity.NONE;

    public Obstacle(String name, Severity severity, float priority) {
        this.name = name;
        this.severity = severity;
        this.priority = priority;
    }

    public Obstacle() {
    }

    public float getPriority() {
        return priority;
    }

    public double getAngle() {
        return angle;
    }

    public double getBottom() {
        return bottom;
    }

    public double getRight() {
        return right;
    }

    public String getName() {
        return name;
    }

    public double getTop() {
        return top;
    }

    public Severity getSeverity() {
        return severity;
    }

    public double getLeft() {
        return left;
    }

    public void setPriority(float priority) {
        this.priority = priority;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setBottom(double bottom) {
        this.bottom = bottom;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public void setRight(double right) {
        this.right = right;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    @Override
    public int compareTo(Obstacle other) {
        if (other.severity.ordinal() > severity.ordinal()) {
            return 1;
        }
        if (other.severity.ordinal() < severity.ordinal()) {
            return -1;
        }
        return 0;
    }

    public enum Severity {
        NONE, CONCERN, CAUTION, DANGER;

        Severity() {

        }

        public int getLevel() {
            // NONE falls through the switch and returns 0, so every level equals the constant's
            // ordinal.
            switch (this) {

                case CONCERN:
                    return 1;
                case CAUTION:
                    return 2;
                case DANGER:
                    return 3;
            }
            return 0;
        }
    }
}
