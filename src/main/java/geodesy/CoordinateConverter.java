package geodesy;

import ais.PointD;

/**
 * Utility methods for conversion between WGS84 & Tokyo coordinates.
 */
public class CoordinateConverter {
	/**
	 * A converter of its own, so setEllipsoid here never touches LocationDatumConverter's
	 * instance. Calls within this class share it and rely on not interleaving.
	 */
	static public GeodeticConverter converter = new GeodeticConverter();
	static public Datum altConverter = new Datum();

	/**
     * WGS84 경위도를 Bessel 측지계 경위도로 변환
     * @param x x-axis(경도)
     * @param y y-axis(위도)
     * @return Bessel 측지계 좌표 (x=경도, y=위도)
     */
    public static PointD toLatLngTokyo(double x, double y) {
    	// WGS84 타원체 설정
    	setEllipsoid(6378137, 0.0033528106647474805, 127, 600000,1.0, 200000, 38);
    	
    	// 1단계: 위경도 -> 지구중심 직교좌표
    	// geodeticToCartesian(위도, 경도, 타원체고)
    	Point3D doubles = geodeticToCartesian(y, x, 0);
    	
    	// 2단계: WGS84 -> Bessel Helmert 변환 (이동 + xyz축 회전 + 축척)
		Point3D doubles1 = shiftToTokyo(doubles.getX(), doubles.getY(), doubles.getZ());
    	
    	// 3단계: Bessel 타원체 설정
    	setEllipsoid(6377397.155, 0.003342773182174806, 127, 600000,1.0, 200000, 38);
    	
    	// 4단계: 직교좌표 -> 위경도
    	Point3D doubles2 = cartesianToGeodetic(doubles1.getX(), doubles1.getY(), doubles1.getZ());

        // x is longitude and y is latitude, reversing the latitude-first order of the Point3D
        // results.
        return new PointD(doubles2.getY(), doubles2.getX());
    }
    
    /**
     * Set information about ellipsoid.
     *
     * @param semi_major semi major axis of the ellipsoid to set.
     * @param flat flattening of the ellipsoid to set.
     * @param cmer central meridian to set.
     * @param fe false easting (given in meters) to set.
     * @param k0 the scale factor to set.
     * @param fn false northing (given in meters) to set.
     * @param lat0 origin latitude to set.
     * @return <b>0</b> if everything goes fine.
     */
    public static long setEllipsoid(double semi_major, double flat, double cmer, double fe, double k0, double fn, double lat0) {
    	// Returns -1 only when converter was set to null. The callers in this class do not check
    	// the result.
    	if (converter == null) return -1;
        converter.setParameters(semi_major, flat, cmer, fe, k0, fn, lat0);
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
    	if (converter == null) return null;
    	// Uses the ellipsoid from the last setEllipsoid call.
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
     * @param lat geodetic latitude.
     * @param lon geodetic longitude.
     * @param h ellipsoidal height.
     * @return Point3D object with cartesian coordinates
     */
    public static Point3D geodeticToCartesian(double lat, double lon, double h) {
    	if (converter == null) return null;
    	return converter.geodeticToCartesian(lat, lon, h);
    }

    /**
     * Shift from coordinates expressed at WGS 84 Coordinate Reference System to the Tokyo datum, handling coordinates expressed in meters.
     *
     * @param x the coordinate expressed in meters.
     * @param y the coordinate expressed in meters.
     * @param z the coordinate expressed in meters.
     * @return shifted geocentric coordinates.
     */
    public static Point3D shiftToTokyo(double x, double y, double z) {
    	if (converter == null) return null;
        // Independent of the current ellipsoid; the shift parameters are fixed.
        return converter.shiftToTokyo(x, y, z);
    }

    /**
     * Bessel 측지계 경위도를 WGS84 경위도로 변환
     * @param x x-axis(경도)
     * @param y y-axis(위도)
     * @return WGS84 좌표 (x=경도, y=위도)
     */
    public static PointD toLatLng(double x, double y) {
        // Bessel must be active here because geodeticToCartesian reads the converter's a and e².
        setEllipsoid(6377397.155, 0.003342773182174806, 127, 600000,1.0, 200000, 38);
        // Latitude goes first. Height is 0 because only the horizontal position is converted.
        Point3D doubles = geodeticToCartesian(y, x, 0);
        Point3D doubles1 = shiftToWgs84(doubles.getX(), doubles.getY(), doubles.getZ());
        // WGS84 is set only after the shift, so the back conversion uses the target ellipsoid.
        setEllipsoid(6378137, 0.0033528106647474805, 127, 600000,1.0, 200000, 38);
        Point3D doubles2 = cartesianToGeodetic(doubles1.getX(), doubles1.getY(), doubles1.getZ());
        // The height of the result is dropped, and PointD gets longitude first.
        return new PointD(doubles2.getY(), doubles2.getX());
    }

    /**
     * Bessel 측지계 직교좌표를 WGS84 직교좌표로 이동 변환한다.
     *
     * @param x - Cartesian coordinate in the <b>x</b> direction.
     * @param y - Cartesian coordinate in the <b>y</b> direction.
     * @param z - Cartesian coordinate in the <b>z</b> direction.
     * @return shifted geocentric coordinates.
     */
    public static Point3D shiftToWgs84(double x, double y, double z) {
    	if (converter == null) return null;
        return converter.shiftToWgs84(x, y, z);
    }
}
