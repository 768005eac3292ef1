// Stand-in for the Firebase measurement (analytics) internals that the first commit holds renamed in
// package app.analytics (no registry serves them): called members only.
// A change of a user property: its name, value and origin.
package app.analytics;

public final class ChangeEvent {
    public final String name;
    public final String value;
    public final String origin;

    public static final android.os.Parcelable.Creator CREATOR = new parcel.ParcelCreator(13);
    public int version;
    public long timestamp;
    public Long longValue;
    public Float floatValue;
    public Double doubleValue;

    /** A property value as parcel.ParcelCreator (kind 13) restores it: one of long, float, string, double. */
    public ChangeEvent(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue,
            String origin, Double doubleValue) {
        this(name, longValue != null ? String.valueOf(longValue) : floatValue != null ? String.valueOf(floatValue)
                : doubleValue != null ? String.valueOf(doubleValue) : stringValue, origin);
        this.version = version;
        this.timestamp = timestamp;
        this.longValue = longValue;
        this.floatValue = floatValue;
        this.doubleValue = doubleValue;
    }

    public ChangeEvent(String name, String value, String origin) {
        this.name = name;
        this.value = value;
        this.origin = origin;
    }
}
