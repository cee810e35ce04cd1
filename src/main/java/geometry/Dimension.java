package geometry;

/** Dimension describes the dimension of the coordinates in a geometry.
 */
public enum Dimension {

    /**
     * countForDimension maps NOT_DEFINE to 0, XY to 2, XYZ and XYM to 3, and XYZM to 4.
     */
    NOT_DEFINE,
    XY,
    XYZ,
    XYM,
    XYZM

}
