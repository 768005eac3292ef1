// Stand-in for protobuf-javalite as Firebase In-App Messaging holds it renamed in package proto (its
// message internals are protected/package-private in the served library, and the shrinker inlined
// them into the callers), called members only. Messages are stored with Java serialization.
// MessageLite: a message that writes itself to bytes.
package proto;

public interface SerializableMessage {
    byte[] toByteArray();
}
