package app.geo;

import app.coordinate.Coordinate;

/**
 * Converts between the three systems of the location screen: 0 the GPS degree-minute form
 * (ddmm.mmmm of WGS-84, as GPS receivers report it), 1 WGS-84 in degrees, 2 GCJ-02 in degrees.
 * Points outside China keep their WGS-84 values in GCJ-02, as the GCJ-02 offset applies only
 * inside China.
 */
public final class CoordinateConverter {
    /**
     * In delta, A serves as the ellipsoid's semi-major axis in metres and EE as its squared
     * eccentricity.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private CoordinateConverter() {
    }

    /**
     * Takes ddmm.mmmm input. The China test runs only after the values are turned into degrees.
     */
    public static Coordinate convert0To2(double lng, double lat) {
        return convert1To2(fromDegreeMinutes(lng), fromDegreeMinutes(lat));
    }

    public static Coordinate convert2To0(double lng, double lat) {
        Coordinate wgs84 = convert2To1(lng, lat);
        return new Coordinate(toDegreeMinutes(wgs84.lng), toDegreeMinutes(wgs84.lat));
    }

    /** WGS-84 to GCJ-02. */
    public static Coordinate convert1To2(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new Coordinate(lng, lat);
        }
        double[] d = delta(lng, lat);
        return new Coordinate(lng + d[0], lat + d[1]);
    }

    /** GCJ-02 to WGS-84, by taking off the offset computed at the GCJ-02 point. */
    public static Coordinate convert2To1(double lng, double lat) {
        if (outOfChina(lng, lat)) {
            return new Coordinate(lng, lat);
        }
        double[] d = delta(lng, lat);
        return new Coordinate(lng - d[0], lat - d[1]);
    }

    /** ddmm.mmmm to degrees: 11624.0 is 116 degrees 24 minutes, 116.4. */
    public static double fromDegreeMinutes(double value) {
        double abs = Math.abs(value);
        // Minutes of 60 or more are not rejected, so 11675.0 gives 117.25.
        double degrees = Math.floor(abs / 100);
        double result = degrees + (abs - degrees * 100) / 60;
        // Working on the absolute value keeps floor from rounding negatives the wrong way:
        // -11624.0 gives -116.4, not a -117 degree part.
        return value < 0 ? -result : result;
    }

    /** Degrees to ddmm.mmmm: 116.4 is 11624.0. */
    public static double toDegreeMinutes(double value) {
        double abs = Math.abs(value);
        double degrees = Math.floor(abs);
        double result = degrees * 100 + (abs - degrees) * 60;
        return value < 0 ? -result : result;
    }

    private static boolean outOfChina(double lng, double lat) {
        // A rectangle with inclusive bounds, so it only approximates the country's outline.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double[] delta(double lng, double lat) {
        // The polynomials take offsets from 105 degrees east, 35 degrees north. Their results are
        // arc lengths that the lines below turn into degrees.
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius a(1-e²)/(1-e²sin²φ)^1.5, times π/180, giving degrees of
        // latitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // Divides by the parallel's radius a·cosφ/√(1-e²sin²φ), times π/180. cos φ stays well away
        // from 0 because the box ends near 55.8 degrees.
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        // Longitude comes first, matching Coordinate(lng, lat).
        return new double[]{dLng, dLat};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
