package geodesy;

import ais.PointD;

/**
 * Utility methods for conversion between WGS84 & Tokyo coordinates.
 */
public class LocationDatumConverter {
    /**
     * One converter shared by every method here, separate from the one in CoordinateConverter.
     * Each conversion switches its ellipsoid twice and relies on no other call changing it in
     * between.
     */
    public static GeodeticConverter converter = new GeodeticConverter();
    public static Datum altConverter = new Datum();

    /**
     * Bessel 측지계 위치를 WGS84 측지계로 변환
     *
     * @param location 변환할 위치 {@link Location2} 입력정보
     * @return 변환된 위치 정보 {@link Location2}
     */
    public static Location2 toWgs84Location(Location2 location) {
        // null은 변환 없이 그대로 반환
        if (location == null) return null;

        // Bessel 타원체 설정
        setEllipsoid(6377397.155, 0.003342773182174806, 127, 600000, 1.0, 200000, 38);

        // 1단계: 위경도 -> 지구중심 직교좌표
        // geodeticToCartesian(위도, 경도, 타원체고)
        Point3D doubles = geodeticToCartesian(location.getLatitude(), location.getLongitude(), 0);

        // 2단계: Bessel -> WGS84 Helmert 변환 (이동 + xyz축 회전 + 축척)
        Point3D doubles1 = shiftToWgs84(doubles.getX(), doubles.getY(), doubles.getZ());

        // 3단계: WGS84 타원체 설정
        setEllipsoid(6378137, 0.0033528106647474805, 127, 600000, 1.0, 200000, 38);

        // 4단계: 직교좌표 -> 위경도
        Point3D doubles2 = cartesianToGeodetic(doubles1.getX(), doubles1.getY(), doubles1.getZ());

        // 5단계: 결과 저장
        location.setLatitude(doubles2.getX()); // 위도
        // Point3D holds latitude in x and longitude in y. The computed height is dropped, and the
        // input height is always taken as 0.
        location.setLongitude(doubles2.getY()); // 경도

        // The same object passed in is modified and returned. Speed, course, time and provider are
        // left as they were.
        return location;
    }

    /**
     * Bessel 측지계 경위도를 WGS84 경위도로 변환
     *
     * @param x x-axis(경도)
     * @param y y-axis(위도)
     * @return WGS84 좌표 (x=경도, y=위도)
     */
    public static PointD toLatLng(double x, double y) {
        // Bessel 타원체 설정
        setEllipsoid(6377397.155, 0.003342773182174806, 127, 600000, 1.0, 200000, 38);

        // 1단계: 위경도 -> 지구중심 직교좌표
        // geodeticToCartesian(위도, 경도, 타원체고)
        Point3D doubles = geodeticToCartesian(y, x, 0);

        // 2단계: Bessel -> WGS84 Helmert 변환 (이동 + xyz축 회전 + 축척)
        Point3D doubles1 = shiftToWgs84(doubles.getX(), doubles.getY(), doubles.getZ());

        // 3단계: WGS84 타원체 설정
        setEllipsoid(6378137, 0.0033528106647474805, 127, 600000, 1.0, 200000, 38);
        // 4단계: 직교좌표 -> 위경도
        Point3D doubles2 = cartesianToGeodetic(doubles1.getX(), doubles1.getY(), doubles1.getZ());

        // PointD takes longitude first, so x is longitude and y is latitude, matching the
        // parameters.
        return new PointD(doubles2.getY(), doubles2.getX());
    }

    /**
     * Set information about ellipsoid.
     *
     * @param semiMajorAxis   semi major axis of the ellipsoid to set.
     * @param flattening      flattening of the ellipsoid to set.
     * @param centralMeridian central meridian to set.
     * @param falseEasting    false easting (given in meters) to set.
     * @param k0              the scale factor to set.
     * @param falseNorthing   false northing (given in meters) to set.
     * @param originLatitude  origin latitude to set.
     * @return <b>0</b> if everything goes fine.
     */
    public static long setEllipsoid(double semiMajorAxis,
                                    double flattening,
                                    double centralMeridian,
                                    double falseEasting,
                                    double k0,
                                    double falseNorthing,
                                    double originLatitude) {
        // Only semiMajorAxis and flattening affect the datum conversions here. The projection
        // arguments only feed meridianArc and the check methods. Returns -1 only when converter
        // has been set to null.
        if (converter == null) {
            return -1;
        }
        converter.setParameters(semiMajorAxis, flattening, centralMeridian, falseEasting, k0, falseNorthing, originLatitude);
        return 0;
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
    public static Point3D cartesianToGeodetic(double x, double y, double z) {
        if (converter == null) {
            return null;
        }
        // The result depends on whichever ellipsoid was set last.
        return converter.cartesianToGeodetic(x, y, z);
    }

    /**
     * Convert from geodetic latitude and longitude into cartesian coordinates.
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
    public static Point3D geodeticToCartesian(double latitude, double longitude, double ellipsoidHeight) {
        if (converter == null) {
            return null;
        }
        // Uses the a and e² of the last setEllipsoid call, so the source datum must be set before
        // this.
        return converter.geodeticToCartesian(latitude, longitude, ellipsoidHeight);
    }

    /**
     * Shift from coordinates expressed at the Bessel ellipsoidal datum to WGS 84 Coordinate Reference System, handling coordinates expressed in meters.
     *
     * @param x the coordinate expressed in meters.
     * @param y the coordinate expressed in meters.
     * @param z the coordinate expressed in meters.
     * @return shifted geocentric coordinates.
     */
    public static Point3D shiftToWgs84(double x, double y, double z) {
        if (converter == null) {
            return null;
        }
        // The Helmert parameters are fixed in GeodeticConverter and do not depend on the current
        // ellipsoid.
        return converter.shiftToWgs84(x, y, z);
    }

    /**
     * Shift from coordinates expressed at WGS 84 Coordinate Reference System to the Bessel ellipsoidal datum, handling coordinates expressed in meters.
     *
     * @param x the coordinate expressed in meters.
     * @param y the coordinate expressed in meters.
     * @param z the coordinate expressed in meters.
     * @return shifted geocentric coordinates.
     */
    public static Point3D shiftToTokyo(double x, double y, double z) {
        if (converter == null) {
            return null;
        }
        return converter.shiftToTokyo(x, y, z);
    }

    /**
     * WGS84 위치를 Bessel 측지계로 변환
     *
     * @param location WGS84 위경도 {@link Location2} 입력정보
     * @return Bessel 측지계로 변환된 {@link Location2}
     */
    public static Location2 toTokyoLocation(Location2 location) {
        // null은 변환 없이 그대로 반환
        if (location == null) return null;

        // WGS84 타원체 설정
        setEllipsoid(6378137, 0.0033528106647474805, 127, 600000, 1.0, 200000, 38);

        // 1단계: 위경도 -> 지구중심 직교좌표
        // geodeticToCartesian(위도, 경도, 타원체고)
        Point3D doubles = geodeticToCartesian(location.getLatitude(), location.getLongitude(), 0);

        // 2단계: WGS84 -> Bessel Helmert 변환 (이동 + xyz축 회전 + 축척)
        Point3D doubles1 = shiftToTokyo(doubles.getX(), doubles.getY(), doubles.getZ());

        // 3단계: Bessel 타원체 설정
        setEllipsoid(6377397.155, 0.003342773182174806, 127, 600000, 1.0, 200000, 38);

        // 4단계: 직교좌표 -> 위경도
        Point3D doubles2 = cartesianToGeodetic(doubles1.getX(), doubles1.getY(), doubles1.getZ());

        // 5단계: 결과 저장
        location.setLatitude(doubles2.getX()); // 위도
        // As in toWgs84Location: latitude comes from x, longitude from y, and the height is
        // dropped.
        location.setLongitude(doubles2.getY()); // 경도

        // The input object is modified in place and returned.
        return location;
    }

    /**
     * WGS84 경위도를 Bessel 측지계 경위도로 변환
     * @param x x-axis(경도)
     * @param y y-axis(위도)
     * @return Bessel 측지계 좌표 (x=경도, y=위도)
     */
    public static PointD toLatLngTokyo(double x, double y) {
        // WGS84 타원체 설정
        setEllipsoid(6378137, 0.0033528106647474805, 127, 600000, 1.0, 200000, 38);

        // 1단계: 위경도 -> 지구중심 직교좌표
        // geodeticToCartesian(위도, 경도, 타원체고)
        Point3D doubles = geodeticToCartesian(y, x, 0);

        // 2단계: WGS84 -> Bessel Helmert 변환 (이동 + xyz축 회전 + 축척)
        Point3D doubles1 = shiftToTokyo(doubles.getX(), doubles.getY(), doubles.getZ());

        // 3단계: Bessel 타원체 설정
        setEllipsoid(6377397.155, 0.003342773182174806, 127, 600000, 1.0, 200000, 38);

        // 4단계: 직교좌표 -> 위경도
        Point3D doubles2 = cartesianToGeodetic(doubles1.getX(), doubles1.getY(), doubles1.getZ());

        // Longitude goes first in PointD, as in toLatLng.
        return new PointD(doubles2.getY(), doubles2.getX());
    }

}
