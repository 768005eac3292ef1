// Stand-in for Google datatransport internals as the first commit holds them renamed (no registry
// used here serves them), called members only: EventInternal (name, payload and metadata; toBuilder copies them).
package events;

import java.util.HashMap;
import java.util.Map;
import metadata.EventBuilder;

public final class TransportEvent {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public TransportEvent(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder(name, payload);
        builder.autoMetadata = new HashMap<>(metadata);
        return builder;
    }
}
