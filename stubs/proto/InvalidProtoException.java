// Stand-in for protobuf-javalite as Firebase In-App Messaging holds it renamed in package proto (its
// message internals are protected/package-private in the served library, and the shrinker inlined
// them into the callers), called members only. Messages are stored with Java serialization.
// InvalidProtocolBufferException.
package proto;

import java.io.IOException;

public class InvalidProtoException extends IOException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
