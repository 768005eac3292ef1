// Stand-in for protobuf-javalite as Firebase In-App Messaging holds it renamed in package proto (its
// message internals are protected/package-private in the served library, and the shrinker inlined
// them into the callers), called members only. Messages are stored with Java serialization.
// AbstractProtobufList: a list that a builder may append to only once it is mutable.
package proto;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Writes ignore isMutable, where protobuf throws.
 */
public abstract class AbstractProtoList extends ArrayList implements ProtoList {
    public boolean isMutable;

    protected AbstractProtoList(Collection items, boolean mutable) {
        super(items);
        this.isMutable = mutable;
    }
}
