// Stand-in for Google datatransport internals as the first commit holds them renamed (no registry
// used here serves them), called members only: EventInternal.Builder (autoMetadata must be set before metadata is added).
package metadata;

import events.TransportEvent;
import java.util.Map;

public final class EventBuilder {
    public final String name;
    public final byte[] payload;
    public Map<String, String> autoMetadata;

    public EventBuilder(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }

    public EventBuilder addMetadata(String key, String value) {
        if (autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        autoMetadata.put(key, value);
        return this;
    }

    public TransportEvent build() {
        if (autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        return new TransportEvent(name, payload, autoMetadata);
    }
}
