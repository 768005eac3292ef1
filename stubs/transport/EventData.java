// Stand-in for Firebase datatransport's EventInternal (internals held renamed in the first
// commit): one logged event.
package transport;

import java.util.Map;

public class EventData {
    public final String transportName;
    public final Integer code;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map metadata;

    public EventData(String transportName, Integer code, byte[] payload, long eventMillis, long uptimeMillis, Map metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
