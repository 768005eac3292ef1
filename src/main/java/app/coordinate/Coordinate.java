/*
 * Plain mutable record of one stored coordinate point: projected and WGS84 positions, each kept
 * both as a double and as text, plus accuracy, GPS status, grouping, photo and note details.
 */
package app.coordinate;

public final class Coordinate {
    public long id;
    public String name;
    public String locationName;
    public long timestamp;
    public String datetime;
    public long groupId;
    public double lng;
    public double lat;
    public double elevation;
    public String lngStr;
    public String latStr;
    public String elevationStr;
    public boolean alterFlag = false;
    public double wgs84Lng;
    public double wgs84Lat;
    public double wgs84Elevation;
    public String wgs84strLng;
    public String wgs84strLat;
    public String wgs84strElevation;
    public double wgs84Accuracy = -1;
    public double accuracy = -1;
    public int gpsStatus;
    public int tagType;
    public String projectName;
    public String groupName;
    public String photoName;
    public String photoPath;
    public String notes;
    /**
     * Longitude comes first, e.g. lng 116.3 and lat 39.9 give "116.3,39.9".
     */
    @Override
    public String toString() { return lng + "," + lat; }

    /**
     * Only this constructor sets alterFlag to true; the empty one leaves it false.
     */
    public Coordinate(double lng, double lat) { this.lng = lng; this.lat = lat; alterFlag = true; }
    public Coordinate() {}
}
