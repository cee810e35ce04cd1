package geodesy;

/**
 * The alternative converter held beside GeodeticConverter in CoordinateConverter and
 * LocationDatumConverter. Callers only create it; no member of it is read.
 */
public class Datum {
    public Datum() {
    }
}
