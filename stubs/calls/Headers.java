// Stand-in for gRPC (io.grpc) as the first commit holds it renamed; its gRPC internals are not a
// served public API, so this keeps the renamed shape: Metadata (ordered key/value pairs).
package calls;

import java.util.ArrayList;
import java.util.List;

public final class Headers {
    public final List<String[]> entries = new ArrayList<>();

    public void put(String key, String value) {
        entries.add(new String[] {key, value});
    }

    /** Adds all entries of other to this one. */
    public void merge(Headers other) {
        entries.addAll(other.entries);
    }
}
