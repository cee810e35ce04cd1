/*
 * Static geometry helpers for positions given as longitude and latitude in degrees on a sphere of
 * radius EARTH_RADIUS_KM. They cover great-circle distances and bearings, rhumb-line legs and
 * offsets, destination, midpoint and intersection points, a point-in-polygon test, and a small
 * planar Line class. Many spherical methods turn positions into unit vectors with toVector, build
 * great-circle normals with toNormalVector, work with cross and dot products, and convert back
 * through SphericalVector.toAngles. The rhumb-line methods work in minutes of arc with the
 * meridional-part helpers mercatorY and mercatorYPrecise. Every field of GeoUtils is public,
 * static and mutable, and destinationPoint and greatCircleIntersection write into the shared
 * originVector and scratchVector before converting them, so those calls share state.
 */
package kr.dorronia.eyeframework.basic.library;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import ais.PointD;
import ais.PointPair;
import ais.Polygon;
import ais.SphericalVector;
import ais.Vector2;
import ais.Vector3;

import app.map5.Config;

public class GeoUtils {
    /**
     * Grid factor for bearingBetween: each coordinate is multiplied by it, 0.5 is added and the
     * result is cast to int, so positions that land on the same integers are treated as the same
     * point.
     */
    public static double coordScale = 360000.0;
    // 지구 반경
    public static double EARTH_RADIUS_KM = 6371.0;
    /**
     * Conversion factors between kilometres, metres and nautical miles; kmPerNm × nmPerKm ≈ 1 and
     * nmPerMeter is nmPerKm / 1000. Being non-final statics, reassigning one changes every method
     * that reads it.
     */
    public static double nmPerKm = 0.5399568034557235;
    public static double kmPerNm = 1.852;
    public static double metersPerNm = 1852.0;
    public static double nmPerMeter = 0.0005399568034557236;
    public static double metersPerKm = 1000.0;
    public static double kmPerMeter = 0.001;
    public static String unitKmh = "km/h";
    public static String unitKnot = "kn";
    public static String unitKm = "km";
    public static String unitMeter = "m";
    public static String unitNm = "NM";

    public static String localeLabelA = "\ud0ac\ub85c\ubbf8\ud130";
    public static String localeLabelB = "\ubbf8\ud130";
    public static String localeLabelC = "\ub9c8\uc77c";
    public static String localeLabelD = "\ub178\ud2b8";
    public static String localeLabelE = "\ud0ac\ub85c\ubbf8\ud130";

    /**
     * Multiplier applied to the log10 term in both mercatorY and mercatorYPrecise.
     */
    public static double mercatorScale = 7915.70446789;

    /**
     * northPole is the unit +z axis used by destinationPoint and vectorBearing; originVector and
     * scratchVector are overwritten on each call of destinationPoint and greatCircleIntersection
     * and are only used to convert a result back to angles.
     */
    public static SphericalVector northPole = new SphericalVector(0, 0, 1);
    public static SphericalVector originVector = new SphericalVector(0, 0, 0);
    public static SphericalVector scratchVector = new SphericalVector(0, 0, 0);

    /**
     * Unit vector with x toward longitude 0 on the equator, y toward longitude 90 and z toward the
     * north pole: (0,0) gives (1,0,0), (90,0) gives (0,1,0) and latitude 90 gives roughly (0,0,1).
     */
    public static SphericalVector toVector(double lon, double lat) {
        double x, y, z;

        double latRad = Math.toRadians(lat);
        double lonRad = Math.toRadians(lon);
        z = Math.sin(latRad);
        x = Math.cos(latRad) * Math.cos(lonRad);
        y = Math.cos(latRad) * Math.sin(lonRad);

        return new SphericalVector(x, y, z);
    }

    /**
     * Same components as toVector, but they are written into the caller's vector through
     * setComponents, and its return value is passed back, so no new vector is allocated.
     */
    public static SphericalVector toVectorInto(double lon, double lat, SphericalVector result) {
        double x, y, z;

        double latRad = Math.toRadians(lat);
        double lonRad = Math.toRadians(lon);
        z = Math.sin(latRad);
        x = Math.cos(latRad) * Math.cos(lonRad);
        y = Math.cos(latRad) * Math.sin(lonRad);
        return result.setComponents(x, y, z);
    }

    // Normal of the great circle through the point heading in the given direction.
    public static Vector3 toNormalVector(double lon, double lat, double angle) {
        // The components equal position × direction of travel. At (0,0) heading 0, (1,0,0) × north
        // (0,0,1) gives (0,−1,0), and heading 90 gives (0,0,1). Bearings are clockwise from north.
        double latRad = Math.toRadians(lat);
        double lonRad = Math.toRadians(lon);
        double angleRad = Math.toRadians(angle);

        double x = Math.cos(angleRad) * Math.sin(lonRad) - Math.sin(angleRad) * (Math.cos(lonRad) * Math.sin(latRad));
        double y = Math.cos(angleRad) * -Math.cos(lonRad) - Math.sin(angleRad) * (Math.sin(lonRad) * Math.sin(latRad));
        double z = Math.sin(angleRad) * Math.cos(latRad);
        return new Vector3(x, y, z);
    }

    /**
     * Same formula as toNormalVector, written into the fields of result, which is returned.
     */
    public static Vector3 toNormalVectorInto(double lon, double lat, double angle, Vector3 result) {
        double latRad = Math.toRadians(lat);
        double lonRad = Math.toRadians(lon);
        double angleRad = Math.toRadians(angle);

        double x = Math.cos(angleRad) * Math.sin(lonRad) - Math.sin(angleRad) * (Math.cos(lonRad) * Math.sin(latRad));
        double y = Math.cos(angleRad) * -Math.cos(lonRad) - Math.sin(angleRad) * (Math.sin(lonRad) * Math.sin(latRad));
        double z = Math.sin(angleRad) * Math.cos(latRad);
        result.x = x;
        result.y = y;
        result.z = z;
        return result;
    }

    /**
     * Absolute tolerance of about 1.19e-7, inclusive. It does not scale with the size of the
     * values, so it is only meaningful for values near unit size.
     */
    public static boolean isNearlyEqual(double value1, double value2) {
        return Math.abs(value1 - value2) <= 1.1920928955078125e-07;
    }

    // Smallest difference between two angles in degrees (0..180).
    public static double angleDifference(double angle1, double angle2) {
        // Example: 350 and 10 give a raw difference of 340, which exceeds 180, so 20 is returned.
        // The result stays in 0..180 when both inputs are in 0..360.
        double diff = Math.max(angle1, angle2) - Math.min(angle1, angle2);
        return diff > 180.0 ? 360.0 - diff : diff;
    }

    /**
     * Spherical law of cosines: the central angle is acos(sin φ1 sin φ2 + cos φ1 cos φ2 cos Δλ)
     * times the radius. Example: (0,0) to (0,1) gives 0.017453 rad × 6371 ≈ 111.19 km.
     */
    public static double distanceKm(double lon1, double lat1, double lon2, double lat2) {
        double omega;
        double l1;
        double p1;
        double l2;
        double p2;
        double T1, U1, U2;

        l1 = Math.toRadians(lon1);
        p1 = Math.toRadians(lat1);
        l2 = Math.toRadians(lon2);
        p2 = Math.toRadians(lat2);

        T1 = Math.sin(p1) * Math.sin(p2);
        U1 = Math.cos(p1) * Math.cos(p2);
        U2 = Math.cos(l1 - l2); // 경도의 차이

        // Rounding can push the argument outside -1..1 for coincident or very close points, so it
        // is clamped before Math.acos. The vectorDistance methods use atan2 and stay finite.
        omega = Math.acos(Math.min(Math.max(T1 + U1 * U2, -1.0), 1.0));
        return EARTH_RADIUS_KM * omega;
    }

    /**
     * Same central angle as distanceKm, converted with nmPerKm; one degree of latitude gives
     * 111.19 km × 0.53996 ≈ 60.04 NM.
     */
    public static double distanceNm(double lon1, double lat1, double lon2, double lat2) {
        double omega;
        double l1;
        double p1;
        double l2;
        double p2;
        double T1, U1, U2;

        l1 = Math.toRadians(lon1);
        p1 = Math.toRadians(lat1);
        l2 = Math.toRadians(lon2);
        p2 = Math.toRadians(lat2);

        T1 = Math.sin(p1) * Math.sin(p2);
        U1 = Math.cos(p1) * Math.cos(p2);
        U2 = Math.cos(l1 - l2); // 경도의 차이

        omega = Math.acos(Math.min(Math.max(T1 + U1 * U2, -1.0), 1.0));
        return omega * EARTH_RADIUS_KM * nmPerKm;
    }

    public static double bearingBetween(double lon1, double lat1, double lon2, double lat2) {
        // Coordinates are snapped to the coordScale grid first, so points that differ by less than
        // about 1/360000 degree count as coincident and return 0. Points sharing a grid column or
        // row get exactly 0, 180, 90 or 270.
        int adjPlatX = (int) ((lon1 * coordScale) + 0.5);
        int adjPlatY = (int) ((lat1 * coordScale) + 0.5);
        int adjDestX = (int) ((lon2 * coordScale) + 0.5);
        int adjDestY = (int) ((lat2 * coordScale) + 0.5);

        if (adjPlatX == adjDestX && adjPlatY == adjDestY) { // those points are on top of each other!
            return 0;
        }

        if (adjPlatX == adjDestX) { // point directly north/south
            return adjPlatY > adjDestY ? 180 : 0;
        } else if (adjPlatY == adjDestY) { // point directly east/west
            return adjPlatX > adjDestX ? 270 : 90;
        } else {
            lon1 = Math.toRadians(lon1);
            lat1 = Math.toRadians(lat1);
            lon2 = Math.toRadians(lon2);
            lat2 = Math.toRadians(lat2);

            double sinLat1 = Math.sin(lat1);
            double sinLat2 = Math.sin(lat2);
            double resultSinLat1 = sinLat1 * sinLat2;

            double cosLat1 = Math.cos(lat1);
            double cosLat2 = Math.cos(lat2);
            double resultCosLat1 = cosLat1 * cosLat2;

            double lonDiff = lon2 - lon1;
            double resultCosLon1 = Math.cos(lonDiff);

            double firstResult = resultSinLat1 + (resultCosLat1 * resultCosLon1);

            // Central angle between the two points, used as the divisor sin(d) in the sine-rule
            // bearing below.
            double angleDistance = Math.acos(firstResult);

            double resultSinLonDiff = Math.sin(lonDiff);
            double resultCosLat2 = Math.cos(lat2) * resultSinLonDiff;

            // asin yields only −90..90, the east–west component of the course. The grid
            // comparisons below then place it in the right quadrant.
            double crsDegrees = Math.toDegrees(Math.asin(resultCosLat2 / Math.sin(angleDistance)));

            // Destination south-west: crs is negative, so 180 − crs lands in 180..270. South-east:
            // crs is positive, giving 90..180. North-west: 360 + crs gives 270..360. North-east is
            // left unchanged in 0..90.
            if (adjDestY < adjPlatY && adjDestX < adjPlatX) {
                crsDegrees = 180 - crsDegrees;
            } else if (adjDestY < adjPlatY && adjDestX > adjPlatX) {
                crsDegrees = 180 - crsDegrees;
            } else if (adjDestY > adjPlatY && adjDestX < adjPlatX) {
                crsDegrees = 360 + crsDegrees;
            }

            return crsDegrees;
        }
    }

    /**
     * Plain result holder for computeOffset; set returns this so calls can be chained.
     */
    public static class DistanceHeading {
        public double distance = 0;
        public double heading = 0;

        public DistanceHeading set(double distance, double heading) {
            this.distance = distance;
            this.heading = heading;
            return this;
        }
    }

    /**
     * Builds two planar vectors, each with length taken from a Time argument and direction in
     * degrees from the matching Speed argument (x = sin, y = cos). It subtracts them and projects
     * the east/north offset between the two positions onto the resulting relative vector.
     */
    public static DistanceHeading computeOffset(double startPaLon, double startPaLat, double startPaTime, double startPaSpeed, double endPaLon, double endPaLat, double endPaTime, double endPaSpeed) {

        DistanceHeading result = new DistanceHeading();

        // Angles of 360 or more are reduced by repeated subtraction; negative angles are left as
        // they are, which sin and cos accept.
        while (startPaSpeed >= 360) {
            startPaSpeed = startPaSpeed - 360;
        }

        while (endPaSpeed >= 360) {
            endPaSpeed = endPaSpeed - 360;
        }

        double startPaLongX = startPaTime * Math.sin(Math.toRadians(startPaSpeed));
        double startPaLatY = startPaTime * Math.cos(Math.toRadians(startPaSpeed));

        double endPaCourseX = endPaTime * Math.sin(Math.toRadians(endPaSpeed));
        double endPaCourseY = endPaTime * Math.cos(Math.toRadians(endPaSpeed));

        Vector2 startPa = new Vector2(startPaLongX, startPaLatY);
        Vector2 coursePa = new Vector2(endPaCourseX, endPaCourseY);
        // coursePa now holds end vector minus start vector, the relative motion used for the
        // projection.
        coursePa.subtractBy(startPa);

        // refLeg is in nautical miles and refBearing comes from bearingBetween, so refPo is the
        // end position's east (x) and north (y) offset from the start.
        double refLeg = GeoUtils.distanceNm(startPaLon, startPaLat, endPaLon, endPaLat);
        double refBearing = GeoUtils.bearingBetween(startPaLon, startPaLat, endPaLon, endPaLat);

        double refPoX = refLeg * Math.sin(Math.toRadians(refBearing));
        double refPoY = refLeg * Math.cos(Math.toRadians(refBearing));
        Vector2 refPo = new Vector2(refPoX, refPoY);

        double courseDist = coursePa.length();
        // When the two vectors cancel exactly, the projection is skipped and both fields stay 0.
        // The check below then leaves distance at 0, because heading is 0, not negative.
        if (Double.compare(courseDist, 0) != 0) {
            coursePa.scaleBy(1 / courseDist);
            // The heading field gets minus the along-track component of refPo divided by the
            // relative length. The distance field gets the absolute cross-track component.
            // Example: positions (0,0) and (0,1), start Time 0, end Time 10 at 180 give unit
            // (0,−1), heading 60.04 / 10 ≈ 6.0 and distance 0.
            double bearing = -((refPo.y * coursePa.y + refPo.x * coursePa.x) / courseDist);
            double heading = refPo.x * -coursePa.y + refPo.y * coursePa.x;
            result.distance = Math.abs(heading);
            result.heading = bearing;
        }

        // A negative heading field replaces the distance with the plain distance between the two
        // positions.
        if (result.heading < 0) {
            result.distance = refLeg;
        }
        return result;
    }

    // Rhumb-line destination; distance in nautical miles, bearing in degrees.
    public static PointD offsetPoint(double lon, double lat, double distance, double bearing) {
        PointD out = new PointD();
        // Latitude change in degrees from the north component, at 60 nautical miles per degree of
        // latitude. Example: 60 NM at bearing 0 adds exactly 1 degree.
        double lat2 = Math.cos(Math.toRadians(bearing)) * distance / 60d;
        lat2 += lat;
        out.Y = lat2;

        double lon2;
        double mercLat;
        // tan is unbounded at 90 and 270 while the meridional difference is near zero, so those
        // two exact bearings use the secant of the start latitude instead. Only exact equality
        // takes this branch.
        if (Double.compare(bearing, 90) == 0 || Double.compare(bearing, 270) == 0) {
            mercLat = 1 / Math.cos(Math.toRadians(lat));

            if (Double.compare(bearing, 270) == 0) {
                distance = -distance;
            }

            lon2 = mercLat * distance;
        } else {
            // Longitude change in minutes is the difference of meridional parts times
            // tan(bearing), the rhumb-line relation between departure and meridional difference.
            mercLat = mercatorYPrecise(lat);
            double mercLat2 = mercatorYPrecise(lat2);
            double lat3 = mercLat2 - mercLat;
            double tangent = Math.tan(Math.toRadians(bearing));
            lon2 = lat3 * tangent;
        }

        // Minutes back to degrees. Example: from (0,0), 60 NM at bearing 90 gives 1 × 60 / 60, so
        // the result is (1, ~0).
        lon2 = lon2 / 60d;
        lon2 = lon2 + lon;
        out.X = lon2;

        return out;
    }

    public static RhumbLeg rhumbLineBearing(double lon1, double lat1, double lon2, double lat2) {

        // Identical points return distance 0 and heading 0 before any Mercator math, avoiding a
        // 0/0 in the atan ratio below.
        RhumbLeg out = new RhumbLeg();
        if (Double.compare(lon1, lon2) == 0 && Double.compare(lat1, lat2) == 0) {
            out.distance = 0;
            out.heading = 0;
            return out;
        }

        double mercLat1 = mercatorY(lat1);
        double mercLat2 = Double.compare(lat1, lat2) == 0 ? mercLat1 : mercatorY(lat2);

        // Each factor holds the sign from Double.compare and is 0 when the coordinates are equal.
        // With lonFactor 0 the angle below becomes 0, a due north or south course.
        double lonFactor = Double.compare(lon2, lon1);
        double latFactor = Double.compare(lat2, lat1);

        double latFactor2 = latFactor;
        double degDiff = Math.abs(lon2 - lon1);
        double mercDiff;
        // A longitude gap above 180 degrees is measured the other way round the globe, which also
        // reverses the east/west sign.
        if (degDiff > 180) {
            degDiff = 360 - degDiff;
            lonFactor *= -1;
        }

        // Despite its name, this compares the latitudes. A zero result selects the due east/west
        // case.
        int equalLon = Double.compare(lat1, lat2);

        degDiff *= 60;
        double angle;

        // Along a parallel, the distance is the longitude gap in minutes times cos(lat), and the
        // course is a quarter turn. Example: (0,0) to (1,0) gives 60 NM.
        if (equalLon == 0) {
            mercDiff = Math.cos(Math.toRadians(lat1)) * degDiff;
            latFactor2 = 1;
            angle = Math.PI / 2;
        } else {
            // Otherwise the course angle is atan(longitude minutes / meridional difference), and
            // the distance is the latitude gap in minutes divided by cos(course).
            angle = (degDiff / Math.abs(mercLat1 - mercLat2));
            angle = Math.atan(angle);

            mercDiff = 60 * Math.abs(lat1 - lat2);
            mercDiff = (1 / Math.cos(angle)) * mercDiff;
        }
        // The angle is signed: positive east when heading north, and flipped when heading south.
        // It is then placed on the compass: northbound gives 360 + angle and southbound gives 180
        // − lonFactor × angle.
        angle *= (lonFactor * latFactor2);
        angle = 270 + (latFactor2 * 90) + Math.toDegrees(angle);

        out.distance = mercDiff;
        out.heading = angle;

        // Raw headings lie between 90 and 450, so one subtraction of 360 brings them into 0..360.
        // Example: due east gives 270 + 90 + 90 = 450, reported as 90.
        if (angle >= 360) {
            out.heading = angle - 360;
        }

        return out;
    }


    /**
     * Result holder for rhumbLineBearing: distance in nautical miles and heading in degrees. set
     * stores both and returns this.
     */
    public static class RhumbLeg {
        public double distance;
        public double heading;

        public RhumbLeg set(double pl1, double pl2) {
            distance = pl1;
            heading = pl2;
            return this;
        }
    }

    /**
     * Reads X as longitude and Y as latitude from each point and passes them with the two bearings
     * to greatCircleIntersection.
     */
    @NonNull
    public static PointD intersectionFromBearings(PointD startPaPoint, PointD endPaPoint, double startPaAng, double endPaAng) {
        double refLon = startPaPoint.X;
        double refLat = startPaPoint.Y;

        double lon = endPaPoint.X;
        double lat = endPaPoint.Y;

        return greatCircleIntersection(refLon, refLat, lon, lat, startPaAng, endPaAng);
    }

    // Intersection of two great circles given by a point and a bearing each, using normal vectors.
    @NonNull
    public static PointD greatCircleIntersection(double lon1, double lat1, double lon2, double lat2, double bearing1, double bearing2) {
        // The two paths are great circles with normals c1 and c2. Their crossings are i1 = c1 × c2
        // and its antipode i2. Which crossing is returned depends on which one lies ahead of the
        // travellers.
        Vector3 p1 = toVector(lon1, lat1);
        SphericalVector p2 = toVector(lon2, lat2);
        Vector3 c1 = toNormalVector(lon1, lat1, bearing1);
        Vector3 c2 = toNormalVector(lon2, lat2, bearing2);
        Vector3 i1 = c1.cross(c2);
        Vector3 i2 = c2.cross(c1);
        // For a point p with normal c, c × p is its direction of travel, so a positive dot with i1
        // means i1 lies ahead along that bearing. The sum is 2 when both paths head toward i1, −2
        // when both head away, and 0 when they disagree.
        double direction1 = c1.cross(p1).dot(i1);
        int direction = (direction1 > 0.0 ? 1 : -1) + (c2.cross(p2).dot(i1) > 0.0 ? 1 : -1);
        Vector3 intersection;
        // A sum of 2 picks i1 and −2 picks i2. When the paths disagree, i1 is taken only if the
        // sum of the two position vectors does not point toward it.
        if (direction != -2 && (direction == 2 || !(p1.add(p2).dot(i1) > 0.0))) {
            intersection = i1;
        } else {
            intersection = i2;
        }
        PointD point = scratchVector.setComponents(intersection.x, intersection.y, intersection.z).toAngles();
        // If the chosen crossing has a negative X or Y, the choice is swapped to the other
        // antipode. The one exception is the disagreeing case with the position sum exactly
        // perpendicular to i1, where i1 is kept.
        if (point.X < 0.0 || point.Y < 0.0) {
            if (direction != -2 && (direction == 2 || p1.add(p2).dot(i1) < 0.0)) {
                intersection = i2;
            } else {
                intersection = i1;
            }
        }
        return scratchVector.setComponents(intersection.x, intersection.y, intersection.z).toAngles();
    }

    /**
     * Trigonometric intersection of two paths, each given by a start point and an initial bearing
     * in degrees. Returns null when the paths coincide or when the crossing is ambiguous.
     */
    @Deprecated
    public static PointD bearingIntersection(PointD start, PointD end, double startBearing, double endBearing) {
        double lon1 = Math.toRadians(start.X);
        double lat1 = Math.toRadians(start.Y);
        double lon2 = Math.toRadians(end.X);
        double lat2 = Math.toRadians(end.Y);
        double bearing1 = Math.toRadians(startBearing);
        double bearing2 = Math.toRadians(endBearing);
        double lonDiff = lon2 - lon1;
        double halfLatDiff = (lat2 - lat1) / 2.0;
        double latTerm = Math.sin(halfLatDiff) * Math.sin(halfLatDiff);
        double cosProduct = Math.cos(lat2) * Math.cos(lat1);
        double halfLonDiff = lonDiff / 2.0;
        // angular distance between the two points
        double distance = Math.asin(Math.sqrt(Math.sin(halfLonDiff) * (Math.sin(halfLonDiff) * cosProduct) + latTerm)) * 2.0;
        // Sides of the spherical triangle: cosA and cosB give the bearing between the two points
        // at each end. They are clamped before acos because rounding can step outside −1..1.
        double cosA = (Math.sin(lat2) - Math.cos(distance) * Math.sin(lat1)) / (Math.cos(lat1) * Math.sin(distance));
        double cosB = (Math.sin(lat1) - Math.cos(distance) * Math.sin(lat2)) / (Math.cos(lat2) * Math.sin(distance));
        double thetaA = Math.acos(Math.min(Math.max(cosA, -1.0), 1.0));
        double thetaB = Math.acos(Math.min(Math.max(cosB, -1.0), 1.0));
        // The sign of sin(Δλ) decides whether the eastward or westward form of each bearing
        // applies: bearing12 is measured from the start and bearing21 from the end.
        double bearing12 = !(Math.sin(lonDiff) > 0.0) ? 2 * Math.PI - thetaA : thetaA;
        double bearing21 = Math.sin(lonDiff) > 0.0 ? 2 * Math.PI - thetaB : thetaB;
        // Angles at the two vertices, between each given bearing and the line joining the points.
        // Their sines show on which side of that line each path leaves.
        double angle1 = bearing1 - bearing12;
        double angle2 = bearing21 - bearing2;
        if (Math.sin(angle1) == 0.0 && Math.sin(angle2) == 0.0) {
            // infinite intersections
            return null;
        }
        if (Math.sin(angle2) * Math.sin(angle1) < 0.0) {
            // ambiguous intersection
            return null;
        }
        // angle3 is the angular distance from the start point to the crossing, from the spherical
        // sine and cosine rules on the triangle.
        double cosAngle3 = Math.cos(distance) * (Math.sin(angle2) * Math.sin(angle1)) + Math.cos(angle2) * -Math.cos(angle1);
        double angle3 = Math.atan2(Math.sin(angle2) * (Math.sin(angle1) * Math.sin(distance)), Math.cos(angle1) * cosAngle3 + Math.cos(angle2));
        // Standard destination formula: travel angle3 from the start along bearing1.
        double lat3 = Math.asin(Math.cos(bearing1) * (Math.sin(angle3) * Math.cos(lat1)) + Math.cos(angle3) * Math.sin(lat1));
        double lon3 = Math.atan2(Math.cos(lat1) * (Math.sin(angle3) * Math.sin(bearing1)), Math.cos(angle3) - Math.sin(lat3) * Math.sin(lat1)) + lon1;
        PointD result = new PointD();
        result.X = Math.toDegrees(lon3);
        result.Y = Math.toDegrees(lat3);
        return result;
    }

    /**
     * Midpoint of the great-circle arc. Example: (0,0) and (90,0) give bX = 0, bY = 1, latitude 0
     * and longitude 0 + atan2(1, 1) = 45.
     */
    public static PointD greatCircleMidpointCoords(double lon1, double lat1, double lon2, double lat2) {
        lon1 = Math.toRadians(lon1);
        lat1 = Math.toRadians(lat1);
        lon2 = Math.toRadians(lon2);
        lat2 = Math.toRadians(lat2);

        //  const Bx = cos(L2) * cos(d);
        //  const By = cos(L2) * sin(d);
        double bX = Math.cos(lat2) * Math.cos(lon2 - lon1);
        double bY = Math.cos(lat2) * Math.sin(lon2 - lon1);

        //  const φ3 = atan2(sin(φ1) + sin(φ2), sqrt((cos(φ1) + Bx) ^2 + By ^2));
        double lat = Math.atan2(Math.sin(lat1) + Math.sin(lat2), Math.sqrt((Math.cos(lat1) + bX) * (Math.cos(lat1) + bX) + bY * bY));

        //  const λ3 = λ1 + atan2(By, cos(φ1) + Bx);
        double lon = lon1 + Math.atan2(bY, Math.cos(lat1) + bX);

        // The longitude is lon1 plus an offset between −180 and 180 and is not normalized, so the
        // result can fall outside −180..180.
        lon = Math.toDegrees(lon);
        lat = Math.toDegrees(lat);

        PointD result = new PointD();
        result.X = lon;
        result.Y = lat;
        return result;
    }

    /**
     * Same midpoint formula as greatCircleMidpointCoords, taking X as longitude and Y as latitude
     * from each point.
     */
    public static PointD greatCircleMidpoint(PointD pt1, PointD pt2) {
        double lon1 = Math.toRadians(pt1.X);
        double lat1 = Math.toRadians(pt1.Y);
        double lon2 = Math.toRadians(pt2.X);
        double lat2 = Math.toRadians(pt2.Y);

        //  const Bx = cos(L2) * cos(d);
        //  const By = cos(L2) * sin(d);
        double bX = Math.cos(lat2) * Math.cos(lon2 - lon1);
        double bY = Math.cos(lat2) * Math.sin(lon2 - lon1);

        //  const φ3 = atan2(sin(φ1) + sin(φ2), sqrt((cos(φ1) + Bx) ^2 + By ^2));
        double lat = Math.atan2(Math.sin(lat1) + Math.sin(lat2), Math.sqrt((Math.cos(lat1) + bX) * (Math.cos(lat1) + bX) + bY * bY));

        //  const λ3 = λ1 + atan2(By, cos(φ1) + Bx);
        double lon = lon1 + Math.atan2(bY, Math.cos(lat1) + bX);

        lon = Math.toDegrees(lon);
        lat = Math.toDegrees(lat);

        PointD result = new PointD();
        result.X = lon;
        result.Y = lat;
        return result;
    }

    // Midpoint from the sum of the two position vectors.
    public static PointD vectorMidpoint(double lon1, double lat1, double lon2, double lat2) {
        // The sum of the two unit vectors points at the middle of the shorter arc. Only its
        // direction matters, which toAngles turns back into coordinates.
        Vector3 sum = toVector(lon1, lat1).add(toVector(lon2, lat2));
        return new SphericalVector(sum.x, sum.y, sum.z).toAngles();
    }

    /**
     * Parameters are used as lon1 = origin, lat1 = dest, lon2 = i and lat2 = j. The east–west span
     * is taken along latitude dest and the north–south span along longitude origin. Each is
     * multiplied by 100000, divided by its own divisor, and the larger is returned. Example: (0,0)
     * to (1,1) with both divisors 1000 gives about 11119.
     */
    public static double maxScaledDistance(double origin, double dest, double i, double j, float f_km, float i_km) {
        double x_dist = GeoUtils.distanceKm(origin, dest, i, dest);
        double y_dist = GeoUtils.distanceKm(origin, dest, origin, j);

        double x_km = x_dist * 100000;
        double y_km = y_dist * 100000;

        x_km = x_km / f_km;
        y_km = y_km / i_km;

        return Math.max(x_km, y_km);
    }

    /**
     * Finds where the perpendicular from source meets the great circle that passes through
     * destination with bearing ref.
     */
    public static PointD pointAtPerpendicular(PointD source, PointD destination, double ref) {
        double a = GeoUtils.crossTrackDistance(source.X, source.Y, destination.X, destination.Y, ref);
        double pointBearing;
        // With the normal built as position × heading, a point east of a northbound track gives a
        // positive cross-track value. Such a point heads ref − 90, back toward the track; the
        // other side heads ref + 90.
        if (a > 0) {
            pointBearing = ref - 90;
        } else {
            pointBearing = ref + 90d;
        }

        PointD origin = source;
        PointD dest = destination;
        PointD intersection = GeoUtils.intersectionFromBearings(origin, dest, pointBearing, ref);

        if (intersection == null) {
            return null;
        }

        // A crossing with negative X or Y is recomputed with the track reversed, which can select
        // the other antipodal crossing.
        if (intersection.X < 0 || intersection.Y < 0) {
            intersection = GeoUtils.intersectionFromBearings(origin, dest, pointBearing, ref + 180d);
        }
        return intersection;
    }


    // 피라고라스 공식 외적대신 직접 곱
    public static boolean isInsideBitmapRadius(PointF srcLeftPoint, PointF srcCenterPoint, PointF srcTouchPoint, Bitmap image) {
        // dist is the touch distance from the centre and imageRadius the distance from the centre
        // to srcLeftPoint, both by Pythagoras.
        double dist = Math.pow(srcTouchPoint.y - srcCenterPoint.y, 2) + Math.pow(srcTouchPoint.x - srcCenterPoint.x, 2);
        dist = Math.sqrt(dist);

        double imageRadius = Math.pow(srcLeftPoint.y - srcCenterPoint.y, 2) + Math.pow(srcLeftPoint.x - srcCenterPoint.x, 2);
        imageRadius = Math.sqrt(imageRadius);

        // The threshold is half the bitmap width scaled by Config.minScale. Example: width 100 and
        // minScale 1 give 50. A touch closer than that only checks that imageRadius is within 50;
        // a farther touch passes when it is at or beyond imageRadius.
        double maxRadius = image.getWidth() * Config.minScale;
        maxRadius = maxRadius / 2;

        if (dist < maxRadius) {
            return imageRadius <= image.getWidth() * Config.minScale / 2d;
        }
        return dist >= imageRadius;
    }

    /**
     * Inclusive test, and the two corners may be given in any order. Example: (1,1) is inside
     * (2,0)-(0,2).
     */
    public static boolean isInBoundingBox(double x, double y, double x1, double y1, double x2, double y2) {
        return x >= Math.min(x1, x2) && x <= Math.max(x1, x2) && y >= Math.min(y1, y2) && y <= Math.max(y1, y2);
    }


    /**
     * Line in the form a·x + b·y + c = 0. The constructors keep either b = 1 or (a, b) = (1, 0),
     * and the default (1, 0, 0) is the line x = 0. isParallel and projectPoint rely on this form.
     */
    public static class Line {

        public double a = 1;
        public double b = 0;
        public double c = 0;

        public Line() {

        }

        public Line(Line line) {
            this.a = line.a;
            this.b = line.b;
            this.c = line.c;
        }

        /**
         * From y − y0 = slope·(x − x0): a = −slope, b = 1, c = −(y0 − slope·x0).
         */
        public Line(double x, double y, double slope) {
            a = -slope;
            b = 1;
            c = -(1.0 * y + a * x);
        }

        /**
         * Nearly equal x values give the vertical line x = x1. Otherwise the slope is used.
         * Example: (0,0),(2,4) gives a = −2, b = 1, c = 0, the line y = 2x.
         */
        public Line(double x1, double y1, double x2, double y2) {
            if (isNearlyEqual(x1, x2)) {
                a = 1;
                b = 0;
                c = -x1;
            } else {
                b = 1;
                a = -(y1 - y2) / (x1 - x2);
                c = -(a * x1) - (b * y1);
            }
        }

        /**
         * Builds a line through the two points and intersects it with this one. point is zeroed
         * first, so it reads (0,0) when false is returned.
         */
        public boolean intersect(double x1, double y1, double x2, double y2, PointD point) {
            Line line = new Line(x1, y1, x2, y2);
            point.set(0, 0);
            return intersectLine(line, point);
        }

        /**
         * Returns false, leaving (0,0), for identical or parallel lines. Otherwise Cramer's rule
         * gives X.
         */
        public boolean intersectLine(Line linA, PointD pointE) {
            pointE.set(0, 0);
            if (isSameLine(linA)) {
                return false;
            }
            if (isParallel(linA)) {
                return false;
            }
            // Example: y = 2x (a −2, b 1, c 0) against x = 1 (a 1, b 0, c −1) gives X = 1 / 1 = 1.
            // Y is then read from this line because its b is nonzero, giving 2.
            pointE.X = (linA.b * c - linA.c * b) / (linA.a * b - a * linA.b);
            if (Math.abs(b) > 1.1920928955078125e-07) {
                pointE.Y = -(a * (pointE.X) + c) / b;
            } else {
                pointE.Y = -(linA.a * pointE.X + linA.c) / linA.b;
            }
            return true;
        }

        /**
         * Same formula as intersectLine, but it neither resets point nor checks for parallel
         * lines. For parallel lines the zero denominator yields an infinite or NaN X in double
         * arithmetic.
         */
        public void computeIntersection(double x1, double y1, double x2, double y2, PointD point) {
            Line line2 = new Line(x1, y1, x2, y2);

            point.X = (line2.b * c - line2.c * b) / (line2.a * b - a * line2.b);
            if (Math.abs(b) > 1.1920928955078125e-07) {
                point.Y = -(a * (point.X) + c) / b;
            } else {
                point.Y = -(line2.a * point.X + line2.c) / line2.b;
            }
        }

        /**
         * Comparing a and b directly works only because both lines are in the normalized form, so
         * parallel lines share the same a and b.
         */
        public boolean isParallel(Line another) {
            return isNearlyEqual(a, another.a) && isNearlyEqual(b, another.b);
        }

        /**
         * c is copied unchanged, so the result is perpendicular in direction only. Example: y = 2x
         * (a −2) becomes a = 0.5, slope −0.5. Vertical and horizontal lines swap a and b instead.
         */
        public Line perpendicular() {
            Line nline = new Line(this);

            if (!(Math.abs(a) <= 1.1920928955078125e-07) && !(Math.abs(b) <= 1.1920928955078125e-07)) {
                nline.a = (-1 / (a * 1d));
            } else {
                nline.a = b;
                nline.b = a;
            }
            return nline;
        }

        /**
         * A vertical perpendicular is built from two equal x values, giving x = x. Otherwise the
         * slope is −a/b. Example: through (1,0) on y = 2x this gives 0.5x + y − 0.5 = 0.
         */
        public Line perpendicularThrough(double x, double y) {
            Line perpendicular = perpendicular();
            if (Math.abs(perpendicular.b) <= 1.1920928955078125e-07) {
                return new Line(x, 0, x, 0);
            } else {
                double slope = -(perpendicular.a / perpendicular.b);
                return new Line(x, y, slope);
            }
        }

        /**
         * Foot of the perpendicular from (x, y). In the normalized form a vertical line has a = 1
         * and a horizontal one has b = 1, so −c is their position. Example: (1,0) onto y = 2x
         * gives (0.2, 0.4).
         */
        public void projectPoint(double x, double y, PointD point) {
            if (Math.abs(b) <= 1.1920928955078125e-07) {
                point.X = -c;
                point.Y = y;
                return;
            } else if (Math.abs(a) <= 1.1920928955078125e-07) {
                point.X = x;
                point.Y = -c;
                return;
            }
            Line perp = perpendicularThrough(x, y);
            intersectLine(perp, point);
        }

        /**
         * Same direction and the same constant term; this holds only in the normalized form.
         */
        public boolean isSameLine(Line another) {
            return (isParallel(another)) && isNearlyEqual(c, another.c);
        }

        /**
         * Overwrites this line's coefficients with the first segment, so the object's previous
         * line is lost. A vertical segment is recognized only when x1 equals x2 exactly.
         */
        public boolean crosses(double x1, double y1, double x2, double y2, double ca, double cb, double cc, double cd) {
            if (x1 == x2) {
                a = 1;
                b = 0;
                c = -x1;
            } else {
                b = 1;
                a = -(y1 - y2) / (x1 - x2);
                c = -(a * x1) - (b * y1);
            }

            Line other = new Line(ca, cb, cc, cd);
            // Collinear segments cross when any endpoint of one lies in the other's bounding box,
            // which covers overlap and touching ends.
            if (isSameLine(other)) {
                return isInBoundingBox(x1, y1, ca, cb, cc, cd)
                        || isInBoundingBox(x2, y2, ca, cb, cc, cd)
                        || isInBoundingBox(ca, cb, x1, y1, x2, y2)
                        || isInBoundingBox(cc, cd, x1, y1, x2, y2);
            }
            if (isParallel(other)) {
                return false;
            }

            PointD point = new PointD();
            boolean intersect = intersectLine(other, point);
            if (intersect == false) {
                return false;
            }

            // The infinite lines meet, so the meeting point must lie within both segments' boxes.
            return isInBoundingBox(point.X, point.Y, x1, y1, x2, y2) && isInBoundingBox(point.X, point.Y, ca, cb, cc, cd);
        }
    }

    /**
     * Signed great-circle distance in km from the start point to the circle through the end point
     * with bearing ref. Example: for a northbound track through (0,0), the point (1,0) is 1 degree
     * from it, giving about +111.19 km.
     */
    public static double crossTrackDistance(double startLon, double startLat, double endLon, double endLat, double ref) {
        if (startLon == endLon && startLat == endLat) {
            // Cross track distance between same point is zero
            return 0.0;
        }

        SphericalVector point = toVector(startLon, startLat);

        // angle() returns 0 to pi, so subtract pi/2 to get a signed offset from the great circle
        Vector3 normal = toNormalVector(endLon, endLat, ref);
        double diffBearing = normal.angle(point, null) - Math.PI * 0.5;

        return diffBearing * EARTH_RADIUS_KM;
    }

    // Great-circle destination; distance in km, bearing in degrees.
    public static PointD destinationPoint(double longitude, double latitude, double distance, double bearing) {
        // Example: from (0,0), 111.19 km at bearing 90 gives an angular distance of about 0.01745
        // rad and ends near (1,0).
        SphericalVector v1 = toVector(longitude, latitude);
        // angular distance in radians
        double d = distance / EARTH_RADIUS_KM;

        double tcRadians = Math.toRadians(bearing);

        // great circle passing through v1 and north pole
        Vector3 normal = northPole.cross(v1).normalize();

        // unit vector pointing north at v1
        Vector3 vector = v1.cross(normal);

        // The normal above is also the unit east vector at v1, and vector is unit north. The
        // travel direction is north·cos(bearing) + east·sin(bearing).
        Vector3 scaledNormal = normal.scale(Math.sin(tcRadians));
        Vector3 direction = vector.scale(Math.cos(tcRadians)).add(scaledNormal);
        // Rotating v1 by angle d toward that direction gives the end point on the unit sphere.
        Vector3 end = v1.scale(Math.cos(d)).add(direction.scale(Math.sin(d)));

        return originVector.setComponents(end.x, end.y, end.z).toAngles();
    }

    /**
     * atan2(|a×b|, a·b) stays accurate for tiny and near-antipodal separations where acos loses
     * precision. One degree gives about 60.04 NM.
     */
    public static double vectorDistanceNm(double lon1, double lat1, double lon2, double lat2) {
        Vector3 start = toVector(lon1, lat1);
        SphericalVector end = toVector(lon2, lat2);
        return Math.atan2(start.cross(end).length(), start.dot(end)) * EARTH_RADIUS_KM * nmPerKm;
    }

    /**
     * Same angle as vectorDistanceNm, scaled to kilometres: one degree gives about 111.19 km.
     */
    public static double vectorDistanceKm(double lon1, double lat1, double lon2, double lat2) {
        Vector3 start = toVector(lon1, lat1);
        SphericalVector end = toVector(lon2, lat2);
        return Math.atan2(start.cross(end).length(), start.dot(end)) * EARTH_RADIUS_KM;
    }

    public static double vectorReverseBearing(double lon1, double lat1, double lon2, double lat2) {
        // Adds 180 without wrapping, so the result lies between 180 and 540.
        return vectorBearing(lon1, lat1, lon2, lat2) + 180.0;
    }

    // Initial great-circle bearing in degrees.
    public static double vectorBearing(double lon1, double lat1, double lon2, double lat2) {
        Vector3 start = toVector(lon1, lat1);
        // The bearing is the angle between the normal of the path plane (start × end) and the
        // normal of the meridian plane (start × north), with start passed as the reference axis.
        // For (0,0) to (1,0) these are +z and −y, 90 degrees apart.
        double bearing = Math.toDegrees(start.cross(toVector(lon2, lat2)).angle(start.cross(northPole), start));
        if (bearing > 360.0) {
            bearing -= 360.0;
        } else if (bearing < 0.0) {
            bearing += 360.0;
        }
        return bearing;
    }

    /**
     * Compares a great-circle distance in kilometres with maxDist. The float coordinates are
     * widened to double.
     */
    static public boolean isWithinDistance(double srcLon, double srcLat, float lon, float lat, float maxDist) {
        return distanceKm(srcLon, srcLat, lon, lat) <= maxDist;
    }

    /**
     * Ray casting in plain degree coordinates; a null polygon or null segment list counts as
     * outside.
     */
    static public boolean isPointInPolygon(double lon, double lat, Polygon polygon) {
        if (polygon == null) {
            return false;
        }
        if (polygon.getSegments() == null) {
            return false;
        }
        int crossings = 0;
        for (PointPair segment : polygon.getSegments()) {
            PointD first = segment.first;
            double firstLat = first.Y;
            // The half-open latitude test counts a vertex shared by two edges only once, and it
            // skips edges that run exactly along the parallel.
            if (firstLat <= lat && segment.second.Y > lat || firstLat > lat && segment.second.Y <= lat) {
                PointD second = segment.second;
                // The interpolation ratio is narrowed to float before the crossing longitude is
                // found.
                float ratio = (float) ((lat - firstLat) / (second.Y - firstLat));
                double firstLon = first.X;
                if (lon < (second.X - firstLon) * ratio + firstLon) {
                    crossings++;
                }
            }
        }
        // An odd number of crossings east of the point means inside. Example: square (0,0)-(2,2)
        // with the point (1,1) is crossed only by the edge at x = 2, count 1.
        return crossings % 2 == 1;
    }

    /**
     * Interpolates along the straight chord and projects back onto the sphere. The point lies on
     * the great circle, but equal fraction steps are not equal arc steps except at 0, 0.5 and 1.
     */
    public static PointD intermediatePoint(double startLon, double startLat, double endLon, double endLat, double fraction) {
        SphericalVector OB = toVector(startLon, startLat);
        SphericalVector OC = toVector(endLon, endLat);

        Vector3 BC_vector = OC.subtract(OB);
        Vector3 vector = BC_vector.scale(fraction);
        Vector3 sub = OB.add(vector);
        return new SphericalVector(sub.x, sub.y, sub.z).toAngles();
    }

    /**
     * Spherical interpolation: the point lies at fraction × the total central angle from the
     * start, so equal fractions give equal arc lengths.
     */
    public static PointD intermediatePointByAngle(double startLon, double startLat, double endLon, double endLat, double fraction) {
        SphericalVector A = toVector(startLon, startLat);
        SphericalVector B = toVector(endLon, endLat);

        // angle travelled from A towards B
        double angle = Math.atan2(A.cross(B).length(), A.dot(B)) * fraction;

        double a = Math.sin(angle);
        double b = Math.cos(angle);

        // Unit vector perpendicular to A, in the plane of A and B and pointing toward B.
        Vector3 normal = A.cross(B)
                .normalize()
                .cross(A);

        Vector3 C = A.scale(b).add(normal.scale(a));
        return new SphericalVector(C.x, C.y, C.z).toAngles();
    }

    // Meridional parts (Mercator y) of a latitude in degrees.
    public static double mercatorY(double mercatorLat) {
        // At latitude 0 every term is zero, so the result is 0. tan(45 + φ/2) and sin are both odd
        // about the equator, so southern latitudes give the negative of the northern value.
        double toRadians = Math.toRadians(mercatorLat);
        double sinLatitude = Math.sin(toRadians);

        double s0 = sinLatitude * 23.01358549;

        double s2 = Math.pow(sinLatitude, 3); // pow(x,3)
        s2 = s2 * 0.0513539;

        double s4 = Math.pow(sinLatitude, 5); // pow(x,5)
        s4 = s4 * 0.00020627;

        // The parameter is reused: from here on it holds log10(tan(45 + φ/2)) scaled by
        // mercatorScale, from which the sine series is subtracted.
        mercatorLat = mercatorLat / 2;
        mercatorLat = mercatorLat + 45;
        mercatorLat = Math.toRadians(mercatorLat);

        mercatorLat = Math.tan(mercatorLat);
        mercatorLat = Math.log10(mercatorLat); // log(x)
        mercatorLat = mercatorLat * mercatorScale;

        mercatorLat = mercatorLat - (s0 - s2) - s4;

        return mercatorLat;
    }


    // Meridional parts (Mercator y) of a latitude in degrees, series in sin^2.
    public static double mercatorYPrecise(double mercatorLat)

    {

        // Same structure as mercatorY with different coefficients. The series terms are sin φ,
        // sin² φ and sin⁵ φ, and the result is again 0 at the equator. offsetPoint uses this
        // variant, and rhumbLineBearing uses mercatorY.
        double toRadians = Math.toRadians(mercatorLat);

        double sin1 = Math.sin(toRadians);

        double sin2 = sin1 * sin1;

        double s0 = 23.268932 * sin1;

        double s2 = 0.025250 * sin2;

        double s4 = 0.000213 * sin2 * sin2 * sin1;

        mercatorLat = (mercatorLat / 2) + 45;

        mercatorLat = Math.toRadians(mercatorLat);

        mercatorLat = Math.tan(mercatorLat);

        mercatorLat = Math.log10(mercatorLat);

        mercatorLat = mercatorLat * mercatorScale;

        mercatorLat = mercatorLat - (s0 - s2) - s4;

        return mercatorLat;

    }

}
