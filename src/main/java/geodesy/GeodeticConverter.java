package geodesy;

/**
 * Geodetic conversions: geodetic and cartesian coordinates, Helmert datum shifts
 * and Transverse Mercator projection constants.
 */
public class GeodeticConverter {
    // Defining constants
    public static final double PI = Math.PI;
    /**
     * Powers of the squared eccentricity: this holds e⁴ and the next field e⁶, as the meridian
     * series in computeConstants expects.
     */
    public static final double HALF_PI = PI / 2;
    public static final double QUARTER_PI = PI / 4;
    public static final double DEG_TO_RAD = PI / 180.0;
    public static final double RAD_TO_DEG = 180.0 / PI;

    // Representing Ellipsoid Measures
    public double eccentricitySq;
    public double eccentricityQuad;
    public double eccentricityCubed;
    public double semiMajorAxis;
    /**
     * e'² = (a² − b²) / b². For Bessel this is about 0.006719, against e² of about 0.006674.
     */
    public double secondEccentricitySq;
    public double flattening;
    public double semiMinorAxis;

    // Representing projection variables
    public double falseEasting;
    public double centralMeridian;
    public double scaleFactor;
    public double falseNorthing;
    public double originLatitude;
    /**
     * Meridian distance in meters from the equator to originLatitude. It goes stale until
     * computeConstants runs again after a change to the ellipsoid or to originLatitude.
     */
    public double meridianArc;
    /**
     * Only checkInverse reads the third flattening and its powers.
     */
    public double thirdFlattening;
    public double thirdFlatteningSq;
    public double thirdFlatteningQuad;
    public double thirdFlatteningCubed;

    /**
     * Default Constructor.
     */
    public GeodeticConverter() {
        // The following parameters default values are correspondent to the Korean Geodetic System.
        //
        // Map projection: Transverse Mercator (TM)
        // Central meridian: 127.0
        // Scale factor: 1.0
        // Origin latitude: 38.0
        // False easting: 600000
        // False northing: 200000
        //
        // Ellipsoid: Bessel 1841

        // Equatorial radius (semi-major axis)
        this.semiMajorAxis = 6377397.155;

        // Ellipsoidal flattening
        this.flattening = 0.003342773182174806;

        // False easting
        this.falseEasting = 600000.0;

        // Central meridian
        this.centralMeridian = 127.0;

        // Scale factor
        this.scaleFactor = 1.0;

        // False northing
        this.falseNorthing = 200000.0;

        // Origin latitude
        this.originLatitude = 38.0;

        // Compute other constants
        computeConstants();
    }

    /**
     * Shift from coordinates expressed at Bessel ellipsoidal datum to WGS 84 Coordinate Reference System, handling again coordinates expressed in meters.
     *
     * @param x the coordinate expressed in meters.
     * @param y the coordinate expressed in meters.
     * @param z the coordinate expressed in meters.
     * @return shifted geocentric coordinates.
     */
    public Point3D shiftToWgs84(double x, double y, double z) {
        // Arguments in order: three shifts in meters, three rotations in arc-seconds, the scale in
        // parts per million, then the X, Y and Z of the point that rotation and scale act about.
        return helmertTransform(-145.907, 505.034, 685.756, -1.162, 2.347, 1.592, 6.342, -3159521.31, 4068151.32, 3748113.85, x, y, z);
    }

    /**
     * Computes all of the constants needed for conversions.
     */
    public void computeConstants() {
        // Computing semi-minor axis
        this.semiMinorAxis = this.semiMajorAxis * (1 - this.flattening);

        // Computing first eccentricity squared
        this.eccentricitySq = ((Math.pow(this.semiMajorAxis, 2.0) - Math.pow(semiMinorAxis, 2.0)) / Math
                .pow(this.semiMajorAxis, 2.0));

        // Computing second eccentricity squared
        this.secondEccentricitySq = ((Math.pow(this.semiMajorAxis, 2.0) - Math
                .pow(semiMinorAxis, 2.0)) / Math.pow(semiMinorAxis, 2.0));

        // Computing the quad of eccentricity
        this.eccentricityQuad = Math.pow(this.eccentricitySq, 2.0);

        // Computing the cube of eccentricity
        this.eccentricityCubed = Math.pow(this.eccentricitySq, 3.0);

        // Computing the length of the meridian arc up to the origin latitude
        this.meridianArc = this.semiMajorAxis
                * (this.originLatitude
                * DEG_TO_RAD
                * (1 - eccentricitySq / 4 - 3 * eccentricityQuad / 64 - 5 * eccentricityCubed / 256)
                - Math.sin(2 * this.originLatitude * DEG_TO_RAD)
                * (3 * eccentricitySq / 8 + 3 * eccentricityQuad / 32 + 45 * eccentricityCubed / 1024)
                + Math.sin(4 * this.originLatitude * DEG_TO_RAD)
                * (15 * eccentricityQuad / 256 + 45 * eccentricityCubed / 1024)
                - Math.sin(6 * this.originLatitude * DEG_TO_RAD)
                * (35 * eccentricityCubed / 3072));

        // Written from e² as (1 − √(1 − e²)) / (1 + √(1 − e²)). Since √(1 − e²) = b/a, this equals
        // (a − b) / (a + b), about 0.001674 for Bessel.
        this.thirdFlattening = ((1 - Math.sqrt(1 - this.eccentricitySq)) / (Math
                .sqrt(1 - this.eccentricitySq) + 1));

        this.thirdFlatteningSq = Math.pow(this.thirdFlattening, 2.0);

        this.thirdFlatteningCubed = Math.pow(this.thirdFlattening, 3.0);

        this.thirdFlatteningQuad = Math.pow(this.thirdFlattening, 4.0);
    }

    /**
     * Converts cartesian coordinates to geodetic coordinates. Latitudes and longitudes are expressed in degrees.
     * <p>
     * <ul>
     * <li>X: perpendicular to the equatorial plane pointing to the Greenwich meridian at origin latitude 0.
     * <li>Y: perpendicular to the previous axis pointing to 90 degrees to the East at origin latitude 0.
     * <li>Z: coincides with the Earth's rotation axis pointing North.
     * </ul>
     *
     * @param x - Cartesian coordinate in the <b>x</b> direction.
     * @param y - Cartesian coordinate in the <b>y</b> direction.
     * @param z - Cartesian coordinate in the <b>z</b> direction.
     * @return Set of geodetic coordinate values.
     */
    public Point3D cartesianToGeodetic(double x, double y, double z) {
        // Uses Bowring's closed-form latitude, evaluated once with no iteration. Signs are removed
        // first so every trigonometric step works in the first octant, and they are restored at
        // the end.
        double longitude;
        double latitude = 0.0;
        double ellipsoidHeight = 0.0;
        // a·e² and b·e'² are the two correction terms of Bowring's formula.
        double excentricityByEquatorRadius = this.semiMajorAxis * this.eccentricitySq;
        double excentricityByPolarRadius = this.semiMinorAxis * this.secondEccentricitySq;
        int xSign, ySign, zSign;

        // Auxiliary variables
        double discartesian, theta, scienza;

        // Getting the sign of each coordinate
        xSign = (x > 0) ? 1 : ((x < 0) ? (-1) : 0);
        ySign = (y > 0) ? 1 : ((y < 0) ? (-1) : 0);
        zSign = (z > 0) ? 1 : ((z < 0) ? (-1) : 0);

        // Getting absolute values of each coordinate
        x = Math.abs(x);
        y = Math.abs(y);
        z = Math.abs(z);

        // Distance from the rotation axis
        discartesian = Math.sqrt(Math.pow(x, 2.0) + Math.pow(y, 2.0));

        // Calculating longitude
        longitude = Math.atan(y / x);

        // theta is the parametric latitude of the point, tan θ = z·a / (p·b).
        theta = Math.atan((z * this.semiMajorAxis) / (discartesian * this.semiMinorAxis));

        // Calculating latitude
        scienza = ((z + excentricityByPolarRadius * Math.pow(Math.sin(theta), 3.0)) /
                (discartesian - excentricityByEquatorRadius * Math.pow(Math.cos(theta), 3.0)));
        // Because z and p are non-negative here, latitude falls in [0, π/2]. The southern sign is
        // applied later, after conversion to degrees.
        latitude = Math.atan(scienza);

        // Calculating ellipsoid height
        double primeVerticalRadius = this.semiMajorAxis / Math
                .sqrt(1 - this.eccentricitySq * Math.pow(Math.sin(latitude), 2.0));
        // h = z·sin φ + p·cos φ − a²/N. This form avoids dividing by cos φ, so it holds up near
        // the poles.
        ellipsoidHeight = Math.sin(latitude) * z + Math.cos(latitude) * discartesian
                - Math.pow(this.semiMajorAxis, 2.0) / primeVerticalRadius;

        // Converting radians to degrees
        latitude *= RAD_TO_DEG;
        // Conversion has to come before the quadrant corrections, whose 180 offsets are in
        // degrees.
        longitude *= RAD_TO_DEG;

        // Verifying signals
        if ((xSign > 0) && (ySign > 0)) {
            // First quadrant: longitude is already correct

        } else if ((xSign < 0) && (ySign >= 0)) {
            // x negative, y positive: a folded value of 30 becomes 150.
            longitude = 180 - longitude;

        } else if ((xSign < 0) && (ySign < 0)) {
            // Both negative: 30 becomes −150.
            longitude = -180 + longitude;

        } else if ((xSign >= 0) && (ySign < 0)) {
            // x positive, y negative: 30 becomes −30.
            longitude *= -1;

        }
        if (zSign < 0) {
            latitude *= -1;
        }
        // The result carries latitude in x, longitude in y and height in z, and callers read it in
        // that order.
        return new Point3D(latitude, longitude, ellipsoidHeight);
    }

    /**
     * Converts geodeic coordinates to cartesian coordinates.
     * <p>
     * Latitudes and longitudes are expressed in decimal degrees.
     * <p>
     * <ul>
     * <li>X: perpendicular to the equatorial plane pointing to the Greenwich meridian at origin latitude 0.
     * <li>Y: perpendicular to the previous axis pointing to 90 degrees to the East at origin latitude 0.
     * <li>Z: coincides with the Earth's rotation axis pointing North.
     * </ul>
     *
     * @param latitude        geodetic latitude.
     * @param longitude       geodetic longitude.
     * @param ellipsoidHeight ellipsoidal height.
     * @return Point3D object with cartesian coordinates
     */
    public Point3D geodeticToCartesian(double latitude, double longitude, double ellipsoidHeight) {
        // Converting decimal degrees to radians
        latitude *= DEG_TO_RAD;
        longitude *= DEG_TO_RAD;

        // Calculating the prime vertical radius
        double primeVerticalRadius = this.semiMajorAxis /
                Math.sqrt(1 - this.eccentricitySq * Math.pow(Math.sin(latitude), 2.0));

        // Calculating the cartesian coordinates
        double x = ((primeVerticalRadius + ellipsoidHeight) * Math.cos(latitude) *
                Math.cos(longitude));
        // X and Y share (N + h)·cos φ and differ only by cos λ versus sin λ.
        double y = ((primeVerticalRadius + ellipsoidHeight) * Math.cos(latitude) *
                Math.sin(longitude));
        // Z scales N by (1 − e²), so a point with h = 0 lies on the ellipsoid surface.
        double z = ((((1 - this.eccentricitySq) * primeVerticalRadius) + ellipsoidHeight) * Math
                .sin(latitude));

        return new Point3D(x, y, z);
    }

    /**
     * Evaluates the terms of the forward projection for the given point. The terms are not used further and the
     * result is always true.
     */
    public boolean checkForward(double latitude, double longitude, double x, double y) {
        // x and y are never read. Every local below is computed and dropped, so a call changes no
        // state.
        double longitudeDeviation;
        double latitudeFactor;
        double eSq2;
        double iSq;
        double iQuad;
        double eSq2Sq;
        double iHexa;
        double t2;
        double t2Sq;
        double i3;
        double i5;

        // Latitude in radians
        double latitudeRad = latitude * DEG_TO_RAD;

        // Define t^2
        t2 = Math.pow(Math.tan(latitudeRad), 2.0);

        // Define eSq2 prime
        eSq2 = Math.pow(Math.cos(latitudeRad), 2.0)
                * (this.eccentricitySq / (1 - this.eccentricitySq));

        // Difference between the longitude and the central meridian
        longitudeDeviation = DEG_TO_RAD * longitude - DEG_TO_RAD
                * (this.centralMeridian);

        // Series variable i = Δλ·cos φ, with Δλ in radians. i² through i⁶ below are its powers.
        double longitudeDeviationCosLatitude = Math.cos(latitudeRad)
                * longitudeDeviation;

        // √(1 − e²·sin² φ), the denominator of the prime vertical radius.
        latitudeFactor = Math.sqrt(1
                - Math.pow(Math.sin(latitudeRad), 2.0) * this.eccentricitySq);

        // Define sigma
        double sigma =
                Math.sin(2 * latitudeRad);
        // Define delta
        double delta =
                Math.sin(4 * latitudeRad);

        // Define gamma
        double gamma =
                Math.sin(6 * latitudeRad);

        // Define latitude tangent
        double latitudeTangent = Math.tan(latitudeRad);

        // Define i^2
        iSq =
                Math.pow(longitudeDeviationCosLatitude, 2.0);

        // Define i^4
        iQuad =
                Math.pow(longitudeDeviationCosLatitude, 4.0);

        // Define eSq2 prime squared
        eSq2Sq =
                Math.pow(eSq2, 2.0);

        // Define i^6
        iHexa =
                Math.pow(longitudeDeviationCosLatitude, 6.0);

        // Define t^2 squared
        t2Sq =
                Math.pow(t2, 2.0);

        // Define i^3
        i3 =
                Math.pow(longitudeDeviationCosLatitude, 3.0);

        // Define i^5
        i5 =
                Math.pow(longitudeDeviationCosLatitude, 5.0);

        // t^2 squared again
        t2Sq =
                Math.pow(t2, 2.0);
        return true;
    }

    /**
     * Shift from coordinates expressed at WGS 84 Coordinate Reference System to the Bessel ellipsoidal datum, handling coordinates expressed in meters.
     *
     * @param x the coordinate expressed in meters.
     * @param y the coordinate expressed in meters.
     * @param z the coordinate expressed in meters.
     * @return shifted geocentric coordinates.
     */
    public Point3D shiftToTokyo(double x, double y, double z) {
        return helmertTransform(145.907, -505.034, -685.756, 1.162, -2.347, -1.592, -6.342, -3159666.86, 4068655.7, 3748799.65, x, y, z);
    }

    /**
     * Applies of the Helmert transformation
     * <p>
     * Rotation factors must be given in arc-seconds, and the scale factor in parts per million.
     *
     * @param deltaX   shift factor in the X axis.
     * @param deltaY   shift factor in the Y axis.
     * @param deltaZ   shift factor in the Z axis.
     * @param rotX     rotation factor in the X axis (given in arc-seconds).
     * @param rotY     rotation factor in the Y axis (given in arc-seconds).
     * @param rotZ     rotation factor in the Z axis (given in arc-seconds).
     * @param scale    scale factor (given in parts per million).
     * @param originX  origin coordinate in the X axis.
     * @param originY  origin coordinate in the Y axis.
     * @param originZ  origin coordinate in the Z axis.
     * @param x        value to be converted.
     * @param y        value to be converted.
     * @param z        value to be converted.
     * @return translated (shifted) coordinates.
     */
    public Point3D helmertTransform(double deltaX, double deltaY, double deltaZ,
                                    double rotX, double rotY, double rotZ, double scale, double originX,
                                    double originY, double originZ, double x, double y, double z) {
        // Rotation and scale act about the given origin rather than the Earth's center.
        // Coordinates are therefore taken relative to it first, and the origin is added back at
        // the end.
        double relativeX = x - originX;
        double relativeY = y - originY;
        double relativeZ = z - originZ;
        rotX = rotX / (60 * 60) * DEG_TO_RAD;
        rotY = rotY / (60 * 60) * DEG_TO_RAD;
        rotZ = rotZ / (60 * 60) * DEG_TO_RAD;
        // Parts per million become a multiplier: 6.342 gives 1.000006342, and −6.342 gives
        // 0.999993658.
        scale /= 1000000.0;
        scale += 1;
        // Linearised rotation: each axis picks up the other two offsets times the rotation terms,
        // and the sum is then multiplied by the scale.
        double translatedX = (rotZ * relativeY + relativeX - rotY * relativeZ) * scale;
        double translatedY = (rotX * relativeZ + (-rotZ * relativeX + relativeY)) * scale;
        double translatedZ = scale * (rotY * relativeX - rotX * relativeY + relativeZ);

        // Result = origin + shift + rotated and scaled offset.
        return new Point3D(originX + deltaX + translatedX, originY + deltaY + translatedY, originZ + deltaZ + translatedZ);
    }

    /**
     * Evaluates the terms of the inverse projection for the given point. The terms are not used further and the
     * result is always true.
     */
    public boolean checkInverse(double x, double y, double longitude, double latitude) {

        // Prime vertical radius at the footprint latitude
        double latitudeFactor;

        // Meridian distance
        double lambda = this.meridianArc + (x - this.falseEasting) / this.scaleFactor;

        // Rectifying latitude (mu)
        double latitudePrime = lambda / (this.semiMajorAxis
                * (1 - this.eccentricitySq / 4 - (3 * eccentricityQuad)
                / 64 - (5 * eccentricityCubed) / 256));

        // Footprint latitude (phi1)
        double footPrintLatitude = latitudePrime +
                (3 * this.thirdFlattening / 2 - 27 * this.thirdFlatteningCubed
                        / 32)
                        * Math.sin(2 * latitudePrime);

        // Adds the sin 4μ, sin 6μ and sin 8μ terms of the footprint latitude series in the third
        // flattening.
        footPrintLatitude = footPrintLatitude
                + (21 * this.thirdFlatteningSq / 16 - 55 * this.thirdFlatteningQuad / 32)
                * Math.sin(4 * latitudePrime)
                + (151 * this.thirdFlatteningCubed / 96)
                * Math.sin(6 * latitudePrime)
                + (1097 * this.thirdFlatteningQuad / 512)
                * Math.sin(8 * latitudePrime);

        // Gamma prime (Greek: RH)
        double footPrintGamma = this.semiMajorAxis
                / (Math.pow(1
                - this.eccentricitySq
                * Math.pow(Math.sin(footPrintLatitude),
                2.0), 1.5));

        // Eta^2 prime
        double secondEccentricityByFootPrintLatitude = (this.secondEccentricitySq * Math.pow(
                Math.cos(footPrintLatitude),
                2.0));

        // T^2
        double footPrintLatitudeTan2 = (Math.pow(Math.tan(footPrintLatitude),
                2.0));

        // N₁ at the footprint latitude; it also turns the y offset into d below. In this method x
        // runs along the meridian, offset by falseEasting, and y runs across it, offset by
        // falseNorthing.
        latitudeFactor = this.semiMajorAxis
                / Math.sqrt(1 - this.eccentricitySq
                * Math.pow(Math.sin(footPrintLatitude), 2.0));

        // 'd,' converted in radians from meters
        double d = (y - this.falseNorthing)
                / (latitudeFactor * this.scaleFactor);

        //
        // Calculate coordinates here.
        //

        // Double b1 - Greek: phi
        double b1 = footPrintLatitude
                - (latitudeFactor * Math.tan(footPrintLatitude) / footPrintGamma
                * (Math.pow(d, 2.0)
                / 2
                - (5 + 3 * footPrintLatitudeTan2
                + 10 * secondEccentricityByFootPrintLatitude - 9 * Math.pow(secondEccentricityByFootPrintLatitude, 2.0))
                * Math.pow(d, 4.0) / 24 + (61 + 90 * footPrintLatitudeTan2 + 298
                * secondEccentricityByFootPrintLatitude + 45
                * Math.pow(footPrintLatitudeTan2, 2.0) - 252 * secondEccentricityByFootPrintLatitude - 3 * secondEccentricityByFootPrintLatitude)
                * Math.pow(d, 6.0)
                / 720));

        // Double b2
        double b2 = (d - (1 + 2 * footPrintLatitudeTan2 + secondEccentricityByFootPrintLatitude)
                * Math.pow(d, 3.0) / 6 + (5 - 2 * secondEccentricityByFootPrintLatitude + 28
                * footPrintLatitudeTan2 - 3 * Math.pow(
                secondEccentricityByFootPrintLatitude, 2.0) + 8 * secondEccentricityByFootPrintLatitude
                + 24 * Math.pow(footPrintLatitudeTan2, 2.0))
                * Math.pow(d, 5.0) / 120)
                / Math.cos(footPrintLatitude);

        // b1 is the latitude and b2 the longitude offset from the central meridian, both in
        // radians. Neither is returned.
        return true;
    }

    /**
     * Sets parameters needed for conversion
     *
     * @param semiMajorAxis    the semi major axis.
     * @param flattening       the flattening.
     * @param centralMeridian  the central meridian.
     * @param falseEasting     false easting (given in meters).
     * @param k0               the scale factor.
     * @param falseNorthing    the false northing.
     * @param originLatitude   the origin latitude.
     */
    public void setParameters(double semiMajorAxis,
                              double flattening,
                              double centralMeridian,
                              double falseEasting,
                              double k0,
                              double falseNorthing,
                              double originLatitude) {
        //Setting parameters
        this.semiMajorAxis = semiMajorAxis;
        // All seven fields are set before computeConstants, which reads semiMajorAxis, flattening
        // and originLatitude. Fields assigned directly need the same call afterwards.
        this.flattening = flattening;
        this.falseEasting = falseEasting;
        this.centralMeridian = centralMeridian;
        this.scaleFactor = k0;
        this.falseNorthing = falseNorthing;
        this.originLatitude = originLatitude;

        // Computing other constants
        computeConstants();
    }
}
