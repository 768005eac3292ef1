// Stand-in for protobuf-javalite as Firebase In-App Messaging holds it renamed in package proto (its
// message internals are protected/package-private in the served library, and the shrinker inlined
// them into the callers), called members only. Messages are stored with Java serialization.
// ProtobufArrayList; emptyList() is the shared immutable default of a repeated field.
package proto;

import java.util.Collection;
import java.util.Collections;

public final class ProtoArrayList extends AbstractProtoList {
    public ProtoArrayList(Collection items, boolean mutable) {
        super(items, mutable);
    }

    public static ProtoArrayList emptyList() {
        // Protobuf shares one; this builds anew.
        return new ProtoArrayList(Collections.emptyList(), false);
    }
}
