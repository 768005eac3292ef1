// Stand-in for Firebase datatransport's EventInternal.Builder (internals held renamed in the
// first commit); the constructor's kind is the shrinker's selector (1 = event builder).
package builders;

import transport.EventData;

import java.util.Map;

public class EventBuilder {
    public final int kind;
    public String transportName;
    public Integer code;
    public byte[] payload;
    public long eventMillis;
    public long uptimeMillis;
    public Map metadata;

    public EventBuilder(int kind) {
        this.kind = kind;
    }

    public EventData build() {
        // Unset times pass as zero here, while the real builder rejects them as missing.
        if (transportName == null || payload == null || metadata == null) {
            throw new IllegalStateException("Missing required properties");
        }
        return new EventData(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }
}
